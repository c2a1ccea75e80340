/*
 * Keeps a TransformState's zoom, rotation and position within limits derived from an EditorConfig.
 * resetIfNeeded places the image at its fit scale until the viewport and image sizes are known;
 * after that it hands the state to updateTransform. updateTransform snaps rotation to multiples of
 * 90 degrees when enabled, clamps zoom to the range from the bounds calculator (widened by the
 * overzoom factor when full is set), then restricts the position through the center calculator and
 * damps movement past the edges relative to a reference state. The static scratch objects are
 * shared by all instances.
 */
package editor.transform;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.lanbetec.photoeditor.picturelock.photocollage.GalleryFragment;

import bounds.BoundsCalculator;
import bounds.CenterCalculator;
import utils.MathUtils;
import utils.MatrixRects;

/**
 * Keeps an image transform state within the zoom and movement limits of its config.
 */
public final class ImageTransformer {

    public static final TransformState scratchState = new TransformState();
    /**
     * Shared scratch buffers that each call overwrites, so their values are only meaningful within
     * one call and clash if two threads transform at once.
     */
    public static final Rect scratchRect = new Rect();
    public static final RectF scratchRectF = new RectF();
    public static final PointF scratchPoint = new PointF();

    public final BoundsCalculator boundsCalc;
    public final CenterCalculator centerCalc;

    public final EditorConfig config;

    /**
     * Multiplier used by applyZoom; zero or a negative value makes applyZoom leave the state
     * alone.
     */
    public float scale;
    /**
     * Starts true so the first call fits the image, and stays true until a reset sees non-zero
     * viewport and image sizes.
     */
    public boolean needsReset = true;

    public ImageTransformer(EditorConfig config) {
        this.config = config;
        this.boundsCalc = new BoundsCalculator(config);
        this.centerCalc = new CenterCalculator(config);
    }

    /**
     * Resets the transform to a "fit center" state if needed, otherwise applies the limits.
     */
    public final boolean resetIfNeeded(TransformState state) {
        if (!needsReset) {
            // NaN pivots make updateTransform use the state's own position as the pivot.
            updateTransform(state, state, Float.NaN, Float.NaN, false, false, true);
            return false;
        }

        boundsCalc.compute(state);
        final float scaleToFit = boundsCalc.fitScale;

        // Zero position and rotation at fit zoom, so the matrix handed to computeImagePosition
        // holds only the fit scale.
        state.set(0f, 0f, scaleToFit, 0f);
        state.get(MatrixRects.tempMatrix);
        MatrixRects.computeImagePosition(MatrixRects.tempMatrix, config, scratchRect);
        state.translateTo(scratchRect.left, scratchRect.top);

        // For example, a viewport of 1080 by 0 keeps needsReset true and returns false, so the fit
        // is redone on the next call.
        needsReset = !(config.viewportWidth != 0 && config.viewportHeight != 0)
                || config.imageWidth == 0 || config.imageHeight == 0;
        return !needsReset;
    }

    public final void applyZoom(TransformState state) {
        float scale = this.scale;
        if (scale > 0) {
            state.set(state.x, state.y, state.zoom * scale, state.rotation);
        }
    }

