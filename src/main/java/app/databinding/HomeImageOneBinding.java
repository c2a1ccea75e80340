/*
 * Holds the eighteen views of the home screen's homeFlatInclude that HomeMediaActivity hands in,
 * fixed once constructed: the tab buttons, toolbar, selection bar and pager. The constructor only
 * stores each argument in the field of the same name and checks nothing. A null argument is
 * therefore kept as null and fails only when a caller uses that field.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of the home screen's homeFlatInclude (home_image_activity), found by HomeMediaActivity
 * and handed over in this constructor order.
 */
public final class HomeImageOneBinding {
    public final AppCompatImageView privateImage;
    public final FrameLayout bannerAdView;
    public final LinearLayout albumsButton;
    public final LinearLayout allMediaButton;
    public final LinearLayout toolsButton;
    public final LinearLayout videosButton;
    public final FloatingActionButton cameraFloatingButton;
    public final AppCompatImageView closeImageView;
    public final AppCompatImageView deleteImageView;
    /**
     * The overflow (three dots) icon, iv_3dots.
     */
    public final ImageView moreImageView;
    public final RelativeLayout layoutSelectRelativeLayout;
    public final AppCompatImageView menuSelectImageView;
    public final TextView selectCountTextView;
    public final TextView selectSizeTextView;
    public final AppCompatImageView shareImageView;
    public final AppCompatImageView sortImageView;
    /**
     * Typed LinearLayout despite its name, unlike the RelativeLayout toolbar of
     * ImageSelectionActivityBinding, so casting it to RelativeLayout fails at run time.
     */
    public final LinearLayout toolbarRelativeLayout;
    /**
     * Named viewPager here but viewpager in HomeImageTwoBinding, so code moved between the two
     * screens must rename it.
     */
    public final ViewPager viewPager;

    /**
     * Arguments are matched by position, and several neighbours share a type: the four
     * LinearLayout buttons, closeImageView and deleteImageView, selectCountTextView and
     * selectSizeTextView, and shareImageView and sortImageView. Swapping any pair still compiles
     * but wires the wrong view, so the caller's order must follow this list exactly.
     */
    public HomeImageOneBinding(AppCompatImageView privateImage, FrameLayout bannerAdView, LinearLayout albumsButton,
                               LinearLayout allMediaButton, LinearLayout toolsButton, LinearLayout videosButton,
                               FloatingActionButton cameraFloatingButton, AppCompatImageView closeImageView,
                               AppCompatImageView deleteImageView, ImageView moreImageView,
                               RelativeLayout layoutSelectRelativeLayout, AppCompatImageView menuSelectImageView,
                               TextView selectCountTextView, TextView selectSizeTextView,
                               AppCompatImageView shareImageView, AppCompatImageView sortImageView,
                               LinearLayout toolbarRelativeLayout, ViewPager viewPager) {
        this.privateImage = privateImage;
        this.bannerAdView = bannerAdView;
        this.albumsButton = albumsButton;
        this.allMediaButton = allMediaButton;
        this.toolsButton = toolsButton;
        this.videosButton = videosButton;
        this.cameraFloatingButton = cameraFloatingButton;
        this.closeImageView = closeImageView;
        this.deleteImageView = deleteImageView;
        this.moreImageView = moreImageView;
        this.layoutSelectRelativeLayout = layoutSelectRelativeLayout;
        this.menuSelectImageView = menuSelectImageView;
        this.selectCountTextView = selectCountTextView;
        this.selectSizeTextView = selectSizeTextView;
        this.shareImageView = shareImageView;
        this.sortImageView = sortImageView;
        this.toolbarRelativeLayout = toolbarRelativeLayout;
        this.viewPager = viewPager;
    }
}
