package ads.appopen;

import android.app.Activity;
import android.util.Log;

import admob.AdError;
import admob.FullScreenCallback;

public final class AppOpenShowCallback extends FullScreenCallback {
    public final AppOpenAdManager manager;
    public final Activity activity;

    @Override
    public final void onAdDismissed() {
        AppOpenAdManager manager = this.manager;
        // Whether dismissed or failed, the shown ad is dropped and another load starts at once, so
        // one can be ready for the next show.
        manager.appOpenAd = null;
        manager.isShowing = false;
        Log.e("Admob-AppOpen", "         AppOpen onAdDismissedFullScreenContent.");
        Log.e("Admob-AppOpen", "   AppOpen  activity showAdIfAvailable");
        manager.loadAd(this.activity);
    }

    @Override
    public final void onAdFailedToShow(AdError error) {
        AppOpenAdManager manager = this.manager;
        // Same cleanup as dismissal, so a failed show does not leave isShowing set.
        manager.appOpenAd = null;
        manager.isShowing = false;
        Log.e("Admob-AppOpen", "   AppOpen    onAdFailedToShowFullScreenContent.");
        Log.e("Admob-AppOpen", "   AppOpen  activity showAdIfAvailable");
        manager.loadAd(this.activity);
    }

    @Override
    public final void onAdShown() {
        Log.e("Admob-AppOpen", "      AppOpen onAdShowedFullScreenContent.");
    }

    public AppOpenShowCallback(AppOpenAdManager manager, events.AdEventListener listener, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }
}
