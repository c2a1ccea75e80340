/*
 * Click handler for the two buttons of RecoverImageShowActivity: onCreate sets mode 0 on binding.u
 * and mode 1 on binding.v. Mode 0 ignores the tap while the activity has no media list; otherwise
 * it either opens the activity's own options dialog or asks for all-files access. Any other mode
 * builds a confirmation dialog from the layout binding returned by x_2.k. That dialog's cancel row
 * only dismisses it, and its confirm row hands the activity and dialog to DispatchClickListener
 * with code 2.
 */
package com.lanbetec.photoeditor.picturelock.RecoverData;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.x_2;

import com.lanbetec.photoeditor.picturelock.ImageActivity.PrivateImageShowActivity;
import com.lanbetec.photoeditor.picturelock.R;

import app.adapters.DispatchClickListener;

import utils.DialogUtils;

public final class RecoverActionClickListener implements View.OnClickListener {
    public final int mode;
    public final RecoverImageShowActivity activity;

    public RecoverActionClickListener(RecoverImageShowActivity activity, int cvt_mode) {
        this.mode = cvt_mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RecoverImageShowActivity activity = this.activity;
        switch (this.mode) {
            case 0:
            {
                // A null list means no entries were loaded, so the tap returns without any dialog
                // or permission request.
                if (activity.mediaList != null) {
                    // For a private list, below API 30, or with storage permission, the app's own
                    // dialog handles deletion. Otherwise all-files access is asked for.
                    if (activity.isPrivateList) {
                        RecoverImageShowActivity.showOptionsDialog(activity);
                        return;
                    } else if (Build.VERSION.SDK_INT < 30) {
                        RecoverImageShowActivity.showOptionsDialog(activity);
                        return;
                    } else if (activity.preferences.hasStoragePermission()) {
                        RecoverImageShowActivity.showOptionsDialog(activity);
                        return;
                    } else {
                        // The bin's copies are no media store items, so no system delete request
                        // takes them: all-files access is asked first, and once it is granted a
                        // later tap goes on to the app's own dialog.
                        PrivateImageShowActivity.requestManageStoragePermission(activity);
                        return;
                    }
                } else {
                    return;
                }
            }

          default:
          {
              // A new dialog and binding are built on every tap, so nothing carries over from an
              // earlier dialog.
              Dialog recycleDialog = new Dialog(activity, R.style.App_WideDialog_Style);
              recycleDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
              // Being cancelable, the dialog also closes on back or an outside tap, without
              // running either row's listener.
              recycleDialog.setCancelable(true);
              x_2 layoutDialogRecoveredBinding = x_2.k(this.activity.getLayoutInflater());

              LinearLayout root = (LinearLayout) layoutDialogRecoveredBinding.t;

              // The content is attached before the texts and listeners are set. The window
              // returned by attachContent is passed straight on to setWindowBackground with 0.
              DialogUtils.setWindowBackground(0,DialogUtils.attachContent(recycleDialog, root,true));

              ((TextView) layoutDialogRecoveredBinding.w).setText(R.string.restore_photo);
              ((TextView) layoutDialogRecoveredBinding.u).setText(R.string.text_recover_tittle);
              ((TextView) layoutDialogRecoveredBinding.v).setText(R.string.text_recover_des);
              ((LinearLayout) layoutDialogRecoveredBinding.x_3).setOnClickListener(new DialogDismissListener(recycleDialog,0));

              ((LinearLayout) layoutDialogRecoveredBinding.y)
                      .setOnClickListener(new DispatchClickListener(
                          2,
                          activity,
                          recycleDialog
                      ));

              // show() returns at once; everything after this depends on which row the user taps.
              recycleDialog.show();
              return;
          }
        }
    }
}
