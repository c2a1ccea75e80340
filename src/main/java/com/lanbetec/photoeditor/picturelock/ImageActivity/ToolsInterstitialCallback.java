/*
 * Acts in onFinished, the InterstitialCallback hook that ToolsActivity's clicks pass to
 * AdsManager.showInterstitial. Mode 0 stores a CustomGalleryActivity intent with frameImage set to
 * true in activity.launchIntent and starts it, which keeps ToolsActivity open. Any other mode
 * switches to HomeMediaActivity with no transition animation and finishes ToolsActivity.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Intent;

import com.lanbetec.photoeditor.picturelock.photocollage.Activities.CustomGalleryActivity;

import app.admob.InterstitialCallback;

public final class ToolsInterstitialCallback implements InterstitialCallback {
    public final int mode;
    public final ToolsActivity activity;

    public ToolsInterstitialCallback(ToolsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        ToolsActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.launchIntent = new Intent(activity, CustomGalleryActivity.class);
                activity.launchIntent.putExtra("frameImage", true);
                activity.startActivity(activity.launchIntent);
                return;
            default:
                activity.startActivity(new Intent(activity, HomeMediaActivity.class));
                activity.overridePendingTransition(0, 0);
                activity.finish();
                return;
        }
    }
}
