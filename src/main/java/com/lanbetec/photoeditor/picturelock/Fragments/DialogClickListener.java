/*
 * Handles a confirm click for one of three dialogs, picked by mode. Each mode reads host, owner
 * and payload as different types. Mode 0 moves files into a folder through ImageGridFragment. Mode
 * 1 starts a GalleryFragment move behind a progress dialog. Any other mode creates a new album
 * folder for ImageSelectAlbumDialog. The casts must match the mode, or a ClassCastException
 * follows.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.app.Activity;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.x_2;
import androidx.cardview.widget.CardView;

import app.ads.DialogBinding;
import com.lanbetec.photoeditor.picturelock.R;
import ui.dialogs.ImageSelectAlbumDialog;
import app.future.bridge.AppLogger;
import util.DialogUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public final class DialogClickListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;
    public final Object owner;
    public final Serializable payload;
    public final View.OnCreateContextMenuListener host;

    public DialogClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, Object obj, Serializable serializable, Dialog dialog, int i) {
        this.mode = i;
        this.host = onCreateContextMenuListener;
        this.owner = obj;
        this.payload = serializable;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                final File file = (File) this.owner;
                final ArrayList arrayList = (ArrayList) this.payload;
                ImageGridFragment imageGridFragment = (ImageGridFragment) this.host;
                final Dialog dialog = this.dialog;
                imageGridFragment.getClass();
                try {
                    // Any failure of the move is ignored, and the dialog is still dismissed below.
                    imageGridFragment.moveToFolder(file, arrayList);
                } catch (Exception unused) {
                }
                dialog.dismiss();
                return;
            case 1:
                GalleryFragment galleryFragment = (GalleryFragment) this.host;
                File file2 = (File) this.owner;
                ArrayList arrayList2 = (ArrayList) this.payload;
                Dialog dialog2 = this.dialog;
                galleryFragment.getClass();
                // Both path lists are replaced before the progress dialog is built, so the
                // progress shown starts from an empty pendingPaths.
                galleryFragment.pendingPaths = new ArrayList();
                galleryFragment.movedPaths = new ArrayList();
                Activity activity = galleryFragment.activity;
                Dialog dialog3 = new Dialog(activity, R.style.App_WideDialog_Style);
                x_2 progressDialogBinding = x_2.j(galleryFragment.getLayoutInflater());
                // Feature 1 is Window.FEATURE_NO_TITLE. With the two cancel flags below, the
                // progress dialog can be left only through the text view wired to
                // DialogDismissListener.
                dialog3.requestWindowFeature(1);
                dialog3.setCancelable(false);
                dialog3.setContentView((CardView) progressDialogBinding.t);
                dialog3.setCanceledOnTouchOutside(false);
                Window window = dialog3.getWindow();
                Objects.requireNonNull(window);
                DialogUtils.setWindowBackground(0, window);
                ((ProgressBar) progressDialogBinding.v).setMax(galleryFragment.selectedCount);
                // On the UI thread, which a click handler runs on, runOnUiThread runs the update
                // at once, so the first counter is drawn before the dialog shows.
                activity.runOnUiThread(new MoveProgressUpdater(galleryFragment, progressDialogBinding, 0));
                ((TextView) progressDialogBinding.u).setOnClickListener(new DialogDismissListener(dialog3, 11));
                dialog3.show();
                // The work runs in FileMoveTask mode 1. MoveDialogCallback mode 0 takes the error
                // and mode 1 the Boolean result, and each posts StoragePermissionRunnable with
                // dialog3.
                Single.fromCallable(new FileMoveTask(galleryFragment, arrayList2, progressDialogBinding, file2, 1)).subscribeOn(Schedulers.io()).subscribe(new MoveDialogCallback(galleryFragment, dialog3, 1), new MoveDialogCallback(galleryFragment, dialog3, 0));
                // The picker dialog closes right after the move is subscribed, without waiting for
                // it to finish.
                dialog2.dismiss();
                return;
            default:
                ImageSelectAlbumDialog imageSelectAlbumDialog = (ImageSelectAlbumDialog) this.host;
                DialogBinding dialogBinding = (DialogBinding) this.owner;
                String str = (String) this.payload;
                Dialog dialog4 = this.dialog;
                imageSelectAlbumDialog.getClass();
                // trim() makes a name of only spaces count as empty, so such a name gets the
                // validation toast.
                String trim = ((EditText) dialogBinding.editText).getText().toString().trim();
                Context context = imageSelectAlbumDialog.activity;
                if (!trim.isEmpty()) {
                    // The folder path is built by AppLogger.concat from the parent path in
                    // payload, the separator and the trimmed name.
                    File file3 = new File(AppLogger.concat(new StringBuilder().append(str), File.separator, trim));
                    // An existing file or folder with that name only shows a toast and leaves the
                    // dialog open for another name.
                    if (!file3.exists()) {
                        file3.mkdirs();
                        dialog4.dismiss();
                        // The listener gets the new path only after the dialog has been dismissed.
                        imageSelectAlbumDialog.listener.onPathSelected(file3.getPath());
                        return;
                    }
                    Toast.makeText(context, context.getString(R.string.text_already_album_exit_string), 0).show();
                    return;
                }
                Toast.makeText(context, context.getString(R.string.text_create_validation_string), 0).show();
                return;
        }
    }
}
