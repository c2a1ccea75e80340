/*
 * Reacts to a finished result for PrivateImageShowActivity by posting UI work: mode 0 posts
 * UiUpdateTask(1) with the activity and the dialog, and any other mode posts
 * DeferredActionRunnable(0) with only the dialog. The result value is ignored, and runOnUiThread
 * runs the task at once when it is called on the UI thread.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;

import callbacks.ResultCallback;

public final class DialogResultCallback implements ResultCallback {
    public final int mode;

    public final PrivateImageShowActivity activity;
    public final Dialog dialog;

    public DialogResultCallback(PrivateImageShowActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(Object result) {
        Dialog dialog = this.dialog;
        PrivateImageShowActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.runOnUiThread(new UiUpdateTask(1, activity, dialog));
                break;
            default:
                activity.runOnUiThread(new DeferredActionRunnable(0, dialog));
                break;
        }
    }
}
