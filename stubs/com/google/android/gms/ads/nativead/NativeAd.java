// Stand-in for Google Mobile Ads' NativeAd: no native ad is ever made; only the listener type is used.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
