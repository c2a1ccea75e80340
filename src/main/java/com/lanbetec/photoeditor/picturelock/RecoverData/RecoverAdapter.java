/*
 * Grid adapter for recycled media. Each cell loads the item's path with Glide, center-cropped and
 * without disk caching. It shows a play icon for common video extensions and gets an
 * ItemClickListener that carries its position. Data comes from the static items list, which
 * RecoverActivity.refreshList sets before attaching the adapter. The activity field must also be
 * set first, because inflation and Glide both use it.
 */
package com.lanbetec.photoeditor.picturelock.RecoverData;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.roles.TaggedDelegate;
import app.adapters.ItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanbetec.photoeditor.picturelock.R;

import java.util.ArrayList;

import model.MediaItem;

public final class RecoverAdapter extends RecyclerView.Adapter {

    /**
     * Static, so every adapter instance shares one list; getItemCount throws NullPointerException
     * if it is read before this is set.
     */
    public static ArrayList items;
    public RecoverActivity activity;
    public TaggedDelegate clickListener;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecoverThumbnailViewHolder thumbnailViewHolder = (RecoverThumbnailViewHolder) viewHolder;
        // The cast requires every entry to be a MediaItem; any other type throws
        // ClassCastException here.
        MediaItem item = (MediaItem) items.get(position);

        // With DiskCacheStrategy.NONE, each bind reads the file again instead of using a cached
        // decode.
        Glide.with(activity).load(item.path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .into(thumbnailViewHolder.thumbnail);

        Log.e("===", "getRecyfilePath1" + item.path);

        // The extension is compared in lower case, so a path ending in ".MP4" gets the play icon too.
        String str = item.path.toLowerCase(java.util.Locale.ROOT);
        // For example "/x/photo.jpg" matches none of the seven extensions, so the icon is hidden.
        // The GONE branch is needed because a recycled holder keeps the visibility left by its
        // previous item.
        if (str.endsWith(".mp4") || str.endsWith(".wmv") || str.endsWith(".avi") || str.endsWith(".mkv") || str.endsWith(".mov") || str.endsWith(".3gp") || str.endsWith(".webm")) {
            thumbnailViewHolder.playIcon.setVisibility(View.VISIBLE);
        } else {
            thumbnailViewHolder.playIcon.setVisibility(View.GONE);
        }

        // A new listener is made on each bind, capturing this adapter, the position at bind time
        // and 1.
        thumbnailViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_favorite, parent, false);

        RecoverThumbnailViewHolder thumbnailViewHolder = new RecoverThumbnailViewHolder(view);
        // Both views are looked up once per holder here, so binding does not search the layout
        // again.
        thumbnailViewHolder.thumbnail = view.findViewById(R.id.favoriteImageView);
        thumbnailViewHolder.playIcon = view.findViewById(R.id.playicon);
        TextView durationText = view.findViewById(R.id.text_duration);

        return thumbnailViewHolder;
    }

}
