/*
 * Runs the two timed loops of a ShowImageActivity slideshow. Mode 0 steps the progress bar by
 * progressUpdateDelay on progressHandler, and any other mode moves the ViewPager to the next image
 * every slideShowDelay on slideShowHandler. Each run reposts itself, so a loop keeps going until
 * its callbacks are removed from the handler or, for the page loop, the last image is reached.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

public final class SlideshowTicker implements Runnable {
    public final int mode;
    public final ShowImageActivity activity;


    public SlideshowTicker(ShowImageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ShowImageActivity activity = this.activity;
                int current = activity.slideShowProgress;
                // Wraps only on exact equality. Example: delay 3000 and step 500 give 500, 1000 …
                // 3000, then 0.
                if (current == activity.slideShowDelay) {
                    activity.slideShowProgress = 0;
                } else {
                    activity.slideShowProgress = current + activity.progressUpdateDelay;
                }

                ((ProgressBar) ShowImageActivity.binding.progressBar).setProgress(activity.slideShowProgress);
                activity.progressHandler.postDelayed(this, activity.progressUpdateDelay);
                break;
            }
            default: {
                ProgressBar progressBar = (ProgressBar) ShowImageActivity.binding.progressBar;
                ShowImageActivity activity = this.activity;
                // The bar is drawn full before the page changes.
                progressBar.setProgress(activity.slideShowDelay);

                int currentItem = ((ViewPager) ShowImageActivity.binding.viewPager).getCurrentItem();

                // Advance to the next image, or stop after the last one
                if (currentItem < activity.imageList.size() - 1) {
                    // Example: with five images, current item 3 moves to 4 and reschedules, and at
                    // 4 the slideshow stops. An empty list gives a bound of -1, so it stops at
                    // once.
                    currentItem++;
                    ((ViewPager) ShowImageActivity.binding.viewPager).setCurrentItem(currentItem);
                    activity.slideShowHandler.postDelayed(this, activity.slideShowDelay);
                } else {
                    ShowImageActivity.stopSlideShow(activity);
                }
                break;
            }
        }
    }
}
