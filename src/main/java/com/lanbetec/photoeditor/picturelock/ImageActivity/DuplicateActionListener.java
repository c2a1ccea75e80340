/*
 * Handles the two buttons of the duplicate-images screen. Action 0 acts as back, and any other
 * action deletes the chosen duplicates. Deletion walks the adapter's selected groups and removes
 * each existing file path from disk and the media store. It then drops those groups from the
 * adapter's list, clears the selection and chooses between the list and the empty state.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.photoeditor.picturelock.Adapters.DuplicateImageAdapter;

import model.DuplicateGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class DuplicateActionListener implements View.OnClickListener {
    /**
     * 0 runs back navigation; every other value runs the delete path.
     */
    public final int action;
    public final ImagesDuplicateActivity activity;

    public DuplicateActionListener(ImagesDuplicateActivity imagesDuplicateActivity, int action) {
        this.action = action;
        this.activity = imagesDuplicateActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                ImagesDuplicateActivity imagesDuplicateActivity = this.activity;
                DuplicateImageAdapter duplicateImageAdapter = imagesDuplicateActivity.adapter;
                // Every path of every selected group is deleted; a path whose file is already gone
                // is skipped and not scanned.
                Iterator groupIterator = duplicateImageAdapter.getSelectedItems().iterator();
                while (groupIterator.hasNext()) {
                    Iterator pathIterator = ((DuplicateGroup) groupIterator.next()).paths.iterator();
                    while (pathIterator.hasNext()) {
                        File file = new File((String) pathIterator.next());
                        if (file.exists()) {
                            file.delete();
                            // The media store drops the row of the deleted file.
                            MediaScannerConnection.scanFile(imagesDuplicateActivity, new String[]{file.getPath()}, null, null);
                        }
                    }
                }
                // The selection is read again so the same groups can be removed from items; the
                // file deletes above do not touch the adapter's lists.
                ArrayList selectedItems = imagesDuplicateActivity.adapter.getSelectedItems();
                DuplicateImageAdapter currentAdapter = imagesDuplicateActivity.adapter;
                currentAdapter.items.removeAll(selectedItems);
                // Both selection stores are cleared so no stored position points into the
                // shortened list.
                currentAdapter.selectedPositions.clear();
                currentAdapter.selectedMap.clear();
                currentAdapter.notifyDataSetChanged();
                // The activity's items list is the adapter's list, so it is already shorter here.
                if (imagesDuplicateActivity.items.isEmpty()) {
                    // An empty list goes to showEmptyState; otherwise the binding's y view is made
                    // VISIBLE (0) and its v view GONE (8) before returning.
                    imagesDuplicateActivity.showEmptyState();
                    return;
                } else {
                    ((RecyclerView) imagesDuplicateActivity.binding.y).setVisibility(0);
                    ((LinearLayout) imagesDuplicateActivity.binding.v).setVisibility(8);
                    return;
                }
        }
    }
}
