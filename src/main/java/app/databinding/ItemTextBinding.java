/*
 * Holds the TextView of an item row whose root is a LinearLayout.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemTextBinding {
  public final TextView textView;

  public ItemTextBinding(LinearLayout rootView, TextView textView) {
    this.textView = textView;
  }

}
