/*
 * Holder for one grid cell; RecoverAdapter.onCreateViewHolder assigns the thumbnail and play-icon
 * views after construction, so both are null until then.
 */
package com.lanbetec.photoeditor.picturelock.RecoverData;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecoverThumbnailViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageView playIcon;

    public RecoverThumbnailViewHolder(View view) {
        super(view);
    }
}
