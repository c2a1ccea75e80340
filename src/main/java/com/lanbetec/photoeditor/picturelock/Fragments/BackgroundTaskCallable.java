/*
 * Wraps one of two AlbumFragment jobs in a Callable, chosen by mode: 0 queries the media store,
 * and any other value sorts media into albums.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import java.util.concurrent.Callable;

public final class BackgroundTaskCallable implements Callable {
    public final int mode;
    public final AlbumFragment fragment;

    public BackgroundTaskCallable(AlbumFragment albumFragment, int i) {
        this.mode = i;
        this.fragment = albumFragment;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                AlbumFragment albumFragment = this.fragment;
                albumFragment.getClass();
                try {
                    albumFragment.queryMediaStore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Mode 0 returns TRUE even when the query threw, because the exception is only
                // printed.
                return Boolean.TRUE;
            default:
                this.fragment.sortMediaInAlbums();
                return Boolean.TRUE;
        }
    }
}
