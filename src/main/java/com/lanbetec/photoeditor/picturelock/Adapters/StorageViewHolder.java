/*
 * Holds the FolderItemBinding of one storage row; StorageAdapter sets it right after construction.
 */
package com.lanbetec.photoeditor.picturelock.Adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import shared.FolderItemBinding;

public final class StorageViewHolder extends RecyclerView.ViewHolder {
    public FolderItemBinding binding;
    public StorageViewHolder(View view) {
        super(view);
    }
}
