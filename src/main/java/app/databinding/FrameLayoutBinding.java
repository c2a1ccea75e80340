/*
 * Abstract base binding that keeps one frame container supplied by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameLayoutBinding extends SimpleBinding {
    public final FrameLayout frameLayout;

    public FrameLayoutBinding(View view, FrameLayout frameLayout) {
        super(view);
        this.frameLayout = frameLayout;
    }
}
