// Stand-in for UMP's ConsentForm: no form is ever shown; only the dismissed-listener type is used.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
