/*
 * Shows each DuplicateGroup as a row with up to two preview images and a checkbox, and tracks
 * which rows are checked. The selection is kept twice: selectedPositions in order of checking, and
 * selectedMap for a fast per-position checked state. ImageCheckListener updates both;
 * onBindViewHolder reads the map and getSelectedItems reads the list. setGroupData swaps the
 * content, clears both and toggles the activity's list and empty views.
 */
package com.lanbetec.photoeditor.picturelock.Adapters;

import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.admob.InterstitialCallback;

import com.lanbetec.photoeditor.picturelock.ImageActivity.ImagesDuplicateActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.ImagesDuplicateCloseListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.lanbetec.photoeditor.picturelock.R;
import model.DuplicateGroup;

import java.io.File;
import java.util.ArrayList;

public final class DuplicateImageAdapter extends RecyclerView.Adapter {

    /**
     * The same list object the caller passed in; setGroupData refills it in place rather than
     * replacing it.
     */
    public final ArrayList<DuplicateGroup> items;
    public final ImagesDuplicateActivity activity;
    /**
     * Rebuilt from scratch on each getSelectedItems call.
     */
    public ArrayList<DuplicateGroup> selectedItems;
    /**
     * Positions in the order they were checked, held as Integer objects that ImageCheckListener
     * removes by value.
     */
    public final ArrayList<Integer> selectedPositions = new ArrayList<>();
    public final SparseBooleanArray selectedMap = new SparseBooleanArray();
    /**
     * When set, ImageCheckListener shows or hides an icon in the host activity after each check
     * change.
     */
    public ImagesDuplicateCloseListener selectionHost;
    /**
     * Set by the activity; nothing in the adapter calls it.
     */
    public InterstitialCallback onDuplicateSelectionListener;


    public DuplicateImageAdapter(ImagesDuplicateActivity activity, ArrayList<DuplicateGroup> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DuplicateViewHolder viewHolder = (DuplicateViewHolder) holder;

        DuplicateGroup duplicateItem = items.get(position);
        ArrayList<String> paths = duplicateItem.paths;
        // Only the first two paths of a group are previewed; a one-path group leaves imageView2
        // unchanged.
        if (paths.size() > 0) {
            RequestManager requestManager = Glide.with(activity);
            File file = new File(paths.get(0));
            RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
            RequestBuilder<Drawable> requestBuilder1 = requestBuilder.load(file);
            requestBuilder1.into(viewHolder.imageView1);
        }
        if (paths.size() > 1) {
            RequestManager requestManager1 = Glide.with(activity);
            File file1 = new File(paths.get(1));
            RequestBuilder<Drawable> requestBuilder2 = requestManager1.asDrawable();
            RequestBuilder<Drawable> requestBuilder3 = requestBuilder2.load(file1);
            requestBuilder3.into(viewHolder.imageView2);
        }


        // Positions never checked default to unchecked. The old listener is dropped first, so a
        // recycled row does not report its previous position.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(this.selectedMap.get(position, false));

        // A fresh listener per bind ties the checkbox to this position.
        ImageCheckListener checkListener = new ImageCheckListener(this, position);
        viewHolder.checkBox.setOnCheckedChangeListener(checkListener);
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_gallery_duplicate, parent, false);
        DuplicateViewHolder viewHolder = new DuplicateViewHolder(view);
        viewHolder.imageView1 = view.findViewById(R.id.image_view_1);
        viewHolder.imageView2 = view.findViewById(R.id.image_view_2);
        viewHolder.checkBox = view.findViewById(R.id.selectAllImageView);
        return viewHolder;
    }

    /**
     * Example: checking position 3 then position 1 gives [items[3], items[1]]. Positions refer to
     * items as it stood when they were checked.
     */
    public final ArrayList<DuplicateGroup> getSelectedItems() {
        selectedItems = new ArrayList<>();
        for (final int intValue : selectedPositions) {
            selectedItems.add(items.get(intValue));
        }
        return selectedItems;
    }

    /**
     * Replaces the shown groups. items is the list this adapter was built with; the old selection
     * no longer matches the new positions and is dropped.
     */
    public final void setGroupData(ArrayList<DuplicateGroup> items, ArrayList<DuplicateGroup> groups) {
        items.clear();
        items.addAll(groups);
        selectedPositions.clear();
        selectedMap.clear();
        // An empty result shows the activity's empty state instead of the list.
        if (items.isEmpty()) {
            activity.showEmptyState();
        } else {
            ((RecyclerView) activity.binding.y).setVisibility(View.VISIBLE);
            ((View) activity.binding.v).setVisibility(View.GONE);
        }
        notifyDataSetChanged();
    }


}
