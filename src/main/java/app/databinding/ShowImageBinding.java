/*
 * Holds the views of the image viewer layout as final fields for direct access. inflate creates
 * the layout, looks up each required child by id with ViewFinder.findChildViewById and hands the
 * views to the constructor in a fixed order. The constructor stores them unchecked, and it can
 * also be used with views obtained elsewhere. This layout has two separate favourite marks,
 * heartIcon and ivFavorite, which are kept as distinct fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.lanbetec.photoeditor.picturelock.R;

import views.ViewFinder;

/**
 * Views of activity_show_image (ShowImageActivity). imageOptionsLayout, imageToolsLayout and
 * editLayout show for images, videoOptionsLayout for videos.
 */
public final class ShowImageBinding {
    public final RelativeLayout rootView;
    public final ViewPager viewPager;
    public final Toolbar toolbar;
    public final ImageView backImageView;
    public final TextView titleView;
    /** Favourite mark of the preference list. */
    public final ImageView heartIcon;
    public final ImageView moreImageView;
    public final ProgressBar progressBar;
    public final LinearLayout bottomLayout;
    public final LinearLayout shareLayout;
    public final LinearLayout editLayout;
    public final LinearLayout imageOptionsLayout;
    /** Favourite mark of the favourites database. */
    public final ImageView ivFavorite;
    public final LinearLayout imageToolsLayout;
    public final LinearLayout deleteLayout;
    public final LinearLayout videoOptionsLayout;

    public ShowImageBinding(RelativeLayout rootView, ViewPager viewPager, Toolbar toolbar, ImageView backImageView,
            TextView titleView, ImageView heartIcon, ImageView moreImageView, ProgressBar progressBar,
            LinearLayout bottomLayout, LinearLayout shareLayout, LinearLayout editLayout,
            LinearLayout imageOptionsLayout, ImageView ivFavorite, LinearLayout imageToolsLayout,
            LinearLayout deleteLayout, LinearLayout videoOptionsLayout) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.toolbar = toolbar;
        this.backImageView = backImageView;
        this.titleView = titleView;
        this.heartIcon = heartIcon;
        this.moreImageView = moreImageView;
        this.progressBar = progressBar;
        this.bottomLayout = bottomLayout;
        this.shareLayout = shareLayout;
        this.editLayout = editLayout;
        this.imageOptionsLayout = imageOptionsLayout;
        this.ivFavorite = ivFavorite;
        this.imageToolsLayout = imageToolsLayout;
        this.deleteLayout = deleteLayout;
        this.videoOptionsLayout = videoOptionsLayout;
    }

    /**
     * Inflated with no parent. The first view missing throws a NullPointerException naming it.
     */
    public static ShowImageBinding inflate(LayoutInflater inflater) {
        // The root is inflated without a parent and is not attached anywhere, so adding it to a
        // window is left to the caller.
        View root = inflater.inflate(R.layout.activity_show_image, null, false);
        // The array index of each id is the index of its cast below, so this order must match the
        // constructor's parameters: 15 ids, viewPager at 0 and videoOptionsLayout at 14. The two
        // ImageViews at 4 and 11 (heartIcon, ivFavorite) sit between LinearLayouts, so shifting an
        // entry makes a cast throw ClassCastException or silently swaps same-typed views.
        int[] ids = {R.id.viewPager, R.id.toolbar, R.id.backImageView, R.id.titleView, R.id.heartIcon,
                R.id.moreImageView, R.id.progressBar, R.id.bottomLayout, R.id.shareLayout, R.id.editLayout,
                R.id.imageOptionsLayout, R.id.ivFavorite, R.id.imageToolsLayout, R.id.deleteLayout,
                R.id.videoOptionsLayout};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Only the first id with a null result is reported; getResourceName supplies its
            // readable name for the exception text, and the lookups after it are not tried.
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The layout's top-level view must be a RelativeLayout for the root cast to succeed.
        return new ShowImageBinding((RelativeLayout) root, (ViewPager) views[0], (Toolbar) views[1],
                (ImageView) views[2], (TextView) views[3], (ImageView) views[4], (ImageView) views[5],
                (ProgressBar) views[6], (LinearLayout) views[7], (LinearLayout) views[8], (LinearLayout) views[9],
                (LinearLayout) views[10], (ImageView) views[11], (LinearLayout) views[12], (LinearLayout) views[13],
                (LinearLayout) views[14]);
    }
}
