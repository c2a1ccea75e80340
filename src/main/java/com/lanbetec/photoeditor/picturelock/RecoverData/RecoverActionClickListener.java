package com.lanbetec.photoeditor.picturelock.RecoverData;

import android.app.Dialog;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentValues;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.x_2;

import com.lanbetec.photoeditor.picturelock.R;

import app.adapters.DispatchClickListener;

import utils.DialogUtils;

import java.io.File;
import java.util.ArrayList;

import model.MediaItem;

/**
 * Mode 0 starts deletion. Any other mode shows the restore confirmation dialog.
 */
public final class RecoverActionClickListener implements View.OnClickListener {
    public final int mode;
    public final RecoverImageShowActivity activity;

    public RecoverActionClickListener(RecoverImageShowActivity activity, int cvt_mode) {
        this.mode = cvt_mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RecoverImageShowActivity activity = this.activity;
        switch (this.mode) {
            case 0:
            {
                // Does nothing when no list has been loaded.
                if (activity.mediaList != null) {
                    // For a private list, below API 30, or with storage permission, the app's own
                    // dialog handles deletion. Otherwise a system delete request is built.
                    if (activity.isPrivateList) {
                        RecoverImageShowActivity.showOptionsDialog(activity);
                        return;
                    } else if (Build.VERSION.SDK_INT < 30) {
                        RecoverImageShowActivity.showOptionsDialog(activity);
                        return;
                    } else if (activity.preferences.hasStoragePermission()) {
                        RecoverImageShowActivity.showOptionsDialog(activity);
                        return;
                    } else {
                        // Collects only MediaItem entries marked selected; null entries and other
                        // types are skipped.
                        ArrayList<Uri> arrayList = new ArrayList<>();
                        for (int i = 0; i < activity.mediaList.size(); i++) {
                            if (activity.mediaList.get(i) != null) {
                                Object obj = activity.mediaList.get(i);
                                if (obj instanceof MediaItem) {
                                    MediaItem mediaItem = (MediaItem) obj;
                                    if (mediaItem.selected) {
                                        File file = new File(mediaItem.path);
                                        // A video needs a MediaStore content URI. It is looked up
                                        // by its "_data" path and inserted when no row matches.
                                        if (mediaItem.isVideo) {
                                            String absolutePath = file.getPath();

                                            Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.getContentUri("external"), new String[]{"_id"}, "_data = ?", new String[]{absolutePath}, "date_added desc");

                                            // On an empty cursor, moveToFirst leaves it after the
                                            // last row, which the next check detects.
                                            cursor.moveToFirst();
                                            Uri uri = null;

                                            Log.e("date_", "galleryPathString_" + absolutePath);

                                            if (cursor.isAfterLast()) {
                                                cursor.close();

                                                ContentValues contentValues = new ContentValues();

                                                contentValues.put("_data", absolutePath);

                                                Log.e("date_", "galleryPathString_" + absolutePath);

                                                uri = activity.getContentResolver().insert(MediaStore.Video.Media.getContentUri("external"), contentValues);
                                            } else {
                                                int mediaId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));

                                                // Example: id 42 yields the external video content
                                                // URI with "/42" appended.
                                                uri = MediaStore.Video.Media.getContentUri("external").buildUpon().appendPath(Integer.toString(mediaId)).build();

                                                cursor.close();
                                            }

                                            arrayList.add(uri);
                                        } else {
                                            // Images go into the request as file URIs.
                                            arrayList.add(Uri.fromFile(file));
                                        }
                                    }
                                }
                            }
                        }

                        try {
                            PendingIntent createDeleteRequest;
                            // createDeleteRequest needs API 30, so the guard is required even
                            // though the outer branch already implies it.
                            if (Build.VERSION.SDK_INT >= 30) {
                                createDeleteRequest = MediaStore.createDeleteRequest(activity.getContentResolver(), arrayList);
                            } else {
                                return;
                            }
                            try {
                                // Request code 2222 marks the delete-confirmation result; 2221
                                // marks the access-grant result.
                                activity.startIntentSenderForResult(createDeleteRequest.getIntentSender(), 2222, null, 0, 0, 0, null);
                                return;
                            } catch (IntentSender.SendIntentException e) {
                                e.fillInStackTrace();
                                return;
                            }
                        } catch (SecurityException e) {
                            e.fillInStackTrace();
                            RecoverableSecurityException recoverableSecurityException;
                            if (Build.VERSION.SDK_INT >= 29) {
                                // The cast assumes the exception is a
                                // RecoverableSecurityException, whose user action asks the user to
                                // grant access.
                                recoverableSecurityException = (RecoverableSecurityException) e;
                            } else {
                                return;
                            }
                            try {
                                if (Build.VERSION.SDK_INT >= 26) {
                                    activity.startIntentSenderForResult(recoverableSecurityException.getUserAction().getActionIntent().getIntentSender(), 2221, null, 0, 0, 0, null);
                                }
                            } catch (IntentSender.SendIntentException e2) {
                                e2.fillInStackTrace();
                            }
                            return;
                        }
                    }
                } else {
                    return;
                }
            }

          default:
          {
              // Restore confirmation dialog. Its confirm button passes the activity and dialog to
              // DispatchClickListener with mode 2.
              Dialog recycleDialog = new Dialog(activity, R.style.App_WideDialog_Style);
              recycleDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
              recycleDialog.setCancelable(true);
              x_2 layoutDialogRecoveredBinding = x_2.k(this.activity.getLayoutInflater());

              LinearLayout root = (LinearLayout) layoutDialogRecoveredBinding.t;

              DialogUtils.setWindowBackground(0,DialogUtils.attachContent(recycleDialog, root,true));

              ((TextView) layoutDialogRecoveredBinding.w).setText(R.string.restore_photo);
              ((TextView) layoutDialogRecoveredBinding.u).setText(R.string.text_recover_tittle);
              ((TextView) layoutDialogRecoveredBinding.v).setText(R.string.text_recover_des);
              ((LinearLayout) layoutDialogRecoveredBinding.x_3).setOnClickListener(new DialogDismissListener(recycleDialog,0));

              ((LinearLayout) layoutDialogRecoveredBinding.y)
                      .setOnClickListener(new DispatchClickListener(
                          2,
                          activity,
                          recycleDialog
                      ));

              recycleDialog.show();
              return;
          }
        }
    }
}
