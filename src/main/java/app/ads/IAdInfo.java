/*
 * Binder interface exposing an ad's mediation name and version as strings.
 */
package app.ads;

import android.os.IInterface;

public interface IAdInfo extends IInterface {
	String getMediationName();

	String getMediationVersion();
}
