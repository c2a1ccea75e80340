/*
 * Builds the collage editor's background colour picker again on every click: fourteen fixed
 * swatches in a horizontally scrolling row inside a white Dialog. Each swatch gets its own
 * ActionClickListener holding this listener, its index and its colour string. The shown dialog is
 * kept in a field so that dismiss() can close it later.
 */
package app.adapters;

import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lanbetec.photoeditor.picturelock.R;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.PhotoCollageActivity;

/**
 * Opens the background colour picker of the collage editor: a row of colour swatches. A tapped
 * swatch (ActionClickListener kind 0) sets the colour, records its position and closes the
 * picker through dismiss().
 */
public final class DismissClickListener implements View.OnClickListener {
    public static final String[] COLORS = {"#FFFFFF", "#000000", "#9E9E9E", "#F44336", "#E91E63", "#9C27B0",
            "#3F51B5", "#2196F3", "#00BCD4", "#009688", "#4CAF50", "#FFEB3B", "#FF9800", "#795548"};

    public final PhotoCollageActivity activity;
    /**
     * The swatch picked last.
     */
    public int position;
    /**
     * Null until the first click, so dismiss() does nothing before then. Each click replaces it
     * with a new dialog, and dismiss() closes only the latest one.
     */
    public Dialog dialog;

    public DismissClickListener(PhotoCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Swatch side is 44dp in pixels and the margin is an eighth of it. At density 2.0 that
        // gives 88 px and 11 px, with 22 px row padding, so each swatch takes 110 px and the row
        // 14 × 110 + 44 = 1584 px; the HorizontalScrollView lets a row wider than the dialog
        // scroll.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, activity.getResources().getDisplayMetrics());
        int margin = size / 8;
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(margin * 2, margin * 2, margin * 2, margin * 2);
        for (int i = 0; i < COLORS.length; i++) {
            View swatch = new View(activity);
            swatch.setBackgroundColor(Color.parseColor(COLORS[i]));
            swatch.setContentDescription(COLORS[i]);
            // The index i passed here is the swatch's index into COLORS.
            swatch.setOnClickListener(new ActionClickListener(this, i, COLORS[i]));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            row.addView(swatch, params);
        }
        HorizontalScrollView scrollView = new HorizontalScrollView(activity);
        scrollView.addView(row);
        dialog = new Dialog(activity, R.style.App_WideDialog_Style);
        dialog.setContentView(scrollView);
        dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.WHITE));
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
