/*
 * Finishes EditImageActivity after its edit task completes and tells other screens to reload when
 * the image changed. EditImageResultHandler posts it to the UI thread with mode 0 on success and 1
 * on error, and both branches run the same steps. When imageChanged is set it returns RESULT_OK,
 * then posts either an AlbumImagesEvent with the list or a RefreshEvent; the activity finishes on
 * every path.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.os.Build;
import bus.EventBus;
import android.os.Environment;

import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;

import java.io.File;
import java.util.ArrayList;

import model.AlbumImagesEvent;
import events.RefreshEvent;

public final class EditImageFinisher implements Runnable {
    public final int mode;
    public final EditImageActivity activity;
    /**
     * Used only in the AlbumImagesEvent branch, where it goes into the event unchanged.
     */
    public final ArrayList list;

    public EditImageFinisher(final EditImageActivity activity, final ArrayList list, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void run() {
        switch (mode) {
            default: {
                final EditImageActivity activity = this.activity;
                // With no change, no result or event is set, so the caller gets the default
                // RESULT_CANCELED unless a result was set earlier.
                if (activity.imageChanged) {
                    // -1 is Activity.RESULT_OK.
                    activity.setResult(-1);
                    // Above API 29 without hasStoragePermission, the list is posted with the
                    // absolute album path <storage>/Pictures/<app name> instead of a RefreshEvent.
                    // The branch finishes and returns early, so no RefreshEvent follows.
                    if (Build.VERSION.SDK_INT > 29) {
                        AppPreferences.getInstance(activity).getClass();
                        if (!AppPreferences.hasStoragePermission()) {
                            final String string = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + activity.getString(R.string.app_name_string);
                            final EventBus eventBus = EventBus.getInstance();
                            activity.getString(R.string.app_name_string);
                            // The third argument is a new empty list.
                            eventBus.post(new AlbumImagesEvent(this.list, string, new ArrayList()));
                            activity.finish();
                            return;
                        }
                    }
                    EventBus.getInstance().post(new RefreshEvent());
                }
                // Called after any event is posted, so subscribers are told before the screen
                // closes.
                activity.finish();
                break;
            }
            // Same steps as the default branch.
            case 0: {
                final EditImageActivity activity2 = this.activity;
                if (activity2.imageChanged) {
                    activity2.setResult(-1);
                    if (Build.VERSION.SDK_INT > 29) {
                        AppPreferences.getInstance(activity2).getClass();
                        if (!AppPreferences.hasStoragePermission()) {
                            final String string2 = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + activity2.getString(R.string.app_name_string);
                            final EventBus eventBus2 = EventBus.getInstance();
                            activity2.getString(R.string.app_name_string);
                            eventBus2.post(new AlbumImagesEvent(this.list, string2, new ArrayList()));
                            activity2.finish();
                            return;
                        }
                    }
                    EventBus.getInstance().post(new RefreshEvent());
                }
                activity2.finish();
                break;
            }
        }
    }
}
