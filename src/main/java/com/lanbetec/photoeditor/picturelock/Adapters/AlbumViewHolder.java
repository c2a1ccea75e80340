/*
 * Holds the views of one album row; AlbumAdapter.onCreateViewHolder fills the fields after
 * construction.
 */
package com.lanbetec.photoeditor.picturelock.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText, countText;
    public ImageView menuButton;
    public ShapeableImageView imageView;

    public AlbumViewHolder(View itemView) {
        super(itemView);

    }
}
