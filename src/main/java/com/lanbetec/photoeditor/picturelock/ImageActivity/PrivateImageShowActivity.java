package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanbetec.photoeditor.picturelock.Adapters.FullScreenImagePagerAdapter;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;
import com.lanbetec.photoeditor.picturelock.ImageUtils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import app.admob.AdsManager;
import app.database.StoriesDatabase;
import app.databinding.ImageDialogBinding;
import app.databinding.PrivateImageShowBinding;
import model.MediaItem;
import utils.DialogUtils;

/**
 * Full-screen viewer of the vault. The vault grid passes the hidden files' paths (EXTRA_PATHS)
 * and the tapped one (EXTRA_POSITION). From here the shown item can be shared, edited, unhidden,
 * deleted, marked favourite or shown in a slideshow.
 */
public class PrivateImageShowActivity extends BaseActivity {
    public static final String EXTRA_PATHS = "privatePaths";
    public static final String EXTRA_POSITION = "position";
    /** Request of the all-files access settings screen. */
    public static final int REQUEST_MANAGE_STORAGE = 2296;

    public PrivateImageShowBinding binding;
    public final ArrayList<MediaItem> imageList = new ArrayList<>();
    public int currentPosition = 0;
    public FullScreenImagePagerAdapter pagerAdapter;
    public AppPreferences appPreferences;
    /** Table of hidden files and their original folders. */
    public StoriesDatabase databaseHelper;
    /** MediaStore entries waiting for the system delete request (API 30+). */
    public ArrayList<Uri> deleteUriList = new ArrayList<>();
    /** Opens the editor; ActivityResultHandler reloads the pages when it returns RESULT_OK. */
    public ActivityResultLauncher<Intent> editLauncher;
    /** True when the items hold content Uris rather than file paths. */
    public boolean useContentUri = false;
    /** True when the list holds favourites only, so unmarking one drops its page. */
    public boolean privateOnly = false;
    /** True while the slideshow runs; a tap on the picture (ImageViewerCallback) or back stops it. */
    public boolean slideShowRunning = false;
    /** Time each slide stays, in ms. */
    public int slideShowDelay = 3000;
    /** Slide time picked in the time dialog, saved when it is applied. */
    public int slideDuration = 3000;
    public int progress = 0;
    public int progressStep = 100;
    public final Handler progressHandler = new Handler(Looper.getMainLooper());
    public final Handler slideShowHandler = new Handler(Looper.getMainLooper());
    public FirebaseAnalytics analytics;
    public final String screenName = "PrivateImageShow Activity";

    /**
     * Stops both slideshow tickers and brings the bars back.
     */
    public static void stopSlideShow(PrivateImageShowActivity activity) {
        activity.slideShowRunning = false;
        activity.progressHandler.removeCallbacksAndMessages(null);
        activity.slideShowHandler.removeCallbacksAndMessages(null);
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.toolbar.setVisibility(View.VISIBLE);
        activity.binding.bottomBar.setVisibility(View.VISIBLE);
    }

