/*
 * Refreshes a progress dialog's views on the UI thread while a batch of vault files is processed.
 * Each run sets the count text to what DialogUtils.appendSize writes for the list and a "/"
 * separator, followed by the activity's selectedCount. It also sets the progress bar to the list's
 * current size. Action 1 also sets the title text to the un-hide string, and every other action
 * produces the same update.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanbetec.photoeditor.picturelock.R;

import java.util.ArrayList;

import utils.DialogUtils;

public final class ListUpdateRunnable implements Runnable {

    public final ArrayList fileList;
    public final int action;
    public final androidx.appcompat.widget.x_2 views;
    public final VaultImageActivity activity;

    @Override
    public final void run() {
        ArrayList list = fileList;
        androidx.appcompat.widget.x_2 progressDialogBinding = views;
        VaultImageActivity vaultImageActivity = activity;
        switch (action) {
            case 0: {
                StringBuilder sb = new StringBuilder();
                // appendSize receives the builder, so selectedCount is appended after whatever it
                // writes.
                DialogUtils.appendSize(list, sb, "/");
                ((TextView) progressDialogBinding.w).setText(sb.append(vaultImageActivity.selectedCount).toString());
                ((ProgressBar) progressDialogBinding.v).setProgress(list.size());
                return;
            }
            case 1: {
                ((TextView) progressDialogBinding.y).setText(vaultImageActivity.getText(R.string.text_un_hide_string));
                int size = list.size();
                StringBuilder sb = new StringBuilder();
                DialogUtils.appendSize(list, sb, "/");
                String progressText = sb.append(vaultImageActivity.selectedCount).toString();
                ((TextView) progressDialogBinding.w).setText(progressText);
                ((ProgressBar) progressDialogBinding.v).setProgress(list.size());
                return;
            }
            case 2: {
                StringBuilder sb = new StringBuilder();
                DialogUtils.appendSize(list, sb, "/");
                ((TextView) progressDialogBinding.w).setText(sb.append(vaultImageActivity.selectedCount).toString());
                ((ProgressBar) progressDialogBinding.v).setProgress(list.size());
                return;
            }
            case 3: {
                StringBuilder sb = new StringBuilder();
                DialogUtils.appendSize(list, sb, "/");
                ((TextView) progressDialogBinding.w).setText(sb.append(vaultImageActivity.selectedCount).toString());
                ((ProgressBar) progressDialogBinding.v).setProgress(list.size());
                return;
            }
            default: {
                StringBuilder sb = new StringBuilder();
                DialogUtils.appendSize(list, sb, "/");
                ((TextView) progressDialogBinding.w).setText(sb.append(vaultImageActivity.selectedCount).toString());
                ((ProgressBar) progressDialogBinding.v).setProgress(list.size());
                return;
            }
        }
    }

    /**
     * The list is stored by reference, so items added to it later show up in the next run's text
     * and progress.
     */
    public ListUpdateRunnable(VaultImageActivity vaultImageActivity, androidx.appcompat.widget.x_2 progressDialogBinding, ArrayList list, int action) {
        this.action = action;
        this.activity = vaultImageActivity;
        this.views = progressDialogBinding;
        this.fileList = list;
    }
}
