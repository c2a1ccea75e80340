package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings with an allow text, a deny text and a line view. All three are fixed at
 * construction.
 */
public abstract class BaseTextBinding extends ViewDataBinding {
  public final TextView allowTextView;

  public final TextView denyTextView;

  public final View lineView;

  public BaseTextBinding(View view, TextView allowTextView, TextView denyTextView, View lineView) {
    super(null, view, 0);
    this.allowTextView = allowTextView;
    this.denyTextView = denyTextView;
    this.lineView = lineView;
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
