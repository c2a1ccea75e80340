/*
 * Closes a dialog when a view is clicked. Every branch of onClick only calls dismiss() on the
 * stored dialog, for each action from 0 to 20 and for any value outside that range, so action
 * never changes the result. Callers such as PrivateImageDialogClickListener pass 10.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int action;

    /**
     * action is stored only to pick a switch branch. dialog must be non-null, or the click throws
     * in whichever branch runs.
     */
    public DialogDismissClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        final Dialog dialog = this.dialog;
        // Cases 0 to 14 return, while 15 onward break out of the switch. Both simply end onClick,
        // so the effect is the same.
        switch (action) {
            case 0: {
                dialog.dismiss();
                return;
            }
            case 1: {
                dialog.dismiss();
                return;
            }
            case 2: {
                dialog.dismiss();
                return;
            }
            case 3: {
                dialog.dismiss();
                return;
            }
            case 4: {
                dialog.dismiss();
                return;
            }
            case 5: {
                dialog.dismiss();
                return;
            }
            case 6: {
                dialog.dismiss();
                return;
            }
            case 7: {
                dialog.dismiss();
                return;
            }
            case 8: {
                dialog.dismiss();
                return;
            }
            case 9: {
                dialog.dismiss();
                return;
            }
            case 10: {
                dialog.dismiss();
                return;
            }
            case 11: {
                dialog.dismiss();
                return;
            }
            case 12: {
                dialog.dismiss();
                return;
            }
            case 13: {
                dialog.dismiss();
                return;
            }
            case 14: {
                dialog.dismiss();
                return;
            }
            case 15: {

                dialog.dismiss();
            }
            break;
            case 16: {

                dialog.dismiss();
            }
            break;
            case 17: {

                dialog.dismiss();
            }
            break;
            case 18: {

                dialog.dismiss();
            }
            break;
            case 19: {

                dialog.dismiss();
            }
            break;
            case 20: {
                dialog.dismiss();
            }
            break;
            // Negative values and values above 20 land here and still dismiss the dialog.
            default: {
                dialog.dismiss();
            }
            break;
        }
    }
}
