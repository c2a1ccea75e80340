/*
 * Runs when the user confirms a prompt about a private MediaItem. It dismisses the prompt, shows a
 * non-cancelable progress dialog, and starts an ImageTask on RxJava's io scheduler. The task
 * shares arrayList and the dialog binding with a RefreshRunnable posted to the UI thread. Its
 * outcome goes to a DialogResultCallback holding the same dialog, coded 0 for success and 1 for
 * error.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.content.DialogInterface;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.x_2;
import androidx.cardview.widget.CardView;

import com.lanbetec.photoeditor.picturelock.R;

import java.util.ArrayList;
import java.util.Objects;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import model.MediaItem;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import utils.DialogUtils;

public final class PrivateImageDialogClickListener implements DialogInterface.OnClickListener {
    public final PrivateImageShowActivity activity;
    public final MediaItem item;

    public PrivateImageDialogClickListener(PrivateImageShowActivity activity, MediaItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final PrivateImageShowActivity activity2 = this.activity;
        // The prompt closes first, so only the progress dialog is left on screen.
        dialogInterface.dismiss();
        final ArrayList<String> arrayList = new ArrayList<>();
        final Dialog dialog = new Dialog(activity2, R.style.App_WideDialog_Style);
        final x_2 dialogProgressBinding = x_2.j(activity2.getLayoutInflater());
        dialog.requestWindowFeature(1);
        // Neither back nor an outside tap closes this dialog; only the click listener attached
        // below does.
        dialog.setCancelable(false);
        dialog.setContentView((CardView) dialogProgressBinding.t);
        dialog.setCanceledOnTouchOutside(false);
        android.view.Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        DialogUtils.applyStatusBar(0, window);
        ((ProgressBar) dialogProgressBinding.v).setMax(0);

        activity2.runOnUiThread(new RefreshRunnable(activity2, dialogProgressBinding, arrayList, 0));

        // This listener only dismisses the dialog and does not stop the running task.
        final DialogDismissClickListener dialogDismissClickListener = new DialogDismissClickListener(dialog, 10);
        ((TextView) dialogProgressBinding.u).setOnClickListener(dialogDismissClickListener);
        dialog.show();
        // There is no observeOn, so both DialogResultCallback consumers are called on the io
        // thread that ran the task.
        Single.fromCallable(new ImageTask(activity, item, arrayList, dialogProgressBinding))
                .subscribeOn(Schedulers.io())
                .subscribe(new ConsumerSingleObserver(new DialogResultCallback(activity2, dialog, 0), new DialogResultCallback(activity2, dialog, 1)));
    }
}
