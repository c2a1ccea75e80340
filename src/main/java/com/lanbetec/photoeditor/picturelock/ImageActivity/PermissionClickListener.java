/*
 * Handles two buttons on a home album dialog. Action 0 opens the sort dialog and closes this one.
 * Any other action sets the collage open mode to 2 and checks the media permissions on API 33 and
 * up, or the storage permissions below that. It then either requests the missing permissions or
 * opens the custom gallery for a frame image. The dialog is dismissed in both outcomes.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.lanbetec.photoeditor.picturelock.photocollage.Activities.CustomGalleryActivity;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

public final class PermissionClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int action;
    public final HomeAlbumActivity activity;

    @Override
    public final void onClick(View view) {
        Dialog currentDialog = dialog;
        HomeAlbumActivity homeAlbumActivity = activity;
        switch (action) {
            case 0:
                homeAlbumActivity.showSortDialog();
                currentDialog.dismiss();
                return;
            default:
                com.lanbetec.photoeditor.picturelock.photocollage.CollageState.openMode = 2;
                ArrayList missingPermissions = new ArrayList();
                if (Build.VERSION.SDK_INT >= 33) {
                    String[] mediaPermissions = HomeAlbumActivity.MEDIA_PERMISSIONS;
                    // Only the first two entries of the chosen array are checked, so each array
                    // must hold at least two permissions or the loop throws
                    // ArrayIndexOutOfBoundsException.
                    for (int i = 0; i < 2; i++) {
                        String permission = mediaPermissions[i];
                        // A result other than 0, which is PackageManager.PERMISSION_GRANTED, marks
                        // the permission as missing.
                        if (ContextCompat.checkSelfPermission(homeAlbumActivity, permission) != 0) {
                            missingPermissions.add(permission);
                        }
                    }
                } else {
                    String[] storagePermissions = HomeAlbumActivity.STORAGE_PERMISSIONS;
                    for (int i = 0; i < 2; i++) {
                        String permission = storagePermissions[i];
                        if (ContextCompat.checkSelfPermission(homeAlbumActivity, permission) != 0) {
                            missingPermissions.add(permission);
                        }
                    }
                }
                if (!missingPermissions.isEmpty()) {
                    // Request code 100 identifies this request when the activity receives the
                    // permission result.
                    androidx.core.app.ActivityCompat.requestPermissions(homeAlbumActivity, (String[]) missingPermissions.toArray(new String[missingPermissions.size()]), 100);
                } else {
                    homeAlbumActivity.launchIntent = new Intent(homeAlbumActivity, CustomGalleryActivity.class);
                    homeAlbumActivity.launchIntent.putExtra("frameImage", true);
                    Intent intent = homeAlbumActivity.launchIntent;
                    if (intent != null) {
                        // Request code 0 tags the gallery's result when it returns to the
                        // activity.
                        homeAlbumActivity.startActivityForResult(intent, 0);
                    }
                }
                currentDialog.dismiss();
                return;
        }
    }

    public PermissionClickListener(HomeAlbumActivity homeAlbumActivity, Dialog dialog, int action) {
        this.action = action;
        this.activity = homeAlbumActivity;
        this.dialog = dialog;
    }
}