    public final boolean updateTransform(TransformState state, TransformState reference,
                                   float ax, float ay, boolean correctFling, boolean full, boolean canRotate) {
        // While bounds are disabled, no limits are applied and false is returned.
        if (config.boundsDisabledCount > 0) {
            return false;
        }

        boolean changed = false;

        if (Float.isNaN(ax) || Float.isNaN(ay)) {
            ax = state.x;
            ay = state.y;
        }

        if (canRotate && this.config.snapRotation) {
            float rotation = 90f;
            // Math.round rounds to the nearest quarter turn, e.g. 100 becomes 90 (rotate by -10)
            // and 135 becomes 180 (1.5 rounds up).
            float targetAngle = Math.round(state.rotation / rotation) * rotation;
            if (!TransformState.isEqual(targetAngle, state.rotation)) {
                Matrix matrix = state.matrix;
                float rotationDelta = -state.rotation;
                TransformState.checkValue(targetAngle);
                TransformState.checkValue(ax);
                TransformState.checkValue(ay);
                matrix.postRotate(rotationDelta + targetAngle, ax, ay);
                // Refreshes the state's fields from the rotated matrix so the bounds computed next
                // see the snapped angle.
                state.updateFromMatrix(false, true);
                changed = true;
            }
        }

        boundsCalc.compute(state);
        final float minScale = boundsCalc.minScale;
        final float maxScale = boundsCalc.maxScale;

        // Example: minScale 1, maxScale 4, overzoom 2 gives a clamp range of 0.5 to 8 when full is
        // set, and 1 to 4 otherwise.
        float overzoom = full ? config.overzoomFactor : 1f;
        float minLimit = minScale / overzoom;
        float maxLimit = maxScale * overzoom;
        float dstScale = MathUtils.clamp(state.zoom, minLimit, maxLimit);

        if (reference != null) {
            float referenceScale = reference.zoom;
            if (overzoom != 1f) {
                float amount = 0f;
                // amount is how deep dstScale sits in the overzoom margin while moving away from
                // the reference. For example, min 1, minLimit 0.5, dst 0.75 and reference 1 give
                // 0.5, whose square root of about 0.707 is passed to interpolate.
                if (dstScale < minScale && dstScale < referenceScale) {
                    amount = (minScale - dstScale) / (minScale - minLimit);
                } else if (dstScale > maxScale && dstScale > referenceScale) {
                    amount = (dstScale - maxScale) / (maxLimit - maxScale);
                }

                if (amount != 0f) {
                    dstScale = GalleryFragment.interpolate(referenceScale, dstScale,
                            (float) Math.sqrt(amount), dstScale);
                }
            }
        }

        if (!TransformState.isEqual(dstScale, state.zoom)) {
            state.zoomTo(dstScale, ax, ay);
            changed = true;
        }

        // Overscroll allowances apply only when correctFling is set; zero turns off
        // applyEdgeResistance below.
        final float overfitCorrectionX = correctFling ? config.overscrollX : 0;
        final float overfitCorrectionY = correctFling ? config.overscrollY : 0;

        centerCalc.compute(state);
        centerCalc.restrict(state.x, state.y, overfitCorrectionX, overfitCorrectionY, scratchPoint);
        float dstX = scratchPoint.x;
        float dstY = scratchPoint.y;

        // Reachable only when overzoom exceeds 1, because with overzoom 1 the clamp keeps dstScale
        // at or above minScale, so max is never zero here. Example: overzoom 2, min 1, dst 0.75
        // gives 0.75*2/1-1 = 0.5, and a factor of about 0.707.
        if (dstScale < minScale) {
            float scaleOvershoot = dstScale * overzoom / minScale - 1f;
            float max = overzoom - 1f;

            float normalized = scaleOvershoot / max;
            float factor = (float) Math.sqrt(normalized);

            centerCalc.restrict(dstX, dstY, 0, 0, scratchPoint);

            dstX = GalleryFragment.interpolate(dstX, scratchPoint.x, factor, scratchPoint.x);
            dstY = GalleryFragment.interpolate(dstY, scratchPoint.y, factor, scratchPoint.y);
        }

        if (reference != null) {
            RectF rect = scratchRectF;
            // A rotated bounds rectangle is mapped about the calculator's pivot, and mapRect
            // yields its axis-aligned enclosing box.
            if (centerCalc.rotation == 0f) {
                rect.set(centerCalc.bounds);
            } else {
                CenterCalculator.tempMatrix.setRotate(centerCalc.rotation, centerCalc.pivotX, centerCalc.pivotY);
                CenterCalculator.tempMatrix.mapRect(rect, centerCalc.bounds);
            }

            dstX = applyEdgeResistance(dstX, reference.x, rect.left, rect.right, overfitCorrectionX);
            dstY = applyEdgeResistance(dstY, reference.y, rect.top, rect.bottom, overfitCorrectionY);
        }

        // Translates only when a coordinate really moved, so the return value reflects actual
        // change.
        if (!TransformState.isEqual(dstX, state.x) || !TransformState.isEqual(dstY, state.y)) {
            state.translateTo(dstX, dstY);
            changed = true;
        }

        return changed;
    }

    /**
     * Pulls x back towards ref once the midpoint of x and ref leaves the [x0, x1]
     * range; the pull grows with the distance outside the range, scaled by overfit.
     */
    public static float applyEdgeResistance(float x, float ref, float x0,
                                             float x1, float overfit) {
        // Zero overfit means no resistance and also avoids a division by zero below.
        if (overfit == 0) {
            return x;
        }
        // Example: x -40, ref 0, x0 0, overfit 100 gives a midpoint of -20 and t 0.2; its square
        // root is about 0.447, so the result is -40+40*0.447, about -22.1.
        float overshot = (x + ref) / 2f;
        float t = 0f;
        if (overshot < x0 && x < ref) {
            float overfitPenetration = (x0 - overshot) / overfit;
            t = overfitPenetration;
        } else if (overshot > x1 && x > ref) {
            float overfitPenetration = (overshot - x1) / overfit;
            t = overfitPenetration;
        }
        if (t == 0f) {
            return x;
        }
        // Capped at 1 so the result can move back at most to ref.
        t = t > 1f ? 1f : t;
        t = (float) Math.sqrt(t);
        return x - (x - ref) * t;
    }
}
