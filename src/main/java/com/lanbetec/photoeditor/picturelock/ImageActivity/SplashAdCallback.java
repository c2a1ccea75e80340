package com.lanbetec.photoeditor.picturelock.ImageActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ad callback for the splash screen; it only reads a SplashActivity constant.
 */
public final class SplashAdCallback implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Reading a constant has no side effect, so completion changes nothing.
        int i = SplashActivity.DEFAULT_VALUE;
    }
}
