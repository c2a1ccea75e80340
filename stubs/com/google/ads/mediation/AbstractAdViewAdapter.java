// Stand-in for Google Mobile Ads' AbstractAdViewAdapter: base type of the AdMob mediation adapter, no behaviour.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public abstract class AbstractAdViewAdapter implements MediationInterstitialAdapter {
}
