// Stand-in for Google Mobile Ads' MediationInterstitialAdapter: the adapter type mediation listeners are told about.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
