/*
 * Abstract base that carries a frame container and an image view, both handed in by a subclass
 * constructor; DEFAULT_ID is fixed at 0.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class FrameImageBinding extends SimpleBinding {
    public static final int DEFAULT_ID;
    public final FrameLayout frameLayout;
    public final ImageView imageView;

    static {
        DEFAULT_ID = 0;
    }

    public FrameImageBinding(View view, FrameLayout frameLayout, ImageView imageView) {
        super(view);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }
}
