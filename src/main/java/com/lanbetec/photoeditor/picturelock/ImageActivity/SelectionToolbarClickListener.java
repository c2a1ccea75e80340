package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import models.ImageActionEvent;
import y3.a_2;

/**
 * Toolbar clicks for SelectionImageActivity. Every action except back is posted as an
 * ImageActionEvent that carries the pager's current page, so listeners act on the image shown.
 */
public final class SelectionToolbarClickListener implements View.OnClickListener {
    public final int type;
    public final SelectionImageActivity activity;

    public SelectionToolbarClickListener(SelectionImageActivity selectionImageActivity, int i) {
        this.type = i;
        this.activity = selectionImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        SelectionImageActivity selectionImageActivity = this.activity;
        switch (i) {
            case 0:
                selectionImageActivity.onBackPressed();
                return;
            case 1:
                // Flips selection mode, then sends the new state so listeners follow the same mode
                // as the activity.
                selectionImageActivity.isSelectionMode = !selectionImageActivity.isSelectionMode;
                a_2.u().q(new ImageActionEvent(((ViewPager) selectionImageActivity.binding.viewPager).getCurrentItem(), selectionImageActivity.isSelectionMode));
                return;
            case 2:
                a_2.u().q(new ImageActionEvent(((ViewPager) selectionImageActivity.binding.viewPager).getCurrentItem(), "MediaVault"));
                return;
            // Every type above 2 posts "delete".
            default:
                a_2.u().q(new ImageActionEvent(((ViewPager) selectionImageActivity.binding.viewPager).getCurrentItem(), "delete"));
                return;
        }
    }
}
