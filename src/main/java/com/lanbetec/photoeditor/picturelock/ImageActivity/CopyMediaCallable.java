package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.os.Build;

import com.lanbetec.photoeditor.picturelock.ImageUtils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.MediaItem;

/** Callable that copies a list of media items to a destination folder.
 *  UI progress updates are posted to the main thread via runOnUiThread.
 *  The first error stops the copy. */
public final class CopyMediaCallable implements Callable {

    /** Outer activity instance (provides file ops, media-store copy, UI dispatch). */
    public final AlbumImageActivity activity;

    /** List of MediaItem objects to copy. */
    public final ArrayList items;

    /** UI status view showing copy progress. */
    public final androidx.appcompat.widget.x_2 statusView;

    /** Destination directory for the copied files. */
    public final File destination;

    /** Accumulates the file paths of successfully copied items. */
    public final ArrayList copiedPaths;

    /**
     * @param activity outer activity instance
     * @param items list of media items to copy
     * @param statusView progress status view
     * @param destination destination folder
     * @param copiedPaths mutable list that gets populated with copied file paths
     */
    public CopyMediaCallable(
            final AlbumImageActivity activity,
            final ArrayList items,
            final androidx.appcompat.widget.x_2 statusView,
            final File destination,
            final ArrayList copiedPaths) {
        this.activity = activity;
        this.items = items;
        this.statusView = statusView;
        this.destination = destination;
        this.copiedPaths = copiedPaths;
    }

    /**
     * For each MediaItem in the list:
     *  1. Posts a progress update to the UI.
     *  2. If the source exists, copies it to the destination folder
     *     (a name clash gets a timestamp appended) and posts a second update.
     *
     * @return Boolean.FALSE always
     */
    @Override
    public final Object call() {
        final ArrayList items = this.items;
        final androidx.appcompat.widget.x_2 statusView = this.statusView;
        final File destination = this.destination;
        final boolean flag = AlbumImageActivity.$assertionsOff;
        final AlbumImageActivity callerActivity = this.activity;
        callerActivity.getClass();
        // A single try wraps the whole loop, so an exception on any item stops all the remaining
        // items. Paths copied before the failure stay in copiedPaths, and FALSE is returned either
        // way.
        try {
            int copyDepth = 0;
            while (copyDepth < items.size()) {
                // Post progress update to the UI thread
                callerActivity.runOnUiThread(new ImageRemoveRunnable(statusView, items, copyDepth, 2));
                final File sourceFile = new File(((MediaItem) items.get(copyDepth)).path);
                // A missing source is skipped silently and gets no finish update.
                if (sourceFile.exists()) {
                    final String fileName = sourceFile.getName();
                    final String destFilePath =
                            destination.getPath() + File.separator + fileName;
                    final File destFile = new File(destFilePath);
                    final boolean destExists = destFile.exists();
                    final ArrayList copiedPaths = this.copiedPaths;
                    if (destExists) {
                        // The timestamp goes before the last extension, if any. For example,
                        // "IMG.jpg" becomes "IMG_<millis>.jpg".
                        final int dot = fileName.lastIndexOf('.');
                        final String baseName = dot > 0 ? fileName.substring(0, dot) : fileName;
                        final String ext = dot > 0 ? fileName.substring(dot) : "";
                        final String newName = baseName + "_" + System.currentTimeMillis() + ext;
                        final String newPath = destination.getPath()
                                + "/" + baseName + "_" + System.currentTimeMillis() + ext;
                        final File renamedFile = new File(newPath);
                        // API 30 and above copy through copyToMediaStore; lower versions copy the
                        // file directly. A null path or a false result means the item is not
                        // recorded.
                        if (Build.VERSION.SDK_INT > 29) {
                            final String copiedPath = callerActivity.copyToMedia(
                                    sourceFile.getPath(), newName, destination, callerActivity);
                            if (copiedPath != null) {
                                copiedPaths.add(copiedPath);
                            }
                        } else if (FileUtils.copy(sourceFile, renamedFile, callerActivity)) {
                            copiedPaths.add(renamedFile.getPath());
                        }
                    } else if (Build.VERSION.SDK_INT > 29) {
                        // Without a clash, the media store copy is given the base name without its
                        // extension.
                        final String baseName = fileName.split("\\.")[0];
                        final String copiedPath = callerActivity.copyToMedia(
                                sourceFile.getPath(), baseName, destination, callerActivity);
                        if (copiedPath != null) {
                            copiedPaths.add(copiedPath);
                        }
                    } else if (FileUtils.copy(sourceFile, destFile, callerActivity)) {
                        copiedPaths.add(destFile.getPath());
                    }
                    // Post finish update
                    callerActivity.runOnUiThread(
                            new FileOpProgressUpdater(callerActivity, statusView, copiedPaths, 4));
                }
                ++copyDepth;
            }
        } catch (Exception outerError) {
            outerError.fillInStackTrace();
        }
        return Boolean.FALSE;
    }
}
