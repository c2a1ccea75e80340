package com.lanbetec.photoeditor.picturelock.Adapters;

import android.view.View;

import androidx.recyclerview.widget.g1_2;

import app.databinding.MediaBinding;

/**
 * Holds the MediaBinding for one item. The binding is public and is not set by the constructor.
 */
public final class ItemViewHolder extends g1_2 {
    public MediaBinding binding;
    public ItemViewHolder(View view) {
        super(view);
    }
}
