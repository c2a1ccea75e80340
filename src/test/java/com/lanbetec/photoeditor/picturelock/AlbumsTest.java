/*
 * Robolectric tests that drive the gallery's album and video screens from the home screen, as a
 * user would. coldStart runs before each test and resets static state so every test starts like a
 * new process. Each test writes real files under external storage with media(), then opens each
 * screen from the intent the previous screen started (open, tab, openAlbum). It acts by clicking
 * views, popup menus and dialogs, or by posting events on the bus. idle() follows each action so
 * background work finishes before rows are read. Assertions check the row texts, files on disk,
 * the "Gallery" preferences and the vault database.
 */
package com.lanbetec.photoeditor.picturelock;

import static com.lanbetec.photoeditor.picturelock.HostSetup.nextStarted;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanbetec.photoeditor.picturelock.ImageActivity.*;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import bus.EventBus;
import media.MediaStoreProvider;
import model.*;

/** Albums and videos: the albums tab, one album, the videos tab and the player, from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {
    /**
     * NEXT_DAY is DAY plus 86,400,000 ms, one day later, so c.jpg gets its own day header. Items
     * at DAY + 60_000 or DAY + 180_000 are expected to stay under DAY's header.
     */
    private static final long DAY = 1_699_963_200_000L, NEXT_DAY = DAY + 86_400_000;
    private final Application app = RuntimeEnvironment.getApplication();
    private final File root = Environment.getExternalStorageDirectory();
    private final File trip = new File(root, "Pictures/Trip"), camera = new File(root, "DCIM/Camera");
    /**
     * The screens read and write their pin list, exclude list and sort choices in these
     * preferences. Tests preset them before a screen opens and read them back after a screen
     * saves.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("Gallery", 0);

    /** A new process (the app's singletons start empty), the media provider and the user's grants. */
    @Before
    public void coldStart() throws Exception {
        // Static state survives between tests in one JVM. Clearing the preferences singleton, the
        // loaded flag and the album list makes the screens load albums again.
        AppPreferences.instance = null;
        GalleryUtils.isLoaded = false;
        GalleryUtils.albumList = new ArrayList();
        // The bus keeps its singleton in a private static field. Setting it to null through
        // reflection drops every subscription left by screens of earlier tests.
        field(EventBus.class, "instance").set(null, null);
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
        // Registers the media provider with no initial content, then grants the runtime
        // permissions, so no screen stops at a permission prompt.
        HostSetup.registerMedia(null);
        HostSetup.grantPermissions();
    }

    /**
     * getDeclaredField finds only fields declared on cls itself, not inherited ones, and throws
     * NoSuchFieldException for a wrong name. setAccessible lets private fields be read and set.
     */
    private static Field field(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** A picture (small JPEG) or a video (.mp4, any bytes) taken at time; folderTime dates the folder. */
    private File media(String folder, String name, long time, long folderTime) throws Exception {
        File file = new File(root, folder + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file type comes from the name alone. A .mp4 file is 64 zero bytes, and any other
            // name gets an 8x8 bitmap compressed as JPEG at quality 90.
            if (name.endsWith(".mp4")) {
                out.write(new byte[64]);
            } else {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // Times are set after the write because writing updates the modification time. The
        // folder's time is set last because creating a file inside it changes that time too.
        file.setLastModified(time);
        file.getParentFile().setLastModified(folderTime);
        return file;
    }

    /** Camera (newest folder: d.jpg), Trip (a.jpg, b.jpg on DAY, c.jpg on NEXT_DAY), Zoo (oldest: z.jpg). */
    private void threeAlbums() throws Exception {
        // The folder times 3_000 < 4_000 < 5_000 give the default order Camera, Trip, Zoo, newest
        // folder first, as the first test expects. All Trip files pass the same 4_000, so the last
        // write leaves Trip at that time.
        media("Pictures/Zoo", "z.jpg", DAY, 3_000);
        media("Pictures/Trip", "a.jpg", DAY, 4_000);
        media("Pictures/Trip", "b.jpg", DAY + 60_000, 4_000);
        media("Pictures/Trip", "c.jpg", NEXT_DAY, 4_000);
        media("DCIM/Camera", "d.jpg", DAY, 5_000);
    }

    private void idle() {
        HostSetup.waitForBackgroundWork();
    }

    /** Builds the screen of intent, or of the activity the app started last. */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // A null intent means the screen follows whatever the app started last. The class-name
        // check fails the test right there if the app went to another screen. setup() runs the
        // activity through create, start, resume and visible.
        intent = intent != null ? intent : nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The home screen, then one of its bottom-bar buttons. */
    private <T extends Activity> T tab(int button, Class<T> cls) {
        // The home screen is built from an explicit intent. Clicking the bottom-bar button makes
        // it start the tab's activity, which open then takes from the started intents.
        click(open(HomeMediaActivity.class, new Intent(app, HomeMediaActivity.class)), button);
        return open(cls, null);
    }

    private AlbumImageActivity openAlbum(String name) {
        HomeAlbumActivity albums = tab(R.id.btn_albums, HomeAlbumActivity.class);
        // The row is found by its album name, not by a fixed index, because the order depends on
        // the sort and pin settings.
        rows(albums, R.id.albumRecycler).get(names(albums).indexOf(name)).performClick();
        return open(AlbumImageActivity.class, null);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    private void clickInDialog(int id) {
        // getLatestDialog is the dialog shown most recently, so after a tap opens a new dialog,
        // the next call works on that one.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    private static List<View> rows(Activity screen, int list) {
        return rows((RecyclerView) screen.findViewById(list));
    }

    /** The rows the list shows once laid out again. */
    private static List<View> rows(RecyclerView list) {
        // In Robolectric a RecyclerView only creates row views once it is measured and laid out.
        // With an exact height of 20000 px, every row of these short lists becomes a child, so the
        // child count equals the row count. A list taller than that would lose its last rows here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The text of view id in each row; a row that is a TextView itself (day header) gives "# text". */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            // Day header rows are bare TextViews with no nameTextView, so they are marked with "#
            // " to match what day() returns.
            texts.add(row instanceof TextView ? "# " + ((TextView) row).getText() : text(row, id));
        }
        return texts;
    }

    private static List<String> names(Activity albums) {
        return texts((RecyclerView) albums.findViewById(R.id.albumRecycler), R.id.albumNameTextView);
    }

    private static List<String> cells(Activity screen, int list) {
        return texts((RecyclerView) screen.findViewById(list), R.id.nameTextView);
    }

    private static String day(long time) {
        // The pattern must equal the header format the screens use. Default locale and time zone
        // apply on both sides, so headers match wherever the test runs.
        return "# " + new SimpleDateFormat("EEEE, MMM dd yyyy").format(time);
    }

    private static String text(Object screenOrView, int id) {
        View view = screenOrView instanceof Activity ? ((Activity) screenOrView).findViewById(id) : ((View) screenOrView).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Taps the item titled title in the popup menu shown last. */
    private void menu(int title) {
        // The popup's content view is a ListView. Each entry's string form is compared with the
        // title resource, and every matching entry is clicked, not only the first.
        ListView items = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getCount(); i++) {
            if (app.getString(title).equals(String.valueOf(items.getItemAtPosition(i)))) {
                items.performItemClick(null, i, i);
            }
        }
        idle();
    }

    /**
     * Taps the positive button of the alert shown last, the confirm step of exclude and
     * move-to-vault.
     */
    private void confirmAlert() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * SwipeRefreshLayout keeps its listener in the private field mListener. Calling onRefresh
     * directly runs the screen's refresh without a drag gesture.
     */
    private void pull(Activity screen, int id) throws Exception {
        ((SwipeRefreshLayout.OnRefreshListener) field(SwipeRefreshLayout.class, "mListener").get(screen.findViewById(id))).onRefresh();
        idle();
    }

    /** Long-presses the cell name of grid list, then taps title (if not 0) in the menu of button more. */
    private void select(Activity screen, int list, String name, int more, int title) {
        // A long press starts selection mode with that cell selected. When title is 0 the helper
        // stops there, so the caller can tap a bar button or more cells.
        rows(screen, list).get(cells(screen, list).indexOf(name)).performLongClick();
        if (title != 0) {
            click(screen, more);
            menu(title);
        }
    }

    /** Taps album name in the copy/move picker; a move is then allowed to delete the originals. */
    private void pickAlbum(String name, boolean move) {
        RecyclerView picker = ShadowDialog.getLatestDialog().findViewById(R.id.albumRecyclerView);
        rows(picker).get(texts(picker, R.id.albumNameTextView).indexOf(name)).performClick();
        idle();
        // For a move, a second dialog asks whether the originals may be deleted, and allowTextView
        // agrees.
        if (move) {
            clickInDialog(R.id.allowTextView);
        }
    }

    /** The system's prompt for the screen's last delete request: the user answers, the screen gets the result. */
    private void answerDelete(Activity screen, boolean allow) {
        // The screen asked for deletion through an IntentSender. Sending it starts the provider's
        // prompt activity, whose action is checked. Only an allowed prompt is confirmed to the
        // provider. The screen then receives the same request code with OK or CANCELED, as after a
        // real prompt.
        ShadowActivity.IntentSenderRequest request = shadowOf(screen).getLastIntentSenderRequest();
        request.send();
        Intent prompt = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStoreProvider.ACTION_DELETE_REQUEST, prompt.getAction());
        if (allow) {
            MediaStoreProvider.confirm(app, prompt);
        }
        shadowOf(screen).callOnActivityResult(request.requestCode, allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        idle();
    }

    /** The screen started intent action for a result: checks it and answers OK. */
    private Intent answer(Activity screen, String action) {
        // Takes the next activity the screen started for a result, checks its action, and sends
        // back RESULT_OK with no data. The intent is returned so callers can inspect its extras.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        shadowOf(screen).callOnActivityResult(started.requestCode, Activity.RESULT_OK, null);
        idle();
        return started.intent;
    }

    @Test
    public void albumsTabListsSortsAndRefreshesFolders() throws Exception {
        threeAlbums();
        HomeAlbumActivity albums = tab(R.id.btn_albums, HomeAlbumActivity.class);
        // Default order is newest folder first: Camera 5_000, Trip 4_000, Zoo 3_000. The counts
        // come from the files in each folder: 1, 3 and 1.
        assertEquals(asList("Camera", "Trip", "Zoo"), names(albums));
        assertEquals(asList("1 items", "3 items", "1 items"), texts((RecyclerView) albums.findViewById(R.id.albumRecycler), R.id.albumCountTextView));
        click(albums, R.id.gallerySortImageView);
        clickInDialog(R.id.nameRadioButton);
        clickInDialog(R.id.descendingRadioButton);
        clickInDialog(R.id.applyTextView);
        // Name descending turns the list into Zoo, Trip, Camera, and the stored sort value is
        // checked as 0.
        assertEquals(asList("Zoo", "Trip", "Camera"), names(albums));
        assertEquals(0, prefs.getInt("Gallery_sort_album", -1));
        media("Pictures/Beach", "e.jpg", DAY, 6_000);
        pull(albums, R.id.swipeRefreshLayout);
        // Beach has the newest folder time, 6_000, but under the saved name-descending sort it
        // comes last. This shows the refresh keeps the chosen sort.
        assertEquals(asList("Zoo", "Trip", "Camera", "Beach"), names(albums));
    }

    @Test
    public void albumMenuPinsPlaysSlideshowAndExcludes() throws Exception {
        threeAlbums();
        HomeAlbumActivity albums = tab(R.id.btn_albums, HomeAlbumActivity.class);
        // Row 2 is Zoo. Once pinned it moves to the top, and the others keep the date order: Zoo,
        // Camera, Trip.
        rows(albums, R.id.albumRecycler).get(2).findViewById(R.id.appCompImgMenu).performClick();
        menu(R.string.text_pin_album_string);
        assertEquals(asList("Zoo", "Camera", "Trip"), names(albums));
        assertTrue(prefs.getString("pref_pin_album_list", "").contains("Zoo"));
        rows(albums, R.id.albumRecycler).get(2).findViewById(R.id.appCompImgMenu).performClick();
        // The slideshow interval is stored before the menu tap so the viewer reads 2000 ms when it
        // starts.
        prefs.edit().putInt("Gallery_slideShow_Time_photos", 2000).commit();
        menu(R.string.text_slideshow_string);
        ShowImageActivity viewer = open(ShowImageActivity.class, null);
        ViewPager pages = viewer.findViewById(R.id.viewPager);
        // Row 2 is now Trip, so the viewer gets its three items. The first 2100 ms turn one page.
        // The next 4000 ms cover two more intervals but stop on page 2, the last one, where the
        // slideshow ends.
        assertEquals(3, GalleryUtils.selectedItems.size());
        assertTrue(viewer.slideShowRunning);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(1, pages.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(2, pages.getCurrentItem());
        assertFalse(viewer.slideShowRunning);
        // Row 1 is Camera. After confirmation it leaves the list and its path is stored in the
        // exclude list.
        rows(albums, R.id.albumRecycler).get(1).findViewById(R.id.appCompImgMenu).performClick();
        menu(R.string.text_exclude_folder_string);
        confirmAlert();
        assertEquals(asList("Zoo", "Trip"), names(albums));
        assertTrue(prefs.getString("pref_ExcludeFolder_list", "").contains("Camera"));
    }

    /** A folder's images and videos form one album; pinned albums go before the sort order; excluded stay out. */
    @Test
    public void albumListRulesHoldAcrossRefresh() throws Exception {
        threeAlbums();
        media("Pictures/Trip", "v.mp4", DAY, 4_000);
        // Pins Trip and excludes Camera by preset preferences before the screen opens. Each list
        // is stored as a JSON array of folder paths.
        prefs.edit().putString("pref_pin_album_list", "[\"" + trip + "\"]").putString("pref_ExcludeFolder_list", "[\"" + camera + "\"]")
                .putInt("Gallery_sort_album", 1).putBoolean("Gallery_sort_type_album", false).commit();
        HomeAlbumActivity albums = tab(R.id.btn_albums, HomeAlbumActivity.class);
        // Trip counts 4 items because v.mp4 joins its three images, and Camera is absent because
        // it is excluded.
        assertEquals(asList("4 items", "1 items"), texts((RecyclerView) albums.findViewById(R.id.albumRecycler), R.id.albumCountTextView));
        pull(albums, R.id.swipeRefreshLayout);
        assertEquals(asList("Trip", "Zoo"), names(albums));
        // An album whose last item is deleted elsewhere leaves the list, and its empty folder goes.
        File zoo = new File(root, "Pictures/Zoo/z.jpg");
        // The file is deleted first, so the event reports a file that is already gone. The screen
        // is expected to drop Zoo and to remove its folder, which is now empty.
        assertTrue(zoo.delete());
        EventBus.getInstance().post(new AlbumListEvent(new ArrayList<>(asList(zoo.getPath()))));
        idle();
        assertEquals(asList("Trip"), names(albums));
        assertFalse(zoo.getParentFile().exists());
    }

    @Test
    public void createAlbumMakesTheFolderAndListsIt() throws Exception {
        threeAlbums();
        HomeAlbumActivity albums = tab(R.id.btn_albums, HomeAlbumActivity.class);
        // This opens the folder picker. Choosing "Pictures" and then tapping create with an empty
        // name must show the validation toast and create nothing.
        click(albums, R.id.cameraFloatingButton);
        RecyclerView folders = ShadowDialog.getLatestDialog().findViewById(R.id.galleryAlbumRecyclerView);
        rows(folders).get(texts(folders, R.id.folderNameTextView).indexOf("Pictures")).performClick();
        clickInDialog(R.id.chooseTextView);
        clickInDialog(R.id.createTextView);
        assertEquals(app.getString(R.string.text_create_validation_string), ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.albumNameEditText)).setText("Party");
        clickInDialog(R.id.createTextView);
        // The album is expected as a Party folder in the public Pictures directory holding a
        // Party.png file, so the folder is not empty and appears in the list.
        File party = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Party");
        assertTrue(new File(party, "Party.png").isFile());
        assertTrue(names(albums).contains("Party"));
    }

    @Test
    public void albumScreenGroupsByDaySelectsRefreshesAndOpensTheViewer() throws Exception {
        threeAlbums();
        AlbumImageActivity album = openAlbum("Trip");
        int list = R.id.galleryAlbumRecyclerView;
        assertEquals("Trip 3 items", text(album, R.id.selectionTextView) + " " + text(album, R.id.itemCountsTextView));
        // Headers go newest day first. Within a day, newer files come first: b.jpg (DAY + 60_000)
        // before a.jpg (DAY).
        assertEquals(asList(day(NEXT_DAY), "c.jpg", day(DAY), "b.jpg", "a.jpg"), cells(album, list));
        select(album, list, "b.jpg", 0, 0);
        // Row 1 is c.jpg. With b.jpg already selected by the long press, a plain tap adds it,
        // giving 2 selected.
        rows(album, list).get(1).performClick();
        assertEquals("2 items selected", text(album, R.id.gallerySelectCountTextView));
        click(album, R.id.galleryCloseImageView);
        assertEquals(View.GONE, album.findViewById(R.id.gallerySelectRelativeLayout).getVisibility());
        pull(album, R.id.gallerySwipeRefreshLayout);
        assertFalse(((SwipeRefreshLayout) album.findViewById(R.id.gallerySwipeRefreshLayout)).isRefreshing());
        // Row 4 is a.jpg. The viewer position skips the headers (c.jpg 0, b.jpg 1, a.jpg 2), so it
        // is 2, and the shared item list holds a.jpg at index 2.
        rows(album, list).get(4).performClick();
        assertEquals(2, nextStarted().getIntExtra(ShowImageActivity.EXTRA_POSITION, -1));
        assertEquals("a.jpg", ((MediaItem) GalleryUtils.selectedItems.get(2)).name);
        click(album, R.id.galleryBackImageView);
        assertTrue(album.isFinishing());
    }

    @Test
    public void albumSelectionIsSharedCopiedMovedDeletedAndLocked() throws Exception {
        threeAlbums();
        AlbumImageActivity album = openAlbum("Trip");
        int list = R.id.galleryAlbumRecyclerView, more = R.id.galleryMenuSelectImageView;
        select(album, list, "a.jpg", 0, 0);
        click(album, R.id.galleryShareImageView);
        // Share goes out as a chooser whose wrapped intent carries one stream per selected file,
        // here 1.
        assertEquals(1, answer(album, Intent.ACTION_CHOOSER).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        select(album, list, "a.jpg", more, R.string.text_copy_string);
        pickAlbum("Camera", false);
        // Copying keeps the original, and the copy in Camera is expected as a.png.
        assertTrue(new File(trip, "a.jpg").exists() && new File(camera, "a.png").exists());
        select(album, list, "b.jpg", more, R.string.text_move_string);
        // A move copies b.jpg, then deletes the original through the system prompt, so the Trip
        // row disappears only after the prompt is allowed.
        pickAlbum("Camera", true);
        answerDelete(album, true);
        assertTrue(!new File(trip, "b.jpg").exists() && new File(camera, "b.png").exists());
        assertEquals(asList(day(NEXT_DAY), "c.jpg", day(DAY), "a.jpg"), cells(album, list));

        // Delete on Android 11+: all-files access first (the user allows it), then the system's prompt.
        select(album, list, "a.jpg", 0, 0);
        click(album, R.id.galleryDeleteImageView);
        // The uid-to-package mapping is set so the app-op check can match this uid to the app.
        // Then the all-files-access mode is set to allowed before the settings screen returns.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        answer(album, Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        click(album, R.id.galleryDeleteImageView);
        // A denied prompt keeps the four rows (two headers, c.jpg, a.jpg). Only the allowed prompt
        // that follows deletes a.jpg.
        answerDelete(album, false);
        assertEquals(4, rows(album, list).size());
        click(album, R.id.galleryDeleteImageView);
        answerDelete(album, true);
        assertFalse(new File(trip, "a.jpg").exists());
        assertEquals(asList(day(NEXT_DAY), "c.jpg"), cells(album, list));

        // To the vault: the passcode screen while none is set, then the lock prompt.
        select(album, list, "c.jpg", more, R.string.text_move_private_string);
        // With no passcode stored, moving to the vault opens the passcode screen instead. Once
        // passcode_set is true, the same menu leads to the confirm alert.
        assertEquals(PasswordImageActivity.class.getName(), nextStarted().getComponent().getClassName());
        prefs.edit().putBoolean("passcode_set", true).commit();
        click(album, more);
        menu(R.string.text_move_private_string);
        confirmAlert();
        File hidden = new File(GalleryUtils.HIDE_PATH_STRING, "c.jpg");
        assertTrue(hidden.exists() && !new File(trip, "c.jpg").exists());
        // The vault database keeps the hidden file's path together with the folder it came from,
        // so the file can later go back to Trip.
        assertEquals(trip.getPath(), DatabaseUtils.stringForQuery(app.openOrCreateDatabase("stories.db", 0, null),
                "SELECT private_main_data_path FROM Private WHERE private_data_path = ?", new String[]{hidden.getPath()}));
        assertEquals(0, rows(album, list).size());
    }

    @Test
    public void albumScreenFollowsRenamesDeletesAndRemovalsElsewhere() throws Exception {
        threeAlbums();
        AlbumImageActivity album = openAlbum("Trip");
        int list = R.id.galleryAlbumRecyclerView;
        // The file is renamed on disk first, then the event tells the screen. The row keeps its
        // place and shows the new name.
        RenamePair rename = new RenamePair();
        rename.oldFile = new File(trip, "a.jpg");
        rename.newFile = new File(trip, "a2.jpg");
        assertTrue(rename.oldFile.renameTo(rename.newFile));
        ImageChangedEvent renamed = new ImageChangedEvent();
        renamed.renames.add(rename);
        EventBus.getInstance().post(renamed);
        idle();
        assertEquals(asList(day(NEXT_DAY), "c.jpg", day(DAY), "b.jpg", "a2.jpg"), cells(album, list));
        assertTrue(new File(trip, "c.jpg").delete());
        // Status 1 marks a delete sent from the album, viewer or vault screens, so this screen
        // drops c.jpg itself, along with its now empty day header.
        EventBus.getInstance().post(new DeleteEvent(1, new ArrayList<>(asList(trip + "/c.jpg"))));
        idle();
        assertEquals(asList(day(DAY), "b.jpg", "a2.jpg"), cells(album, list));
        assertTrue(new File(trip, "b.jpg").delete() && rename.newFile.delete());
        // One event removes both remaining files. The list becomes empty and the empty Trip folder
        // is expected to be removed.
        EventBus.getInstance().post(new AlbumListEvent(new ArrayList<>(asList(trip + "/b.jpg", rename.newFile.getPath()))));
        idle();
        assertEquals(0, rows(album, list).size());
        assertFalse(trip.exists());
    }

    @Test
    public void videosTabFiltersRecordsAndActsOnTheSelection() throws Exception {
        File clips = media("Movies/Clips", "v1.mp4", DAY, 4_000).getParentFile();
        media("Movies/Clips", "v2.mp4", DAY + 60_000, 4_000);
        media("Pictures/Trip", "a.jpg", DAY + 120_000, 5_000);
        HomeAllVideosActivity videos = tab(R.id.btn_videos, HomeAllVideosActivity.class);
        int list = R.id.photoRecyclerView, more = R.id.menuSelectImageView;
        // Before filtering, the tab lists images and videos together. All three share DAY's
        // header, newest first.
        assertEquals(asList(day(DAY), "a.jpg", "v2.mp4", "v1.mp4"), cells(videos, list));
        click(videos, R.id.sortImageView);
        clickInDialog(R.id.filterVideosTextView);
        clickInDialog(R.id.okTextView);
        // Choosing the videos filter renames the first tab and leaves only the .mp4 cells.
        assertEquals(app.getString(R.string.text_videos), ((TabLayout) videos.findViewById(R.id.tabLayout)).getTabAt(0).getText());
        assertEquals(asList(day(DAY), "v2.mp4", "v1.mp4"), cells(videos, list));

        // A camera app is installed; it records DCIM/Camera/rec.mp4 and returns.
        ResolveInfo recorder = new ResolveInfo();
        recorder.activityInfo = new ActivityInfo();
        recorder.activityInfo.packageName = recorder.activityInfo.name = "camera";
        // The resolve entry gives the capture intent an app to resolve to. The file is written
        // before the result returns, so the refresh after the result finds rec.mp4 at the top.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), recorder);
        click(videos, R.id.cameraFloatingButton);
        media("DCIM/Camera", "rec.mp4", DAY + 180_000, 5_000);
        answer(videos, MediaStore.ACTION_VIDEO_CAPTURE);
        assertEquals(asList(day(DAY), "rec.mp4", "v2.mp4", "v1.mp4"), cells(videos, list));

        select(videos, list, "v1.mp4", 0, 0);
        assertEquals("1 items selected", text(videos, R.id.selectCountTextView));
        click(videos, R.id.shareImageView);
        idle();
        // The chooser's wrapped intent has type video/mp4 for a video selection, and the selection
        // bar is hidden after the share.
        assertEquals("video/mp4", answer(videos, Intent.ACTION_CHOOSER).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        assertEquals(View.GONE, videos.findViewById(R.id.layoutSelectRelativeLayout).getVisibility());
        select(videos, list, "rec.mp4", 0, 0);
        click(videos, R.id.deleteImageView);
        idle();
        answerDelete(videos, true);
        assertFalse(new File(camera, "rec.mp4").exists());
        assertEquals(asList(day(DAY), "v2.mp4", "v1.mp4"), cells(videos, list));
        // Moving a video to Trip also needs the system delete prompt before the original leaves
        // Clips.
        select(videos, list, "v1.mp4", more, R.string.text_move_string);
        pickAlbum("Trip", true);
        answerDelete(videos, true);
        assertTrue(new File(trip, "v1.mp4").exists() && !new File(clips, "v1.mp4").exists());
        prefs.edit().putBoolean("passcode_set", true).commit();
        select(videos, list, "v2.mp4", more, R.string.text_move_private_string);
        // With a passcode set, the vault move of a video goes straight to the system delete
        // prompt, and afterwards the cell leaves the list.
        answerDelete(videos, true);
        assertTrue(new File(GalleryUtils.HIDE_PATH_STRING, "v2.mp4").exists());
        assertFalse(cells(videos, list).contains("v2.mp4"));

        // The bottom bar works from this tab too: albums opens HomeAlbumActivity and tools starts
        // ToolsActivity.
        click(videos, R.id.btn_albums);
        open(HomeAlbumActivity.class, null);
        click(videos, R.id.btn_tools);
        assertEquals(ToolsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void videoPlaysFromTheViewerWithItsControls() throws Exception {
        File clip = media("Movies/Clips", "v1.mp4", DAY, 4_000);
        // Row 1 of the Clips album is v1.mp4, because row 0 is its day header.
        rows(openAlbum("Clips"), R.id.galleryAlbumRecyclerView).get(1).performClick();
        click(open(ShowImageActivity.class, null), R.id.videoImageView);
        VideoPlayActivity player = open(VideoPlayActivity.class, null);
        assertEquals("v1.mp4", text(player, R.id.tvTitle));
        ShadowVideoView video = shadowOf(VideoPlayActivity.videoView);
        assertEquals(clip.getPath(), video.getVideoURIString());
        // 3_725_000 ms is 3725 s, which is 1 h 2 min 5 s, so the total shows "01:02:05" once the
        // video is prepared. The seek bar's maximum is the duration in milliseconds.
        video.setDuration(3_725_000);
        video.getOnPreparedListener().onPrepared(null);
        assertEquals("01:02:05", text(player, R.id.tvTotalDuration));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        SeekBar seekBar = player.findViewById(R.id.seekBar);
        assertEquals(3_725_000, seekBar.getMax());
        // A user seek to 65_000 ms, which is 1 min 5 s, shows "00:01:05" once the main looper has
        // run for 20 ms.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 65_000, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals("00:01:05", text(player, R.id.tvCurrentDuration));
        View play = player.findViewById(R.id.playbtn);
        // The play button toggles the video. A pause shows the button and a start hides it
        // (INVISIBLE). Completion shows it again, and back stops the video and finishes the
        // screen.
        play.performClick();
        assertEquals(ShadowVideoView.PAUSE + " " + View.VISIBLE, video.getCurrentVideoState() + " " + play.getVisibility());
        play.performClick();
        assertEquals(ShadowVideoView.START + " " + View.INVISIBLE, video.getCurrentVideoState() + " " + play.getVisibility());
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, play.getVisibility());
        click(player, R.id.imgBack);
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
        assertTrue(player.isFinishing());
    }
}
