package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanbetec.photoeditor.picturelock.Adapters.FullScreenImagePagerAdapter;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;
import com.lanbetec.photoeditor.picturelock.ImageUtils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import ads.appopen.AdUnitIds;
import app.admob.AdsManager;
import app.database.FavoritesRecycleDatabase;
import app.database.StoriesDatabase;
import app.databinding.ShowImageBinding;
import io.reactivex.schedulers.Schedulers;
import model.MediaItem;
import io.reactivex.Single;

/**
 * Full-screen viewer of the gallery's photos and videos. It opens on one of the lists the caller
 * filled before starting it (EXTRA_LIST 4: GalleryUtils.mediaItems from the photo grid, 6:
 * GalleryUtils.selectedItems from an album) at EXTRA_POSITION. From here the shown item can be
 * shared, edited, marked favourite, hidden in the vault, moved to the recycle bin or shown in a
 * slideshow, which EXTRA_SLIDESHOW starts at once.
 */
public class ShowImageActivity extends BaseActivity {
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_LIST = "listType";
    public static final String EXTRA_SLIDESHOW = "slideshow";

    /** Static so the listeners of this screen reach the views; released when this screen is destroyed. */
    public static ShowImageBinding binding;
    /** Set when no interstitial stands in the way of playing a video (see ActionClickListener). */
    public static boolean adLoaded = false;
    public static InterstitialAd interstitialAd;
    public static InterstitialAdLoadCallback interstitialListener;

    public final ArrayList<MediaItem> imageList = new ArrayList<>();
    public int currentPosition = 0;
    public FullScreenImagePagerAdapter pagerAdapter;
    public AppPreferences preferences;
    /** Favourites table (bottom-bar star) and recycle table. */
    public FavoritesRecycleDatabase favoriteManager;
    /** Table of hidden files and their original folders. */
    public StoriesDatabase imageListHelper;
    /** Opens the editor; ActivityResultHandler rebuilds the pages when it returns RESULT_OK. */
    public ActivityResultLauncher<Intent> intentLauncher;
    /** True when the items hold content Uris rather than file paths. */
    public boolean isContentUri = false;
    /** True when the list holds favourites only, so unmarking one drops its page. */
    public boolean favoritesOnly = false;
    public boolean slideShowRunning = false;
    /** Time each slide stays, in ms (preference Gallery_slideShow_Time_photos). */
    public int slideShowDelay = 3000;
    public int slideShowProgress = 0;
    public int progressUpdateDelay = 100;
    /** Slide time picked in the time dialog, saved when it is applied. */
    public int slideDuration = 3000;
    public final Handler progressHandler = new Handler(Looper.getMainLooper());
    public final Handler slideShowHandler = new Handler(Looper.getMainLooper());
    public FirebaseAnalytics analytics;
    public final String screenName = "ShowImage Activity";

    /**
     * Loads an interstitial for the viewer's video button; the callback keeps it in interstitialAd.
     */
    public static void loadInterstitial(Activity activity) {
        interstitialListener = new InterstitialAdLoadCallback(activity, 0);
        InterstitialAd.load(activity, activity.getString(AdUnitIds.interId), new AdRequest.Builder().build(), interstitialListener);
    }

