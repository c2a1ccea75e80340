/*
 * Acts as an RxJava Consumer for an edit task on EditImageActivity and sends the outcome to
 * EditImageFinisher through runOnUiThread, so the finishing steps run on the main thread whatever
 * thread calls accept. Mode 0 expects a Boolean and sends finisher mode 0; any other mode expects
 * a Throwable and sends mode 1.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import java.util.ArrayList;

public final class EditImageResultHandler implements io.reactivex.functions.Consumer {
    // 0 handles a successful result, any other value handles an error
    public final int mode;
    public final EditImageActivity activity;
    public final ArrayList list;

    public EditImageResultHandler(EditImageActivity activity, ArrayList arrayList, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.list = arrayList;
    }

    @Override
    public final void accept(final Object o) {
        final ArrayList list = this.list;
        final EditImageActivity editImageActivity = this.activity;
        switch (mode) {
            default: {
                // A value that is not a Throwable fails here with ClassCastException.
                final Throwable error = (Throwable) o;
                final boolean assertionsOff = EditImageActivity.$assertionsOff;
                editImageActivity.getClass();
                // Finisher mode 1 marks the error path, though it runs the same steps as mode 0.
                editImageActivity.runOnUiThread(new EditImageFinisher(editImageActivity, list, 1));
                return;
            }
            case 0: {
                // A value that is not a Boolean fails here with ClassCastException.
                final Boolean result = (Boolean) o;
                final boolean assertionsOff = EditImageActivity.$assertionsOff;
                editImageActivity.getClass();
                editImageActivity.runOnUiThread(new EditImageFinisher(editImageActivity, list, 0));
                return;
            }
        }
    }
}
