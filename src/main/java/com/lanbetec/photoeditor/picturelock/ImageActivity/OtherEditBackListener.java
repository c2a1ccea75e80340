package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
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
    private int[] sourcePixels;
    private int[] outPixels;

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
        int width = source.getWidth();
        int height = source.getHeight();
        // The source pixels are read once; one output bitmap is kept and rewritten at each step.
        if (sourcePixels == null || sourcePixels.length != width * height) {
            sourcePixels = new int[width * height];
            source.getPixels(sourcePixels, 0, width, 0, 0, width, height);
            outPixels = new int[width * height];
        }
        Bitmap preview = otherEditImageActivity.previewBitmap;
        if (preview == null || preview.getWidth() != width || preview.getHeight() != height) {
            preview = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            otherEditImageActivity.previewBitmap = preview;
        }
        // The matrix is applied as ColorMatrixColorFilter draws it: each channel is its row times
        // (r, g, b, a, 1), rounded and kept within 0..255.
        float[] m = matrix.getArray();
        for (int i = 0; i < sourcePixels.length; i++) {
            int c = sourcePixels[i];
            int a = c >>> 24, r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
            outPixels[i] = channel(m, 15, r, g, b, a) << 24 | channel(m, 0, r, g, b, a) << 16
                    | channel(m, 5, r, g, b, a) << 8 | channel(m, 10, r, g, b, a);
        }
        preview.setPixels(outPixels, 0, width, 0, 0, width, height);
        ((ImageView) otherEditImageActivity.binding.sizeRadioButton).setImageBitmap(preview);
    }

    private static int channel(float[] m, int row, int r, int g, int b, int a) {
        int v = Math.round(m[row] * r + m[row + 1] * g + m[row + 2] * b + m[row + 3] * a + m[row + 4]);
        return Math.max(0, Math.min(255, v));
    }

    @Override
    public final void onFinished() {
        this.activity.finish();
    }
}
