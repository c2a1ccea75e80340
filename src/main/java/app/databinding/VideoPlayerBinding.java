/*
 * Binds the video player layout. The public constructor maps the root plus nine id'd views into a
 * ten-slot array, and the private one passes the banner container up to the frame base and casts
 * the other slots. It then registers on the root, sets the dirty flag and requests a rebind, whose
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;


import com.lanbetec.photoeditor.picturelock.R;

public final class VideoPlayerBinding extends FrameLayoutBinding {

    /**
     * Starts with every bit set. hasPendingBindings() reports dirty for any nonzero value, and executeBindings() clears it to 0.
     */
    public long dirtyFlags = -1L;

    public VideoPlayerBinding(View view) {
        // Maps the bound views once and hands them to the constructor below
        this(view, mapBindings(null, view, 10, null, VIEW_IDS));
    }

    private VideoPlayerBinding(View view, Object[] boundViews) {
        // Slot 9 is bannerAdView per VIEW_IDS, so the frame base receives the banner container.
        super(view, (FrameLayout) boundViews[9]);
        // Each cast throws ClassCastException if the view at that slot has another type. For
        // example, R.id.seekBar maps to 7, so slot 7 must be a SeekBar.
        ImageView imageView = (ImageView) boundViews[1];
        ImageView playImageView = (ImageView) boundViews[5];
        ProgressBar progressBar = (ProgressBar) boundViews[3];
        SeekBar seekBar = (SeekBar) boundViews[7];
        TextView textView = (TextView) boundViews[6];
        TextView titleTextView = (TextView) boundViews[2];
        TextView totalDurationTextView = (TextView) boundViews[8];
        VideoView videoView = (VideoView) boundViews[4];
        ((LinearLayout) boundViews[0]).setTag(null);

        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Values are slot indexes 1 to 9; slot 0 is left for the LinearLayout whose tag is cleared,
     * which is why ten slots are mapped.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.imgBack, 1);
        VIEW_IDS.put(R.id.tvTitle, 2);
        VIEW_IDS.put(R.id.progressBar, 3);
        VIEW_IDS.put(R.id.videoView, 4);
        VIEW_IDS.put(R.id.playbtn, 5);
        VIEW_IDS.put(R.id.tvCurrentDuration, 6);
        VIEW_IDS.put(R.id.seekBar, 7);
        VIEW_IDS.put(R.id.tvTotalDuration, 8);
        VIEW_IDS.put(R.id.bannerAdView, 9);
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
