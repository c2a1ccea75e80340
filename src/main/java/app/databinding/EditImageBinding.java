package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.alexvasilkov.gestures.views.GestureImageView;

/**
 * Views of edit_image_activity, filled one by one by EditImageActivity.onCreate after its lookups.
 */
public final class EditImageBinding {
    /** backImageView */
    public AppCompatImageView a;
    /** bannerAdView */
    public FrameLayout b;
    /** brightnessLinearLayout */
    public LinearLayout c;
    /** contrastLinearLayout */
    public LinearLayout d;
    /** cropLinearLayout */
    public LinearLayout e_2;
    /** displayGestureImageView */
    public GestureImageView f;
    /** doneImageView */
    public AppCompatImageView g;
    /** rotateLinearLayout */
    public LinearLayout h;
    /** saturationLinearLayout */
    public LinearLayout i;
}
