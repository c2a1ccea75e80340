package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Callable behind the editor's save button: writes the edited image (activity.imagePath) as a new
 * JPEG in Pictures/<app name> of shared storage, adds its absolute path to results and sets
 * activity.imageChanged. Returns FALSE when there is nothing to save or the write fails.
 */
public final class SaveEditedImageTask implements Callable<Boolean> {
    public final EditImageActivity activity;
    /** Receives the path of the saved image. */
    public final ArrayList results;
    public final int mode;

    public SaveEditedImageTask(EditImageActivity activity, ArrayList results, int mode) {
        this.activity = activity;
        this.results = results;
        this.mode = mode;
    }

    @Override
    public final Boolean call() throws Exception {
        EditImageActivity activity = this.activity;
        String imagePath = activity.imagePath;
        // Without an edit imagePath is still the original file, and no copy is made.
        if (imagePath == null || imagePath.equals(activity.originalImagePath)) {
            return Boolean.FALSE;
        }
        Bitmap bitmap = EditImageActivity.loadOrientedBitmap(imagePath);
        if (bitmap == null) {
            return Boolean.FALSE;
        }
        String folderName = activity.getString(R.string.app_name_string);
        String fileName = "IMG_" + new SimpleDateFormat("HHmmss_dMyy", Locale.ENGLISH).format(new Date()) + ".jpg";
        String savedPath;
        AppPreferences.getInstance(activity);
        // The same test as EditImageFinisher: a plain file where the app may write to shared
        // storage, a MediaStore entry otherwise.
        if (Build.VERSION.SDK_INT <= 29 || AppPreferences.hasStoragePermission()) {
            File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + File.separator + folderName);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(folder, fileName);
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    return Boolean.FALSE;
                }
            }
            savedPath = file.getAbsolutePath();
            MediaScannerConnection.scanFile(activity, new String[]{savedPath}, null, new MediaScanLogListener(0));
        } else {
            ContentResolver resolver = activity.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folderName);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return Boolean.FALSE;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    return Boolean.FALSE;
                }
            }
            savedPath = activity.getPathFromUri(activity, uri);
            if (savedPath == null) {
                return Boolean.FALSE;
            }
        }
        this.results.add(savedPath);
        activity.imageChanged = true;
        return Boolean.TRUE;
    }
}
