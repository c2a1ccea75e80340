package com.lanbetec.photoeditor.picturelock.Adapters;

import android.view.View;

import androidx.recyclerview.widget.g1_2;

import m6.FolderItemBinding;

/**
 * Holds the binding for one storage row. StorageAdapter sets it right after construction.
 */
public final class StorageViewHolder extends g1_2 {
    public FolderItemBinding binding;
    public StorageViewHolder(View view) {
        super(view);
    }
}
