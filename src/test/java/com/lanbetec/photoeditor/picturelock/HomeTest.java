/*
 * Starts the app through its splash screen into the home grid, with a few files written under a
 * single shared storage folder. The tests drive that grid through taps, long presses, popup menu
 * rows and dialogs, then check the shown list, the selection bar, the intents the screen starts
 * and the files on disk. freshProcess resets static state and the FileProvider cache and fixes the
 * file times. openHome registers media, grants permissions and clears the first-run flag before
 * the splash hands over to home, and closeHome destroys the screen after each test. settle waits
 * for background work, while idle only runs the main looper, and each step uses the one that
 * matches the work it triggers.
 */
package com.lanbetec.photoeditor.picturelock;

import static com.lanbetec.photoeditor.picturelock.HostSetup.nextStarted;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbetec.photoeditor.picturelock.ImageActivity.HomeMediaActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.SplashActivity;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import app.database.StoriesDatabase;
import bus.EventBus;
import media.MediaStoreProvider;
import model.AlbumImagesEvent;
import model.AlbumItem;
import model.DeleteEvent;
import model.ExcludeChangedEvent;
import model.ImageChangedEvent;
import model.MediaItem;
import model.RenamePair;

/** Home, the date grid of all media, its bars, selection and dialogs, run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * One day in milliseconds, used to date files days apart.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * Day headers are compared as text, so this pattern must give the same strings the grid uses
     * for its headers.
     */
    private static final SimpleDateFormat DAYS = new SimpleDateFormat("EEEE, MMM dd yyyy");
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Left null by a test that destroys the screen itself, so closeHome skips it.
     */
    private ActivityController<HomeMediaActivity> screen;
    private File root;
    private long earlier;
    private String today;
    private String before;
    private HomeMediaActivity home;
    /**
     * Set by openHomeWithThree and by tests that write their own files.
     */
    private File a, b, c;

    /** A new app process (statics reset) on a device whose shared storage is one folder. */
    @Before
    public void freshProcess() throws Exception {
        // Makes the external storage root the same folder as the public-directory root.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        root = Environment.getExternalStorageDirectory();
        // Clearing these statics keeps preferences and a loaded gallery from one test out of the
        // next.
        AppPreferences.instance = null;
        GalleryUtils.isLoaded = false;
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
        // Earlier today (ten minutes ago, but not in the day's first minute), so that a file
        // written now, such as a copy, is the day's newest.
        Calendar day = Calendar.getInstance();
        // Example: at 00:05 now minus ten minutes falls on the day before, so max picks 00:01:01
        // today; at 14:00 it picks 13:50.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 1);
        day.set(Calendar.SECOND, 1);
        earlier = Math.max(day.getTimeInMillis(), System.currentTimeMillis() - 600_000);
        // The header texts for files dated earlier and three days before it.
        today = DAYS.format(earlier);
        before = DAYS.format(earlier - 3 * DAY);
    }

    /** Home leaves the event bus when it is destroyed. */
    @After
    public void closeHome() {
        if (screen != null) {
            // Runs the full lifecycle down to destroy so the screen leaves the event bus before
            // the next test.
            screen.pause().stop().destroy();
        }
    }

    private static Field field(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        // Reads private fields such as the FileProvider cache and the refresh layout's listener.
        field.setAccessible(true);
        return field;
    }

    /** A small picture, or for .mp4 a movie header of 65 s. */
    private File file(String path, long modified) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (path.endsWith(".mp4")) {
                // A 40-byte moov box holding an mvhd box, with timescale 1000 and duration 65000
                // written from offset 28: 65000 / 1000 = 65 s, shown later as 01:05.
                out.write(ByteBuffer.allocate(40).putInt(40).put("moov".getBytes()).putInt(32).put("mvhd".getBytes())
                        .position(28).putInt(1000).putInt(65000).array());
            } else {
                // Names ending in .jpg get PNG bytes as well; the tests rely only on the file
                // existing with content.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 90, out);
            }
        }
        // Set after the stream closes, because writing resets the modified time the grid groups
        // by.
        file.setLastModified(modified);
        return file;
    }

    /** Trip/a.png and Trip/b.jpg today, Camera/c.png 3 days ago: [today, a, b, before, c]. */
    private void openHomeWithThree() throws Exception {
        a = file("Pictures/Trip/a.png", earlier);
        // b is one minute older than a, so a comes first under today when sorted newest first.
        b = file("Pictures/Trip/b.jpg", earlier - 60_000);
        c = file("DCIM/Camera/c.png", earlier - 3 * DAY);
        openHome();
    }

    private void openHome() throws Exception {
        HostSetup.registerMedia(null);
        HostSetup.grantPermissions();
        // Marks the first run as done before the splash starts.
        app.getSharedPreferences("SharedPref", 0).edit().putBoolean("FirstTime", false).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Home is built from the intent the splash started, so it gets the same extras.
        screen = Robolectric.buildActivity(HomeMediaActivity.class, nextStarted()).setup();
        home = screen.get();
        // Waits for the grid's background load before any test looks at it.
        settle();
    }

    private static String screen(Intent intent) {
        // The class name relative to the package, e.g. .ImageActivity.ShowImageActivity.
        return intent.getComponent().getShortClassName();
    }

    private static void settle() {
        HostSetup.waitForBackgroundWork();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(RecyclerView list, int position) {
        // Without a size and layout the list binds no holders; positions must fit in 4000 px or
        // the holder lookup finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View cell(int position) {
        return row(list(), position);
    }

    private RecyclerView list() {
        return home.findViewById(R.id.photoRecyclerView);
    }

    private void tap(View view) {
        view.performClick();
        idle();
    }

    private void tap(int id) {
        tap(home.findViewById(id));
    }

    private void tapAndWait(View view) {
        view.performClick();
        settle();
    }

    private void longPress(int position) {
        cell(position).performLongClick();
        idle();
    }

    /** Opens the selection menu and taps one of its rows. */
    private void menu(int itemId) {
        tap(R.id.menuSelectImageView);
        // The popup's content view wraps its ListView, so the loop follows first children down to
        // it.
        View list = shadowOf(app).getLatestPopupWindow().getContentView();
        while (!(list instanceof ListView)) {
            list = ((ViewGroup) list).getChildAt(0);
        }
        ListView rows = (ListView) list;
        for (int i = 0; i < rows.getCount(); i++) {
            if (((MenuItem) rows.getItemAtPosition(i)).getItemId() == itemId) {
                // Clicks every row whose menu item id matches; a null view is passed since only
                // the position is used here.
                rows.performItemClick(null, i, i);
            }
        }
        idle();
    }

    private List<String> shown() {
        List<String> shown = new ArrayList<>();
        for (Object entry : home.imageGridFragment.displayItems) {
            // Headers are reported by title and media by name, e.g. [today, a.png, b.jpg, before,
            // c.png].
            shown.add(entry instanceof MediaItem ? ((MediaItem) entry).name : ((AlbumItem) entry).title);
        }
        return shown;
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private MediaItem item(int position) {
        return (MediaItem) home.imageGridFragment.displayItems.get(position);
    }

    private String bar() {
        // Either "hidden" or the count and size texts joined by a comma.
        return home.findViewById(R.id.layoutSelectRelativeLayout).getVisibility() != View.VISIBLE ? "hidden"
                : ((TextView) home.findViewById(R.id.selectCountTextView)).getText() + ", " + ((TextView) home.findViewById(R.id.selectSizeTextView)).getText();
    }

    private String selected(int count, File... files) {
        // Example: selected(2, a, c) is "2 items selected, " plus both file lengths summed and
        // formatted the way the bar formats them.
        return count + " items selected, " + Formatter.formatShortFileSize(home, Arrays.stream(files).mapToLong(File::length).sum());
    }

    /** The user allows the system's delete request the screen started; the screen gets RESULT_OK. */
    private void allowDeleteRequest() {
        IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // The screen deletes by asking the system first; files are untouched until this request is
        // confirmed.
        assertEquals(MediaStoreProvider.ACTION_DELETE_REQUEST, request.intent.getAction());
        MediaStoreProvider.confirm(app, request.intent);
        // Delivers RESULT_OK after confirm, and settle lets the screen finish the work that
        // follows.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);
        settle();
    }

    /** Copy or move of cell 1: the wide picker lists both albums and the named one is tapped. */
    private void pickAlbum(int itemId, String album) {
        // Cell 1 is a in the three-file setup, so a is what gets copied or moved.
        longPress(1);
        menu(itemId);
        RecyclerView albums = dialog().findViewById(R.id.albumRecyclerView);
        // Once drawn, the picker is as wide as the app's other dialogs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(dialog().getWindow().getDecorView().getWidth() >= home.getWindow().getDecorView().getWidth() * 8 / 10);
        // Only Trip and Camera hold media in these tests, so the picker lists two albums.
        assertEquals(2, albums.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            if (((TextView) row(albums, i).findViewById(R.id.albumNameTextView)).getText().equals(album)) {
                // Tapping an album starts the copy or move, so the tap waits for background work.
                tapAndWait(row(albums, i));
            }
        }
    }

    private void viewOptions(int... ids) {
        // The options dialog is opened from the three-dots dialog's sort-by row.
        tap(R.id.iv_3dots);
        tap(dialog().findViewById(R.id.tv_sortby));
        Dialog options = dialog();
        for (int id : ids) {
            // Taps run in the given order, so later choices in the list are applied after earlier
            // ones.
            tap(options.findViewById(id));
        }
        tapAndWait(options.findViewById(R.id.okTextView));
    }

    @Test
    public void homeGroupsAllMediaByDayAndPullRefreshes() throws Exception {
        openHomeWithThree();
        assertEquals(asList(today, "a.png", "b.jpg", before, "c.png"), shown());
        GridLayoutManager layout = (GridLayoutManager) list().getLayoutManager();
        // The header at position 3 takes all 3 spans of a row, and a media cell takes 1.
        assertEquals(asList(3, 1), asList(layout.getSpanSizeLookup().getSpanSize(3), layout.getSpanSizeLookup().getSpanSize(4)));
        assertEquals(before, ((TextView) cell(3)).getText());

        // d is one minute newer than a, so it becomes the first cell under today.
        file("Pictures/Trip/d.png", earlier + 60_000);
        // The pull calls the listener the grid set on its refresh layout.
        SwipeRefreshLayout.OnRefreshListener pull = (SwipeRefreshLayout.OnRefreshListener) field(SwipeRefreshLayout.class, "mListener").get(home.findViewById(R.id.swipeRefreshLayout));
        pull.onRefresh();
        settle();
        assertEquals(asList(today, "d.png", "a.png", "b.jpg", before, "c.png"), shown());

        // A pull whose list is still being built when the screen closes ends quietly.
        TestScheduler worker = new TestScheduler();
        List<Throwable> errors = new ArrayList<>();
        // Kept so the host's io scheduler can be restored afterwards.
        io.reactivex.functions.Function<? super io.reactivex.Scheduler, ? extends io.reactivex.Scheduler> hostIo = RxJavaPlugins.getIoSchedulerHandler();
        // Collects errors RxJava could not deliver, so an error after destroy fails the last
        // assertion.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            pull.onRefresh();
            // Work scheduled on io from here on waits in the test scheduler until triggerActions,
            // which runs only after the screen is destroyed.
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> worker);
            settle();
            screen.pause().stop().destroy();
            screen = null;
            worker.triggerActions();
        } finally {
            // Restored so later tests run with the host's handlers.
            RxJavaPlugins.setErrorHandler(null);
            RxJavaPlugins.setIoSchedulerHandler(hostIo);
        }
        assertEquals(asList(), errors);
    }

    @Test
    public void tappingACellOpensTheViewerAtItsIndex() throws Exception {
        openHomeWithThree();
        tap(cell(4));
        Intent viewer = nextStarted();
        // Position 2 counts media only, so c is third after a and b while the headers are skipped.
        assertEquals(".ImageActivity.ShowImageActivity", screen(viewer));
        assertEquals(asList(2, 4), asList(viewer.getIntExtra("position", -1), viewer.getIntExtra("listType", -1)));
        assertEquals(c.getPath(), ((MediaItem) GalleryUtils.mediaItems.get(2)).path);
    }

    @Test
    public void selectionModeCountsSelectsAllClosesAndBacksOut() throws Exception {
        openHomeWithThree();
        longPress(1);
        assertEquals(selected(1, a), bar());
        tap(cell(4));
        assertEquals(selected(2, a, c), bar());
        tap(cell(4));
        assertEquals(selected(1, a), bar());
        // The same menu row selects all three files, and choosing it again clears the selection
        // and hides the bar.
        menu(R.id.galleryNavSelect);
        assertEquals(selected(3, a, b, c), bar());
        menu(R.id.galleryNavSelect);
        assertEquals("hidden", bar());

        longPress(2);
        tap(R.id.closeImageView);
        assertEquals("hidden", bar());
        // Closing also clears the flags on the item, not just the bar.
        assertFalse(item(2).selected || item(2).selectionMode);

        longPress(2);
        assertEquals(selected(1, b), bar());
        home.onBackPressed();
        idle();
        assertEquals("hidden", bar());
        // Back with a selection only leaves selection mode and opens no exit dialog.
        assertNull(dialog());
    }

    @Test
    public void shareSendsContentUrisAndDeleteRemovesFilesOnceTheUserAllows() throws Exception {
        openHomeWithThree();
        longPress(1);
        tap(cell(4));
        tap(R.id.shareImageView);
        IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        String provider = "content://com.lanbetec.photoeditor.picturelock.provider/external/";
        // Both files are shared as content URIs in the order they were selected.
        assertEquals("[" + provider + "Pictures/Trip/a.png, " + provider + "DCIM/Camera/c.png]", send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).toString());
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        idle();
        // Selection ends once the chooser returns.
        assertEquals("hidden", bar());

        longPress(1);
        tap(cell(4));
        tap(R.id.deleteImageView);
        // Nothing is deleted until the user allows the system request.
        assertTrue(a.exists() && c.exists());
        allowDeleteRequest();
        assertFalse(a.exists() || c.exists());
        assertEquals(asList(today, "b.jpg"), shown());
        assertEquals("hidden", bar());
    }

    @Test
    public void copyToAlbumWritesACopyIntoTheChosenAlbum() throws Exception {
        openHomeWithThree();
        pickAlbum(R.id.galleryNavCopy, "Camera");
        assertTrue(new File(root, "DCIM/Camera/a.png").exists() && a.exists());
        // The copy keeps the name a.png and falls under today, next to the original.
        assertEquals(asList(today, "a.png", "a.png", "b.jpg", before, "c.png"), shown());
        assertEquals("hidden", bar());
    }

    /** A copy into the album that already holds its name gets the time before its last dot. */
    @Test
    public void copyIntoItsOwnAlbumKeepsTheExtension() throws Exception {
        a = file("Pictures/Trip/a.day1.png", earlier);
        c = file("DCIM/Camera/c.png", earlier - 3 * DAY);
        openHome();
        pickAlbum(R.id.galleryNavCopy, "Trip");
        String[] trip = new File(root, "Pictures/Trip").list();
        Arrays.sort(trip);
        assertEquals(2, trip.length);
        // Sorting puts the original first because '.' sorts before '_', so trip[1] must be the
        // copy with digits inserted before .png.
        assertTrue(trip[1], trip[1].matches("a\\.day1_\\d+\\.png"));
    }

    @Test
    public void moveToAlbumMovesFilesOnceTheSystemDeletesTheOriginals() throws Exception {
        openHomeWithThree();
        pickAlbum(R.id.galleryNavMove, "Camera");
        // The move asks for permission in the app's dialog before the system delete request.
        tapAndWait(dialog().findViewById(R.id.allowTextView));
        allowDeleteRequest();
        File moved = new File(root, "DCIM/Camera/a.png");
        assertTrue(moved.exists() && !a.exists());
        // The moved file keeps its place in the grid under its new path.
        assertEquals(moved.getPath(), item(1).path);
        assertEquals(5, shown().size());
    }

    @Test
    public void hideAsksForAPasscodeFirstThenMovesSelectionIntoTheVault() throws Exception {
        openHomeWithThree();
        longPress(1);
        menu(R.id.galleryNavMovePrivate);
        // With no passcode set, hide sends the user to the passcode screen and leaves the file in
        // place.
        assertEquals(".ImageActivity.PasswordImageActivity", screen(nextStarted()));
        assertTrue(a.exists());

        AppPreferences.setPasscodeSet(true);
        menu(R.id.galleryNavMovePrivate);
        allowDeleteRequest();
        File hidden = new File(GalleryUtils.HIDE_PATH_STRING, "a.png");
        assertTrue(hidden.exists() && !a.exists());
        // The vault records each hidden path against the folder it came from.
        assertEquals(Map.of(hidden.getPath(), a.getParent()), new StoriesDatabase(home).getPrivateEntries());
        assertEquals(asList(today, "b.jpg", before, "c.png"), shown());
    }

    @Test
    public void viewOptionsAreSavedAndApplied() throws Exception {
        file("Movies/Clips/v.mp4", earlier - DAY);
        openHomeWithThree();
        // Videos only, a 2-column grid, sorted by name ascending, with name labels shown.
        viewOptions(R.id.filterVideosTextView, R.id.grid2TextView, R.id.sortNameTextView, R.id.ascendingTextView, R.id.labelSwitch);
        Map<String, ?> prefs = app.getSharedPreferences("Gallery", 0).getAll();
        // The saved values in order: filter, grid, sort, sort type, label display.
        assertEquals(asList(2, 2, 0, false, true), asList(prefs.get("Gallery_filter_photos"), prefs.get("Gallery_grid"),
                prefs.get("Gallery_sort_photos"), prefs.get("Gallery_sort_type_photos"), prefs.get("Gallery_label_display")));
        assertEquals(asList(DAYS.format(earlier - DAY), "v.mp4"), shown());
        assertEquals(2, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, cell(1).findViewById(R.id.nameLinearLayout).getVisibility());
        // The 65 s movie header is shown as 01:05.
        assertEquals("01:05", ((TextView) cell(1).findViewById(R.id.durationTextView)).getText());

        viewOptions(R.id.filterImagesTextView, R.id.sortDateTextView);
        // Ascending stays selected from the first call, so the oldest day comes first and a, the
        // newer file, comes last.
        assertEquals(asList(before, "c.png", today, "b.jpg", "a.png"), shown());
    }

    @Test
    public void cameraCaptureIsAddedToTheGrid() throws Exception {
        openHome();
        tap(R.id.cameraFloatingButton);
        IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.intent.getAction());
        // currentPhotoPath is where the capture is expected, and the test writes a picture there
        // as the camera would.
        File photo = new File(home.currentPhotoPath);
        assertEquals(new File(root, "DCIM/Camera"), photo.getParentFile());
        file("DCIM/Camera/" + photo.getName(), earlier);
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, null);
        settle();
        // Once the capture result arrives, the new photo is the only cell.
        assertEquals(asList(today, photo.getName()), shown());
    }

    @Test
    public void backOffersExitWhoseNoStaysAndYesLeaves() throws Exception {
        openHome();
        home.onBackPressed();
        Dialog exit = dialog();
        tap(exit.findViewById(R.id.iv_no));
        // No closes the dialog and keeps home open.
        assertFalse(exit.isShowing() || home.isFinishing());
        home.onBackPressed();
        tap(dialog().findViewById(R.id.iv_yes_exit));
        assertTrue(home.isFinishing());
    }

    @Test
    public void bottomBarOpensTheScreensItsLabelsName() throws Exception {
        openHome();
        int[] buttons = {R.id.btn_albums, R.id.btn_videos, R.id.btn_tools, R.id.PrivateImg};
        String[] screens = {"HomeAlbumActivity", "HomeAllVideosActivity", "ToolsActivity", "PasswordImageActivity"};
        for (int i = 0; i < buttons.length; i++) {
            tap(buttons[i]);
            assertEquals(".ImageActivity." + screens[i], screen(nextStarted()));
        }
        tap(R.id.btn_allmedia);
        // All media is the screen already open, so it starts nothing.
        assertNull(nextStarted());
    }

    @Test
    public void gridFollowsRenameMoveDeleteAndExcludeFromOtherScreens() throws Exception {
        openHomeWithThree();
        RenamePair rename = new RenamePair();
        rename.oldFile = b;
        rename.newFile = new File(b.getParent(), "renamed.jpg");
        assertTrue(b.renameTo(rename.newFile));
        ImageChangedEvent renamed = new ImageChangedEvent();
        renamed.renames.add(rename);
        EventBus.getInstance().post(renamed);
        idle();
        // The rename updates the cell in place, keeping position 2 but changing its path and name.
        assertEquals(asList(rename.newFile.getPath(), "renamed.jpg"), asList(item(2).path, item(2).name));

        File movedC = new File(a.getParent(), "c.png");
        assertTrue(c.renameTo(movedC));
        EventBus.getInstance().post(new AlbumImagesEvent(new ArrayList<>(List.of(movedC.getPath())), a.getParent(), new ArrayList<>(List.of(c.getPath()))));
        settle();
        // c, moved into Trip, keeps its date, so it stays at position 4 under the older header.
        assertEquals(movedC.getPath(), item(4).path);

        assertTrue(a.delete());
        EventBus.getInstance().post(new DeleteEvent(1, new ArrayList<>(List.of(a.getPath()))));
        idle();
        assertEquals(asList(today, "renamed.jpg", before, "c.png"), shown());

        // Excluding a folder drops its media but not those of its subfolders.
        file("Pictures/Trip/Sub/s.png", earlier);
        // The excluded list is stored as a JSON array holding the Trip folder path.
        AppPreferences.preferences.edit().putString("pref_ExcludeFolder_list", "[\"" + a.getParent() + "\"]").commit();
        EventBus.getInstance().post(new ExcludeChangedEvent());
        settle();
        // renamed.jpg and the moved c.png were in Trip and are dropped, while s.png in Trip/Sub
        // stays.
        assertEquals(asList(today, "s.png"), shown());
    }
}
