package com.lanbetec.photoeditor.picturelock.ImageActivity;

import androidx.recyclerview.widget.g0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
                homeImageActivity.loadImages();
                return;
            default:
                ((SwipeRefreshLayout) homeImageActivity.binding.swipeRefreshLayout).setRefreshing(false);
                homeImageActivity.isRefreshing = false;
                g0_2 selectionTracker = homeImageActivity.selectionTracker;
                // Without a selection tracker, the selection is cleared through the activity. The
                // toolbar is updated in both cases.
                if (selectionTracker != null) {
                    selectionTracker.d();
                } else {
                    homeImageActivity.clearSelection();
                }
                homeImageActivity.updateToolbar();
        }
    }
}
