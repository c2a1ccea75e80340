/*
 * Shows scan progress as "current / total", for example "5 / 120", and reloads the duplicate
 * groups so the list grows during the scan. One instance is posted for each processed file.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.widget.TextView;

public final class ProgressTextUpdater implements Runnable {

    public final ImagesDuplicateActivity activity;
    public final int current;
    public final int total;

    @Override
    public final void run() {
        ImagesDuplicateActivity imagesDuplicateActivity = activity;
        ((TextView) imagesDuplicateActivity.binding.x).setText(current + " / " + total);
        imagesDuplicateActivity.loadDuplicateGroups();
    }

    public ProgressTextUpdater(ImagesDuplicateActivity imagesDuplicateActivity, int current, int total) {
        this.activity = imagesDuplicateActivity;
        this.current = current;
        this.total = total;
    }
}
