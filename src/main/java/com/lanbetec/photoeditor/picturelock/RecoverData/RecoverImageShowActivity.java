/*
 * Full-screen pager over recycled media. onCreate checks the required children of
 * activity_image_show, builds the binding, logs analytics and loads a banner. It then reads the
 * IsPrivateList and posss extras, loads all recycle entries into mediaList and calls setupPager.
 * setupPager opens the ViewPager at currentPosition and keeps that field current through
 * PagePositionListener. binding.u and binding.v get RecoverActionClickListener in modes 0 and 1.
 * Mode 0 can reach showOptionsDialog, whose confirm row runs DeleteImageListener. Static helpers
 * decode an image file downscaled by a power of two and turned by its EXIF orientation.
 */
package com.lanbetec.photoeditor.picturelock.RecoverData;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.x_2;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.constraints.trackers.i_2;

import com.lanbetec.photoeditor.picturelock.ImageActivity.PrivateImageShowActivity;
import com.lanbetec.photoeditor.picturelock.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.ImageUtils.FileUtils;

import app.roles.TaggedHolder;
import app.admob.AdsManager;
import app.database.FavoritesRecycleDatabase;

import utils.DialogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import views.ViewFinder;

public class RecoverImageShowActivity extends AppCompatActivity {
    /**
     * Static, so each new instance's onCreate replaces it and all instances share the latest one.
     */
    public static FavoritesRecycleDatabase repository;
    public AppPreferences preferences;
    public i_2 binding;
    /**
     * False on a fresh instance; onCreate uses this value as the fallback when the intent has no
     * IsPrivateList extra.
     */
    public boolean isPrivateList = false;
    /**
     * Starts from the posss extra, or 0 when it is absent, and then follows the selected page.
     */
    public int currentPosition;
    public ArrayList mediaList;
    public RecoverImagePagerAdapter pagerAdapter;

    /**
     * Builds a new no-title, cancelable dialog on each call, with a transparent window background.
     * The cancel row only dismisses it; the confirm row gets a DeleteImageListener holding the
     * activity and this dialog.
     */
    public static void showOptionsDialog(RecoverImageShowActivity activity) {
        Dialog dialog1 = new Dialog(activity, R.style.App_WideDialog_Style);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setCancelable(true);

        x_2 dialogBinding = x_2.k(activity.getLayoutInflater());

        LinearLayout dialogRoot = (LinearLayout) dialogBinding.t;

        DialogUtils.attachContent(dialog1, dialogRoot, true)
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ((LinearLayout) dialogBinding.x_3).setOnClickListener(new DialogDismissListener(dialog1, 1));

        ((LinearLayout) dialogBinding.y).setOnClickListener(
                new DeleteImageListener(activity, dialog1)
        );

        dialog1.show();
    }

    public static Bitmap decodeSampledBitmap(File file) throws FileNotFoundException {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        FileUtils.decodeAndClose(file, options);
        int reqWidth = 1080;
        int reqHeight = 768;

        // Example: a 4000x3000 image has halves of 2000x1500. Sample 1 passes (2000 >= 1080 and
        // 1500 >= 768), so it becomes 2. Then 750 < 768 stops the loop, and the image decodes at
        // about 2000x1500.
        int inSampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;

        // The target is a fixed 1080 wide by 768 high, whatever the screen. A 1000x800 image
        // enters this branch, but 400 < 768 at once, so it keeps sample 1.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        options.inSampleSize = inSampleSize;

        // This flag must be reset, or the second decode would again return only bounds and no
        // bitmap.
        options.inJustDecodeBounds = false;
        return FileUtils.decodeAndClose(file, options);
    }

