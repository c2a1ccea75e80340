/*
 * Dialog button listener that only dismisses the dialog it belongs to.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
   public final int mode;

   public DismissDialogListener(int mode) {
      this.mode = mode;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Every mode, and any value of which, has the same effect: the dialog is dismissed and
      // nothing else runs.
      switch (this.mode) {
         case 0:
            dialog.dismiss();
            break;
         case 1:
            dialog.dismiss();
            break;
         default:
            dialog.dismiss();
      }

   }
}
