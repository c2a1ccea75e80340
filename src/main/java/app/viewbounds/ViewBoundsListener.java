/*
 * Recomputes a view's rectangles in window coordinates before each draw and stores them in a
 * per-listener ViewRectCache: the scaled full bounds, the padded content area, the globally
 * visible area and, for an ImageView, where its drawable lands. attachListener registers the
 * listener, and host and view must be set before updateBounds does any work. The scale matrix,
 * location buffer, previous rectangle and TempRects are static scratch objects shared by every
 * instance and overwritten on each pass.
 */
package app.viewbounds;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import m6.ActivityBindingHolder;
import t2.RectMapper;

public final class ViewBoundsListener implements ViewTreeObserver.OnPreDrawListener {
    public ActivityBindingHolder host;
    public androidx.appcompat.view.menu.f_2 menu;
    public View view;
    public final ViewRectCache rectCache = new ViewRectCache();
    /**
     * While true, updateBounds returns without computing anything.
     */
    public boolean pending;


    public final void attachListener(View view, boolean vertical) {
        // Removing first keeps the listener from being registered twice; with vertical false the
        // call only unregisters.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        if (vertical) {
            view.getViewTreeObserver().addOnPreDrawListener(this);
        }
    }

    public final void updateBounds() {
        if (this.view == null || this.host == null) return;
        if (this.pending) return;

        View vv = this.view;

        int[] ll = ViewRectCache.locationBuffer;
        ViewRectCache cache = this.rectCache;

        IBinder windowToken = vv.getWindowToken();
        boolean boundsChanged = false;
        // A null window token means the view is not attached, so nothing is computed and
        // boundsChanged stays false.
        if (windowToken != null) {

            Matrix matrix = ViewRectCache.scaleMatrix;

            float scaleX = ViewRectCache.getScaleX(vv);
            float scaleY = ViewRectCache.getScaleY(vv);
            matrix.setScale(scaleX, scaleY, 0.0F, 0.0F);

            Rect savedPrev = ViewRectCache.previousRect;

            Rect windowRect = cache.windowRect;
            // The old rectangle is copied out before windowRect is overwritten below, so the final
            // comparison sees the previous pass's value.
            savedPrev.set(windowRect);


            int[] loc = ViewRectCache.locationBuffer;
            vv.getLocationInWindow(loc);
            windowRect.set(0, 0, vv.getWidth(), vv.getHeight());
            RectMapper.mapRect(matrix, windowRect);
            windowRect.offset(loc[0], loc[1]);


            int l = vv.getPaddingLeft();
            int t = vv.getPaddingTop();
            int r = vv.getWidth() - vv.getPaddingRight();
            int b = vv.getHeight() - vv.getPaddingBottom();
            Rect paddedRect = cache.paddedRect;
            paddedRect.set(l, t, r, b);
            RectMapper.mapRect(matrix, paddedRect);
            paddedRect.offset(loc[0], loc[1]);

            Rect visibleRect = cache.visibleRect;

            // When no part of the view is visible, the visible rect collapses to a 1×1 box at the
            // bounds' center. For example, bounds (100,200,300,400) give (200,300,201,301).
            if (!vv.getGlobalVisibleRect(visibleRect)) {
                visibleRect.set(windowRect.centerX(), windowRect.centerY(), windowRect.centerX() + 1, windowRect.centerY() + 1);
            }

            Rect native_rect = cache.drawableRect;
            if (!(vv instanceof ImageView)) {
                native_rect.set(paddedRect);
            } else {

                ImageView imgView = (ImageView) vv;
                Drawable imgDrawable = imgView.getDrawable();
                if (imgDrawable == null) {
                    // imgDrawable = null이면 패딩된 사각
                    native_rect.set(paddedRect);

                } else {
                    Drawable drawable = imgDrawable;
                    int dWidth = drawable.getIntrinsicWidth();
                    int dHeight = drawable.getIntrinsicHeight();

                    ImageView.ScaleType scaleType = imgView.getScaleType();
                    int vWidth = paddedRect.width();
                    int vHeight = paddedRect.height();

                    Matrix imgMatrix = imgView.getImageMatrix();

                    RectF tmpSrc = TempRects.tmpSrcRect;

                    float dx = 0.0F;
                    float dy = 0.0F;
                    Matrix.ScaleToFit scaleFit = null;

                    // From here the shared scale matrix is reused for the drawable's placement,
                    // which is fine because the window and padded rectangles are already mapped.
                    // CENTER only translates, so a 100 px drawable in a 200 px view sits at 50.
                    if (ImageView.ScaleType.CENTER == scaleType) {
                        matrix.setTranslate((float) (vWidth - dWidth) * 0.5F, (float) (vHeight - dHeight) * 0.5F);

                    } else if (ImageView.ScaleType.CENTER_CROP == scaleType) {

                        float scale;
                        // Cross-multiplying compares aspect ratios without division. A 400×200
                        // drawable in a 200×200 view gives 80000 > 40000, so scale is 1, dx is
                        // -100 and the sides overflow.
                        if (dWidth * vHeight > dHeight * vWidth) {
                            // 왼,오 중 한쪽이 짤림
                            scale = (float) vHeight / (float) dHeight;
                            dx = (vWidth - dWidth * scale) * 0.5F;  // 왼,오
                            dy = 0.0F;
                        } else {
                            // 위,아래 중 한쪽이 짤림
                            scale = (float) vWidth / (float) dWidth;
                            dx = 0.0F;
                            dy = (vHeight - dHeight * scale) * 0.5F; // 위, 아래

                        }
                        matrix.setScale(scale, scale);
                        matrix.postTranslate(dx, dy);


                    } else if (ImageView.ScaleType.CENTER_INSIDE == scaleType) {

                        float scale;
                        // Only oversize drawables shrink. A 400×100 drawable in a 200×200 view
                        // takes min(0.5, 2) = 0.5, giving 200×50 with dx = 0 and dy = 75.
                        if (dWidth <= vWidth && dHeight <= vHeight) {
                            scale = 1.0F;
                        } else {
                            scale = Math.min((float) vWidth / (float) dWidth, (float) vHeight / (float) dHeight);
                        }

                        dx = (vWidth - dWidth * scale) * 0.5F;
                        dy = (vHeight - dHeight * scale) * 0.5F;
                        matrix.setScale(scale, scale);
                        matrix.postTranslate(dx, dy);
                    } else {
                        // The FIT types map the drawable's bounds onto the padded size through
                        // setRectToRect; other types such as MATRIX copy the ImageView's own image
                        // matrix.
                        switch (scaleType) {
                            case FIT_XY:
                                scaleFit = Matrix.ScaleToFit.FILL;
                                break;
                            case FIT_START:
                                scaleFit = Matrix.ScaleToFit.START;
                                break;
                            case FIT_CENTER:
                                scaleFit = Matrix.ScaleToFit.CENTER;
                                break;
                            case FIT_END:
                                scaleFit = Matrix.ScaleToFit.END;
                                break;
                            default:
                                scaleFit = null;
                        }
                        if (scaleFit == null) {


                            matrix.set(imgMatrix);
                        } else {


                            RectF src = TempRects.tmpSrcRect;
                            src.set(0.0F, 0.0F, dWidth, dHeight);
                            RectF d = TempRects.tmpDstRect;
                            d.set(0.0F, 0.0F, vWidth, vHeight);
                            matrix.setRectToRect(src, d, scaleFit);
                        }
                    }

                    Rect natRect = cache.drawableRect;

                    natRect.set(0, 0, dWidth, dHeight);
                    RectMapper.mapRect(matrix, natRect);
                    // natRect is the same object as native_rect. The mapped drawable bounds are
                    // shifted by the padded rect's corner, which is already in window space, so
                    // they end up in window coordinates.
                    natRect.offset(paddedRect.left, paddedRect.top);
                }
            }

            // Only the full-bounds rectangle decides a change; padding, visibility or drawable
            // moves alone leave boundsChanged false.
            boolean bl = !savedPrev.equals(windowRect);
            boundsChanged = bl;
        }

        if (boundsChanged) {

            ActivityBindingHolder ch = this.host;

            // the host's target is expected to be a BoundsTarget
            BoundsTarget target = (BoundsTarget) ch.target;
        }
    }


    /**
     * Returning true lets the frame draw once the bounds are refreshed.
     */
    @Override
    public final boolean onPreDraw() {
        this.updateBounds();
        return true;
    }
}
