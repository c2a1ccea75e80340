/*
 * Receives the result of loading an AdMob interstitial and stores it in one of two static slots by
 * mode. Mode 0 writes ShowImageActivity.interstitialAd; any other mode writes
 * AdsManager.interstitialAd and also records "loaded" or "failed" in AdsManager.interStatus. A
 * failed load sets the slot to null, so code that reads a slot has to handle null.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Activity;
import android.util.Log;

import app.admob.AdsManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public final int mode;
    public final Activity activity;

    public InterstitialAdLoadCallback(Activity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0:
                Log.e("AdmobInter", "    Video   inter onAdFailedToLoad" + loadAdError.getCode());
                // Only the slot is cleared; mode 0 keeps no status string.
                ShowImageActivity.interstitialAd = null;
                break;
            default:
                AdsManager.interStatus = "failed";

                Log.e("AdmobInterStatus", "       " + "failed");
                Log.e("AdmobInter", "       inter onAdFailedToLoad" + loadAdError.getCode() + AdsManager.interStatus);
                AdsManager.interstitialAd = null;
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (mode) {
            case 0:
                ShowImageActivity.interstitialAd = (InterstitialAd) interstitialAd;
                Log.e("AdmobInter", "   Video  inter onAdLoaded");
                // The full-screen callback gets this object with mode 0, and the other path uses
                // mode 2.
                ShowImageActivity.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 0));
                break;
            default:
                AdsManager.interstitialAd = (InterstitialAd) interstitialAd;
                AdsManager.interStatus = "loaded";
                Log.e("AdmobInterStatus", "       " + "loaded");
                Log.e("AdmobInter", "inter onAdLoaded" + AdsManager.interStatus);
                AdsManager.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 2));
                break;
        }
    }
}
