package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One image cell of the collage picker's image grid (MultiTypeAdapter kind 1). The view is
 * assigned by the adapter after construction.
 */
public final class GalleryFragment extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public GalleryFragment(View view) {
        super(view);
    }
}
