/*
 * Reacts to full-screen app-open ad events for an AppOpenAdManager. Dismissal and show failure are
 * handled alike: the cached ad is dropped, isShowing is cleared, and loadAd is called with the
 * stored activity so a fresh ad is fetched. A successful show only logs.
 */
package ads.appopen;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenShowCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    /**
     * Passed to loadAd as the Context for the follow-up request.
     */
    public final Activity activity;

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenAdManager manager = this.manager;
        // Clearing the ad first makes loadAd's null check pass, so the reload goes ahead unless a
        // request is already loading.
        manager.appOpenAd = null;
        manager.isShowing = false;
        Log.e("Admob-AppOpen", "         AppOpen onAdDismissedFullScreenContent.");
        Log.e("Admob-AppOpen", "   AppOpen  activity showAdIfAvailable");
        manager.loadAd(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        AppOpenAdManager manager = this.manager;
        // Same reset as on dismissal, so a show failure also triggers a fresh request.
        manager.appOpenAd = null;
        manager.isShowing = false;
        Log.e("Admob-AppOpen", "   AppOpen    onAdFailedToShowFullScreenContent.");
        Log.e("Admob-AppOpen", "   AppOpen  activity showAdIfAvailable");
        manager.loadAd(this.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.e("Admob-AppOpen", "      AppOpen onAdShowedFullScreenContent.");
    }

    public AppOpenShowCallback(AppOpenAdManager manager, adevents.AdEventListener listener, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }
}
