package com.lanbetec.photoeditor.picturelock.photocollage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import java.util.ArrayList;

import collage.CollageImageItem;

/**
 * The collage itself: one FrameImageView per template slot, placed from the slot's fractional
 * frame. space is the gap between cells and around the edge, corner the radius of the cells'
 * corners, both in pixels. The layout's background shows in the gaps.
 */
public class FramePhotoLayout extends FrameLayout {
    public final ArrayList items;
    public final ArrayList<FrameImageView> cells = new ArrayList<>();
    public int viewWidth;
    public int viewHeight;
    public float space;
    public float corner;

    public FramePhotoLayout(Context context, ArrayList items) {
        super(context);
        this.items = items;
    }

    /**
     * Makes the cells for a collage of width x height pixels.
     */
    public void build(int width, int height, float space, float corner) {
        removeAllViews();
        cells.clear();
        this.viewWidth = width;
        this.viewHeight = height;
        this.space = space;
        this.corner = corner;
        for (Object object : items) {
            FrameImageView cell = new FrameImageView(getContext(), (CollageImageItem) object);
            cell.setCorner(corner);
            cells.add(cell);
            addView(cell, cellParams(cell.item));
        }
    }

    /**
     * Changes the gaps and the corner radius of every cell.
     */
    public void setSpace(float space, float corner) {
        this.space = space;
        this.corner = corner;
        for (FrameImageView cell : cells) {
            cell.setCorner(corner);
            cell.setLayoutParams(cellParams(cell.item));
        }
        requestLayout();
    }

    /**
     * The slot frame is laid over the size less one gap, then shifted and shrunk by one gap, so
     * every gap between cells and at the edges is space wide.
     */
    private LayoutParams cellParams(CollageImageItem item) {
        float innerWidth = viewWidth - space;
        float innerHeight = viewHeight - space;
        int left = Math.round(item.bound.left * innerWidth + space);
        int top = Math.round(item.bound.top * innerHeight + space);
        int right = Math.round(item.bound.right * innerWidth);
        int bottom = Math.round(item.bound.bottom * innerHeight);
        LayoutParams params = new LayoutParams(Math.max(0, right - left), Math.max(0, bottom - top));
        params.leftMargin = left;
        params.topMargin = top;
        return params;
    }

    /**
     * Draws the collage into a new bitmap of its full size: the background, then each cell at its
     * place.
     */
    public Bitmap createImage() {
        Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = getBackground();
        if (background != null) {
            background.setBounds(0, 0, viewWidth, viewHeight);
            background.draw(canvas);
        }
        for (FrameImageView cell : cells) {
            LayoutParams params = cellParams(cell.item);
            cell.drawCell(canvas, params.leftMargin, params.topMargin, params.width, params.height);
        }
        return bitmap;
    }
}
