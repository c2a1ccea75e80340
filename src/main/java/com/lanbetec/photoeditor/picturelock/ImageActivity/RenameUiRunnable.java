/*
 * Sets a viewer's title to the name of the item at index and refreshes its pager, or passes index
 * to an IndexConsumer; mode decides which one and how target is cast.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.widget.TextView;

import callbacks.IndexConsumer;
import model.MediaItem;

public final class RenameUiRunnable implements Runnable {
    public final int mode;
    /**
     * Cast by mode: 0 to PrivateImageShowActivity, 1 to ShowImageActivity, any other value to
     * IndexConsumer.
     */
    public final Object target;
    public final int index;

    /**
     * The argument order is index, mode, target, which is not the field order.
     */
    public RenameUiRunnable(final int index, final int mode, final Object target) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        final int index = this.index;
        final Object target = this.target;
        switch (mode) {
            default: {
                ((IndexConsumer)target).accept(index);
                return;
            }
            case 0: {
                final PrivateImageShowActivity privateImageShowActivity = (PrivateImageShowActivity)target;
                ((TextView)privateImageShowActivity.binding.titleText).setText(((MediaItem)privateImageShowActivity.imageList.get(index)).name);
                privateImageShowActivity.pagerAdapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                final ShowImageActivity showImageActivity = (ShowImageActivity)target;
                showImageActivity.getClass();
                ((TextView)ShowImageActivity.binding.titleView).setText(((MediaItem)showImageActivity.imageList.get(index)).name);
                showImageActivity.pagerAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
