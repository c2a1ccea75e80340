/*
 * Abstract base binding that keeps one linear layout supplied by the subclass constructor;
 * DEFAULT_ID is set to 0 in a static block.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class LinearLayoutBinding extends SimpleBinding {
    public static final int DEFAULT_ID;
    public final LinearLayout linearLayout;

    static {
        DEFAULT_ID = 0;
    }

    public LinearLayoutBinding(View view, LinearLayout linearLayout) {
        super(view);
        this.linearLayout = linearLayout;
    }
}
