package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;


import com.lanbetec.photoeditor.picturelock.R;

public final class StartScreenBinding extends FrameImageBinding {
    /**
     * Starts with every bit set. hasPendingBindings() reports dirty for any nonzero value, and executeBindings() clears it to 0.
     */
    public long dirtyFlags = -1L;

    public StartScreenBinding(View view) {
        // Maps the bound views once and hands them to the constructor below
        this(view, mapBindings(null, view, 3, null, VIEW_IDS));
    }

    /**
     * Slot 2, bannerAdView, becomes frameLayout and slot 1, startBtn, becomes imageView. Either
     * cast throws if the layout uses another type.
     */
    private StartScreenBinding(View view, Object[] boundViews) {
        super(view, (FrameLayout) boundViews[2], (ImageView) boundViews[1]);
        ((LinearLayout) boundViews[0]).setTag(null);

        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.startBtn, 1);
        VIEW_IDS.put(R.id.bannerAdView, 2);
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
