/*
 * Finishes a move on the UI thread. It dismisses the progress dialog and posts an AlbumImagesEvent
 * with the images, the target folder's absolute path and the list of moved images. It then shows a
 * toast and resets the selection. Afterwards it redraws the grid and updates its empty state. Both
 * modes run identical steps.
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

public final class GridMoveCompleteRunnable implements Runnable {
   public final int mode;
   public final ImageGridFragment fragment;
   public final Dialog dialog;
   public final ArrayList images;
   public final File targetFolder;
   /**
    * Images that were actually moved. Unlike the copy path, which passes an empty list, this list
    * travels in the event.
    */
   public final ArrayList movedImages;

   public GridMoveCompleteRunnable(ImageGridFragment fragment, Dialog dialog, ArrayList images, File targetFolder, ArrayList movedImages, int mode) {
      this.mode = mode;
      this.fragment = fragment;
      this.dialog = dialog;
      this.images = images;
      this.targetFolder = targetFolder;
      this.movedImages = movedImages;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            ImageGridFragment fragment = this.fragment;
            Dialog dialog = this.dialog;
            // Dismissed only if still showing, so a dialog that was already closed is left alone.
            if (dialog.isShowing()) {
               dialog.dismiss();
            }

            EventBus eventBus = EventBus.getInstance();
            File folder = this.targetFolder;
            folder.getName();
            // Only the absolute path reaches the event, so listeners match the destination by path
            // string.
            String path = folder.getAbsolutePath();
            ArrayList images = this.images;
            ArrayList movedImages = this.movedImages;
            eventBus.post(new AlbumImagesEvent(images, path, movedImages));
            // 0 is Toast.LENGTH_SHORT. requireActivity() throws if the fragment has been detached.
            Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.text_move_successfully_string), 0).show();
            // Zeroed before updateSelection(…, 0, 0L), so the fragment and the action-mode host
            // agree.
            fragment.selectedCount = 0;
            ((ActionModeCallback) ImageGridFragment.baseActivity).updateSelection(true, false, 0, 0L);
            // The adapter is notified first, then updateEmptyState chooses between the grid and
            // the empty view.
            fragment.adapter.notifyDataSetChanged();
            fragment.updateEmptyState();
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
            ArrayList images = this.images;
            ArrayList movedImages = this.movedImages;
            eventBus.post(new AlbumImagesEvent(images, path, movedImages));
            Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.text_move_successfully_string), 0).show();
            fragment.selectedCount = 0;
            ((ActionModeCallback) ImageGridFragment.baseActivity).updateSelection(true, false, 0, 0L);
            fragment.adapter.notifyDataSetChanged();
            fragment.updateEmptyState();
         }
      }
   }
}
