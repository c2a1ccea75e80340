/*
 * Decodes an image file scaled down toward half the screen size and turns it upright from its EXIF
 * orientation, showing a progress dialog while it works. onPreExecute shows the dialog.
 * doInBackground reads the bounds, picks a power-of-two sample size, decodes and then rotates.
 * onPostExecute dismisses the dialog, whether or not a bitmap was produced.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;

import com.lanbetec.photoeditor.picturelock.R;

import java.io.File;

public final class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {

    public final HomeAlbumActivity activity;
    public ProgressDialog progressDialog;

    public BitmapLoadTask(HomeAlbumActivity homeAlbumActivity) {
        this.activity = homeAlbumActivity;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = ProgressDialog.show((HomeAlbumActivity) this.activity, activity.getString(R.string.app_name_string), "Loading...");
    }

    @Override
    public final Bitmap doInBackground(String[] paths) {
        String path = paths[0];
        HomeAlbumActivity homeAlbumActivity = (HomeAlbumActivity) this.activity;
        int maxWidth = homeAlbumActivity.halfScreenWidth;
        int maxHeight = homeAlbumActivity.halfScreenHeight;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        int sampleSize = 1;
        BitmapFactory.decodeFile(path, options);
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > maxHeight || width > maxWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // The sample size doubles while both halved sides, divided by it, still meet the
            // limits. Example with limits of 540 wide and 960 high and a 4000x3000 image: the
            // halves are 2000 and 1500, so size 1 passes and becomes 2. Then 750 is below 960, the
            // loop stops, and the image decodes at 2000x1500.
            while (halfHeight / sampleSize >= maxHeight && halfWidth / sampleSize >= maxWidth) {
                sampleSize *= 2;
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        // A file that cannot be decoded yields null before any EXIF read.
        if (decoded == null) {
            return null;
        }
        int rotation = 0;
        try {
            File file = new File(path);
            int orientation = new ExifInterface(file.getAbsolutePath()).getAttributeInt("Orientation", 1);
            // EXIF value 3 maps to 180 degrees, 6 to 90 and 8 to 270, and any other value maps to
            // 0. A failed EXIF read also leaves the rotation at 0.
            rotation = orientation != 3 ? orientation != 6 ? orientation != 8 ? 0 : 270 : 90 : 180;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Matrix matrix = new Matrix();
        matrix.postRotate((float) rotation);
        return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
    }

    @Override
    public final void onPostExecute(Bitmap bitmap) {
        this.progressDialog.dismiss();
    }
}
