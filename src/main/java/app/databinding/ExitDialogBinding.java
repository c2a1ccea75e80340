/*
 * Binds the exit dialog layout. The constructor maps the root and two id'd views into three slots,
 * registers the binding on the root, and sets the dirty flag. It then requests a rebind, whose
 * executeBindings call only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;


import com.lanbetec.photoeditor.picturelock.R;

public final class ExitDialogBinding extends SimpleBinding {
    /**
     * Starts with every bit set. hasPendingBindings() reports dirty for any nonzero value, and executeBindings() clears it to 0.
     */
    public long dirtyFlags = -1L;

    public ExitDialogBinding(View view) {
        super(view);
        // Slot 0 is cast to LinearLayout and its tag cleared; slots 1 and 2 receive iv_yes_exit
        // and iv_no, at the indexes VIEW_IDS assigns them.
        Object[] boundViews = mapBindings(null, view, 3, null, VIEW_IDS);
        LinearLayout linearLayout = (LinearLayout) boundViews[2];
        LinearLayout yesExitLayout = (LinearLayout) boundViews[1];
        ((LinearLayout) boundViews[0]).setTag(null);

        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.iv_yes_exit, 1);
        VIEW_IDS.put(R.id.iv_no, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
}
