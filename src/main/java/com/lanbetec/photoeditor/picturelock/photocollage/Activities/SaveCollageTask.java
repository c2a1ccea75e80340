/*
 * Renders the collage to a PNG on a background thread while a progress dialog is shown, then
 * reports the outcome and shows an interstitial. onPreExecute opens the dialog on the UI thread.
 * doInBackground asks the activity for the collage bitmap, writes it into
 * CollageUtils.OUTPUT_COLLAGE_FOLDER under a timestamp name and registers the saved file.
 * onPostExecute dismisses the dialog and shows a success or error toast. The result passed between
 * the stages is the written File, or null when saving failed.
 */
package com.lanbetec.photoeditor.picturelock.photocollage.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import androidx.webkit.internal.l_2;

import com.lanbetec.photoeditor.picturelock.R;
import com.lanbetec.photoeditor.picturelock.photocollage.CollageUtils;

import app.admob.AdsManager;
import util.ConnectivityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SaveCollageTask extends AsyncTask {
    /**
     * Created in onPreExecute and dismissed in onPostExecute.
     */
    public ProgressDialog progressDialog;
    /**
     * Set from the caught exception or error in doInBackground and read in onPostExecute; it stays
     * null when the thrown object carries no message.
     */
    public String errorMessage;
    public final TemplateBaseDetailActivity activity;

    public SaveCollageTask(TemplateBaseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(Object[] voids) {
        TemplateBaseDetailActivity activity = this.activity;
        File file = null;
        try {
            Bitmap bitmap = activity.createCollageBitmap();
            StringBuilder sb = new StringBuilder();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Colons in the time part are replaced, so a time of 14:05:09 becomes 14-05-09 in the
            // name; names have one-second resolution, so two saves in the same second write to the
            // same file.
            String string = (sb.append(dateFormat.format(new Date()).replaceAll(":", "-"))).append(".png").toString();

            String str = CollageUtils.OUTPUT_COLLAGE_FOLDER;
            File directory = new File(str);
            // If the folder cannot be created, the FileOutputStream below throws and the catch
            // records the message.
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File outputFile = new File(directory, string);
            // try-with-resources closes the stream even when compress throws.
            try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            }
            ConnectivityUtils.registerSavedFile(activity, str + "/", string);
            // Assigned only after writing and registering succeed, so any exception leaves the
            // result null.
            file = outputFile;

        } catch (Exception e2) {
            e2.printStackTrace();
            this.errorMessage = e2.getMessage();
        } catch (OutOfMemoryError e3) {
            e3.printStackTrace();
            this.errorMessage = e3.getMessage();
        }

        return file;
    }

    @Override
    public final void onPostExecute(Object result) {
        File file = (File) result;
        super.onPostExecute(file);
        try {
            // Guarded because the dialog's window may already be gone, for example if the activity
            // closed during the save.
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        TemplateBaseDetailActivity activity = this.activity;
        if (file != null) {
            Toast.makeText(activity, R.string.text_saved_successfully, 1).show();
        } else if (errorMessage != null) {
            Toast.makeText(activity, errorMessage, 1).show();
        }
        new Bundle();
        // The ratio name is looked up but not used further.
        if (activity.mUseRatio) {
            String[] strArr = {"square", "fit", "golden"};
            int ratioIndex = activity.mRatioIndex;
            if (ratioIndex < 3) {
                String str = strArr[ratioIndex];
            }
        }
        // The interstitial is shown whatever the save result.
        AdsManager.showInterstitial(this.activity, new l_2(20, this));
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        Context context = this.activity;
        progressDialog = ProgressDialog.show(context, context.getString(R.string.app_name_string), context.getString(R.string.text_creating));
    }
}
