/*
 * Reacts to consent updates on the splash screen. When consent information updates successfully,
 * the User Messaging Platform is asked to load and show a consent form if one is required.
 * updateConsentStatus logs any form error and starts background initialization when ads may be
 * requested. When privacy options are required, it also rebuilds the options menu.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final SplashActivity activity;

    public ConsentCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public void updateConsentStatus(FormError error) {
        SplashActivity splashActivity = this.activity;
        if (error != null) {
            int i10 = SplashActivity.DEFAULT_VALUE;
            splashActivity.getClass();
            Log.e("TAG", error.getErrorCode() + ": " + error.getMessage());
        }
        ConsentInformation consentInfo = splashActivity.mobileAdsManager;
        // Checked whether or not an error was logged, so a form error alone does not block
        // initialization.
        if (consentInfo.canRequestAds()) {
            splashActivity.startBackgroundInit();
        }
        ConsentInformation consentInfo2 = splashActivity.mobileAdsManager;
        ConsentInformation.PrivacyOptionsRequirementStatus status = consentInfo2.getPrivacyOptionsRequirementStatus();
        // 1 = unknown, 2 = not required, 3 = required
        int i11 = 1;
        if (status != ConsentInformation.PrivacyOptionsRequirementStatus.UNKNOWN) {
            if (status == ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED) {
                i11 = 2;
            } else {
                i11 = 3;
            }
        }
        // Only the REQUIRED status (3) calls invalidateOptionsMenu, which makes the activity
        // rebuild its menu. UNKNOWN and NOT_REQUIRED leave the menu alone.
        if (i11 == 3) {
            splashActivity.invalidateOptionsMenu();
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        SplashActivity splashActivity = this.activity;
        // The form's result is delivered to a new SplashAdLoadCallback for this activity.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(splashActivity, new SplashAdLoadCallback(splashActivity));
    }
}
