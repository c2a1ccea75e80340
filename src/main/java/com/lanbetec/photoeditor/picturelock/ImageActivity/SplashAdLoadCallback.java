package com.lanbetec.photoeditor.picturelock.ImageActivity;

public final class SplashAdLoadCallback implements s7.a_2 {
    public final SplashActivity activity;

    public SplashAdLoadCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void a(h8.b_2 error) {
        SplashActivity splashActivity = this.activity;
        // Only a non-null error while consentInformation.a() is true starts background init; a
        // null error does nothing here.
        if (error != null) {
            if (splashActivity.consentInformation.a()) {
                splashActivity.startBackgroundInit();
            }
        }
    }
}
