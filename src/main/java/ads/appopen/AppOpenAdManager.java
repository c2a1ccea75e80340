package ads.appopen;

import android.content.Context;
import android.util.Log;

import com.lanbetec.editimage.GEPAppController;
import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.gf;
import com.google.android.gms.internal.ads.hg;
import com.google.android.gms.internal.ads.pc;

import java.util.Date;

import adformats.AppOpenAd;
import admob.AdRequest;
import builders.AdExtrasBuilder;
import checks.Preconditions;
import concurrency.BackgroundExecutors;
import flags.FlagRegistry;

public final class AppOpenAdManager {
    public AppOpenAd appOpenAd;
    public boolean isLoading;
    public boolean isShowing;
    public long loadTime;

    /**
     * Sends a new request only when none is in flight and no ad is held or the held one is at
     * least four hours old; otherwise it only logs.
     */
    public final void loadAd(Context context) {
        // A loaded ad is reused for up to four hours.
        if (!this.isLoading && (this.appOpenAd == null ||
                (new Date()).getTime() - this.loadTime >= 14400000L)) {
            // Set before the request so repeated calls send no duplicates; the load callback
            // clears it on both success and failure.
            this.isLoading = true;
            GEPAppController.isAppOpenEnabled = true;
            AdExtrasBuilder server = new AdExtrasBuilder();
            final AdRequest request = new AdRequest(server);

            final int adId = AdUnitIds.appOpenId;

            Log.e("Admob-AppOpen", "  ID:    " + context.getString(adId));
            Log.e("Admob-AppOpen", "  AppOpen    Send Request:");
            String adUnitId = context.getString(adId);
            AppOpenLoadCallback callback = new AppOpenLoadCallback(this);

            // Both checks run before any request is built, so a null unit ID or a call off the
            // main UI thread stops here.
            Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
            String message = "#008 Must be called on the main UI thread.";
            Preconditions.checkMainThread(message);

            // Loads directly unless both flags send the request to the background executor.
            int loadDirectly = 1;

            gf.a(context);

            boolean flagEnabled = (Boolean) hg.d.t();
            if (flagEnabled) {
                cf keys = gf.ia;

                boolean key = (Boolean) FlagRegistry.instance.store.get(keys);

                if (key) {
                    loadDirectly = 0;
                }
            }


            // Either path hands the same unit ID, request and callback on, so the callback resets
            // isLoading in both cases.
            if (loadDirectly != 0) {
                int adFormatInt = 3;
                pc request1 = new pc(context, adUnitId, request.requestInfo, adFormatInt, callback);
                request1.a();
            } else {
                BackgroundExecutors.executor.execute(
                        new androidx.appcompat.view.menu.g_2(context, adUnitId, request, callback, 15, false));
            }

            return;
        }

        Log.e("Admob-AppOpen", "        AppOpen  Already Loaded:");
    }
}
