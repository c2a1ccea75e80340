/*
 * Routes Google Mobile Ads lifecycle callbacks to behaviour chosen by an integer ad type, acting
 * on the static banner views and flags in AdsManager. Types 0 and 3 are banners. On load they hide
 * the loading placeholder, show the container and move the loaded AdView into it
 * (AdsManager.bannerView for 0, AdsManager.bannerAd for 3), then null that field. On failure they
 * hide both views. Types 1 and 2 only log, except that a type 2 failure sets
 * AdsManager.bannerStatus to "failed", and type 3 clears AdsManager.bannerLoaded on load or
 * failure so AdsManager.loadBanner can issue a new request.
 */
package app.admob;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdmobListener extends AdListener {
    /**
     * Selects the branch each callback takes; AdsManager.loadBanner passes 3, and values outside 0
     * to 3 reach only the default branches.
     */
    public final int adType;
    public AdmobListener(int adType){
        super();
        this.adType = adType;
    }


    @Override
    public void onAdClosed() {
        switch (adType) {
            case 0:
            case 3: {
                Log.e("AdmobBanner", "    Other    Admob-Banner onAdClosed:");
                return;
            }
        }
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdImpression() {
        switch (adType) {
            case 0:
            case 3:
            default: {
                return;
            }
        }
    }

    @Override
    public final void onAdClicked() {
        switch (adType) {
            case 0:
                break;
            case 1:
                Log.e("AdmobNative", "         Admob-Native pre  onAdClicked:                 Click");
                break;
            case 2:
                Log.e("AdmobNative", "         Admob-Native  onAdClicked:                 Click");
                break;
            default:
                break;
        }
    }


    @Override
    public void onAdLoaded() {
        switch (adType) {
            case 0:
                AdsManager.bannerLoadingView.setVisibility(View.GONE);
                AdsManager.bannerContainer.setVisibility(View.VISIBLE);
                Log.e("AdmobBanner", "   Other     Admob-Banner onAdLoaded:");
                try {
                    // A view can have only one parent, so the banner is detached from any earlier
                    // parent first, since addView would otherwise throw IllegalStateException. A
                    // null bannerView throws NullPointerException here, which the catch logs after
                    // the visibility changes above have already applied.
                    if (AdsManager.bannerView.getParent() != null) {
                        ((ViewGroup) AdsManager.bannerView.getParent()).removeView(AdsManager.bannerView);
                    }
                    AdsManager.bannerContainer.removeAllViews();
                    AdsManager.bannerContainer.addView(AdsManager.bannerView);
                    // Clearing the field drops the static reference once the container holds the
                    // view.
                    AdsManager.bannerView = null;
                } catch (Exception e) {
                    Log.e("AdmobBanner", "  Other    Admob-Banner  Exception:" + e.getMessage());
                }
                return;
            case 3:
                AdsManager.bannerLoadingView.setVisibility(View.GONE);
                AdsManager.bannerContainer.setVisibility(View.VISIBLE);
                Log.e("AdmobBanner", "   Other     Admob-Banner onAdLoaded:");
                try {
                    if (AdsManager.bannerAd.getParent() != null) {
                        ((ViewGroup) AdsManager.bannerAd.getParent()).removeView(AdsManager.bannerAd);
                    }
                    AdsManager.bannerContainer.removeAllViews();
                    AdsManager.bannerContainer.addView(AdsManager.bannerAd);
                    AdsManager.bannerAd = null;
                    // Resetting the flag on both success and failure lets the next
                    // AdsManager.loadBanner call build a fresh request instead of returning early.
                    AdsManager.bannerLoaded = Boolean.FALSE;
                } catch (Exception e) {
                    AdsManager.bannerLoaded = Boolean.FALSE;
                    Log.e("AdmobBanner", "  Other    Admob-Banner  Exception:" + e.getMessage());
                }
            default:
                return;
        }
    }


    @Override
    public final void onAdFailedToLoad(LoadAdError ac) {
        switch (adType) {
            case 0:
                Log.e("AdmobBanner", "    Other    Admob-Banner onAdFailedToLoad:" + ac.getCode());
                AdsManager.bannerLoadingView.setVisibility(View.GONE);
                AdsManager.bannerContainer.setVisibility(View.GONE);
                return;
            case 1:
                Log.e("AdmobNativeStatus", "    pre   fail");
                Log.e("AdmobNative", "        Admob-Native pre onAdFailedToLoad:" + ac.getMessage());
                return;
            case 2:
                AdsManager.bannerStatus = "failed";
                Log.e("AdmobNative", "        Admob-Native  onAdFailedToLoad:" + ac.getMessage() + AdsManager.bannerStatus);
                return;
            // Type 3 lands here, so its failure both hides the views and clears bannerLoaded for a
            // retry.
            default:
                Log.e("AdmobBanner", "    Other    Admob-Banner onAdFailedToLoad:" + ac.getCode());
                AdsManager.bannerLoadingView.setVisibility(View.GONE);
                AdsManager.bannerContainer.setVisibility(View.GONE);
                AdsManager.bannerLoaded = Boolean.FALSE;
                return;
        }
    }
}
