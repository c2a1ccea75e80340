/*
 * Receives binder calls for the IAdLoader descriptor and maps each transaction code to an
 * IAdLoader method, writing a no-exception header and then any result into the reply.
 */
package app.ads;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.internal.ads.ib_2;
import com.google.android.gms.internal.ads.jb_2;

public abstract class AdLoaderStub extends ib_2 implements IAdLoader {
	public AdLoaderStub() {
		super("com.google.android.gms.ads.internal.client.IAdLoader");
	}

	@Override // com.google.android.gms.internal.ads.ib_2
	public final boolean V3(int code, Parcel parcel, Parcel reply) {
		int readyFlag = 0;
		String adUnitId;
		if (code == 1) {
			zzl request = (zzl) jb_2.a(parcel, zzl.CREATOR);
			jb_2.b(parcel);
			loadAd(request);
			reply.writeNoException();
		} else if (code == 2) {
			adUnitId = getAdUnitId();
			reply.writeNoException();
			reply.writeString(adUnitId);
		} else if (code == 3) {
			readyFlag = isAdReady() ? 1 : 0;
			reply.writeNoException();
			ClassLoader classLoader = jb_2.a;
			reply.writeInt(readyFlag);
		} else if (code == 4) {
			adUnitId = getAdRequestId();
			reply.writeNoException();
			reply.writeString(adUnitId);
		} else if (code != 5) {
			return false;
		} else {
			zzl request = (zzl) jb_2.a(parcel, zzl.CREATOR);
			// The int follows the request in the parcel, so it must be read second.
			int retry = parcel.readInt();
			jb_2.b(parcel);
			loadAdWithRetry(request, retry);
			reply.writeNoException();
		}
		return true;
	}
}
