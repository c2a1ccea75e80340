/*
 * Moves each selected media item's file into destDir inside a Callable. It records the new and old
 * path of every file that moved in copiedPaths and sourcePaths, which the caller passes in and
 * reads back. After each handled item it posts a FileOpProgressUpdater to the UI thread with the
 * growing copiedPaths list, so progress follows the loop.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import com.lanbetec.photoeditor.picturelock.ImageUtils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.MediaItem;

public final class ImageCopyTask implements Callable {
    public final AlbumImageActivity activity;
    public final ArrayList mediaItems;
    public final File destDir;
    public final ArrayList copiedPaths;
    public final ArrayList sourcePaths;
    public final androidx.appcompat.widget.x_2 holder;

    public ImageCopyTask(AlbumImageActivity activity, ArrayList mediaItems, File destDir, ArrayList copiedPaths,
            ArrayList sourcePaths, androidx.appcompat.widget.x_2 holder) {
        this.activity = activity;
        this.mediaItems = mediaItems;
        this.destDir = destDir;
        this.copiedPaths = copiedPaths;
        this.sourcePaths = sourcePaths;
        this.holder = holder;
    }

    @Override
    public final Object call() {
        AlbumImageActivity activity = this.activity;
        try {
            for (int i = 0; i < this.mediaItems.size(); i++) {
                File sourceFile = new File(((MediaItem) this.mediaItems.get(i)).path);
                // Items whose file no longer exists are skipped without a progress update.
                if (!sourceFile.exists()) {
                    continue;
                }
                String name = sourceFile.getName();
                File targetFile = new File(this.destDir.getPath() + File.separator + name);
                if (targetFile.exists()) {
                    // A file with this name is already there, so add a timestamp to the new name
                    int dot = name.lastIndexOf('.');
                    // For example, photo.jpg becomes photo_ followed by the millis and .jpg, and a
                    // name with no dot such as notes gets the suffix and no extension.
                    String base = dot < 0 ? name : name.substring(0, dot);
                    String ext = dot < 0 ? "" : name.substring(dot);
                    File renamedFile = new File(this.destDir.getPath() + "/" + base + "_"
                            + System.currentTimeMillis() + ext);
                    // A failed move adds nothing to either list, so copiedPaths and sourcePaths
                    // stay the same length and index-aligned.
                    if (FileUtils.move(sourceFile, renamedFile, activity)) {
                        this.copiedPaths.add(renamedFile.getPath());
                        this.sourcePaths.add(sourceFile.getPath());
                    }
                } else if (FileUtils.move(sourceFile, targetFile, activity)) {
                    this.copiedPaths.add(targetFile.getPath());
                    this.sourcePaths.add(sourceFile.getPath());
                }
                activity.runOnUiThread(new FileOpProgressUpdater(activity, this.holder, this.copiedPaths, 5));
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        // The result is always FALSE, whether the loop finished or an exception ended it early;
        // callers learn what moved only from the lists.
        return Boolean.FALSE;
    }
}
