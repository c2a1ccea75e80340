/*
 * Passes the result of an asynchronous step on to the UI thread by posting a MoveFilesRunnable on
 * the activity; the result object itself is ignored. The two constructors take the same five
 * values in different orders and record which order was used in mode. onResult then calls the
 * MoveFilesRunnable constructor with that same order, so each path keeps its role.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;

import callbacks.ResultCallback;

import java.io.File;
import java.util.ArrayList;

public final class AlbumCopyCallback implements ResultCallback {
    /**
     * 1 when built with (paths, file, newPaths), 0 when built with (paths, newPaths, file);
     * nothing else sets it.
     */
    public final int mode;
    public final AlbumImageActivity activity;
    public final Dialog dialog;
    public final ArrayList paths;
    public final File file;
    public final ArrayList newPaths;

    public AlbumCopyCallback(AlbumImageActivity albumImageActivity, Dialog dialog, ArrayList paths, File file, ArrayList newPaths) {
        this.mode = 1;
        this.activity = albumImageActivity;
        this.dialog = dialog;
        this.paths = paths;
        this.file = file;
        this.newPaths = newPaths;
    }

    public AlbumCopyCallback(AlbumImageActivity albumImageActivity, Dialog dialog, ArrayList paths, ArrayList newPaths, File file) {
        this.mode = 0;
        this.activity = albumImageActivity;
        this.dialog = dialog;
        this.paths = paths;
        this.newPaths = newPaths;
        this.file = file;
    }

    @Override
    public final void onResult(Object obj) {
        // obj is never read: only the stored fields reach the runnable.
        switch (this.mode) {
            case 0:
                AlbumImageActivity albumImageActivity = this.activity;
                // runOnUiThread runs the runnable at once if already on the UI thread, otherwise
                // it queues it there.
                albumImageActivity.runOnUiThread(new MoveFilesRunnable(albumImageActivity, this.dialog, this.paths, this.newPaths, this.file));
                return;
            default:
                AlbumImageActivity albumImageActivity2 = this.activity;
                albumImageActivity2.runOnUiThread(new MoveFilesRunnable(albumImageActivity2, this.dialog, this.paths, this.file, this.newPaths));
                return;
        }
    }
}
