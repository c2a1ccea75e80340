/*
 * Brings the result of an async operation back to the UI thread. onResult ignores the result
 * object and, on the activity's UI thread, runs a DialogDismissRunnable for the same fragment and
 * dialog. The runnable's mode comes from this callback's mode.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.app.Dialog;

import callbacks.ResultCallback;

public final class ActionResultCallback implements ResultCallback {
   public final int mode;
   public final ImageGridFragment fragment;
   public final Dialog dialog;

   public ActionResultCallback(ImageGridFragment fragment, Dialog dialog, int mode) {
      this.mode = mode;
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public final void onResult(Object result) {
      // Mode 0 maps to DialogDismissRunnable mode 0 and every other mode maps to 1. The fragment
      // must still be attached, because getActivity() is dereferenced directly.
      switch (this.mode) {
         case 0: {
            // Called with the error of the operation
            ImageGridFragment fragment = this.fragment;
            fragment.getActivity().runOnUiThread(new DialogDismissRunnable(fragment, this.dialog, 0));
            break;
         }
         default: {
            // Called with the result of the operation
            ImageGridFragment fragment = this.fragment;
            fragment.getActivity().runOnUiThread(new DialogDismissRunnable(fragment, this.dialog, 1));
         }
      }

   }
}
