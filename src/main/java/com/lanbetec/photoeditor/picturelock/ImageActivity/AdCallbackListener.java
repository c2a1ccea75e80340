package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.os.RemoteException;
import android.util.Log;

import app.admob.AdsManager;
import adcallbacks.LoadCallback;
import ads.AdFailure;
import ads.FullScreenCallback;
import checks.ThreadChecks;
import logging.AdLog;
import mediation.InterstitialEventListener;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.mh0;
import com.google.android.gms.internal.ads.ql;

/**
 * A single full-screen ad callback serves three sources chosen by type: 0 is the video screen, 1
 * is a mediation listener, and 2 or more use AdsManager's interstitial.
 */
public final class AdCallbackListener extends FullScreenCallback {

    public final int type;
    public final Object target;

    /**
     * For type 0 and types above 1, onAdShown casts target to InterstitialLoadListener, so it must
     * be one.
     */
    public AdCallbackListener(LoadCallback activity,int i) {
        this.type=i;
        this.target =activity;
    }

    /**
     * Always type 1, with the mediation listener as target.
     */
    public AdCallbackListener(AbstractAdViewAdapter abstractAdViewAdapter, InterstitialEventListener listener) {
        this.type=1;
        this.target =listener;
    }

    @Override
    public final void onAdDismissed() {

        switch (type){
            case 0:
                // Clears the loaded flag, then resumes video playback.
                ShowImageActivity.adLoaded = false;
                VideoPlayActivity.startPlayback();
                Log.e("AdmobInter", "   Video    inter onAdDismissedFullScreenContent");
                break;

            case 1:
                mh0 mediationListener = (mh0) ((InterstitialEventListener) target);
                // Type 1 callbacks are expected on the main UI thread.
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                try {
                    ((ql) mediationListener.t).c();
                } catch (RemoteException e) {
                    AdLog.warn(e, "#007 Could not call remote method.");
                }

          break;
            default:
                Log.e("AdmobInter", "       inter onAdDismissedFullScreenContent");
                break;

        }
    }

    @Override
    public void onAdFailedToShow(AdFailure adError) {

        switch (type){
            case 0:

                Log.e("AdmobInter", "    Video   inter onAdFailedToShowFullScreenContent" + adError.code);

                break;
            case 2:
                // Only type 2 records the "failed" status. Other types only log or ignore the
                // failure.
                AdsManager.interStatus = "failed";
                Log.e("AdmobInterStatus", "       " + AdsManager.interStatus);
                Log.e("AdmobInter", "       inter onAdFailedToShowFullScreenContent" + adError.code + AdsManager.interStatus);
                break;
            default:
                break;

        }
    }

    @Override
    public final void onAdShown() {

        switch (type){
            case 0:
                Log.e("AdmobInter", "   Video    onAdShowedFullScreenContent");
                // The ad that was just shown is cleared before the next one loads, since an
                // interstitial can be shown only once.
                ShowImageActivity.interstitialAd = null;


                ShowImageActivity.loadInterstitial((BaseActivity) ((InterstitialLoadListener) target).activity);
                break;
            case 1:
                mh0 mediationListener = (mh0) ((InterstitialEventListener) target);
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");
                try {
                    ((ql) mediationListener.t).p();
                } catch (RemoteException e) {
                    AdLog.warn(e, "#007 Could not call remote method.");
                }
                break;
            default:
                // Marks the status as "show", clears the shared ad, and starts loading the next
                // one through AdsManager.
                AdsManager.interStatus = "show";
                Log.e("AdmobInterStatus", "       " + AdsManager.interStatus);
                AdsManager.interstitialAd = null;
                AdsManager.loadInterstitial(((InterstitialLoadListener) target).activity);
                break;

        }
    }
}
