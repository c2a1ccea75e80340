/*
 * Builds one zoomable full-screen ViewPager page per MediaItem. Each page loads the item's path
 * into a GestureImageView through Glide and shows the video icon only for videos. A tap on the
 * image goes through SwitchClickListener mode 0 to listener.onAction. A tap on the video icon goes
 * to app.adapters.ActionClickListener with the item, its position and mode 1.
 */
package com.lanbetec.photoeditor.picturelock.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import app.adapters.ActionClickListener;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanbetec.photoeditor.picturelock.ImageActivity.BaseActivity;
import com.lanbetec.photoeditor.picturelock.R;
import model.MediaItem;

import java.util.ArrayList;

import views.ViewFinder;

public final class FullScreenImagePagerAdapter extends PagerAdapter {
    public final BaseActivity activity;
    public final ArrayList<MediaItem> images;
    public final LayoutInflater inflater;
    public final ImageActionListener listener;
    public static final ArrayList instances = new ArrayList<>();

    public FullScreenImagePagerAdapter( BaseActivity baseActivity, ArrayList<MediaItem> arrayList, ImageActionListener galleryListener) {
        this.activity = baseActivity;
        this.images = arrayList;
        this.listener = galleryListener;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) baseActivity.getSystemService("layout_inflater");
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        // obj is the RelativeLayout that instantiateItem added and returned for this page.
        viewGroup.removeView((RelativeLayout) obj);
    }

    @Override
    public final int getCount() {
        return this.images.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        ArrayList<MediaItem> arrayList = this.images;
        MediaItem mediaItem = (MediaItem) arrayList.get(position);
        View view = this.inflater.inflate(R.layout.image_full_screen_image_item_adapter, viewGroup, false);
        // i holds the id being checked, so the exception below names the view that was missing.
        int i = R.id.displayGestureImageView;
        GestureImageView gestureImageView = (GestureImageView) ViewFinder.findChildViewById(R.id.displayGestureImageView, view);

        if (gestureImageView != null) {
            i = R.id.videoImageView;
            View videoImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.videoImageView, view);

            if (videoImageView != null) {
                RelativeLayout relativeLayout = (RelativeLayout) view;
                // The decode is capped at 900 by 900 pixels, and nothing is written to Glide's
                // disk cache.
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).override(900, 900);
                // Pinch zoom stops at 6x, and a double tap zooms to 3x.
                gestureImageView.getController().getSettings().setMaxZoom(6.0f).setDoubleTapZoom(3.0f);
                Glide.with(activity.getApplicationContext()).load(((MediaItem) images.get(position)).path).apply(requestOptions).into(gestureImageView);
                if (((MediaItem) images.get(position)).isVideo) {
                    videoImageView.setVisibility(View.VISIBLE);
                } else {
                    videoImageView.setVisibility(View.GONE);
                }
                gestureImageView.setOnClickListener(new SwitchClickListener(0, this));
                videoImageView.setOnClickListener(new ActionClickListener(this, mediaItem, position, 1));
                // The page must be added to the container and returned; isViewFromObject matches
                // them by identity.
                viewGroup.addView(relativeLayout);
                return relativeLayout;
            }
        }
        String str = "Missing required view with ID: ";
        // Reached when either required view is missing from the inflated layout.
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged, so a removed item's page does not linger.
     */
    @Override
    public final int getItemPosition(Object obj) {
        return POSITION_NONE;
    }
}
