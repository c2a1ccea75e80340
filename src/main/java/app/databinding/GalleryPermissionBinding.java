/*
 * Binds the gallery permission layout. mapBindings fills an eight-slot array from idIndexMap.
 * Slots 7, 6 and 2 become the allow, deny and line views of the base class, and slot 0 is the root
 * card. The constructor sets a pending flag and requests a rebind. executeBindings only clears
 * that flag, so binding changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lanbetec.photoeditor.picturelock.R;

public final class GalleryPermissionBinding extends BaseTextBinding {
  /**
   * Maps view id to slot index; slot 0 is kept for the root, so the ids take slots 1 through 7.
   */
  public static final SparseIntArray idIndexMap = new SparseIntArray();

  static {
    idIndexMap.put(R.id.thankYouTextView, 1);
    idIndexMap.put(R.id.galleryLineView, 2);
    idIndexMap.put(R.id.titleTextView, 3);
    idIndexMap.put(R.id.thankYouTextViewTwo, 4);
    idIndexMap.put(R.id.galleryDenyAllowLinearLayout, 5);
    idIndexMap.put(R.id.denyTextView, 6);
    idIndexMap.put(R.id.allowTextView, 7);
  }

  /**
   * Set to 1 in the constructor before any read. hasPendingBindings() reports pending work while it is nonzero.
   */
  public long pendingFlags = -1L;

  public GalleryPermissionBinding(View root) {
    this(root, mapBindings(null, root, 8, null, idIndexMap));
  }

  private GalleryPermissionBinding(View root, Object[] bindings) {
    super(root, (TextView) bindings[7], (TextView) bindings[6], (View) bindings[2]);
    LinearLayout galleryDenyAllowLinearLayout = (LinearLayout) bindings[5];
    final CardView cardView = (CardView) bindings[0];
    TextView thankYouTextView = (TextView) bindings[1];
    TextView thankYouTextViewTwo = (TextView) bindings[4];
    TextView titleTextView = (TextView) bindings[3];
    // The card in slot 0 gets a null tag before setRootTag runs.
    cardView.setTag(null);
    setRootTag(root);
    synchronized (this) {
      // Marks work as pending, so hasPendingBindings() returns true until executeBindings() clears it.
      pendingFlags = 1L;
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
