/*
 * Runs one of three gallery loading steps chosen by action. Action 0 calls
 * GalleryImageLoader.loadImages and then posts StartupTaskRunnable(1) to the UI thread. Action 1
 * sets GalleryUtils.isLoaded to FALSE before calling refresh, and any other value calls
 * GalleryUtils.init.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Activity;

import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryImageLoader;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;

public final class SelectionTask implements Runnable {
    public final int action;
    public final SelectionImageActivity activity;

    public SelectionTask(SelectionImageActivity selectionImageActivity, int action) {
        this.action = action;
        this.activity = selectionImageActivity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        switch (this.action) {
            case 0:
                GalleryImageLoader.loadImages(activity);
                activity.runOnUiThread(new StartupTaskRunnable(1));
                return;
            case 1:
                GalleryUtils.isLoaded = Boolean.FALSE;
                GalleryUtils.refresh(activity);
                return;
            default:
                GalleryUtils.init(activity);
                return;
        }
    }
}
