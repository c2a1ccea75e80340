/*
 * Stores the six views that ImagePreviewActivity finds in activity_image_preview, fixed once
 * built.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of activity_image_preview, as ImagePreviewActivity looks them up.
 */
public final class ImagePreviewBinding {
    public final LinearLayout rootView;
    public final FrameLayout bannerAdView;
    public final ImageView icBack;
    public final ImageView imageurl;
    /** iv_selection: the favourite star. */
    public final ImageView ivSelection;
    public final TextView texturl;

    /**
     * icBack, imageurl and ivSelection are consecutive ImageView parameters. Swapping two of them
     * still compiles but binds the back button, picture or star to the wrong field.
     */
    public ImagePreviewBinding(LinearLayout rootView, FrameLayout bannerAdView, ImageView icBack, ImageView imageurl,
            ImageView ivSelection, TextView texturl) {
        this.rootView = rootView;
        this.bannerAdView = bannerAdView;
        this.icBack = icBack;
        this.imageurl = imageurl;
        this.ivSelection = ivSelection;
        this.texturl = texturl;
    }
}
