// Stand-in for Google Mobile Ads' BaseAdView: a plain empty FrameLayout; loadAd sends nothing and never calls the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** No ad is requested: the listener hears nothing, so a banner's loading view stays up. */
    public void loadAd(AdRequest adRequest) {
    }
}
