package adevents;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

import app.admob.AdsManager;

/**
 * kind 11 listens for the splash screen's first ("pre") native ad and kind 10 for its second one,
 * whose state AdsManager.bannerStatus holds ("loading" while in flight, "failed" from
 * AdmobListener(2)). kind 9 is handed to AppOpenShowCallback, which ignores it.
 */
public final class AdEventListener implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;

    public AdEventListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        switch (kind) {
            case 10:
                // Marks the second request as finished, so a later pass may send a new one only
                // once this state is "show" or "failed" again.
                AdsManager.bannerStatus = "loaded";
                Log.e("AdmobNative", "        Admob-Native  onAdLoaded:" + AdsManager.bannerStatus);
                return;
            case 11:
                Log.e("AdmobNativeStatus", "    pre   loaded");
                Log.e("AdmobNative", "        Admob-Native pre onAdLoaded:");
                return;
            default:
                return;
        }
    }
}
