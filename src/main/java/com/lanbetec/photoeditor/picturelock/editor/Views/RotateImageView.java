/*
 * A View that holds one image rectangle and reports rotation and scale. Every constructor runs
 * init, which sets imageRect to a new empty RectF, and both getters return 0.
 */
package com.lanbetec.photoeditor.picturelock.editor.Views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RotateImageView extends View {
    public RectF imageRect;

    public RotateImageView(Context context) {
        super(context);
        new Matrix();
        new RectF();
        init();
    }

    public final void init() {
        Rect r = new Rect();
        RectF b = new RectF();
        Rect sourceRect = new Rect();
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        p.setStrokeWidth(3);
        imageRect = new RectF();
    }
    public RectF getImageNewRect() {

        Matrix mTmpMatrix = new Matrix();
        float val_angle = 0;
        // With the angle at 0 the rotation is the identity, so mapRect leaves the values
        // unchanged. The field itself is returned, so callers that edit the result change
        // imageRect.
        mTmpMatrix.postRotate(val_angle, imageRect.centerX(), imageRect.centerY());
        mTmpMatrix.mapRect(imageRect);
        return imageRect;
    }

    public synchronized int getRotateAngle() {
        return (int) 0;
    }

    public synchronized float getScale() {
        return 0;
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Matrix();
        new RectF();
        init();
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new Matrix();
        new RectF();
        init();
    }

}
