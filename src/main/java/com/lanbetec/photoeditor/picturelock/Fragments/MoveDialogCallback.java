package com.lanbetec.photoeditor.picturelock.Fragments;

import android.app.Dialog;

/**
 * Outcome of a gallery move. Mode 0 receives the Throwable and other modes the Boolean. Both post
 * StoragePermissionRunnable on the UI thread: mode 1 after an error, mode 0 after a result.
 */
public final class MoveDialogCallback implements io.reactivex.functions.Consumer {
    public final int mode;
    public final GalleryFragment fragment;
    public final Dialog dialog;

    public MoveDialogCallback(GalleryFragment galleryFragment, Dialog dialog, int i) {
        this.mode = i;
        this.fragment = galleryFragment;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                Throwable th = (Throwable) obj;
                GalleryFragment galleryFragment = this.fragment;
                galleryFragment.getClass();
                galleryFragment.activity.runOnUiThread(new StoragePermissionRunnable(galleryFragment, this.dialog, 1));
                return;
            default:
                Boolean bool = (Boolean) obj;
                GalleryFragment galleryFragment2 = this.fragment;
                galleryFragment2.getClass();
                galleryFragment2.activity.runOnUiThread(new StoragePermissionRunnable(galleryFragment2, this.dialog, 0));
                return;
        }
    }
}
