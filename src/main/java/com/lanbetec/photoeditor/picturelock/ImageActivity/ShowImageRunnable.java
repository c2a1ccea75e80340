package com.lanbetec.photoeditor.picturelock.ImageActivity;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import model.MediaItem;

/**
 * Runs work for ShowImageActivity. Type 0 sets up the viewer for the current item, and any other
 * type removes the item the pager shows (after a hide or a move to the recycle bin).
 */
public final class ShowImageRunnable implements Runnable {
    public final int type;
    public final ShowImageActivity activity;

    public ShowImageRunnable(ShowImageActivity showImageActivity, int i) {
        this.type = i;
        this.activity = showImageActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ShowImageActivity showImageActivity = this.activity;
                // An exception from adapter setup, the heart icon, or a currentPosition outside
                // mediaList is swallowed. The item is then not added to recent.
                try {
                    showImageActivity.setupAdapter();
                    showImageActivity.updateHeartIcon();
                    showImageActivity.addToRecent((MediaItem) showImageActivity.imageList.get(showImageActivity.currentPosition));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                ShowImageActivity showImageActivity2 = this.activity;
                ArrayList arrayList = showImageActivity2.imageList;
                // The empty check only guards the removal. The pager's current index must still
                // lie inside imageList. The pager is read through the static binding of
                // ShowImageActivity, and is told about the shorter list at once.
                if (!arrayList.isEmpty()) {
                    arrayList.remove(((ViewPager) ShowImageActivity.binding.viewPager).getCurrentItem());
                    showImageActivity2.pagerAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
