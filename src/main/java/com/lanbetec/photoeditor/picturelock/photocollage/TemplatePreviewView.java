package com.lanbetec.photoeditor.picturelock.photocollage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The strip of template previews in the collage editor.
 */
public class TemplatePreviewView extends RecyclerView {
    public TemplatePreviewView(Context context) {
        super(context);
    }

    public TemplatePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebinds every preview, so the mark follows the selected template.
     */
    public void refresh() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }
}
