/*
 * Shows collage templates as thumbnails loaded from the app's assets and marks the selected one. A
 * tap hands this adapter and the position to ItemClickListener mode 0, which switches templates.
 * The creator sets activity, templates, pathPrefix and horizontal before the list is shown.
 */
package app.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lanbetec.photoeditor.picturelock.R;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.TemplateBaseDetailActivity;
import com.lanbetec.photoeditor.picturelock.photocollage.TemplateItem;

import java.util.ArrayList;

public final class TemplateAdapter extends RecyclerView.Adapter {
    public TemplateBaseDetailActivity activity;
    public ArrayList templates;
    public String pathPrefix;
    public boolean horizontal;

   @Override
   public final int getItemCount() {
      return this.templates.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ImageViewHolder holder = (ImageViewHolder) viewHolder;
      String path = ((TemplateItem)this.templates.get(position)).path;
      RequestBuilder request = Glide.with(holder.imageView.getContext()).load(Uri.parse("file:///android_asset/" + path.substring(this.pathPrefix.length())));
      request.into(holder.imageView);
      // Visibility is set in both cases because a recycled row may still show an old mark.
      if (((TemplateItem) this.templates.get(position)).selected){
         holder.selectedView.setVisibility(View.VISIBLE);
      } else {
         holder.selectedView.setVisibility(View.GONE);
      }

      holder.imageView.setOnClickListener(new ItemClickListener(this, position,0));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context context = parent.getContext();
      View view;
      // horizontal picks between two item layouts, and both are read for the imageView and
      // selectedView ids.
      if (this.horizontal) {
         view = LayoutInflater.from(context).inflate(R.layout.item_preview_template_hor, parent, false);
      } else {
         view = LayoutInflater.from(context).inflate(R.layout.item_preview_pip_hor, parent, false);
      }

      ImageViewHolder holder = new ImageViewHolder(view);
      holder.imageView = (ImageView) view.findViewById(R.id.imageView);
      holder.selectedView = view.findViewById(R.id.selectedView);
      return holder;
   }
}
