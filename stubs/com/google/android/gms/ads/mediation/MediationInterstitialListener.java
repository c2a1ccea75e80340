// Stand-in for Google Mobile Ads' MediationInterstitialListener: interstitial events a mediation adapter reports.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
    void onAdClosed(MediationInterstitialAdapter adapter);

    void onAdOpened(MediationInterstitialAdapter adapter);
}
