package com.lanbetec.photoeditor.picturelock.Fragments;

import androidx.recyclerview.widget.g0_2;

import albumevents.AlbumsLoadedEvent;
import bus.EventDispatcher;

/**
 * UI-thread refresh for AlbumFragment. Mode 0 follows renames, mode 1 follows RefreshEvent, and
 * other modes follow a completed load.
 */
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
            case 0:
                AlbumFragment albumFragment = this.fragment;
                g0_2 selectionTracker = albumFragment.albumAdapter;
                // Before an adapter exists, V() is called instead.
                if (selectionTracker != null) {
                    selectionTracker.d();
                    return;
                } else {
                    albumFragment.V();
                    return;
                }
            case 1:
                AlbumFragment albumFragment2 = this.fragment;
                g0_2 selectionTracker2 = albumFragment2.albumAdapter;
                if (selectionTracker2 != null) {
                    selectionTracker2.d();
                    return;
                }
                // Only mode 1 ignores exceptions from V().
                try {
                    albumFragment2.V();
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                AlbumFragment albumFragment3 = this.fragment;
                // The spinner is stopped and loading cleared first. The list is then refreshed
                // before AlbumsLoadedEvent goes out, so listeners see the updated albums.
                albumFragment3.binding.swipeRefreshLayout.setRefreshing(false);
                albumFragment3.loading = false;
                g0_2 selectionTracker3 = albumFragment3.albumAdapter;
                if (selectionTracker3 != null) {
                    selectionTracker3.d();
                } else {
                    albumFragment3.V();
                }
                EventDispatcher.getInstance().post(new AlbumsLoadedEvent());
                albumFragment3.updateEmptyState();
                return;
        }
    }
}
