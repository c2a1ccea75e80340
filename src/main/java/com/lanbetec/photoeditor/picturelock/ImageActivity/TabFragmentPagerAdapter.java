package com.lanbetec.photoeditor.picturelock.ImageActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanbetec.photoeditor.picturelock.Fragments.ImageGridFragment;

/**
 * Every mode returns the public pageCount and fragment fields, so callers must set them first.
 * Until then the count is 0 and the fragment null.
 */
public final class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    public ImageGridFragment fragment;
    public int pageCount;
    public final int mode;


    public TabFragmentPagerAdapter(FragmentManager fragmentManager, int mode) {
        super(fragmentManager);
        this.mode = mode;
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                return this.pageCount;

            default:
                return this.pageCount;
        }
    }

    @Override
    public final Fragment getItem(int position) {
        switch (this.mode) {
            case 0:
                return this.fragment;

            default:
                return this.fragment;
        }
    }
}
