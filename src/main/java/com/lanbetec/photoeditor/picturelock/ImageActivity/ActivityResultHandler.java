/*
 * Receives results from launched activities and hands each one to the screen chosen by mode, which
 * also fixes the cast: 0 is EditImageActivity, 1 is PrivateImageShowActivity, 2 is
 * PasswordImageActivity, and any other value is ShowImageActivity. Result code -1 is
 * Activity.RESULT_OK, and every other code is ignored except in mode 2.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int mode;
    public final BaseActivity activity;

    public ActivityResultHandler(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.mode) {
            case 0: {
                boolean assertionsOff = EditImageActivity.$assertionsOff;
                EditImageActivity editImageActivity = (EditImageActivity) this.activity;
                editImageActivity.getClass();
                ActivityResult activityResult = (ActivityResult) obj;
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    // A successful result with no data does nothing. Data without an imagePath
                    // extra keeps the current imagePath but still reloads the view.
                    if (intent != null) {
                        String stringExtra = intent.getStringExtra("imagePath");
                        if (stringExtra != null) {
                            editImageActivity.imagePath = stringExtra;
                        }
                        editImageActivity.loadImageIntoView();
                    }
                    return;
                }
                return;
            }
            case 1: {
                boolean assertionsOff = PrivateImageShowActivity.$assertionsOff;
                PrivateImageShowActivity privateImageShowActivity = (PrivateImageShowActivity) this.activity;
                privateImageShowActivity.getClass();
                if (((ActivityResult) obj).getResultCode() == -1) {
                    privateImageShowActivity.refreshImages();
                    return;
                }
                return;
            }
            case 2: {
                int requestMode = PasswordImageActivity.requestMode;
                PasswordImageActivity passwordImageActivity = (PasswordImageActivity) this.activity;
                passwordImageActivity.getClass();
                if (((ActivityResult) obj).getResultCode() == -1) {
                    // The password screen closes on any result. It reports RESULT_OK to its own
                    // caller only when the child returned it, so a cancel passes on as the default
                    // result.
                    passwordImageActivity.setResult(-1);
                }
                passwordImageActivity.finish();
                return;
            }
            default: {
                ShowImageActivity showImageActivity = (ShowImageActivity) this.activity;
                showImageActivity.getClass();
                if (((ActivityResult) obj).getResultCode() == -1) {
                    // An OK result rebuilds the pager adapter. For example, code 0 (cancelled)
                    // leaves the shown pages as they are.
                    showImageActivity.setupAdapter();
                    return;
                }
                return;
            }
        }
    }
}
