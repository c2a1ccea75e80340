/*
 * Runnable that closes RecoverImageShowActivity once a result arrives; RecoverResultListener posts
 * it to the UI thread. Mode 0 and all other modes run identical steps. Each sets the result to -1
 * (RESULT_OK) and then posts one event. On API 29 or lower, or when storage permission is
 * recorded, that is a RefreshEvent. Otherwise it is an AlbumImagesEvent carrying the list, a
 * Pictures folder path named after the app, and a new empty list. The activity is finished in
 * every branch.
 */
package com.lanbetec.photoeditor.picturelock.RecoverData;

import android.os.Build;
import android.os.Environment;

import com.lanbetec.photoeditor.picturelock.R;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;

import model.AlbumImagesEvent;
import events.RefreshEvent;

import bus.EventBus;

import java.io.File;
import java.util.ArrayList;

public final class RecoverFinishTask implements Runnable {
    public final int mode;
    public final RecoverImageShowActivity activity;
    public final ArrayList list;

    public RecoverFinishTask(RecoverImageShowActivity activity, ArrayList reco_list, int cvt_mode) {
        this.mode = cvt_mode;
        this.activity = activity;
        this.list = reco_list;
    }

    @Override
    public final void run() {
        ArrayList arrayList = this.list;
        RecoverImageShowActivity activity = this.activity;
        switch (this.mode) {
            case 0:
            {
                // The result is set before finish(), so the caller receives -1 whatever happens
                // next.
                activity.setResult(-1);
                // Only the API level and the stored permission choose the event. For example, on
                // API 33 without permission the AlbumImagesEvent path runs.
                if (Build.VERSION.SDK_INT <= 29) {
                    EventBus.getInstance().post(new RefreshEvent());
                    activity.finish();
                } else if (AppPreferences.getInstance(activity).hasStoragePermission()) {
                    EventBus.getInstance().post(new RefreshEvent());
                    activity.finish();
                } else {
                    // This builds the relative folder as the Pictures directory name, the platform
                    // separator and then the app name string.
                    String str = Environment.DIRECTORY_PICTURES + File.separator + activity.getString(R.string.app_name_string);

                    ArrayList arrayList2 = new ArrayList();

                    String applicationName = activity.getString(R.string.app_name_string);

                    EventBus bus = EventBus.getInstance();

                    // The list handed to the constructor is what subscribers receive alongside the
                    // folder and the empty list.
                    bus.post(new AlbumImagesEvent(arrayList, str, arrayList2));
                    activity.finish();
                }
                return;
            }

          // Any mode other than 0, including 1 from RecoverResultListener, lands here and repeats
          // the case 0 steps one for one.
          default:
          {
              activity.setResult(-1);
              if (Build.VERSION.SDK_INT <= 29) {
                  EventBus.getInstance().post(new RefreshEvent());
                  activity.finish();
              } else if (AppPreferences.getInstance(activity).hasStoragePermission()) {
                  EventBus.getInstance().post(new RefreshEvent());
                  activity.finish();
              } else {
                  String str = Environment.DIRECTORY_PICTURES + File.separator + activity.getString(R.string.app_name_string);
                  ArrayList arrayList2 = new ArrayList();
                  String applicationName = activity.getString(R.string.app_name_string);
                  EventBus bus = EventBus.getInstance();
                  bus.post(new AlbumImagesEvent(arrayList, str, arrayList2));
                  activity.finish();
              }
          }
        }
    }
}
