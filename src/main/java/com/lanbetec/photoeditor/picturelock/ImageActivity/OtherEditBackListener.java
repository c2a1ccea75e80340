package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.admob.InterstitialCallback;
import rotation.RotationListener;

/**
 * Drives the live saturation, brightness or contrast preview of OtherEditImageActivity and closes
 * the screen once the interstitial ad completes.
 */
public final class OtherEditBackListener implements RotationListener, InterstitialCallback {
    public final OtherEditImageActivity activity;

    public OtherEditBackListener(OtherEditImageActivity otherEditImageActivity) {
        this.activity = otherEditImageActivity;
    }

    @Override
    public final void onRotationEnd() {
        ((LinearLayout) this.activity.binding.ascendingRadioButton).setVisibility(8);
    }

    @Override
    public final void onRotationChanged(float f) {
        OtherEditImageActivity otherEditImageActivity = this.activity;
        // The value box shows only while the thumb is dragged. onRotationEnd hides it again.
        if (((LinearLayout) otherEditImageActivity.binding.ascendingRadioButton).getVisibility() == 8) {
            ((LinearLayout) otherEditImageActivity.binding.ascendingRadioButton).setVisibility(0);
        }
        otherEditImageActivity.current_matrix_value = (int) f;
        otherEditImageActivity.binding.applyTextView.setText(String.valueOf(otherEditImageActivity.current_matrix_value));
        Bitmap source = otherEditImageActivity.bitmap;
        // An unreadable image leaves nothing to recolour.
        if (source == null) {
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        switch (otherEditImageActivity.editType) {
            case 1:
                // 0..100, where 100 keeps the colours and 0 gives grey.
                matrix.setSaturation(f / 100f);
                break;
            case 2:
                // -100..100 added to each colour channel.
                matrix.set(new float[]{
                        1, 0, 0, 0, f,
                        0, 1, 0, 0, f,
                        0, 0, 1, 0, f,
                        0, 0, 0, 1, 0});
                break;
            case 3: {
                // -50..50 scales the channels by 0.5..1.5 around mid grey.
                float scale = 1f + f / 100f;
                float offset = 127.5f * (1f - scale);
                matrix.set(new float[]{
                        scale, 0, 0, 0, offset,
                        0, scale, 0, 0, offset,
                        0, 0, scale, 0, offset,
                        0, 0, 0, 1, 0});
                break;
            }
            default:
                return;
        }
        Bitmap preview = otherEditImageActivity.previewBitmap;
        // One output bitmap is kept and redrawn at each step.
        if (preview == null || preview.getWidth() != source.getWidth() || preview.getHeight() != source.getHeight()) {
            preview = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            otherEditImageActivity.previewBitmap = preview;
        }
        preview.eraseColor(0);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(preview).drawBitmap(source, 0f, 0f, paint);
        ((ImageView) otherEditImageActivity.binding.sizeRadioButton).setImageBitmap(preview);
    }

    @Override
    public final void onFinished() {
        this.activity.finish();
    }
}
