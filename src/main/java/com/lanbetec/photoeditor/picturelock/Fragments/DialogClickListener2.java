/*
 * Dialog button handler shared by two fragments, with mode choosing the owner. Mode 0 casts the
 * owner to ImageGridFragment and rescans its folders. Any other mode casts it to GalleryFragment
 * and restarts loading. Both branches dismiss the dialog before starting the work.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.content.DialogInterface;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick and must match the owner's real type, or the cast there throws
     * ClassCastException.
     */
    public final int mode;

    public final androidx.fragment.app.Fragment owner;

    public DialogClickListener2(int i, androidx.fragment.app.Fragment fragment) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                ImageGridFragment imageGridFragment = (ImageGridFragment) this.owner;
                imageGridFragment.getClass();
                dialogInterface.dismiss();
                imageGridFragment.scanFolders();
                return;
            default:
                GalleryFragment galleryFragment = (GalleryFragment) this.owner;
                galleryFragment.getClass();
                dialogInterface.dismiss();
                galleryFragment.restartLoading();
                return;
        }
    }
}
