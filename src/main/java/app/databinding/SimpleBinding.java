/*
 * Common base for these bindings. It wraps ViewDataBinding with no binding component and zero
 * observed local fields, so setting variables and field changes are always declined.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {
    public SimpleBinding(View view) {
        super(null, view, 0);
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
