/*
 * Logs the outcome of one media-scanner pass. The scanner reports the scanned path and the content
 * Uri it assigned, or a null Uri when the scan failed, and the listener turns that into one log
 * line tagged "MediaScanner". The int given to the constructor only picks a switch branch. Every
 * branch logs the same two messages, except types 16 and 26, which log nothing. The object holds
 * no state besides that final int, so one instance can be passed to any number of scanFile calls.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.future.bridge.AppLogger;

/**
 * Implements the platform scanner callback so an instance can be given as the last argument of
 * MediaScannerConnection.scanFile.
 */
public final class AlbumMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Branch selector fixed at construction; being final, a listener never switches behaviour
     * between scans.
     */
    public final int type;

    /**
     * Any int is accepted without a check. Values below 0 or above 28 fall to the default branch,
     * which logs like the numbered ones.
     */
    public AlbumMediaScanListener(int i) {
        this.type = i;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        // Reads the selector once into a local before the switch.
        int i = this.type;
        // For example, new AlbumMediaScanListener(3) with a non-null Uri u logs "File scanned
        // successfully: " followed by u, while a null Uri for the path p logs "Failed to scan
        // file: " followed by p.
        switch (i) {
            case 0:
                // A non-null uri is the signal that the file is now indexed, so only this side
                // reports success.
                if (uri != null) {
                    // AppLogger appends the Uri to the given builder, so the message is built only
                    // after the scan has returned.
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    // With no Uri to print, the failure message names the scanned path instead, so
                    // the log still shows which file failed.
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    // Each branch returns right after its single log call; no code follows the
                    // switch.
                    return;
                }
            // Type 1 behaves exactly like type 0.
            case 1:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            // Types 2 to 15 repeat the same null check and messages, with nothing that depends on
            // the type.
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
            case 4:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            // Same success and failure logging as type 0.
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
            case 9:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            // Same logging as type 0; the type value has no effect beyond reaching this branch.
            case 10:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            case 11:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            case 12:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            case 13:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            case 14:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            // Type 15 is the last logging type before the first silent one.
            case 15:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            // Type 16 returns at once, so listeners built with it report neither a success nor a
            // failure.
            case 16:
                return;
            // Logging resumes for types 17 to 25 with the same two messages.
            case 17:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            case 18:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            // Same logging as type 0.
            case 19:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            case 20:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            case 21:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            // Same success and failure logging as type 0.
            case 22:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            case 23:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            case 24:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            // Type 25 is the last logging type before the second silent one.
            case 25:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            // Type 26 is the other silent type: the scan result is dropped without any log line.
            case 26:
                return;
            // Types 27 and 28 log like type 0.
            case 27:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            case 28:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
            // Catches every other value, including negatives, and still logs both outcomes, so
            // only 16 and 26 suppress output.
            default:
                if (uri != null) {
                    AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
                    return;
                } else {
                    // Same failure message as in the numbered branches, naming the path because
                    // the Uri is null.
                    AppLogger.concatAndLog("Failed to scan file: ", str, "MediaScanner");
                    return;
                }
        }
    }
}
