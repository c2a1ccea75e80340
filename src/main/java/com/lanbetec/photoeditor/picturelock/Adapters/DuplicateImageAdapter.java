package com.lanbetec.photoeditor.picturelock.Adapters;

import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.g0_2;
import androidx.recyclerview.widget.g1_2;

import com.lanbetec.photoeditor.picturelock.ImageActivity.ImagesDuplicateActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.ImagesDuplicateCloseListener;
import com.lanbetec.photoeditor.picturelock.R;
import x3.DuplicateGroup;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows duplicate groups with up to two previews each and tracks selection by adapter position.
 */
public final class DuplicateImageAdapter extends g0_2 {

    public final ArrayList<DuplicateGroup> items;
    public final ImagesDuplicateActivity activity;
    public ArrayList<DuplicateGroup> selectedItems;
    /**
     * Both are keyed by position. The list keeps the order boxes were checked; the map restores
     * checkbox state on rebind.
     */
    public final ArrayList<Integer> selectedPositions = new ArrayList<>();
    public final SparseBooleanArray selectedMap = new SparseBooleanArray();
    public ImagesDuplicateCloseListener selectionHost;


    public DuplicateImageAdapter(ImagesDuplicateActivity activity, ArrayList<DuplicateGroup> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final void e( g1_2 holder, int position) {
        DuplicateViewHolder viewHolder = (DuplicateViewHolder) holder;

        DuplicateGroup duplicateItem = items.get(position);
        ArrayList<String> paths = duplicateItem.paths;
        // A group with one path fills only the first image, and an empty group fills neither.
        if (paths.size() > 0) {
            com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.e(activity);
            File file = new File(paths.get(0));
            com.bumptech.glide.l_2 requestBuilder = new com.bumptech.glide.l_2(requestManager.s, requestManager, Drawable.class, requestManager.t);
            com.bumptech.glide.l_2 requestBuilder1 = requestBuilder.A(file);
            requestBuilder1.y(viewHolder.imageView1);
        }
        if (paths.size() > 1) {
            com.bumptech.glide.n_2 requestManager1 = com.bumptech.glide.b_2.e(activity);
            File file1 = new File(paths.get(1));
            com.bumptech.glide.l_2 requestBuilder2 = new com.bumptech.glide.l_2(requestManager1.s, requestManager1, Drawable.class, requestManager1.t);
            com.bumptech.glide.l_2 requestBuilder3 = requestBuilder2.A(file1);
            requestBuilder3.y(viewHolder.imageView2);
        }


        // Positions never checked default to unchecked.
        viewHolder.checkBox.setChecked(this.selectedMap.get(position, false));

        ImageCheckListener checkListener = new ImageCheckListener(this, position);
        viewHolder.checkBox.setOnCheckedChangeListener(checkListener);
    }


    @Override
    public final g1_2 f( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_gallery_duplicate, parent, false);
        DuplicateViewHolder viewHolder = new DuplicateViewHolder(view);
        viewHolder.imageView1 = view.findViewById(R.id.image_view_1);
        viewHolder.imageView2 = view.findViewById(R.id.image_view_2);
        viewHolder.checkBox = view.findViewById(R.id.selectAllImageView);
        return viewHolder;
    }

    /**
     * Rebuilds the list in check order. Positions index into items, so they must still fit if
     * items has changed.
     */
    public final ArrayList<DuplicateGroup> getSelectedItems() {
        selectedItems = new ArrayList<>();
        for (final int intValue : selectedPositions) {
            selectedItems.add(items.get(intValue));
        }
        return selectedItems;
    }


}
