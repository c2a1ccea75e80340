/*
 * Page-change listener for the ViewPager that writes each newly selected page index into the
 * activity's currentPosition and logs it; the scroll and scroll-state callbacks do nothing.
 */
package com.lanbetec.photoeditor.picturelock.RecoverData;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

public final class PagePositionListener implements ViewPager.OnPageChangeListener {
    public final RecoverImageShowActivity activity;

    public PagePositionListener(RecoverImageShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // This overwrites the start position that onCreate read from the "posss" extra.
        activity.currentPosition = position;
        Log.e("===", "pos_scroll_"+position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
