/*
 * Runs small background jobs picked by type. Types 0, 1, 3 and 4 each write the same error-level
 * log line with an empty tag. Type 2 creates the GalleryUtils.HIDE_PATH_STRING directory along
 * with any missing parents, and every other type does nothing.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.util.Log;

import java.io.File;

import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;

public final class StartupTaskRunnable implements Runnable {
    public final int type;

    public StartupTaskRunnable(int i) {
        this.type = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                Log.e("", "Gallery_Image is Fetching");
                return;
            case 1:
                Log.e("", "Gallery_Image is Fetching");
                return;
            case 2:
                // mkdirs returns false when the directory already exists. The result is ignored,
                // so running this job again changes nothing.
                new File(GalleryUtils.HIDE_PATH_STRING).mkdirs();
                return;
            case 3:
                Log.e("", "Gallery_Image is Fetching");
                return;
            case 4:
                Log.e("", "Gallery_Image is Fetching");
                return;
            default:
                return;
        }
    }
}
