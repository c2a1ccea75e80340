/*
 * Closes a dialog for ImageGridFragment. Then, on Android 11 (API 30) and above, if AppPreferences
 * reports no storage permission, it asks the fragment to delete the media listed in its
 * movedPaths. Both mode values run exactly the same steps.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.app.Dialog;
import android.os.Build;

import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;

import java.util.ArrayList;

public final class DialogDismissRunnable implements Runnable {
    /**
     * Only 0 has its own case; any other value reaches the default branch, which does the same
     * work.
     */
    public final int mode;
    public final ImageGridFragment fragment;
    public final Dialog dialog;

    public DialogDismissRunnable(ImageGridFragment fragment, Dialog dialog, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ImageGridFragment fragment = this.fragment;
                fragment.getClass();
                Dialog dialog = this.dialog;
                // The isShowing guard keeps dismiss from being called on a dialog that is already
                // closed.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // SDK_INT 30 is Android 11; below it the runnable only dismisses the dialog.
                if (Build.VERSION.SDK_INT >= 30) {
                    fragment.preferences.getClass();
                    // hasStoragePermission is static. The getClass call on preferences just above
                    // only makes a null preferences field throw NullPointerException before this
                    // check is reached.
                    if (!AppPreferences.hasStoragePermission()) {
                        ArrayList sourcePath = fragment.movedPaths;
                        // The fragment's own movedPaths list is passed as is, together with the
                        // current activity.
                        fragment.deleteMediaFiles(fragment.getActivity(), sourcePath);
                        return;
                    }
                    return;
                }
                return;
            default:
                ImageGridFragment fragment2 = this.fragment;
                fragment2.getClass();
                Dialog dialog2 = this.dialog;
                if (dialog2.isShowing()) {
                    dialog2.dismiss();
                }
                if (Build.VERSION.SDK_INT >= 30) {
                    fragment2.preferences.getClass();
                    if (!AppPreferences.hasStoragePermission()) {
                        ArrayList sourcePath2 = fragment2.movedPaths;
                        fragment2.deleteMediaFiles(fragment2.getActivity(), sourcePath2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
