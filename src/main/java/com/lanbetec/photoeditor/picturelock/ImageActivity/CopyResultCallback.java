package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;

import java.io.File;
import java.util.ArrayList;

import callbacks.ResultCallback;

/** Callback for the end of the copy operation.
 *  Receives either a Throwable (failure) or a Boolean (completion) and posts
 *  an AlbumCopyRunnable with mode 0 for failure or mode 1 for completion. */
public final class CopyResultCallback implements ResultCallback {

    /** Operation mode: 0 = onFailure, non-zero = onComplete. */
    public final int mode;

    /** Outer activity reference. */
    public final AlbumImageActivity activity;

    /** Progress dialog shown during the copy. */
    public final Dialog dialog;

    /** List of copied file paths. */
    public final ArrayList copiedPaths;

    /** Destination folder. */
    public final File destination;

    /**
     * @param activity outer activity instance
     * @param dialog progress dialog shown during operation
     * @param copiedPaths list of successfully copied file paths
     * @param destination destination folder
     * @param mode operation mode: 0 = failure, non-zero = completion
     */
    public CopyResultCallback(AlbumImageActivity activity, Dialog dialog,
                              ArrayList copiedPaths, File destination, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
        this.copiedPaths = copiedPaths;
        this.destination = destination;
    }

    /**
     * Dispatches to either onFailure or onComplete based on the mode.
     *
     * @param t the result value (Throwable for failure, Boolean for success)
     */
    @Override
    public final void onResult(Object t) {
        // The mode is fixed at construction and the value's type is not checked. Mode 0 casts the
        // value to Throwable and any other mode casts it to Boolean, so a mismatch throws
        // ClassCastException.
        if (this.mode == 0) {
            this.onFailure((Throwable) t);
        } else {
            this.onComplete((Boolean) t);
        }
    }

    /** Handles the failure case. */
    private void onFailure(Throwable e) {
        boolean z = AlbumImageActivity.$assertionsOff;
        AlbumImageActivity albumActivity = this.activity;
        albumActivity.getClass();
        // The result may arrive off the main thread, so the runnable is posted with runOnUiThread.
        // Both paths pass the same dialog, paths and destination and differ only in the final
        // mode.
        albumActivity.runOnUiThread(
                new AlbumCopyRunnable(albumActivity, this.dialog, this.copiedPaths, this.destination, 0));
    }

    /** Handles the success case. */
    private void onComplete(Boolean b) {
        boolean z = AlbumImageActivity.$assertionsOff;
        AlbumImageActivity albumActivity = this.activity;
        albumActivity.getClass();
        // The Boolean value itself is never passed on; only mode 1 tells the runnable that the
        // copy completed.
        albumActivity.runOnUiThread(
                new AlbumCopyRunnable(albumActivity, this.dialog, this.copiedPaths, this.destination, 1));
    }
}
