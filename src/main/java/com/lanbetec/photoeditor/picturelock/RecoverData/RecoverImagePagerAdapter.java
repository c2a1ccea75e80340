package com.lanbetec.photoeditor.picturelock.RecoverData;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.l_2;
import com.bumptech.glide.load.engine.k_2;
import com.lanbetec.photoeditor.picturelock.R;

import java.util.ArrayList;

import x3.MediaItem;

/**
 * Pager adapter with one page per MediaItem. It keeps the caller's list reference, so removals
 * from that list change what c reports.
 */
public final class RecoverImagePagerAdapter extends r1.a_2 {
    public final Context context;
    public final ArrayList items;
    public final LayoutInflater inflater;

    public RecoverImagePagerAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public final void a(ViewGroup container, Object object) {
        // Pages are the root views built in d. Both this cast and the one in e require the item
        // layout's root to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    @Override
    public final int c() {
        return this.items.size();
    }

    @Override
    public final Object d(ViewGroup container, int position) {
        View itemView = this.inflater.inflate(R.layout.item_recover_display, container, false);
        ImageView imageView = itemView.findViewById(R.id.imageViewMain);
        TextView textView = itemView.findViewById(R.id.setimgname);
        ImageView imageplayimage = itemView.findViewById(R.id.playicon);

        Log.e("===", "position" + position);

        MediaItem item = (MediaItem) this.items.get(position);
        textView.setText(item.path);

        String filePath = item.path;
        // The play icon appears only for these extensions. endsWith is case-sensitive, so a path
        // ending in ".MP4" gets no icon.
        if (filePath.endsWith(".mp4") || filePath.endsWith(".wmv") || filePath.endsWith(".avi") || filePath.endsWith(".mkv") || filePath.endsWith(".mov") || filePath.endsWith(".3gp") || filePath.endsWith(".webm")) {
            imageplayimage.setVisibility(View.VISIBLE);
        } else {
            imageplayimage.setVisibility(View.GONE);
        }

        l_2 requestOptions = ((l_2) ((l_2) com.bumptech.glide.b_2.e(this.context).m(item.path).d(k_2.b)).p());
        requestOptions.y(imageView);
        // The view is added before it is returned. The returned view is the page key that e
        // matches by identity.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public final boolean e(View view, Object object) {
        return view == (LinearLayout) object;
    }
}
