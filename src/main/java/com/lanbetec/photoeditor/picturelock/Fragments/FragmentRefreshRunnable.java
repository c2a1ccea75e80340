/*
 * Refreshes an AlbumFragment's album list on the UI thread, chosen by mode. Each mode notifies the
 * existing adapter, or builds the list with setupAlbumList() when no adapter is set yet. The
 * default mode also ends a load.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import com.lanbetec.photoeditor.picturelock.Adapters.AlbumAdapter;

import albumevents.AlbumsLoadedEvent;
import bus.EventBus;

public final class FragmentRefreshRunnable implements Runnable {
    public final int mode;
    public final AlbumFragment fragment;

    public FragmentRefreshRunnable(AlbumFragment albumFragment, int i) {
        this.mode = i;
        this.fragment = albumFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Mode 0 lets an exception from setupAlbumList() propagate. GalleryFragmentCallback
            // mode 10 posts it after renames.
            case 0:
                AlbumFragment albumFragment = this.fragment;
                AlbumAdapter selectionTracker = albumFragment.albumAdapter;
                // Before an adapter exists, setupAlbumList() is called instead.
                if (selectionTracker != null) {
                    selectionTracker.notifyDataSetChanged();
                    return;
                } else {
                    albumFragment.setupAlbumList();
                    return;
                }
            case 1:
                AlbumFragment albumFragment2 = this.fragment;
                AlbumAdapter selectionTracker2 = albumFragment2.albumAdapter;
                if (selectionTracker2 != null) {
                    selectionTracker2.notifyDataSetChanged();
                    return;
                }
                // Only mode 1 ignores exceptions from setupAlbumList().
                try {
                    albumFragment2.setupAlbumList();
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                // The default mode finishes a load: it stops the swipe spinner and clears loading
                // before the list is redrawn.
                AlbumFragment albumFragment3 = this.fragment;
                albumFragment3.binding.swipeRefreshLayout.setRefreshing(false);
                albumFragment3.loading = false;
                AlbumAdapter selectionTracker3 = albumFragment3.albumAdapter;
                if (selectionTracker3 != null) {
                    selectionTracker3.notifyDataSetChanged();
                } else {
                    albumFragment3.setupAlbumList();
                }
                // Subscribers to AlbumsLoadedEvent are notified only after the adapter has been
                // refreshed or created in this same run.
                EventBus.getInstance().post(new AlbumsLoadedEvent());
                albumFragment3.updateEmptyState();
                return;
        }
    }
}
