/*
 * Turns the outcome of a background task into a UI-thread update for a GalleryFragment. Mode 0
 * treats the result as a Throwable, and mode 1 or any other value treats it as a Boolean. Either
 * way the value is never read: the stored dialog, list and target go to a CopyFinishedRunnable,
 * which is posted through the fragment's activity.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.app.Dialog;

import java.io.File;
import java.util.ArrayList;

public final class CopyCompleteCallback implements callbacks.ResultCallback {
    public final int mode;
    public final GalleryFragment fragment;
    public final Dialog dialog;
    public final ArrayList files;
    public final File target;

    public CopyCompleteCallback(GalleryFragment fragment, Dialog dialog, ArrayList files, File target, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
        this.files = files;
        this.target = target;
    }

    @Override
    public final void onResult(Object result) {
        // The mode numbers swap on the way through: the error path posts CopyFinishedRunnable mode
        // 1 and the success path posts mode 0.
        switch (this.mode) {
            case 0:
                Throwable throwable = (Throwable) result;
                GalleryFragment fragment = this.fragment;
                // The result of getClass() is unused, but it throws NullPointerException before
                // anything is posted if fragment is null.
                fragment.getClass();
                CopyFinishedRunnable runnable1 = new CopyFinishedRunnable(fragment, this.dialog, this.files, this.target, 1);
                fragment.activity.runOnUiThread(runnable1);
                return;
            default:
                Boolean success = (Boolean) result;
                GalleryFragment fragment1 = this.fragment;
                fragment1.getClass();
                CopyFinishedRunnable runnable = new CopyFinishedRunnable(fragment1, this.dialog, this.files, this.target, 0);
                fragment1.activity.runOnUiThread(runnable);
                return;
        }
    }
}
