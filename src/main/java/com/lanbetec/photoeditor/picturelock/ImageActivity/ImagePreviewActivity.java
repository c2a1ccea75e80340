/*
 * Shows one image from the launching intent with its title and lets the user mark or unmark it as
 * a favorite. onCreate looks up every required child view, builds the binding, loads the banner,
 * logs an analytics event and reads the "image_uri" and "image_title" extras. The shared state is
 * the favorites database keyed by the image URI string. onCreate, onResume and the heart click
 * handler each query it and set the heart icon to match. Both the system back action and the back
 * arrow show an interstitial first and leave only in its callback.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanbetec.photoeditor.picturelock.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.admob.AdsManager;
import app.databinding.ImagePreviewBinding;
import app.database.FavoritesRecycleDatabase;
import views.ViewFinder;

import java.io.File;

public class ImagePreviewActivity extends BaseActivity {

    /**
     * Sent as the value of the analytics event logged in onCreate, under a key named after this
     * activity.
     */
    public final String screenName = "ImagePreview Activity";
    public FirebaseAnalytics firebaseAnalytics;
    public ImagePreviewBinding binding;

    /**
     * Created in onCreate and only queried when imageUri is non-null.
     */
    public FavoritesRecycleDatabase favoritesDatabase;
    /**
     * Key for every favorite lookup; null when the intent has no "image_uri", which skips the
     * image load and all favorite handling.
     */
    public String imageUri;
    /**
     * The default back behaviour runs in the interstitial's completion callback, so the screen
     * closes only after the ad flow finishes.
     */
    @Override
    public final void onBackPressed() {
        AdsManager.showInterstitial(ImagePreviewActivity.this,
            () -> {
                ImagePreviewActivity.super.onBackPressed();
            }
        );
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate layout and bind its views
        View view = getLayoutInflater().inflate(R.layout.activity_image_preview, null, false);
        // id always holds the view being looked up, so the exception at the end names the first
        // one that was missing.
        int id = R.id.bannerAdView;
        FrameLayout bannerAdView = (FrameLayout) ViewFinder.findChildViewById(R.id.bannerAdView, view);
        if (bannerAdView != null) {
            id = R.id.ic_back;
            ImageView backView = (ImageView) ViewFinder.findChildViewById(R.id.ic_back, view);
            if (backView != null) {
                id = R.id.imageurl;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.imageurl, view);
                if (imageView != null) {
                    id = R.id.iv_selection;
                    ImageView selectionView = (ImageView) ViewFinder.findChildViewById(R.id.iv_selection, view);
                    if (selectionView != null) {
                        id = R.id.texturl;
                        TextView titleView = (TextView) ViewFinder.findChildViewById(R.id.texturl, view);
                        if (titleView != null) {
                            // The inflated root is cast directly, so the layout must have a
                            // LinearLayout at its root.
                            LinearLayout rootLayout = (LinearLayout) view;
                            binding = new ImagePreviewBinding(rootLayout, bannerAdView, backView, imageView, selectionView,
                                    titleView);
                            setContentView(rootLayout);
                            AdsManager.loadBanner(this, (FrameLayout) binding.bannerAdView);
                            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                            Bundle bundle = new Bundle();
                            bundle.putString("ImagePreviewActivity", screenName);
                            firebaseAnalytics.logEvent("Event_ImagePreviewActivity", bundle);

                            favoritesDatabase = new FavoritesRecycleDatabase(this);


                            imageUri = getIntent().getStringExtra("image_uri");
                            String imageTitle = getIntent().getStringExtra("image_title");


                            // With no URI nothing is loaded, but the title is still set; a missing
                            // title extra gives setText a null, which leaves the text empty.
                            if (imageUri != null) {
                                Glide.with(this)
                                        .load(imageUri)
                                        .into((ImageView) binding.imageurl);
                            }
                            ((TextView) binding.texturl).setText(imageTitle);
                            // Initial heart state: the filled icon when the URI is already stored
                            // as a favorite, the outline icon otherwise.
                            if(imageUri!=null) {
                                boolean isFavorite = favoritesDatabase.isFavorite(imageUri);
                                ((ImageView) binding.ivSelection).setImageResource(isFavorite ? R.drawable.ic_fav_select : R.drawable.ic_fav);
                             }

                            // Set up click listeners for going back and for adding/removing from favorites
                            ((ImageView) binding.icBack).setOnClickListener(v -> AdsManager.showInterstitial(ImagePreviewActivity.this,
                                    () -> {
                                        ImagePreviewActivity.super.onBackPressed();
                                    }
                                )
                            );
                            ((ImageView) binding.ivSelection).setOnClickListener(v -> {
                                // Toggle favorite status
                                if (imageUri != null) {
                                    // State is read from the database on each click, not from the
                                    // icon, so the toggle follows whatever is stored at click
                                    // time.
                                    boolean isFavorite = favoritesDatabase.isFavorite(imageUri);

                                    if (isFavorite) {
                                        favoritesDatabase.removeFavorite(imageUri);
                                        ((ImageView) binding.ivSelection).setImageResource(R.drawable.ic_fav);
                                    } else {
                                        // The URI string is used as a file path. For a path with
                                        // no file, File.length and lastModified both return 0, and
                                        // those zeros are what get stored.
                                        File file = new File(imageUri);
                                        favoritesDatabase.addFavorite(file.length(), file.lastModified(), file.getPath(), file.getName());
                                        ((ImageView) binding.ivSelection).setImageResource(R.drawable.ic_fav_select);
                                    }
                                }
                            });
                            // Reached only when every required view was found; any missing view
                            // falls through to the exception below.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so a missing back
        // arrow yields a message ending in "id/ic_back".
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Refresh the favorite icon when returning to this screen
        if(imageUri!=null) {
            // Re-reads the stored state so the heart matches the database each time the screen
            // comes back to the foreground.
            boolean isFavorite = favoritesDatabase.isFavorite(imageUri);
            ((ImageView) binding.ivSelection).setImageResource(isFavorite ? R.drawable.ic_fav_select : R.drawable.ic_fav);
        }
    }
}
