/*
 * Serves as the RxJava Consumer for a task on PrivateImageShowActivity and sends an
 * ImageRemoveRunnable with the captured list and position to the UI thread. A default-mode
 * instance expects a Boolean and uses runnable mode 0; a mode 0 instance expects a Throwable and
 * uses runnable mode 1, so a subscriber takes one instance of each.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import java.util.ArrayList;

/**
 * Same shape as EditImageResultHandler, but the mode meaning is reversed: here 0 is the error
 * path. Both outcomes post ImageRemoveRunnable to the UI thread.
 */
public final class PrivateImageResultHandler implements io.reactivex.functions.Consumer {
    // 0 handles an error, any other value handles a successful result
    public final int mode;
    public final PrivateImageShowActivity activity;
    /**
     * Passed to ImageRemoveRunnable unchanged.
     */
    public final ArrayList list;
    /**
     * Also passed on unchanged, so it must be an index ImageRemoveRunnable can accept.
     */
    public final int position;

    public PrivateImageResultHandler(final PrivateImageShowActivity activity, final ArrayList list, final int position, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.list = list;
        this.position = position;
    }

    @Override
    public final void accept(final Object o) {
        final int position = this.position;
        final ArrayList list = this.list;
        final PrivateImageShowActivity privateImageShowActivity = this.activity;
        switch (mode) {
            default: {
                // A value that is not a Boolean fails here with ClassCastException.
                final Boolean result = (Boolean) o;
                final boolean assertionsOff = PrivateImageShowActivity.$assertionsOff;
                privateImageShowActivity.getClass();
                privateImageShowActivity.runOnUiThread(new ImageRemoveRunnable(privateImageShowActivity, list, position, 0));
                return;
            }
            case 0: {
                // A value that is not a Throwable fails here with ClassCastException.
                final Throwable error = (Throwable) o;
                final boolean assertionsOff = PrivateImageShowActivity.$assertionsOff;
                privateImageShowActivity.getClass();
                privateImageShowActivity.runOnUiThread(new ImageRemoveRunnable(privateImageShowActivity, list, position, 1));
                return;
            }
        }
    }
}
