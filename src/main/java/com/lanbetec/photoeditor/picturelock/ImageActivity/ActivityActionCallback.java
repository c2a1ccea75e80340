/*
 * Runs a follow-up action when an interstitial callback reports it has finished, picking the
 * action by mode and by the kind of listener it holds.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Intent;
import android.view.View;

import app.admob.InterstitialCallback;

public final class ActivityActionCallback implements InterstitialCallback {
    public final int mode;
    public final View.OnClickListener listener;

    public ActivityActionCallback(View.OnClickListener onClickListener, int mode) {
        this.mode = mode;
        this.listener = onClickListener;
    }

    @Override // app.admob.InterstitialCallback
    public final void onFinished() {
        // Mode and listener must match: mode 0 casts to VaultClickListener and opens
        // SelectionImageActivity from its activity, any other mode casts to VideoPlayActivity and
        // finishes it, and a mismatch throws ClassCastException.
        switch (this.mode) {
            case 0:
                VaultClickListener vaultClickListener = (VaultClickListener) this.listener;
                vaultClickListener.activity.startActivity(new Intent(vaultClickListener.activity, SelectionImageActivity.class));
                return;
            default:
                ((VideoPlayActivity) this.listener).finish();
                return;
        }
    }
}
