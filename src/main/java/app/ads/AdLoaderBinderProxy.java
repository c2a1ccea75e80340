/*
 * Wraps a binder, descriptor and int in hb_2 so the result can be handled as an IInterface.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.hb_2;

public final class AdLoaderBinderProxy extends hb_2 implements IInterface {
	public AdLoaderBinderProxy(IBinder binder, String descriptor, int i) {
		super(binder, descriptor, i);
	}
}
