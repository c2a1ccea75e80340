/*
 * Routes a dialog button click by mode: 0 saves the edited image off the main thread, 1 closes the
 * dialog and backs out of the editor, and any other value opens the sort dialog. The host is cast
 * per mode, so a host of the wrong type for the mode throws ClassCastException.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.view.View;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity activity;
    public final Dialog dialog;


    public ActionClickListener(BaseActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        BaseActivity host = this.activity;
        switch (this.mode) {
            case 0: {
                EditImageActivity editActivity = (EditImageActivity) host;
                editActivity.imageChanged = false;

                ArrayList results = new ArrayList<>();

                SaveEditedImageTask saveTask = new SaveEditedImageTask(editActivity, results, 0);
                // Success goes to the first handler and errors to the second; there is no
                // observeOn, so both run on an io thread.
                Single.fromCallable(saveTask).subscribeOn(Schedulers.io())
                        .subscribe(new EditImageResultHandler(editActivity, results, 0), new EditImageResultHandler(editActivity, results, 1));

                // subscribe returns at once, so the dialog closes before the save finishes.
                dialog.dismiss();
                break;
            }
            case 1:

                dialog.dismiss();
                ((EditImageActivity) host).onBackPressed();
                break;
            default:

                ((HomeAllVideosActivity) host).showSortDialog();
                dialog.dismiss();
                break;
        }
    }
}
