/*
 * Writes a bitmap to a path as a JPEG, then passes the result on to the UI thread. run() deletes
 * any file already at path and compresses bitmap into a new stream at full quality. It then posts
 * an ImageAddRunnable through the activity, passing on path, label and file. mode only picks the
 * code given to that runnable: 0, 1, or 2 for any other value. Write errors are caught, so the
 * follow-up is posted even when no file was written.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public final class BitmapSaveRunnable implements Runnable {
    public final Bitmap bitmap;
    public final BaseActivity activity;
    public final int mode;
    public final String label;
    public final File file;
    public final String path;

    /**
     * The last argument becomes mode. share is kept as label and passed unchanged to
     * ImageAddRunnable.
     */
    public BitmapSaveRunnable(BaseActivity activity, String path, Bitmap bitmap, String share, File file, int i) {
        this.mode = i;
        this.activity = activity;
        this.path = path;
        this.bitmap = bitmap;
        this.label = share;
        this.file = file;
    }

    @Override
    public final void run() {
        final String share = this.label;
        final File file = this.file;
        final BaseActivity activity =this.activity;
        final Bitmap bitmap1 = this.bitmap;
        final String path1 = this.path;
        // All three branches do the same write and differ only in the code they forward; for
        // example, mode 5 falls to default and forwards 2.
        switch (mode) {
            case 0: {
                try {
                    File file2 = new File(path1);
                    if (file2.exists()) {
                        file2.delete();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    try {
                        // The output is JPEG at quality 100 whatever extension path carries.
                        bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.flush();
                    } finally {
                        // Closing in finally releases the stream even when compress or flush
                        // throws.
                        fileOutputStream.close();
                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
               // runOnUiThread queues the follow-up on the main thread, so it runs there whichever
               // thread called run(). It is reached after the catch, whether the write succeeded
               // or not.
               activity.runOnUiThread(new ImageAddRunnable(path1, share, file, 0));
                return;
            }
            case 1: {
                try {
                    File file3 = new File(path1);
                    if (file3.exists()) {
                        file3.delete();
                    }
                    FileOutputStream fileOutputStream2 = new FileOutputStream(file3);
                    try {
                        bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream2);
                        fileOutputStream2.flush();
                    } finally {
                        fileOutputStream2.close();
                    }
                } catch (Exception e2) {
                    e2.fillInStackTrace();
                }
                activity.runOnUiThread(new ImageAddRunnable(path1, share, file, 1));
                return;
            }
            default: {
                try {
                    File file4 = new File(path1);
                    if (file4.exists()) {
                        file4.delete();
                    }
                    FileOutputStream fileOutputStream3 = new FileOutputStream(file4);
                    try {
                        bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream3);
                        fileOutputStream3.flush();
                    } finally {
                        fileOutputStream3.close();
                    }
                } catch (Exception e3) {
                    e3.fillInStackTrace();
                }
                activity.runOnUiThread(new ImageAddRunnable(path1, share, file, 2));
                return;
            }
        }
    }
}
