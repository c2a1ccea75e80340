/*
 * Finishes a batch operation on the UI thread for a GalleryFragment. It closes the progress
 * dialog, announces the result on the event bus, shows a short toast and resets the selection.
 * Both modes run identical steps, so the mode chosen by CopyCompleteCallback does not change the
 * outcome.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.app.Dialog;
import bus.EventBus;
import android.widget.Toast;

import com.lanbetec.photoeditor.picturelock.R;

import java.io.File;
import java.util.ArrayList;

public final class CopyFinishedRunnable implements Runnable {
    public final int mode;
    public final GalleryFragment fragment;
    public final Dialog dialog;
    public final ArrayList files;
    public final File target;

    public CopyFinishedRunnable(GalleryFragment fragment, Dialog dialog, ArrayList files, File target, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
        this.files = files;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.fragment.getClass();
                // Checking isShowing first leaves a dialog that was already closed elsewhere
                // alone.
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                EventBus bus = EventBus.getInstance();
                // The name is read and discarded; only the absolute path goes into the event.
                this.target.getName();
                // The event carries the stored list, the target directory's absolute path and a
                // new empty list.
                bus.post(new model.AlbumImagesEvent(this.files, this.target.getAbsolutePath(), new ArrayList()));
                // Duration 0 is Toast.LENGTH_SHORT. requireActivity throws IllegalStateException
                // if the fragment is no longer attached.
                Toast.makeText(this.fragment.requireActivity(), this.fragment.getString(R.string.text_copy_successfully_string), 0).show();
                // selectedCount is zeroed first, so it is already 0 when the static
                // selectionActivity is updated and clearSelection runs.
                this.fragment.selectedCount = 0;
                GalleryFragment.selectionActivity.updateSelection(true, false, 0, 0L);
                this.fragment.clearSelection();
                return;
            default:
                this.fragment.getClass();
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                EventBus bus1 = EventBus.getInstance();
                this.target.getName();
                bus1.post(new model.AlbumImagesEvent(this.files, this.target.getAbsolutePath(), new ArrayList()));
                Toast.makeText(this.fragment.requireActivity(), this.fragment.getString(R.string.text_copy_successfully_string), 0).show();
                this.fragment.selectedCount = 0;
                GalleryFragment.selectionActivity.updateSelection(true, false, 0, 0L);
                this.fragment.clearSelection();
                return;
        }
    }
}
