/*
 * Binds LanguageItem rows into item_language views and highlights one of them. There is no
 * constructor, so the caller must set context, items and listener before the list is attached. A
 * later change to selectedPosition shows only after refresh.
 */
package com.lanbetec.photoeditor.picturelock.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.photoeditor.picturelock.ImageActivity.ToolsNavigationCallback;
import com.lanbetec.photoeditor.picturelock.R;

import app.adapters.ActionClickListener;
import model.LanguageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Language list of GTongueActivity. The row at selectedPosition is shown selected; a tap goes to
 * ActionClickListener, which moves the selection and tells the screen through listener.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageViewHolder> {
    /**
     * Index into items of the highlighted row; a value outside the list highlights no row.
     */
    public int selectedPosition;
    public List<String> languageCodes;
    public ArrayList items;
    public Context context;
    public ToolsNavigationCallback listener;

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        // Every entry must be a LanguageItem, or the cast throws.
        LanguageItem item = (LanguageItem) items.get(position);
        holder.iconView.setImageResource(item.iconRes);
        holder.nameView.setText(item.name);
        // Set on every bind, so a recycled row loses a highlight it had for another position.
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new ActionClickListener(this, holder, position, 2));
    }
}
