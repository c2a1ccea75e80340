/*
 * Refreshes a file-operation progress dialog from a list of processed items, and must run on the
 * UI thread because it changes views. Every mode writes the count text into binding.w and moves
 * the binding.v bar to items.size(). Modes 1 and 3 also set the binding.y title to the copying or
 * moving string. The caller sets the bar's maximum to selectedCount and keeps a reference to the
 * same list, so each run shows the list's size at that moment.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.x_2;

import com.lanbetec.photoeditor.picturelock.R;

import java.util.ArrayList;

import util.DialogUtils;

public final class FileOpProgressUpdater implements Runnable {
    public final int mode;
    public final AlbumImageActivity activity;
    public final x_2 binding;
    /**
     * Only read here, never changed; its size is the progress value.
     */
    public final ArrayList items;


    public FileOpProgressUpdater(AlbumImageActivity activity, x_2 binding, ArrayList items, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.binding = binding;
        this.items = items;
    }

    /**
     * Each branch reads selectedCount from the activity when it runs, so a changed count appears
     * on the next run.
     */
    @Override
    public final void run() {
        ArrayList items = this.items;
        x_2 binding = this.binding;
        AlbumImageActivity activity = this.activity;
        // Modes 0, 2, 4 and any other value only refresh the count; the cases differ only in which
        // title, if any, they set.
        switch (this.mode) {
            case 0: {
                TextView countView = (TextView) binding.w;
                StringBuilder builder = new StringBuilder();

                // The text is the helper's output for items followed by activity.selectedCount, and
                // the bar position is items.size(). With a max of totalCount 10, three items put
                // the bar at 3.
                DialogUtils.appendSizeWithSeparator(items, builder, "/");
                builder.append(activity.selectedCount);
                countView.setText(builder.toString());
                ((ProgressBar) binding.v).setProgress(items.size());

                break;
            }
            case 1: {
                TextView titleView = (TextView) binding.y;
                // The copy title is set on every run, so the first run after the dialog is built
                // already labels it.
                titleView.setText(activity.getText(R.string.text_copying_string));

                StringBuilder builder = new StringBuilder();
                DialogUtils.appendSizeWithSeparator(items, builder, "/");
                TextView countView = (TextView) binding.w;
                builder.append(activity.selectedCount);
                String countText = builder.toString();

                // Example: with selectedCount 4 and two processed items, the bar stands at 2 of 4.
                countView.setText(countText);
                ((ProgressBar) binding.v).setProgress(items.size());

                break;
            }
            case 2: {
                TextView countView = (TextView) binding.w;
                StringBuilder builder = new StringBuilder();

                DialogUtils.appendSizeWithSeparator(items, builder, "/");
                builder.append(activity.selectedCount);
                countView.setText(builder.toString());
                ((ProgressBar) binding.v).setProgress(items.size());
                break;
            }
            case 3: {
                TextView titleView = (TextView) binding.y;
                // This is the move counterpart of mode 1 and shows the moving string.
                titleView.setText(activity.getText(R.string.text_moving_string));

                StringBuilder builder = new StringBuilder();
                DialogUtils.appendSizeWithSeparator(items, builder, "/");
                TextView countView = (TextView) binding.w;
                builder.append(activity.selectedCount);
                String countText = builder.toString();

                countView.setText(countText);
                ((ProgressBar) binding.v).setProgress(items.size());

                break;
            }
            case 4: {
                TextView countView = (TextView) binding.w;
                StringBuilder builder = new StringBuilder();
                DialogUtils.appendSizeWithSeparator(items, builder, "/");
                builder.append(activity.selectedCount);
                countView.setText(builder.toString());
                ((ProgressBar) binding.v).setProgress(items.size());

                break;
            }
            default: {
                TextView countView = (TextView) binding.w;
                StringBuilder builder = new StringBuilder();
                DialogUtils.appendSizeWithSeparator(items, builder, "/");
                builder.append(activity.selectedCount);
                countView.setText(builder.toString());
                ((ProgressBar) binding.v).setProgress(items.size());
                break;
            }
        }
    }
}
