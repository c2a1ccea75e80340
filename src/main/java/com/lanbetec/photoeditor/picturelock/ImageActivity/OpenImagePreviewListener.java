/*
 * Opens ImagePreviewActivity for one favorite image once an interstitial step reports that it has
 * finished. The host's activity starts the intent, passing the image's fileName as image_title and
 * its filePath as image_uri.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Intent;

import app.admob.InterstitialCallback;
import model.FavoriteImageItem;

public final class OpenImagePreviewListener implements InterstitialCallback {
    public final FavoriteImageListener host;
    public final FavoriteImageItem image;


    public OpenImagePreviewListener(FavoriteImageListener host, FavoriteImageItem image) {
        this.host = host;
        this.image = image;
    }

    @Override
    public final void onFinished() {
        FavoriteImageListener host = this.host;

        Intent intent = new Intent(host.activity, ImagePreviewActivity.class);

        FavoriteImageItem image = this.image;

        intent.putExtra("image_title", image.fileName);
        intent.putExtra("image_uri", image.filePath);
        host.activity.startActivity(intent);
    }
}
