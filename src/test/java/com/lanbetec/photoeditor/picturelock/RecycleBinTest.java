/*
 * Drives the recycle bin end to end under Robolectric. Each test puts two pictures and a video in
 * Pictures/Trip through HostSetup, starts the app past its intro and deletes pictures from the
 * photo viewer into the bin folder, then reaches the bin through home's tools screen. The helpers
 * build every screen from the intent the previous screen really started, and waitUntil alternates
 * main-looper idling with sleeps so the worker threads that move files and refresh lists can
 * finish. Assertions compare files on disk, rows of the app's recycle database, the media
 * provider's listing and the screens' adapters.
 */
package com.lanbetec.photoeditor.picturelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanbetec.photoeditor.picturelock.ImageActivity.HomeMediaActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.ShowImageActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.SplashActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.ToolsActivity;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.RecoverData.RecoverActivity;
import com.lanbetec.photoeditor.picturelock.RecoverData.RecoverImageShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import model.MediaItem;

/** Recycle bin: delete from the viewer into the bin, the bin's grid, its viewer, restore, delete for good, back. */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinTest {
    /**
     * The Robolectric application, used by every helper for preferences, started intents, the
     * database path and the content resolver.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private File trip;
    private File bin;

    /** Pictures/Trip holds two pictures and a video; the app has been started once before. */
    @Before
    public void setUp() throws Exception {
        // The files are written under the cache dir first, and registerMedia copies them into
        // external storage; each holds a single byte, which is enough to tell the files apart
        // later.
        File folder = new File(app.getCacheDir(), "Trip");
        folder.mkdirs();
        Files.write(new File(folder, "red.png").toPath(), new byte[]{1});
        Files.write(new File(folder, "green.png").toPath(), new byte[]{2});
        Files.write(new File(folder, "clip.mp4").toPath(), new byte[]{3});
        // registerMedia also resets the static state kept from earlier tests, so it has to run
        // before any activity is built.
        HostSetup.registerMedia(folder);
        HostSetup.grantPermissions();
        // trip is the folder registerMedia filled; bin is the folder the app moves deleted items
        // into, as the first test asserts against GalleryUtils.GALLERY_RECY_STRING.
        trip = new File(Environment.getExternalStorageDirectory(), "Pictures/Trip");
        bin = new File(Environment.getExternalStorageDirectory(), ".PictureLockRecycle");
        // With FirstTime false the splash goes straight to home instead of the intro screens, as
        // StartFlowTest shows.
        app.getSharedPreferences("SharedPref", 0).edit().putBoolean("FirstTime", false).commit();
        // The user allowed all-files access (API 30+), without which the bin's folder at the
        // storage root cannot be written; the app keeps that answer under this preference.
        app.getSharedPreferences("Gallery", 0).edit().putBoolean("storage_permission", true).commit();
    }

    /** Runs the main thread and the app's worker threads until done holds (at most ~20 s). */
    private static void waitUntil(BooleanSupplier done) {
        // done is checked before each round, so a condition already true costs no idling; 1000
        // rounds of 20 ms sleep give the bound of about 20 s, and running out throws nothing,
        // leaving the caller's asserts to report it.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and skips the final idle.
                return;
            }
        }
        // Runs whatever the workers posted to the main thread in the last round, after done became
        // true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles 200 ms of main-looper time so starts posted with a delay fire, then takes the next
     * started intent; if none was started, the intent is null and getComponent throws.
     */
    private Intent nextStarted(Class<? extends Activity> cls) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The screen is built from the intent that was really started, so its extras reach it; the
     * idle after setup runs work posted while the screen was created and resumed.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> cls) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, nextStarted(cls)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** A later start: splash, then home with the photo grid loaded. */
    private HomeMediaActivity startApp() {
        // The splash is only built for the intent it starts; nextStarted inside open picks that
        // up.
        Robolectric.buildActivity(SplashActivity.class).setup();
        HomeMediaActivity home = open(HomeMediaActivity.class).get();
        // Three entries means both pictures and the video are listed.
        waitUntil(() -> home.imageGridFragment.adapter != null && gridPaths(home).size() == 3);
        return home;
    }

    private static List<String> gridPaths(HomeMediaActivity home) {
        List<String> paths = new ArrayList<>();
        // Entries that are not MediaItem are skipped, so only the listed files' paths come back.
        for (Object entry : home.imageGridFragment.displayItems) {
            if (entry instanceof MediaItem) {
                paths.add(((MediaItem) entry).path);
            }
        }
        return paths;
    }

    /** Taps the file's cell in the photo grid, confirms the viewer's delete and waits for the move. */
    private ShowImageActivity moveToBin(HomeMediaActivity home, String name) {
        String path = new File(trip, name).getPath();
        List<Object> cells = home.imageGridFragment.displayItems;
        int position = 0;
        // Linear search for the file's cell; if the path is absent, cells.get runs past the end
        // and throws IndexOutOfBoundsException.
        while (!(cells.get(position) instanceof MediaItem && path.equals(((MediaItem) cells.get(position)).path))) {
            position++;
        }
        RecyclerView grid = (RecyclerView) home.imageGridFragment.binding.photoRecyclerView;
        // Scrolling and then idling lays the cell out, so findViewHolderForAdapterPosition returns
        // a holder instead of null for a cell off screen.
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShowImageActivity viewer = open(ShowImageActivity.class).get();
        // The delete button opens a confirm dialog, and btn_delete in the newest dialog confirms
        // it.
        viewer.findViewById(R.id.deleteLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        // The file leaves home's grid only after the move has finished and home has refreshed.
        waitUntil(() -> !gridPaths(home).contains(path));
        return viewer;
    }

    /** Home's tools button, then the tools screen's recover tile. */
    private ActivityController<RecoverActivity> openBin(HomeMediaActivity home) {
        home.findViewById(R.id.btn_tools).performClick();
        open(ToolsActivity.class).get().findViewById(R.id.llrecover).performClick();
        return open(RecoverActivity.class);
    }

    /** Starts the app, moves the named files into the bin through the viewer and opens the bin. */
    private ActivityController<RecoverActivity> binWith(String... names) {
        // Each viewer is finished after its move so the next move starts again from home's grid.
        HomeMediaActivity home = startApp();
        for (String name : names) {
            moveToBin(home, name).finish();
        }
        return openBin(home);
    }

    private RecoverImageShowActivity openItem(RecoverActivity screen, int position) {
        // The tap starts the bin viewer; peek leaves the intent queued so open can still take it
        // and check its class, and the "posss" extra has to equal the tapped position.
        RecyclerView grid = screen.findViewById(R.id.listRecycledata);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent intent = shadowOf(app).peekNextStartedActivity();
        assertEquals(position, intent.getIntExtra("posss", -1));
        return open(RecoverImageShowActivity.class).get();
    }

    /** Taps the bin viewer's button and the confirm button of the dialog it opens. */
    private void tapAndConfirm(RecoverImageShowActivity viewer, int button) {
        // After confirming, the viewer finishes once its action is done, and waitUntil waits for
        // that.
        viewer.findViewById(button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_recover_confirm).performClick();
        waitUntil(viewer::isFinishing);
    }

    /** Rows of the recycle table: {copy in the bin, original path}. */
    private List<String[]> recycleRows() {
        List<String[]> rows = new ArrayList<>();
        // Opens favRecycle.db directly by its path with flags 0, a read-write open, outside the
        // app's own helper.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("favRecycle.db").getPath(), null, 0);
             Cursor c = db.rawQuery("select imgrecycle, rec_main_data_path from recycle", null)) {
            while (c.moveToNext()) {
                rows.add(new String[]{c.getString(0), c.getString(1)});
            }
        }
        return rows;
    }

    /** Paths the media provider lists, which every gallery screen reads. */
    private List<String> mediaStorePaths() {
        List<String> paths = new ArrayList<>();
        // The query reaches the MediaStoreProvider that HostSetup registered.
        try (Cursor c = app.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{"_data"}, null, null, null)) {
            while (c.moveToNext()) {
                paths.add(c.getString(0));
            }
        }
        return paths;
    }

    @Test
    public void deleteInTheViewerMovesTheFileIntoTheBin() {
        // After deleting red.png, the original is gone, the copy sits in the bin under the same
        // name, one row maps copy to original, neither path is listed by the media provider, and
        // the viewer's list drops from three items to two.
        HomeMediaActivity home = startApp();
        File red = new File(trip, "red.png");
        ShowImageActivity viewer = moveToBin(home, "red.png");

        File copy = new File(bin, "red.png");
        assertEquals(GalleryUtils.GALLERY_RECY_STRING, bin.getPath());
        assertFalse(red.exists());
        assertTrue(copy.exists());
        List<String[]> rows = recycleRows();
        assertEquals(1, rows.size());
        assertEquals(copy.getPath(), rows.get(0)[0]);
        assertEquals(red.getPath(), rows.get(0)[1]);
        assertFalse(mediaStorePaths().contains(red.getPath()));
        assertFalse(mediaStorePaths().contains(copy.getPath()));
        assertFalse(gridPaths(home).contains(red.getPath()));
        assertEquals(2, viewer.imageList.size());
    }

    @Test
    public void theBinShowsItsItemsInThreeColumnsWithAPlayMarkOnVideos() {
        // The bin is opened once while empty and finished, so the later openBin builds a fresh
        // screen that reads the two moved items.
        HomeMediaActivity home = startApp();
        RecoverActivity screen = openBin(home).get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyText).getVisibility());
        screen.finish();

        moveToBin(home, "red.png").finish();
        moveToBin(home, "clip.mp4").finish();
        screen = openBin(home).get();
        RecyclerView grid = screen.findViewById(R.id.listRecycledata);
        assertEquals(View.GONE, screen.findViewById(R.id.emptyText).getVisibility());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());
        // Cells follow the order of the moves: red.png first without a play mark, clip.mp4 second
        // with one.
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.playicon).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.playicon).getVisibility());
    }

    @Test
    public void anItemOpensInTheBinViewerAtItsPlaceAndSwipes() {
        // Tapping position 1 opens the bin viewer on page 1; swiping to page 0 must update
        // currentPosition, and item 0 is red.png's copy, the first file moved.
        RecoverImageShowActivity viewer = openItem(binWith("red.png", "green.png").get(), 1);
        ViewPager pager = viewer.findViewById(R.id.viewPagerMain);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, viewer.currentPosition);
        assertEquals(new File(bin, "red.png").getPath(), ((MediaItem) viewer.mediaList.get(0)).path);
    }

    @Test
    public void restorePutsTheFileBackAndTheBinAndGalleryUpdate() {
        // Restores red.png from the bin viewer through its recover button and confirm dialog.
        ActivityController<RecoverActivity> screen = binWith("red.png");
        tapAndConfirm(openItem(screen.get(), 0), R.id.imgrecover);
        // The move runs on a worker thread; its last step drops the row.
        waitUntil(() -> recycleRows().isEmpty());

        File red = new File(trip, "red.png");
        assertTrue(red.exists());
        assertFalse(new File(bin, "red.png").exists());
        assertTrue(recycleRows().isEmpty());
        assertEquals(app.getString(R.string.text_photo_recover), ShadowToast.getTextOfLatestToast());
        assertTrue(mediaStorePaths().contains(red.getPath()));
        // The bin screen goes through pause and resume before its list is checked, so the empty
        // list is read after the screen returns to the foreground.
        screen.pause().resume();
        assertEquals(0, ((RecyclerView) screen.get().findViewById(R.id.listRecycledata)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.emptyText).getVisibility());
    }

    /**
     * A user who never allowed all-files access taps delete in the bin viewer: the app asks for
     * it, and the user answers in the system's settings screen.
     */
    private RecoverImageShowActivity askAllFilesAccess(boolean allow) {
        // Overrides the all-files answer stored in setUp, so the delete button asks first.
        app.getSharedPreferences("Gallery", 0).edit().putBoolean("storage_permission", false).commit();
        RecoverImageShowActivity viewer = openItem(binWith("red.png", "green.png").get(), 0);
        viewer.findViewById(R.id.imgdlt).performClick();
        // The first delete tap opens the system's settings screen for a result instead of
        // deleting.
        IntentForResult asked = shadowOf(viewer).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.intent.getAction());
        // Ties the uid to the package so the AppOpsManager shadow can answer the app's check of
        // the all-files mode.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), allow ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
        // The settings screen returns RESULT_CANCELED either way; the user's answer travels only
        // through the app-op mode set above.
        shadowOf(viewer).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        return viewer;
    }

    @Test
    public void refusedAllFilesAccessKeepsTheBinItem() {
        // With MODE_IGNORED, a second tap on delete asks again, and neither the bin copy nor any
        // of the two rows is removed.
        RecoverImageShowActivity viewer = askAllFilesAccess(false);
        viewer.findViewById(R.id.imgdlt).performClick();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(viewer).getNextStartedActivityForResult().intent.getAction());
        assertTrue(new File(bin, "red.png").exists());
        assertEquals(2, recycleRows().size());
    }

    @Test
    public void deleteForGoodRemovesTheFileAndItsRowOnceAllFilesAccessIsAllowed() {
        // With MODE_ALLOWED, the second tap shows the confirm dialog, and one idle is enough
        // before checking: red's copy is gone and not put back in Trip, green's row alone remains,
        // and the pager shrinks to one page.
        RecoverImageShowActivity viewer = askAllFilesAccess(true);
        viewer.findViewById(R.id.imgdlt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_recover_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(new File(bin, "red.png").exists());
        assertFalse(new File(trip, "red.png").exists());
        assertEquals(1, recycleRows().size());
        assertEquals(new File(bin, "green.png").getPath(), recycleRows().get(0)[0]);
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewPagerMain)).getAdapter().getCount());
    }

    @Test
    public void backLeavesTheBinViewerAndTheBin() {
        ActivityController<RecoverActivity> screen = binWith("red.png");
        RecoverImageShowActivity viewer = openItem(screen.get(), 0);
        // Back closes the bin viewer, and the bin's own back button then closes the bin.
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
        screen.get().findViewById(R.id.ic_back).performClick();
        assertTrue(screen.get().isFinishing());
    }

    /** Restore keeps a file that took the name meanwhile; a copy gone from the bin is not restored. */
    @Test
    public void restoreNeverOverwritesAndFailsWhenTheCopyIsGone() throws Exception {
        // A one-byte file holding 42 takes red.png's name in Trip, and green.png's copy is deleted
        // from the bin behind the app's back.
        RecoverActivity screen = binWith("red.png", "green.png").get();
        Files.write(new File(trip, "red.png").toPath(), new byte[]{42});
        new File(bin, "green.png").delete();

        tapAndConfirm(openItem(screen, 0), R.id.imgrecover);
        // The restore keeps the new file and writes the bin copy as red(1).png instead.
        assertEquals(42, Files.readAllBytes(new File(trip, "red.png").toPath())[0]);
        assertTrue(new File(trip, "red(1).png").exists());

        // After red.png's restore, green.png is the only item left, at position 0; with its copy
        // missing, the restore shows the failure toast, creates no file, keeps its row and leaves
        // the viewer open.
        RecoverImageShowActivity viewer = openItem(screen, 0);
        viewer.findViewById(R.id.imgrecover).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_recover_confirm).performClick();
        assertEquals(app.getString(R.string.text_failed_to_recover), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(trip, "green.png").exists());
        assertEquals(1, recycleRows().size());
        assertFalse(viewer.isFinishing());
    }
}
