/*
 * Removes one picked image when its remove control is clicked: it drops the holder's item at the
 * stored position from selectedImages, detaches the item's view from the root layout and refreshes
 * the selection text.
 */
package com.lanbetec.photoeditor.picturelock.photocollage.Activities;

import android.view.View;

import com.lanbetec.photoeditor.picturelock.photocollage.TemplateGroup;

public final class RemoveImageClickListener implements View.OnClickListener {
    public final CustomGalleryActivity activity;
    public final View itemView;
    public final TemplateGroup holder;
    /**
     * Fixed at construction, so it must still index the same entry of holder.items when the click
     * happens.
     */
    public final int position;

    public RemoveImageClickListener(CustomGalleryActivity customGalleryActivity, TemplateGroup templateGroup, int i, View view) {
        this.activity = customGalleryActivity;
        this.holder = templateGroup;
        this.position = i;
        this.itemView = view;
    }

    @Override
    public final void onClick(View view) {
        CustomGalleryActivity access = this.activity;
        // remove(Object) drops only the first equal entry, so an image picked twice keeps one copy
        // selected.
        access.selectedImages.remove(this.holder.items.get(this.position));
        access.binding.rootLayout.removeView(this.itemView);
        access.updateSelectionText();
    }
}
