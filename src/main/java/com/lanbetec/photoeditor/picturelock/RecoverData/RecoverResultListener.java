/*
 * Result callback that moves the finishing work onto the UI thread. Mode 0 casts the argument to
 * Throwable, and any other mode casts it to Boolean. Each then posts a RecoverFinishTask with this
 * list through runOnUiThread, in mode 0 or mode 1. A wrongly typed argument throws
 * ClassCastException before anything is posted.
 */
package com.lanbetec.photoeditor.picturelock.RecoverData;

import java.util.ArrayList;

import callbacks.ResultCallback;

public final class RecoverResultListener implements ResultCallback {
    public final int mode;
    public final RecoverImageShowActivity activity;
    public final ArrayList list;

    public RecoverResultListener(RecoverImageShowActivity activity, ArrayList list, int cvt_mode) {
        this.mode = cvt_mode;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void onResult(Object call_back_parameter) {
        ArrayList arrayList = this.list;
        RecoverImageShowActivity activity = this.activity;
        switch (this.mode) {
            case 0:
            {
                Throwable it = (Throwable) call_back_parameter;

                activity.runOnUiThread(new RecoverFinishTask(activity,arrayList,0));
                return;
            }

            default:
            {
                Boolean it = (Boolean) call_back_parameter;

                activity.runOnUiThread(new RecoverFinishTask(activity,arrayList,1));
                return;
            }
        }
    }
}
