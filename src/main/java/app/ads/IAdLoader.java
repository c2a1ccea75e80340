/*
 * Binder interface for loading ads and for querying a loader's request id, unit id and readiness.
 */
package app.ads;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzl;

public interface IAdLoader extends IInterface {
	String getAdRequestId();

	String getAdUnitId();

	boolean isAdReady();

	void loadAd(zzl request);

	void loadAdWithRetry(zzl request, int i);
}
