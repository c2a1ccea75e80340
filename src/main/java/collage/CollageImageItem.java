package collage;

import android.graphics.RectF;

/**
 * One photo slot of a collage template: the image placed in it (empty when none) and its frame as
 * fractions of the collage's width and height (0..1).
 */
public final class CollageImageItem {
    public String path;
    public final RectF bound = new RectF();

    public CollageImageItem() {
    }

    public CollageImageItem(float left, float top, float right, float bottom) {
        this.bound.set(left, top, right, bottom);
    }
}
