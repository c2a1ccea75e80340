package com.lanbetec.photoeditor.picturelock.photocollage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Layer over the collage for stickers. Each element is a Bitmap, drawn centred in the order of
 * the list.
 */
public class PhotoView extends View {
    public final ArrayList elements = new ArrayList();

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Object element : elements) {
            if (element instanceof Bitmap) {
                Bitmap bitmap = (Bitmap) element;
                canvas.drawBitmap(bitmap, (getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f, null);
            }
        }
    }
}
