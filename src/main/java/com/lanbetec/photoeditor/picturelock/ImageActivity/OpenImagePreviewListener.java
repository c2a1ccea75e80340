package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Intent;

import app.admob.InterstitialCallback;
import model.FavoriteImageItem;

/**
 * Opens ImagePreviewActivity for one image when onFinished is called. The extras "image_title" and
 * "image_uri" are the keys the preview must read.
 */
public final class OpenImagePreviewListener implements InterstitialCallback {
    public final FinishCallback host;
    public final FavoriteImageItem image;


    public OpenImagePreviewListener(FinishCallback host, FavoriteImageItem image) {
        this.host = host;
        this.image = image;
    }

    @Override
    public final void onFinished() {
        FinishCallback host = this.host;

        Intent intent = new Intent(host.activity, ImagePreviewActivity.class);

        FavoriteImageItem image = this.image;

        intent.putExtra("image_title", image.title);
        intent.putExtra("image_uri", image.uri);
        host.activity.startActivity(intent);
    }
}
