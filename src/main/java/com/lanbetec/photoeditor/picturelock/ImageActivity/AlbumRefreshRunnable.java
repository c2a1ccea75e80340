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

        AlbumImageActivity homeImageActivity = this.activity;

        // Type 0 reloads the images. Any other type ends a pull-to-refresh.
        switch (type){
            case 0:
                homeImageActivity.setupRecycler();
                return;
            default:
                ((SwipeRefreshLayout) homeImageActivity.binding.m).setRefreshing(false);
                homeImageActivity.loading = false;
                GalleryAdapter selectionTracker = homeImageActivity.adapter;
                // Without a selection tracker, the selection is cleared through the activity. The
                // toolbar is updated in both cases.
                if (selectionTracker != null) {
                    selectionTracker.notifyDataSetChanged();
                } else {
                    homeImageActivity.clearSelection();
                }
                homeImageActivity.updateStatusBar();
        }
    }
}
