/*
 * Handles a confirmation dialog's positive click by mode: 0 hands off to
 * AlbumImageActivity.onConfirmAccepted, 1 starts a background load in VaultImageActivity behind a
 * non-cancelable progress dialog, and any other value deletes the shown image in
 * ShowImageActivity. Each mode dismisses the confirmation first and casts the host to its own
 * type, so the wrong host throws ClassCastException. The which argument is ignored.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.x_2;
import androidx.cardview.widget.CardView;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import util.DialogUtils;

import com.lanbetec.photoeditor.picturelock.R;

import java.util.ArrayList;
import java.util.Objects;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final BaseActivity activity;


    public ConfirmDialogClickListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BaseActivity host = this.activity;
        switch (this.mode) {
            case 0: {
                AlbumImageActivity albumActivity = (AlbumImageActivity) host;
                dialogInterface.dismiss();
                albumActivity.onConfirmAccepted();
                break;
            }
            case 1: {
                VaultImageActivity vaultImageActivity = (VaultImageActivity) host;
                dialogInterface.dismiss();

                // One list is shared by the progress runnable, the load task and both observers.
                ArrayList results = new ArrayList<>();

                Dialog progressDialog = new Dialog(vaultImageActivity, R.style.App_WideDialog_Style);
                x_2 binding = x_2.j(vaultImageActivity.getLayoutInflater());

                // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before
                // setContentView.
                progressDialog.requestWindowFeature(1);
                // Together with setCanceledOnTouchOutside(false), neither Back nor a tap outside
                // closes this dialog.
                progressDialog.setCancelable(false);
                progressDialog.setContentView((CardView) binding.t);
                progressDialog.setCanceledOnTouchOutside(false);

                Window window = progressDialog.getWindow();
                // Throws NullPointerException if the dialog has no window, before any background
                // is set.
                Objects.requireNonNull(window);
                DialogUtils.setWindowBackground(0, window);

                ((ProgressBar) binding.v).setMax(vaultImageActivity.selectedCount);

                // results is empty here, so the first update shows nothing processed yet against
                // selectedCount.
                vaultImageActivity.runOnUiThread(
                        new ListUpdateRunnable(
                                vaultImageActivity, binding, results, 1));

                // Mode 14 of DialogDismissClickListener handles the cancel tap on this progress
                // dialog.
                DialogDismissClickListener cancelListener =
                        new DialogDismissClickListener(progressDialog, 14);
                ((TextView) binding.u).setOnClickListener(
                        cancelListener);

                progressDialog.show();

                AlbumLoadTask loadTask = new AlbumLoadTask(vaultImageActivity, binding, results, 0);

                // The first observer (mode 3) takes success and the second (mode 2) takes errors.
                // Both get the progress dialog, and with no observeOn they run on an io thread.
                Single.fromCallable(loadTask).subscribeOn(Schedulers.io())
                        .subscribe(new AlbumLoadObserver(vaultImageActivity, results, progressDialog, 3), new AlbumLoadObserver(vaultImageActivity, results, progressDialog, 2));

                break;
            }
            default: {
                ShowImageActivity showImageActivity = (ShowImageActivity) host;

                dialogInterface.dismiss();
                showImageActivity.deleteImage();
                break;
            }
        }
    }
}
