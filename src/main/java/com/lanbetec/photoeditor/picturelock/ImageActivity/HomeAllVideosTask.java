/*
 * Runs one of three gallery loading jobs for the home videos screen, picked by mode. Mode 0 loads
 * images and then posts a StartupTaskRunnable to the UI thread. Mode 1 clears
 * GalleryUtils.isLoaded before refreshing, and any other mode initialises GalleryUtils. Only the
 * mode 0 path hands work back through runOnUiThread.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Activity;

import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryImageLoader;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;

public final class HomeAllVideosTask implements Runnable {
    public final int mode;
    public final HomeAllVideosActivity activity;

    public HomeAllVideosTask(HomeAllVideosActivity homeAllVideosActivity, int i) {
        this.mode = i;
        this.activity = homeAllVideosActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity activity = this.activity;
        switch (this.mode) {
            case 0:
                boolean z = HomeAllVideosActivity.$assertionsOff;
                activity.getClass();
                GalleryImageLoader.loadImages(activity);
                activity.runOnUiThread(new StartupTaskRunnable(0));
                return;
            case 1:
                boolean z2 = HomeAllVideosActivity.$assertionsOff;
                activity.getClass();
                // Resetting the shared static flag first marks the gallery as not loaded while
                // refresh runs.
                GalleryUtils.isLoaded = Boolean.FALSE;
                GalleryUtils.refresh(activity);
                return;
            default:
                boolean z3 = HomeAllVideosActivity.$assertionsOff;
                activity.getClass();
                GalleryUtils.init(activity);
                return;
        }
    }
}
