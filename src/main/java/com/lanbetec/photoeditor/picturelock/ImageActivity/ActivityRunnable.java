/*
 * Runs one of three jobs for an activity, chosen by mode: a repeating tick that fills the
 * slideshow progress bar, a repeating step that turns the slideshow to the next page, and the
 * splash screen's hand-off to the next screen. Modes 0 and 1 cast the activity to
 * PrivateImageShowActivity and keep going by reposting this same instance on that activity's
 * handlers. Any other mode casts it to SplashActivity, so the mode must match the activity passed
 * in.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Intent;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.lanbetec.editimage.GEPAppController;

import startup.AppInitializer;

public final class ActivityRunnable implements Runnable {
    public final int mode;
    public final BaseActivity activity;

    public ActivityRunnable(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Advances the slideshow progress bar one step, wrapping around at the slide delay
                PrivateImageShowActivity showActivity = (PrivateImageShowActivity) this.activity;
                int progress = showActivity.progress;
                // The reset happens only when progress equals slideShowDelay exactly; with a delay
                // of 3000 and a step of 100 the bar climbs 100, 200 ... 3000 and drops to 0 on the
                // next tick.
                if (progress == showActivity.slideShowDelay) {
                    showActivity.progress = 0;
                } else {
                    showActivity.progress = progress + showActivity.progressStep;
                }
                ((ProgressBar) showActivity.binding.progressBar).setProgress(showActivity.progress);
                showActivity.progressHandler.postDelayed(this, showActivity.progressStep);
                return;
            }
            case 1: {
                PrivateImageShowActivity showActivity = (PrivateImageShowActivity) this.activity;
                ((ProgressBar) showActivity.binding.progressBar).setProgress(showActivity.slideShowDelay);
                int position = ((ViewPager) showActivity.binding.viewPager).getCurrentItem();
                // With five images, the page moves from 3 to 4 and the step reposts; at 4, the
                // last index, the slideshow stops instead.
                if (position < showActivity.imageList.size() - 1) {
                    position++;
                    ((ViewPager) showActivity.binding.viewPager).setCurrentItem(position);
                    showActivity.slideShowHandler.postDelayed(this, showActivity.slideShowDelay);
                } else {
                    PrivateImageShowActivity.stopSlideShow(showActivity);
                }
                return;
            }
            default: {
                GEPAppController.isAdSuppressed = false;
                // A missing FirstTime key reads as true, so a fresh install goes to the welcome
                // screen.
                boolean isFirstTime = AppInitializer.preferences.getBoolean("FirstTime", true);
                SplashActivity splashActivity = (SplashActivity) this.activity;
                if (isFirstTime) {
                    Intent intent = new Intent(splashActivity, WelcomeActivity.class);
                    intent.putExtra("from", "intro");
                    splashActivity.startActivity(intent);
                } else {
                    splashActivity.startActivity(new Intent(splashActivity, HomeMediaActivity.class));
                }
                splashActivity.finish();
                return;
            }
        }
    }
}
