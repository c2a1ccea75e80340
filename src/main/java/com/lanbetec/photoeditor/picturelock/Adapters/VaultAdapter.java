package com.lanbetec.photoeditor.picturelock.Adapters;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.photoeditor.picturelock.ImageActivity.FinishActivityCallback;
import com.lanbetec.photoeditor.picturelock.ImageActivity.PrivateImageShowActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.VaultImageActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.admob.AdsManager;
import model.AlbumItem;
import model.MediaItem;

/**
 * Grid adapter of the vault. items is the activity's own mediaItems list: an AlbumItem day header
 * (view type 1, spanning the row through ImageSpanSizeLookup mode 5) followed by its MediaItems
 * (picture_item_adapter cells). A tap toggles the item while selecting, otherwise opens the vault
 * viewer; a long press starts selecting through LongPressListener mode 0.
 */
public final class VaultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public VaultImageActivity activity;
    public ArrayList items;
    /** Holds the vault screen the long-press handler works on. */
    public FinishActivityCallback listener;
    /** Shows the file name row on each cell. */
    public boolean labelDisplayed;
    public SimpleDateFormat dateFormat;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof AlbumItem ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return GalleryAdapter.createViewHolder(activity, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object entry = items.get(position);
        if (!(holder instanceof ItemViewHolder)) {
            ((TextView) holder.itemView).setText(((AlbumItem) entry).title);
            return;
        }
        MediaItem item = (MediaItem) entry;
        GalleryAdapter.bindCell(activity, ((ItemViewHolder) holder).binding, item, labelDisplayed);

        holder.itemView.setOnClickListener(v -> onItemClick(holder.getBindingAdapterPosition()));
        holder.itemView.setOnLongClickListener(new LongPressListener(this, position, 0));
    }

    /**
     * While selecting, a tap flips the item and recounts the selection. Otherwise the vault viewer
     * opens after the interstitial, on the vault's media only, at the tapped one.
     */
    public void onItemClick(int position) {
        if (position < 0 || !(items.get(position) instanceof MediaItem)) {
            return;
        }
        MediaItem item = (MediaItem) items.get(position);
        VaultImageActivity host = listener.activity;
        if (item.selectionMode) {
            item.selected = !item.selected;
            notifyItemChanged(position);
            VaultImageActivity.updateSelection(host);
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof MediaItem) {
                paths.add(((MediaItem) items.get(i)).path);
                if (i == position) {
                    index = paths.size() - 1;
                }
            }
        }
        int startIndex = index;
        AdsManager.showInterstitial(host, () -> host.startActivity(new Intent(host, PrivateImageShowActivity.class)
                .putStringArrayListExtra(PrivateImageShowActivity.EXTRA_PATHS, paths)
                .putExtra(PrivateImageShowActivity.EXTRA_POSITION, startIndex)));
    }
}
