/*
 * Forwards a background task's outcome for a GalleryFragment to a DeleteResultRunnable on the UI
 * thread, carrying the list and dialog. Mode 0 treats the result as a Throwable and posts mode 0.
 * Any other mode treats it as a Boolean and posts mode 1. Neither value is read.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.app.Dialog;

import java.util.ArrayList;

public final class FileOpResultCallback implements callbacks.ResultCallback {
    public final int mode;
    public final GalleryFragment fragment;
    public final ArrayList files;
    public final Dialog dialog;

    public FileOpResultCallback(GalleryFragment fragment, ArrayList files, Dialog dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.files = files;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.mode) {
            case 0:
                Throwable throwable = (Throwable) result;
                GalleryFragment fragment = this.fragment;
                fragment.getClass();
                DeleteResultRunnable runnable = new DeleteResultRunnable(fragment, this.files, this.dialog, 0);
                // runOnUiThread on the fragment's activity field is what lets this callback be
                // invoked from a worker thread; that field must be non-null here.
                fragment.activity.runOnUiThread(runnable);
                return;
            default:
                Boolean success = (Boolean) result;
                GalleryFragment fragment2 = this.fragment;
                fragment2.getClass();
                DeleteResultRunnable runnable1 = new DeleteResultRunnable(fragment2, this.files, this.dialog, 1);
                fragment2.activity.runOnUiThread(runnable1);
                return;
        }
    }
}
