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

        AlbumImageActivity homeImageActivity = this.activity;

       // sortType 0 orders by name ignoring case and 1 orders by date. sortDescending reverses
       // either order.
       if (homeImageActivity.sortType == 0) {
            return (homeImageActivity.sortDescending) ? MediaData2.name.compareToIgnoreCase(MediaData.name) :MediaData.name.compareToIgnoreCase(MediaData2.name);
        } else if (homeImageActivity.sortType == 1) {
            return homeImageActivity.sortDescending ? Long.compare(MediaData2.date, MediaData.date) : Long.compare(MediaData.date, MediaData2.date);
        }
        // Any other sortType falls back to newest first and ignores sortDescending.
        return Long.compare(MediaData2.date, MediaData.date);
    }
}
