/*
 * Prepares and shows a progress dialog, then starts a background delete on the io scheduler whose
 * outcome flows to DialogResultCallback. The fields are untyped and cast on entry, in the order
 * fragment, binding, list, dialog. Only mode 0 has a branch, so any other mode makes run() do
 * nothing.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import io.reactivex.Single;
import android.app.Dialog;
import io.reactivex.schedulers.Schedulers;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Starts a delete with its progress dialog (mode 0). The four Object fields must match that mode.
 */
public final class DialogProgressRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object source;
    public final Object list;
    public final Object extra;

    public DialogProgressRunnable(Object target, Object source, Object list, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.source = source;
        this.list = list;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ImageGridFragment fragment = (ImageGridFragment) this.target;
                androidx.appcompat.widget.x_2 binding = (androidx.appcompat.widget.x_2) this.source;
                ArrayList list = (ArrayList) this.list;
                Dialog dialog = (Dialog) this.extra;

                fragment.getClass();

                // The count text and bar are filled before show(), so the dialog first appears
                // with the current count. An empty list gives progress 0.
                TextView textView = (TextView) binding.w;
                StringBuilder sb = new StringBuilder();
                helpers.DialogUtils.appendCount(list, sb, "/");
                sb.append(fragment.selectedCount);
                textView.setText(sb.toString());

                ((ProgressBar) binding.v).setProgress(list.size());

                TextView cancelButton = (TextView) binding.u;
                // The view in u gets a DialogDismissListener in mode 1, bound to the same dialog.
                cancelButton.setOnClickListener(new DialogDismissListener(dialog, 1));
                // The dialog is shown before the task is subscribed, so it is already up when the
                // work begins.
                dialog.show();

                // The task is given the same binding and list that were just used to fill the
                // dialog.
                tasks.DeleteFilesCallable deleteTask = new tasks.DeleteFilesCallable(fragment, binding, list, 1);
                // The work runs on the io scheduler. Errors go to DialogResultCallback mode
                // 0 and success to mode 1, and both post back to the UI thread.
                Single.fromCallable(deleteTask)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(new DialogResultCallback(fragment, list, dialog, 1), new DialogResultCallback(fragment, list, dialog, 0));
                break;
            }
        }
    }
}