    /**
     * EXIF orientations 6, 3 and 8 give a filtered copy rotated by 90, 180 and 270 degrees. Any
     * other value, including the default 1 when the tag is absent, returns the decoded bitmap
     * unchanged.
     */
    public static Bitmap decodeRotatedBitmap(String str) {
        Bitmap decodeFile = null;
        try {
            decodeFile = decodeSampledBitmap(new File(str));
            int orientation = new ExifInterface(str).getAttributeInt("Orientation", 1);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90.0f);
                return Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true);
            } else if (orientation == 3) {
                matrix.postRotate(180.0f);
                return Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true);
            } else if (orientation != 8) {
                return decodeFile;
            } else {
                matrix.postRotate(270.0f);
                return Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            return decodeFile;
        }
    }

    /**
     * Reads the _data column of the first row for the uri. It returns null when the resolver gives
     * no cursor or the cursor has no row, and getColumnIndexOrThrow throws
     * IllegalArgumentException when the column is absent.
     */
    public final String getRealPathFromUri(Context context, Uri uri) {
        String[] strArr = {"_data"};
        Cursor query = context.getContentResolver().query(uri, strArr, null, null, null);
        if (query == null) {
            return null;
        }
        int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
        if (!query.moveToFirst()) {
            query.close();
            return null;
        }
        String string = query.getString(columnIndexOrThrow);
        query.close();
        return string;
    }

    /**
     * Needs mediaList and currentPosition set first. It builds a new adapter over mediaList,
     * selects currentPosition and then adds the page listener.
     */
    public final void setupPager() {
        pagerAdapter = new RecoverImagePagerAdapter(this, mediaList);
        ((ViewPager) binding.w).setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        ((ViewPager) binding.w).setCurrentItem(currentPosition);
        ((ViewPager) binding.w).addOnPageChangeListener(new PagePositionListener(this));
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called here; the TaggedHolder built from 14 and this activity
        // is handed to the interstitial helper.
        AdsManager.showInterstitial(this, new TaggedHolder(14, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_image_show, null, false);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.bannerAdView;
        FrameLayout bannerAdView = (FrameLayout) ViewFinder.findChildViewById(R.id.bannerAdView, view);
        if (bannerAdView != null) {
            missingId = R.id.imgdlt;
            TextView deleteButton = (TextView) ViewFinder.findChildViewById(R.id.imgdlt, view);
            if (deleteButton != null) {
                missingId = R.id.imgrecover;
                TextView recoverButton = (TextView) ViewFinder.findChildViewById(R.id.imgrecover, view);
                if (recoverButton != null) {
                    missingId = R.id.viewPagerMain;
                    ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(R.id.viewPagerMain, view);
                    if (viewPager != null) {
                        // The root of activity_image_show must be a LinearLayout, or this cast
                        // throws ClassCastException.
                        LinearLayout root = (LinearLayout) view;
                        binding = new i_2(root, bannerAdView, deleteButton, recoverButton, viewPager);
                        setContentView(root);

                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                        Bundle params = new Bundle();
                        params.putString("RecoverImageShowActivity", "Recover ImageShow Activity");
                        analytics.logEvent("Event_RecoverImageShowActivity", params);

                        AdsManager.loadBanner(this, (FrameLayout) binding.t);

                        preferences = AppPreferences.getInstance(this);
                        // The repository is assigned before the entries are queried from it two
                        // steps below.
                        repository = new FavoritesRecycleDatabase(this);
                        boolean extras = getIntent().getBooleanExtra("IsPrivateList", isPrivateList);
                        isPrivateList = extras;

                        getIntent().getStringExtra("image_uri");
                        currentPosition = getIntent().getIntExtra("posss", 0);

                        // The pager always shows the full recycle list from the database; only the
                        // start index comes from the intent.
                        mediaList = repository.getRecycleEntries();

                        setupPager();

                        ((TextView) binding.u).setOnClickListener(new RecoverActionClickListener(this, 0));
                        ((TextView) binding.v).setOnClickListener(new RecoverActionClickListener(this, 1));
                        return;
                    }
                }
            }
        }
        // The message names the id set just before the lookup that failed. For example, a missing
        // viewPagerMain is reported after the other three views were found.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /** The all-files access answer for the delete button (RecoverActionClickListener) is kept. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode is passed on; resultCode and data are not read here.
        PrivateImageShowActivity.storeManageStorageAnswer(requestCode);
    }
}
