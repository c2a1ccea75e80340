/*
 * Routes the Google Mobile Ads full-screen callbacks to one of three kinds of handler, picked by
 * the int type fixed at construction. Type 0 serves ShowImageActivity and the video screen: on
 * dismissal it clears the adLoaded flag and resumes playback, and once an ad is shown it drops and
 * reloads ShowImageActivity's interstitial. Type 1 relays opened and closed events, with its
 * adapter, to a mediation listener. Other types work on the shared AdsManager state: they set
 * interStatus, and once an ad is shown they reload AdsManager's interstitial.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.util.Log;

import app.admob.AdsManager;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class AdCallbackListener extends FullScreenContentCallback {

    /**
     * Selects the branch in each callback: 0 and 1 have their own cases and other values take the
     * default, except on a failed show, where only 0 and 2 do anything.
     */
    public final int type;
    /**
     * Holds an InterstitialAdLoadCallback for type 0 and types above 1, or a
     * MediationInterstitialListener for type 1; each callback casts it according to type.
     */
    public final Object target;
    /** Only type 1: the mediation adapter the listener is told about. */
    public final AbstractAdViewAdapter adapter;

    /**
     * For type 0 and types above 1, onAdShowedFullScreenContent casts target to
     * InterstitialAdLoadCallback, so it must be one.
     */
    public AdCallbackListener(InterstitialAdLoadCallback activity,int i) {
        this.type=i;
        this.target =activity;
        this.adapter = null;
    }

    public AdCallbackListener(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener listener) {
        this.type=1;
        this.target =listener;
        this.adapter = abstractAdViewAdapter;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {

        // On close, type 0 resets the ad flag and restarts the video, type 1 reports the close to
        // the mediation listener with its adapter, and other types only log.
        switch (type){
            case 0:
                ShowImageActivity.adLoaded = false;
                VideoPlayActivity.startPlayback();
                Log.e("AdmobInter", "   Video    inter onAdDismissedFullScreenContent");
                break;

            case 1:
                MediationInterstitialListener mediationListener = (MediationInterstitialListener) target;
                mediationListener.onAdClosed(adapter);

          break;
            default:
                Log.e("AdmobInter", "       inter onAdDismissedFullScreenContent");
                break;

        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

        // A failed show changes state only for type 2; for any other type AdsManager.interStatus
        // keeps its previous value.
        switch (type){
            case 0:

                Log.e("AdmobInter", "    Video   inter onAdFailedToShowFullScreenContent" + adError.getCode());

                break;
            case 2:
                AdsManager.interStatus = "failed";
                Log.e("AdmobInterStatus", "       " + AdsManager.interStatus);
                Log.e("AdmobInter", "       inter onAdFailedToShowFullScreenContent" + adError.getCode() + AdsManager.interStatus);
                break;
            default:
                break;

        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {

        switch (type){
            case 0:
                Log.e("AdmobInter", "   Video    onAdShowedFullScreenContent");
                // An interstitial can be shown only once, so the spent reference is cleared and a
                // new load starts. The target's activity must be a BaseActivity or the cast
                // throws.
                ShowImageActivity.interstitialAd = null;


                ShowImageActivity.loadInterstitial((BaseActivity) ((InterstitialAdLoadCallback) target).activity);
                break;
            case 1:
                MediationInterstitialListener mediationListener = (MediationInterstitialListener) target;
                mediationListener.onAdOpened(adapter);
                break;
            default:
                // interStatus is set to "show" and AdsManager.interstitialAd is cleared before
                // loadInterstitial runs, so the next load can replace the spent ad.
                AdsManager.interStatus = "show";
                Log.e("AdmobInterStatus", "       " + AdsManager.interStatus);
                AdsManager.interstitialAd = null;
                AdsManager.loadInterstitial(((InterstitialAdLoadCallback) target).activity);
                break;

        }
    }
}
