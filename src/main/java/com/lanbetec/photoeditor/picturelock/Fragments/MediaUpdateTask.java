/*
 * UI-thread follow-up after items leave the gallery, with mode choosing which bus events are
 * posted and how the grid refreshes. Modes post a DeleteEvent with status 0, an AlbumListEvent, or
 * both, carrying the affected paths. Each mode resets selectedCount to 0 and updates the static
 * selectionActivity. Every mode except 2 then drops the paths through removeItemsByPath, after the
 * adapter or empty view refresh.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.widget.Toast;

import com.lanbetec.photoeditor.picturelock.R;

import java.util.ArrayList;

import bus.EventBus;
import events.MediaUpdatedEvent;
import model.AlbumListEvent;
import model.DeleteEvent;

public final class MediaUpdateTask implements Runnable {
    public final int mode;

    public final GalleryFragment owner;
    /**
     * The paths named in the posted events and, in modes other than 2, removed from the fragment's
     * lists.
     */
    public final ArrayList<String> items;

    public MediaUpdateTask(GalleryFragment galleryFragment, ArrayList arrayList, int i) {
        this.mode = i;
        this.owner = galleryFragment;
        this.items = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                GalleryFragment this$0 = this.owner;
                ArrayList<String> removed = this.items;
                this$0.getClass();
                EventBus.getInstance().post(new DeleteEvent(0, removed));
                // Hidden into the vault: the other grids (home, albums) drop them too, as after an
                // album's hide.
                EventBus.getInstance().post(new AlbumListEvent(removed));
                this$0.selectedCount = 0;
                GalleryFragment.selectionActivity.updateSelection(true, false, 0, 0L);
                this$0.adapter.notifyDataSetChanged();
                this$0.updateEmptyView();
                // Removal runs after notifyDataSetChanged and updateEmptyView, so those calls see
                // the lists before these paths are dropped.
                this$0.removeItemsByPath(removed);
                EventBus.getInstance().post(new MediaUpdatedEvent());
                return;
            case 1:
                GalleryFragment this$02 = this.owner;
                ArrayList<String> paths = this.items;
                this$02.getClass();
                // Reached from the failure branch of ListRefreshCallback. The selected items are
                // removed first, then the delete and album events go out.
                this$02.removeSelectedItems();
                EventBus.getInstance().post(new DeleteEvent(0, paths));
                EventBus.getInstance().post(new AlbumListEvent(paths));
                this$02.selectedCount = 0;
                GalleryFragment.selectionActivity.updateSelection(true, false, 0, 0L);
                this$02.updateEmptyView();
                this$02.removeItemsByPath(paths);
                EventBus.getInstance().post(new MediaUpdatedEvent());
                return;
            case 2:
                GalleryFragment this$03 = this.owner;
                ArrayList<String> toRemove = this.items;
                this$03.getClass();
                // Reached from the success branch of ListRefreshCallback. Only the album event is
                // posted, and the selection is cleared rather than removed from the lists.
                EventBus.getInstance().post(new AlbumListEvent(toRemove));
                this$03.selectedCount = 0;
                GalleryFragment.selectionActivity.updateSelection(true, false, 0, 0L);
                this$03.clearSelection();
                EventBus.getInstance().post(new MediaUpdatedEvent());
                return;
            default:
                GalleryFragment this$04 = this.owner;
                ArrayList<String> redundantPaths = this.items;
                this$04.getClass();
                // Posts only a DeleteEvent, with no AlbumListEvent.
                EventBus.getInstance().post(new DeleteEvent(0, redundantPaths));
                this$04.selectedCount = 0;
                GalleryFragment.selectionActivity.updateSelection(true, false, 0, 0L);
                this$04.adapter.notifyDataSetChanged();
                this$04.updateEmptyView();
                // Duration 0 is Toast.LENGTH_SHORT. This is the only mode that shows a success
                // message and the only one that posts no MediaUpdatedEvent.
                Toast.makeText(this$04.requireActivity(), this$04.requireActivity().getString(R.string.text_delete_successfully_string), 0).show();
                this$04.removeItemsByPath(redundantPaths);
                return;
        }
    }
}
