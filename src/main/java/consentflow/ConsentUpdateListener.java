package consentflow;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.lanbetec.photoeditor.picturelock.ImageActivity.ConsentCallback;
import com.lanbetec.photoeditor.picturelock.ImageActivity.SplashActivity;

/**
 * Listener of SplashActivity's second consent request: kind 2 is passed as the success listener,
 * kind 3 as the failure listener. A successful update loads and shows the consent form if one is
 * required; the form's dismissal and a failed update both end in
 * ConsentCallback.updateConsentStatus with the error, or null.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener, ConsentForm.OnConsentFormDismissedListener {
    public final int kind;
    public final SplashActivity activity;
    public final ConsentCallback callback;

    public ConsentUpdateListener(int kind, SplashActivity activity, ConsentCallback callback) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, this);
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        callback.updateConsentStatus(formError);
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        callback.updateConsentStatus(formError);
    }
}