    /**
     * Stops both slideshow tickers and brings the bars back.
     */
    public static void stopSlideShow(ShowImageActivity activity) {
        activity.slideShowRunning = false;
        activity.progressHandler.removeCallbacksAndMessages(null);
        activity.slideShowHandler.removeCallbacksAndMessages(null);
        binding.progressBar.setVisibility(View.GONE);
        binding.toolbar.setVisibility(View.VISIBLE);
        binding.bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Asks before hiding the shown item in the vault; "lock" runs deleteImage.
     */
    public static void showLockConfirmDialog(ShowImageActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.text_are_you_sure_want_to_lock_this_string);
        builder.setMessage(R.string.text_lock_msg_string);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.text_action_lock_string, new ConfirmDialogClickListener(activity, 2));
        builder.setNegativeButton(activity.getString(R.string.text_action_cancel_string), new DismissClickListener(3));
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(-2).setTextColor(ContextCompat.getColor(activity, R.color.col_gray_color));
        dialog.getButton(-1).setTextColor(ContextCompat.getColor(activity, R.color.col_app_color));
    }

    public static void showDetailDialog(ShowImageActivity activity) {
        if (activity.imageList.isEmpty()) {
            return;
        }
        showDetails(activity, activity.imageList.get(binding.viewPager.getCurrentItem()));
    }

    /**
     * Name, folder, size, date and, for pictures, the pixel size of one file.
     */
    public static void showDetails(Activity activity, MediaItem item) {
        File file = new File(item.path);
        StringBuilder details = new StringBuilder();
        details.append(activity.getString(R.string.text_detail_name_string)).append(": ").append(file.getName()).append('\n');
        details.append(activity.getString(R.string.text_detail_path_string)).append(": ").append(file.getParent()).append('\n');
        details.append(activity.getString(R.string.text_detail_size_string)).append(": ")
                .append(Formatter.formatShortFileSize(activity, file.length())).append('\n');
        details.append(activity.getString(R.string.text_detail_date_string)).append(": ")
                .append(new SimpleDateFormat("dd MMM yyyy, HH:mm").format(file.lastModified()));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, options);
        if (options.outWidth > 0 && options.outHeight > 0) {
            details.append('\n').append(activity.getString(R.string.text_detail_resolution_string)).append(": ")
                    .append(options.outWidth).append(" x ").append(options.outHeight);
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.text_details_string)
                .setMessage(details.toString())
                .setPositiveButton(R.string.text_action_ok_string, null)
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShowImageBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("ShowImageActivity", screenName);
        analytics.logEvent("Event_ShowImageActivity", bundle);

        preferences = AppPreferences.getInstance(this);
        favoriteManager = new FavoritesRecycleDatabase(this);
        imageListHelper = new StoriesDatabase(this);
        intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 3));
        slideShowDelay = AppPreferences.preferences.getInt("Gallery_slideShow_Time_photos", 3000);

        ArrayList source = getIntent().getIntExtra(EXTRA_LIST, 4) == 6 ? GalleryUtils.selectedItems : GalleryUtils.mediaItems;
        for (Object entry : source) {
            if (entry instanceof MediaItem) {
                imageList.add((MediaItem) entry);
            }
        }
        currentPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);

        binding.viewPager.addOnPageChangeListener(new PageChangeListener(this, 5));
        binding.backImageView.setOnClickListener(new ImageActionClickListener(this, 0));
        binding.heartIcon.setOnClickListener(new ImageActionClickListener(this, 1));
        binding.moreImageView.setOnClickListener(new ImageActionClickListener(this, 2));
        binding.shareLayout.setOnClickListener(new ButtonClickListener(this, 0));
        binding.editLayout.setOnClickListener(new ButtonClickListener(this, 1));
        binding.imageOptionsLayout.setOnClickListener(new ButtonClickListener(this, 2));
        binding.imageToolsLayout.setOnClickListener(new ButtonClickListener(this, 3));
        binding.deleteLayout.setOnClickListener(new ButtonClickListener(this, 4));
        binding.videoOptionsLayout.setOnClickListener(new ButtonClickListener(this, 5));

        loadInterstitial(this);
        if (imageList.isEmpty()) {
            finish();
            return;
        }
        runOnUiThread(new ShowImageRunnable(this, 0));
        if (getIntent().getBooleanExtra(EXTRA_SLIDESHOW, false)) {
            startSlideShow();
        }
    }

    /**
     * (Re)builds the pages from imageList and shows currentPosition, kept inside the list.
     */
    public final void setupAdapter() {
        pagerAdapter = new FullScreenImagePagerAdapter(this, imageList, new BackPressCallback(this));
        binding.viewPager.setAdapter(pagerAdapter);
        if (imageList.isEmpty()) {
            return;
        }
        currentPosition = Math.max(0, Math.min(currentPosition, imageList.size() - 1));
        binding.viewPager.setCurrentItem(currentPosition, false);
        MediaItem item = imageList.get(currentPosition);
        binding.titleView.setText(item.name);
        boolean video = item.isVideo;
        binding.imageOptionsLayout.setVisibility(video ? View.GONE : View.VISIBLE);
        binding.imageToolsLayout.setVisibility(video ? View.GONE : View.VISIBLE);
        binding.editLayout.setVisibility(video ? View.GONE : View.VISIBLE);
        binding.videoOptionsLayout.setVisibility(video ? View.VISIBLE : View.GONE);
        updateFavoriteIcon();
    }

    /**
     * Top-bar heart: whether the shown item is in the preference favourites list.
     */
    public final void updateHeartIcon() {
        if (currentPosition < 0 || currentPosition >= imageList.size()) {
            return;
        }
        MediaItem item = imageList.get(currentPosition);
        item.favorite = isInFavorites(item.path);
        binding.heartIcon.setImageDrawable(ContextCompat.getDrawable(this,
                item.favorite ? R.drawable.img_heart_fill_drawable : R.drawable.img_heart_un_fill_drawable));
    }

    /**
     * Bottom-bar star: whether the item on the pager is in the favourites table.
     */
    public final void updateFavoriteIcon() {
        int page = binding.viewPager.getCurrentItem();
        if (page < 0 || page >= imageList.size()) {
            return;
        }
        binding.ivFavorite.setImageResource(favoriteManager.isFavorite(imageList.get(page).path) ? R.drawable.ic_fav_select : R.drawable.ic_fav);
    }

    /**
     * Refreshes every item's favourite mark from the preference favourites list.
     */
    public final void loadFavoriteItems() {
        List<String> favorites = AppPreferences.getFavorites();
        for (MediaItem item : imageList) {
            item.favorite = favorites != null && containsIgnoreCase(favorites, item.path);
        }
    }

    /**
     * Puts the item first in the stored recent list, once (for both viewers).
     */
    public static void addToRecent(MediaItem item) {
        List<MediaItem> recent = AppPreferences.getRecentItems();
        for (int i = recent.size() - 1; i >= 0; i--) {
            if (recent.get(i) == null || recent.get(i).path == null || recent.get(i).path.equalsIgnoreCase(item.path)) {
                recent.remove(i);
            }
        }
        recent.add(0, item);
        AppPreferences.setRecentItems(recent);
    }

    /**
     * Copies the file into dir under a free name, deletes the source and rescans both paths.
     * Returns the new path.
     */
    public final String moveFile(File file, File dir) throws IOException {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File newFile = VaultImageActivity.uniqueFile(0, dir, file.getName());
        try (FileChannel outputChannel = new FileOutputStream(newFile).getChannel();
             FileChannel inputChannel = new FileInputStream(file).getChannel()) {
            FileUtils.transferAll(inputChannel, outputChannel);
        }
        file.delete();
        try {
            MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null, new MediaScanLogListener(5));
            MediaScannerConnection.scanFile(this, new String[]{newFile.getPath()}, null, new MediaScanLogListener(7));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newFile.getPath();
    }

    /**
     * Hides the shown item in the vault (RecentListSupplier mode 0), off the main thread.
     */
    public final void deleteImage() {
        ArrayList paths = new ArrayList();
        int position = binding.viewPager.getCurrentItem();
        Single.fromCallable(new RecentListSupplier(this, paths, 0)).subscribeOn(Schedulers.io())
                .subscribe(new ShowResultConsumer(this, paths, position, 1), new ShowResultConsumer(this, paths, position, 0));
    }

    /**
     * Moves the shown item to the recycle bin (RecentListSupplier mode 1), off the main thread.
     */
    public final void requestDelete() {
        ArrayList paths = new ArrayList();
        int position = binding.viewPager.getCurrentItem();
        Single.fromCallable(new RecentListSupplier(this, paths, 1)).subscribeOn(Schedulers.io())
                .subscribe(new ShowResultConsumer(this, paths, position, 3), new ShowResultConsumer(this, paths, position, 2));
    }

    /**
     * Hides the bars and advances one page every slideShowDelay ms, with a progress bar that fills
     * over each slide. Stops at the last page.
     */
    public final void startSlideShow() {
        if (imageList.isEmpty()) {
            return;
        }
        stopSlideShow(this);
        slideShowRunning = true;
        slideShowProgress = 0;
        binding.toolbar.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
        binding.progressBar.setMax(slideShowDelay);
        binding.progressBar.setProgress(0);
        binding.progressBar.setVisibility(View.VISIBLE);
        progressHandler.postDelayed(new SlideshowTicker(this, 0), progressUpdateDelay);
        slideShowHandler.postDelayed(new SlideshowTicker(this, 1), slideShowDelay);
    }

    private static boolean isInFavorites(String path) {
        List<String> favorites = AppPreferences.getFavorites();
        return favorites != null && containsIgnoreCase(favorites, path);
    }

    static boolean containsIgnoreCase(List<String> paths, String path) {
        for (String entry : paths) {
            if (entry != null && entry.equalsIgnoreCase(path)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (slideShowRunning) {
            stopSlideShow(this);
            return;
        }
        AdsManager.showInterstitial(this, new BackPressCallback(this));
    }

    @Override
    public void onDestroy() {
        progressHandler.removeCallbacksAndMessages(null);
        slideShowHandler.removeCallbacksAndMessages(null);
        if (binding != null && binding.rootView.getRootView() == getWindow().getDecorView()) {
            binding = null;
        }
        super.onDestroy();
    }
}
