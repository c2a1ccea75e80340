/*
 * Holds static ad state shared with AdmobListener and loads and shows one banner and one
 * interstitial. loadBanner inflates a banner layout into the caller's container, sizes an anchored
 * adaptive banner to the available width and requests it, relying on a type 3 AdmobListener to
 * move the loaded ad into place. showInterstitial shows the cached interstitial on every Nth call,
 * with N read from the "Incount" preference. All state is static, so every caller shares it.
 */
package app.admob;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lanbetec.photoeditor.picturelock.ImageActivity.InterstitialAdLoadCallback;
import com.google.android.gms.ads.BaseAdView;

import ads.appopen.AdUnitIds;
import ads.appopen.AdViewIds;
import ads.appopen.GepLayoutIds;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdSize;

import startup.AppInitializer;

public abstract class AdsManager {
    public static com.google.android.gms.ads.AdView bannerAd;
    public static LinearLayout bannerLoadingView;
    public static FrameLayout bannerContainer;
    public static InterstitialAd interstitialAd;
    /**
     * Interstitial load state: "show" or "failed" allow a new request, while "loading" blocks one.
     */
    public static String interStatus = "show";
    public static String bannerStatus = "show";
    public static int interCount = 0;
    /**
     * True from the moment loadBanner sends a request until the type 3 listener clears it.
     */
    public static Boolean bannerLoaded = false;
    public static FrameLayout bannerRoot;
    public static com.google.android.gms.ads.AdView bannerView;
    public static InterstitialAdLoadCallback imageListener;


    public static void loadInterstitial(Activity activity) {
        // Setting "loading" before the load means repeated calls are ignored while a request is
        // pending.
        if (interStatus.equals("show") || interStatus.equals("failed")) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            interStatus = "loading";
            Log.e("AdmobInterStatus", "       " + interStatus);
            Log.e("AdmobInter", "       inter adRequest" + interStatus);
            imageListener = new InterstitialAdLoadCallback(activity, 1);
            InterstitialAd.load(activity, activity.getString(AdUnitIds.interId), adRequest, imageListener);
        }
    }

    public static void loadBanner(Activity activity, FrameLayout bannercontianer) {

        bannerRoot = (FrameLayout) activity.getLayoutInflater().inflate(GepLayoutIds.geplayout_banner_ad, null);

        bannercontianer.removeAllViews();

        bannercontianer.addView(bannerRoot);

        bannerLoadingView = bannerRoot.findViewById(AdViewIds.linBannerLoading);
        bannerContainer = bannerRoot.findViewById(AdViewIds.flBannerAdView);

        bannerLoadingView.setVisibility(View.VISIBLE);
        bannerContainer.setVisibility(View.GONE);

        // While a request is outstanding, only the fresh layout with its loading placeholder is
        // installed and no second request is made.
        if (bannerLoaded) {
            Log.e("AdmobBanner", "     Other   Admob-Banner return:");
            return;
        }

        bannerAd = new com.google.android.gms.ads.AdView(activity);

        bannerAd.setAdUnitId(activity.getString(AdUnitIds.bannerId));

        AdSize adSize;

        View adContainerView = (View) bannerContainer;

        if (Build.VERSION.SDK_INT >= 30) {
            Rect windowMetrics = activity.getWindowManager().getCurrentWindowMetrics().getBounds();

            // The container has just been inflated and is usually not measured yet, so a width of
            // 0 falls back to the window width. Dividing pixels by density gives dp: 1080 px at
            // density 2.75 gives 392.7, which truncates to 392.
            float adWidthPixels = adContainerView.getWidth();
            if (adWidthPixels == 0.0F) adWidthPixels = (float) windowMetrics.width();

            float density = activity.getResources().getDisplayMetrics().density;
            int adWidth = (int) (adWidthPixels / density);

            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

        } else {
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int widthPixels = displayMetrics.widthPixels;
            float density = displayMetrics.density;
            int adWidth = (int) (widthPixels / density);

            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        }

        bannerAd.setAdSize(adSize);
        BaseAdView adview2 = bannerAd;

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adview = builder.build();
        adview2.loadAd(adview);
        Log.e("AdmobBanner", "     Other   Admob-Banner load request:");
        bannerLoaded = true;
        AdmobListener ac = new AdmobListener(3);
        bannerAd.setAdListener(ac);
    }

    public static void showInterstitial(Activity activity, InterstitialCallback callback) {
        try {
            // With the default "Incount" of 3, calls at counts 0, 3 and 6 show an ad, and the
            // calls between only run the callback. An "Incount" of 0 makes the modulo throw
            // ArithmeticException, so the catch runs the callback and the count does not advance.
            if (interCount % AppInitializer.preferences.getInt("Incount", 3) == 0) {
                if (interstitialAd != null) {
                    // The callback runs before show, so the caller continues while the ad is on
                    // screen.
                    callback.onFinished();
                    Log.e("AdmobInter", "        Admob-Inter  Display In Admob:");
                    interstitialAd.show(activity);
                } else {
                    Log.e("AdmobInter", "        Admob-Inter In null:");
                    loadInterstitial(activity);
                    callback.onFinished();
                }

            } else {
                callback.onFinished();
            }
            // The count advances whether or not an ad was available or shown.
            ++interCount;
            Log.e("AdmobInter", "        Admob-Inter  Display In Admob Count:" + interCount);
        } catch (Exception e) {
            callback.onFinished();
            Log.e("AdmobInter", "        Admob-Inter  interstitialAdCountIntent:" + e.getMessage());
        }
    }
}
