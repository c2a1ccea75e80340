package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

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
   * Starts at 0, so u() returns false until something sets a flag.
   */
  public long pendingFlags;

  public RatingDialogBinding(View root) {
    super(root);
  }

  @Override
  public final void t() {
    synchronized (this) {
      pendingFlags = 0;
    }
  }

  @Override
  public final boolean u() {
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
      return false;
    }
  }
}
