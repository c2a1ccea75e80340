/*
 * Runs when an interstitial ad flow finishes and opens the edit screen picked by type, passing the
 * image path as the EditImage extra. Type 0 opens RotateImageActivity. Types 1 to 3 open
 * OtherEditImageActivity and pass that same number as its Type extra. Any other value finishes
 * EditImageActivity. Every screen is launched through cropResultLauncher, so its result comes back
 * to EditImageActivity.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Intent;

import app.admob.InterstitialCallback;

public final class EditOptionListener implements InterstitialCallback {
    public final EditImageActivity activity;
    public final int type;
    public EditOptionListener(EditImageActivity activity, int i) {
        this.type = i;
        this.activity =activity;
    }



    @Override
    public final void onFinished() {

        switch (type){
            case 0:
                Intent intent = new Intent(activity, RotateImageActivity.class)
                        .putExtra("EditImage", activity.imagePath);
                activity.cropResultLauncher.launch(intent);
                break;
            case 1:
                Intent intent1 = new Intent(activity, OtherEditImageActivity.class)
                        .putExtra("EditImage", activity.imagePath)
                        .putExtra("Type", 1);
                activity.cropResultLauncher.launch(intent1);
                break;
            case 2:
                // Types 1, 2 and 3 build the same intent and differ only in the Type extra; for
                // example, type 2 sends Type = 2.
                Intent intent2 = new Intent(activity, OtherEditImageActivity.class)
                        .putExtra("EditImage", activity.imagePath)
                        .putExtra("Type", 2);
                activity.cropResultLauncher.launch(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(activity, OtherEditImageActivity.class)
                        .putExtra("EditImage", activity.imagePath)
                        .putExtra("Type", 3);
                activity.cropResultLauncher.launch(intent3);
                break;
            // Any type outside 0 to 3, such as 4 or -1, closes the editor and launches nothing.
            default:
                activity.finish();
                break;
        }
    }
}
