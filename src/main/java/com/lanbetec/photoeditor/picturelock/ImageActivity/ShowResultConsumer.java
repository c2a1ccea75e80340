/*
 * Turns the outcome of a viewer task into UI work on ShowImageActivity, with mode giving both the
 * expected result type and the follow-up. Modes 0 and 2 take a Throwable, while mode 1 and any
 * higher mode take a Boolean. Each posts an ImageResultRunnable with the same paths and position.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import java.util.ArrayList;

import callbacks.ResultCallback;

public final class ShowResultConsumer implements ResultCallback {
    public final int mode;
    public final ShowImageActivity activity;
    public final ArrayList paths;
    public final int position;

    public ShowResultConsumer(ShowImageActivity showImageActivity, ArrayList paths, int position, int mode) {
        this.mode = mode;
        this.activity = showImageActivity;
        this.paths = paths;
        this.position = position;
    }

    // Error results (Throwable) and success results (Boolean) post different runnable modes.
    @Override // callbacks.ResultCallback
    public final void onResult(Object obj) {
        // Runnable modes pair up: mode 0 posts 1, mode 1 posts 0, mode 2 posts 2, and the default
        // posts 3.
        switch (this.mode) {
            case 0: {
                // The Throwable is only cast, so an object of another type throws
                // ClassCastException; its content is not used.
                Throwable error = (Throwable) obj;
                ShowImageActivity showImageActivity = this.activity;
                showImageActivity.getClass();
                showImageActivity.runOnUiThread(new ImageResultRunnable(showImageActivity, this.paths, this.position, 1));
                return;
            }
            case 1: {
                Boolean result = (Boolean) obj;
                ShowImageActivity showImageActivity = this.activity;
                showImageActivity.getClass();
                // The file has moved, so its page goes before the pager is repositioned. An empty
                // paths list means the move failed and the page stays.
                if (!this.paths.isEmpty()) {
                    // runOnUiThread either runs at once on the UI thread or queues in call order,
                    // so page removal always comes before the result runnable.
                    showImageActivity.runOnUiThread(new ShowImageRunnable(showImageActivity, 1));
                }
                showImageActivity.runOnUiThread(new ImageResultRunnable(showImageActivity, this.paths, this.position, 0));
                return;
            }
            case 2: {
                Throwable error = (Throwable) obj;
                ShowImageActivity showImageActivity = this.activity;
                showImageActivity.getClass();
                showImageActivity.runOnUiThread(new ImageResultRunnable(showImageActivity, this.paths, this.position, 2));
                return;
            }
            default: {
                Boolean result = (Boolean) obj;
                ShowImageActivity showImageActivity = this.activity;
                showImageActivity.getClass();
                // Same as mode 1 apart from the final runnable mode. The Boolean value itself is
                // never read.
                if (!this.paths.isEmpty()) {
                    showImageActivity.runOnUiThread(new ShowImageRunnable(showImageActivity, 1));
                }
                showImageActivity.runOnUiThread(new ImageResultRunnable(showImageActivity, this.paths, this.position, 3));
                return;
            }
        }
    }
}
