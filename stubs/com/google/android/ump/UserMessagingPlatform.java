// Stand-in for UMP's UserMessagingPlatform: one consent information per process (see ConsentInformation); no form is shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new StandInConsentInformation();
        }
        return consentInformation;
    }

    /** No form is required, so the listener is called at once with no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        onConsentFormDismissedListener.onConsentFormDismissed(null);
    }

    /** Every update succeeds at once; no consent is ever given, so ads may not be requested. */
    private static final class StandInConsentInformation implements ConsentInformation {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
            onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess();
        }

        @Override
        public boolean canRequestAds() {
            return false;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }
    }
}
