/*
 * Static helpers compute shadow padding. The size is scaled by 1.5 and the offset is left as
 * given. When shadowEnd is set, both gain (1 − cos 45°) × cornerRadius, which is about 0.293 ×
 * radius.
 */
package app.shadow;

import android.graphics.drawable.Drawable;

public abstract class ShadowDrawable extends Drawable {

    private static final double COS_45 = Math.cos(Math.toRadians(45));
    private static final float SHADOW_MULTIPLIER = 1.5f;

    public static float getShadowOffset(float shadowOffset, float cornerRadius, boolean shadowEnd) {
        if (shadowEnd) {
            return (float) (shadowOffset + (1 - COS_45) * cornerRadius);
        }
        return shadowOffset;
    }

    /**
     * Example: size 4 and radius 10 with shadowEnd give 6 + 2.93 = 8.93.
     */
    public static float getShadowSize(float shadowSize, float cornerRadius, boolean shadowEnd) {
        if (shadowEnd) {
            return (float) (shadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius);
        }
        return shadowSize * SHADOW_MULTIPLIER;
    }
}
