/*
 * Receives the outcome of one AppOpenAd.load call and writes it into the AppOpenAdManager given at
 * construction. Success stores the ad, clears isLoading and stamps loadTime. Failure only clears
 * isLoading and leaves any earlier appOpenAd in place.
 */
package ads.appopen;

import android.util.Log;

import java.util.Date;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    @Override
    public final void onAdLoaded(AppOpenAd o) {
        final AppOpenAd appOpenAd = (AppOpenAd) o;
        final AppOpenAdManager manager = this.manager;
        manager.appOpenAd = appOpenAd;
        manager.isLoading = false;
        // Stamped on arrival rather than at request time, so loadAd's age check counts from when
        // the ad became available.
        manager.loadTime = (new Date()).getTime();
        Log.e("Admob-AppOpen", "   AppOpen Loaded");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        AppOpenAdManager manager = this.manager;
        manager.isLoading = false;
        Log.e("Admob-AppOpen", "   AppOpen onAdFailedToLoad" + adError.getMessage());
    }

    public AppOpenLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }
}
