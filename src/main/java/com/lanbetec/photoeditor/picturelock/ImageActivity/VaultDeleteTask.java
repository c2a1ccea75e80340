/*
 * Updates the vault screen after a delete or album change, with the branch picked by action. Each
 * branch posts an event carrying items on the shared EventBus, restores the normal toolbar and
 * dismisses the progress dialog if it is showing. Each then refreshes the adapter and shows either
 * the list or the empty layout, based on mediaItems. Actions 0 and 2 post a DeleteEvent, reset the
 * selection count and show a success toast; action 1 and any other value post an AlbumListEvent
 * instead. The task changes views, which Android allows only on the UI thread.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.photoeditor.picturelock.R;

import model.AlbumListEvent;
import model.DeleteEvent;
import bus.EventBus;

import java.util.ArrayList;

public final class VaultDeleteTask implements Runnable {
    /**
     * 0 and 2 run the same steps; 1 and other values differ only in whether the tools bar and
     * addData are swapped.
     */
    public final int action;
    public final VaultImageActivity activity;
    public final ArrayList items;
    /**
     * May already be closed; each branch dismisses it only while it is showing.
     */
    public final Dialog progressDialog;

    public VaultDeleteTask(VaultImageActivity vaultImageActivity, ArrayList itemList, Dialog dialog, int action) {
        this.action = action;
        this.activity = vaultImageActivity;
        this.items = itemList;
        this.progressDialog = dialog;
    }

    @Override
    public final void run() {
        ArrayList currentImages;
        Dialog dialog = this.progressDialog;
        ArrayList itemList = this.items;
        VaultImageActivity vaultImageActivity = this.activity;
        switch (this.action) {
            case 0:
                EventBus.getInstance().post(new DeleteEvent(1, itemList));
                ((RelativeLayout) vaultImageActivity.binding.toolbarLayout).setVisibility(0);
                ((LinearLayout) vaultImageActivity.binding.selectToolbar).setVisibility(8);
                // The isShowing check leaves a dialog that was closed elsewhere alone.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The selection count returns to 0 in the delete branches only; branch 1 and the
                // default leave it as is.
                vaultImageActivity.selectedCount = 0;
                vaultImageActivity.adapter.notifyDataSetChanged();
                currentImages = vaultImageActivity.mediaItems;
                // A null list counts as empty; the check reads mediaItems after the event post and
                // adapter refresh, so it sees any change made by then.
                if (currentImages == null || currentImages.isEmpty()) {
                    ((RecyclerView) vaultImageActivity.binding.recyclerView).setVisibility(8);
                    ((LinearLayout) vaultImageActivity.binding.emptyLayout).setVisibility(0);
                } else {
                    ((RecyclerView) vaultImageActivity.binding.recyclerView).setVisibility(0);
                    ((LinearLayout) vaultImageActivity.binding.emptyLayout).setVisibility(8);
                }
                // Duration 0 is Toast.LENGTH_SHORT; after the toast the tools bar is hidden and
                // addData shown, steps that branch 1 skips.
                Toast.makeText(vaultImageActivity, vaultImageActivity.getString(R.string.text_delete_successfully_string), 0).show();
                ((LinearLayout) vaultImageActivity.binding.lltools).setVisibility(8);
                ((LinearLayout) vaultImageActivity.binding.addData).setVisibility(0);
                return;
            case 1:
                EventBus.getInstance().post(new AlbumListEvent(itemList));
                ((RelativeLayout) vaultImageActivity.binding.toolbarLayout).setVisibility(0);
                ((LinearLayout) vaultImageActivity.binding.selectToolbar).setVisibility(8);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Unlike the delete branches, selectedCount is not reset and no toast is shown.
                vaultImageActivity.adapter.notifyDataSetChanged();
                currentImages = vaultImageActivity.mediaItems;
                if (currentImages == null || currentImages.isEmpty()) {
                    ((RecyclerView) vaultImageActivity.binding.recyclerView).setVisibility(8);
                    ((LinearLayout) vaultImageActivity.binding.emptyLayout).setVisibility(0);
                } else {
                    ((RecyclerView) vaultImageActivity.binding.recyclerView).setVisibility(0);
                    ((LinearLayout) vaultImageActivity.binding.emptyLayout).setVisibility(8);
                }
                return;
            // Same steps as action 0.
            case 2:
                EventBus.getInstance().post(new DeleteEvent(1, itemList));
                ((RelativeLayout) vaultImageActivity.binding.toolbarLayout).setVisibility(0);
                ((LinearLayout) vaultImageActivity.binding.selectToolbar).setVisibility(8);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                vaultImageActivity.selectedCount = 0;
                vaultImageActivity.adapter.notifyDataSetChanged();
                currentImages = vaultImageActivity.mediaItems;
                if (currentImages == null || currentImages.isEmpty()) {
                    ((RecyclerView) vaultImageActivity.binding.recyclerView).setVisibility(8);
                    ((LinearLayout) vaultImageActivity.binding.emptyLayout).setVisibility(0);
                } else {
                    ((RecyclerView) vaultImageActivity.binding.recyclerView).setVisibility(0);
                    ((LinearLayout) vaultImageActivity.binding.emptyLayout).setVisibility(8);
                }
                Toast.makeText(vaultImageActivity, vaultImageActivity.getString(R.string.text_delete_successfully_string), 0).show();
                ((LinearLayout) vaultImageActivity.binding.lltools).setVisibility(8);
                ((LinearLayout) vaultImageActivity.binding.addData).setVisibility(0);
                return;
            default:
                EventBus.getInstance().post(new AlbumListEvent(itemList));
                ((RelativeLayout) vaultImageActivity.binding.toolbarLayout).setVisibility(0);
                ((LinearLayout) vaultImageActivity.binding.selectToolbar).setVisibility(8);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // This branch hides the tools bar and shows addData before the empty check, the
                // only step that sets it apart from branch 1.
                vaultImageActivity.adapter.notifyDataSetChanged();
                ((LinearLayout) vaultImageActivity.binding.lltools).setVisibility(8);
                ((LinearLayout) vaultImageActivity.binding.addData).setVisibility(0);
                currentImages = vaultImageActivity.mediaItems;
                if (currentImages == null || currentImages.isEmpty()) {
                    ((RecyclerView) vaultImageActivity.binding.recyclerView).setVisibility(8);
                    ((LinearLayout) vaultImageActivity.binding.emptyLayout).setVisibility(0);
                } else {
                    ((RecyclerView) vaultImageActivity.binding.recyclerView).setVisibility(0);
                    ((LinearLayout) vaultImageActivity.binding.emptyLayout).setVisibility(8);
                }
                return;
        }
    }
}
