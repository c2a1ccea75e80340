/*
 * Runs follow-up work on AlbumImageActivity for a list of entries being removed, with kind
 * choosing among four sequences. Each sequence posts a DeleteEvent for that list on the shared
 * EventBus, zeroes selectedCount, resets the toolbar, refreshes the empty state and calls
 * removeFromLists. Kinds 1 and 2 also dismiss the progress dialog and post an AlbumListEvent. The
 * default kind additionally shows a success toast and rewrites the item-count label. When no items
 * are left, it also deletes the album folder and asks the media scanner to rescan that path.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.media.MediaScannerConnection;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbetec.photoeditor.picturelock.R;

import java.io.File;
import java.util.ArrayList;

import bus.EventBus;
import model.AlbumListEvent;
import model.DeleteEvent;

public final class ImageRefreshRunnable implements Runnable {
    /**
     * Picks the branch in run(): 0, 1, 2, or any other value for the default.
     */
    public final int kind;
    public final AlbumImageActivity activity;
    /**
     * The same list goes into every posted event and into removeFromLists.
     */
    public final ArrayList items;

    public ImageRefreshRunnable(AlbumImageActivity activity, ArrayList list, int i) {
        this.kind = i;
        this.activity = activity;
        this.items = list;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ArrayList arrayList = this.items;
        AlbumImageActivity activity = this.activity;
        switch (i) {
            case 0: {
                boolean assertionsOff = AlbumImageActivity.$assertionsOff;
                activity.getClass();
                // Kind 0 rebinds the adapter but, unlike the other kinds, does not call
                // updateCount.
                EventBus.getInstance().post(new DeleteEvent(1, arrayList));
                activity.selectedCount = 0;
                activity.updateToolbar(true, false, 0, 0L);
                activity.adapter.notifyDataSetChanged();
                activity.updateEmptyState();
                activity.removeFromLists(arrayList);
                return;
            }
            case 1: {
                boolean assertionsOff = AlbumImageActivity.$assertionsOff;
                // Kinds 1 and 2 run identical steps: they dismiss the progress dialog first and
                // never call notifyDataSetChanged here.
                activity.dismissProgressDialog();
                EventBus.getInstance().post(new DeleteEvent(1, arrayList));
                EventBus.getInstance().post(new AlbumListEvent(arrayList));
                activity.selectedCount = 0;
                activity.updateToolbar(true, false, 0, 0L);
                activity.updateEmptyState();
                activity.removeFromLists(arrayList);
                activity.updateCount();
                return;
            }
            case 2: {
                boolean assertionsOff = AlbumImageActivity.$assertionsOff;
                activity.dismissProgressDialog();
                EventBus.getInstance().post(new DeleteEvent(1, arrayList));
                EventBus.getInstance().post(new AlbumListEvent(arrayList));
                activity.selectedCount = 0;
                activity.updateToolbar(true, false, 0, 0L);
                activity.updateEmptyState();
                activity.removeFromLists(arrayList);
                activity.updateCount();
                return;
            }
            default: {
                boolean assertionsOff = AlbumImageActivity.$assertionsOff;
                activity.getClass();
                EventBus.getInstance().post(new DeleteEvent(1, arrayList));
                activity.selectedCount = 0;
                activity.updateToolbar(true, false, 0, 0L);
                activity.adapter.notifyDataSetChanged();
                activity.updateEmptyState();
                Toast.makeText(activity, activity.getString(R.string.text_delete_successfully_string), 0).show();
                // The label below is built from albumContent.size() after this call, e.g. a size
                // of 9 gives "9 " followed by the items string.
                activity.removeFromLists(arrayList);
                ((TextView) activity.binding.n).setText(activity.albumContent.size() + " " + activity.getString(R.string.text_items_string));
                activity.updateCount();
                // Once the album holds nothing more, its folder is removed and the media store is told
                if (activity.items.isEmpty() && activity.pendingItem.path != null) {
                    // File.delete removes a directory only when it is empty; its result is not
                    // checked and the scan runs either way.
                    new File(activity.pendingItem.path).delete();
                    try {
                        // A scan failure is caught and printed, and run() returns in both cases.
                        MediaScannerConnection.scanFile(activity, new String[]{activity.pendingItem.path}, null, new AlbumMediaScanListener(1));
                        return;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        return;
                    }
                }
                return;
            }
        }
    }
}
