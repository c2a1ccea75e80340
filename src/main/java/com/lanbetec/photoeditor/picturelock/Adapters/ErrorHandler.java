package com.lanbetec.photoeditor.picturelock.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Cell holder of the favourites grid (item_favorite_image): the thumbnail and the tappable cell.
 * MultiTypeAdapter kind 2 fills both fields after creating it.
 */
public final class ErrorHandler extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public View photoLayout;

    public ErrorHandler(View itemView) {
        super(itemView);
    }
}
