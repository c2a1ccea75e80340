/*
 * Runs after a dialog-driven step in GalleryFragment. It dismisses the dialog, then on API level
 * 30 or higher, when AppPreferences reports no storage permission, asks the fragment to
 * requestDelete its movedPaths using its activity. Both modes run the same steps.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.app.Dialog;
import android.os.Build;

import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;

import java.util.ArrayList;

public final class StoragePermissionRunnable implements Runnable {
   public final int mode;
   public final GalleryFragment fragment;
   public final Dialog dialog;

   public StoragePermissionRunnable(GalleryFragment fragment, Dialog dialog, int mode) {
      this.mode = mode;
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            GalleryFragment fragment = this.fragment;
            Dialog dialog = this.dialog;
            // Dismissed only if still showing, so a dialog that was already closed is left alone.
            if (dialog.isShowing()) {
               dialog.dismiss();
            }

            // API level 30 is Android 11. On lower levels nothing more happens after the dismiss.
            if (Build.VERSION.SDK_INT >= 30) {
               // The delete request is made only when hasStoragePermission() returns false; with
               // permission the runnable stops here.
               if (!AppPreferences.hasStoragePermission()) {
                  try {
                     ArrayList paths = fragment.movedPaths;
                     // Any exception thrown here is caught and dropped, so run() returns normally.
                     fragment.requestDelete(fragment.activity, paths);
                  } catch (Exception e) {
                  }
               }
            }
            break;
         }
         default: {
            GalleryFragment fragment = this.fragment;
            Dialog dialog = this.dialog;
            if (dialog.isShowing()) {
               dialog.dismiss();
            }

            if (Build.VERSION.SDK_INT >= 30) {
               if (!AppPreferences.hasStoragePermission()) {
                  try {
                     ArrayList paths = fragment.movedPaths;
                     fragment.requestDelete(fragment.activity, paths);
                  } catch (Exception e) {
                  }
               }
            }
         }
      }
   }
}
