/*
 * Handles long presses for two adapters. In mode 0 it switches every media entry of a
 * VaultImageActivity into selection mode and marks the pressed one selected. In any other mode it
 * forwards the position to a GalleryAdapter's long-click listener. Every path returns true, so the
 * press is always consumed.
 */
package com.lanbetec.photoeditor.picturelock.Adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.photoeditor.picturelock.ImageActivity.VaultImageActivity;
import model.MediaItem;

import java.util.ArrayList;

/**
 * Long-press handler. Mode 0 expects a VaultAdapter; any other mode expects a
 * GalleryAdapter.
 */
public final class LongPressListener implements View.OnLongClickListener {

    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public LongPressListener(RecyclerView.Adapter shell, int position, int mode) {
        this.mode = mode;
        this.adapter = shell;
        this.position = position;
    }

    /**
     * 0 - enters selection mode in VaultImageActivity (VaultAdapter)
     * default - long press on a GalleryAdapter item
     */
    @Override
    public final boolean onLongClick(View view) {
        Object b;
        switch (mode) {
            case 0 -> {
                int index = position;
                VaultAdapter shellAdapter = (VaultAdapter) this.adapter;
                VaultImageActivity activity = shellAdapter.listener.activity;
                try {
                    // An out-of-range index throws here, and the press is consumed with nothing
                    // changed.
                    b = activity.mediaItems.get(index);
                } catch (Exception e) {
                    return true;
                }
                // mediaItems holds Objects; a null or non-MediaItem entry at the pressed position
                // also ends the press with nothing changed.
                if (!(b instanceof MediaItem)) return true;
                MediaItem item = (MediaItem) b;
                int i = 0;
                // Sets selectionMode on each MediaItem in the list, skipping nulls and other
                // objects, then marks the pressed item selected.
                while (true) {
                    ArrayList<Object> files = activity.mediaItems;
                    try {
                        if (i < files.size()) {
                            if (files.get(i) != null) {
                                Object current = files.get(i);
                                if (current instanceof MediaItem) {
                                    ((MediaItem) current).selectionMode = true;
                                }
                            }
                            i++;
                            continue;
                        }
                        item.selectionMode = true;
                        item.selected = true;
                        // The list is redrawn first, then the activity updates its selection
                        // state.
                        activity.adapter.notifyDataSetChanged();
                        VaultImageActivity.updateSelection(activity);
                        return true;
                    } catch (Exception e) {
                        return true;
                    }
                }
            }

            default -> {
                int pos = position;
                GalleryAdapter galleryAdapter = (GalleryAdapter) this.adapter;
                galleryAdapter.longClickListener.onItemLongClick(pos);
                return true;
            }
        }
    }
}
