/*
 * Tests the collage feature end to end in Robolectric on pictures made in code: seven one-colour
 * PNGs are registered as a device album. Each test reaches the picker from the home, album or
 * tools screen, picks pictures, continues to the editor and saves or discards. The small helpers
 * tap a view and then run the main looper, so each step sees the result of the one before. Saved
 * PNGs are checked pixel by pixel against the colour of each picture. The output folder is emptied
 * before every test, so a save can be expected to leave exactly one file.
 */
package com.lanbetec.photoeditor.picturelock;

import static com.lanbetec.photoeditor.picturelock.HostSetup.nextStarted;
import static com.lanbetec.photoeditor.picturelock.HostSetup.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.photoeditor.picturelock.ImageActivity.HomeAlbumActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.HomeMediaActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.ToolsActivity;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.CustomGalleryActivity;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.PhotoCollageActivity;
import com.lanbetec.photoeditor.picturelock.photocollage.CollageState;
import com.lanbetec.photoeditor.picturelock.photocollage.CollageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import collage.CollageImageItem;

/** Collage: pick six pictures, lay them into the template, adjust it, save it as a PNG. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CollageTest {
    /**
     * One colour per picture. Picture p3 is filled with COLORS[3], and assertPicturesInFrames
     * reads the digit back from the file name to find the expected colour.
     */
    private static final int[] COLORS = {0xFFE53935, 0xFF43A047, 0xFF1E88E5, 0xFFFDD835, 0xFF8E24AA, 0xFF00ACC1, 0xFF6D4C41};
    /**
     * The two media permissions that are denied and then granted in grantAfterAsking; the result
     * arrays there follow this order.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES};
    private final Application app = RuntimeEnvironment.getApplication();
    /** Fixed at class load: in one run every test saves into the first test's storage. */
    private final File output = new File(CollageUtils.OUTPUT_COLLAGE_FOLDER);

    /**
     * Runs before each test so the file counts in save and at the end of the discard test only see
     * that test's output.
     */
    @Before
    public void emptyOutputFolder() {
        for (File file : output.exists() ? output.listFiles() : new File[0]) {
            file.delete();
        }
    }

    /** Seven pictures of one colour each (p0..p6), made in code, in the folder "Trip". */
    private File pictures() throws IOException {
        // The folder name is the album name the picker shows; its seven pictures give the album's
        // "7 photos" text.
        File folder = new File(app.getCacheDir(), "Trip");
        folder.mkdirs();
        for (int i = 0; i < COLORS.length; i++) {
            BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            // One int per pixel of a 160 by 120 image, written row by row with a scan width of
            // 160. The width of 160 is checked again on the decoded bitmaps in the editor.
            int[] row = new int[160 * 120];
            Arrays.fill(row, COLORS[i]);
            image.setRGB(0, 0, 160, 120, row, 0, 160);
            ImageIO.write(image, "png", new File(folder, "p" + i + ".png"));
        }
        return folder;
    }

    /** A later start of the app with the pictures on the device: splash, then the home screen. */
    private HomeMediaActivity home() throws IOException {
        HostSetup.registerMedia(pictures());
        HostSetup.grantPermissions();
        return HostSetup.laterStart();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs whatever the click posted, such as a dialog or an activity
        // start, before the next step looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of the dialog on top (a popup or a confirmation). */
    private static void tapInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(Activity activity, int listId, int position) {
        // The list is laid out on the looper, so idling first lets its rows exist; getChildAt
        // counts the rows attached on screen.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(listId)).getChildAt(position);
    }

    private CustomGalleryActivity pickerFromTools(HomeMediaActivity home) {
        tap(home, R.id.btn_tools);
        // Each screen is opened from the intent the previous one started, so the calls must come
        // in this order.
        tap(open(ToolsActivity.class, nextStarted()), R.id.ll_collage);
        return open(CustomGalleryActivity.class, nextStarted());
    }

    /** Opens the album "Trip" and taps its first count pictures. */
    private static void pick(CustomGalleryActivity picker, int count) {
        // Row 0 is the only album, Trip. Opening it shows its pictures, whose first count rows are
        // then tapped.
        row(picker, R.id.recyclerView, 0).performClick();
        for (int i = 0; i < count; i++) {
            row(picker, R.id.recyclerImage, i).performClick();
        }
    }

    private File save(PhotoCollageActivity editor) {
        tap(editor, R.id.collage_btn_save);
        // The save button only opens a dialog; its own save button starts the writing.
        tapInDialog(R.id.btnsave);
        // The collage is written on a worker; the editor closes once it is saved.
        for (int i = 0; i < 40 && !editor.isFinishing(); i++) {
            HostSetup.waitForBackgroundWork();
        }
        File[] saved = output.listFiles();
        assertEquals(1, saved.length);
        // The folder path is fixed by CollageUtils.OUTPUT_COLLAGE_FOLDER, which the test only
        // checks ends in Download/CollageMaker.
        assertTrue(output.getPath().endsWith("/Download/CollageMaker"));
        return saved[0];
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The PNG has the collage's size, each frame (centre) its picture's colour, the gap the background. */
    private static void assertPicturesInFrames(BufferedImage png, PhotoCollageActivity editor, int background) {
        assertEquals(editor.mBinding.viewWidth, png.getWidth());
        assertEquals(editor.mBinding.viewHeight, png.getHeight());
        List<?> slots = editor.itemInfo.imageItems;
        assertEquals(6, slots.size());
        for (Object slot : slots) {
            CollageImageItem item = (CollageImageItem) slot;
            // A slot's bound holds fractions of the collage, so its centre is scaled by the PNG
            // size. For example, a centre x of 0.25 on a 720 pixel wide PNG is sampled at x = 180.
            int x = (int) (item.bound.centerX() * png.getWidth());
            int y = (int) (item.bound.centerY() * png.getHeight());
            // The second character of a name like p4.png is the digit 4, which selects COLORS[4];
            // the path is the failure message.
            assertEquals(item.path, COLORS[new File(item.path).getName().charAt(1) - '0'], png.getRGB(x, y));
        }
        // A pixel at half the space value from the left edge, at mid height, lies in the margin
        // outside every frame, so it must have the background colour.
        assertEquals(background, png.getRGB((int) (editor.mBinding.space / 2), png.getHeight() / 2));
    }

    /** Opens the collage from the screen's menu (home, albums) or its tile (tools). */
    private static void collageEntry(Activity screen) {
        // The tools screen has a collage tile; the home and album screens open the collage from a
        // popup menu.
        if (screen instanceof ToolsActivity) {
            tap(screen, R.id.ll_collage);
            return;
        }
        tap(screen, R.id.iv_3dots);
        tapInDialog(R.id.tv_college);
    }

    private void assertPickerOpened(int openMode) {
        assertTrue(open(CustomGalleryActivity.class, nextStarted()).getIntent().getBooleanExtra("frameImage", false));
        // openMode records which screen opened the picker: 1 for home, 2 for albums and 3 for
        // tools, as the tests below check.
        assertEquals(openMode, CollageState.openMode);
    }

    /** Without media access the entry asks for it; a refusal opens nothing, a grant the picker. */
    private void grantAfterAsking(Activity screen) {
        shadowOf(app).denyPermissions(MEDIA);
        collageEntry(screen);
        // Request code 100 is the one the screen later receives in onRequestPermissionsResult.
        assertEquals(100, shadowOf(screen).getLastRequestedPermission().requestCode);
        nextStarted(); // the system's permission dialog
        // -1 is PERMISSION_DENIED for both permissions. After a refusal no new activity may be
        // started.
        screen.onRequestPermissionsResult(100, MEDIA, new int[]{-1, -1});
        assertNull(nextStarted());
        HostSetup.grantPermissions();
        // 0 is PERMISSION_GRANTED. The picker must open from the result alone, without the entry
        // being tapped again.
        screen.onRequestPermissionsResult(100, MEDIA, new int[]{0, 0});
        open(CustomGalleryActivity.class, nextStarted());
    }

    @Test
    public void pickerOpensFromHomeMenuAlbumsMenuAndToolsTile() throws Exception {
        HomeMediaActivity home = home();
        collageEntry(home);
        assertPickerOpened(1);
        tap(home, R.id.btn_albums);
        HomeAlbumActivity albums = open(HomeAlbumActivity.class, nextStarted());
        collageEntry(albums);
        assertPickerOpened(2);
        // The album screen starts the picker for a result with request code 0.
        assertEquals(0, shadowOf(albums).getNextStartedActivityForResult().requestCode);
        tap(albums, R.id.btn_tools);
        collageEntry(open(ToolsActivity.class, nextStarted()));
        assertPickerOpened(3);
    }

    @Test
    public void pickerOpensOnceMediaAccessIsGrantedWithoutASecondTap() throws Exception {
        HomeMediaActivity home = home();
        grantAfterAsking(home);
        tap(home, R.id.btn_albums);
        HomeAlbumActivity albums = open(HomeAlbumActivity.class, nextStarted());
        grantAfterAsking(albums);
        tap(albums, R.id.btn_tools);
        grantAfterAsking(open(ToolsActivity.class, nextStarted()));
    }

    @Test
    public void picturesArePickedFromAnAlbumUpToSixAndRemovedAgain() throws Exception {
        CustomGalleryActivity picker = pickerFromTools(home());
        View album = row(picker, R.id.recyclerView, 0);
        assertEquals("Trip", text(album, R.id.name_album));
        assertEquals("7 photos", text(album, R.id.path_album));
        // Seven taps are made but the picker keeps only six, as the strip size and the selected
        // list show.
        pick(picker, 7);
        // Choosing an album hides the album list in favour of that album's pictures.
        assertEquals(View.GONE, picker.findViewById(R.id.recyclerView).getVisibility());
        ViewGroup strip = picker.findViewById(R.id.layoutListItemSelect);
        assertEquals(6, strip.getChildCount());
        assertEquals(6, picker.selectedImages.size());
        View screen = picker.getWindow().getDecorView();
        assertEquals("6 images", text(screen, R.id.txtTotalImage));
        assertEquals("Select 6 to 6 photos", text(screen, R.id.tooltv));

        // The remove mark of a thumbnail takes its picture out again.
        Object first = picker.selectedImages.get(0);
        ((ViewGroup) strip.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(5, strip.getChildCount());
        assertFalse(picker.selectedImages.contains(first));
        assertEquals("5 images", text(screen, R.id.txtTotalImage));

        // Back: from the pictures to the albums, then to the screen the picker came from.
        tap(picker, R.id.Btnback);
        // The first Back only returns from the pictures to the albums; the second leaves the
        // picker.
        assertEquals(View.GONE, picker.findViewById(R.id.recyclerImage).getVisibility());
        tap(picker, R.id.Btnback);
        // Leaving starts the tools screen the picker came from and finishes the picker.
        assertEquals(ToolsActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void continueNeedsExactlySixPicturesAndOpensTheEditorWithThem() throws Exception {
        CustomGalleryActivity picker = pickerFromTools(home());
        // With five pictures, Done shows a toast and starts nothing; the sixth picture, row index
        // 5, is then added to the same selection.
        pick(picker, 5);
        tap(picker, R.id.btnDone);
        assertEquals("Please select more images", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        row(picker, R.id.recyclerImage, 5).performClick();
        tap(picker, R.id.btnDone);
        Intent toEditor = nextStarted();
        assertEquals(6, toEditor.getIntExtra("imageInTemplateCount", 0));
        // The editor receives the paths in the order they were picked, and the cells below keep
        // that order.
        assertEquals(picker.selectedImages, toEditor.getStringArrayListExtra("imagePaths"));
        PhotoCollageActivity editor = open(PhotoCollageActivity.class, toEditor);
        // Two templates are offered for six pictures.
        assertEquals(2, ((RecyclerView) editor.findViewById(R.id.collage_template_list)).getAdapter().getItemCount());
        assertEquals(6, editor.mBinding.cells.size());
        for (int i = 0; i < 6; i++) {
            assertEquals(picker.selectedImages.get(i), editor.mBinding.cells.get(i).item.path);
            assertEquals(160, editor.mBinding.cells.get(i).bitmap.getWidth());
        }
    }

    @Test
    public void sixPicturesFromHomeAreSavedAsOneCollagePngAndDiscardSavesNothing() throws Exception {
        collageEntry(home());
        CustomGalleryActivity picker = open(CustomGalleryActivity.class, nextStarted());
        pick(picker, 6);
        tap(picker, R.id.btnDone);
        PhotoCollageActivity editor = open(PhotoCollageActivity.class, nextStarted());

        File png = save(editor);
        // The name is made only of digits in the form dddd-dd-dd dd-dd-dd.png.
        assertTrue(png.getName(), png.getName().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d-\\d\\d-\\d\\d\\.png"));
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(png.getPath()));
        // The background is white until one is chosen.
        assertPicturesInFrames(ImageIO.read(png), editor, 0xFFFFFFFF);
        assertTrue(editor.isFinishing());

        // Back in the picker, continue again: the save dialog's discard only closes it, Back asks
        // first (continue stays) and its discard leaves without saving.
        png.delete();
        tap(picker, R.id.btnDone);
        PhotoCollageActivity again = open(PhotoCollageActivity.class, nextStarted());
        tap(again, R.id.collage_btn_save);
        // The save dialog's discard only closes the dialog; the editor stays open.
        tapInDialog(R.id.btndiscard);
        tap(again, R.id.collage_btn_back);
        // Back asks first; continue keeps the editor open, and the discard of the same question
        // finishes it.
        tapInDialog(R.id.btncontinue);
        assertFalse(again.isFinishing());
        tap(again, R.id.collage_btn_back);
        tapInDialog(R.id.btndiscard);
        assertTrue(again.isFinishing());
        assertEquals(0, output.list().length);
    }

    @Test
    public void templateTabsSpaceCornerRatioAndBackgroundShapeTheSavedCollage() throws Exception {
        CustomGalleryActivity picker = pickerFromTools(home());
        pick(picker, 6);
        tap(picker, R.id.btnDone);
        PhotoCollageActivity editor = open(PhotoCollageActivity.class, nextStarted());
        ArrayList<?> photos = new ArrayList<>(editor.savedPaths);
        // Choosing the second template makes it the current item info and clears the first's
        // selection, while the loaded photo paths stay the same.
        row(editor, R.id.collage_template_list, 1).findViewById(R.id.imageView).performClick();
        assertSame(editor.templateItems.get(1), editor.itemInfo);
        assertFalse(editor.templateItems.get(0).selected);
        assertEquals(photos, editor.savedPaths);

        tap(editor, R.id.collage_tab2);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.collage_second_panel).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.collage_first_panel).getVisibility());
        ((SeekBar) editor.findViewById(R.id.collage_space_seekbar)).setProgress(300);
        ((SeekBar) editor.findViewById(R.id.collage_corner_seekbar)).setProgress(200);
        // A space of 300 and a corner of 200 must give the values of sMaxColorOffset and
        // sMaxMarginOffset, within 0.01.
        assertEquals(PhotoCollageActivity.sMaxColorOffset, editor.mBinding.space, 0.01);
        assertEquals(PhotoCollageActivity.sMaxMarginOffset, editor.mBinding.corner, 0.01);
        assertEquals("300", text(editor.getWindow().getDecorView(), R.id.collage_space_text));

        tap(editor, R.id.collage_btn_ratio);
        // Ratio item 2 is kept in the activity's preferences and gives a height to width ratio of
        // about 1.618, within 0.02.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, editor.getPreferences(0).getInt("ratio", 0));
        assertEquals(1.618, editor.mBinding.viewHeight / (double) editor.mBinding.viewWidth, 0.02);

        tap(editor, R.id.collage_tab3);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.collage_third_panel).getVisibility());
        tap(editor, R.id.collage_btn_background);
        ArrayList<View> red = new ArrayList<>();
        // The colour swatches are found by their content description; the red one is #F44336, and
        // choosing it closes the dialog.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(red, "#F44336", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        red.get(0).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The final save must show every picture in its frame with the chosen template, space,
        // corner and ratio, and have red in the margin.
        assertPicturesInFrames(ImageIO.read(save(editor)), editor, 0xFFF44336);
    }
}
