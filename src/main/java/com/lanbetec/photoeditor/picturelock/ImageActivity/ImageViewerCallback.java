package com.lanbetec.photoeditor.picturelock.ImageActivity;

import app.admob.InterstitialCallback;

import com.lanbetec.photoeditor.picturelock.Adapters.ImageActionListener;

/** Callbacks for the image viewer: one finishes the activity, the other
 *  exits select mode or toggles the toolbar and bottom bar. */
public final class ImageViewerCallback implements InterstitialCallback, ImageActionListener {

    /** Outer activity instance (used to call finish() or exit select mode). */
    public final PrivateImageShowActivity activity;

    public ImageViewerCallback(PrivateImageShowActivity activity) {
        this.activity = activity;
    }

    /**
     * Finishes the activity.
     */
    @Override
    public void onFinished() {
        this.activity.finish();
    }

    /**
     *   - If in selection mode → exits selection mode.
     *   - Otherwise toggles the toolbar visibility:
     *       visible → hide toolbar + bottom bar
     *       hidden  → show toolbar + bottom bar
     */
    @Override
    public void onAction() {
        final PrivateImageShowActivity slideshowActivity = this.activity;
        // A running slideshow takes priority: a tap only stops it, and stopping brings the bars
        // back.
        if (slideshowActivity.slideShowRunning) {
            PrivateImageShowActivity.stopSlideShow(slideshowActivity);
        } else {
            // 0 is View.VISIBLE and 8 is View.GONE. Only the toolbar's state is checked, and the
            // bottom bar is set to match it.
            if (((androidx.appcompat.widget.Toolbar)
                    slideshowActivity.binding.toolbar).getVisibility() == 0) {
                ((androidx.appcompat.widget.Toolbar)
                        slideshowActivity.binding.toolbar).setVisibility(8);
                slideshowActivity.binding.bottomBar.setVisibility(8);
            } else {
                ((androidx.appcompat.widget.Toolbar)
                        slideshowActivity.binding.toolbar).setVisibility(0);
                slideshowActivity.binding.bottomBar.setVisibility(0);
            }
        }
    }
}
