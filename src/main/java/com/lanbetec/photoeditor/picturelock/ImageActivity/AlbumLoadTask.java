/*
 * Runs the vault's unhide or delete, or an album's delete, on a background thread as a Callable.
 * call() walks a copy of the activity's item list and handles only selected MediaItem entries. For
 * each one it posts UiUpdateTask to show the file, does the file work, appends the path to the
 * shared results list, and then posts a progress runnable that reads that list. The activity must
 * match the mode: VaultImageActivity for modes 0 and 1, AlbumImageActivity otherwise, or the cast
 * throws ClassCastException. Every mode returns true, and a failed file shows only as its path
 * missing from results.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.media.MediaScannerConnection;

import androidx.appcompat.widget.x_2;

import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import model.MediaItem;

/**
 * Background work on the selected items behind a progress dialog. Mode 0 unhides the vault's
 * selection, mode 1 deletes it, and any other mode deletes an album's selection. Each handled
 * path goes into results, which the progress updaters and the result callbacks share, and the
 * dialog shows the file being handled and the count after each one.
 */
public final class AlbumLoadTask implements Callable<Boolean> {
    public final BaseActivity activity;
    public final x_2 binding;
    public final ArrayList results;
    public final int mode;

    public AlbumLoadTask(BaseActivity activity, x_2 binding, ArrayList results, int mode) {
        this.activity = activity;
        this.binding = binding;
        this.results = results;
        this.mode = mode;
    }

    @Override
    public final Boolean call() {
        switch (this.mode) {
            case 0: {
                VaultImageActivity vault = (VaultImageActivity) this.activity;
                // Each hidden file goes back to the folder recorded when it was hidden, or to the
                // unhide folder when there is no record.
                HashMap entries = vault.storiesDatabase.getPrivateEntries();
                // Iterating a copy keeps the loop free of ConcurrentModificationException if the
                // UI thread changes mediaItems while the task runs.
                for (Object entry : new ArrayList(vault.mediaItems)) {
                    if (!(entry instanceof MediaItem) || !((MediaItem) entry).selected) {
                        continue;
                    }
                    MediaItem item = (MediaItem) entry;
                    File file = new File(item.path);
                    String target = (String) entries.get(item.path);
                    // If the hidden path has no record in entries, the file goes to
                    // GalleryUtils.UN_HIDE_PATH_STRING.
                    File dir = new File(target != null ? target : GalleryUtils.UN_HIDE_PATH_STRING);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    vault.runOnUiThread(new UiUpdateTask(0, this.binding, file));
                    try {
                        vault.moveFile(file, dir);
                        // The record is dropped and the path counted only after moveFile returns.
                        // A failed move keeps its database entry and stays out of results.
                        vault.storiesDatabase.deletePrivateEntry(item.path);
                        this.results.add(item.path);
                    } catch (IOException e) {
                        e.fillInStackTrace();
                    }
                    // This is posted for every selected item, even after a failed move, so the
                    // progress display refreshes with the current count.
                    vault.runOnUiThread(new ListUpdateRunnable(vault, this.binding, this.results, 2));
                }
                return Boolean.TRUE;
            }
            case 1: {
                VaultImageActivity vault = (VaultImageActivity) this.activity;
                for (Object entry : new ArrayList(vault.mediaItems)) {
                    if (!(entry instanceof MediaItem) || !((MediaItem) entry).selected) {
                        continue;
                    }
                    MediaItem item = (MediaItem) entry;
                    File file = new File(item.path);
                    vault.runOnUiThread(new UiUpdateTask(0, this.binding, file));
                    // A file is skipped only when delete fails and it still exists. A file that
                    // was already gone is treated as deleted and counted.
                    if (!file.delete() && file.exists()) {
                        continue;
                    }
                    try {
                        // The deleted path is passed to the media scanner, and a failure there is
                        // only printed, so the item is still counted.
                        MediaScannerConnection.scanFile(vault, new String[]{item.path}, null, new AlbumMediaScanListener(8));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    vault.removeFavorite(item.path);
                    this.results.add(item.path);
                    vault.runOnUiThread(new ListUpdateRunnable(vault, this.binding, this.results, 3));
                }
                return Boolean.TRUE;
            }
            default: {
                AlbumImageActivity album = (AlbumImageActivity) this.activity;
                for (Object entry : new ArrayList(album.items)) {
                    if (!(entry instanceof MediaItem) || !((MediaItem) entry).selected) {
                        continue;
                    }
                    MediaItem item = (MediaItem) entry;
                    File file = new File(item.path);
                    album.runOnUiThread(new UiUpdateTask(0, this.binding, file));
                    if (!file.delete() && file.exists()) {
                        continue;
                    }
                    try {
                        MediaScannerConnection.scanFile(album, new String[]{item.path}, null, new AlbumMediaScanListener(8));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.results.add(item.path);
                    // The album branch clears no favorite, unlike the vault delete, and reports
                    // progress through FileOpProgressUpdater.
                    album.runOnUiThread(new FileOpProgressUpdater(album, this.binding, this.results, 2));
                }
                return Boolean.TRUE;
            }
        }
    }
}
