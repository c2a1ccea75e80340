// Stand-in for Google Mobile Ads' AdMobAdapter: only the class key for AdRequest.Builder.addNetworkExtrasBundle.
package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdMobAdapter extends AbstractAdViewAdapter {
}
