/*
 * Result callback that holds the paths an operation touched and hands them to a MediaUpdateTask on
 * the UI thread. Mode 0 treats obj as a Throwable and runs MediaUpdateTask mode 1, and any other
 * mode treats it as a Boolean and runs mode 2.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import java.util.ArrayList;

import callbacks.ResultCallback;

public final class ListRefreshCallback implements ResultCallback {
    public final int mode;

    public final GalleryFragment owner;
    /**
     * Stored as given and passed unchanged to MediaUpdateTask, which posts it in bus events and
     * removes those paths from the fragment.
     */
    public final ArrayList<String> removedPaths;

    public ListRefreshCallback(GalleryFragment galleryFragment, ArrayList arrayList, int i) {
        this.mode = i;
        this.owner = galleryFragment;
        this.removedPaths = arrayList;
    }

    @Override // callbacks.ResultCallback
    public final void onResult(Object obj) {
        // The Throwable or Boolean is never read, so only the mode decides which follow-up runs.
        switch (this.mode) {
            case 0:
                Throwable t = (Throwable) obj;
                GalleryFragment this$0 = this.owner;
                ArrayList<String> paths = this.removedPaths;
                this$0.getClass();
                this$0.activity.runOnUiThread(new MediaUpdateTask(this$0, paths, 1));
                return;
            default:
                Boolean success = (Boolean) obj;
                GalleryFragment this$02 = this.owner;
                ArrayList<String> paths2 = this.removedPaths;
                this$02.getClass();
                this$02.activity.runOnUiThread(new MediaUpdateTask(this$02, paths2, 2));
                return;
        }
    }
}
