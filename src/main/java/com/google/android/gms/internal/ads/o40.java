/*
 * Groups the album screen's views in one immutable object. The constructor takes every view as a
 * separate argument and stores each one in its own final field, with no lookups or logic of its
 * own. Callers read the fields directly.
 */
package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of album_image_activity (the screen of one album), in the order AlbumImageActivity looks
 * them up.
 */
public final class o40 {
    /**
     * The inflated layout's top view, kept apart from the lettered fields a to q.
     */
    public final LinearLayout root;
    /** bannerAdView */
    public final FrameLayout a;
    /** galleryAlbumRecyclerView */
    public final RecyclerView b;
    /** galleryAppBarLayout */
    public final AppBarLayout c;
    /** galleryBackImageView */
    public final AppCompatImageView d;
    /** galleryCloseImageView */
    public final AppCompatImageView e;
    /** galleryDeleteImageView */
    public final AppCompatImageView f;
    /** galleryMenuSelectImageView */
    public final AppCompatImageView g;
    /** galleryNoDataLinearLayout */
    public final LinearLayout h;
    /** gallerySelectCountTextView */
    public final TextView i;
    /** gallerySelectRelativeLayout */
    public final RelativeLayout j;
    /** gallerySelectSizeTextView */
    public final TextView k;
    /** galleryShareImageView */
    public final AppCompatImageView l;
    /** gallerySwipeRefreshLayout */
    public final SwipeRefreshLayout m;
    /** itemCountsTextView */
    public final TextView n;
    /** selectionTextView: the album name */
    public final TextView o;
    /** toolImageView: the album cover */
    public final ImageView p;
    /** toolbar */
    public final Toolbar q;

    /**
     * After root, the arguments come in the same order as fields a to q. Several share a type
     * (five AppCompatImageViews, four TextViews), so swapping two of them still compiles but puts
     * views under the wrong fields.
     */
    public o40(LinearLayout root, FrameLayout bannerAdView, RecyclerView albumRecyclerView, AppBarLayout appBarLayout,
               AppCompatImageView backImageView, AppCompatImageView closeImageView, AppCompatImageView deleteImageView,
               AppCompatImageView menuSelectImageView, LinearLayout noDataLayout, TextView selectCountTextView,
               RelativeLayout selectLayout, TextView selectSizeTextView, AppCompatImageView shareImageView,
               SwipeRefreshLayout swipeRefreshLayout, TextView itemCountsTextView, TextView selectionTextView,
               ImageView toolImageView, Toolbar toolbar) {
        this.root = root;
        // Each assignment maps one parameter to one letter. Any reordering here must match the
        // field comments above, which readers use to tell which view a letter holds.
        this.a = bannerAdView;
        this.b = albumRecyclerView;
        this.c = appBarLayout;
        this.d = backImageView;
        this.e = closeImageView;
        this.f = deleteImageView;
        this.g = menuSelectImageView;
        this.h = noDataLayout;
        this.i = selectCountTextView;
        this.j = selectLayout;
        this.k = selectSizeTextView;
        this.l = shareImageView;
        this.m = swipeRefreshLayout;
        this.n = itemCountsTextView;
        this.o = selectionTextView;
        this.p = toolImageView;
        this.q = toolbar;
    }
}
