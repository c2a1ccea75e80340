/*
 * Closes the duplicate images screen once the interstitial flow reports it has finished, so the
 * activity ends after the ad.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import app.admob.InterstitialCallback;

public final class ImagesDuplicateCloseListener implements InterstitialCallback {
    public final ImagesDuplicateActivity activity;

    public ImagesDuplicateCloseListener(ImagesDuplicateActivity activity) {
        this.activity = activity;
    }

    @Override // app.admob.InterstitialCallback
    public void onFinished() {
        this.activity.finish();
    }
}
