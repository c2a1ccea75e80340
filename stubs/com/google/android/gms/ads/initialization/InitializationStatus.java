// Stand-in for Google Mobile Ads' InitializationStatus: an empty status handed to init listeners.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
