package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding {
    /**
     * Set in the static block, so it is not a compile-time constant and other classes read it at
     * run time.
     */
    public static final int DEFAULT_ID;
    public final LinearLayout linearLayout;

    static {
        DEFAULT_ID = 0;
    }

    public LinearLayoutBinding(View view, LinearLayout linearLayout) {
        super(null, view, 0);
        this.linearLayout = linearLayout;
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
