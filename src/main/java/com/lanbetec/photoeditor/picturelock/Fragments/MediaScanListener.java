/*
 * Callback for MediaScannerConnection scans. Modes 0, 1 and 3 to 11 log the outcome under the
 * "MediaScanner" tag: a success message with the returned uri, or a failure message with the
 * scanned path. Mode 2 does nothing, and any other mode only reads
 * RecoverImageShowActivity.repository.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.lanbetec.photoeditor.picturelock.RecoverData.RecoverImageShowActivity;

import app.database.FavoritesRecycleDatabase;
import app.future.bridge.AppLogger;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
   /**
    * Picks the branch in onScanCompleted; values 0 to 11 are handled explicitly.
    */
   public final int mode;

   public MediaScanListener(int mode) {
      this.mode = mode;
   }

   private final void logScanResult(Uri uri, String path) {
   }

   @Override
   public final void onScanCompleted(String path, Uri uri) {
      switch (this.mode) {
         case 0:
            // A non-null uri counts as success and is passed along with the "File scanned
            // successfully: " prefix.
            if (uri != null) {
               AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
            } else {
               // On a null uri the failure message carries the path, because no uri is available
               // to log.
               AppLogger.concatAndLog("Failed to scan file: ", path, "MediaScanner");
            }
            break;
         case 1:
            if (uri != null) {
               AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
            } else {
               AppLogger.concatAndLog("Failed to scan file: ", path, "MediaScanner");
            }
            break;
         case 2:
            // Mode 2 ignores the scan outcome entirely, with no log for success or failure.
            break;
         case 3:
            if (uri != null) {
               AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
               // Mode 3 leaves the switch early on success instead of using else, but the logged
               // messages are the same as in the other modes.
               break;
            }

            // Reached in mode 3 only when uri is null.
            AppLogger.concatAndLog("Failed to scan file: ", path, "MediaScanner");
            break;
         case 4:
            if (uri != null) {
               AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
            } else {
               AppLogger.concatAndLog("Failed to scan file: ", path, "MediaScanner");
            }
            break;
         case 5:
            if (uri != null) {
               AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
            } else {
               AppLogger.concatAndLog("Failed to scan file: ", path, "MediaScanner");
            }
            break;
         case 6:
            if (uri != null) {
               AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
            } else {
               AppLogger.concatAndLog("Failed to scan file: ", path, "MediaScanner");
            }
            break;
         case 7:
            if (uri != null) {
               AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
            } else {
               AppLogger.concatAndLog("Failed to scan file: ", path, "MediaScanner");
            }
            break;
         case 8:
            if (uri != null) {
               AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
            } else {
               AppLogger.concatAndLog("Failed to scan file: ", path, "MediaScanner");
            }
            break;
         case 9:
            if (uri != null) {
               AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
            } else {
               AppLogger.concatAndLog("Failed to scan file: ", path, "MediaScanner");
            }
            break;
         case 10:
            if (uri != null) {
               AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
            } else {
               AppLogger.concatAndLog("Failed to scan file: ", path, "MediaScanner");
            }
            break;
         case 11:
            if (uri != null) {
               AppLogger.appendAndLog(uri, new StringBuilder("File scanned successfully: "), "MediaScanner");
            } else {
               AppLogger.concatAndLog("Failed to scan file: ", path, "MediaScanner");
            }
            break;
         default: {
            // Only reads the shared repository; nothing is logged here.
            FavoritesRecycleDatabase repository = RecoverImageShowActivity.repository;
         }
      }
   }
}
