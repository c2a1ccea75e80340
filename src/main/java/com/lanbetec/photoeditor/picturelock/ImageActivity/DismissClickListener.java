/*
 * Dismisses the dialog whose button was pressed. Every type value, including ones outside 0–2,
 * ends in dismiss. The cases differ only in which static field of another activity they read, and
 * that read has no effect.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public DismissClickListener(int i10) {
        this.type = i10;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i10) {
        switch (this.type) {
            case 0: {
                boolean assertionsOff = AlbumImageActivity.$assertionsOff;
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                boolean assertionsOff = PrivateImageShowActivity.$assertionsOff;
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                boolean assertionsOff = VaultImageActivity.$assertionsOff;
                dialogInterface.dismiss();
                return;
            }
            default: {
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
