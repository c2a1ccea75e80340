/*
 * Finishes the work on an album screen after a batch of its images has been deleted. It tells
 * subscribers through a DeleteEvent, closes the progress dialog, clears the selection and toolbar
 * and refreshes the adapter, empty state and item count. When the album ends up with no items, it
 * removes the album folder and asks the media scanner to rescan that path. Both modes perform the
 * same steps. They differ only in the code given to AlbumMediaScanListener and in whether
 * exceptions from the scan call are caught.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import bus.EventBus;
import android.media.MediaScannerConnection;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbetec.photoeditor.picturelock.R;

import model.DeleteEvent;

import java.io.File;
import java.util.ArrayList;

public final class AlbumDeleteRunnable implements Runnable {
    /**
     * Only 0 has its own branch; every other value runs the default branch.
     */
    public final int mode;

    public final Dialog progressDialog;

    public final AlbumImageActivity activity;

    /**
     * The same list is posted in the DeleteEvent and then passed to removeItems, so both see
     * exactly the deleted entries.
     */
    public final ArrayList deletedItems;

    public AlbumDeleteRunnable(AlbumImageActivity activity, ArrayList arrayList, Dialog dialog, int i) {
        this.mode = i;
        this.activity = activity;
        this.deletedItems = arrayList;
        this.progressDialog = dialog;
    }

    @Override
    public final void run() {
        Dialog dialog = this.progressDialog;
        ArrayList deleteList = this.deletedItems;
        switch (mode) {
            case 0:
                AlbumImageActivity activity = this.activity;
                activity.getClass();
                // The event is posted first, before the activity's own lists and views change.
                EventBus.getInstance().post(new DeleteEvent(1, deleteList));
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The selection count is cleared before updateToolbar is called with zero counts.
                activity.selectedCount = 0;
                activity.updateToolbar(true, false, 0, 0L);
                activity.adapter.notifyDataSetChanged();
                activity.updateEmptyState();
                Toast.makeText(activity, activity.getString(R.string.text_delete_successfully_string), 0).show();
                // removeItems runs after the adapter refresh; the item count text built next reads
                // albumContent after the removal, for example 10 items minus 3 deleted shows 7.
                activity.removeItems(deleteList);
                ((TextView) activity.binding.n).setText(activity.albumContent.size() + " " + activity.getString(R.string.text_items_string));
                activity.updateCount();
                // Removes the album folder once it has no items left.
                if (activity.items.isEmpty() && activity.pendingItem.path != null) {
                    // File.delete reports failure by returning false, not by throwing, and that
                    // result is ignored, so the scan below is requested whether or not the folder
                    // went away.
                    new File(activity.pendingItem.path).delete();
                    try {
                        // The scan tells the media store about the deleted path; any exception it
                        // throws is only printed.
                        MediaScannerConnection.scanFile(activity, new String[]{activity.pendingItem.path}, null, new AlbumMediaScanListener(7));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                AlbumImageActivity activity2 = this.activity;
                activity2.getClass();
                EventBus.getInstance().post(new DeleteEvent(1, deleteList));
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                activity2.selectedCount = 0;
                activity2.updateToolbar(true, false, 0, 0L);
                activity2.adapter.notifyDataSetChanged();
                activity2.updateEmptyState();
                Toast.makeText(activity2, activity2.getString(R.string.text_delete_successfully_string), 0).show();
                activity2.removeItems(deleteList);
                ((TextView) activity2.binding.n).setText(activity2.albumContent.size() + " " + activity2.getString(R.string.text_items_string));
                activity2.updateCount();
                // Same folder cleanup as mode 0, but here an exception from scanFile is not caught
                // and propagates out of run.
                if (activity2.items.isEmpty() && activity2.pendingItem.path != null) {
                    new File(activity2.pendingItem.path).delete();
                    MediaScannerConnection.scanFile(activity2, new String[]{activity2.pendingItem.path}, null, new AlbumMediaScanListener(8));
                    return;
                }
                return;
        }
    }
}
