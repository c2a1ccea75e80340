/*
 * Reads two strings over a binder: code 1 for the mediation name and 2 for the version, each taken
 * from the reply that F2 returns, which is then recycled.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.hb_2;

public final class AdStringProxy extends hb_2 implements IAdInfo {
	public AdStringProxy(IBinder binder, String descriptor, int i) {
		super(binder, descriptor, i);
	}

	@Override
	public final String getMediationName() {
		Parcel reply = F2(f0(), 1);
		String readString = reply.readString();
		reply.recycle();
		return readString;
	}

	@Override
	public final String getMediationVersion() {
		Parcel reply = F2(f0(), 2);
		String readString = reply.readString();
		reply.recycle();
		return readString;
	}
}
