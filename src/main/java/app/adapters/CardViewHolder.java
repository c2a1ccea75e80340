/*
 * Holds a row's card, image and overlay views, all left null by the constructor until the creating
 * code sets them.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {

   public CardView cardView;
   public ImageView imageView;
   public View overlayView;

   public CardViewHolder(View view) {
      super(view);
   }
}
