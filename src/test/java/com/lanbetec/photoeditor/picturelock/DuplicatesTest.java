/*
 * Runs the duplicate finder from its tile on the tools screen, using small byte arrays written as
 * picture files under shared storage. Each test writes its files before calling openDuplicates,
 * because the scan runs while the duplicates screen opens and sees only what is on disk at that
 * moment. The tests then check the grouped rows, the progress label, the empty view and the delete
 * icon. Rows are checked with tapRowBox, and deleteSelected idles the main looper before the
 * files, the media store and the screen's items and adapter are inspected.
 */
package com.lanbetec.photoeditor.picturelock;

import static com.lanbetec.photoeditor.picturelock.HostSetup.nextStarted;
import static com.lanbetec.photoeditor.picturelock.HostSetup.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.photoeditor.picturelock.ImageActivity.ImagesDuplicateActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.ToolsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import model.DuplicateGroup;

/** Duplicates (Tools' duplicates tile): scan for same-content pictures, delete selected groups, leave. */
@RunWith(RobolectricTestRunner.class)
public class DuplicatesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Root for every test file; paths passed to write are relative to it.
     */
    private final File storage = Environment.getExternalStorageDirectory();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, since each test opens screens that read storage and the media
        // store.
        HostSetup.registerMedia(null);
        HostSetup.grantPermissions();
    }

    /** Picture bytes made in code: a JPEG start marker, then a fill that tells pictures apart. */
    private static byte[] picture(int fill) {
        // Every call with the same fill gives equal arrays, which is what makes two files
        // duplicates here; picture(7) is the two marker bytes followed by 62 bytes of 7.
        byte[] bytes = new byte[64];
        Arrays.fill(bytes, (byte) fill);
        bytes[0] = (byte) 0xFF;
        bytes[1] = (byte) 0xD8;
        return bytes;
    }

    private File write(String path, byte[] bytes) throws IOException {
        File file = new File(storage, path);
        // Creates folders such as Pictures/Trip; the result is ignored, so an existing folder does
        // not stop the write.
        file.getParentFile().mkdirs();
        // The stream is closed before returning, so the bytes are on disk before any scan starts.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** Tools' duplicates tile, then the duplicates screen after its scan. */
    private ImagesDuplicateActivity openDuplicates() {
        // The tile click starts the duplicates screen, and nextStarted hands that intent to open;
        // assertions run right after this returns, so the scan is expected to be finished by then.
        ToolsActivity tools = open(ToolsActivity.class, new Intent(app, ToolsActivity.class));
        tools.findViewById(R.id.ll_duplicat).performClick();
        return open(ImagesDuplicateActivity.class, nextStarted());
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static Set<String> pathsOf(ImagesDuplicateActivity screen, int row) {
        // Compared as a set, so the order in which the scan lists a group's paths does not matter.
        return new HashSet<>(((DuplicateGroup) screen.items.get(row)).paths);
    }

    private static Set<String> paths(File... files) {
        Set<String> set = new HashSet<>();
        for (File file : files) {
            // Absolute paths, the same form the scan reports.
            set.add(file.getAbsolutePath());
        }
        return set;
    }

    private static void tapRowBox(ImagesDuplicateActivity screen, int row) {
        RecyclerView list = screen.findViewById(R.id.scanRecyclerView);
        // getChildAt counts laid-out children, which equal adapter positions only while every row
        // fits from the top, as in these short lists.
        list.getChildAt(row).findViewById(R.id.selectAllImageView).performClick();
    }

    private static void deleteSelected(ImagesDuplicateActivity screen) {
        screen.findViewById(R.id.delete_TextView).performClick();
        // Runs the main-thread work that deletion posts, such as the list and view updates, before
        // the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> mediaImages() {
        List<String> paths = new ArrayList<>();
        // Reads the _data path of every image row, so a deleted file must also be gone from the
        // media store to pass.
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data"}, null, null, null)) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        return paths;
    }

    @Test
    public void scanFromToolsGroupsFilesByContentNotByNameOrSize() throws Exception {
        byte[] sunset = picture(7);
        File original = write("Pictures/Trip/sunset.jpg", sunset);
        File copy = write("DCIM/Camera/IMG_0001.jpg", sunset);
        // Same name and same size as the original, one byte differs: not a duplicate.
        byte[] other = sunset.clone();
        // Index 40 is inside the fill, so one 7 becomes 8 while the length stays 64.
        other[40] = 8;
        write("Download/sunset.jpg", other);

        ImagesDuplicateActivity screen = openDuplicates();

        // Counts all three files as scanned, including the one that matches nothing.
        assertEquals("3 / 3", ((TextView) screen.findViewById(R.id.progressTextView)).getText().toString());
        assertFalse(shown(screen, R.id.loadProgressLinearLayout));
        assertFalse(shown(screen, R.id.ll_no_data));
        assertEquals(1, screen.items.size());
        // The Download file has the original's name and size but is left out, so grouping depends
        // on content alone.
        assertEquals(paths(original, copy), pathsOf(screen, 0));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.scanRecyclerView)).getChildCount());
        // The delete icon stays hidden until a row is checked.
        assertFalse(shown(screen, R.id.delete_TextView));
    }

    @Test
    public void deletingTheSelectedGroupRemovesItsFilesAndShowsTheEmptyView() throws Exception {
        File original = write("Pictures/Trip/sunset.jpg", picture(7));
        File copy = write("DCIM/Camera/IMG_0001.jpg", picture(7));
        // Fill 9 gives this file unique content, so it must survive deletion.
        File other = write("Pictures/Trip/beach.jpg", picture(9));
        ImagesDuplicateActivity screen = openDuplicates();

        tapRowBox(screen, 0);
        assertTrue(shown(screen, R.id.delete_TextView));
        deleteSelected(screen);

        // The code deletes every shown file of a selected group.
        assertFalse(original.exists());
        assertFalse(copy.exists());
        assertTrue(other.exists());
        assertEquals(Arrays.asList(other.getAbsolutePath()), mediaImages());
        // The media scanner was told about both deleted paths.
        assertEquals(paths(original, copy), new HashSet<>(ShadowMediaScannerConnection.getSavedPaths()));
        assertTrue(screen.items.isEmpty());
        // Selection is cleared along with the removed rows, so no stale position stays checked.
        assertTrue(screen.adapter.selectedPositions.isEmpty());
        assertTrue(shown(screen, R.id.ll_no_data));
        assertFalse(shown(screen, R.id.scanRecyclerView));
    }

    @Test
    public void backIconAndBackLeaveTheScreen() {
        ImagesDuplicateActivity byIcon = openDuplicates();
        byIcon.findViewById(R.id.backImageView).performClick();
        assertTrue(byIcon.isFinishing());

        // A new screen is opened because the first has already finished.
        ImagesDuplicateActivity byBack = openDuplicates();
        byBack.onBackPressed();
        assertTrue(byBack.isFinishing());
    }

    @Test
    public void onlyCheckedGroupsAreDeletedAndUncheckingAllHidesTheDeleteIcon() throws Exception {
        File red = write("Pictures/A/red.jpg", picture(1));
        File redCopy = write("Pictures/B/red.jpg", picture(1));
        File blue = write("Pictures/A/blue.jpg", picture(2));
        File blueCopy = write("Pictures/B/blue.jpg", picture(2));
        ImagesDuplicateActivity screen = openDuplicates();
        assertEquals(2, screen.items.size());
        // Which group is row 0 is not fixed, so the test records it instead of assuming red or
        // blue.
        Set<String> first = pathsOf(screen, 0);

        tapRowBox(screen, 0);
        tapRowBox(screen, 1);
        // The second tap on row 1 unchecks it, so only row 0 stays selected and the icon stays
        // visible.
        tapRowBox(screen, 1);
        assertTrue(shown(screen, R.id.delete_TextView));
        deleteSelected(screen);

        // kept is the group other than first.
        Set<String> kept = first.equals(paths(red, redCopy)) ? paths(blue, blueCopy) : paths(red, redCopy);
        for (String path : first) {
            assertFalse(new File(path).exists());
        }
        for (String path : kept) {
            assertTrue(new File(path).exists());
        }
        assertEquals(1, screen.items.size());
        // The surviving group moves up to row 0.
        assertEquals(kept, pathsOf(screen, 0));
        assertTrue(shown(screen, R.id.scanRecyclerView));
        assertFalse(shown(screen, R.id.ll_no_data));

        tapRowBox(screen, 0);
        assertTrue(shown(screen, R.id.delete_TextView));
        tapRowBox(screen, 0);
        // Unchecking the last checked row hides the delete icon again.
        assertFalse(shown(screen, R.id.delete_TextView));
    }

    @Test
    public void aGroupShowsItsFirstTwoFilesAndDeleteLeavesTheOthers() throws Exception {
        File[] copies = {write("Pictures/A/x.jpg", picture(3)), write("Pictures/B/y.jpg", picture(3)),
                write("DCIM/z.jpg", picture(3))};
        ImagesDuplicateActivity screen = openDuplicates();
        assertEquals(1, screen.items.size());
        Set<String> shownPaths = pathsOf(screen, 0);
        // Three identical files still give a group of only two paths.
        assertEquals(2, shownPaths.size());

        tapRowBox(screen, 0);
        deleteSelected(screen);

        int left = 0;
        for (File copy : copies) {
            // A copy must be gone exactly when its path was in the shown group.
            assertEquals(!shownPaths.contains(copy.getAbsolutePath()), copy.exists());
            left += copy.exists() ? 1 : 0;
        }
        assertEquals(1, left);
        // The row is gone after deletion even though one identical file remains on disk.
        assertTrue(shown(screen, R.id.ll_no_data));
    }

    @Test
    public void noPicturesOrOnlyDistinctOnesShowTheEmptyView() throws Exception {
        ImagesDuplicateActivity none = openDuplicates();
        assertTrue(shown(none, R.id.ll_no_data));
        assertFalse(shown(none, R.id.loadProgressLinearLayout));

        write("Pictures/A/one.jpg", picture(4));
        write("Pictures/A/two.jpg", picture(5));
        ImagesDuplicateActivity distinct = openDuplicates();
        // Both files are scanned, but distinct content yields no group.
        assertEquals("2 / 2", ((TextView) distinct.findViewById(R.id.progressTextView)).getText().toString());
        assertTrue(distinct.items.isEmpty());
        assertTrue(shown(distinct, R.id.ll_no_data));
        assertFalse(shown(distinct, R.id.scanRecyclerView));
        assertFalse(shown(distinct, R.id.loadProgressLinearLayout));
    }
}
