/*
 * Closes the favorite images screen when the interstitial flow reports it has finished, so the
 * screen closes only after the ad.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import app.admob.InterstitialCallback;

public final class FavoriteImageListener implements InterstitialCallback {
    public final FavoriteImagesActivity activity;

    public FavoriteImageListener(FavoriteImagesActivity favoriteImagesActivity) {
        this.activity = favoriteImagesActivity;
    }

    @Override
    public void onFinished() {
        this.activity.finish();
    }
}
