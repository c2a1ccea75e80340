/*
 * Keeps the twenty-two views of the videos screen's home_flat_videos include, set once in the
 * constructor and never reassigned. It parallels HomeImageOneBinding but adds four views:
 * appCompImgMenu, searchCloseImageView, searchLinearLayout and tabLayout. Its field names and
 * argument order differ, so the two classes cannot be used interchangeably.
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
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the included home_flat_videos layout of the videos screen, in the order
 * HomeAllVideosActivity passes them.
 */
public final class HomeImageTwoBinding {
    public final AppCompatImageView privateImg;
    public final AppCompatImageView appCompImgMenu;
    public final FrameLayout bannerAdView;
    public final LinearLayout btnAlbums;
    public final LinearLayout btnAllmedia;
    public final LinearLayout btnTools;
    public final LinearLayout btnVideos;
    public final FloatingActionButton cameraFloatingButton;
    public final AppCompatImageView closeImageView;
    public final AppCompatImageView deleteImageView;
    /**
     * Called moreImageView in HomeImageOneBinding, so code copied between the two screens must use
     * this name here.
     */
    public final ImageView iv3dots;
    public final RelativeLayout layoutSelectRelativeLayout;
    public final AppCompatImageView menuSelectImageView;
    public final AppCompatImageView searchCloseImageView;
    public final LinearLayout searchLinearLayout;
    public final TextView selectCountTextView;
    public final TextView selectSizeTextView;
    public final AppCompatImageView shareImageView;
    public final AppCompatImageView sortImageView;
    public final TabLayout tabLayout;
    /**
     * Typed LinearLayout whatever its name, so it cannot be cast to RelativeLayout.
     */
    public final LinearLayout toolbarRelativeLayout;
    /**
     * Lower-case viewpager, not viewPager as in HomeImageOneBinding.
     */
    public final ViewPager viewpager;

    /**
     * Order matters because adjacent parameters share types. privateImg and appCompImgMenu,
     * closeImageView and deleteImageView, menuSelectImageView and searchCloseImageView, and
     * shareImageView and sortImageView are AppCompatImageView pairs. The four btn layouts are
     * LinearLayouts and the two select texts are TextViews. A swap inside any group compiles but
     * binds the wrong view. appCompImgMenu comes second, before bannerAdView, unlike in the other
     * home binding.
     */
    public HomeImageTwoBinding(AppCompatImageView privateImg, AppCompatImageView appCompImgMenu, FrameLayout bannerAdView,
                               LinearLayout btnAlbums, LinearLayout btnAllmedia, LinearLayout btnTools,
                               LinearLayout btnVideos, FloatingActionButton cameraFloatingButton,
                               AppCompatImageView closeImageView, AppCompatImageView deleteImageView, ImageView iv3dots,
                               RelativeLayout layoutSelectRelativeLayout, AppCompatImageView menuSelectImageView,
                               AppCompatImageView searchCloseImageView, LinearLayout searchLinearLayout,
                               TextView selectCountTextView, TextView selectSizeTextView,
                               AppCompatImageView shareImageView, AppCompatImageView sortImageView, TabLayout tabLayout,
                               LinearLayout toolbarRelativeLayout, ViewPager viewpager) {
        // Nothing is checked, so a null passed in is stored and fails only when its field is used.
        this.privateImg = privateImg;
        this.appCompImgMenu = appCompImgMenu;
        this.bannerAdView = bannerAdView;
        this.btnAlbums = btnAlbums;
        this.btnAllmedia = btnAllmedia;
        this.btnTools = btnTools;
        this.btnVideos = btnVideos;
        this.cameraFloatingButton = cameraFloatingButton;
        this.closeImageView = closeImageView;
        this.deleteImageView = deleteImageView;
        this.iv3dots = iv3dots;
        this.layoutSelectRelativeLayout = layoutSelectRelativeLayout;
        this.menuSelectImageView = menuSelectImageView;
        this.searchCloseImageView = searchCloseImageView;
        this.searchLinearLayout = searchLinearLayout;
        this.selectCountTextView = selectCountTextView;
        this.selectSizeTextView = selectSizeTextView;
        this.shareImageView = shareImageView;
        this.sortImageView = sortImageView;
        this.tabLayout = tabLayout;
        this.toolbarRelativeLayout = toolbarRelativeLayout;
        this.viewpager = viewpager;
    }
}
