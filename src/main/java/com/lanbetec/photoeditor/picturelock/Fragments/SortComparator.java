/*
 * Orders MediaItem objects using sort settings read from the owner fragment on every compare, so
 * changing those fields changes the next sort. Mode 0 reads ImageGridFragment's viewMode and
 * showHeaders, and any other mode reads GalleryFragment's sortField and showThumbnails.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import java.util.Comparator;

import model.MediaItem;

public final class SortComparator implements Comparator {
    public final int mode;
    public final androidx.fragment.app.Fragment owner;

    public SortComparator(int i, androidx.fragment.app.Fragment fragment) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                MediaItem item1 = (MediaItem) obj;
                MediaItem item2 = (MediaItem) obj2;
                ImageGridFragment this$0 = (ImageGridFragment) this.owner;
                int i = this$0.viewMode;
                // viewMode 0 sorts by name ignoring case and 1 by dateModified, with showHeaders
                // true reversing the order. Names "b" and "A" sort as "A", "b" when false and as
                // "b", "A" when true. Any other viewMode sorts newest first whatever the flag.
                if (i == 0) {
                    return this$0.showHeaders ? item2.name.compareToIgnoreCase(item1.name) : item1.name.compareToIgnoreCase(item2.name);
                }
                if (i == 1) {
                    return this$0.showHeaders ? Long.compare(item2.dateModified, item1.dateModified) : Long.compare(item1.dateModified, item2.dateModified);
                }
                return Long.compare(item2.dateModified, item1.dateModified);
            default:
                MediaItem item3 = (MediaItem) obj;
                MediaItem item4 = (MediaItem) obj2;
                GalleryFragment this$02 = (GalleryFragment) this.owner;
                int i2 = this$02.sortField;
                // Same scheme for the gallery: sortField 0 by name, 1 by date, showThumbnails
                // reversing the order, and other values newest first.
                if (i2 == 0) {
                    return this$02.showThumbnails ? item4.name.compareToIgnoreCase(item3.name) : item3.name.compareToIgnoreCase(item4.name);
                }
                if (i2 == 1) {
                    return this$02.showThumbnails ? Long.compare(item4.dateModified, item3.dateModified) : Long.compare(item3.dateModified, item4.dateModified);
                }
                return Long.compare(item4.dateModified, item3.dateModified);
        }
    }
}
