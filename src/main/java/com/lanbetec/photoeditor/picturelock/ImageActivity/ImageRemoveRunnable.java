/*
 * Runs after an image is removed and updates either the private viewer or a progress text,
 * depending on type. Types 0 and 1 run the same steps on a PrivateImageShowActivity: remove the
 * pager's current item from imageList, refresh the adapter and views, post an AlbumListEvent with
 * the given list, then choose which page to show from the stored position. Any other type treats
 * context as an x_2 and writes into one of its text views the name of the item at position in the
 * given list.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.widget.TextView;

import androidx.appcompat.widget.x_2;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import model.AlbumListEvent;
import model.MediaItem;
import bus.EventBus;

public final class ImageRemoveRunnable implements Runnable {

    /**
     * Its real type depends on type: PrivateImageShowActivity for 0 and 1, x_2 for any other
     * value. The caller must pair them correctly or the cast throws.
     */
    public final Object context;
    public final ArrayList list;
    /**
     * For types 0 and 1, the page the pager should land on after the removal; for other types, an
     * index into list.
     */
    public final int position;
    public final int type;

    public ImageRemoveRunnable(Object context, ArrayList selectAllFiles, int position,int type) {
        this.type = type;
        this.context =context;
        this.list=selectAllFiles;
        this.position = position;
    }

    @Override
    public final void run() {
        ArrayList list = this.list; int position = this.position;
        switch (type){
            case 0:
                PrivateImageShowActivity imageShowActivity = (PrivateImageShowActivity) context;
                ArrayList list2 = imageShowActivity.imageList;
                // The item removed is the pager's current page, not the one at position. The
                // adapter is notified right after, so the pager matches the shorter list.
                list2.remove(((ViewPager) imageShowActivity.binding.viewPager).getCurrentItem());
                imageShowActivity.pagerAdapter.notifyDataSetChanged();
                imageShowActivity.refreshViews();
                // The event carries the list passed to the constructor, not imageList.
                EventBus.getInstance().post(new AlbumListEvent(list));

                // position is compared with the size after removal. For example, 5 images with
                // position 2: size becomes 4, 2 < 4, so the pager stays at 2 and shows the image
                // that followed.
                if (position < list2.size()) {
                    imageShowActivity.currentPosition = position;
                    ((ViewPager) imageShowActivity.binding.viewPager).setCurrentItem(position);
                    int currentItem = ((ViewPager) imageShowActivity.binding.viewPager).getCurrentItem();
                    ((TextView) imageShowActivity.binding.titleText).setText(((MediaItem) list2.get(currentItem)).name);
                    return;
                } else if (list2.isEmpty()) {
                    // Once the last image is gone there is nothing left to show, so the viewer
                    // leaves as if Back were pressed.
                    imageShowActivity.onBackPressed();
                    return;
                } else {
                    // Here position is past the new end but images remain. For example, with 4
                    // images and the last one at position 3 removed, the size becomes 3, 3 < 3
                    // fails, and the pager moves to 2, the new last image. Unlike the first
                    // branch, currentPosition is not changed here.
                    try {
                        ((ViewPager) imageShowActivity.binding.viewPager).setCurrentItem(position-1);
                        int currentItem2 = ((ViewPager) imageShowActivity.binding.viewPager).getCurrentItem();
                        ((TextView) imageShowActivity.binding.titleText).setText(((MediaItem) list2.get(currentItem2)).name);
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                    return;
                }
            // Type 1 repeats type 0 step for step, so any change to one branch must be made in the
            // other too.
            case 1:
                PrivateImageShowActivity imageShowActivity1 = (PrivateImageShowActivity) context;
                ArrayList list3 = imageShowActivity1.imageList;
                list3.remove(((ViewPager) imageShowActivity1.binding.viewPager).getCurrentItem());
                imageShowActivity1.pagerAdapter.notifyDataSetChanged();
                imageShowActivity1.refreshViews();
                EventBus.getInstance().post(new AlbumListEvent(list));
                if (position < list3.size()) {
                    imageShowActivity1.currentPosition = position;
                    ((ViewPager) imageShowActivity1.binding.viewPager).setCurrentItem(position);
                    int currentItem3 = ((ViewPager) imageShowActivity1.binding.viewPager).getCurrentItem();
                    ((TextView) imageShowActivity1.binding.titleText).setText(((MediaItem) list3.get(currentItem3)).name);
                    return;
                } else if (list3.isEmpty()) {
                    imageShowActivity1.onBackPressed();
                    return;
                } else {
                    try {
                        ((ViewPager) imageShowActivity1.binding.viewPager).setCurrentItem(position - 1);
                        int currentItem4 = ((ViewPager) imageShowActivity1.binding.viewPager).getCurrentItem();
                        ((TextView) imageShowActivity1.binding.titleText).setText(((MediaItem) list3.get(currentItem4)).name);
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                    return;
                }
            default:
                x_2 progressDialogBinding = (x_2) context;
                ((TextView) progressDialogBinding.x_3).setText(((MediaItem) list.get(position)).name);
                return;
        }
    }
}
