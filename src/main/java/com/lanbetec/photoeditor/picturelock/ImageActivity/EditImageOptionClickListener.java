/*
 * Handles the edit screen's option clicks, with the action fixed at construction choosing the
 * behaviour. Action 0 opens a discard confirmation dialog. Action 1 launches uCrop's UCropActivity
 * to crop the image at the activity's imagePath into a new file in the cache directory. Actions 2
 * to 5 show an interstitial through AdsManager with an EditOptionListener coded 0 to 3. Any other
 * value opens a save confirmation dialog. Both dialogs wire the right button to an
 * ActionClickListener and the left button to a DismissDialogListener, with code 1 for discard and
 * 0 for save.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lanbetec.photoeditor.picturelock.R;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.admob.AdsManager;
import app.databinding.ImageDialogBinding;
import androidx.core.content.ContextCompat;
import utils.DialogUtils;

public final class EditImageOptionClickListener implements View.OnClickListener {
    public final EditImageActivity activity;
    public final int action;

    /**
     * activity supplies the layout inflater and cache directory, plus the imagePath,
     * originalImagePath and editedImagePath fields read or written below.
     */
    public EditImageOptionClickListener(EditImageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final EditImageActivity activity2 = this.activity;
        switch (action) {
            case 0: {
                Dialog dialog = new Dialog(activity2, R.style.App_WideDialog_Style);
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);

                ImageDialogBinding dialogBinding = ImageDialogBinding.inflateDiscardDialog(activity2.getLayoutInflater());

                // The window returned by setupDialogWindow gets a ColorDrawable of color 0, which
                // is fully transparent, so only the inflated layout's own background shows.
                DialogUtils.setupDialogWindow(dialog, dialogBinding.rootLayout, true).setBackgroundDrawable(new ColorDrawable(0));
                // Code 1 marks this ActionClickListener as confirming a discard. The save branch
                // below uses 0 for the same button.
                ActionClickListener actionClickListener = new ActionClickListener(activity2, dialog, 1);
                dialogBinding.rightButton.setOnClickListener(actionClickListener);
                DismissDialogListener dismissDialogListener = new DismissDialogListener(dialog, 1);

                dialogBinding.leftButton.setOnClickListener(dismissDialogListener);

                dialog.show();
                return;
            }
            case 1: {
                // The cache directory is created if absent, so the crop output has a parent folder
                // to be written into.
                File file = new File(activity2.getCacheDir().getAbsolutePath());
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The name combines the "IMG_" prefix, the current time formatted as HHmmss_dMyy
                // in the English locale, and ".png". Day and month carry no zero padding.
                String activeName = DialogUtils.buildFileName("IMG_", new SimpleDateFormat("HHmmss_dMyy", Locale.ENGLISH).format(new Date()), ".png");
                // Stored on the activity before the launch, so the crop output location is still
                // known when the result comes back.
                activity2.editedImagePath = file.getPath() + "/" + activeName;

                Bundle bundle = new Bundle();
                bundle.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(activity2, R.color.col_white_color));
                bundle.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(activity2, R.color.col_white_color));
                bundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", ContextCompat.getColor(activity2, R.color.black));
                bundle.putInt("com.yalantis.ucrop.CropFrameColor", ContextCompat.getColor(activity2, R.color.black));
                bundle.putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", ContextCompat.getColor(activity2, R.color.blue));
                bundle.putInt("com.yalantis.ucrop.UcropRootViewBackgroundColor", ContextCompat.getColor(activity2, R.color.col_white_color));
                // Putting CropFrameColor a second time replaces the black value set above, so the
                // frame ends up white.
                bundle.putInt("com.yalantis.ucrop.CropFrameColor", ContextCompat.getColor(activity2, R.color.col_white_color));

                Uri sourceUri = Uri.fromFile(new File(activity2.imagePath));
                Uri destinationUri = Uri.fromFile(new File(activity2.editedImagePath));
                Intent intent = new Intent();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
                bundle2.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
                // The colour options are merged into the same extras bundle as the input and
                // output URIs, and the intent carries that bundle to UCropActivity.
                bundle2.putAll(bundle);
                intent.setClass(activity2, UCropActivity.class);
                intent.putExtras(bundle2);
                // The crop result returns to the activity tagged with request code 69.
                activity2.startActivityForResult(intent, 69);

                return;
            }
            case 2: {
                // The listener code is the action minus 2, so actions 2, 3, 4 and 5 map to 0, 1, 2
                // and 3. The listener is handed to showInterstitial together with the activity.
                AdsManager.showInterstitial(activity2, new EditOptionListener(activity2, 0));
                return;
            }
            case 3: {
                AdsManager.showInterstitial(activity2, new EditOptionListener(activity2, 1));
                return;
            }
            case 4: {
                AdsManager.showInterstitial(activity2, new EditOptionListener(activity2, 2));
                return;
            }
            case 5: {
                AdsManager.showInterstitial(activity2, new EditOptionListener(activity2, 3));
                return;
            }
            default: {
                // If either the original or the current image path is null, the click is ignored
                // and no save dialog opens.
                if (activity2.originalImagePath == null || activity2.imagePath == null) {
                    return;
                }

                Dialog dialog = new Dialog(activity2, R.style.App_WideDialog_Style);
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                ImageDialogBinding dialogBinding = ImageDialogBinding.inflateSaveDialog(activity2.getLayoutInflater());

                DialogUtils.setupDialogWindow(dialog, dialogBinding.rootLayout, true).setBackgroundDrawable(new ColorDrawable(0));

                DismissDialogListener dismissDialogListener = new DismissDialogListener(dialog, 0);
                dialogBinding.leftButton.setOnClickListener(dismissDialogListener);

                ActionClickListener actionClickListener = new ActionClickListener(activity2, dialog, 0);
                dialogBinding.rightButton.setOnClickListener(actionClickListener);

                dialog.show();
            }
            break;
        }
    }
}
