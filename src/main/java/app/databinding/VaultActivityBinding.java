package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of private_image_vault_activity, as VaultImageActivity looks them up. The root is not kept.
 */
public final class VaultActivityBinding {
    /** "Add photos" bar, shown while nothing is selected. */
    public final LinearLayout addData;
    public final AppCompatImageView backImageView;
    public final FrameLayout bannerAdView;
    public final AppCompatImageView closeImageView;
    public final LinearLayout galleryDelete;
    /** Select-all icon of the selection bar. */
    public final AppCompatImageView galleryNavSelect;
    public final LinearLayout galleryPrivate;
    public final ImageView ivCamera;
    public final RelativeLayout llselection;
    /** Unhide and delete actions of the selected items. */
    public final LinearLayout lltools;
    /** loutNoDataLinearLayout: shown instead of the grid when the vault is empty. */
    public final LinearLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final TextView selectCountTextView;
    /** selectToolbarRelativeLayout: the toolbar shown while items are selected. */
    public final LinearLayout selectToolbar;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /** toolbarRelativeLayout: the normal toolbar. */
    public final RelativeLayout toolbarLayout;

    public VaultActivityBinding(LinearLayout rootView, LinearLayout addData, AppCompatImageView backImageView,
            FrameLayout bannerAdView, AppCompatImageView closeImageView, LinearLayout galleryDelete,
            AppCompatImageView galleryNavSelect, LinearLayout galleryPrivate, ImageView ivCamera,
            RelativeLayout llselection, LinearLayout lltools, LinearLayout emptyLayout, RecyclerView recyclerView,
            TextView selectCountTextView, LinearLayout selectToolbar, SwipeRefreshLayout swipeRefreshLayout,
            RelativeLayout toolbarLayout) {
        this.addData = addData;
        this.backImageView = backImageView;
        this.bannerAdView = bannerAdView;
        this.closeImageView = closeImageView;
        this.galleryDelete = galleryDelete;
        this.galleryNavSelect = galleryNavSelect;
        this.galleryPrivate = galleryPrivate;
        this.ivCamera = ivCamera;
        this.llselection = llselection;
        this.lltools = lltools;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.selectCountTextView = selectCountTextView;
        this.selectToolbar = selectToolbar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarLayout = toolbarLayout;
    }
}
