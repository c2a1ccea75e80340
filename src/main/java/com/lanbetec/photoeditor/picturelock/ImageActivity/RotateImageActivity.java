/*
 * Sets up a screen that rotates one image, given by the "EditImage" extra, using the same media
 * binding as the other edit screen. onCreate loads the banner, logs analytics, labels the screen
 * with the rotate string and sets the seek bar to run from 0 to 360, starting at the current
 * rotation of 0. The image is shown through Glide with disk caching off. RotateClickListener in
 * modes 0 and 1 handles the two icons, and RotateBackListener listens to the seek bar and runs
 * after the back interstitial. rotateBitmap is a static helper that returns a rotated copy of a
 * bitmap.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanbetec.photoeditor.picturelock.CustomClass.TwoLineSeekBar;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.admob.AdsManager;
import app.databinding.MediaBinding;

public class RotateImageActivity extends BaseActivity {
    public MediaBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public final String screenName = "Rotate ImageActivity";
    public static final int DEFAULT_VALUE = 0;
    public String imagePath = "";
    /**
     * Degrees; the starting value for the image view, the value label and the seek bar.
     */
    public int rotation = 0;

    /**
     * The back listener is passed as the interstitial's completion callback, so it runs after the
     * ad flow.
     */
    @Override
    public final void onBackPressed() {
        RotateBackListener listener = new RotateBackListener(this);
        AdsManager.showInterstitial(RotateImageActivity.this, listener);
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MediaBinding.inflateRotateImage(getLayoutInflater());
        setContentView(binding.rootLayout);
        // nameRadioButton is used as the banner container, and sizeRadioButton further down as the
        // image view.
        AdsManager.loadBanner(this, (FrameLayout) binding.nameRadioButton);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("RotateImageActivity", screenName);
        firebaseAnalytics.logEvent("Event_RotateImageActivity", bundle);


        AppPreferences.getInstance(this);

        imagePath = getIntent().getStringExtra("EditImage");

        LinearLayout ascendingRadioButton = (LinearLayout) binding.ascendingRadioButton;
        ascendingRadioButton.setVisibility(View.GONE);

        AppCompatTextView sortByTextView = (AppCompatTextView) binding.sortByRadioGroup;
        sortByTextView.setText(getString(R.string.text_rotate_string));

        TextView cancelTextView = (TextView) binding.cancelTextView;
        cancelTextView.setText(getString(R.string.text_rotate_string));

        ImageView imageView = (ImageView) binding.sizeRadioButton;
        // View.setRotation turns only how the view is drawn; the image file and any bitmap stay
        // unchanged.
        imageView.setRotation(rotation);

        binding.applyTextView.setText(String.valueOf(rotation));

        // Set seek bar length and other properties
        ((TwoLineSeekBar) binding.sortTypeRadioGroup).setSeekLength(0, 360, 0, 0.5f);
        ((TwoLineSeekBar) binding.sortTypeRadioGroup).setValue(rotation);

        // Use Glide to load the image into the ImageView
        Glide.with(this)
                .load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .into((ImageView) binding.sizeRadioButton);

        // Apply click listeners
        ((AppCompatImageView) binding.descendingRadioButton).setOnClickListener(new RotateClickListener(this, 0));
        ((AppCompatImageView) binding.lastModificationRadioButton).setOnClickListener(new RotateClickListener(this, 1));

        // Set seek bar listener
        ((TwoLineSeekBar) binding.sortTypeRadioGroup).setOnSeekChangeListener(new RotateBackListener(this));
    }

    /**
     * Returns a new bitmap rotated by f degrees, or null when the input is null or createBitmap
     * throws, so callers must handle null. Example: a 400×300 bitmap rotated by 90 comes back as
     * 300×400. Filtering is off, so angles that are not right angles are not smoothed.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float f) {
        if (bitmap == null) {
            Log.e("GlryRotateBitmapMethod", "gallerySourceBitmap is null, cannot rotate.");
            return null;
        }

        Matrix matrix = new Matrix();
        // Rotates about the origin; createBitmap shifts the result into positive coordinates and
        // sizes it to the rotated bounds.
        matrix.postRotate(f);

        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        } catch (Exception e) {
            Log.e("GlryRotateBitmapMethod", "Error while rotating bitmap: " + e.getMessage());
            e.printStackTrace();
        }
        return null;  // Return null in case of error
    }


}
