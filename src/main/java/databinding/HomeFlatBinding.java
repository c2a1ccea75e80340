/*
 * Holds the views of one inflated layout as final fields: the constructor stores each argument
 * once and nothing reassigns them, so callers reach a view through its field instead of looking it
 * up again.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the included home_flat_albums layout of the albums screen, in the order
 * HomeAlbumActivity passes them.
 */
public final class HomeFlatBinding {
    /**
     * Set from the constructor's first argument, privateImg; the field keeps the capitalised name,
     * so readers use PrivateImg.
     */
    public final AppCompatImageView PrivateImg;
    public final FrameLayout bannerAdView;
    /**
     * btnAllmedia, btnTools, btnVideos and toolbarRelativeLayout are all LinearLayout, so the
     * compiler cannot catch two of them passed in swapped places.
     */
    public final LinearLayout btnAllmedia;
    public final LinearLayout btnTools;
    public final LinearLayout btnVideos;
    public final FloatingActionButton cameraFloatingButton;
    public final AppCompatImageView closeImageView;
    public final AppCompatImageView deleteImageView;
    public final AppCompatImageView gallerySortImageView;
    public final TabLayout galleryTabLayout;
    public final ImageView iv3dots;
    public final RelativeLayout layoutSelectRelativeLayout;
    public final AppCompatImageView menuSelectImageView;
    /**
     * Both counters are TextView; only the argument order tells the count view from the size view.
     */
    public final TextView selectCountTextView;
    public final TextView selectSizeTextView;
    public final AppCompatImageView shareImageView;
    public final LinearLayout toolbarRelativeLayout;
    public final ViewPager viewpager;

    /**
     * Parameters follow the field order. Six are AppCompatImageView, four LinearLayout and two
     * TextView, so arguments passed out of order still compile and bind the wrong view. No
     * argument is checked, and a null one is stored as it is.
     */
    public HomeFlatBinding(AppCompatImageView privateImg, FrameLayout bannerAdView, LinearLayout btnAllmedia,
                           LinearLayout btnTools, LinearLayout btnVideos, FloatingActionButton cameraFloatingButton,
                           AppCompatImageView closeImageView, AppCompatImageView deleteImageView,
                           AppCompatImageView gallerySortImageView, TabLayout galleryTabLayout, ImageView iv3dots,
                           RelativeLayout layoutSelectRelativeLayout, AppCompatImageView menuSelectImageView,
                           TextView selectCountTextView, TextView selectSizeTextView, AppCompatImageView shareImageView,
                           LinearLayout toolbarRelativeLayout, ViewPager viewpager) {
        this.PrivateImg = privateImg;
        this.bannerAdView = bannerAdView;
        this.btnAllmedia = btnAllmedia;
        this.btnTools = btnTools;
        this.btnVideos = btnVideos;
        this.cameraFloatingButton = cameraFloatingButton;
        this.closeImageView = closeImageView;
        this.deleteImageView = deleteImageView;
        this.gallerySortImageView = gallerySortImageView;
        this.galleryTabLayout = galleryTabLayout;
        this.iv3dots = iv3dots;
        this.layoutSelectRelativeLayout = layoutSelectRelativeLayout;
        this.menuSelectImageView = menuSelectImageView;
        this.selectCountTextView = selectCountTextView;
        this.selectSizeTextView = selectSizeTextView;
        this.shareImageView = shareImageView;
        this.toolbarRelativeLayout = toolbarRelativeLayout;
        this.viewpager = viewpager;
    }
}
