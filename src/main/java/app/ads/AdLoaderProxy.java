/*
 * Sends loadAd over a binder: the request goes into the parcel from f0 and is passed to k3 with
 * code 1, the code that AdLoaderStub.V3 dispatches to loadAd.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.internal.ads.hb_2;
import com.google.android.gms.internal.ads.jb_2;

public final class AdLoaderProxy extends hb_2 implements IAdLoader {
	public AdLoaderProxy(IBinder binder, String descriptor, int i) {
		super(binder, descriptor, i);
	}

	@Override
	public final void loadAd(zzl request) {
		Parcel parcel = f0();
		jb_2.c(parcel, request);
		k3(parcel, 1);
	}
}
