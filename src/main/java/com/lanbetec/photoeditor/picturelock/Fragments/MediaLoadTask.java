/*
 * Background work for GalleryFragment, with mode choosing one of three jobs. Mode 0 re-sorts the
 * current items. Mode 1 rebuilds pendingItems from the MediaStore image and video tables. Any
 * other mode copies pendingItems into mediaItems, filtered by the fragment's sortMode, and sorts
 * them. The filter step reads whatever the last scan left in pendingItems. Every branch returns
 * true, even when a query fails, so the result never signals an error.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import model.MediaItem;

public final class MediaLoadTask implements Callable {
    public final int mode;

    public final GalleryFragment owner;

    public MediaLoadTask(GalleryFragment galleryFragment, int i) {
        this.mode = i;
        this.owner = galleryFragment;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Boolean bool;
        int i = this.mode;
        // Sorts only while the fragment is attached and has a view, and any exception is ignored,
        // so this mode still returns true.
        if (i == 0) {
            GalleryFragment this$02 = this.owner;
            try {
                if (this$02.isAdded() && this$02.getView() != null) {
                    this$02.sortItems();
                }
            } catch (Exception e3) {
            }
            bool = true;
        } else if (i == 1) {
            GalleryFragment fragment = this.owner;
            Context context2 = fragment.activity;
            ArrayList<MediaItem> array = fragment.pendingItems;
            // pendingItems is emptied before the queries, so a failed query leaves a partial or
            // empty list rather than stale items.
            array.clear();
            fragment.preferences.getClass();
            // The excluded folders are copied into a new list. They are matched by exact string
            // against each item's parent path: "/sdcard/DCIM" excludes "/sdcard/DCIM/a.jpg" but
            // not "/sdcard/DCIM/Camera/b.jpg".
            ArrayList<String> excludePaths = new ArrayList<>(com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences.getExcludedFolders());
            try {
                // From API 29 the content URI for the "external" volume is built by name, and
                // older releases use the EXTERNAL_CONTENT_URI constant.
                Uri queryUri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Images.Media.getContentUri("external") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] projection = {"_data", "bucket_display_name", "date_modified", "_display_name", "_size"};
                // Sorting by date_modified DESC puts images newest first. Videos are appended
                // afterwards in their own newest-first order, so every image precedes every video
                // in pendingItems.
                Cursor cursor = context2.getContentResolver().query(queryUri, projection, null, null, "date_modified DESC");
                if (cursor != null) {
                    try {
                    cursor.moveToFirst();
                    cursor.moveToFirst();
                    while (true) {
                        if (cursor.isAfterLast()) {
                            break;
                        }
                        String absPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        String name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        // Cuts at the last occurrence of the display name and drops the separator,
                        // so "/sdcard/DCIM/a.jpg" with "a.jpg" gives "/sdcard/DCIM". A row whose
                        // path does not hold its name after a folder is skipped.
                        int nameIndex = absPath.lastIndexOf(name);
                        if (nameIndex > 0 && !excludePaths.contains(absPath.substring(0, nameIndex - 1))) {
                            String bucket = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                            // MediaStore date_modified is in seconds. Multiplying by 1000 gives
                            // milliseconds, as File.lastModified uses, so 1700000000 becomes
                            // 1700000000000.
                            long dt = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified")) * 1000;
                            long len = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                            MediaItem mediaItem = new MediaItem();
                            mediaItem.path = absPath;
                            mediaItem.name = name;
                            mediaItem.bucket = bucket;
                            mediaItem.dateModified = dt;
                            mediaItem.isVideo = false;
                            mediaItem.size = len;
                            array.add(mediaItem);
                        }
                        cursor.moveToNext();
                    }
                    } finally {
                        // The cursor is closed even when a column lookup or read throws part way
                        // through.
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                // An image query or column failure drops the remaining image rows but keeps those
                // already added, and the video scan below still runs.
                e.fillInStackTrace();
            }
            Uri queryUri2 = Build.VERSION.SDK_INT >= 29 ? MediaStore.Video.Media.getContentUri("external") : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] projection2 = {"_data", "_display_name", "_size", "duration", "date_modified", "bucket_display_name"};
            fragment.preferences.getClass();
            // The exclusion list is read again for the video pass, using the same folder test as
            // for images.
            ArrayList<String> excludePaths2 = new ArrayList<>(com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences.getExcludedFolders());
            try {
                Cursor cursor2 = context2.getContentResolver().query(queryUri2, projection2, null, null, "date_modified DESC");
                if (cursor2 != null) {
                    try {
                    // The duration column is looked up once, before the loop. A missing column
                    // throws here and skips every video row.
                    int columnDuration = cursor2.getColumnIndexOrThrow("duration");
                    cursor2.moveToFirst();
                    while (!cursor2.isAfterLast()) {
                        String absPath2 = cursor2.getString(cursor2.getColumnIndexOrThrow("_data"));
                        String name2 = cursor2.getString(cursor2.getColumnIndexOrThrow("_display_name"));
                        String bucket2 = cursor2.getString(cursor2.getColumnIndexOrThrow("bucket_display_name"));
                        int nameIndex2 = absPath2.lastIndexOf(name2);
                        if (nameIndex2 > 0 && !excludePaths2.contains(absPath2.substring(0, nameIndex2 - 1))) {
                            long dt2 = cursor2.getLong(cursor2.getColumnIndexOrThrow("date_modified")) * 1000;
                            long len2 = cursor2.getLong(cursor2.getColumnIndexOrThrow("_size"));
                            MediaItem mediaItem2 = new MediaItem();
                            mediaItem2.path = absPath2;
                            mediaItem2.name = name2;
                            mediaItem2.bucket = bucket2;
                            mediaItem2.dateModified = dt2;
                            mediaItem2.isVideo = true;
                            // MediaStore stores video duration in milliseconds, and the value is
                            // kept as read.
                            mediaItem2.duration = cursor2.getLong(columnDuration);
                            mediaItem2.size = len2;
                            array.add(mediaItem2);
                        }
                        cursor2.moveToNext();
                    }
                    } finally {
                        cursor2.close();
                    }
                    bool = true;
                } else {
                    bool = true;
                }
            } catch (Exception e2) {
                e2.fillInStackTrace();
                bool = true;
            }
        } else {
            GalleryFragment this$0 = this.owner;
            // Both lists are emptied first, so the result reflects only the current pendingItems.
            this$0.mediaItems.clear();
            this$0.displayItems.clear();
            // sortMode 0 keeps everything, 1 keeps only images (isVideo false), 2 keeps only
            // videos, and any other value keeps everything, as 0 does.
            if (this$0.sortMode == 0) {
                this$0.mediaItems.addAll(this$0.pendingItems);
            } else if (this$0.sortMode == 1) {
                Iterator<MediaItem> it = this$0.pendingItems.iterator();
                while (it.hasNext()) {
                    MediaItem item = it.next();
                    if (!item.isVideo) {
                        this$0.mediaItems.add(item);
                    }
                }
            } else if (this$0.sortMode == 2) {
                Iterator<MediaItem> it2 = this$0.pendingItems.iterator();
                while (it2.hasNext()) {
                    MediaItem item2 = it2.next();
                    if (item2.isVideo) {
                        this$0.mediaItems.add(item2);
                    }
                }
            } else {
                this$0.mediaItems.addAll(this$0.pendingItems);
            }
            // Sorts after filtering, without the attached-and-has-view test that mode 0 applies.
            this$0.sortItems();
            bool = true;
        }
        return bool;
    }
}
