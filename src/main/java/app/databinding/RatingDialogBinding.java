package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.lanbetec.photoeditor.picturelock.R;

public final class RatingDialogBinding extends SimpleBinding {
  /**
   * Maps view ids to binding slots 1 to 3. Slot 0 is not mapped.
   */
  public static final SparseIntArray idIndexMap;

  static {
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.id.ratingbar, 1);
    idIndexMap.put(R.id.iv_maybe_later, 2);
    idIndexMap.put(R.id.iv_submit, 3);
  }

  /**
   * Starts at 0, so hasPendingBindings() returns false until something sets a flag.
   */
  public long pendingFlags;

  public RatingDialogBinding(View root) {
    super(root);
    // Map the child views, then initialise the binding and schedule its first rebind
    Object[] mapBindings = mapBindings(null, root, 4, null, idIndexMap);
    // Slot 0 holds the root LinearLayout, slot 1 the RatingBar, and slots 2 and 3
    // the inner LinearLayouts. The 4 passed to mapBindings is the array length.
    LinearLayout linearLayout = (LinearLayout) mapBindings[2];
    LinearLayout linearLayout2 = (LinearLayout) mapBindings[3];
    RatingBar ratingBar = (RatingBar) mapBindings[1];
    // Setting -1 marks every flag dirty while setRootTag(root) runs. The flags are then
    // narrowed to 1, which is 1<<0, under the binding's monitor before requestRebind() is
    // called.
    pendingFlags = -1;
    ((LinearLayout) mapBindings[0]).setTag(null);
    setRootTag(root);
    synchronized (this) {
      pendingFlags = 1<<(0);
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      pendingFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
      return false;
    }
  }
}
