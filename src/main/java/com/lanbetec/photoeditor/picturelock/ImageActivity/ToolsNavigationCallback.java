/*
 * Once the interstitial flow finishes, opens the tools screen and finishes the current activity,
 * so Back does not return to it.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Intent;

import app.admob.InterstitialCallback;

public final class ToolsNavigationCallback implements InterstitialCallback {
    public final GTongueActivity activity;

    public ToolsNavigationCallback(GTongueActivity gTongueActivity) {
        this.activity = gTongueActivity;
    }

    @Override
    public void onFinished() {
        GTongueActivity gTongueActivity = this.activity;
        gTongueActivity.startActivity(new Intent(gTongueActivity, (Class<?>) ToolsActivity.class));
        gTongueActivity.finish();
    }
}
