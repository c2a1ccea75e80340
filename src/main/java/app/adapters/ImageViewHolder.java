/*
 * Holds an image view and a selection marker view; both stay null until onCreateViewHolder assigns
 * them.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

   public ImageView imageView;
   public View selectedView;

   public ImageViewHolder(View view) {
      super(view);
   }
}
