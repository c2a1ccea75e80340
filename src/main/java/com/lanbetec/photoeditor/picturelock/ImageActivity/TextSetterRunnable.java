/*
 * Writes the name of one MediaItem into the TextView at holder.x_3 when run, so the caller can
 * post the update to run later. The holder and item are fixed at construction, and all three modes
 * perform the same write.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.widget.TextView;

import model.MediaItem;

public final class TextSetterRunnable implements Runnable {
    public final int mode;
    public final androidx.appcompat.widget.x_2 holder;
    public final MediaItem item;

    public TextSetterRunnable(androidx.appcompat.widget.x_2 holder, MediaItem item, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void run() {
        MediaItem item = this.item;
        androidx.appcompat.widget.x_2 holder = this.holder;
        switch (this.mode) {
            case 0:
                ((TextView) holder.x_3).setText(item.name);
                return;
            case 1:
                ((TextView) holder.x_3).setText(item.name);
                return;
            default:
                ((TextView) holder.x_3).setText(item.name);
                return;
        }
    }
}
