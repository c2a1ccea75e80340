/*
 * Holds the two preview images and the checkbox of one duplicate row;
 * DuplicateImageAdapter.onCreateViewHolder fills the fields.
 */
package com.lanbetec.photoeditor.picturelock.Adapters;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class DuplicateViewHolder extends RecyclerView.ViewHolder {
    public ShapeableImageView imageView1, imageView2;
    public CheckBox checkBox;

    public DuplicateViewHolder(View view) {
        super(view);
    }
}
