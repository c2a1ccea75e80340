/*
 * Handles the save dialog's buttons, picked by mode: mode 0 starts a SaveCollageTask and closes
 * the dialog, and any other mode shows an interstitial with an AlbumItemClickListener built from
 * this listener, then closes the dialog.
 */
package com.lanbetec.photoeditor.picturelock.photocollage.Activities;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import app.admob.AdsManager;
import app.callbacks.AlbumItemClickListener;

public final class SaveDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final PhotoCollageActivity activity;
    public final Dialog dialog;

    public SaveDialogClickListener(PhotoCollageActivity photoCollageActivity, Dialog dialog, int i) {
        this.mode = i;
        this.activity = photoCollageActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // THREAD_POOL_EXECUTOR lets the save run alongside other AsyncTasks instead of
                // queuing behind them on the default serial executor.
                new SaveCollageTask(this.activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                this.dialog.dismiss();
                return;
            default:
                AlbumItemClickListener albumItemClickListener = new AlbumItemClickListener(17, this);
                AdsManager.showInterstitial(this.activity, albumItemClickListener);
                // The dialog is dismissed right after the ad call returns, not after the ad
                // closes.
                this.dialog.dismiss();
                return;
        }
    }
}
