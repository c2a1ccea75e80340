/*
 * Receives the outcome of the delete started by DialogProgressRunnable and posts a
 * DeleteCompleteRunnable to the UI thread for an ImageGridFragment. Mode 0 is the error path and
 * posts mode 0. Any other mode is the success path and posts mode 1.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.app.Dialog;

import java.util.ArrayList;

public final class DialogResultCallback implements callbacks.ResultCallback {
    public final int mode;
    public final ImageGridFragment fragment;
    public final ArrayList files;
    public final Dialog dialog;

    public DialogResultCallback(ImageGridFragment fragment, ArrayList files, Dialog dialog, int mode) {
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
                ImageGridFragment fragment = this.fragment;
                // getActivity() returns null once the fragment is detached, which would make this
                // call throw NullPointerException.
                fragment.getActivity().runOnUiThread(new DeleteCompleteRunnable(fragment, this.files, this.dialog, 0));
                return;
            default:
                Boolean success = (Boolean) result;
                ImageGridFragment fragment1 = this.fragment;
                fragment1.getActivity().runOnUiThread(new DeleteCompleteRunnable(fragment1, this.files, this.dialog, 1));
                return;
        }
    }
}
