/*
 * Runs one of three gallery jobs for HomeAlbumActivity, chosen by mode: a full image load, a
 * reload, or the initial setup. Any mode other than 0 and 1 takes the setup path.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Activity;

import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryImageLoader;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;

public final class HomeAlbumTask implements Runnable {
    public final int mode;
    public final HomeAlbumActivity activity;

    public HomeAlbumTask(HomeAlbumActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        switch (this.mode) {
            case 0:
                GalleryImageLoader.loadImages(activity);
                // The follow-up is posted to the UI thread only after loadImages has returned, so
                // it sees the finished load.
                activity.runOnUiThread(new StartupTaskRunnable(3));
                return;
            case 1:
                // The flag is cleared before reloading, so isLoaded reflects this load and not
                // an earlier one.
                GalleryUtils.isLoaded = Boolean.FALSE;
                GalleryUtils.refresh(activity);
                return;
            default:
                GalleryUtils.init(activity);
                return;
        }
    }
}
