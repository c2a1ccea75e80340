/*
 * Holds one album row's icon and two text views; the fields stay null until the inflating adapter
 * assigns them.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {

   public ImageView iconView;
   public TextView nameView;
   public TextView pathView;

   public AlbumViewHolder(View view) {
      super(view);
   }
}
