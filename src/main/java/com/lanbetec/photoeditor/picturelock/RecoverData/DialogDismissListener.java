/*
 * Click listener that dismisses the dialog it was built with. The mode given at construction picks
 * a switch branch, and every branch, the default included, does the same dismissal, so any mode
 * value gives the same result.
 */
package com.lanbetec.photoeditor.picturelock.RecoverData;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog,int cvt_mode) {
        this.mode = cvt_mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;

        switch(this.mode){
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
