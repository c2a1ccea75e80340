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
        // Whether the form closed normally or with an error, background init starts once
        // consentInformation.canRequestAds() is true.
        if (splashActivity.consentInformation.canRequestAds()) {
            splashActivity.startBackgroundInit();
        }
    }
}
