/*
 * Finishes a copy on the UI thread. It dismisses the progress dialog and posts an AlbumImagesEvent
 * with the copied images, the target folder's absolute path and an empty moved list. It then shows
 * a toast and resets the grid's selection. Both modes run the same steps.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.app.Dialog;
import android.widget.Toast;

import com.lanbetec.photoeditor.picturelock.R;

import java.io.File;
import java.util.ArrayList;

import actionmode.ActionModeCallback;
import bus.EventBus;
import model.AlbumImagesEvent;

public final class CopyCompleteRunnable implements Runnable {
   public final int mode;
   public final ImageGridFragment fragment;
   public final Dialog dialog;
   /**
    * The images that were copied; they go into the event unchanged.
    */
   public final ArrayList images;
   /**
    * Destination folder. Only its absolute path is passed on.
    */
   public final File targetFolder;

   public CopyCompleteRunnable(ImageGridFragment fragment, Dialog dialog, ArrayList images, File targetFolder, int mode) {
      this.mode = mode;
      this.fragment = fragment;
      this.dialog = dialog;
      this.images = images;
      this.targetFolder = targetFolder;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            ImageGridFragment fragment = this.fragment;
            Dialog dialog = this.dialog;
            // dismiss() is only called while the dialog is showing, so a dialog that is already
            // closed is left alone.
            if (dialog.isShowing()) {
               dialog.dismiss();
            }

            EventBus eventBus = EventBus.getInstance();
            File folder = this.targetFolder;
            folder.getName();
            String path = folder.getAbsolutePath();
            // A copy leaves the originals in place, so the moved list is empty;
            // GridMoveCompleteRunnable passes its real moved list instead.
            ArrayList movedImages = new ArrayList();
            ArrayList images = this.images;
            eventBus.post(new AlbumImagesEvent(images, path, movedImages));
            // A duration of 0 is Toast.LENGTH_SHORT. requireActivity() throws
            // IllegalStateException if the fragment is no longer attached.
            Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.text_copy_successfully_string), 0).show();
            // The count is zeroed first so the fragment agrees with the zero passed to
            // updateSelection. baseActivity must implement ActionModeCallback, or the cast throws
            // ClassCastException.
            fragment.selectedCount = 0;
            ((ActionModeCallback) ImageGridFragment.baseActivity).updateSelection(true, false, 0, 0L);
            // clearSelection runs last, after the event and the toast.
            fragment.clearSelection();
            break;
         }
         default: {
            ImageGridFragment fragment = this.fragment;
            Dialog dialog = this.dialog;
            if (dialog.isShowing()) {
               dialog.dismiss();
            }

            EventBus eventBus = EventBus.getInstance();
            File folder = this.targetFolder;
            folder.getName();
            String path = folder.getAbsolutePath();
            ArrayList movedImages = new ArrayList();
            ArrayList images = this.images;
            eventBus.post(new AlbumImagesEvent(images, path, movedImages));
            Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.text_copy_successfully_string), 0).show();
            fragment.selectedCount = 0;
            ((ActionModeCallback) ImageGridFragment.baseActivity).updateSelection(true, false, 0, 0L);
            fragment.clearSelection();
         }
      }
   }
}
