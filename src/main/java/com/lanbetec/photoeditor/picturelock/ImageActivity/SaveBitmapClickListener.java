/*
 * Handles two buttons of OtherEditImageActivity, chosen by type. Type 0 acts as back. Any other
 * type writes the edited bitmap, or the original when there is none, into the cache directory. It
 * then announces the file to the media scanner, returns its path as the "imagePath" extra with
 * result code -1, and finishes the activity.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import dialogs.DialogUtils;

public final class SaveBitmapClickListener implements View.OnClickListener {
    public final int type;
    public final OtherEditImageActivity activity;

    public SaveBitmapClickListener(OtherEditImageActivity otherEditImageActivity, int i) {
        this.type = i;
        this.activity = otherEditImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        OtherEditImageActivity otherEditImageActivity = this.activity;
        switch (i) {
            case 0:
                otherEditImageActivity.onBackPressed();
                return;
            default:
                // Saves into the app's cache directory, creating it first if it is absent, so the
                // stream below has a folder to write into.
                File file = new File(otherEditImageActivity.getCacheDir().getAbsolutePath());
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Prefer the edited bitmap, fall back to the original one
                Bitmap bitmap = otherEditImageActivity.previewBitmap;
                // previewBitmap is null when no edit has been produced, so the untouched bitmap is
                // saved instead.
                if (bitmap == null) {
                    bitmap = otherEditImageActivity.bitmap;
                }
                // The name holds the time to the second, then day, month and a two-digit year. Two
                // saves within the same second get the same name, and the later write replaces the
                // earlier file.
                File file2 = new File(file.getPath() + "/" + DialogUtils.concat("IMG_", new SimpleDateFormat("HHmmss_dMyy").format(new Date()), ".jpg"));
                String str = null;
                try {
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file2.getPath())) {
                        // The bitmap is encoded as WEBP at quality 70. Try-with-resources closes
                        // the stream before the scan starts, so the scanner sees the finished
                        // file.
                        bitmap.compress(Bitmap.CompressFormat.WEBP, 70, fileOutputStream);
                    }
                    // The file is announced twice, once by the scan broadcast and once by
                    // scanFile, whose result is only logged through MediaScanLogListener type 4.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(file2));
                    otherEditImageActivity.sendBroadcast(intent);
                    // A failure in scanFile is caught here on its own, so it neither skips setting
                    // the path nor blocks the result.
                    try {
                        MediaScannerConnection.scanFile(otherEditImageActivity, new String[]{file2.getPath()}, null, new MediaScanLogListener(4));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // str is set only after the write and the broadcast succeed; any earlier
                    // exception leaves it null.
                    str = file2.getPath();
                } catch (Exception e2) {
                    e2.fillInStackTrace();
                }
                // On failure no result is set, so the caller receives the default cancelled
                // result; the activity finishes either way.
                if (str != null) {
                    Intent intent2 = new Intent();
                    intent2.putExtra("imagePath", str);
                    // -1 is the value of Activity.RESULT_OK.
                    otherEditImageActivity.setResult(-1, intent2);
                }
                otherEditImageActivity.finish();
                return;
        }
    }
}
