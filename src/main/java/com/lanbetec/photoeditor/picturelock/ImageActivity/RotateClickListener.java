/*
 * Handles the two buttons of RotateImageActivity: mode 0 goes back, and any other mode starts a
 * RotateAndSaveImageTask with the activity's imagePath and rotation as they stand at the moment of
 * the click.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.view.View;

public final class RotateClickListener implements View.OnClickListener {
    public final int mode;
    public final RotateImageActivity activity;

    public RotateClickListener(RotateImageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RotateImageActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                new RotateAndSaveImageTask(activity, activity.imagePath, activity.rotation).execute(new Void[0]);
                return;
        }
    }
}
