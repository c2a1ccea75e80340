package com.lanbetec.photoeditor.picturelock.Adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import shared.FolderItemBinding;

/**
 * Holds the binding of one album row of the album picker. MultiTypeAdapter sets it right after
 * construction.
 */
public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public FolderItemBinding binding;

    public FolderViewHolder(View view) {
        super(view);
    }
}
