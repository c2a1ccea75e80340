/*
 * Holds the fourteen views that SelectionImageActivity looks up on its selection screen: toolbar
 * buttons, the delete and navMovePrivate bars with their labels, the tabs and the pager. All are
 * final, are set only in the constructor and get no null checks.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of image_selection_activity, as SelectionImageActivity looks them up.
 */
public final class ImageSelectionActivityBinding {
    public final LinearLayout rootView;
    public final FrameLayout bannerAdView;
    public final AppCompatImageView btnDelete;
    public final AppCompatImageView btnPrivate;
    public final AppCompatImageView btnSelectAll;
    public final AppCompatImageView closeImageView;
    /**
     * Typed LinearLayout despite its name, so it cannot be cast to an ImageView.
     */
    public final LinearLayout deleteImageView;
    public final LinearLayout navMovePrivate;
    public final TextView selectCountTextView;
    public final TabLayout tabLayout;
    /**
     * A RelativeLayout here, while both home bindings type their toolbarRelativeLayout as
     * LinearLayout.
     */
    public final RelativeLayout toolbarRelativeLayout;
    public final TextView tvDelete;
    public final TextView tvPrivate;
    public final ViewPager viewpager;

    /**
     * Arguments are positional and come in same-typed runs. btnDelete, btnPrivate, btnSelectAll
     * and closeImageView are four AppCompatImageViews in a row, deleteImageView and navMovePrivate
     * are two LinearLayouts, and tvDelete and tvPrivate are two TextViews. A swap within a run
     * compiles but binds the wrong view.
     */
    public ImageSelectionActivityBinding(LinearLayout rootView, FrameLayout bannerAdView, AppCompatImageView btnDelete,
            AppCompatImageView btnPrivate, AppCompatImageView btnSelectAll, AppCompatImageView closeImageView,
            LinearLayout deleteImageView, LinearLayout navMovePrivate, TextView selectCountTextView, TabLayout tabLayout,
            RelativeLayout toolbarRelativeLayout, TextView tvDelete, TextView tvPrivate, ViewPager viewpager) {
        this.rootView = rootView;
        this.bannerAdView = bannerAdView;
        this.btnDelete = btnDelete;
        this.btnPrivate = btnPrivate;
        this.btnSelectAll = btnSelectAll;
        this.closeImageView = closeImageView;
        this.deleteImageView = deleteImageView;
        this.navMovePrivate = navMovePrivate;
        this.selectCountTextView = selectCountTextView;
        this.tabLayout = tabLayout;
        this.toolbarRelativeLayout = toolbarRelativeLayout;
        this.tvDelete = tvDelete;
        this.tvPrivate = tvPrivate;
        this.viewpager = viewpager;
    }
}
