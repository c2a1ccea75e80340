/*
 * Row holder whose MediaBinding is assigned by its adapter after construction.
 */
package com.lanbetec.photoeditor.picturelock.Adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MediaBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public MediaBinding binding;
    public ItemViewHolder(View view) {
        super(view);
    }
}
