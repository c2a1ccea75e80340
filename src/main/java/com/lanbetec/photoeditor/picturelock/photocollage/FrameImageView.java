package com.lanbetec.photoeditor.picturelock.photocollage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import collage.CollageImageItem;

/**
 * One cell of a FramePhotoLayout: the photo of its slot, scaled to cover the cell and centred,
 * clipped to a rectangle with rounded corners. A slot without a photo shows a grey cell.
 */
public class FrameImageView extends View {
    /**
     * Photos are decoded at most this many pixels on their longer side.
     */
    private static final int MAX_DECODE_SIZE = 1024;

    public final CollageImageItem item;
    public Bitmap bitmap;
    private Bitmap fitted;
    public float corner;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public FrameImageView(Context context, CollageImageItem item) {
        super(context);
        this.item = item;
        if (item.path != null && item.path.length() > 0) {
            this.bitmap = decode(item.path);
        }
    }

    public void setCorner(float corner) {
        this.corner = corner;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawCell(canvas, 0, 0, getWidth(), getHeight());
    }

    /**
     * Draws the cell as width x height pixels with its top left corner at left, top; the saved
     * collage draws every cell this way at its place in the collage.
     */
    public void drawCell(Canvas canvas, int left, int top, int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        rect.set(left, top, left + width, top + height);
        clipPath.reset();
        clipPath.addRoundRect(rect, corner, corner, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        if (bitmap != null) {
            canvas.drawBitmap(fitBitmap(width, height), left, top, paint);
        } else {
            canvas.drawColor(Color.LTGRAY);
        }
        canvas.restore();
    }

    /**
     * The photo scaled to cover width x height and centred (its middle part, cut to that shape),
     * kept until the cell's size changes.
     */
    private Bitmap fitBitmap(int width, int height) {
        if (fitted == null || fitted.getWidth() != width || fitted.getHeight() != height) {
            float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            int cropWidth = Math.max(1, Math.min(bitmap.getWidth(), Math.round(width / scale)));
            int cropHeight = Math.max(1, Math.min(bitmap.getHeight(), Math.round(height / scale)));
            Bitmap crop = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropWidth) / 2,
                    (bitmap.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
            fitted = Bitmap.createScaledBitmap(crop, width, height, true);
        }
        return fitted;
    }

    /**
     * Decodes the file shrunk by a power of two to fit MAX_DECODE_SIZE; null when it cannot be read.
     */
    public static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= MAX_DECODE_SIZE || options.outHeight / (sampleSize * 2) >= MAX_DECODE_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
