/*
 * Holds the views of one full-screen viewer layout as final fields, so callers read them without
 * repeated lookups. The static inflate builds the layout, resolves each required child by id
 * through ViewFinder.findChildViewById and passes the results, in a fixed order, to the
 * constructor, which only stores them. The constructor can also be called directly with views the
 * caller already holds, and it checks none of them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.lanbetec.photoeditor.picturelock.R;

import views.ViewFinder;

/**
 * Views of activity_private_image_show (PrivateImageShowActivity). imageOptionsLayout and
 * editLayout show for images, videoOptionsLayout for videos.
 */
public final class PrivateImageShowBinding {
    public final RelativeLayout rootView;
    public final ViewPager viewPager;
    public final Toolbar toolbar;
    public final ImageView backImageView;
    public final TextView titleText;
    public final AppCompatImageView favoriteButton;
    public final ImageView moreImageView;
    public final ProgressBar progressBar;
    public final LinearLayout bottomBar;
    public final LinearLayout shareLayout;
    public final LinearLayout editLayout;
    public final LinearLayout unhideLayout;
    public final LinearLayout deleteLayout;
    public final LinearLayout imageOptionsLayout;
    public final LinearLayout videoOptionsLayout;

    public PrivateImageShowBinding(RelativeLayout rootView, ViewPager viewPager, Toolbar toolbar,
            ImageView backImageView, TextView titleText, AppCompatImageView favoriteButton, ImageView moreImageView,
            ProgressBar progressBar, LinearLayout bottomBar, LinearLayout shareLayout, LinearLayout editLayout,
            LinearLayout unhideLayout, LinearLayout deleteLayout, LinearLayout imageOptionsLayout,
            LinearLayout videoOptionsLayout) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.toolbar = toolbar;
        this.backImageView = backImageView;
        this.titleText = titleText;
        this.favoriteButton = favoriteButton;
        this.moreImageView = moreImageView;
        this.progressBar = progressBar;
        this.bottomBar = bottomBar;
        this.shareLayout = shareLayout;
        this.editLayout = editLayout;
        this.unhideLayout = unhideLayout;
        this.deleteLayout = deleteLayout;
        this.imageOptionsLayout = imageOptionsLayout;
        this.videoOptionsLayout = videoOptionsLayout;
    }

    /**
     * Inflated with no parent. The first view missing throws a NullPointerException naming it.
     */
    public static PrivateImageShowBinding inflate(LayoutInflater inflater) {
        // With no parent, nothing is attached here, so the caller must place root into a window or
        // view hierarchy itself.
        View root = inflater.inflate(R.layout.activity_private_image_show, null, false);
        // Each id's position here is the index used for its cast in the constructor call below,
        // following parameter order: viewPager at 0 through videoOptionsLayout at 13, 14 ids in
        // all. Inserting an id shifts every later index, so the constructor call must change in
        // step, or a cast throws ClassCastException or a view lands in the wrong field.
        int[] ids = {R.id.viewPager, R.id.toolbar, R.id.backImageView, R.id.titleText, R.id.favoriteButton,
                R.id.moreImageView, R.id.progressBar, R.id.bottomBar, R.id.shareLayout, R.id.editLayout,
                R.id.unhideLayout, R.id.deleteLayout, R.id.imageOptionsLayout, R.id.videoOptionsLayout};
        View[] views = new View[ids.length];
        // The loop stops at the first null result, so a layout lacking several ids reports only
        // the earliest one in array order; getResourceName gives the id's full resource name for
        // the message.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The top-level view of the layout must be a RelativeLayout for this cast to succeed.
        return new PrivateImageShowBinding((RelativeLayout) root, (ViewPager) views[0], (Toolbar) views[1],
                (ImageView) views[2], (TextView) views[3], (AppCompatImageView) views[4], (ImageView) views[5],
                (ProgressBar) views[6], (LinearLayout) views[7], (LinearLayout) views[8], (LinearLayout) views[9],
                (LinearLayout) views[10], (LinearLayout) views[11], (LinearLayout) views[12],
                (LinearLayout) views[13]);
    }
}
