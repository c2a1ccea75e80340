/*
 * Robolectric tests that drive the photo viewer screens end to end, from a tap on a home, album,
 * vault or favourites row through to the files, preferences and SQLite rows the app leaves behind.
 * The helpers `trip` and `hidden` set up device state first: JPEGs of known sizes, modified times
 * ordered newest first, and optional vault rows. Navigation always runs as a tap on a view, then
 * `open`, which drains the main looper and background work, takes the next started intent, checks
 * its target and builds that activity from the same intent. Assertions read the static `binding`
 * of `ShowImageActivity`, `AppPreferences` and the app's databases directly. `freshProcess` clears
 * static state left by earlier tests.
 */
package com.lanbetec.photoeditor.picturelock;

import static com.lanbetec.photoeditor.picturelock.ImageActivity.ShowImageActivity.binding;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.photoeditor.picturelock.ImageActivity.*;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import app.database.StoriesDatabase;
import app.databinding.PrivateImageShowBinding;
import media.MediaStoreProvider;

/** Viewers: full-screen viewer, slideshow, private viewer, favourites, selection screen. */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {
    /**
     * Each test gets its own folder; `trip` asks it for a folder named "Trip", and `newFolder`
     * throws if that name already exists, so `trip` can run only once per test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * External storage of the test sandbox; later helpers and assertions look up pictures under
     * its Pictures/Trip folder.
     */
    private final File storage = Environment.getExternalStorageDirectory();
    private final File hideDir = new File(storage, ".PictureLock");
    /**
     * Counter shared by `trip` and `hidden`, incremented before use, so each file stamped is one
     * minute older than the one before. In a fresh test, `trip("a.jpg", "b.jpg")` gives a now−60 s
     * and b now−120 s, and a later `hidden` call continues at now−180 s.
     */
    private int age;

    /** A fresh process, as on a device: no preference holder or file provider roots of an earlier test. */
    @Before
    public void freshProcess() throws Exception {
        // Dropping the singleton makes `getInstance` build a new holder on this test's
        // application, so passcode, favourites and slideshow time start empty.
        AppPreferences.instance = null;
        AppPreferences.getInstance(app);
        // FileProvider keeps parsed path roots in the static `sCache` map keyed by authority.
        // Clearing it through reflection makes share URIs resolve against this test's storage
        // again.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Pictures (width 40 + index, newest first) on the device in Pictures/Trip; a ".mp4" plays as a video. */
    private File trip(String... names) throws Exception {
        File dir = tmp.newFolder("Trip");
        for (int i = 0; i < names.length; i++) {
            // Width 40 plus the index tells the pictures apart in the details dialog. In
            // `trip("clip.mp4", "a.jpg")`, a.jpg is 41 wide, so the test expects "41 x 30".
            picture(new File(dir, names[i]), 40 + i);
        }
        HostSetup.registerMedia(dir);
        HostSetup.grantPermissions();
        // The returned folder and the times set below refer to the Pictures/Trip paths, not the
        // temporary files, because those are the paths the screens and assertions use.
        File pictures = new File(storage, "Pictures/Trip");
        for (String name : names) {
            // The pre-increment makes the first name the newest, which matches the newest-first
            // order of the grids.
            new File(pictures, name).setLastModified(System.currentTimeMillis() - 60_000L * ++age);
        }
        return pictures;
    }

    private static void picture(File file, int width) throws Exception {
        // Height is fixed at 30. The RGB type has no alpha, which JPEG output needs.
        ImageIO.write(new BufferedImage(width, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    /** Files hidden earlier from folder (each older than the last); folder null: no vault row. */
    private void hidden(File folder, String... names) throws Exception {
        hideDir.mkdirs();
        for (String name : names) {
            File file = new File(hideDir, name);
            // Every hidden picture is 50 wide, so the private viewer's details show "50 x 30".
            picture(file, 50);
            file.setLastModified(System.currentTimeMillis() - 60_000L * ++age);
            if (folder != null) {
                // Records the hidden path with its source folder; `hiddenRows` reads these pairs
                // back from the Private table of stories.db.
                new StoriesDatabase(Robolectric.buildActivity(FragmentActivity.class).get()).savePrivateEntry(file.getPath(), folder.getPath());
            }
        }
    }

    private Intent nextStarted() {
        // Advancing the clock by 300 ms runs posts with a short delay before the launch is read.
        // `getNextStartedActivity` removes the intent it returns, so each call uses up one launch,
        // and it returns null when nothing was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        HostSetup.waitForBackgroundWork();
        return shadowOf(app).getNextStartedActivity();
    }

    private <T extends Activity> T open(Class<T> cls) {
        Intent intent = nextStarted();
        // Fails fast when the screen launched something else; an intent without a component makes
        // `getComponent()` null and throws here.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building from the very intent that was started passes its extras to the new screen.
        // `setup()` runs create, start, resume and visible.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        HostSetup.waitForBackgroundWork();
        return activity;
    }

    private static void tap(View view) {
        view.performClick();
        // `performClick` runs the listener synchronously; `idle` then runs whatever it posted to
        // the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of the dialog on top (of the menu that more opens, if given). */
    private static void tapDialog(View more, int id) {
        if (more != null) {
            tap(more);
        }
        // The latest dialog is the menu just opened by `more`, or, when `more` is null, the dialog
        // the last tap opened.
        tap(ShadowDialog.getLatestDialog().findViewById(id));
        HostSetup.waitForBackgroundWork();
    }

    private static void confirm() {
        // The cast assumes the newest dialog is an AlertDialog and throws a ClassCastException
        // otherwise.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        HostSetup.waitForBackgroundWork();
    }

    private static Intent chosen(Intent chooser) {
        // A chooser carries the intent that was really meant in `EXTRA_INTENT`; shares and set-as
        // are unwrapped this way.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static String alertText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void wait(int ms) {
        // Runs only the main-thread tasks that fall due within `ms`, which lets slideshow tests
        // check the page just before and just after a tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private <T extends Activity> T tapRow(Activity screen, int list, int row, Class<T> next) {
        // `getChildAt` counts laid-out views, day headers included, not adapter positions. This
        // holds only while every row fits on screen.
        tap(((RecyclerView) screen.findViewById(list)).getChildAt(row));
        return open(next);
    }

    private ShowImageActivity viewer(int row) {
        // Row 0 of the home grid is a day header, so row 1 is the newest picture and row 2 the
        // next.
        return tapRow(home(), R.id.photoRecyclerView, row, ShowImageActivity.class);
    }

    private HomeMediaActivity home() {
        HomeMediaActivity home = Robolectric.buildActivity(HomeMediaActivity.class).setup().get();
        HostSetup.waitForBackgroundWork();
        return home;
    }

    /** Home's lock, the passcode 1234 set before, then the vault. */
    private VaultImageActivity vault() {
        // Storing a passcode first makes the lock screen check it instead of asking for a new one.
        AppPreferences.setPasscode("1234");
        AppPreferences.setPasscodeSet(true);
        // No submit is tapped: `open` expects the vault to be launched once the text is set.
        tap(home().findViewById(R.id.PrivateImg));
        ((TextView) open(PasswordImageActivity.class).findViewById(R.id.passwordInput)).setText("1234");
        return open(VaultImageActivity.class);
    }

    /** The user's "Allow" on the system delete request the screen started, and its result. */
    private void allowDeleteRequest(Activity screen) {
        Intent request = nextStarted();
        assertEquals(MediaStoreProvider.ACTION_DELETE_REQUEST, request.getAction());
        // Acts as the system dialog granting the request.
        MediaStoreProvider.confirm(app, request);
        ((androidx.activity.ComponentActivity) screen).getActivityResultRegistry()
                .dispatchResult(shadowOf(screen).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK, null);
        HostSetup.waitForBackgroundWork();
    }

    private List<String> rows(String db, String sql) {
        List<String> rows = new ArrayList<>();
        // Flags 0 opens the app's own database file read-write. Try-with-resources closes both the
        // cursor and the database.
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(app.getDatabasePath(db).getPath(), null, 0);
             Cursor cursor = database.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                // Joins the first two columns with "|", the same form `pair` builds for
                // comparison.
                rows.add(cursor.getString(0) + "|" + cursor.getString(1));
            }
        }
        return rows;
    }

    private List<String> hiddenRows() {
        // Ordering by the hidden path makes expected lists alphabetical: w.jpg comes before y.jpg.
        return rows("stories.db", "select private_data_path, private_main_data_path from Private order by 1");
    }

    private static String pair(File file, File folder) {
        return file.getPath() + "|" + folder.getPath();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static String title() {
        return text(binding.titleView);
    }

    private static View pageImage() {
        // The pager's first laid-out child, not necessarily the current page. Tests tap its image
        // only to toggle the bars or stop a slideshow.
        return binding.viewPager.getChildAt(0).findViewById(R.id.displayGestureImageView);
    }

    @Test
    public void gridAndAlbumTapsOpenViewerAtTappedItemAcrossDaysSwipeAndTapTogglesBars() throws Exception {
        // Moving c three days back splits the grid into two day groups.
        new File(trip("a.jpg", "b.jpg", "c.jpg"), "c.jpg").setLastModified(System.currentTimeMillis() - 3 * 86_400_000L);
        // Rows: day, a, b, day, c.
        HomeMediaActivity home = home();
        // Row 4 is c, yet the viewer holds all three pictures across both days.
        ShowImageActivity viewer = tapRow(home, R.id.photoRecyclerView, 4, ShowImageActivity.class);
        assertEquals(3, viewer.imageList.size());
        assertEquals("c.jpg", title());
        // `setCurrentItem` updates the title synchronously, so no idle is needed.
        binding.viewPager.setCurrentItem(1);
        assertEquals("b.jpg", title());
        // The first tap hides both bars and the second brings the toolbar back.
        tap(pageImage());
        assertEquals(View.GONE, binding.toolbar.getVisibility());
        assertEquals(View.GONE, binding.bottomLayout.getVisibility());
        tap(pageImage());
        assertEquals(View.VISIBLE, binding.toolbar.getVisibility());
        tap(binding.backImageView);
        assertTrue(viewer.isFinishing());

        tap(home.findViewById(R.id.btn_albums));
        AlbumImageActivity album = tapRow(open(HomeAlbumActivity.class), R.id.albumRecycler, 0, AlbumImageActivity.class);
        // The album grid has the same day headers, so row 4 is c again, at pager index 2.
        assertEquals(3, tapRow(album, R.id.galleryAlbumRecyclerView, 4, ShowImageActivity.class).imageList.size());
        assertEquals(2, binding.viewPager.getCurrentItem());
        assertEquals("c.jpg", title());
    }

    @Test
    public void viewerSharesEditsShowsDetailsSetsAsAndPlaysVideos() throws Exception {
        // The clip is newest, so row 2 of the home grid opens a.jpg, which is 41 wide.
        File pictures = trip("clip.mp4", "a.jpg");
        ShowImageActivity viewer = viewer(2);
        tap(binding.shareLayout);
        Intent share = chosen(nextStarted());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The stream is a content URI whose path ends in the picture's folder and name.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/Pictures/Trip/a.jpg"));
        tap(binding.editLayout);
        Intent edit = nextStarted();
        assertEquals(new File(pictures, "a.jpg").getPath(), edit.getStringExtra("EditImage"));
        Object pages = viewer.pagerAdapter;
        // A successful edit result makes the viewer rebuild its pages with a new adapter object.
        shadowOf(viewer).receiveResult(edit, Activity.RESULT_OK, new Intent());
        assertNotSame(pages, viewer.pagerAdapter);
        tapDialog(binding.moreImageView, R.id.tv_Details);
        assertTrue(alertText().contains("a.jpg") && alertText().contains("41 x 30"));
        tapDialog(binding.moreImageView, R.id.tv_setaswallpaper);
        // Set-as is started for a result, so it is read from the activity rather than from the
        // application queue.
        assertEquals(Intent.ACTION_ATTACH_DATA, chosen(shadowOf(viewer).getNextStartedActivityForResult().intent).getAction());

        binding.viewPager.setCurrentItem(0);
        assertEquals(View.VISIBLE, binding.videoOptionsLayout.getVisibility());
        // Only the video page shows its play badge; the loop taps whichever laid-out page has it
        // visible.
        for (int i = 0; i < binding.viewPager.getChildCount(); i++) {
            View badge = binding.viewPager.getChildAt(i).findViewById(R.id.videoImageView);
            if (badge.getVisibility() == View.VISIBLE) {
                tap(badge);
            }
        }
        assertEquals(new File(pictures, "clip.mp4").getPath(), open(VideoPlayActivity.class).getIntent().getStringExtra("VideoClick"));
    }

    @Test
    public void heartAndStarKeepFavouritesAndTheFavouritesScreenShowsAndDropsThem() throws Exception {
        // a.jpg is newest, so `viewer(1)` opens it.
        String a = new File(trip("a.jpg", "b.jpg"), "a.jpg").getPath();
        List<String> favourite = List.of(a + "|a.jpg");
        String query = "select file_path, file_name from favorites";
        viewer(1);
        // The heart toggles the path in the favourites preference: a first tap adds it and a
        // second removes it.
        tap(binding.heartIcon);
        assertEquals(List.of(a), AppPreferences.getFavorites());
        tap(binding.heartIcon);
        assertEquals(List.of(), AppPreferences.getFavorites());
        // This control writes the favorites table in favRecycle.db instead, as path and name.
        tap(binding.imageOptionsLayout);
        assertEquals(favourite, rows("favRecycle.db", query));

        tap(home().findViewById(R.id.btn_tools));
        tap(open(ToolsActivity.class).findViewById(R.id.ll_favourite));
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<FavoriteImagesActivity> screen = Robolectric.buildActivity(FavoriteImagesActivity.class, nextStarted()).setup();
        RecyclerView grid = screen.get().findViewById(R.id.rcfavoutite);
        assertEquals(1, grid.getAdapter().getItemCount());
        ImagePreviewActivity preview = tapRow(screen.get(), R.id.rcfavoutite, 0, ImagePreviewActivity.class);
        assertEquals("a.jpg", preview.getIntent().getStringExtra("image_title"));
        // Each tap toggles the row: removed, added again, then removed again.
        tap(preview.findViewById(R.id.iv_selection));
        assertEquals(List.of(), rows("favRecycle.db", query));
        tap(preview.findViewById(R.id.iv_selection));
        assertEquals(favourite, rows("favRecycle.db", query));
        tap(preview.findViewById(R.id.iv_selection));
        // Back on the favourites screen the table is read again.
        screen.pause().resume();
        // With the table empty after the reload, the empty text shows and the grid is hidden.
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.noDataTextView).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
    }

    @Test
    public void hideAsksForAPasscodeFirstThenHidesWithItsFolderAndDeleteMovesToTheBinUntilEmpty() throws Exception {
        File pictures = trip("a.jpg", "b.jpg", "c.jpg");
        ShowImageActivity viewer = viewer(1);
        tap(binding.imageToolsLayout);
        // Without a passcode, hiding first opens the password screen flagged to return, and a.jpg
        // stays in place.
        assertTrue(open(PasswordImageActivity.class).getIntent().getBooleanExtra("Imagereturn", false));
        assertTrue(new File(pictures, "a.jpg").exists());
        // Only the "set" flag is needed; the next tap asks for confirmation and hides.
        AppPreferences.setPasscodeSet(true);
        tap(binding.imageToolsLayout);
        confirm();
        assertTrue(new File(hideDir, "a.jpg").exists());
        assertEquals(List.of(pair(new File(hideDir, "a.jpg"), pictures)), hiddenRows());
        // After a.jpg is hidden, the viewer shows the following picture.
        assertEquals("b.jpg", title());

        File bin = new File(storage, ".PictureLockRecycle");
        for (String name : new String[]{"b.jpg", "c.jpg"}) {
            tap(binding.deleteLayout);
            tapDialog(null, R.id.btn_delete);
            assertTrue(new File(bin, name).exists());
        }
        // Recycle rows keep the original file path, not just its folder.
        assertEquals(pair(new File(bin, "b.jpg"), new File(pictures, "b.jpg")), rows("favRecycle.db", "select imgrecycle, rec_main_data_path from recycle").get(0));
        assertEquals(0, pictures.list().length);
        // Deleting the last picture closes the viewer.
        assertTrue(viewer.isFinishing());
    }

    /** The page that follows a removed one takes its index and is shown. */
    @Test
    public void deleteInTheMiddleShowsTheNextPicture() throws Exception {
        trip("a.jpg", "b.jpg", "c.jpg");
        viewer(2);
        tap(binding.deleteLayout);
        tapDialog(null, R.id.btn_delete);
        // `viewer(2)` starts on b.jpg; removing it moves c.jpg into index 1.
        assertEquals("c.jpg", title());
    }

    @Test
    public void slideshowKeepsItsTimeAdvancesOnItAndStopsAtTheLastPageOrOnATap() throws Exception {
        trip("a.jpg", "b.jpg", "c.jpg");
        ShowImageActivity viewer = viewer(1);
        tapDialog(binding.moreImageView, R.id.tv_slideshowtime);
        tapDialog(null, R.id.fiveSecRadioButton);
        tapDialog(null, R.id.galleryApplyTextView);
        // The preference stores milliseconds: the five-second choice gives 5000.
        assertEquals(5000, AppPreferences.preferences.getInt("Gallery_slideShow_Time_photos", 0));
        tapDialog(binding.moreImageView, R.id.tv_slideshow);
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        assertEquals(View.GONE, binding.toolbar.getVisibility());
        // At 4900 ms the first tick is still pending; 200 ms later it has moved to b.
        wait(4900);
        assertEquals("a.jpg", title());
        wait(200);
        assertEquals("b.jpg", title());
        // After the last page the slideshow stops by itself and the toolbar returns.
        wait(15000);
        assertEquals("c.jpg", title());
        assertFalse(viewer.slideShowRunning);
        assertEquals(View.VISIBLE, binding.toolbar.getVisibility());

        binding.viewPager.setCurrentItem(0);
        tapDialog(binding.moreImageView, R.id.tv_slideshow);
        // A tap on a page during the slideshow stops it, so six more seconds leave the page
        // unchanged.
        tap(pageImage());
        assertFalse(viewer.slideShowRunning);
        wait(6000);
        assertEquals("a.jpg", title());
    }

    @Test
    public void privateViewerOpensTappedItemAndSharesEditsFavouritesShowsSlideshowUnhidesAndDeletes() throws Exception {
        File pictures = trip("a.jpg");
        // Ages continue from a: x, y, z and w follow in that order. Only z gets no folder row.
        hidden(pictures, "x.jpg", "y.jpg");
        hidden(null, "z.jpg");
        hidden(pictures, "w.jpg");
        // Row 0 of the vault grid is a header, so row 2 is y.jpg, the second of x, y, z, w.
        PrivateImageShowActivity viewer = tapRow(vault(), R.id.mediaVaultRecyclerView, 2, PrivateImageShowActivity.class);
        PrivateImageShowBinding b = viewer.binding;
        assertEquals("y.jpg", text(b.titleText));
        b.viewPager.setCurrentItem(0);
        assertEquals("x.jpg", text(b.titleText));
        String x = new File(hideDir, "x.jpg").getPath();
        tap(b.shareLayout);
        assertEquals(Intent.ACTION_SEND, chosen(nextStarted()).getAction());
        tap(b.editLayout);
        // Editing passes the path inside the hide folder.
        assertEquals(x, nextStarted().getStringExtra("EditImage"));
        tap(b.favoriteButton);
        assertEquals(List.of(x), AppPreferences.getFavorites());
        tapDialog(b.moreImageView, R.id.tv_Details);
        assertTrue(alertText().contains("50 x 30"));

        tapDialog(b.moreImageView, R.id.tv_slideshowtime);
        tapDialog(null, R.id.dura10SecRadioButton);
        tapDialog(null, R.id.galleryApplyTextView);
        assertEquals(10000, AppPreferences.preferences.getInt("Gallery_slideShow_Time_photos", 0));
        tapDialog(b.moreImageView, R.id.tv_slideshow);
        // The ten-second setting (10000 ms) leaves x showing at 9.9 s and moves to y by 10.1 s.
        wait(9900);
        assertEquals("x.jpg", text(b.titleText));
        wait(200);
        assertEquals("y.jpg", text(b.titleText));
        tap(b.viewPager.getChildAt(0).findViewById(R.id.displayGestureImageView));
        assertFalse(viewer.slideShowRunning);
        assertEquals(View.VISIBLE, b.toolbar.getVisibility());

        // Unhide: back to the recorded folder, or to the default one when none was recorded.
        b.viewPager.setCurrentItem(0);
        tap(b.unhideLayout);
        confirm();
        assertTrue(new File(pictures, "x.jpg").exists());
        // Unhiding x drops its row; the rows for w and y stay.
        assertEquals(List.of(pair(new File(hideDir, "w.jpg"), pictures), pair(new File(hideDir, "y.jpg"), pictures)), hiddenRows());
        b.viewPager.setCurrentItem(1);
        // With x gone the list is y, z, w, so index 1 is z.
        assertEquals("z.jpg", text(b.titleText));
        tap(b.unhideLayout);
        confirm();
        // z had no recorded folder, so it goes to PictureLock under the public Pictures folder.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PictureLock/z.jpg").exists());
        assertEquals(2, hideDir.list().length);

        // All-files access was granted earlier (a first tap would open the system's settings).
        AppPreferences.setStoragePermission(true);
        tap(b.deleteLayout);
        tapDialog(null, R.id.btn_delete);
        // Deleting the current picture leaves one file, which the viewer then shows as its only
        // item.
        assertEquals(1, hideDir.list().length);
        assertEquals(hideDir.list()[0], text(b.titleText));
        assertEquals(1, viewer.imageList.size());
    }

    @Test
    public void selectionScreenFromVaultHidesAndDeletesChosenPicturesThenCloses() throws Exception {
        File pictures = trip("a.jpg", "b.jpg", "c.jpg");
        tap(vault().findViewById(R.id.addData));
        SelectionImageActivity selection = open(SelectionImageActivity.class);
        RecyclerView grid = selection.findViewById(R.id.photoRecyclerView);
        // Children 1 and 2 are a and b, since child 0 is the day header.
        tap(grid.getChildAt(1));
        tap(grid.getChildAt(2));
        tap(selection.binding.navMovePrivate);
        // Moving to private asks the system to delete the originals; after the allow, only c
        // remains in the folder.
        allowDeleteRequest(selection);
        assertEquals(List.of("c.jpg"), List.of(pictures.list()));
        assertEquals(List.of(pair(new File(hideDir, "a.jpg"), pictures), pair(new File(hideDir, "b.jpg"), pictures)), hiddenRows());
        // Two items remain: the day header and c.
        assertEquals(2, grid.getAdapter().getItemCount());

        tap(grid.getChildAt(1));
        tap(selection.binding.deleteImageView);
        allowDeleteRequest(selection);
        assertEquals(0, pictures.list().length);
        // Deleting c leaves both hidden files untouched.
        assertEquals(2, hideDir.list().length);
        tap(selection.binding.closeImageView);
        assertTrue(selection.isFinishing());
    }
}
