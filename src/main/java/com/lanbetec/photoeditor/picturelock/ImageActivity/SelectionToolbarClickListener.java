/*
 * Routes toolbar clicks of SelectionImageActivity by type. Type 0 acts as back. Every other type
 * posts an ImageActionEvent on the shared EventBus, tagged with the ViewPager's current page index
 * so that subscribers know which page to act on. Type 1 toggles selection mode and sends the new
 * flag, type 2 sends "delete" and the rest send "MediaVault".
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import model.ImageActionEvent;
import bus.EventBus;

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
                // The flag is flipped before posting, so the event carries the new mode rather
                // than the old one.
                selectionImageActivity.isSelectionMode = !selectionImageActivity.isSelectionMode;
                // The pager is reached through the activity's view binding; its current item is
                // the index of the visible page.
                EventBus.getInstance().post(new ImageActionEvent(((ViewPager) selectionImageActivity.binding.viewpager).getCurrentItem(), selectionImageActivity.isSelectionMode));
                return;
            // deleteImageView deletes the selection.
            case 2:
                EventBus.getInstance().post(new ImageActionEvent(((ViewPager) selectionImageActivity.binding.viewpager).getCurrentItem(), "delete"));
                return;
            // Every type above 2 (navMovePrivate) posts "MediaVault", which hides the selection.
            default:
                EventBus.getInstance().post(new ImageActionEvent(((ViewPager) selectionImageActivity.binding.viewpager).getCurrentItem(), "MediaVault"));
                return;
        }
    }
}
