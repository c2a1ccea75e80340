/*
 * Sets up a screen that edits one image's saturation, brightness or contrast, chosen by the "Type"
 * extra (1, 2 or 3). onCreate inflates the media binding, loads the banner, logs analytics and
 * reads the image path from "EditImage". It sets the label text and seek bar range for the chosen
 * type, decodes a mutable bitmap of the file, and shows the file through Glide with disk caching
 * off. The two icons get SaveBitmapClickListener in modes 0 and 1. An OtherEditBackListener
 * listens to the seek bar, and another one runs after the back interstitial.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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

public class OtherEditImageActivity extends BaseActivity  {

    public MediaBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public final String screenName = "OtherEditImage Activity";

    public static final int DEFAULT_VALUE = 0;

    /**
     * Replaced in onCreate by the "EditImage" extra, so it becomes null if the intent lacks that
     * extra.
     */
    public String imagePath = "";
    /**
     * Decoded in onCreate with inMutable set; BitmapFactory returns null when the path cannot be
     * decoded.
     */
    public Bitmap bitmap;

    /**
     * 1 is saturation, 2 brightness, 3 contrast. Any other value leaves the label empty and never
     * calls setSeekLength.
     */
    public int editType = 1;

    // Default value of brightness, contrast or saturation to be loaded on selecting edit type.
    public int current_matrix_value = DEFAULT_VALUE;
    public Bitmap previewBitmap;

    /**
     * The back listener is passed as the interstitial's completion callback, so it runs after the
     * ad flow.
     */
    @Override
    public final void onBackPressed() {
        OtherEditBackListener listener = new OtherEditBackListener(this);
        AdsManager.showInterstitial(OtherEditImageActivity.this, listener);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the binding
        binding = MediaBinding.inflateRotateImage(getLayoutInflater());
        setContentView(binding.rootLayout);
        // In this binding, nameRadioButton is the banner container, sizeRadioButton the image
        // view, sortTypeRadioGroup the seek bar and applyTextView the value label.
        AdsManager.loadBanner(this, (FrameLayout) binding.nameRadioButton);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("OtherEditImageActivity", screenName);
        firebaseAnalytics.logEvent("Event_OtherEditImageActivity", bundle);

        // Initialize data from intent
        imagePath = getIntent().getStringExtra("EditImage");
        editType = getIntent().getIntExtra("Type", 1);  // if editType is not provided, default to 1
        AppPreferences.getInstance(this);

        // Hide ascending radio button
        LinearLayout ascendingRadioButton = (LinearLayout) binding.ascendingRadioButton;
        ascendingRadioButton.setVisibility(View.GONE);

        // Set type of seek bar used for modifying saturation, brightness and contrast values.
        String text = "";
        // Saturation starts at 100, the top of 0 to 100. Brightness and contrast keep 0, the
        // midpoint of -100 to 100 and of -50 to 50.
        if (editType == 1) {
            text = getString(R.string.text_saturation_string);
            current_matrix_value = 100;
            ((TwoLineSeekBar) binding.sortTypeRadioGroup).setSeekLength(0, 100, 0, 0.5f);
        } else if (editType == 2) {
            text = getString(R.string.text_brightness_string);
            ((TwoLineSeekBar) binding.sortTypeRadioGroup).setSeekLength(-100, 100, 0, 0.5f);
        } else if (editType == 3) {
            text = getString(R.string.text_contrast_string);
            ((TwoLineSeekBar) binding.sortTypeRadioGroup).setSeekLength(-50, 50, 0, 0.5f);
        }

        ((AppCompatTextView) binding.sortByRadioGroup).setText(text);
        ((TextView) binding.cancelTextView).setText(text);

        // Decode bitmap from the image path
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inMutable asks BitmapFactory for a bitmap whose pixels can be changed in place.
        options.inMutable = true;
        bitmap = BitmapFactory.decodeFile(imagePath, options);

        // Set seek bar value
        ((TwoLineSeekBar) binding.sortTypeRadioGroup).setValue(current_matrix_value);
        // Example: for type 1 the seek bar and label start at 100; for type 2 or 3 both start at
        // 0.
        binding.applyTextView.setText(String.valueOf(current_matrix_value));

        // Load image using Glide
        Glide.with(this)
                .load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .into((ImageView) binding.sizeRadioButton);

        // Set up click listeners for buttons
        ((AppCompatImageView) binding.descendingRadioButton).setOnClickListener(new SaveBitmapClickListener(this, 0));
        ((AppCompatImageView) binding.lastModificationRadioButton).setOnClickListener(new SaveBitmapClickListener(this, 1));

        // Set seek bar listener to adjust value
        ((TwoLineSeekBar) binding.sortTypeRadioGroup).setOnSeekChangeListener(new OtherEditBackListener(this));

    }
}
