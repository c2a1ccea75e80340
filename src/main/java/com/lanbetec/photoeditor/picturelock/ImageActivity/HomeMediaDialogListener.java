/*
 * Handles the two options of the HomeMediaActivity popup: mode 0 opens the sort dialog, and any
 * other mode starts the collage flow. The collage path first checks the media or storage
 * permissions and asks for any that are missing. Only when none are missing does it show an
 * interstitial with navigation code 15. The popup is dismissed after either option.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.lanbetec.photoeditor.picturelock.photocollage.CollageState;

import java.util.ArrayList;
import java.util.List;

import app.admob.AdsManager;
import androidx.core.content.ContextCompat;

public final class HomeMediaDialogListener implements View.OnClickListener {
    public final int mode;
    public final HomeMediaActivity activity;
    public final Dialog dialog;

    public HomeMediaDialogListener(HomeMediaActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        HomeMediaActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.showSortDialog();
                dialog.dismiss();
                return;
            default: {
                // openMode is set before the permission check, so it is already 1 whether the flow
                // goes on now or after the user answers the permission request.
                CollageState.openMode = 1;
                List<String> permissionsToRequest = new ArrayList<>();
                if (Build.VERSION.SDK_INT >= 33) {
                    String[] permissionsArray = HomeMediaActivity.MEDIA_PERMISSIONS;
                    // Only the first two entries of the permission array are checked; a
                    // checkSelfPermission result other than 0 counts as missing.
                    for (int i = 0; i < 2; i++) {
                        String permission = permissionsArray[i];
                        if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                            permissionsToRequest.add(permission);
                        }
                    }
                } else {
                    String[] permissionsArray = HomeMediaActivity.STORAGE_PERMISSIONS;
                    for (int i = 0; i < 2; i++) {
                        String permission = permissionsArray[i];
                        if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                            permissionsToRequest.add(permission);
                        }
                    }
                }
                if (!permissionsToRequest.isEmpty()) {
                    String[] permissionsArray = new String[permissionsToRequest.size()];
                    permissionsToRequest.toArray(permissionsArray);
                    // The answer to request code 100 goes to the activity's permission callback,
                    // not back to this listener.
                    ActivityCompat.requestPermissions(activity, permissionsArray, 100);
                } else {
                    AdsManager.showInterstitial(activity, new ActivityNavigationHandler(15, activity));
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
