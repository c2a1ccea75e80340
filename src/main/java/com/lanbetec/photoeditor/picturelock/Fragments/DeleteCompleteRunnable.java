/*
 * Completes a delete in two hops. Modes 0 and 1 can run on any thread and re-post this runnable on
 * the UI thread as mode 2 or 3. Modes 2 and 3 post a DeleteEvent with the deleted paths, dismiss
 * the dialog and reset the selection. They then refresh the grid, show a toast and remove the
 * paths from the fragment. Mode 2 toggles the list and empty views itself and also posts a
 * RefreshEvent; mode 3 leaves that to updateEmptyState and posts no refresh.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.app.Dialog;
import android.widget.Toast;

import com.lanbetec.photoeditor.picturelock.FastScrollRecyclerView.FastScrollRecyclerViewList;
import com.lanbetec.photoeditor.picturelock.R;

import java.util.ArrayList;

import actionmode.ActionModeCallback;
import events.RefreshEvent;
import bus.EventBus;
import model.DeleteEvent;

public final class DeleteCompleteRunnable implements Runnable {
   public final int mode;
   public final ImageGridFragment fragment;
   /**
    * Paths of the deleted files; the same list goes to the event and to removeItemsByPath.
    */
   public final ArrayList paths;
   public final Dialog dialog;

   public DeleteCompleteRunnable(ImageGridFragment fragment, ArrayList paths, Dialog dialog, int mode) {
      this.mode = mode;
      this.fragment = fragment;
      this.paths = paths;
      this.dialog = dialog;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            // Continue with step 2 on the UI thread
            ImageGridFragment fragment = this.fragment;
            // A new instance is posted rather than this one, so mode 0 or 1 is never run twice.
            fragment.getActivity().runOnUiThread(new DeleteCompleteRunnable(fragment, this.paths, this.dialog, 2));
            break;
         }
         case 1: {
            // Continue with step 3 on the UI thread
            ImageGridFragment fragment = this.fragment;
            fragment.getActivity().runOnUiThread(new DeleteCompleteRunnable(fragment, this.paths, this.dialog, 3));
            break;
         }
         case 2: {
            ImageGridFragment fragment = this.fragment;
            ArrayList paths = this.paths;
            // The DeleteEvent goes out before any UI change, so its listeners see it even if a
            // later step throws.
            EventBus.getInstance().post(new DeleteEvent(0, paths));
            Dialog dialog = this.dialog;
            if (dialog.isShowing()) {
               dialog.dismiss();
            }

            fragment.selectedCount = 0;
            ((ActionModeCallback) ImageGridFragment.baseActivity).updateSelection(true, false, 0, 0L);
            fragment.adapter.notifyDataSetChanged();
            ArrayList displayItems = fragment.displayItems;
            // A null or empty displayItems shows the no-data layout. 0 is View.VISIBLE and 8 is
            // View.GONE.
            if (displayItems != null && !displayItems.isEmpty()) {
               ((FastScrollRecyclerViewList) fragment.binding.photoRecyclerView).setVisibility(0);
               fragment.binding.noDataLinearLayout.setVisibility(8);
            } else {
               ((FastScrollRecyclerViewList) fragment.binding.photoRecyclerView).setVisibility(8);
               fragment.binding.noDataLinearLayout.setVisibility(0);
            }

            Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.text_delete_successfully_string), 0).show();
            // removeItemsByPath runs after notifyDataSetChanged and the view toggle, so those read
            // displayItems before this call.
            fragment.removeItemsByPath(paths);
            // Only mode 2 posts RefreshEvent; the default branch ends without it.
            EventBus.getInstance().post(new RefreshEvent());
            break;
         }
         default: {
            ImageGridFragment fragment = this.fragment;
            ArrayList paths = this.paths;
            EventBus.getInstance().post(new DeleteEvent(0, paths));
            Dialog dialog = this.dialog;
            if (dialog.isShowing()) {
               dialog.dismiss();
            }

            fragment.selectedCount = 0;
            ((ActionModeCallback) ImageGridFragment.baseActivity).updateSelection(true, false, 0, 0L);
            fragment.adapter.notifyDataSetChanged();
            // Instead of toggling the two views inline as mode 2 does, this branch calls
            // updateEmptyState.
            fragment.updateEmptyState();
            Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.text_delete_successfully_string), 0).show();
            fragment.removeItemsByPath(paths);
         }
      }
   }
}
