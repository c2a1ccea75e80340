package com.lanbetec.photoeditor.picturelock.ImageActivity;

import com.google.android.material.appbar.AppBarLayout;

/**
 * An offset of 0 means fully expanded and gives state 0; any other offset gives state 1.
 * updateToolbar runs only when the state changes.
 */
public final class AppBarOffsetListener implements com.google.android.material.appbar.g_2 {
    public final AlbumImageActivity activity;

    public AppBarOffsetListener(AlbumImageActivity albumImageActivity) {
        this.activity = albumImageActivity;
    }

    @Override // com.google.android.material.appbar.g_2
    public final void a(AppBarLayout appBarLayout, int verticalOffset) {
        AlbumImageActivity albumImageActivity = this.activity;
        if (verticalOffset == 0) {
            if (albumImageActivity.appBarState != 0) {
                albumImageActivity.appBarState = 0;
                albumImageActivity.updateToolbar();
                return;
            }
            return;
        }
        boolean assertionsOff = AlbumImageActivity.$assertionsOff;
        albumImageActivity.getClass();
        // Full and partial collapse both set state 1, so this check does not change the outcome.
        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (albumImageActivity.appBarState != 1) {
                albumImageActivity.appBarState = 1;
                albumImageActivity.updateToolbar();
                return;
            }
            return;
        }
        if (albumImageActivity.appBarState != 1) {
            albumImageActivity.appBarState = 1;
            albumImageActivity.updateToolbar();
        }
    }
}
