package com.lanbetec.photoeditor.picturelock.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.adapters.MediaActionListener;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.lanbetec.photoeditor.picturelock.ImageActivity.BaseActivity;
import com.lanbetec.photoeditor.picturelock.R;
import x3.MediaItem;

import java.util.ArrayList;

/**
 * Pager adapter with one page per MediaItem. Each image is loaded with Glide, and videos get an
 * overlay icon.
 */
public final class FullScreenImagePagerAdapter extends r1.a_2 {
    public final BaseActivity activity;
    public final ArrayList<MediaItem> images;
    public final LayoutInflater inflater;
    public final ImageActionListener listener;
    public static final ArrayList instances = new ArrayList<>();

    public FullScreenImagePagerAdapter( BaseActivity baseActivity, ArrayList<MediaItem> arrayList, ImageActionListener galleryListener) {
        this.activity = baseActivity;
        this.images = arrayList;
        this.listener = galleryListener;
        this.inflater = (LayoutInflater) baseActivity.getSystemService("layout_inflater");
    }

    @Override
    public final void a( ViewGroup viewGroup,  Object obj) {
        // The page object is the RelativeLayout root, so removing it from the container is enough.
        viewGroup.removeView((RelativeLayout) obj);
    }

    @Override
    public final int c() {
        return this.images.size();
    }

    @Override
    public final Object d( ViewGroup viewGroup, int position) {
        ArrayList<MediaItem> arrayList = this.images;
        MediaItem mediaItem = (MediaItem) arrayList.get(position);
        View view = this.inflater.inflate(R.layout.image_full_screen_image_item_adapter, viewGroup, false);
        int i = R.id.displayGestureImageView;
        GestureImageView gestureImageView = (GestureImageView) wa.x_2.f(R.id.displayGestureImageView, view);

        if (gestureImageView != null) {
            i = R.id.videoImageView;
            View videoImageView = (AppCompatImageView) wa.x_2.f(R.id.videoImageView, view);

            if (videoImageView != null) {
                RelativeLayout relativeLayout = (RelativeLayout) view;
                h3.e requestOptions = (h3.e) ((h3.e) ((h3.e) ((h3.e) new h3.e().d(com.bumptech.glide.load.engine.k_2.b)).p()).i(900, 900)).e();
                n2.g_2 settings = gestureImageView.getController().U;
                settings.i = 6.0f;
                settings.j = 3.0f;
                com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.e(activity.getApplicationContext());
                synchronized (requestManager) {
                    requestManager.p(requestOptions);
                }
                com.bumptech.glide.l_2 request = requestManager.m(((MediaItem) images.get(position)).path);
                request.y(gestureImageView);
                // Visibility is set in both branches, so the overlay never shows a stale state.
                if (((MediaItem) images.get(position)).isVideo) {
                    videoImageView.setVisibility(View.VISIBLE);
                } else {
                    videoImageView.setVisibility(View.GONE);
                }
                // A tap on the image reaches listener.onAction through SwitchClickListener mode 0.
                gestureImageView.setOnClickListener(new SwitchClickListener(0, this));
                videoImageView.setOnClickListener(new MediaActionListener(this, mediaItem, position, 1));
                // The page must be added to the container, and this same object returned, because
                // the method below compares by identity.
                viewGroup.addView(relativeLayout);
                return relativeLayout;
            }
        }
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final boolean e( View view,  Object obj) {
        // Returns true only when the view is the very object that was returned for the page.
        return view == obj;
    }
}
