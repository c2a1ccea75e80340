/*
 * Writes a file's name into a view held by a holder: run() casts the holder's x_3 field to
 * TextView and sets its text to File.getName(), the last path segment. Both mode branches do the
 * same thing.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.widget.TextView;

import androidx.appcompat.widget.x_2;

import java.io.File;

public final class FileNameLabelRunnable implements Runnable {
    public final int mode;
    public final x_2 viewHolder;
    public final File file;

    public FileNameLabelRunnable(x_2 holder, File file2, int i) {
        this.mode = i;
        this.viewHolder = holder;
        this.file = file2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((TextView) this.viewHolder.x_3).setText(this.file.getName());
                return;
            default:
                ((TextView) this.viewHolder.x_3).setText(this.file.getName());
                return;
        }
    }
}
