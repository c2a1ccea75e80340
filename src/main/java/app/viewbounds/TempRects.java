/*
 * Shared scratch RectF objects, one pair for all callers, reused to map rectangles without
 * allocating.
 */
package app.viewbounds;

import android.graphics.RectF;

public abstract class TempRects {
    public static final RectF tmpSrcRect = new RectF();
    public static final RectF tmpDstRect = new RectF();
}
