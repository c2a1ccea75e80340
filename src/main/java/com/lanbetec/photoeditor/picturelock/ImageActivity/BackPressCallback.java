/*
 * Serves ShowImageActivity in two roles. As an image action listener, a tap either stops a running
 * slideshow or shows and hides the toolbar and bottom bar together. As an interstitial callback,
 * it finishes the activity when the ad flow ends.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.admob.InterstitialCallback;

import com.lanbetec.photoeditor.picturelock.Adapters.ImageActionListener;

public final class BackPressCallback implements InterstitialCallback, ImageActionListener {

    public final ShowImageActivity activity;

    public BackPressCallback(ShowImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        ShowImageActivity activity2 = this.activity;
                // A tap during a slideshow only stops the slideshow and leaves the bars as they
                // are.
                if (activity2.slideShowRunning) {
                    ShowImageActivity.stopSlideShow(activity2);
                } else {
                    // A visibility of 0 is View.VISIBLE. Visible bars are hidden and the method
                    // returns early; otherwise both bars are shown. Only the toolbar is checked,
                    // and both bars always get the same state.
                    if (((Toolbar) ShowImageActivity.binding.toolbar).getVisibility() == 0) {
                        ((Toolbar) ShowImageActivity.binding.toolbar).setVisibility(View.GONE);
                        ((LinearLayout) ShowImageActivity.binding.bottomLayout).setVisibility(View.GONE);
                        return;
                    }
                    ((Toolbar) ShowImageActivity.binding.toolbar).setVisibility(View.VISIBLE);
                    ((LinearLayout) ShowImageActivity.binding.bottomLayout).setVisibility(View.VISIBLE);
                }
    }

    @Override
    public void onFinished() {
        activity.finish();
    }
}
