/*
 * Brings ImageGridFragment's grid and selection back in line after media have been deleted, moved
 * or taken out of an album. The constructor stores the fragment, the affected paths and a mode,
 * and run() picks the steps by that mode. Modes 0 and 1 post a DeleteEvent with status 0 and drop
 * the paths from the fragment's lists: mode 0 then shows a success toast, and mode 1 posts a
 * MediaUpdatedEvent instead. Mode 2 posts an AlbumListEvent and clears the selection. Any other
 * mode makes both kinds of post inside a try.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.widget.Toast;

import actionmode.ActionModeCallback;

import com.lanbetec.photoeditor.picturelock.R;

import events.MediaUpdatedEvent;
import model.AlbumListEvent;
import model.DeleteEvent;
import bus.EventBus;

import java.util.ArrayList;

/**
 * Ends a delete or move on the fragment. Every mode zeroes selectedCount, resets
 * ActionModeCallback's selection and passes events to the event bus.
 */
public final class DeleteFilesRunnable implements Runnable {
	/**
	 * Chooses the branch in run(): 0, 1 and 2 each have their own case, and any other int falls to
	 * the default branch.
	 */
	public final int mode;
	/**
	 * The paths affected by the operation, stored as passed in; the same list object is posted in
	 * events and handed to removeItemsByPath.
	 */
	public final ArrayList items;
	public final ImageGridFragment fragment;

	public DeleteFilesRunnable(ImageGridFragment fragment2, ArrayList arrayList, int i) {
		this.mode = i;
		this.fragment = fragment2;
		this.items = arrayList;
    }

	@Override
	public final void run() {
        switch (this.mode) {
            case 0:
                ImageGridFragment fragment = this.fragment;
                fragment.getClass();
                ArrayList arrayList = this.items;
                // Status 0 matters: FragmentCallbacks mode 10 skips DeleteEvents whose status is
                // 0, so a registered subscriber there does not remove these paths a second time.
                EventBus.getInstance().post(new DeleteEvent(0, arrayList));
                fragment.selectedCount = 0;
                ((ActionModeCallback) ImageGridFragment.baseActivity).updateSelection(true, false, 0, 0L);
                fragment.adapter.notifyDataSetChanged();
                fragment.updateEmptyState();
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(fragment.requireActivity(), fragment.requireActivity().getString(R.string.text_delete_successfully_string), 0).show();
                // Paths leave the fragment's lists only after the adapter was notified and the
                // toast was shown.
                fragment.removeItemsByPath(arrayList);
                return;
            case 1:
                ImageGridFragment fragment2 = this.fragment;
                fragment2.getClass();
                ArrayList arrayList2 = this.items;
                EventBus.getInstance().post(new DeleteEvent(0, arrayList2));
                fragment2.selectedCount = 0;
                ((ActionModeCallback) ImageGridFragment.baseActivity).updateSelection(true, false, 0, 0L);
                fragment2.adapter.notifyDataSetChanged();
                fragment2.updateEmptyState();
                fragment2.removeItemsByPath(arrayList2);
                // Unlike mode 0, this branch shows no toast and instead tells other subscribers
                // that media changed.
                EventBus.getInstance().post(new MediaUpdatedEvent());
                return;
            case 2:
                ImageGridFragment fragment3 = this.fragment;
                fragment3.getClass();
                // FragmentCallbacks' default branch handles AlbumListEvent by removing the
                // non-empty path list from the fragment.
                EventBus.getInstance().post(new AlbumListEvent(this.items));
                fragment3.selectedCount = 0;
                ((ActionModeCallback) ImageGridFragment.baseActivity).updateSelection(true, false, 0, 0L);
                // Clears the selection directly, without notifying the adapter or removing items
                // by path.
                fragment3.clearSelection();
                EventBus.getInstance().post(new MediaUpdatedEvent());
                return;
            default:
                ArrayList items2 = this.items;
                ImageGridFragment fragment4 = this.fragment;
                fragment4.getClass();
                try {
                    // If extractSelectedPaths or any later step throws, the catch returns quietly
                    // and every remaining step is skipped, including zeroing selectedCount.
                    fragment4.extractSelectedPaths();
                    EventBus.getInstance().post(new DeleteEvent(0, items2));
                    // The same list goes out in both a DeleteEvent and an AlbumListEvent.
                    EventBus.getInstance().post(new AlbumListEvent(items2));
                    fragment4.selectedCount = 0;
                    ((ActionModeCallback) ImageGridFragment.baseActivity).updateSelection(true, false, 0, 0L);
                    fragment4.updateEmptyState();
                    fragment4.removeItemsByPath(items2);
                    EventBus.getInstance().post(new MediaUpdatedEvent());
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
