package com.lanbetec.photoeditor.picturelock.Adapters;

/**
 * Receives taps on the cells of a GalleryAdapter. Positions count every display entry, headers
 * included.
 */
public interface ItemClickListener {
    void onItemClick(int position);

    void onItemLongClick(int position);
}
