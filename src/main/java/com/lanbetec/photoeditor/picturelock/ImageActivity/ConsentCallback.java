package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.util.Log;

import consent.ConsentUpdateListener;
import consentform.ConsentFormError;
import consentinfo.ConsentState;

public final class ConsentCallback implements ConsentUpdateListener {
    public final SplashActivity activity;

    public ConsentCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public void updateConsentStatus(ConsentFormError error) {
        boolean isAvailable;
        SplashActivity splashActivity = this.activity;
        if (error != null) {
            int i10 = SplashActivity.DEFAULT_VALUE;
            splashActivity.getClass();
            Log.e("TAG", error.errorCode + ": " + error.message);
        }
        ConsentState consentInfo = (ConsentState) splashActivity.consentManager.consentInformation;
        if (consentInfo.canRequestAds()) {
            splashActivity.startBackgroundInit();
        }
        ConsentState consentInfo2 = (ConsentState) splashActivity.consentManager.consentInformation;
        synchronized (consentInfo2.lock) {
            isAvailable = consentInfo2.infoUpdated;
        }
        // 1 = unknown, 2 = not required, 3 = required
        int i11 = 1;
        if (isAvailable) {
            String string = consentInfo2.store.preferences.getString("privacy_options_requirement_status", "UNKNOWN");
            if (string == null) {
                throw new NullPointerException("Name is null");
            }
            if (!string.equals("UNKNOWN")) {
                if (string.equals("NOT_REQUIRED")) {
                    i11 = 2;
                } else {
                    if (!string.equals("REQUIRED")) {
                        throw new IllegalArgumentException("No enum constant com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus.".concat(string));
                    }
                    i11 = 3;
                }
            }
        }
        if (i11 == 3) {
            splashActivity.invalidateOptionsMenu();
        }
    }

    @Override
    public void onUpdateSuccess() {
        SplashActivity splashActivity = this.activity;
        com.google.android.gms.internal.measurement.p0_2.g(splashActivity.adContext, new SplashAdLoadCallback(splashActivity));
    }
}
