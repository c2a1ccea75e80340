/*
 * Loads an app-open ad through the Mobile Ads SDK and caches it with its load time. loadAd sends
 * no request while one is in flight or while the cached ad is still fresh. AppOpenLoadCallback
 * fills appOpenAd and loadTime and clears isLoading. AppOpenShowCallback drops the ad and calls
 * loadAd again after the ad closes or fails to show.
 */
package ads.appopen;

import android.content.Context;
import android.util.Log;

import com.lanbetec.editimage.GEPAppController;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenAdManager {
    /**
     * Null until a load succeeds, and null again once the show callback clears it.
     */
    public AppOpenAd appOpenAd;
    /**
     * Set before AppOpenAd.load and cleared by the load callback on success or failure, which
     * blocks overlapping requests.
     */
    public boolean isLoading;
    public boolean isShowing;
    /**
     * Wall-clock milliseconds of the last successful load. For example, a call three hours later
     * is skipped, while a call five hours later reloads.
     */
    public long loadTime;

    public final void loadAd(Context context) {
        // A loaded ad is reused for up to four hours.
        if (!this.isLoading && (this.appOpenAd == null ||
                (new Date()).getTime() - this.loadTime >= 14400000L)) {
            this.isLoading = true;
            // Raised on every request sent, whether or not the load later succeeds.
            GEPAppController.isAppOpenEnabled = true;
            AdRequest.Builder server = new AdRequest.Builder();
            final AdRequest request = server.build();

            final int adId = AdUnitIds.appOpenId;

            Log.e("Admob-AppOpen", "  ID:    " + context.getString(adId));
            Log.e("Admob-AppOpen", "  AppOpen    Send Request:");
            String adUnitId = context.getString(adId);
            AppOpenLoadCallback callback = new AppOpenLoadCallback(this);

            // The callback resets isLoading whether the load succeeds or fails.
            AppOpenAd.load(context, adUnitId, request, callback);

            return;
        }

        // Also reached while a request is still in flight, not only when a fresh ad is cached.
        Log.e("Admob-AppOpen", "        AppOpen  Already Loaded:");
    }
}
