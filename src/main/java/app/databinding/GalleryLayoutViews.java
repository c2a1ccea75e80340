/*
 * Holds the views of a gallery layout as final references that callers read directly.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class GalleryLayoutViews {

    public final FrameLayout frameContainer;

    public final ImageView imageView;

    public final LinearLayout bottomLayout;

    public final RecyclerView recyclerView;

    /**
     * rootView is accepted but not stored.
     */
    public GalleryLayoutViews(LinearLayout rootView, FrameLayout frameContainer, ImageView imageView,
            LinearLayout bottomLayout, RecyclerView recyclerView) {
        this.frameContainer = frameContainer;
        this.imageView = imageView;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Fills the same fields as the first overload. Only the order of imageView and bottomLayout
     * differs, so the third argument's type, ImageView or LinearLayout, picks the overload.
     */
    public GalleryLayoutViews(LinearLayout rootView, FrameLayout frameContainer,
            LinearLayout bottomLayout, ImageView imageView, RecyclerView recyclerView) {
        this.frameContainer = frameContainer;
        this.bottomLayout = bottomLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
