/*
 * Implements an ad loader that loads nothing. The getters report no request id, no unit id and not
 * ready. Both load calls log that Google Play services is missing or out of date, then post a task
 * to the main handler.
 */
package app.ads;

import com.google.android.gms.ads.internal.client.zzl;

import app.adutil.AdHandlers;
import app.adutil.AdLogger;
import app.tasks.TaskRunnable;

public final class AdLoaderFallback extends AdLoaderStub {
	public final AdLoaderCreator creator;

	public AdLoaderFallback(AdLoaderCreator adLoaderCreator) {
		this.creator = adLoaderCreator;
	}

	@Override // app.ads.IAdLoader
	public final String getAdRequestId() {
		return null;
	}

	@Override // app.ads.IAdLoader
	public final String getAdUnitId() {
		return null;
	}

	@Override // app.ads.IAdLoader
	public final boolean isAdReady() {
		return false;
	}

	@Override // app.ads.IAdLoader
	public final void loadAd(zzl request) {
		// Goes through loadAdWithRetry with 1, so each call logs once and posts one task.
		loadAdWithRetry(request, 1);
	}

	@Override // app.ads.IAdLoader
	public final void loadAdWithRetry(zzl request, int i) {
		AdLogger.log("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
		AdHandlers.mainHandler.post(new TaskRunnable(15, this));
	}
}
