/*
 * Closes the held VaultImageActivity once the interstitial callback reports it has finished, so
 * the screen ends only after the ad step.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import app.admob.InterstitialCallback;

public final class FinishActivityCallback implements InterstitialCallback {
    public final VaultImageActivity activity;

    public FinishActivityCallback(VaultImageActivity vaultImageActivity) {
        this.activity = vaultImageActivity;
    }

    @Override // app.admob.InterstitialCallback
    public void onFinished() {
        this.activity.finish();
    }
}
