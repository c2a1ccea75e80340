/*
 * Provides a shared output folder path and builds a matrix that scales a source to cover a target
 * while staying centered.
 */
package com.lanbetec.photoeditor.picturelock.photocollage;

import android.graphics.Matrix;
import android.os.Environment;

public abstract class CollageUtils {

    /**
     * Built once at class load from the external storage directory with a fixed subpath.
     */
    public static final String OUTPUT_COLLAGE_FOLDER =
            Environment.getExternalStorageDirectory().toString() + "/Download/" + "CollageMaker";

    private static final float MIN_OUTPUT_IMAGE_SIZE = 640f;

    // Centers the source in the target and scales it up until it covers the whole target.
    public static Matrix createFitMatrix(float targetWidth, float targetHeight, float sourceWidth, float sourceHeight) {
        float scaleX = targetWidth / sourceWidth;
        float scaleY = targetHeight / sourceHeight;
        float maxScale = Math.max(scaleX, scaleY);
        Matrix matrix = new Matrix();
        // Translating first puts the source's center on the target's center, so scaling about that
        // point keeps it centered; e.g. target 200x100, source 100x100 gives scale 2, translate
        // (50,0), and the result spans x 0..200, y -50..150, overflowing vertically.
        matrix.postTranslate((targetWidth - sourceWidth) / 2.0f, (targetHeight - sourceHeight) / 2.0f);
        matrix.postScale(maxScale, maxScale, targetWidth / 2.0f, targetHeight / 2.0f);
        return matrix;
    }
}
