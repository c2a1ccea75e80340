/*
 * Result callback for ImageGridFragment that hands its path list to a DeleteFilesRunnable on the
 * UI thread. Mode 0 treats obj as a Throwable and runs DeleteFilesRunnable mode 3, and any other
 * mode treats it as a Boolean and runs mode 2.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import java.util.ArrayList;

import callbacks.ResultCallback;

public final class OperationResultCallback implements ResultCallback {
    public final int mode;

    public final ImageGridFragment owner;
    public final ArrayList<String> removedPaths;

    public OperationResultCallback(ImageGridFragment imageGridFragment, ArrayList arrayList, int i) {
        this.mode = i;
        this.owner = imageGridFragment;
        this.removedPaths = arrayList;
    }

    @Override // callbacks.ResultCallback
    public final void onResult(Object obj) {
        switch (this.mode) {
            case 0:
                // The Throwable or Boolean itself is never read, so only the mode chosen at
                // construction decides the follow-up.
                Throwable t1 = (Throwable) obj;
                ImageGridFragment this$0 = this.owner;
                ArrayList<String> paths = this.removedPaths;
                this$0.requireActivity().runOnUiThread(new DeleteFilesRunnable(this$0, paths, 3));
                return;
            default:
                Boolean success = (Boolean) obj;
                ImageGridFragment this$03 = this.owner;
                ArrayList<String> paths3 = this.removedPaths;
                this$03.requireActivity().runOnUiThread(new DeleteFilesRunnable(this$03, paths3, 2));
                return;
        }
    }
}
