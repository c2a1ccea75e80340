/*
 * Pager adapter that hands the ViewPager one shared fragment for every page.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanbetec.photoeditor.picturelock.Fragments.AlbumFragment;
import com.lanbetec.photoeditor.picturelock.Fragments.GalleryFragment;

/**
 * Kind 0 serves an AlbumFragment and any other kind a GalleryFragment. Both pageCount and
 * fragment are set from outside.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public Fragment fragment;
    /**
     * Read by getCount for both kinds; while it stays 0 the pager shows no pages.
     */
    public int pageCount;
    public final int kind;


    public TabPagerAdapter(FragmentManager fm, int size) {
        super(fm);
        // The constructor's size argument is stored as kind, not as a page count.
        kind = size;

    }

    @Override
    public final int getCount() {
        switch (kind) {
            case 0:
                return this.pageCount;
            default:
                return this.pageCount;
        }
    }


    @Override
    public final Fragment getItem(int position) {
        // Every position gets the same fragment instance; the cast throws ClassCastException if
        // fragment is not the type its kind expects.
        switch (kind) {
            case 0:
                return (AlbumFragment) this.fragment;
            default:
                return (GalleryFragment) this.fragment;
        }
    }

}
