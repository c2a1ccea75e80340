package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {
    /**
     * Set once in the constructor; each subclass chooses which bound view fills it.
     */
    public final FrameLayout frameLayout;

    public FrameLayoutBinding(View view, FrameLayout frameLayout) {
        super(null, view, 0);
        this.frameLayout = frameLayout;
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
