package com.lanbetec.photoeditor.picturelock.Fragments;

import android.app.Dialog;

/**
 * Outcome of a gallery move. Mode 0 receives the Throwable and other modes the Boolean. Both post
 * DismissDialogRunnable on the UI thread: mode 1 after an error, mode 0 after a result.
 */
public final class MoveDialogCallback implements w9.a_2 {
    public final int mode;
    public final GalleryFragment fragment;
    public final Dialog dialog;

    public MoveDialogCallback(GalleryFragment galleryFragment, Dialog dialog, int i) {
        this.mode = i;
        this.fragment = galleryFragment;
        this.dialog = dialog;
    }

    @Override
    public final void b(Object obj) {
        switch (this.mode) {
            case 0:
                Throwable th = (Throwable) obj;
                GalleryFragment galleryFragment = this.fragment;
                galleryFragment.getClass();
                galleryFragment.activity.runOnUiThread(new DismissDialogRunnable(galleryFragment, this.dialog, 1));
                return;
            default:
                Boolean bool = (Boolean) obj;
                GalleryFragment galleryFragment2 = this.fragment;
                galleryFragment2.getClass();
                galleryFragment2.activity.runOnUiThread(new DismissDialogRunnable(galleryFragment2, this.dialog, 0));
                return;
        }
    }
}
