/*
 * Relays rotation-widget and interstitial callbacks to RotateImageActivity. Each rotation change
 * shows a helper layout, stores the angle as a whole number, rotates the preview image and prints
 * the stored value. The end of a rotation hides the helper layout again. onFinished closes the
 * activity.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.widget.ImageView;
import android.widget.LinearLayout;

import app.admob.InterstitialCallback;
import rotation.RotationListener;

public final class RotateBackListener implements RotationListener, InterstitialCallback {
    public final RotateImageActivity activity;

    public RotateBackListener(RotateImageActivity rotateImageActivity) {
        this.activity = rotateImageActivity;
    }

    @Override
    public final void onRotationEnd() {
        ((LinearLayout) this.activity.binding.ascendingRadioButton).setVisibility(8);
    }

    @Override
    public final void onRotationChanged(float f) {
        RotateImageActivity rotateImageActivity = this.activity;
        // 8 is View.GONE. The layout reappears on the first change after onRotationEnd hid it.
        if (((LinearLayout) rotateImageActivity.binding.ascendingRadioButton).getVisibility() == 8) {
            ((LinearLayout) rotateImageActivity.binding.ascendingRadioButton).setVisibility(0);
        }
        // The (int) cast truncates toward zero: 45.9 becomes 45 and -12.7 becomes -12.
        int angle = (int) f;
        rotateImageActivity.rotation = angle;
        ((ImageView) rotateImageActivity.binding.sizeRadioButton).setRotation(angle);
        // The text shows the stored integer, so a change of 45.9 displays "45" and matches the
        // preview's rotation.
        rotateImageActivity.binding.applyTextView.setText(String.valueOf(rotateImageActivity.rotation));
    }

    @Override
    public final void onFinished() {
        // Closes the rotation screen without any other action.
        this.activity.finish();
    }
}
