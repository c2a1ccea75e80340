/*
 * Turns the confirm click of a create-album dialog into a new album folder and a background image
 * save, or a short toast when the name is blank or already taken. The constructor captures
 * everything onClick needs, and mode decides which activity type is cast and which mode
 * BitmapSaveRunnable receives. Both branches run the same steps in the same order: trim and check
 * the name, check that no file of that name exists, create the folder, build the image path,
 * dismiss the dialog, then start the save thread.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lanbetec.photoeditor.picturelock.R;

import java.io.File;

import app.ads.DialogBinding;
import utils.DialogUtils;

/**
 * Checks the typed album name, creates a folder with that name under albumPath, then hands the
 * bitmap and an image path inside it to BitmapSaveRunnable on a new thread.
 */
public final class AlbumCreateClickListener implements View.OnClickListener {
    // 0 creates the album from HomeAllVideosActivity, any other value from HomeMediaActivity
    public final int mode;
    /**
     * The cast in onClick depends on mode, so an activity of the wrong subtype for the given mode
     * fails with ClassCastException on the first click.
     */
    public final BaseActivity activity;
    /**
     * binding.editText holds the typed album name and is cast to EditText on each click.
     */
    public final DialogBinding binding;
    /**
     * The parent directory of the new album; the folder created is albumPath, a separator, then
     * the trimmed name.
     */
    public final String albumPath;
    /**
     * Dismissed only after the folder is created; on a blank or duplicate name it stays open so
     * the name can be corrected.
     */
    public final Dialog dialog;
    /**
     * Passed as is to BitmapSaveRunnable, which runs on its own thread after onClick returns.
     */
    public final Bitmap bitmap;

    public AlbumCreateClickListener(final BaseActivity activity, final DialogBinding binding, final String albumPath, final Dialog dialog, final Bitmap bitmap, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.binding = binding;
        this.albumPath = albumPath;
        this.dialog = dialog;
        this.bitmap = bitmap;
    }

    @Override
    public final void onClick(final View view) {
        final Dialog dialog = this.dialog;
        final String albumPath = this.albumPath;
        final DialogBinding binding = this.binding;
        final BaseActivity activity = this.activity;
        switch (mode) {
            default: {
                final int cameraPermissionCode = HomeMediaActivity.CAMERA_PERMISSION_CODE;
                final HomeMediaActivity homeMediaActivity = (HomeMediaActivity)activity;
                homeMediaActivity.getClass();
                // Trimming makes a name of only spaces count as empty and strips outer spaces from
                // both folder and file names, so " Trips " becomes the folder Trips.
                final String albumName = ((EditText)binding.editText).getText().toString().trim();
                if (!albumName.isEmpty()) {
                    final File file = new File(DialogUtils.concat(albumPath, File.separator, albumName));
                    // Any existing file or folder with that name is treated as an existing album,
                    // so nothing is overwritten.
                    if (!file.exists()) {
                        // mkdirs also creates any missing parent directories of albumPath.
                        file.mkdirs();
                        // The image takes the album's own name, so the name Trips gives
                        // albumPath/Trips/Trips.png.
                        final String imagePath = file.getPath() + File.separator + albumName + ".png";
                        dialog.dismiss();
                        // BitmapSaveRunnable mode 2 belongs to HomeMediaActivity and mode 0 to
                        // HomeAllVideosActivity; the two must stay paired with the matching cast.
                        new Thread(new BitmapSaveRunnable(homeMediaActivity, imagePath, this.bitmap, albumName, file, 2)).start();
                    }
                    else {
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText((Context)homeMediaActivity, (CharSequence)homeMediaActivity.getString(R.string.text_already_album_exit_string), 0).show();
                    }
                }
                else {
                    Toast.makeText((Context)homeMediaActivity, (CharSequence)homeMediaActivity.getString(R.string.text_create_validation_string), 0).show();
                }
                return;
            }
            // Same steps as the default branch; only the activity cast and the BitmapSaveRunnable
            // mode differ.
            case 0: {
                final boolean assertionsOff = HomeAllVideosActivity.$assertionsOff;
                final HomeAllVideosActivity homeAllVideosActivity = (HomeAllVideosActivity)activity;
                homeAllVideosActivity.getClass();
                final String albumName2 = ((EditText)binding.editText).getText().toString().trim();
                if (!albumName2.isEmpty()) {
                    final File file2 = new File(DialogUtils.concat(albumPath, File.separator, albumName2));
                    if (!file2.exists()) {
                        file2.mkdirs();
                        final String imagePath2 = file2.getPath() + File.separator + albumName2 + ".png";
                        dialog.dismiss();
                        // The save runs off the UI thread, so the click returns at once and the
                        // dialog is already gone.
                        new Thread(new BitmapSaveRunnable(homeAllVideosActivity, imagePath2, this.bitmap, albumName2, file2, 0)).start();
                    }
                    else {
                        Toast.makeText((Context)homeAllVideosActivity, (CharSequence)homeAllVideosActivity.getString(R.string.text_already_album_exit_string), 0).show();
                    }
                }
                else {
                    Toast.makeText((Context)homeAllVideosActivity, (CharSequence)homeAllVideosActivity.getString(R.string.text_create_validation_string), 0).show();
                }
                return;
            }
        }
    }
}
