/*
 * Tracks the album screen's collapsing app bar and switches the activity's statusBarMode between 0
 * and 1. It calls updateStatusBar only when the mode actually changes, not on every offset
 * callback.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final AlbumImageActivity activity;

    public AppBarOffsetListener(AlbumImageActivity albumImageActivity) {
        this.activity = albumImageActivity;
    }

    @Override // AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        AlbumImageActivity albumImageActivity = this.activity;
        // Offset 0 means the bar is fully expanded, and this is the only case that selects mode 0.
        if (verticalOffset == 0) {
            if (albumImageActivity.statusBarMode != 0) {
                albumImageActivity.statusBarMode = 0;
                albumImageActivity.updateStatusBar();
                return;
            }
            return;
        }
        boolean assertionsOff = AlbumImageActivity.$assertionsOff;
        albumImageActivity.getClass();
        // Offsets are negative while the bar collapses. Both the fully collapsed case (for example
        // -300 with a range of 300) and a partial one (-120) end in mode 1.
        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (albumImageActivity.statusBarMode != 1) {
                albumImageActivity.statusBarMode = 1;
                albumImageActivity.updateStatusBar();
                return;
            }
            return;
        }
        if (albumImageActivity.statusBarMode != 1) {
            albumImageActivity.statusBarMode = 1;
            albumImageActivity.updateStatusBar();
        }
    }
}