    /**
     * Asks before taking the item out of the vault; "unlock" restores it through
     * PrivateImageDialogClickListener.
     */
    public static void moveToPrivate(PrivateImageShowActivity activity, MediaItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.text_unlock_media_string);
        builder.setMessage(R.string.text_unlock_media_msg_string);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.text_unlock_string, new PrivateImageDialogClickListener(activity, item));
        builder.setNegativeButton(activity.getString(R.string.text_action_cancel_string), new DismissClickListener(1));
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(-2).setTextColor(ContextCompat.getColor(activity, R.color.col_gray_color));
        dialog.getButton(-1).setTextColor(ContextCompat.getColor(activity, R.color.col_app_color));
    }

    /**
     * Asks before deleting the shown item for good (DeleteImageClickListener).
     */
    public static void deleteImage(PrivateImageShowActivity activity) {
        Dialog dialog = new Dialog(activity, R.style.App_WideDialog_Style);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        ImageDialogBinding deleteDialog = ImageDialogBinding.inflateDeleteDialog(activity.getLayoutInflater());
        DialogUtils.setupDialog(dialog, deleteDialog.rootLayout, true).setBackgroundDrawable(new ColorDrawable(0));
        deleteDialog.rightButton.setOnClickListener(new DeleteImageClickListener(activity, dialog, activity.binding.viewPager.getCurrentItem()));
        deleteDialog.leftButton.setOnClickListener(new DialogDismissClickListener(dialog, 15));
        dialog.show();
    }

    public static void showImageInfo(PrivateImageShowActivity activity) {
        if (activity.imageList.isEmpty()) {
            return;
        }
        ShowImageActivity.showDetails(activity, activity.imageList.get(activity.binding.viewPager.getCurrentItem()));
    }

    /**
     * Opens the system screen that grants all-files access (API 30+); the screen that asked
     * stores the answer through storeManageStorageAnswer when it returns.
     */
    public static void requestManageStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, REQUEST_MANAGE_STORAGE);
        }
    }

    /** Keeps the all-files access answer in the storage_permission pref, for its request code. */
    public static void storeManageStorageAnswer(int requestCode) {
        if (requestCode == REQUEST_MANAGE_STORAGE && Build.VERSION.SDK_INT >= 30) {
            AppPreferences.setStoragePermission(Environment.isExternalStorageManager(Environment.getExternalStorageDirectory()));
        }
    }

    /**
     * The MediaStore image entry of a file, added when missing. Null when the store refuses.
     */
    public static Uri getImageUri(Context context, String path) {
        return getMediaUri(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path);
    }

    public static Uri getVideoUri(Context context, String path) {
        return getMediaUri(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path);
    }

    private static Uri getMediaUri(Context context, Uri contentUri, String path) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(contentUri, new String[]{"_id"}, "_data = ?", new String[]{path}, null);
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                return contentUri.buildUpon().appendPath(Long.toString(id)).build();
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", path);
            return contentResolver.insert(contentUri, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PrivateImageShowBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("PrivateImageShowActivity", screenName);
        analytics.logEvent("Event_PrivateImageShowActivity", bundle);

        appPreferences = AppPreferences.getInstance(this);
        databaseHelper = new StoriesDatabase(this);
        editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 1));
        slideShowDelay = AppPreferences.preferences.getInt("Gallery_slideShow_Time_photos", 3000);
        slideDuration = slideShowDelay;
        currentPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);

        binding.viewPager.addOnPageChangeListener(new PageChangeListener(this, 3));
        binding.backImageView.setOnClickListener(new PrivateImageClickListener(this, 0));
        binding.moreImageView.setOnClickListener(new PrivateImageClickListener(this, 1));
        binding.favoriteButton.setOnClickListener(new PrivateImageClickListener(this, 2));
        binding.shareLayout.setOnClickListener(new PrivateImageBottomBarListener(this, 0));
        binding.editLayout.setOnClickListener(new PrivateImageBottomBarListener(this, 1));
        binding.unhideLayout.setOnClickListener(new PrivateImageBottomBarListener(this, 2));
        binding.deleteLayout.setOnClickListener(new PrivateImageBottomBarListener(this, 3));
        binding.imageOptionsLayout.setOnClickListener(new PrivateImageBottomBarListener(this, 4));
        binding.videoOptionsLayout.setOnClickListener(new PrivateImageBottomBarListener(this, 4));

        // The items are read from disk off the main thread while the bar spins; ImageFileTask
        // mode 0 then shows them.
        binding.progressBar.setIndeterminate(true);
        binding.progressBar.setVisibility(View.VISIBLE);
        ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        new Thread(() -> {
            loadItems(paths);
            runOnUiThread(new ImageFileTask(this, 0));
        }).start();
    }

    /**
     * One MediaItem per existing file: name, size, video when the name does not guess as an
     * image, favourite when its path is in the preference favourites list.
     */
    private void loadItems(ArrayList<String> paths) {
        if (paths == null) {
            return;
        }
        List<String> favorites = AppPreferences.getFavorites();
        for (String path : paths) {
            File file = new File(path);
            if (!file.exists()) {
                continue;
            }
            MediaItem item = new MediaItem();
            item.path = file.getPath();
            item.name = file.getName();
            item.size = file.length();
            String type = URLConnection.guessContentTypeFromName(path);
            item.isVideo = type == null || !type.startsWith("image");
            item.favorite = favorites != null && ShowImageActivity.containsIgnoreCase(favorites, path);
            imageList.add(item);
        }
    }

    public final void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
        binding.progressBar.setIndeterminate(false);
    }

    /**
     * (Re)builds the pages from imageList and shows currentPosition, kept inside the list. An
     * empty list closes the viewer.
     */
    public final void refreshImages() {
        if (imageList.isEmpty()) {
            finish();
            return;
        }
        pagerAdapter = new FullScreenImagePagerAdapter(this, imageList, new ImageViewerCallback(this));
        binding.viewPager.setAdapter(pagerAdapter);
        currentPosition = Math.max(0, Math.min(currentPosition, imageList.size() - 1));
        binding.viewPager.setCurrentItem(currentPosition, false);
        refreshViews();
    }

    /**
     * Title, heart and bars of the page the pager shows, after the list or the page changed.
     */
    public final void refreshViews() {
        if (imageList.isEmpty()) {
            return;
        }
        currentPosition = Math.max(0, Math.min(binding.viewPager.getCurrentItem(), imageList.size() - 1));
        updateDetails(imageList.get(currentPosition));
    }

    public final void updateDetails(MediaItem item) {
        binding.titleText.setText(item.name);
        binding.imageOptionsLayout.setVisibility(item.isVideo ? View.GONE : View.VISIBLE);
        binding.editLayout.setVisibility(item.isVideo ? View.GONE : View.VISIBLE);
        binding.videoOptionsLayout.setVisibility(item.isVideo ? View.VISIBLE : View.GONE);
        updateHeartIcon();
    }

    public final void updateHeartIcon() {
        if (currentPosition < 0 || currentPosition >= imageList.size()) {
            return;
        }
        binding.favoriteButton.setImageDrawable(ContextCompat.getDrawable(this,
                imageList.get(currentPosition).favorite ? R.drawable.img_heart_fill_drawable : R.drawable.img_heart_un_fill_drawable));
    }

    /**
     * Puts the item first in the stored recent list, once.
     */
    public final void addToRecent(MediaItem item) {
        ShowImageActivity.addToRecent(item);
    }

    /**
     * Copies the file to target (a full path) and deletes the source. False when the copy did not
     * complete.
     */
    public final boolean moveFile(File file, File target) throws IOException {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileChannel outputChannel = new FileOutputStream(target).getChannel();
             FileChannel inputChannel = new FileInputStream(file).getChannel()) {
            FileUtils.transferAll(inputChannel, outputChannel);
        }
        if (target.length() != file.length()) {
            return false;
        }
        file.delete();
        return true;
    }

    /**
     * Hides the bars and advances one page every slideShowDelay ms, with a progress bar that fills
     * over each slide (ActivityRunnable modes 0 and 1). Stops at the last page.
     */
    public final void startSlideShow() {
        if (imageList.isEmpty()) {
            return;
        }
        stopSlideShow(this);
        slideShowRunning = true;
        progress = 0;
        binding.toolbar.setVisibility(View.GONE);
        binding.bottomBar.setVisibility(View.GONE);
        binding.progressBar.setMax(slideShowDelay);
        binding.progressBar.setProgress(0);
        binding.progressBar.setVisibility(View.VISIBLE);
        progressHandler.postDelayed(new ActivityRunnable(this, 0), progressStep);
        slideShowHandler.postDelayed(new ActivityRunnable(this, 1), slideShowDelay);
    }

    public final void stopSlideShow() {
        stopSlideShow(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        storeManageStorageAnswer(requestCode);
        // The system delete request of the moved files' old MediaStore entries has been answered.
        if (requestCode == 1001) {
            deleteUriList.clear();
        }
    }

    @Override
    public void onBackPressed() {
        if (slideShowRunning) {
            stopSlideShow(this);
            return;
        }
        AdsManager.showInterstitial(this, new ImageViewerCallback(this));
    }

    @Override
    public void onDestroy() {
        progressHandler.removeCallbacksAndMessages(null);
        slideShowHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
