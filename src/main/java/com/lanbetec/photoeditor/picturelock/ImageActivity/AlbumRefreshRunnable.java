/*
 * Runs one of two deferred steps on an AlbumImageActivity, picked by type. Type 0 builds its
 * recycler, and any other value ends a refresh: it stops the swipe spinner, clears the loading
 * flag, refreshes the grid or clears the selection, and updates the status bar.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbetec.photoeditor.picturelock.Adapters.GalleryAdapter;

public final class AlbumRefreshRunnable implements Runnable {
    public final AlbumImageActivity activity;
    public final int type;

    public AlbumRefreshRunnable(AlbumImageActivity context , int type) {
        this.type = type;
        this.activity=context;
    }

    @Override
    public final void run() {

        AlbumImageActivity albumImageActivity = this.activity;

        switch (type){
            case 0:
                albumImageActivity.setupRecycler();
                return;
            default:
                ((SwipeRefreshLayout) albumImageActivity.binding.m).setRefreshing(false);
                // Clearing loading after the spinner stops lets a later refresh start.
                albumImageActivity.loading = false;
                GalleryAdapter selectionTracker = albumImageActivity.adapter;
                // Without an adapter there is nothing to notify, so the selection is cleared
                // instead. updateStatusBar runs in both cases.
                if (selectionTracker != null) {
                    selectionTracker.notifyDataSetChanged();
                } else {
                    albumImageActivity.clearSelection();
                }
                albumImageActivity.updateStatusBar();
        }
    }
}
