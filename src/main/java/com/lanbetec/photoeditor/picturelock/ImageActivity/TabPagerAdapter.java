package com.lanbetec.photoeditor.picturelock.ImageActivity;

import androidx.fragment.app.m0_2;
import androidx.fragment.app.p0_2;
import androidx.fragment.app.s_2;

import com.lanbetec.photoeditor.picturelock.Fragments.AlbumFragment;
import com.lanbetec.photoeditor.picturelock.Fragments.GalleryFragment;

/**
 * Kind 0 serves an AlbumFragment and any other kind a GalleryFragment. Both count and
 * currentFragment are set from outside.
 */
public final class TabPagerAdapter extends p0_2 {
    public s_2 currentFragment;
    public int count;
    public final int kind;


    public TabPagerAdapter(m0_2 fm, int size) {
        super(fm);
        kind = size;

    }

    @Override
    public final int c() {
        switch (kind) {
            case 0:
                return this.count;
            default:
                return this.count;
        }
    }


    /**
     * The cast follows kind, so a fragment of the other type throws ClassCastException.
     */
    @Override
    public final s_2 j() {
        switch (kind) {
            case 0:
                return (AlbumFragment) this.currentFragment;
            default:
                return (GalleryFragment) this.currentFragment;
        }
    }

}
