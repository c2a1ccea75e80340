package com.lanbetec.photoeditor.picturelock.Adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanbetec.photoeditor.picturelock.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.databinding.MediaBinding;
import model.AlbumItem;
import model.DateHeader;
import model.MediaItem;

/**
 * Grid adapter of the date-grouped media lists. Entries that are not MediaItems are date headers
 * (view type 1, spanning the row through ImageSpanSizeLookup); every MediaItem is a
 * picture_item_adapter cell. Taps go to longClickListener: a click to onItemClick, a long press
 * through LongPressListener mode 1 to onItemLongClick.
 */
public final class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * The caller's list itself, not a copy, so notifyDataSetChanged after the caller changes it
     * is enough.
     */
    public final ArrayList displayItems;
    /**
     * Shows the file name row on each cell.
     */
    public boolean showLabels;
    public ItemClickListener longClickListener;

    public GalleryAdapter(Activity activity, ArrayList displayItems, boolean showLabels, ItemClickListener listener) {
        this.activity = activity;
        this.displayItems = displayItems;
        this.showLabels = showLabels;
        this.longClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return displayItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return displayItems.get(position) instanceof MediaItem ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(activity, parent, viewType);
    }

    /**
     * A bold day header (view type 1) or a picture_item_adapter cell; the vault's grid uses the
     * same two rows.
     */
    public static RecyclerView.ViewHolder createViewHolder(Activity activity, ViewGroup parent, int viewType) {
        if (viewType == 1) {
            TextView header = new TextView(activity);
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics());
            header.setPadding(padding, padding, padding, padding / 2);
            header.setTextColor(ContextCompat.getColor(activity, R.color.col_black_color));
            header.setTypeface(Typeface.DEFAULT_BOLD);
            return new RecyclerView.ViewHolder(header) {
            };
        }
        MediaBinding binding = MediaBinding.inflatePictureItem(activity.getLayoutInflater(), parent);
        ItemViewHolder holder = new ItemViewHolder((View) binding.lastModificationRadioButton);
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object entry = displayItems.get(position);
        if (!(holder instanceof ItemViewHolder)) {
            String title = entry instanceof AlbumItem ? ((AlbumItem) entry).title : entry instanceof DateHeader ? ((DateHeader) entry).header : null;
            ((TextView) holder.itemView).setText(title);
            return;
        }
        MediaItem item = (MediaItem) entry;
        bindCell(activity, ((ItemViewHolder) holder).binding, item, showLabels);

        holder.itemView.setOnClickListener(v -> longClickListener.onItemClick(holder.getBindingAdapterPosition()));
        holder.itemView.setOnLongClickListener(new LongPressListener(this, position, 1));
    }

    /**
     * Fills a picture_item_adapter cell (also the vault's) for item.
     */
    public static void bindCell(Activity activity, MediaBinding binding, MediaItem item, boolean showLabels) {
        // The picture-item binding keeps its views under the sort dialog's field names (see the
        // MediaBinding constructor): imageView in sizeRadioButton, the name row in
        // ascendingRadioButton/cancelTextView, the duration row in rootLayout/applyTextView, the
        // selection overlay in sortTypeRadioGroup and its check in descendingRadioButton.
        Glide.with(activity).load(new File(item.path)).centerCrop().into((ImageView) binding.sizeRadioButton);

        binding.ascendingRadioButton.setVisibility(showLabels ? View.VISIBLE : View.GONE);
        ((TextView) binding.cancelTextView).setText(item.name);

        if (item.isVideo) {
            binding.rootLayout.setVisibility(View.VISIBLE);
            long seconds = item.duration / 1000;
            binding.applyTextView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        } else {
            binding.rootLayout.setVisibility(View.GONE);
        }

        binding.sortTypeRadioGroup.setVisibility(item.selectionMode ? View.VISIBLE : View.GONE);
        binding.descendingRadioButton.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
    }
}
