package com.lanbetec.photoeditor.picturelock.ImageActivity;

import java.util.Comparator;

import model.MediaItem;

public final class ImageSortComparator implements Comparator {

    public final AlbumImageActivity activity;

    public ImageSortComparator(AlbumImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        MediaItem MediaData = (MediaItem) o1;
        MediaItem MediaData2 = (MediaItem ) o2;

        AlbumImageActivity albumImageActivity = this.activity;

       // sortType 0 orders by name ignoring case and 1 orders by date. sortAscending (the stored
       // Gallery_sort_type_photos flag) reverses either order, as the other grids do.
       if (albumImageActivity.sortType == 0) {
            return (albumImageActivity.sortAscending) ? MediaData2.name.compareToIgnoreCase(MediaData.name) :MediaData.name.compareToIgnoreCase(MediaData2.name);
        } else if (albumImageActivity.sortType == 1) {
            return albumImageActivity.sortAscending ? Long.compare(MediaData2.dateModified, MediaData.dateModified) : Long.compare(MediaData.dateModified, MediaData2.dateModified);
        }
        // Any other sortType falls back to newest first and ignores sortAscending.
        return Long.compare(MediaData2.dateModified, MediaData.dateModified);
    }
}
