package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Activity;
import android.util.Log;

import app.admob.AdsManager;
import ads.AdLoadListener;
import ads.InterstitialAd;
import adsbase.AdLoadError;

/**
 * Mode 0 keeps the ad in ShowImageActivity.interstitialAd. Any other mode keeps it in AdsManager
 * and also records interStatus.
 */
public final class InterstitialAdLoadCallback extends AdLoadListener {
    public final int mode;
    public final Activity activity;

    public InterstitialAdLoadCallback(Activity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError loadAdError) {
        switch (this.mode) {
            case 0:
                Log.e("AdmobInter", "    Video   inter onAdFailedToLoad" + loadAdError.code);
                // Clearing the slot on failure means an earlier ad is not kept after a failed
                // reload.
                ShowImageActivity.interstitialAd = null;
                break;
            default:
                AdsManager.interStatus = "failed";

                Log.e("AdmobInterStatus", "       " + "failed");
                Log.e("AdmobInter", "       inter onAdFailedToLoad" + loadAdError.code + AdsManager.interStatus);
                AdsManager.interstitialAd = null;
                break;
        }
    }

    @Override
    public final void onAdLoaded(Object interstitialAd) {
        switch (mode) {
            case 0:
                ShowImageActivity.interstitialAd = (InterstitialAd) interstitialAd;
                Log.e("AdmobInter", "   Video  inter onAdLoaded");
                // The content callback is attached right after the ad is stored, so it is in place
                // before the ad is used from that field.
                ShowImageActivity.interstitialAd.setContentCallback(new AdCallbackListener(this, 0));
                break;
            default:
                AdsManager.interstitialAd = (InterstitialAd) interstitialAd;
                AdsManager.interStatus = "loaded";
                Log.e("AdmobInterStatus", "       " + "loaded");
                Log.e("AdmobInter", "inter onAdLoaded" + AdsManager.interStatus);
                AdsManager.interstitialAd.setContentCallback(new AdCallbackListener(this, 2));
                break;
        }
    }
}
