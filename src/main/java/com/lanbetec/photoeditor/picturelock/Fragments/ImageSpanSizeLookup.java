/*
 * Tells a GridLayoutManager how many columns each adapter position takes, for several screens that
 * share one class. The mode says what kind of object target is and how its adapter is reached: an
 * ImageGridFragment or GalleryFragment directly, one wrapped in a TaggedHolder or TaggedDelegate,
 * or one of two activities.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lanbetec.photoeditor.picturelock.ImageActivity.AlbumImageActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.VaultImageActivity;

import app.roles.TaggedDelegate;
import app.roles.TaggedHolder;


public final class ImageSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	public final int mode;
	/**
	 * Cast in getSpanSize according to mode; a target of the wrong type throws ClassCastException.
	 */
	public final Object target;

    public ImageSpanSizeLookup(int i, Object obj) {
        super();
        this.mode = i;
        this.target = obj;
    }

	// Rows of view type 1 span the whole width; all others take a single cell.
	@Override
	public final int getSpanSize(int position) {
        switch (this.mode) {
            case 0:
                ImageGridFragment fragment = (ImageGridFragment) this.target;
                // Example: with gridSpanCount 4, a type-1 row returns 4 and fills the row, while
                // each other item returns 1, giving four items per row.
                return fragment.adapter.getItemViewType(position) == 1 ? fragment.gridSpanCount : 1;
            case 1:
                TaggedHolder taggedHolder = (TaggedHolder) this.target;
                return ((ImageGridFragment) taggedHolder.value).adapter.getItemViewType(position) == 1 ? ((ImageGridFragment) taggedHolder.value).gridSpanCount : 1;
            case 2:
                GalleryFragment galleryFragment = (GalleryFragment) this.target;
                return galleryFragment.adapter.getItemViewType(position) != 1 ? 1 : galleryFragment.columnCount;
            case 3:
                TaggedDelegate taggedDelegate = (TaggedDelegate) this.target;
                return ((GalleryFragment) taggedDelegate.target).adapter.getItemViewType(position) == 1 ? ((GalleryFragment) taggedDelegate.target).columnCount : 1;
            case 4:
                // The activity modes return a fixed 3 instead of reading a column count, so type-1
                // rows there always span three columns.
                return ((AlbumImageActivity) this.target).adapter.getItemViewType(position) == 1 ? 3 : 1;
            default:
                return ((VaultImageActivity) this.target).adapter.getItemViewType(position) == 1 ? 3 : 1;
        }
    }
}
