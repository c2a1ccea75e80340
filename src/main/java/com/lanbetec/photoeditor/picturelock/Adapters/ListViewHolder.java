/*
 * Row holder whose binding field, a UiRunnable, is assigned after construction.
 */
package com.lanbetec.photoeditor.picturelock.Adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.task.UiRunnable;

public final class ListViewHolder extends RecyclerView.ViewHolder {
    public UiRunnable binding;
    public ListViewHolder(View view) {
        super(view);
    }
}
