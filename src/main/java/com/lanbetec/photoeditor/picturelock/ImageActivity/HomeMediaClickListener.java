/*
 * Handles the clicks of HomeMediaActivity, with one listener instance per button and the mode
 * picking the action. Mode 0 opens a small popup whose two options are wired to
 * HomeMediaDialogListener. Every other mode shows an interstitial and hands AdsManager an
 * ActivityNavigationHandler that carries this listener and a distinct code from 11 to 14.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lanbetec.photoeditor.picturelock.R;

import app.admob.AdsManager;

public final class HomeMediaClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeMediaActivity activity;

    public HomeMediaClickListener(HomeMediaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                HomeMediaActivity activity = this.activity;
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.popup_dialog);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setGravity(53);
                }
                dialog.getWindow().clearFlags(2);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // The popup can be closed by back or by tapping outside it, without either option
                // being chosen.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                View sortBy = (TextView) dialog.findViewById(R.id.tv_sortby);
                View createFolder = (TextView) dialog.findViewById(R.id.tv_college);
                // Both option listeners get the dialog, so each can dismiss it after handling its
                // own choice.
                sortBy.setOnClickListener(new HomeMediaDialogListener(activity, dialog, 0));
                createFolder.setOnClickListener(new HomeMediaDialogListener(activity, dialog, 1));
                dialog.show();
                return;
            }
            case 1: {
                ActivityNavigationHandler callback = new ActivityNavigationHandler(11, this);
                AdsManager.showInterstitial(this.activity, callback);
                return;
            }
            case 2: {
                ActivityNavigationHandler callback = new ActivityNavigationHandler(12, this);
                AdsManager.showInterstitial(this.activity, callback);
                return;
            }
            case 3: {
                ActivityNavigationHandler callback = new ActivityNavigationHandler(13, this);
                AdsManager.showInterstitial(this.activity, callback);
                return;
            }
            // Any mode above 3 lands here and uses code 14.
            default: {
                ActivityNavigationHandler callback = new ActivityNavigationHandler(14, this);
                AdsManager.showInterstitial(this.activity, callback);
                return;
            }
        }
    }
}
