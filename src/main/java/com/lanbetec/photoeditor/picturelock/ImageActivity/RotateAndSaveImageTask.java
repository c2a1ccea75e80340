/*
 * Rotates an image by a fixed angle off the UI thread, writes it into the app cache directory and
 * returns its path to the calling activity. doInBackground decodes the file, rotates it through
 * RotateImageActivity.rotateBitmap, compresses it and asks the media scanner to index the result.
 * onPostExecute then sets RESULT_OK with the path under "imagePath" and finishes the activity.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import utils.DialogUtils;

public final class RotateAndSaveImageTask extends AsyncTask<Void, Void, String> {

    public final RotateImageActivity activity;
    public final String imagePath;
    public final int degrees;

    public RotateAndSaveImageTask(RotateImageActivity activity, String imagePath, int degrees) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.degrees = degrees;
    }

    @Override
    public final String doInBackground(Void[] voids) {
        File cacheDir = new File(this.activity.getCacheDir().getAbsolutePath());
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        String[] scanPaths = new String[1];
        // The name is IMG_, then the time as HHmmss, then the date as dMyy with no zero padding
        // for day or month, then .jpg.
        File outputFile = new File(cacheDir.getPath() + "/" + DialogUtils.concat("IMG_", new SimpleDateFormat("HHmmss_dMyy").format(new Date()), ".jpg"));
        try {
            Bitmap bitmap = RotateImageActivity.rotateBitmap(BitmapFactory.decodeFile(this.imagePath), this.degrees);
            FileOutputStream fileOutputStream = new FileOutputStream(outputFile.getPath());
            try {
                // The image is compressed as WEBP at quality 70, and the stream is closed in
                // finally even if compress throws.
                bitmap.compress(Bitmap.CompressFormat.WEBP, 70, fileOutputStream);
            } finally {
                fileOutputStream.close();
            }
            scanPaths[0] = outputFile.getPath();
            MediaScannerConnection.scanFile(this.activity, scanPaths, null, new ScanLogListener(outputFile));
            return outputFile.getPath();
        } catch (Exception e) {
            Log.e("RotateAndSaveImageTask", "Error while rotating and saving image", e);
            return null;
        }
    }

    @Override
    public final void onPostExecute(String s) {
        String path = (String) s;
        if (path != null) {
            Log.d("RotateAndSaveImageTask", "Image saved successfully at: ".concat(path));
            Intent intent = new Intent();
            intent.putExtra("imagePath", path);
            this.activity.setResult(-1, intent);
            this.activity.finish();
            return;
        }
        // On null the activity stays open and no result is set.
        Log.e("RotateAndSaveImageTask", "Failed to save image.");
    }
}
