package com.lanbetec.photoeditor.picturelock.ImageActivity;

import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryImageLoader;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;

/**
 * Multi-purpose Runnable for HomeMediaActivity background tasks:
 *   action 0 → GalleryImageLoader.loadImages, then post a StartupTaskRunnable to the UI thread
 *   action 1 → clear GalleryUtils.isLoaded and call GalleryUtils.refresh
 *   default  → GalleryUtils.init
 */
public final class HomeMediaTask implements java.lang.Runnable {

    public final int action;

    public final HomeMediaActivity activity;

    /**
     * @param activity the activity to run the task on
     * @param action the action mode
     */
    public HomeMediaTask(HomeMediaActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
         // The action is fixed at construction. Any value other than 0 or 1 runs
         // GalleryUtils.init.
         android.app.Activity host = this.activity;
         switch (this.action) {
             case 0:
                 int i = com.lanbetec.photoeditor.picturelock.ImageActivity.HomeMediaActivity.CAMERA_PERMISSION_CODE;
                 host.getClass();
                 // loadImages runs on the calling thread, and the UI runnable is posted only after
                 // it returns. If it throws, nothing is posted.
                 GalleryImageLoader.loadImages(host);
                 host.runOnUiThread(new StartupTaskRunnable(4));
                 break;
             case 1:
                 int j = com.lanbetec.photoeditor.picturelock.ImageActivity.HomeMediaActivity.CAMERA_PERMISSION_CODE;
                 host.getClass();
                 // isLoaded is cleared before refresh is called on the same thread.
                 com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils.isLoaded = Boolean.FALSE;
                 GalleryUtils.refresh(host);
                 break;
             default:
                 int k = com.lanbetec.photoeditor.picturelock.ImageActivity.HomeMediaActivity.CAMERA_PERMISSION_CODE;
                 host.getClass();
                 GalleryUtils.init(host);
                 break;
         }
     }
}
