package com.lanbetec.photoeditor.picturelock.ImageActivity;

import callbacks.AdCallback;

/**
 * Ad callback for the splash screen; it only reads a SplashActivity constant.
 */
public final class SplashAdCallback implements AdCallback {

    @Override
    public final void onComplete() {
        // Reading a constant has no side effect, so completion changes nothing.
        int i = SplashActivity.DEFAULT_VALUE;
    }
}
