/*
 * Once the media scanner finishes, logs the path of the file given at construction, ignoring the
 * path and URI the scanner reports.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import java.io.File;

public final class ScanLogListener implements MediaScannerConnection.OnScanCompletedListener {

    public final File file;

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.d("MediaScanner", "File scanned: " + this.file.getPath());
    }

    public ScanLogListener(File file) {
        this.file = file;
    }
}
