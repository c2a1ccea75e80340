/*
 * Hands a finished background result back to AlbumImageActivity by posting an
 * ImageRefreshRunnable, built with the stored list, to the activity's UI thread. The result object
 * itself is never read; only the type decides the refresh mode, with type 0 posting mode 2 and
 * every other type posting mode 1.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import java.util.ArrayList;

import callbacks.ResultCallback;

public final class AlbumResultCallback implements ResultCallback {
    public final int type;
    public final AlbumImageActivity activity;
    public final ArrayList list;

    public AlbumResultCallback(AlbumImageActivity albumImageActivity, ArrayList arrayList, int i) {
        this.type = i;
        this.activity = albumImageActivity;
        this.list = arrayList;
    }

    // Type 0 receives a Throwable, the other type a Boolean; both only refresh the list
    @Override // callbacks.ResultCallback
    public final void onResult(Object obj) {
        ArrayList arrayList = this.list;
        AlbumImageActivity albumImageActivity = this.activity;
        switch (this.type) {
            case 0:
                // runOnUiThread runs the refresh at once if already on the main thread, and
                // otherwise queues it there, since views may only be touched from that thread.
                albumImageActivity.runOnUiThread(new ImageRefreshRunnable(albumImageActivity, arrayList, 2));
                return;
            default:
                albumImageActivity.runOnUiThread(new ImageRefreshRunnable(albumImageActivity, arrayList, 1));
                return;
        }
    }
}
