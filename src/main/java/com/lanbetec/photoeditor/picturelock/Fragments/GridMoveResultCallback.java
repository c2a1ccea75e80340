/*
 * Receives the outcome of the background copy started by ImageGridFragment.moveSelectedTo and
 * moves completion onto the UI thread, where GridMoveCompleteRunnable closes the progress dialog,
 * posts the album event and resets the selection. That runnable does the same work in both modes,
 * so the screen is finished the same way whichever callback fires.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.app.Dialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * ImageGridFragment move-result handler: mode 0 takes the error, mode 1 the success.
 */
public final class GridMoveResultCallback implements callbacks.ResultCallback {
    public final int mode;
    public final Object owner;
    public final Object dialog;
    /**
     * list and list1 are the lists filled by the running copy; they are read only when the result
     * arrives, so they hold whatever was added by then.
     */
    public final Object list;
    /**
     * Holds the target folder, cast back to File when the runnable is built.
     */
    public final Serializable file;
    public final Object list1;

    public GridMoveResultCallback(ImageGridFragment fragment, Dialog dialog, ArrayList list, File file, ArrayList list1, int mode) {
        this.mode = mode;
        this.owner = fragment;
        this.dialog = dialog;
        this.list = list;
        this.file = file;
        this.list1 = list1;
    }

    @Override
    public void onResult(Object result) {
        switch (this.mode) {
            // Error (mode 0) and success (1) map to GridMoveCompleteRunnable with the same mode
            // number. The result is not forwarded.
            case 0:
                Throwable throwable = (Throwable) result;
                ImageGridFragment fragment = (ImageGridFragment) this.owner;
                fragment.getActivity().runOnUiThread(new GridMoveCompleteRunnable(fragment, (Dialog) this.dialog, (ArrayList) this.list, (File) this.file, (ArrayList) this.list1, 0));
                return;
            default:
                Boolean success = (Boolean) result;
                ImageGridFragment fragment1 = (ImageGridFragment) this.owner;
                fragment1.getActivity().runOnUiThread(new GridMoveCompleteRunnable(fragment1, (Dialog) this.dialog, (ArrayList) this.list, (File) this.file, (ArrayList) this.list1, 1));
                return;
        }
    }
}
