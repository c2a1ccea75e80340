/*
 * Routes the result of an ImageGridFragment move to the UI thread. Mode 0 takes the error and
 * posts CopyCompleteRunnable mode 1. Other modes take the Boolean and post mode 0. Both pass the
 * same dialog, paths and folder.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.app.Dialog;

import java.io.File;
import java.util.ArrayList;

public final class MoveResultCallback implements io.reactivex.functions.Consumer {
    public final int mode;
    public final ImageGridFragment fragment;
    public final Dialog dialog;
    public final ArrayList paths;
    public final File folder;

    public MoveResultCallback(ImageGridFragment imageGridFragment, Dialog dialog, ArrayList arrayList, File file, int i) {
        this.mode = i;
        this.fragment = imageGridFragment;
        this.dialog = dialog;
        this.paths = arrayList;
        this.folder = file;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                Throwable th = (Throwable) obj;
                ImageGridFragment imageGridFragment = this.fragment;
                // getActivity() must still return the activity when the result arrives, and the
                // error itself is not passed on.
                imageGridFragment.getActivity().runOnUiThread(new CopyCompleteRunnable(imageGridFragment, this.dialog, this.paths, this.folder, 1));
                return;
            default:
                // The Boolean's value is not read, so a false result is handled like true.
                Boolean bool = (Boolean) obj;
                ImageGridFragment imageGridFragment2 = this.fragment;
                imageGridFragment2.getActivity().runOnUiThread(new CopyCompleteRunnable(imageGridFragment2, this.dialog, this.paths, this.folder, 0));
                return;
        }
    }
}
