package com.lanbetec.photoeditor.picturelock.ImageActivity;

import androidx.fragment.app.m0_2;
import androidx.fragment.app.p0_2;
import androidx.fragment.app.s_2;

import com.lanbetec.photoeditor.picturelock.Fragments.ImageGridFragment;

/**
 * Every mode returns the public itemCount and tabFragment fields, so callers must set them first.
 * Until then the count is 0 and the fragment null.
 */
public final class TabFragmentPagerAdapter extends p0_2 {
    public ImageGridFragment tabFragment;
    public int itemCount;
    public final int mode;


    public TabFragmentPagerAdapter(m0_2 fragmentManager, int mode) {
        super(fragmentManager);
        this.mode = mode;
    }

    @Override
    public final int c() {
        switch (this.mode) {
            case 0:
                return this.itemCount;

            default:
                return this.itemCount;
        }
    }

    @Override
    public final s_2 j() {
        switch (this.mode) {
            case 0:
                return this.tabFragment;

            default:
                return this.tabFragment;
        }
    }
}
