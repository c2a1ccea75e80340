/*
 * Drives the tools screen and the image editor end to end under Robolectric, starting each screen
 * from the intent the previous one started and asserting on extras, results, preview pixels and
 * written files. Every picture comes from the picture helper, whose two flat colour halves make
 * pixel (0, 0) a known colour for the colour-adjustment checks. Sub-editors are opened from the
 * editor's started intent, and their finished result is then delivered back to the same editor
 * through returnTo, so the editor's imagePath can be checked after each step. HostSetup supplies
 * the launch, media registration, permission grants and the wait for background work.
 */
package com.lanbetec.photoeditor.picturelock;

import static com.lanbetec.photoeditor.picturelock.HostSetup.nextStarted;
import static com.lanbetec.photoeditor.picturelock.HostSetup.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanbetec.photoeditor.picturelock.ImageActivity.EditImageActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.HomeMediaActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.OtherEditImageActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.RotateImageActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.ShowImageActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.ToolsActivity;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.CustomGalleryActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Tools screen tiles and the image editor: crop, rotate, colour adjustments, save and discard. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * Package prefix joined to simple names to build the class names expected in started intents.
     */
    private static final String IA = "com.lanbetec.photoeditor.picturelock.ImageActivity.";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Folder the save flow writes into; the discard test expects it never to be created.
     */
    private final File gallery = new File(Environment.getExternalStorageDirectory(), "Pictures/Gallery");

    /**
     * Only the component's class name is compared, so extras on the started intent are ignored
     * here.
     */
    private String nextScreen() {
        return nextStarted().getComponent().getClassName();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles the main looper so anything the click posts, such as a started activity or a
        // dialog, has happened before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Acts on ShadowDialog.getLatestDialog, so it must follow the tap that shows the dialog, and
     * it waits with HostSetup.waitForBackgroundWork instead of only idling the looper.
     */
    private static void tapInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        HostSetup.waitForBackgroundWork();
    }

    /** An 80x40 PNG: left half (200, 80, 40), right half (40, 100, 160). */
    private static File picture(File dir, String name) throws Exception {
        int[] pixels = new int[80 * 40];
        for (int i = 0; i < pixels.length; i++) {
            // i % 80 is the column, so for example i = 85 is column 5 and left-half colour, while
            // i = 120 is column 40 and right-half colour.
            pixels[i] = i % 80 < 40 ? 0xFFC85028 : 0xFF2864A0;
        }
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 with PNG keeps the pixels exact, which the later getPixel comparisons on
            // decoded files depend on.
            Bitmap.createBitmap(pixels, 80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A later start from the launcher, to home over one picture, Pictures/Holiday/beach.png. */
    private HomeMediaActivity home() throws Exception {
        File folder = new File(app.getCacheDir(), "Holiday");
        picture(folder, "beach.png");
        HostSetup.registerMedia(folder);
        HostSetup.grantPermissions();
        return HostSetup.laterStart();
    }

    /** From home: the picture, then the viewer's edit button. */
    private EditImageActivity editorFromViewer(HomeMediaActivity home) {
        ((RecyclerView) home.findViewById(R.id.photoRecyclerView)).getChildAt(1).performClick();
        tap(open(ShowImageActivity.class, nextStarted()), R.id.editLayout);
        Intent toEditor = nextStarted();
        // The viewer hands the editor a path under external storage, not the cache folder the file
        // was written to.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Pictures/Holiday/beach.png").getPath(),
                toEditor.getStringExtra("EditImage"));
        return open(EditImageActivity.class, toEditor);
    }

    /** Touches the seek bar where it shows value (range start..end). */
    private static void touch(Activity activity, int action, float start, float end, float value) {
        // The inset is the bar's left padding plus 9 dp in pixels, and the same inset is taken off
        // the right end, so the track spans width minus twice the inset.
        View bar = activity.findViewById(R.id.twoLineSeekbar);
        float inset = bar.getPaddingLeft() + 9f * bar.getResources().getDisplayMetrics().density;
        // The value maps linearly onto the track; for example 50 in -100..100 is fraction 0.75, so
        // x = inset + 0.75 * (width - 2 * inset).
        float x = inset + (value - start) / (end - start) * (bar.getWidth() - 2 * inset);
        // The touch lands at half the bar's height, with down time, event time and meta state all
        // 0.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.getHeight() / 2f, 0));
    }

    /**
     * A down and an up at the same spot, as a single tap at the value; the rotate test calls touch
     * itself to check the screen between the two.
     */
    private static void seek(Activity activity, float start, float end, float value) {
        touch(activity, MotionEvent.ACTION_DOWN, start, end, value);
        touch(activity, MotionEvent.ACTION_UP, start, end, value);
    }

    /** Hands the finished screen's result back to the editor. */
    private static void returnTo(EditImageActivity editor, Intent started, Activity sub) {
        // The sub-screen must already have finished itself, otherwise there is no result to hand
        // back.
        assertTrue(sub.isFinishing());
        // Delivers the sub-screen's result code and intent to the editor as the result of the
        // intent that started it, then waits so the editor's handling of the result completes.
        shadowOf(editor).receiveResult(started, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
        HostSetup.waitForBackgroundWork();
    }

    /** Crop through the uCrop screen, its result handed back. */
    private void crop(EditImageActivity editor) {
        tap(editor, R.id.cropLinearLayout);
        Intent started = nextStarted();
        // uCrop must receive the editor's current image as a file Uri.
        assertEquals(Uri.fromFile(new File(editor.imagePath)), started.getParcelableExtra("com.yalantis.ucrop.InputUri"));
        returnTo(editor, started, open(UCropActivity.class, started));
    }

    @Test
    public void toolsTilesOpenTheirScreens() throws Exception {
        tap(home(), R.id.btn_tools);
        ToolsActivity tools = open(ToolsActivity.class, nextStarted());

        // tiles and screens are parallel arrays; tile i must start screens[i].
        int[] tiles = {R.id.btn_allmedia, R.id.btn_albums, R.id.btn_videos, R.id.llrecover, R.id.ll_duplicat, R.id.ll_favourite};
        String[] screens = {IA + "HomeMediaActivity", IA + "HomeAlbumActivity", IA + "HomeAllVideosActivity",
                "com.lanbetec.photoeditor.picturelock.RecoverData.RecoverActivity", IA + "ImagesDuplicateActivity", IA + "FavoriteImagesActivity"};
        for (int i = 0; i < tiles.length; i++) {
            tap(tools, tiles[i]);
            assertEquals(screens[i], nextScreen());
        }
        tap(tools, R.id.ll_private);
        Intent toPrivate = nextStarted();
        assertEquals(IA + "PasswordImageActivity", toPrivate.getComponent().getClassName());
        // Imagereturn defaults to true in the lookup, so the check fails if the extra is missing
        // instead of reading as false.
        assertTrue(toPrivate.getBooleanExtra("isOpenPrivate", false) && !toPrivate.getBooleanExtra("Imagereturn", true));

        // The start's Remote Config fetch kept the defaults' values, the privacy link among them.
        SharedPreferences prefs = app.getSharedPreferences("SharedPref", 0);
        // Both counters read 3 after the later start that home() performs.
        assertEquals(3, prefs.getInt("cAppOpen", 0));
        assertEquals(3, prefs.getInt("Incount", 0));
        tap(tools, R.id.ll_privacy);
        Intent policy = nextStarted();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://example.com/privacy-policy", policy.getDataString());

        String store = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        tap(tools, R.id.ll_rate);
        Dialog rate = ShadowDialog.getLatestDialog();
        // The rate tile shows a bottom sheet, and its submit button is tapped through the latest
        // dialog.
        assertTrue(rate instanceof BottomSheetDialog && rate.isShowing());
        tapInDialog(R.id.iv_submit);
        assertEquals(store, nextStarted().getDataString());
        // Submitting opens the store page and also dismisses the sheet.
        assertFalse(rate.isShowing());

        tap(tools, R.id.ll_share);
        // The share tile starts a wrapper intent whose EXTRA_INTENT holds the actual ACTION_SEND
        // intent.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Check out this amazing app:" + store, send.getStringExtra(Intent.EXTRA_TEXT));
        // The stream is a content Uri whose authority is the package name plus ".provider".
        assertEquals(app.getPackageName() + ".provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // The shared image must exist in the external cache as share.jpg and decode as a bitmap.
        assertNotNull(BitmapFactory.decodeFile(new File(app.getExternalCacheDir(), "share.jpg").getPath()));

        tap(tools, R.id.ll_language);
        Intent language = nextStarted();
        assertEquals(IA + "GTongueActivity", language.getComponent().getClassName());
        assertEquals("Setting", language.getStringExtra("from"));
        // The language tile finishes the tools screen, so the back check below needs a new
        // instance.
        assertTrue(tools.isFinishing());

        ToolsActivity again = open(ToolsActivity.class, new Intent(app, ToolsActivity.class));
        tap(again, R.id.ic_back);
        assertEquals(IA + "HomeMediaActivity", nextScreen());
        assertTrue(again.isFinishing());
    }

    @Test
    public void collageAsksForMediaAccessOnceThenOpensThePicker() {
        ToolsActivity tools = open(ToolsActivity.class, new Intent(app, ToolsActivity.class));
        tap(tools, R.id.ll_collage);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        // Request code 100 is reused below when the grant is fed back to the screen.
        assertEquals(100, shadowOf(tools).getLastRequestedPermission().requestCode);
        HostSetup.grantPermissions();
        // Each 0 in the results array is PackageManager.PERMISSION_GRANTED.
        tools.onRequestPermissionsResult(100, ToolsActivity.MEDIA_PERMISSIONS, new int[]{0, 0});
        Intent picker = nextStarted();
        assertEquals(CustomGalleryActivity.class.getName(), picker.getComponent().getClassName());
        assertTrue(picker.getBooleanExtra("frameImage", false));
        // Once granted, a tap opens the picker without asking.
        tap(tools, R.id.ll_collage);
        assertTrue(nextStarted().getBooleanExtra("frameImage", false));
    }

    @Test
    public void editorShowsThePictureWithZoom() throws Exception {
        GestureImageView view = editorFromViewer(home()).findViewById(R.id.displayGestureImageView);
        assertNotNull(view.getDrawable());
        // Delta 0 makes the zoom limits exact: at most 6x, and a double tap zooms to 3x.
        assertEquals(6f, view.getController().getSettings().getMaxZoom(), 0f);
        assertEquals(3f, view.getController().getSettings().getDoubleTapZoom(), 0f);
    }

    @Test
    public void cropWritesTheOutputAndTheEditorShowsIt() throws Exception {
        EditImageActivity editor = editorFromViewer(home());
        crop(editor);
        // After the crop the editor works on the edited file, so imagePath and editedImagePath
        // become the same path.
        assertEquals(editor.editedImagePath, editor.imagePath);
        // uCrop is finished without changes, so the output keeps the 80 px width.
        assertEquals(80, BitmapFactory.decodeFile(editor.imagePath).getWidth());
    }

    @Test
    public void rotateTurnsThePreviewAndWritesTheRotatedImage() throws Exception {
        EditImageActivity editor = editorFromViewer(home());
        tap(editor, R.id.rotateLinearLayout);
        Intent started = nextStarted();
        assertEquals(editor.imagePath, started.getStringExtra("EditImage"));
        RotateImageActivity rotate = open(RotateImageActivity.class, started);
        View valueBox = rotate.findViewById(R.id.countRotationLinearLayout);
        // 90 on a 0..360 track; while the finger is down, the value box shows the angle and the
        // preview turns.
        touch(rotate, MotionEvent.ACTION_DOWN, 0, 360, 90);
        assertEquals(View.VISIBLE, valueBox.getVisibility());
        assertEquals("90", ((TextView) rotate.findViewById(R.id.countTextView)).getText().toString());
        assertEquals(90f, rotate.findViewById(R.id.displayImageView).getRotation(), 0f);
        touch(rotate, MotionEvent.ACTION_UP, 0, 360, 90);
        assertEquals(View.GONE, valueBox.getVisibility());

        tap(rotate, R.id.doneImageView);
        HostSetup.waitForBackgroundWork();
        returnTo(editor, started, rotate);
        Bitmap rotated = BitmapFactory.decodeFile(editor.imagePath);
        // A quarter turn swaps the sides, so the 80x40 picture is written as 40x80.
        assertEquals("40x80", rotated.getWidth() + "x" + rotated.getHeight());
        Drawable shown = ((GestureImageView) editor.findViewById(R.id.displayGestureImageView)).getDrawable();
        // The editor's preview shows the rotated file, taller than wide.
        assertTrue(shown.getIntrinsicHeight() > shown.getIntrinsicWidth());
    }

    @Test
    public void brightnessChangesThePreviewAndWritesTheAdjustedImage() throws Exception {
        EditImageActivity editor = editorFromViewer(home());
        tap(editor, R.id.brightnessLinearLayout);
        Intent started = nextStarted();
        assertEquals(editor.imagePath, started.getStringExtra("EditImage"));
        // Type 2 is the brightness variant of the adjustment screen; type 1 is saturation and type
        // 3 is contrast, as used below.
        assertEquals(2, started.getIntExtra("Type", 0));
        OtherEditImageActivity adjust = open(OtherEditImageActivity.class, started);
        seek(adjust, -100, 100, 50);
        assertEquals("50", ((TextView) adjust.findViewById(R.id.countTextView)).getText().toString());
        // (200, 80, 40) + 50 on each channel.
        assertEquals(0xFFFA825A, adjust.previewBitmap.getPixel(0, 0));
        tap(adjust, R.id.doneImageView);
        returnTo(editor, started, adjust);
        // The done button writes the same pixel into the file the editor now shows.
        assertEquals(0xFFFA825A, BitmapFactory.decodeFile(editor.imagePath).getPixel(0, 0));
    }

    @Test
    public void saturationAndContrastChangePixelsTheirWay() throws Exception {
        File file = picture(app.getCacheDir(), "colours.png");
        // The adjustment screen is opened directly with only the image path, without going through
        // the editor.
        Intent intent = new Intent(app, OtherEditImageActivity.class).putExtra("EditImage", file.getPath());
        OtherEditImageActivity saturation = open(OtherEditImageActivity.class, intent.putExtra("Type", 1));
        // 0 on the 0..100 track is the far left end.
        seek(saturation, 0, 100, 0);
        // (200, 80, 40) turns to its grey, 0.213 r + 0.715 g + 0.072 b = 103.
        assertEquals(0xFF676767, saturation.previewBitmap.getPixel(0, 0));

        // The same intent is reused; putExtra replaces the earlier Type value.
        OtherEditImageActivity contrast = open(OtherEditImageActivity.class, intent.putExtra("Type", 3));
        // 50 on -50..50 is the far right end.
        seek(contrast, -50, 50, 50);
        // (200, 80, 40) spread from mid grey by 1.5: (236, 56, 0).
        assertEquals(0xFFEC3800, contrast.previewBitmap.getPixel(0, 0));
    }

    @Test
    public void saveWritesTheEditedImageAndTheGalleryListsIt() throws Exception {
        HomeMediaActivity home = home();
        RecyclerView grid = home.findViewById(R.id.photoRecyclerView);
        // Counted before editing so the check at the end can see exactly one new entry.
        int listed = grid.getAdapter().getItemCount();
        EditImageActivity editor = editorFromViewer(home);
        crop(editor);
        tap(editor, R.id.doneImageView);
        // Save in the confirmation dialog finishes the editor with RESULT_OK and writes one file
        // into the gallery folder.
        tapInDialog(R.id.btnsave);

        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        File[] saved = gallery.listFiles();
        // Exactly one file, the cropped picture at its 80 px width.
        assertEquals(1, saved.length);
        assertEquals(80, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        // The home grid, still open, lists the saved file without a restart.
        assertEquals(listed + 1, grid.getAdapter().getItemCount());
    }

    @Test
    public void discardLeavingASubEditorAndAnUneditedSaveWriteNothing() throws Exception {
        EditImageActivity editor = editorFromViewer(home());
        String original = editor.imagePath;
        tap(editor, R.id.rotateLinearLayout);
        Intent started = nextStarted();
        RotateImageActivity rotate = open(RotateImageActivity.class, started);
        seek(rotate, 0, 360, 45);
        tap(rotate, R.id.backImageView);
        returnTo(editor, started, rotate);
        // Leaving the rotate screen by its back button keeps the editor's image despite the
        // 45-degree seek.
        assertEquals(original, editor.imagePath);

        tap(editor, R.id.backImageView);
        tapInDialog(R.id.btncontinue);
        // Continue in the leave dialog keeps the editor open.
        assertFalse(editor.isFinishing());
        tap(editor, R.id.backImageView);
        tapInDialog(R.id.btndiscard);
        assertTrue(editor.isFinishing());
        // Discard finishes the editor with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());

        EditImageActivity unedited = open(EditImageActivity.class, new Intent(app, EditImageActivity.class)
                .putExtra("EditImage", original));
        // An editor with no edits is saved directly, without any sub-editor step.
        tap(unedited, R.id.doneImageView);
        tapInDialog(R.id.btnsave);
        assertTrue(unedited.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unedited).getResultCode());
        // Saving an unedited picture returns RESULT_CANCELED and never creates the gallery folder.
        assertFalse(gallery.exists());
    }
}
