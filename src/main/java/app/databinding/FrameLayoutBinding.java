package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.h_2;

public abstract class FrameLayoutBinding extends h_2 {
    /**
     * Set once in the constructor; each subclass chooses which bound view fills it.
     */
    public final FrameLayout frameLayout;

    public FrameLayoutBinding(View view, FrameLayout frameLayout) {
        super(view);
        this.frameLayout = frameLayout;
    }
}
