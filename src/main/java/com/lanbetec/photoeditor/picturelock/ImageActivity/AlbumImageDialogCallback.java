/*
 * Receives the outcome of a background operation that ran while a dialog was showing, and
 * dismisses that dialog on the UI thread through DismissDialogRunnable. Mode 0 treats the result
 * as a Throwable and any other mode treats it as a Boolean. The two branches differ only in the
 * mode passed to the runnable.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;

import callbacks.ResultCallback;

public final class AlbumImageDialogCallback implements ResultCallback {
    public final int mode;
    public final AlbumImageActivity activity;
    public final Dialog dialog;

    public AlbumImageDialogCallback(AlbumImageActivity albumImageActivity, Dialog dialog, int i) {
        this.mode = i;
        this.activity = albumImageActivity;
        this.dialog = dialog;
    }

    @Override // callbacks.ResultCallback
    public final void onResult(Object obj) {
        Dialog dialog = this.dialog;
        AlbumImageActivity albumImageActivity = this.activity;
        switch (this.mode) {
            case 0:
                Throwable error = (Throwable) obj;
                boolean z = AlbumImageActivity.$assertionsOff;
                albumImageActivity.getClass();
                // Posting through runOnUiThread ensures the dialog is dismissed on the main
                // thread, whichever thread delivered the result.
                albumImageActivity.runOnUiThread(new DismissDialogRunnable(albumImageActivity, dialog, 0));
                return;
            default:
                Boolean result = (Boolean) obj;
                boolean z2 = AlbumImageActivity.$assertionsOff;
                albumImageActivity.getClass();
                albumImageActivity.runOnUiThread(new DismissDialogRunnable(albumImageActivity, dialog, 1));
                return;
        }
    }
}
