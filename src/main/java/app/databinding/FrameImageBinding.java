package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameImageBinding extends ViewDataBinding {
    /**
     * Set in the static block, so it is not a compile-time constant and is read at run time.
     */
    public static final int DEFAULT_ID;
    public final FrameLayout frameLayout;
    public final ImageView imageView;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Subclasses pass views already cast; a wrong widget type fails in the subclass, not here.
     */
    public FrameImageBinding(View view, FrameLayout frameLayout, ImageView imageView) {
        super(null, view, 0);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }

    // These layouts declare no variables and observe no fields.
    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
