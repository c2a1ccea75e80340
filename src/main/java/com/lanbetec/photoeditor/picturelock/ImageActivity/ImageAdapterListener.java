/*
 * Applies rename events, ad-close callbacks and grid clicks to AlbumImageActivity by reading and
 * changing its items, pickedItems and albumContent lists. onEvent rewrites the path and name of
 * each renamed entry, then hands a DeferredActionRunnable to the UI thread. A plain click outside
 * selection mode copies every media entry into GalleryUtils.selectedItems and shows an
 * interstitial. In selection mode a click toggles the entry instead. A long click turns on
 * selection mode for all media entries and selects the pressed one, and onFinished closes the
 * activity.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import app.admob.AdsManager;
import app.admob.InterstitialCallback;
import subscribers.EventSubscriber;
import com.lanbetec.photoeditor.picturelock.Adapters.ItemClickListener;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import model.ImageChangedEvent;
import model.MediaItem;
import model.RenamePair;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class ImageAdapterListener implements EventSubscriber, InterstitialCallback, ItemClickListener {
    /**
     * Every callback below reads or mutates this activity's lists, adapter or lifecycle.
     */
    public final AlbumImageActivity activity;

    public ImageAdapterListener(AlbumImageActivity imp) {
        this.activity = imp;
    }

    @Override
    public void onEvent(Object obj) {
        // Only pairs whose new file exists are applied. Entries are matched on the old path
        // ignoring case, and both the display name and the stored path are updated.
        ArrayList<RenamePair> pairs = ((ImageChangedEvent) obj).renames;
        // An empty rename list returns early, so no deferred action is posted.
        if (pairs.isEmpty()) return;
        for (RenamePair pair : pairs) {
            File newFile = pair.newFile;
            if (newFile.exists()) {
                int i = 0;
                while (true) {
                    ArrayList<Object> arrayList = this.activity.items;
                    if (i >= arrayList.size()) break;
                    // items can hold nulls and non-media objects, so both are skipped before the
                    // cast.
                    if (arrayList.get(i) != null && (arrayList.get(i) instanceof MediaItem) && ((MediaItem) arrayList.get(i)).path.equalsIgnoreCase(pair.oldFile.getPath())) {
                        ((MediaItem) arrayList.get(i)).path = newFile.getPath();
                        ((MediaItem) arrayList.get(i)).name = newFile.getName();
                        // Only the first matching entry in each list is renamed; later entries
                        // with the same old path keep it.
                        break;
                    }
                    i++;
                }
                Iterator<MediaItem> it = this.activity.pickedItems.iterator();
                while (it.hasNext()) {
                    MediaItem next = it.next();
                    if (next.path.equalsIgnoreCase(pair.oldFile.getPath())) {
                        next.path = newFile.getPath();
                        next.name = newFile.getName();
                        break;
                    }
                }
                Iterator<MediaItem> it2 = this.activity.albumContent.iterator();
                while (it2.hasNext()) {
                    MediaItem next2 = it2.next();
                    if (next2.path.equalsIgnoreCase(pair.oldFile.getPath())) {
                        next2.path = newFile.getPath();
                        next2.name = newFile.getName();
                        break;
                    }
                }
            }
        }
        boolean assertionsOff = AlbumImageActivity.$assertionsOff;
        this.activity.getClass();
        // runOnUiThread runs the action at once when already on the UI thread and otherwise queues
        // it, so it always sees all three lists already updated.
        this.activity.runOnUiThread(new DeferredActionRunnable(1, this));
    }

    @Override // app.admob.InterstitialCallback
    public void onFinished() {
        this.activity.finish();
    }

    @Override // com.lanbetec.photoeditor.picturelock.Adapters.ItemClickListener
    public void onItemClick(int i) {
        AlbumImageActivity activity = this.activity;
        // Positions holding non-media objects ignore the click.
        if (!(activity.items.get(i) instanceof MediaItem)) return;
        MediaItem mediaItem = (MediaItem) activity.items.get(i);
        if (mediaItem.selectionMode) {
            if (!mediaItem.selected) {
                mediaItem.selected = true;
            } else {
                mediaItem.selected = false;
            }
            // Only the toggled row is rebound, then updateSelection is given the activity to
            // reflect the new selected state.
            activity.adapter.notifyItemChanged(i);
            AlbumImageActivity.updateSelection(activity);
            return;
        }
        // Collect only the media entries and map the clicked position into that list
        ArrayList<MediaItem> arrayList = new ArrayList<>();
        // Example: items [X, A, X, B] with X not a MediaItem and a click at 3 gives arrayList [A,
        // B] and i2 = 1.
        int i2 = -1;
        for (int i3 = 0; i3 < activity.items.size(); i3++) {
            if (activity.items.get(i3) instanceof MediaItem) {
                arrayList.add((MediaItem) activity.items.get(i3));
                if (i == i3) {
                    i2 = arrayList.size() - 1;
                }
            }
        }
        // A new list replaces the shared static selection instead of appending to the previous
        // one.
        GalleryUtils.selectedItems = new ArrayList<>();
        GalleryUtils.selectedItems.addAll(arrayList);
        // i2, the clicked entry's index within GalleryUtils.selectedItems, and this listener are
        // passed into the callback given to showInterstitial.
        AdsManager.showInterstitial(activity, new androidx.appcompat.app.j_2(i2, 6, this));
    }

    @Override // com.lanbetec.photoeditor.picturelock.Adapters.ItemClickListener
    public void onItemLongClick(int i) {
        AlbumImageActivity activity = this.activity;
        if (!(activity.items.get(i) instanceof MediaItem)) return;
        MediaItem mediaItem = (MediaItem) activity.items.get(i);
        for (int i2 = 0; i2 < activity.items.size(); i2++) {
            if (activity.items.get(i2) != null && (activity.items.get(i2) instanceof MediaItem)) {
                ((MediaItem) activity.items.get(i2)).selectionMode = true;
            }
        }
        mediaItem.selectionMode = true;
        mediaItem.selected = true;
        // Selection mode changed on every media row, so the whole data set is rebound rather than
        // one item.
        activity.adapter.notifyDataSetChanged();
        AlbumImageActivity.updateSelection(activity);
    }
}
