package com.lanbetec.photoeditor.picturelock.ImageActivity;

/**
 * Runnable that DeferredActionRunnable posts to the UI thread (kind 5) once the Mobile Ads SDK is
 * initialized. The splash screen starts its ad loads in onCreate already, so kind 5 has nothing
 * left to do.
 */
public final class MainThreadTask implements Runnable {
    public final int kind;

    public MainThreadTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
