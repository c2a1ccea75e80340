/*
 * Handles the vault screen's buttons by mode. Mode 0 opens a custom delete confirmation. Mode 1
 * opens an unlock confirmation. Mode 2 acts as back. Any other mode leaves selection mode: it
 * clears the selection flags on every MediaItem, tells the adapter, and brings back the normal
 * toolbar.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanbetec.photoeditor.picturelock.R;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageDialogBinding;
import model.MediaItem;
import ui.DialogUtils;

public final class VaultImageClickListener implements View.OnClickListener {
    public final int mode;
    public final VaultImageActivity activity;

    public VaultImageClickListener(VaultImageActivity vaultImageActivity, int mode) {
        this.mode = mode;
        this.activity = vaultImageActivity;
    }

    @Override
    public final void onClick(View view) {
        VaultImageActivity vaultImageActivity = this.activity;
        switch (this.mode) {
            case 0:
                // The dialog uses the wide dialog style and can be closed with back.
                Dialog dialog = new Dialog(vaultImageActivity, R.style.App_WideDialog_Style);
                // 1 is Window.FEATURE_NO_TITLE; Android requires it to be requested before the
                // content view is set.
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                ImageDialogBinding inflateDeleteDialog = ImageDialogBinding.inflateDeleteDialog(vaultImageActivity.getLayoutInflater());
                // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                // background shows.
                DialogUtils.applyContentView(dialog, inflateDeleteDialog.rootLayout, true).setBackgroundDrawable(new ColorDrawable(0));
                // The right button goes to DialogClickListener with code 1 and the dialog, and the
                // left button goes to DialogDismissClickListener with code 12.
                inflateDeleteDialog.rightButton.setOnClickListener(new DialogClickListener(vaultImageActivity, dialog, 1));
                inflateDeleteDialog.leftButton.setOnClickListener(new DialogDismissClickListener(dialog, 12));
                dialog.show();
                return;
            case 1:
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(vaultImageActivity);
                alertDialogBuilder.setTitle(R.string.text_unlock_media_string);
                alertDialogBuilder.setMessage(R.string.text_unlock_media_msg_string);
                // Back and outside touches cannot close the unlock dialog; only its two buttons
                // can.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setPositiveButton(R.string.text_unlock_string, new ConfirmDialogClickListener(vaultImageActivity, 1));
                alertDialogBuilder.setNegativeButton(vaultImageActivity.getString(R.string.text_action_cancel_string), new DismissClickListener(2));
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                // AlertDialog.getButton returns the buttons only after show(). -2 is
                // BUTTON_NEGATIVE (gray) and -1 is BUTTON_POSITIVE (app color).
                alertDialog.getButton(-2).setTextColor(ContextCompat.getColor(vaultImageActivity, R.color.col_gray_color));
                alertDialog.getButton(-1).setTextColor(ContextCompat.getColor(vaultImageActivity, R.color.col_app_color));
                return;
            case 2:
                vaultImageActivity.onBackPressed();
                return;
            default:
                // Null entries and non-MediaItem entries, such as album headers, are skipped. Only
                // media rows have their selection flags reset.
                for (int index = 0; index < vaultImageActivity.mediaItems.size(); index++) {
                    if (vaultImageActivity.mediaItems.get(index) != null) {
                        Object obj = vaultImageActivity.mediaItems.get(index);
                        if (obj instanceof MediaItem) {
                            MediaItem mediaItem = (MediaItem) obj;
                            mediaItem.selected = false;
                            mediaItem.selectionMode = false;
                        }
                    }
                }
                // Clearing selectAll resets the select-all state along with the per-item flags.
                vaultImageActivity.selectAll = false;
                RecyclerView.Adapter adapter = vaultImageActivity.adapter;
                if (adapter != null) {
                    // A full data-set change makes every row rebind with the cleared flags. The
                    // toolbar changes that follow bring back the normal toolbar and add button and
                    // hide the selection bars.
                    adapter.notifyDataSetChanged();
                }
                ((RelativeLayout) vaultImageActivity.binding.toolbarLayout).setVisibility(0);
                ((LinearLayout) vaultImageActivity.binding.selectToolbar).setVisibility(8);
                ((LinearLayout) vaultImageActivity.binding.lltools).setVisibility(8);
                ((LinearLayout) vaultImageActivity.binding.addData).setVisibility(0);
                return;
        }
    }
}
