/*
 * Redraws the move progress dialog from GalleryFragment's pendingPaths and selectedCount. Mode 0
 * also sets the title, for the first draw. Other modes update only the counter and the bar.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.x_2;

import com.lanbetec.photoeditor.picturelock.R;

import util.DialogUtils;

public final class MoveProgressUpdater implements Runnable {

    public final int mode;
    public final x_2 binding;
    public final GalleryFragment fragment;

    public MoveProgressUpdater(GalleryFragment galleryFragment, x_2 progressDialogBinding, int i) {
        this.mode = i;
        this.fragment = galleryFragment;
        this.binding = progressDialogBinding;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                GalleryFragment galleryFragment = this.fragment;
                galleryFragment.getClass();
                x_2 progressDialogBinding = this.binding;
                ((TextView) progressDialogBinding.y).setText(galleryFragment.getString(R.string.text_moving_string));
                StringBuilder sb = new StringBuilder();
                // The counter text is DialogUtils.appendSize's output for pendingPaths and "/",
                // followed by selectedCount. The bar gets pendingPaths.size() against the maximum
                // of selectedCount set when the dialog was built.
                DialogUtils.appendSize(galleryFragment.pendingPaths, sb, "/");
                ((TextView) progressDialogBinding.w).setText(sb.append(galleryFragment.selectedCount).toString());
                ((ProgressBar) progressDialogBinding.v).setProgress(galleryFragment.pendingPaths.size());
                return;
            default:
                GalleryFragment galleryFragment2 = this.fragment;
                galleryFragment2.getClass();
                x_2 progressDialogBinding2 = this.binding;
                // Views are changed here, so the runnable has to run on the UI thread, as the post
                // in DialogClickListener does.
                TextView textView = (TextView) progressDialogBinding2.w;
                StringBuilder sb2 = new StringBuilder();
                DialogUtils.appendSize(galleryFragment2.pendingPaths, sb2, "/");
                textView.setText(sb2.append(galleryFragment2.selectedCount).toString());
                ((ProgressBar) progressDialogBinding2.v).setProgress(galleryFragment2.pendingPaths.size());
                return;
        }
    }
}
