/*
 * Holds the main screen's views as final fields for callers to read. Two constructor overloads
 * fill the same fields from arguments of different types and order. That is why several fields are
 * declared as View or ViewGroup rather than a concrete widget type.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

public final class MainActivityBinding {

    public final FrameLayout adContainer;
    public final LinearLayout headerLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;

    /**
     * Declared as View because the first overload passes a Toolbar and the second an ImageView.
     */
    public final View toolbar;

    public final LinearLayout actionLayout;

    public final LinearLayout optionsLayout;

    public final LinearLayout shareLayout;
    public final LinearLayout deleteLayout;

    public final View backButton;

    public final View saveButton;

    public final View titleText;

    /**
     * ViewGroup covers both a ViewPager and, from the second overload, a LinearLayout.
     */
    public final ViewGroup viewPager;

    /**
     * View covers both a ProgressBar and a LinearLayout.
     */
    public final View progressBar;

    /**
     * rootView is not stored; every other argument goes to the field of the same name.
     */
    public MainActivityBinding(LinearLayout rootView, LinearLayout headerLayout, FrameLayout adContainer, LinearLayout contentLayout, AppCompatImageView backButton,
                                AppCompatImageView saveButton, TextView titleText, ViewPager viewPager, ProgressBar progressBar,
                                Toolbar toolbar, LinearLayout footerLayout, LinearLayout actionLayout, LinearLayout optionsLayout, LinearLayout shareLayout,
                                LinearLayout deleteLayout) {
        this.headerLayout = headerLayout;
        this.adContainer = adContainer;
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.viewPager = viewPager;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.optionsLayout = optionsLayout;
        this.shareLayout = shareLayout;
        this.deleteLayout = deleteLayout;
    }

    /**
     * Chosen when the second argument is a FrameLayout. Here headerLayout comes after adContainer,
     * and backButton, saveButton, titleText, viewPager and progressBar all arrive as
     * LinearLayouts. Narrower field types would stop this overload from compiling.
     */
    public MainActivityBinding(LinearLayout rootView, FrameLayout adContainer, LinearLayout headerLayout, LinearLayout contentLayout, LinearLayout footerLayout, ImageView toolbar,
                                LinearLayout actionLayout, LinearLayout optionsLayout, LinearLayout shareLayout, LinearLayout deleteLayout, LinearLayout backButton,
                                LinearLayout saveButton, LinearLayout titleText, LinearLayout viewPager, LinearLayout progressBar) {
        this.headerLayout = headerLayout;
        this.adContainer = adContainer;
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.viewPager = viewPager;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.optionsLayout = optionsLayout;
        this.shareLayout = shareLayout;
        this.deleteLayout = deleteLayout;
    }
}
