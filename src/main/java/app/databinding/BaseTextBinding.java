/*
 * Base binding that keeps the allow and deny text views and a line view, passing the root view up
 * to SimpleBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class BaseTextBinding extends SimpleBinding {
  public final TextView allowTextView;

  public final TextView denyTextView;

  public final View lineView;

  public BaseTextBinding(View view, TextView allowTextView, TextView denyTextView, View lineView) {
    super(view);
    this.allowTextView = allowTextView;
    this.denyTextView = denyTextView;
    this.lineView = lineView;
  }
}
