package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.h_2;

import com.lanbetec.photoeditor.picturelock.R;

public final class StartScreenBinding extends FrameImageBinding {
    /**
     * Starts with every bit set. u() reports dirty for any nonzero value, and t() clears it to 0.
     */
    public long dirtyFlags = -1L;

    public StartScreenBinding(View view) {
        // Maps the bound views once and hands them to the constructor below
        this(view, h_2.z(view, 3, VIEW_IDS));
    }

    /**
     * Slot 2, bannerAdView, becomes frameLayout and slot 1, startBtn, becomes imageView. Either
     * cast throws if the layout uses another type.
     */
    private StartScreenBinding(View view, Object[] boundViews) {
        super(view, (FrameLayout) boundViews[2], (ImageView) boundViews[1]);
        ((LinearLayout) boundViews[0]).setTag(null);

        B(view);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        A();
    }

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.startBtn, 1);
        VIEW_IDS.put(R.id.bannerAdView, 2);
    }

    @Override
    public final void t() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean u() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
}
