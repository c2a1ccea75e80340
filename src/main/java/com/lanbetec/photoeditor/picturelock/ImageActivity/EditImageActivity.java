/*
 * Shows one image for editing. onCreate looks up each required child view and builds an
 * EditImageBinding from them. It then loads a banner ad, logs analytics, and reads the "EditImage"
 * intent extra into both imagePath and originalImagePath. Finally it displays that path with Glide
 * in a zoomable GestureImageView. The edit controls hand off to EditImageOptionClickListener with
 * modes 0 to 6. A result with request code 69 and RESULT_OK replaces imagePath with
 * editedImagePath and reloads the view. Two static helpers decode a file at reduced size and turn
 * it upright from its EXIF orientation.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import androidx.activity.result.ActivityResultLauncher;

import app.activity.result.StartActivityForResultContract;
import app.admob.AdsManager;
import app.databinding.EditImageBinding;
import com.lanbetec.photoeditor.picturelock.ImageUtils.FileUtils;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.alexvasilkov.gestures.Settings;
import com.bumptech.glide.request.RequestOptions;
import views.ViewFinder;

public class EditImageActivity extends BaseActivity {
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Built in onCreate from the looked-up views. Field f is the GestureImageView that
     * loadImageIntoView fills, and b is the banner container.
     */
    public EditImageBinding binding;
    /**
     * This is the path that loadImageIntoView loads. It starts as the intent extra and is replaced
     * by editedImagePath after a qualifying result.
     */
    public String imagePath;
    public String originalImagePath;
    /**
     * Starts empty. onActivityResult uses it only when it is non-null and non-empty.
     */
    public String editedImagePath;
    public final String screenName = "EditImage Activity";
    public boolean imageChanged;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * activity reaches STARTED.
     */
    public final ActivityResultLauncher<Intent> cropResultLauncher;

    public EditImageActivity() {
        this.imagePath = "";
        this.originalImagePath = "";
        this.editedImagePath = "";
        this.imageChanged = false;
        this.cropResultLauncher = this.registerForActivityResult(
                new StartActivityForResultContract(),
                new ActivityResultHandler(this, 0));

    }

    /**
     * Decodes the file twice. The first pass uses inJustDecodeBounds and is only read for the
     * outWidth and outHeight it leaves in the options. The second pass decodes pixels at the
     * chosen power-of-two inSampleSize. Any FileNotFoundException passes to the caller.
     */
    public static Bitmap loadSampledBitmap(final File file) throws FileNotFoundException {
        final BitmapFactory.Options inJustDecodeBounds = new BitmapFactory.Options();
        inJustDecodeBounds.inJustDecodeBounds = true;
        FileUtils.decodeAndClose(file, inJustDecodeBounds);
        final int outHeight = inJustDecodeBounds.outHeight;
        final int outWidth = inJustDecodeBounds.outWidth;
        int inSampleSize = 1;
        // Images no taller than 768 and no wider than 1080 keep inSampleSize 1. For example, a
        // 1920 by 1080 image halves to a height of 540, which is already below 768, so its size
        // stays 1.
        if (outHeight > 768 || outWidth > 1080) {
            final int n = outHeight / 2;
            final int n2 = outWidth / 2;
            // The sample size doubles only while both halved sides stay at or above their limits.
            // For a 4000 by 3000 image, n is 1500 and n2 is 2000. That passes at 1, giving 2, then
            // fails at 2 because 750 is less than 768, so it decodes at about 2000 by 1500.
            while (n / inSampleSize >= 768 && n2 / inSampleSize >= 1080) {
                inSampleSize *= 2;
            }
        }
        inJustDecodeBounds.inSampleSize = inSampleSize;
        inJustDecodeBounds.inJustDecodeBounds = false;
        return FileUtils.decodeAndClose(file, inJustDecodeBounds);
    }

    /**
     * Returns null if decoding fails. If reading EXIF fails after a successful decode, it returns
     * the decoded bitmap without rotation. EXIF values 6, 3 and 8 rotate by 90, 180 and 270
     * degrees. Orientation 1, the mirrored values and any other value leave the bitmap as decoded.
     */
    public static Bitmap loadOrientedBitmap(String path) {
        Bitmap bitmap = null;
        try {
            bitmap = loadSampledBitmap(new File(path));
            final ExifInterface exifInterface = new ExifInterface(path);
            final int attributeInt = exifInterface.getAttributeInt("Orientation", 1);
            final Matrix matrix = new Matrix();
            if (attributeInt == 6) {
                matrix.postRotate(90.0f);
                // createBitmap with the rotation matrix swaps width and height for the 90 and 270
                // cases, and the true argument filters the result.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } else if (attributeInt == 3) {
                matrix.postRotate(180.0f);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } else if (attributeInt == 8) {
                matrix.postRotate(270.0f);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }
        catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return bitmap;
    }

    /**
     * Reads the "_data" column of the first row. A null cursor gives null. getColumnIndexOrThrow
     * throws if the column is absent. An empty result makes getString throw, because moveToFirst's
     * result is not checked.
     */
    public final String getPathFromUri(final Context context, final Uri uri) {
        final Cursor query = context.getContentResolver().query(uri, new String[] { "_data" }, (String)null, (String[])null, (String)null);
        if (query == null) {
            return null;
        }
        final int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
        query.moveToFirst();
        final String string = query.getString(columnIndexOrThrow);
        query.close();
        return string;
    }

    public final void loadImageIntoView() {
        DiskCacheStrategy b;
        RequestOptions requestOptions;
        b = DiskCacheStrategy.NONE;
        // Disk caching is off, animation is off, and the image is loaded at up to 900 by 900 and
        // fitted inside the view.
        requestOptions = (RequestOptions)((RequestOptions)((RequestOptions)((RequestOptions)new RequestOptions().diskCacheStrategy(b)).dontAnimate()).override(900, 900))
                .fitCenter();
        // Allows zoom up to 6 times, and a double tap jumps to 3 times.
        Settings settings = ((GestureImageView)binding.f).getController().getSettings();
        settings.setMaxZoom(6.0f);
        settings.setDoubleTapZoom(3.0f);
        RequestManager requestManager = Glide.with(this);
        // These become the default options of the activity's RequestManager, so they also apply to
        // any later load made through it.
        synchronized (requestManager) {
            requestManager.applyDefaultRequestOptions(requestOptions);
        }
        requestManager.load(imagePath).into((GestureImageView)binding.f);
    }

    @Override
    public final void onActivityResult(int targetTabID, int intentObj, Intent data) {
        super.onActivityResult(targetTabID, intentObj, data);
        if (intentObj == -1) {
            // Only request code 69 with a non-empty editedImagePath reloads the image. Any other
            // result leaves imagePath unchanged.
            if (targetTabID == 69 && editedImagePath != null && !editedImagePath.isEmpty()) {
                imagePath = editedImagePath;
                loadImageIntoView();

            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The back key goes to AdsManager.showInterstitial, with an EditOptionListener in mode 4
        // as the listener. super is not called here.
        AdsManager.showInterstitial(this, new EditOptionListener(this, 4));
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        View view = this.getLayoutInflater()
                .inflate(com.lanbetec.photoeditor.picturelock.R.layout.edit_image_activity, null, false);
        // Tracks the view being looked up so a missing one can be reported.
        int missingId = com.lanbetec.photoeditor.picturelock.R.id.backImageView;
        // Each lookup runs only if the previous view was found, so missingId names the first view
        // that is absent.
        AppCompatImageView backImageView = (AppCompatImageView) ViewFinder.findChildView(com.lanbetec.photoeditor.picturelock.R.id.backImageView, view);
        if (backImageView != null) {
            missingId = com.lanbetec.photoeditor.picturelock.R.id.bannerAdView;
            FrameLayout bannerAdView = (FrameLayout) ViewFinder.findChildView(com.lanbetec.photoeditor.picturelock.R.id.bannerAdView, view);
            if (bannerAdView != null) {
                missingId = com.lanbetec.photoeditor.picturelock.R.id.brightnessLinearLayout;
                LinearLayout brightnessLayout = (LinearLayout) ViewFinder.findChildView(com.lanbetec.photoeditor.picturelock.R.id.brightnessLinearLayout, view);
                if (brightnessLayout != null) {
                    missingId = com.lanbetec.photoeditor.picturelock.R.id.contrastLinearLayout;
                    LinearLayout contrastLayout = (LinearLayout) ViewFinder.findChildView(com.lanbetec.photoeditor.picturelock.R.id.contrastLinearLayout, view);
                    if (contrastLayout != null) {
                        missingId = com.lanbetec.photoeditor.picturelock.R.id.cropLinearLayout;
                        LinearLayout cropLayout = (LinearLayout) ViewFinder.findChildView(com.lanbetec.photoeditor.picturelock.R.id.cropLinearLayout, view);
                        if (cropLayout != null) {
                            missingId = com.lanbetec.photoeditor.picturelock.R.id.displayGestureImageView;
                            GestureImageView displayImageView = (GestureImageView) ViewFinder.findChildView(com.lanbetec.photoeditor.picturelock.R.id.displayGestureImageView, view);
                            if (displayImageView != null) {
                                missingId = com.lanbetec.photoeditor.picturelock.R.id.doneImageView;
                                AppCompatImageView doneImageView = (AppCompatImageView) ViewFinder.findChildView(com.lanbetec.photoeditor.picturelock.R.id.doneImageView, view);
                                if (doneImageView != null) {
                                    missingId = com.lanbetec.photoeditor.picturelock.R.id.rotateLinearLayout;
                                    LinearLayout rotateLayout = (LinearLayout) ViewFinder.findChildView(com.lanbetec.photoeditor.picturelock.R.id.rotateLinearLayout, view);
                                    if (rotateLayout != null) {
                                        missingId = com.lanbetec.photoeditor.picturelock.R.id.saturationLinearLayout;
                                        LinearLayout saturationLayout = (LinearLayout) ViewFinder.findChildView(com.lanbetec.photoeditor.picturelock.R.id.saturationLinearLayout, view);
                                        if (saturationLayout != null) {
                                            // The inflated root must be a LinearLayout, or this
                                            // cast throws.
                                            LinearLayout rootLayout = (LinearLayout) view;
                                            EditImageBinding binding = new EditImageBinding();
                                            binding.a = backImageView;
                                            binding.b = bannerAdView;
                                            binding.c = brightnessLayout;
                                            binding.d = contrastLayout;
                                            binding.e_2 = cropLayout;
                                            binding.f = displayImageView;
                                            binding.g = doneImageView;
                                            binding.h = rotateLayout;
                                            binding.i = saturationLayout;
                                            this.binding = binding;
                                            this.setContentView(rootLayout);
                                            AdsManager.loadBanner(this, (FrameLayout)this.binding.b);
                                            this.firebaseAnalytics = FirebaseAnalytics.getInstance((Context)this);
                                            final Bundle bundle2 = new Bundle();
                                            bundle2.putString("EditImageActivity", this.screenName);
                                            this.firebaseAnalytics.logEvent("Event_EditImageActivity", bundle2);
                                            // Both paths come from the same extra, so a missing
                                            // extra leaves both null.
                                            this.imagePath = this.getIntent().getStringExtra("EditImage");
                                            this.originalImagePath = this.getIntent().getStringExtra("EditImage");
                                            // The returned instance is not kept.
                                            AppPreferences.getInstance((Context)this);
                                            // The image is loaded before the listeners are
                                            // attached. The listener modes are 0 for back, 6 for
                                            // done, 1 for crop, 2 for rotate, 3 for saturation, 4
                                            // for brightness and 5 for contrast.
                                            this.loadImageIntoView();
                                            ((AppCompatImageView)this.binding.a).setOnClickListener((android.view.View.OnClickListener)new EditImageOptionClickListener(this, 0));
                                            ((AppCompatImageView)this.binding.g).setOnClickListener((android.view.View.OnClickListener)new EditImageOptionClickListener(this, 6));
                                            ((LinearLayout)this.binding.e_2).setOnClickListener((android.view.View.OnClickListener)new EditImageOptionClickListener(this, 1));
                                            ((LinearLayout)this.binding.h).setOnClickListener((android.view.View.OnClickListener)new EditImageOptionClickListener(this, 2));
                                            ((LinearLayout)this.binding.i).setOnClickListener((android.view.View.OnClickListener)new EditImageOptionClickListener(this, 3));
                                            ((LinearLayout)this.binding.c).setOnClickListener((android.view.View.OnClickListener)new EditImageOptionClickListener(this, 4));
                                            ((LinearLayout)this.binding.d).setOnClickListener((android.view.View.OnClickListener)new EditImageOptionClickListener(this, 5));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. The message gives the resource name of
        // missingId, and neither the binding nor the content view is set.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

}
