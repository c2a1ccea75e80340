/*
 * Handles the collage screen's toolbar and tab controls, with the action picked by mode. Mode 0
 * goes back, 1 shows the ratio chooser and 2 opens the save confirmation dialog. Modes 3, 4 and
 * any other value each switch to one of three tab panels. The tab cases share one sequence: reset
 * the tabs, tint the chosen tab's text and icon blue, show its icon, hide the panels, then show
 * the chosen panel.
 */
package com.lanbetec.photoeditor.picturelock.photocollage.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import listeners.RatioChoiceListener;

import com.lanbetec.photoeditor.picturelock.R;

import androidx.core.content.ContextCompat;

import dialogs.DialogUtils;

import app.databinding.ImageDialogBinding;

public final class TabClickListener implements View.OnClickListener {
    public final int mode;
    public final PhotoCollageActivity activity;

    public TabClickListener(PhotoCollageActivity photoCollageActivity, int i) {
        this.mode = i;
        this.activity = photoCollageActivity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder;
        Context context;
        PhotoCollageActivity photoCollageActivity = this.activity;
        switch (this.mode) {
            case 0:
                photoCollageActivity.onBackPressed();
                return;
            case 1:
                // The ratio dialog is built once and cached on the activity; its checked item
                // comes from the "ratio" preference at build time and is not re-read on later
                // openings.
                boolean noDialog = photoCollageActivity.mRatioDialog == null;
                if (noDialog) {
                    builder = new AlertDialog.Builder(photoCollageActivity);
                    // The order square, fit, golden gives indices 0, 1 and 2, and the stored
                    // "ratio" value selects among them, with 0 (square) when the preference is
                    // unset.
                    String[] ratioNames = new String[]{photoCollageActivity.getString(R.string.text_photo_editor_square), photoCollageActivity.getString(R.string.text_fit), photoCollageActivity.getString(R.string.text_golden_ratio)};
                    builder.setTitle(R.string.text_select_ratio);
                    builder.setSingleChoiceItems(ratioNames, photoCollageActivity.mPreferences.getInt("ratio", 0), new RatioChoiceListener(3, photoCollageActivity));
                    photoCollageActivity.mRatioDialog = builder.create();
                }
                photoCollageActivity.mRatioDialog.show();
                return;
            case 2:
                float maxColorOffset = PhotoCollageActivity.sMaxColorOffset;
                context = photoCollageActivity;
                Dialog dialog = new Dialog(context, R.style.App_WideDialog_Style);
                // Feature 1 is Window.FEATURE_NO_TITLE, which removes the dialog's title bar.
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                ImageDialogBinding imageDialogBinding = ImageDialogBinding.inflateSaveDialog(photoCollageActivity.getLayoutInflater());
                // A ColorDrawable of 0 is fully transparent, so the inflated layout's own
                // background shows instead of the default dialog frame.
                DialogUtils.setDialogContent(dialog, imageDialogBinding.rootLayout, true).setBackgroundDrawable(new ColorDrawable(0));
                // The left button gets a DialogDismissListener on this dialog with mode 3.
                imageDialogBinding.leftButton.setOnClickListener(new com.lanbetec.photoeditor.picturelock.RecoverData.DialogDismissListener(dialog, 3));
                // The right button uses SaveDialogClickListener mode 0, which starts the save task
                // and dismisses this dialog.
                imageDialogBinding.rightButton.setOnClickListener(new SaveDialogClickListener(photoCollageActivity, dialog, 0));
                dialog.show();
                return;
            case 3:
                // Resetting runs before tinting, and hiding runs before showing, so the chosen tab
                // and panel are the last changes applied.
                photoCollageActivity.resetTabs();
                ((TextView) photoCollageActivity.findViewById(R.id.tabIV)).setTextColor(photoCollageActivity.getResources().getColor(R.color.blue));
                ((ImageView) photoCollageActivity.findViewById(R.id.view1)).setColorFilter(ContextCompat.getColor(photoCollageActivity, R.color.blue));
                // Visibility 0 is View.VISIBLE.
                photoCollageActivity.findViewById(R.id.view1).setVisibility(0);
                photoCollageActivity.hidePanels();
                photoCollageActivity.mFirstTabPanel.setVisibility(0);
                return;
            case 4:
                // Same sequence as the previous case, for the second tab and its panel.
                photoCollageActivity.resetTabs();
                ((TextView) photoCollageActivity.findViewById(R.id.tabIV1)).setTextColor(photoCollageActivity.getResources().getColor(R.color.blue));
                ((ImageView) photoCollageActivity.findViewById(R.id.view2)).setColorFilter(ContextCompat.getColor(photoCollageActivity, R.color.blue));
                photoCollageActivity.findViewById(R.id.view2).setVisibility(0);
                photoCollageActivity.hidePanels();
                photoCollageActivity.mSecondTabPanel.setVisibility(0);
                return;
            default:
                // Reached for every mode above 4, and any other unexpected value, selecting the
                // third tab and its panel.
                photoCollageActivity.resetTabs();
                ((TextView) photoCollageActivity.findViewById(R.id.tabIV3)).setTextColor(photoCollageActivity.getResources().getColor(R.color.blue));
                ((ImageView) photoCollageActivity.findViewById(R.id.view3)).setColorFilter(ContextCompat.getColor(photoCollageActivity, R.color.blue));
                photoCollageActivity.findViewById(R.id.view3).setVisibility(0);
                photoCollageActivity.hidePanels();
                photoCollageActivity.mThirdTabPanel.setVisibility(0);
                return;
        }
    }
}
