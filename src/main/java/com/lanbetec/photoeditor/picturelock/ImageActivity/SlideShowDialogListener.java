/*
 * Handles the two confirm buttons of dialogs shown by ShowImageActivity, chosen by kind. Kind 0
 * makes sure the GalleryUtils.GALLERY_RECY_STRING folder exists, reloads favorites and asks the
 * activity to delete the current image. Any other kind saves the chosen slide-show duration and
 * makes it the active delay. Both kinds close the dialog at the end.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;

import java.io.File;

import model.MediaItem;

public final class SlideShowDialogListener implements View.OnClickListener {
    public final int kind;
    public final ShowImageActivity activity;
    public final Dialog dialog;

    public SlideShowDialogListener(ShowImageActivity showImageActivity, Dialog dialog, int i) {
        this.kind = i;
        this.activity = showImageActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        ShowImageActivity showImageActivity = this.activity;
        switch (this.kind) {
            case 0:
                showImageActivity.getClass();
                // Failures in this block are swallowed so that the delete request below still
                // runs.
                try {
                    // The view pager's current page picks the entry; an index outside imageList
                    // throws and lands in the catch.
                    MediaItem mediaItem = (MediaItem) showImageActivity.imageList.get(((ViewPager) ShowImageActivity.binding.viewPager).getCurrentItem());
                    Log.e("===", "deletepath" + mediaItem.path);
                    Log.e("===", "Folder_name" + mediaItem.bucket);
                    File file = new File(GalleryUtils.GALLERY_RECY_STRING);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    showImageActivity.loadFavoriteItems();
                } catch (Exception ignored) {
                }
                // A failing delete is also ignored, and the dialog is dismissed in every case.
                try {
                    showImageActivity.requestDelete();
                } catch (Exception ignored) {
                }
                dialog.dismiss();
                return;
            default:
                AppPreferences appPreferences = showImageActivity.preferences;
                int duration = showImageActivity.slideDuration;
                appPreferences.getClass();
                // The duration is stored under "Gallery_slideShow_Time_photos" and also copied
                // into slideShowDelay for the current activity.
                SharedPreferences.Editor edit = AppPreferences.preferences.edit();
                edit.putInt("Gallery_slideShow_Time_photos", duration);
                edit.apply();
                showImageActivity.slideShowDelay = showImageActivity.slideDuration;
                dialog.dismiss();
                return;
        }
    }
}
