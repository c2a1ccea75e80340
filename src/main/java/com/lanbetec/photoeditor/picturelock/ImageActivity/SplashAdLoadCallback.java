package com.lanbetec.photoeditor.picturelock.ImageActivity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class SplashAdLoadCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity activity;

    public SplashAdLoadCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        SplashActivity splashActivity = this.activity;
        // Only a non-null error while consentInformation.canRequestAds() is true starts background
        // init; a null error does nothing here.
        if (error != null) {
            if (splashActivity.consentInformation.canRequestAds()) {
                splashActivity.startBackgroundInit();
            }
        }
    }
}
