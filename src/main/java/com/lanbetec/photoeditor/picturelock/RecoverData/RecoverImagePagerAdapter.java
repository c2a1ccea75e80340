package com.lanbetec.photoeditor.picturelock.RecoverData;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanbetec.photoeditor.picturelock.R;

import java.util.ArrayList;

import model.MediaItem;

/**
 * Pager adapter with one page per MediaItem. It keeps the caller's list reference, so removals
 * from that list change what getCount reports.
 */
public final class RecoverImagePagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList items;
    public final LayoutInflater inflater;

    public RecoverImagePagerAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are the root views built in instantiateItem. Both this cast and the one in
        // isViewFromObject require the item
        // layout's root to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View itemView = this.inflater.inflate(R.layout.item_recover_display, container, false);
        ImageView imageView = itemView.findViewById(R.id.imageViewMain);
        TextView textView = itemView.findViewById(R.id.setimgname);
        ImageView imageplayimage = itemView.findViewById(R.id.playicon);

        Log.e("===", "position" + position);

        MediaItem item = (MediaItem) this.items.get(position);
        textView.setText(item.path);

        String filePath = item.path.toLowerCase(java.util.Locale.ROOT);
        // The play icon appears only for these extensions, compared in lower case, so a path
        // ending in ".MP4" gets the icon too.
        if (filePath.endsWith(".mp4") || filePath.endsWith(".wmv") || filePath.endsWith(".avi") || filePath.endsWith(".mkv") || filePath.endsWith(".mov") || filePath.endsWith(".3gp") || filePath.endsWith(".webm")) {
            imageplayimage.setVisibility(View.VISIBLE);
        } else {
            imageplayimage.setVisibility(View.GONE);
        }

        RequestBuilder requestOptions = Glide.with(this.context).load(item.path).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop();
        requestOptions.into(imageView);
        // The view is added before it is returned. The returned view is the page key that
        // isViewFromObject matches by identity.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == (LinearLayout) object;
    }
}
