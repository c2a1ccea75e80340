/*
 * Runs one deferred action chosen by type on an untyped target. 0 dismisses a Dialog, 1 refreshes
 * an album screen's gallery, and any other value initializes Mobile Ads from a SplashActivity. The
 * target must be the type its case casts to, or run throws ClassCastException.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.ads.MobileAds;
import com.lanbetec.photoeditor.picturelock.Adapters.GalleryAdapter;

public final class DeferredActionRunnable implements Runnable {
    public final int type;

    public final Object target;

    public DeferredActionRunnable(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                boolean assertionsOff = PrivateImageShowActivity.$assertionsOff;
                ((Dialog) this.target).dismiss();
                return;
            }
            case 1: {
                AlbumImageActivity albumImageActivity = ((ImageAdapterListener) this.target).activity;
                GalleryAdapter adapter = albumImageActivity.adapter;
                // If the adapter already exists, it only redraws its data. Otherwise setupRecycler
                // builds the list, so the first run creates it.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    albumImageActivity.setupRecycler();
                }
                return;
            }
            default: {
                int i10 = SplashActivity.DEFAULT_VALUE;
                Activity splashActivity = (SplashActivity) this.target;
                splashActivity.getClass();
                // MainThreadTask(5) is posted right after initialize is called, without waiting
                // for SplashAdCallback.
                MobileAds.initialize(splashActivity, new SplashAdCallback());
                splashActivity.runOnUiThread(new MainThreadTask(5));
                return;
            }
        }
    }
}
