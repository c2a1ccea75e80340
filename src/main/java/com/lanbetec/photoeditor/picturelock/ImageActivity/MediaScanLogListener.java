/*
 * Logs media-scanner results under the "MediaScanner" tag, choosing by a constructor type. Types 0
 * to 9 each log the scanned Uri on success, or the scanned path when the Uri is null; any other
 * type returns without logging. SaveBitmapClickListener passes type 4 after writing an edited
 * image.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.future.bridge.AppLogger;

/**
 * Implements the scanner's completion callback so it can be the last argument of
 * MediaScannerConnection.scanFile.
 */
public final class MediaScanLogListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Final branch selector fixed at construction; no other state is kept.
     */
    public final int type;

    /**
     * No range check here: values outside 0 to 9 are accepted and later fall to the silent default
     * branch.
     */
    public MediaScanLogListener(int i) {
        this.type = i;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        int i = this.type;
        // For example, type 4 with a null Uri for the path p logs "Failed to scan file: " followed
        // by p, while type 12 logs nothing at all.
        switch (i) {
            case 0:
                // A non-null uri marks success, and the Uri is appended to the message by
                // AppLogger.
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    // The path stands in for the missing Uri, so a failed file can still be
                    // identified in the log.
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            // Types 1 to 9 repeat type 0's logic; nothing in them depends on the type value.
            case 1:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            case 2:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            case 3:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            // Type 4 is the one chosen by SaveBitmapClickListener for the image it has just saved.
            case 4:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            case 5:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            case 6:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            case 7:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            case 8:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            // Type 9 is the highest value that still logs.
            case 9:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            // Negative values and anything above 9 end here and drop the scan result silently.
            default:
                return;
        }
    }
}
