/*
 * Pushes an AlbumImageActivity's processing count into the views held by an x_2 binding. The label
 * is built from the activity's targetPaths through DialogUtils.appendCount, followed by
 * selectedCount, and the bar is set to the number of targetPaths. Values are read when run
 * executes, not when the runnable is created, so the views show the activity's lists as they are
 * at that moment.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanbetec.photoeditor.picturelock.R;

import utils.DialogUtils;

/** Refreshes the progress views while images of an album are processed. */
public final class ProgressUpdater implements Runnable {
    public final AlbumImageActivity activity;
    public final int mode;
    public final androidx.appcompat.widget.x_2 views;

    /**
     * Mode 0 also sets the status text; the views object is kept as given and written on every
     * run.
     */
    public ProgressUpdater(AlbumImageActivity activity, androidx.appcompat.widget.x_2 views, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.views = views;
    }

    @Override // java.lang.Runnable
    public final void run() {
        androidx.appcompat.widget.x_2 progressDialogBinding = this.views;
        AlbumImageActivity albumImageActivity = this.activity;
        // Only mode 0 sets the status line to the moving text; every other value, negative ones
        // included, falls to default and updates just the label and the bar.
        switch (this.mode) {
            case 0:
                boolean assertionsOff = AlbumImageActivity.$assertionsOff;
                albumImageActivity.getClass();
                ((TextView) progressDialogBinding.y).setText(albumImageActivity.getText(R.string.text_moving_string));
                StringBuilder builder = new StringBuilder();
                // The label is whatever appendCount writes for targetPaths, followed by
                // selectedCount.
                DialogUtils.appendCount(albumImageActivity.targetPaths, builder, "/");
                String progressText = builder.append(albumImageActivity.selectedCount).toString();
                ((TextView) progressDialogBinding.w).setText(progressText);
                ((ProgressBar) progressDialogBinding.v).setProgress(albumImageActivity.targetPaths.size());
                return;
            default:
                boolean assertionsDisabled = AlbumImageActivity.$assertionsOff;
                albumImageActivity.getClass();
                StringBuilder countText = new StringBuilder();
                DialogUtils.appendCount(albumImageActivity.targetPaths, countText, "/");
                ((TextView) progressDialogBinding.w).setText(countText.append(albumImageActivity.selectedCount).toString());
                ((ProgressBar) progressDialogBinding.v).setProgress(albumImageActivity.targetPaths.size());
                return;
        }
    }
}
