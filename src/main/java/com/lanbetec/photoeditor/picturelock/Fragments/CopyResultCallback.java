/*
 * Routes the outcome of a background task for a GalleryFragment to a MoveCompleteRunnable on the
 * UI thread. It passes along the dialog, list, target directory and source paths. Mode 0 receives
 * a Throwable and mode 1 or any other value a Boolean; neither value is read, only which branch
 * ran.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.app.Dialog;

import java.io.File;
import java.util.ArrayList;

public final class CopyResultCallback implements callbacks.ResultCallback {
    public final int mode;
    public final GalleryFragment fragment;
    public final Dialog dialog;
    public final ArrayList list;
    public final File target;
    public final ArrayList sourceFiles;

    public CopyResultCallback(GalleryFragment fragment, Dialog dialog, ArrayList list, File target, ArrayList sourceFiles, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
        this.list = list;
        this.target = target;
        this.sourceFiles = sourceFiles;
    }

    @Override
    public final void onResult(Object result) {
        // The mode numbers swap: the error path posts MoveCompleteRunnable mode 1 and the success
        // path posts mode 0.
        switch (this.mode) {
            case 0:
                Throwable throwable = (Throwable) result;
                GalleryFragment fragment = this.fragment;
                fragment.getClass();
                MoveCompleteRunnable runnable1 = new MoveCompleteRunnable(fragment, this.dialog, this.list, this.target, this.sourceFiles, 1);
                // The fragment's activity field must be non-null when this fires, because
                // runOnUiThread on it is what carries the work off the calling thread.
                fragment.activity.runOnUiThread(runnable1);
                return;
            default:
                Boolean success = (Boolean) result;
                GalleryFragment fragment1 = this.fragment;
                fragment1.getClass();
                MoveCompleteRunnable runnable = new MoveCompleteRunnable(fragment1, this.dialog, this.list, this.target, this.sourceFiles, 0);
                fragment1.activity.runOnUiThread(runnable);
                return;
        }
    }
}
