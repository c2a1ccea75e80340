package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;


import com.lanbetec.photoeditor.picturelock.R;

public final class PermissionGrantBinding extends LinearLayoutBinding {

    /**
     * Starts with every bit set, and the constructor later narrows it to 1. hasPendingBindings() reports dirty for
     * any nonzero value; only executeBindings() brings it to 0.
     */
    public long dirtyFlags = -1L;

    public PermissionGrantBinding(View view) {
        // Maps the bound views once and hands them to the constructor below
        this(view, mapBindings(null, view, 3, null, VIEW_IDS));
    }

    /**
     * Private and reached only through this(...). Java allows no statement before super, so the
     * bound views must be computed inside the delegating call.
     */
    private PermissionGrantBinding(View view, Object[] boundViews) {
        // Slot 2 (btngrant_linear) becomes linearLayout. Slot 0 is not listed in VIEW_IDS and must
        // be a LinearLayout, or the cast throws ClassCastException.
        super(view, (LinearLayout) boundViews[2]);
        LinearLayout linearLayout = (LinearLayout) boundViews[1];
        ((LinearLayout) boundViews[0]).setTag(null);

        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // The values are slots in boundViews, so each must stay below the count 3 passed above.
        VIEW_IDS.put(R.id.ll_images_access, 1);
        VIEW_IDS.put(R.id.btngrant_linear, 2);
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
