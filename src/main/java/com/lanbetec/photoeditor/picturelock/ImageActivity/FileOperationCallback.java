/*
 * Drives copy and move of the selected album items and posts the follow-up after a result. When
 * built with a dialog, it acts as a ResultCallback whose onResult posts an AlbumDeleteRunnable.
 * When built with an operation string, it acts as a PathSelectListener whose onPathSelected starts
 * a copy or move into the chosen folder. Copy, and move below API 30, open a non-cancelable
 * progress dialog, post a FileOpProgressUpdater, and run the work on an io thread with success and
 * error consumers. On API 30 and up, move first shows a confirm dialog and leaves the work to its
 * allow listener.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.x_2;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import callbacks.ResultCallback;
import app.databinding.GalleryPermissionBinding;
import listeners.PathSelectListener;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import util.DialogUtils;

import com.lanbetec.photoeditor.picturelock.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class FileOperationCallback implements ResultCallback, PathSelectListener {
    public final int mode;
    public final AlbumImageActivity activity;
    /**
     * Holds a Dialog or a String depending on the constructor, and each callback casts it to the
     * type it expects.
     */
    public final Object operation;
    public final ArrayList items;


    public FileOperationCallback(AlbumImageActivity activity, ArrayList items, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
        this.operation = dialog;
    }

    public FileOperationCallback(AlbumImageActivity activity, String operation, ArrayList items) {
        // Instances from this constructor are meant for onPathSelected; onResult casts this field
        // to Dialog.
        this.mode = 2;
        this.activity = activity;
        this.operation = operation;
        this.items = items;
    }

    @Override
    public void onResult(Object result) {
        Object operation = this.operation;
        ArrayList items = this.items;
        AlbumImageActivity activity = this.activity;

        // Mode 0 posts the runnable with mode 1, and every other mode, 2 included, posts it with
        // mode 0. The result itself is ignored.
        switch (this.mode) {
            case 0:
                activity.runOnUiThread(new AlbumDeleteRunnable(activity, items, (Dialog) operation, 1));
                break;
            default:
                activity.runOnUiThread(new AlbumDeleteRunnable(activity, items, (Dialog) operation, 0));
                break;
        }
    }

    @Override
    public void onPathSelected(String path) {
        AlbumImageActivity activity = this.activity;

        String operation = (String) this.operation;

        // This is an exact, case-sensitive match. An operation other than copy or move does
        // nothing, and a null one throws NullPointerException.
        boolean isCopy = operation.equals("copy");

        ArrayList items = this.items;

        if (isCopy) {
            File targetFile = new File(path);

            // Shared by the progress updater, the copy task and both result callbacks, so all of
            // them see the same count.
            ArrayList processedItems = new ArrayList<>();

            Dialog dialog = new Dialog(activity, R.style.App_WideDialog_Style);

            x_2 binding = x_2.j(activity.getLayoutInflater());

            // Feature 1 is Window.FEATURE_NO_TITLE and must come before setContentView.
            dialog.requestWindowFeature(1);
            dialog.setCancelable(false);
            dialog.setContentView((CardView) binding.t);
            dialog.setCanceledOnTouchOutside(false);

            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            DialogUtils.setWindowBackground(0, window);

            ((ProgressBar) binding.v).setMax(activity.selectedCount);

            // Mode 1 also sets the copying title.
            activity.runOnUiThread(new FileOpProgressUpdater(activity, binding, processedItems, 1));

            DialogDismissClickListener cancelListener = new DialogDismissClickListener(dialog, 2);
            ((TextView) binding.u).setOnClickListener(cancelListener);

            dialog.show();

            CopyMediaCallable copyTask = new CopyMediaCallable(activity, items, binding, targetFile, processedItems);

            // CopyResultCallback mode 1 receives success and mode 0 receives the error. With no
            // observeOn, both run on an io thread.
            Single.fromCallable(copyTask).subscribeOn(Schedulers.io())
                    .subscribe(new CopyResultCallback(activity, dialog, processedItems, targetFile, 1), new CopyResultCallback(activity, dialog, processedItems, targetFile, 0));
        } else if (operation.equals("move")) {
            File targetFile = new File(path);

            // SDK_INT > 29 means API 30 and higher.
            if (Build.VERSION.SDK_INT > 29) {
                // Newer Android versions show a confirmation dialog before moving
                activity.currentFile = new File(targetFile.getAbsolutePath());

                Dialog dialog = new Dialog(activity, R.style.App_WideDialog_Style);

                dialog.requestWindowFeature(1);
                // Unlike the progress dialogs, this one closes on Back or on a tap outside.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);

                GalleryPermissionBinding moveBinding = (GalleryPermissionBinding) DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.move_version_11_dialog, null, false);
                dialog.setContentView(moveBinding.getRoot());

                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                // ColorDrawable(0) is fully transparent, and gravity 17 is Gravity.CENTER.
                window.setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setGravity(17);
                dialog.show();

                DialogDismissClickListener denyListener = new DialogDismissClickListener(dialog, 4);
                moveBinding.denyTextView.setOnClickListener(denyListener);

                // In this branch the move starts only from the allow listener, which receives the
                // target folder, the items and the dialog.
                AlbumDialogClickListener allowListener = new AlbumDialogClickListener(activity, targetFile, items, dialog, 0);
                moveBinding.allowTextView.setOnClickListener(allowListener);
            } else {
                ArrayList processedItems = new ArrayList<>();
                // A second list passed to the move task and to both callbacks; the two
                // AlbumCopyCallback constructors take the lists and the file in different orders.
                ArrayList otherItems = new ArrayList<>();

                Dialog dialog = new Dialog(activity, R.style.App_WideDialog_Style);
                dialog.requestWindowFeature(1);
                dialog.setCancelable(false);

                x_2 binding = x_2.j(activity.getLayoutInflater());

                dialog.requestWindowFeature(1);
                dialog.setContentView((CardView) binding.t);
                dialog.setCanceledOnTouchOutside(false);

                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                DialogUtils.setWindowBackground(0, window);

                ((ProgressBar) binding.v).setMax(activity.selectedCount);

                // Mode 3 sets the moving title.
                activity.runOnUiThread(new FileOpProgressUpdater(activity, binding, processedItems, 3));

                DialogDismissClickListener cancelListener = new DialogDismissClickListener(dialog, 3);
                ((TextView) binding.u).setOnClickListener(cancelListener);
                dialog.show();

                ImageCopyTask moveTask = new ImageCopyTask(activity, items, targetFile, processedItems, otherItems, binding);

                // The first consumer handles success and the second the error, both on an io
                // thread.
                Single.fromCallable(moveTask).subscribeOn(Schedulers.io())
                        .subscribe(new AlbumCopyCallback(activity, dialog, processedItems, targetFile, otherItems), new AlbumCopyCallback(activity, dialog, otherItems, processedItems, targetFile));
            }
        }
    }
}
