/*
 * Closes a dialog for AlbumImageActivity and then, on Android 11 or newer when AppPreferences
 * reports no storage permission, asks the activity to delete its sourcePaths through
 * requestDelete. Both type branches run identical steps.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.os.Build;

import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;

public final class DismissDialogRunnable implements Runnable {
    public final int type;
    public final Dialog dialog;
    public final AlbumImageActivity activity;

    public DismissDialogRunnable(AlbumImageActivity albumImageActivity, Dialog dialog, int i) {
        this.type = i;
        this.activity = albumImageActivity;
        this.dialog = dialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                AlbumImageActivity albumImageActivity = this.activity;
                Dialog dialog = this.dialog;
                // The isShowing check means a dialog that is already closed is left alone rather
                // than dismissed a second time.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // SDK 30 is Android 11. On older versions, or when the permission is held, the
                // runnable only closes the dialog.
                if (Build.VERSION.SDK_INT >= 30 && !AppPreferences.hasStoragePermission()) {
                    // The activity is passed both as the receiver and as the first argument, and
                    // the delete covers the paths it holds in sourcePaths.
                    albumImageActivity.requestDelete(albumImageActivity, albumImageActivity.sourcePaths);
                    return;
                }
                return;
            default:
                AlbumImageActivity albumImageActivity2 = this.activity;
                Dialog dialog2 = this.dialog;
                if (dialog2.isShowing()) {
                    dialog2.dismiss();
                }
                if (Build.VERSION.SDK_INT >= 30 && !AppPreferences.hasStoragePermission()) {
                    albumImageActivity2.requestDelete(albumImageActivity2, albumImageActivity2.sourcePaths);
                    return;
                }
                return;
        }
    }
}
