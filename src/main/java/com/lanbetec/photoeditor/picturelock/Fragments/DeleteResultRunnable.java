/*
 * Finishes a gallery delete on the UI thread. A mode 0 or 1 instance can run on any thread, and
 * all it does is post a mode 2 or mode 3 copy of itself through the fragment's activity. That copy
 * posts a DeleteEvent on the EventBus and closes the progress dialog. It then resets the
 * fragment's selection, refreshes the adapter, shows a toast and removes the deleted paths from
 * the fragment. Mode 2 also chooses between the list and the empty view from displayItems and
 * posts a RefreshEvent. Mode 3 leaves that choice to updateEmptyView and posts no RefreshEvent.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.app.Dialog;
import android.widget.Toast;

import com.lanbetec.photoeditor.picturelock.FastScrollRecyclerView.FastScrollRecyclerViewList;
import com.lanbetec.photoeditor.picturelock.R;

import java.util.ArrayList;

import bus.EventBus;
import events.RefreshEvent;
import model.DeleteEvent;

public final class DeleteResultRunnable implements Runnable {
    /**
     * Values 2 and 3 run the UI work. Any value other than 0, 1 or 2 falls to the default branch
     * and behaves exactly like 3.
     */
    public final int mode;
    public final GalleryFragment fragment;
    /**
     * Passed unchanged both to the DeleteEvent and to removeItemsByPath, so both see the same list
     * object.
     */
    public final ArrayList deletedItems;
    /**
     * Must be non-null when a mode 2 or 3 instance runs. It is dismissed only while it is still
     * showing, so a dialog that was already closed is left alone.
     */
    public final Dialog progressDialog;

    public DeleteResultRunnable(GalleryFragment fragment, ArrayList deletedItems, Dialog progressDialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.deletedItems = deletedItems;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        // Modes 0 and 1 re-post themselves to the UI thread as modes 2 and 3.
        switch (this.mode) {
            case 0:
                GalleryFragment galleryFragment = this.fragment;
                DeleteResultRunnable deleteResultRunnable = new DeleteResultRunnable(galleryFragment, this.deletedItems, this.progressDialog, 2);
                galleryFragment.activity.runOnUiThread(deleteResultRunnable);
                break;
            case 1:
                GalleryFragment galleryFragment2 = this.fragment;
                DeleteResultRunnable deleteResultRunnable2 = new DeleteResultRunnable(galleryFragment2, this.deletedItems, this.progressDialog, 3);
                galleryFragment2.activity.runOnUiThread(deleteResultRunnable2);
                break;
            case 2:
                GalleryFragment galleryFragment3 = this.fragment;
                // The DeleteEvent goes out before the fragment's own count, adapter and views
                // change.
                EventBus.getInstance().post(new DeleteEvent(0, this.deletedItems));
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                galleryFragment3.selectedCount = 0;
                // selectionActivity is a static field of GalleryFragment, so it has to be set
                // before this runs or the call throws.
                GalleryFragment.selectionActivity.updateSelection(true, false, 0, 0L);
                galleryFragment3.adapter.notifyDataSetChanged();
                ArrayList mediaList = galleryFragment3.displayItems;
                // A null or empty displayItems hides the list and shows the no-data layout. Here 0
                // is View.VISIBLE and 8 is View.GONE.
                if (mediaList != null && !mediaList.isEmpty()) {
                    ((FastScrollRecyclerViewList) galleryFragment3.binding.photoRecyclerView).setVisibility(0);
                    galleryFragment3.binding.noDataLinearLayout.setVisibility(8);
                } else {
                    ((FastScrollRecyclerViewList) galleryFragment3.binding.photoRecyclerView).setVisibility(8);
                    galleryFragment3.binding.noDataLinearLayout.setVisibility(0);
                }
                Toast.makeText(galleryFragment3.requireActivity(), galleryFragment3.getString(R.string.text_delete_successfully_string), 0).show();
                // Paths are removed from the fragment only after the adapter refresh and the
                // toast.
                galleryFragment3.removeItemsByPath(this.deletedItems);
                EventBus.getInstance().post(new RefreshEvent());
                break;
            default:
                GalleryFragment galleryFragment4 = this.fragment;
                EventBus.getInstance().post(new DeleteEvent(0, this.deletedItems));
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                galleryFragment4.selectedCount = 0;
                GalleryFragment.selectionActivity.updateSelection(true, false, 0, 0L);
                galleryFragment4.adapter.notifyDataSetChanged();
                // updateEmptyView stands in for the inline visibility check that mode 2 performs.
                galleryFragment4.updateEmptyView();
                Toast.makeText(galleryFragment4.requireActivity(), galleryFragment4.getString(R.string.text_delete_successfully_string), 0).show();
                galleryFragment4.removeItemsByPath(this.deletedItems);
                break;
        }
    }
}
