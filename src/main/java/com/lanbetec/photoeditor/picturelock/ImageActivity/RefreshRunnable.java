/*
 * Updates a progress display held in an x_2 binding for a PrivateImageShowActivity, using the size
 * of a list. Type 0 also sets a title text from the un-hide string resource; any other type only
 * updates the counter text and the progress bar.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.x_2;

import com.lanbetec.photoeditor.picturelock.R;

import java.util.ArrayList;

public final class RefreshRunnable implements Runnable {
    public final ArrayList list;
    public final PrivateImageShowActivity activity;
    public final x_2 holder;

    public final int type;

    public RefreshRunnable(PrivateImageShowActivity privateImageShowActivity, x_2 progressDialogBinding, ArrayList list, int type) {
        this.type =type;
        this.activity= privateImageShowActivity;
        this.holder = progressDialogBinding;
        this.list = list;
    }

    @Override
    public final void run() {
        ArrayList list = this.list;
        x_2 progressDialogBinding = this.holder;
        // The activity is kept as a Context, which is all getText needs to resolve the string
        // resource.
        Context privateImageShowActivity = this.activity;
        switch (type){
            // The title is set only for type 0, so a caller must run type 0 at least once for the
            // title to show the un-hide text.
            case 0:
                ((TextView) progressDialogBinding.y).setText(privateImageShowActivity.getText(R.string.text_un_hide_string));
                ((TextView) progressDialogBinding.w).setText(list.size() + "/" + 0);
                ((ProgressBar) progressDialogBinding.v).setProgress(list.size());
                break;
            // Both branches put the list size into the counter text and into the bar's progress,
            // so 7 items set the progress to 7.
            default:
                ((TextView) progressDialogBinding.w).setText(list.size() + "/" + 0);
                ((ProgressBar) progressDialogBinding.v).setProgress(list.size());
                break;
        }
    }
}
