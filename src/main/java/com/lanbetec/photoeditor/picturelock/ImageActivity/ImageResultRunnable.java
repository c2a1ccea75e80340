/*
 * Updates ShowImageActivity after a change to its imageList: it posts an AlbumListEvent with the
 * given list, then picks the page to show. All three modes use one selection rule: keep position
 * if it is still in range, leave the screen if the list is empty, or else show the page before it.
 * The pager and title are reached through the static ShowImageActivity.binding, which must be set
 * before this runs, and since views are changed the runnable must run on the UI thread.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.widget.TextView;
import bus.EventBus;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import model.AlbumListEvent;
import model.MediaItem;

/**
 * Moves the pager and title to a valid item after imageList changes. Modes 0 and 1 rebuild
 * the adapter first; any other mode only posts the AlbumListEvent.
 */
public final class ImageResultRunnable implements Runnable {
    public final int mode;
    public final ShowImageActivity activity;
    /**
     * Used only as the AlbumListEvent payload; bounds are checked against
     * showImageActivity.imageList, not this list.
     */
    public final ArrayList list;
    /**
     * The page index to show, checked against the size of imageList as it stands now.
     */
    public final int position;

    public ImageResultRunnable(final ShowImageActivity activity, final ArrayList list, final int position, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.list = list;
        this.position = position;
    }

    @Override
    public final void run() {
        final int position = this.position;
        final ArrayList list = this.list;
        final ShowImageActivity showImageActivity = this.activity;
        switch (mode) {
            default: {
                showImageActivity.getClass();
                // The default mode does not refresh the adapter, so the pager must already reflect
                // imageList.
                EventBus.getInstance().post(new AlbumListEvent(list));
                final ArrayList recentPictures = showImageActivity.imageList;
                // The index is kept while an item remains there. With 5 items left, positions 0
                // to 4 stay, and position 5 steps back to 4. Only this branch updates
                // currentPosition.
                if (position < recentPictures.size()) {
                    showImageActivity.currentPosition = position;
                    ((ViewPager) ShowImageActivity.binding.viewPager).setCurrentItem(position);
                    ((TextView) ShowImageActivity.binding.titleView).setText(((MediaItem) recentPictures.get(((ViewPager) ShowImageActivity.binding.viewPager).getCurrentItem())).name);
                    return;
                }
                if (recentPictures.isEmpty()) {
                    // With no images left, the viewer is closed instead of showing an empty pager.
                    showImageActivity.onBackPressed();
                    return;
                }
                try {
                    ((ViewPager) ShowImageActivity.binding.viewPager).setCurrentItem(position - 1);
                    ((TextView) ShowImageActivity.binding.titleView).setText(((MediaItem) recentPictures.get(((ViewPager) ShowImageActivity.binding.viewPager).getCurrentItem())).name);
                }
                catch (Exception ex) {
                    ex.fillInStackTrace();
                }
                return;
            }
            // Notifies the adapter, rebuilds it through setupAdapter and posts the event, with no
            // try, before the shared selection rule.
            case 1: {
                final ArrayList recentPictures2 = showImageActivity.imageList;
                recentPictures2.isEmpty();
                // The current adapter is notified before setupAdapter runs, and the selection rule
                // below then acts on the rebuilt pager.
                showImageActivity.pagerAdapter.notifyDataSetChanged();
                showImageActivity.setupAdapter();
                EventBus.getInstance().post(new AlbumListEvent(list));
                if (position < recentPictures2.size()) {
                    showImageActivity.currentPosition = position;
                    ((ViewPager) ShowImageActivity.binding.viewPager).setCurrentItem(position);
                    ((TextView) ShowImageActivity.binding.titleView).setText(((MediaItem) recentPictures2.get(((ViewPager) ShowImageActivity.binding.viewPager).getCurrentItem())).name);
                    return;
                }
                if (recentPictures2.isEmpty()) {
                    showImageActivity.onBackPressed();
                    return;
                }
                try {
                    ((ViewPager) ShowImageActivity.binding.viewPager).setCurrentItem(position - 1);
                    ((TextView) ShowImageActivity.binding.titleView).setText(((MediaItem) recentPictures2.get(((ViewPager) ShowImageActivity.binding.viewPager).getCurrentItem())).name);
                }
                catch (Exception ex2) {
                    ex2.fillInStackTrace();
                }
                return;
            }
            case 0: {
                final ArrayList recentPictures3 = showImageActivity.imageList;
                recentPictures3.isEmpty();
                showImageActivity.pagerAdapter.notifyDataSetChanged();
                // Unlike mode 1, setupAdapter and the post share a try, so if setupAdapter throws,
                // no event is posted but the selection still runs.
                try {
                    showImageActivity.setupAdapter();
                    EventBus.getInstance().post(new AlbumListEvent(list));
                }
                catch (Exception ex3) {}
                if (position < recentPictures3.size()) {
                    showImageActivity.currentPosition = position;
                    ((ViewPager) ShowImageActivity.binding.viewPager).setCurrentItem(position);
                    ((TextView) ShowImageActivity.binding.titleView).setText(((MediaItem) recentPictures3.get(((ViewPager) ShowImageActivity.binding.viewPager).getCurrentItem())).name);
                    return;
                }
                if (recentPictures3.isEmpty()) {
                    showImageActivity.onBackPressed();
                    return;
                }
                try {
                    ((ViewPager) ShowImageActivity.binding.viewPager).setCurrentItem(position - 1);
                    ((TextView) ShowImageActivity.binding.titleView).setText(((MediaItem) recentPictures3.get(((ViewPager) ShowImageActivity.binding.viewPager).getCurrentItem())).name);
                }
                catch (Exception ex4) {
                    ex4.fillInStackTrace();
                }
                return;
            }
        }
    }
}
