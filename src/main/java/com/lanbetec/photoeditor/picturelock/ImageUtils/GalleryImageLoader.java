/*
 * Queries MediaStore for every external image and rebuilds the shared static images list, one
 * MediaItem per row with path, display name, bucket name and modification time. Each call clears
 * all three static lists but refills only images, leaving buckets and recentImages empty.
 */
package com.lanbetec.photoeditor.picturelock.ImageUtils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Calendar;

import model.MediaItem;

public abstract class GalleryImageLoader {

    public static final ArrayList images = new ArrayList();
    public static final ArrayList buckets = new ArrayList();
    public static final ArrayList recentImages = new ArrayList();

    public static void loadImages(Context context) {
        ArrayList imageList = images;
        imageList.clear();
        buckets.clear();
        recentImages.clear();
        try {
            String[] projection = {"_data", "bucket_display_name", "date_modified", "_display_name"};
            // API 29 and later use getContentUri("external"); older versions use
            // EXTERNAL_CONTENT_URI.
            Uri uri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Images.Media.getContentUri("external") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Sorting by date_modified descending puts the newest images first in images.
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, "date_modified DESC");
            Calendar.getInstance().add(5, -1);
            if (cursor != null) {
                cursor.moveToFirst();
                cursor.moveToFirst();
                // For an empty result moveToFirst finds no row, isAfterLast is already true and
                // images stays empty.
                while (!cursor.isAfterLast()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                    String bucketName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                    // MediaStore gives date_modified in seconds; multiplying by 1000 gives
                    // milliseconds, so 1,700,000,000 becomes 1,700,000,000,000.
                    long dateModified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified")) * 1000;
                    MediaItem mediaItem = new MediaItem();
                    mediaItem.path = path;
                    mediaItem.name = displayName;
                    mediaItem.bucket = bucketName;
                    mediaItem.dateModified = dateModified;
                    imageList.add(mediaItem);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            // Any exception, such as a missing column or a denied storage permission, ends the
            // scan while keeping the items already added.
            e.fillInStackTrace();
        }
    }
}
