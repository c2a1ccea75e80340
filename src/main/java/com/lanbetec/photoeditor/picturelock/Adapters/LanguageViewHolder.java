/*
 * Finds the flag and name views once per created row, so each bind only sets their content.
 */
package com.lanbetec.photoeditor.picturelock.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.photoeditor.picturelock.R;

/**
 * One language row: flag and name.
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView nameView;

    public LanguageViewHolder(View view) {
        super(view);
        // Both ids must exist in the inflated row; otherwise the field is null and binding fails.
        iconView = view.findViewById(R.id.iv_language_flag);
        nameView = view.findViewById(R.id.tv_language_name);
    }
}
