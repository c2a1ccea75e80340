package com.lanbetec.photoeditor.picturelock.Fragments;

import android.app.Dialog;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import bus.RxBus;
import app.database.StoriesDatabase;
import databinding.MoveVersion11DialogBinding;
import app.databinding.PhotoFragmentBinding;
import app.async.TaggedDelegate;
import events.LoadingFinishedEvent;
import c9.TaggedHolder;
import listeners.ActionModeCallback;
import model.ActionStatusEvent;
import model.AlbumImagesEvent;
import model.AlbumItem;
import model.AlbumListEvent;
import model.BatchMoveEvent;
import model.DeleteEvent;
import model.ExcludeChangedEvent;
import model.FolderChangedEvent;
import model.ImageActionEvent;
import model.ImageChangedEvent;
import model.MediaItem;
import model.RefreshEvent;
import operators.IdentityMapper;
import rxandroid.UiSchedulers;
import schedulers.Schedulers2;
import tasks.ObservableTask;
import utils.DialogUtils;

import com.lanbetec.photoeditor.picturelock.Adapters.GalleryAdapter;
import com.lanbetec.photoeditor.picturelock.FastScrollRecyclerView.FastScrollRecyclerViewList;
import com.lanbetec.photoeditor.picturelock.ImageActivity.BaseActivity;
import com.lanbetec.photoeditor.picturelock.ImageUtils.FileUtils;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import rx.schedulers.Schedulers;

public class FolderFragment extends androidx.fragment.app.s_2 {
    public PhotoFragmentBinding binding;
    public AppPreferences preferences;
    public StoriesDatabase helper;
    public GalleryAdapter adapter;

    public final ArrayList<MediaItem> allMediaItems = new ArrayList<>();
    public final ArrayList<MediaItem> filteredMediaItems = new ArrayList<>();
    /**
     * Flat list the grid shows: each AlbumItem date header is followed by that day's MediaItems,
     * e.g. [header A, a1, a2, header B, b1]. extractSelectedPaths, removeItemsByPaths and
     * updateSelection walk it by index and rely on this order.
     */
    public final ArrayList<Object> displayItems = new ArrayList<>();

    public static BaseActivity baseActivity;

    public int selectedCount = 0;
    public File pendingMoveFile;

    public int gridSpanCount = 3;
    public int sortOrder = 0;
    public int viewMode = 0;

    public boolean showHeaders = true;
    public boolean selectionMode = false;
    public boolean loading = false;


    public ArrayList<String> movedPaths = new ArrayList<>();
    public ArrayList<MediaItem> movedItems = new ArrayList<>();

    /**
     * One subscription per event type, each registered with addSubscription under this fragment.
     */
    @Override
    public final void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);

        rx.i_2 folderChangedSubscription = RxBus.getInstance().toObservable(ImageActionEvent.class).f(Schedulers.io()).c(UiSchedulers.mainThread()).a(IdentityMapper.INSTANCE).d(new androidx.webkit.internal.l_2(16, this), new androidx.core.view.i_2(14));
        RxBus.getInstance().addSubscription(this, folderChangedSubscription);

        rx.i_2 actionStatusSubscription = RxBus.getInstance().toObservable(ActionStatusEvent.class).f(Schedulers.io()).c(UiSchedulers.mainThread()).a(IdentityMapper.INSTANCE).d(new FragmentCallbacks(this, 2), new androidx.core.view.i_2(14));
        RxBus.getInstance().addSubscription(this, actionStatusSubscription);

        rx.i_2 folderChangedEventSubscription = RxBus.getInstance().toObservable(FolderChangedEvent.class).f(Schedulers.io()).c(UiSchedulers.mainThread()).a(IdentityMapper.INSTANCE).d(new TaggedHolder(12, this), new androidx.core.view.i_2(14));
        RxBus.getInstance().addSubscription(this, folderChangedEventSubscription);

        try {
            rx.i_2 refreshMoveSubscription = RxBus.getInstance().toObservable(AlbumImagesEvent.class).f(Schedulers.io()).c(UiSchedulers.mainThread()).a(IdentityMapper.INSTANCE).d(new FragmentCallbacks(this, 0), new androidx.core.view.i_2(14));
            RxBus.getInstance().addSubscription(this, refreshMoveSubscription);
        } catch (Exception e) {
        }

        rx.i_2 moveEventSubscription = RxBus.getInstance().toObservable(BatchMoveEvent.class).f(Schedulers.io()).c(UiSchedulers.mainThread()).a(IdentityMapper.INSTANCE).d(new FragmentCallbacks(this, 13), new androidx.core.view.i_2(14));
        RxBus.getInstance().addSubscription(this, moveEventSubscription);

        rx.i_2 albumListEventSubscription = RxBus.getInstance().toObservable(AlbumListEvent.class).f(Schedulers.io()).c(UiSchedulers.mainThread()).a(IdentityMapper.INSTANCE).d(new FragmentCallbacks(this, 14), new androidx.core.view.i_2(14));
        RxBus.getInstance().addSubscription(this, albumListEventSubscription);

        rx.i_2 deleteEventSubscription = RxBus.getInstance().toObservable(DeleteEvent.class).f(Schedulers.io()).c(UiSchedulers.mainThread()).a(IdentityMapper.INSTANCE).d(new FragmentCallbacks(this, 10), new androidx.core.view.i_2(14));
        RxBus.getInstance().addSubscription(this, deleteEventSubscription);

        rx.i_2 excludeChangedSubscription = RxBus.getInstance().toObservable(ExcludeChangedEvent.class).f(Schedulers.io()).c(UiSchedulers.mainThread()).a(IdentityMapper.INSTANCE).d(new FragmentCallbacks(this, 11), new androidx.core.view.i_2(14));
        RxBus.getInstance().addSubscription(this, excludeChangedSubscription);

        rx.i_2 imageChangedSubscription = RxBus.getInstance().toObservable(ImageChangedEvent.class).f(Schedulers.io()).c(UiSchedulers.mainThread()).a(IdentityMapper.INSTANCE).d(new FragmentCallbacks(this, 12), new androidx.core.view.i_2(14));
        RxBus.getInstance().addSubscription(this, imageChangedSubscription);

        try {
            rx.i_2 refreshSubscription = RxBus.getInstance().toObservable(RefreshEvent.class).f(Schedulers.io()).c(UiSchedulers.mainThread()).a(IdentityMapper.INSTANCE).d(new FragmentCallbacks(this, 9), new androidx.core.view.i_2(14));
            RxBus.getInstance().addSubscription(this, refreshSubscription);
        } catch (Exception e) {
        }

    }

    /**
     * Returns dir/name when no such file exists. Otherwise it retries with a counter put before
     * the last dot, building on the previous attempt: with photo.jpg and photo(1).jpg taken, the
     * result is photo(1)(2).jpg. The counter is only inserted when a dot appears after the first
     * character.
     */
    public static File uniqueFile(int num, File dir, String name) {
        File file = new File(dir, name);
        if (file.exists()) {
            int num2 = num + 1;
            if (name.indexOf(".") > 0) {
                String extension = name.substring(name.lastIndexOf("."));
                String substring = name.substring(0, name.lastIndexOf("."));
                name = substring + "(" + num2 + ")" + extension;
            }
            return uniqueFile(num2, dir, name);
        }
        return file;
    }

    public final ArrayList<String> extractSelectedPaths() {
        ArrayList<String> selectedPaths = new ArrayList<>();

        int i = 0;
        while (i < displayItems.size()) {
            if (displayItems.get(i) != null && displayItems.get(i) instanceof MediaItem) {
                MediaItem mediaItem = (MediaItem) displayItems.get(i);
                // marked is cleared on every media item scanned, whether it is selected or not.
                mediaItem.marked = false;

                if (mediaItem.selected) {
                    selectedPaths.add(mediaItem.path);

                    // a date header left without items is removed together with the item
                    boolean hasPrevious = i != 0 && displayItems.get(i - 1) instanceof AlbumItem;
                    // This needs at least two entries after i, so an item just before the final
                    // entry never counts as followed by a header.
                    boolean hasNext = i < displayItems.size() - 2 && displayItems.get(i + 1) instanceof AlbumItem;

                    // The header before the item goes with it when the item sits between two
                    // headers, or when the item is the last entry. Removing a1 from [A, a1, B, b1]
                    // leaves [B, b1]. Removing a1 from [A, a1, a2, B] leaves [A, a2, B].
                    if (hasPrevious && hasNext) {
                        displayItems.remove(i);
                        displayItems.remove(i - 1);
                    } else if (i == displayItems.size() - 1) {
                        displayItems.remove(i);
                        if (hasPrevious) {
                            displayItems.remove(i - 1);
                        }
                    } else {
                        displayItems.remove(i);
                    }

                    // Stepping back by one before the i++ below puts the scan on the entry that
                    // moved into slot i.
                    if (i != 0) {
                        i--;
                    }
                }
            }
            i++;
        }

        return selectedPaths;
    }


    /**
     * Two passes over the file. The first, with inJustDecodeBounds, reads only the size, and the
     * second decodes the pixels. Each pass opens its own stream because the first one has already
     * been read. inSampleSize stays a power of two and doubles while both halved dimensions still
     * reach 768 high and 1080 wide. Example: a 4000x3000 (width x height) image has halves
     * 2000x1500. Sample 2 passes the test, but 4 would give 1000x750, so 2 is used and the result
     * is 2000x1500.
     */
    public static Bitmap decodeSampledBitmap(File file) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(new FileInputStream(file), null, options);
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Images no more than 1080 wide and 768 high decode at full size.
        if (height > 768 || width > 1080) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= 768 && halfWidth / inSampleSize >= 1080) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeStream(new FileInputStream(file), null, options);
    }

    /**
     * Applies the EXIF Orientation tag by rotating: 6 turns 90 degrees, 3 turns 180 and 8 turns
     * 270. Other values, including the mirrored ones, and a missing tag (read as 1) leave the
     * pixels as decoded. On any exception it returns the bitmap decoded so far, which is null if
     * decoding itself threw.
     */
    public static Bitmap loadOrientedBitmap(String srcPath) {
        Bitmap bitmap = null;
        try {
            bitmap = decodeSampledBitmap(new File(srcPath));
            int orientation = new ExifInterface(srcPath).getAttributeInt("Orientation", 1);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90.0f);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } else if (orientation == 3) {
                matrix.postRotate(180.0f);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } else if (orientation == 8) {
                matrix.postRotate(270.0f);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return bitmap;
    }

    /**
     * Recounts the selected media items and their total size from displayItems, skipping headers.
     * baseActivity must be set and implement ActionModeCallback before this runs.
     */
    public static void updateSelection(FolderFragment photoFragment) {

        int totalSelected = 0;
        long totalSize = 0;

        int i = 0;
        while (i < photoFragment.displayItems.size()) {
            if (photoFragment.displayItems.get(i) != null && photoFragment.displayItems.get(i) instanceof MediaItem) {
                MediaItem item = (MediaItem) photoFragment.displayItems.get(i);
                if (item.selected) {
                    totalSelected++;
                    totalSize += item.size;
                }
            }
            i++;
        }

        // With nothing selected, clearSelection also resets every marked flag and selectedCount.
        if (totalSelected == 0) {
            photoFragment.setRefreshEnabled(false);
            ((ActionModeCallback) baseActivity).updateActionMode(true, false, totalSelected, totalSize);
            photoFragment.clearSelection();
        } else {
            photoFragment.setRefreshEnabled(true);
            ((ActionModeCallback) baseActivity).updateActionMode(false, true, totalSelected, totalSize);
        }

        // This line sets the final refresh state: swipe refresh ends enabled only when nothing is
        // selected, whatever setRefreshEnabled and clearSelection set above.
        photoFragment.binding.swipeRefreshLayout.setEnabled(totalSelected == 0);
        photoFragment.selectedCount = totalSelected;
    }


    @Override
    public final View B(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PhotoFragmentBinding.inflate(n(), container);

        preferences = AppPreferences.getInstance(M());
        helper = new StoriesDatabase(M());

        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_green_light);

        try {
            // Preferences load first because setupRecyclerView reads gridSpanCount and
            // selectionMode.
            loadPreferences();
            setupRecyclerView();

            // Loading starts after the adapter exists. finishLoading builds one itself if it is
            // still missing.
            startLoading();

            binding.swipeRefreshLayout.setOnRefreshListener(new FragmentCallbacks(this, 1));
        } catch (Exception e) {
        }

        ((FastScrollRecyclerViewList) binding.photoRecyclerView).h(new androidx.recyclerview.widget.l_2(2, this));

        return binding.rootView;
    }


    /**
     * Undoes what startLoading set: it clears loading and restores scroll hiding from the
     * Gallery_scroll setting (true when unset). It then posts LoadingFinishedEvent before the
     * empty-state check.
     */
    public final void finishLoading() {
        try {
            M().runOnUiThread(new RefreshLayoutRunnable(this, 2));

            loading = false;
            preferences.getClass();
            ((FastScrollRecyclerViewList) binding.photoRecyclerView).setScrollHide(AppPreferences.sharedPreferences.getBoolean("Gallery_scroll", true));

            if (this.adapter != null) {
                this.adapter.d();

            } else {
                setupRecyclerView();
            }

            RxBus.getInstance().post(new LoadingFinishedEvent());
            updateEmptyState();
        } catch (Exception e) {
        }
    }

    /**
     * Headers count as entries, so the empty view shows only when displayItems holds nothing at
     * all.
     */
    public final void updateEmptyState() {
        if (displayItems != null && !displayItems.isEmpty()) {

            ((FastScrollRecyclerViewList) binding.photoRecyclerView).setVisibility(View.VISIBLE);

            binding.noDataLinearLayout.setVisibility(View.GONE);
        } else {

            ((FastScrollRecyclerViewList) binding.photoRecyclerView).setVisibility(View.GONE);

            binding.noDataLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void setupRecyclerView() {
        M();
        int spanCount = this.gridSpanCount;

        // The span count comes from the grid-column setting, so loadPreferences must run first for
        // a saved value to apply.
        GridLayoutManager layoutManager = new GridLayoutManager(spanCount, 0);
        this.adapter = new GalleryAdapter(M(), displayItems, selectionMode, new TaggedDelegate(13, this));

        layoutManager.K = new ImageSpanSizeLookup(0, this);
        ((FastScrollRecyclerViewList) binding.photoRecyclerView).setLayoutManager(layoutManager);
        ((FastScrollRecyclerViewList) binding.photoRecyclerView).setAdapter(adapter);

        preferences.getClass();
        ((FastScrollRecyclerViewList) binding.photoRecyclerView).setScrollHide(AppPreferences.sharedPreferences.getBoolean("Gallery_scroll", true));

        ((FastScrollRecyclerViewList) binding.photoRecyclerView).setSwipeRefreshLayout(binding.swipeRefreshLayout);
    }

    public final void setRefreshEnabled(boolean enabled) {
        if (enabled) {
            binding.swipeRefreshLayout.setEnabled(true);
        } else {
            binding.swipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * Appends one MediaItem per video row to allMediaItems, newest modification first. Nothing
     * here clears the list, so each call adds its rows again.
     */
    public final void loadVideos() {
        Uri uri;
        // From API 29 the volume is named explicitly; below that the older constant is used.
        if (Build.VERSION.SDK_INT >= 29) {
            uri = MediaStore.Video.Media.getContentUri("external");
        } else {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        String[] projection = {"_data", "_display_name", "_size", "duration", "date_modified", "bucket_display_name"};
        preferences.getClass();

        List<String> excludedFolders = AppPreferences.getExcludedFolders();
        ArrayList<String> excludedList = new ArrayList<>(excludedFolders);

        try {
            Cursor query = k().getContentResolver().query(uri, projection, null, null, "date_modified DESC");
            if (query != null) {
                int durationColumn = query.getColumnIndexOrThrow("duration");

                query.moveToFirst();
                while (!query.isAfterLast()) {
                    String path = query.getString(query.getColumnIndexOrThrow("_data"));
                    String displayName = query.getString(query.getColumnIndexOrThrow("_display_name"));
                    String bucketName = query.getString(query.getColumnIndexOrThrow("bucket_display_name"));

                    // A file's folder is its path up to the separator before the display name,
                    // e.g. /x/Camera/a.jpg with name a.jpg gives /x/Camera. It must match an
                    // excluded entry exactly, so subfolders of an excluded folder are still
                    // listed.
                    if (!excludedList.contains(path.substring(0, path.lastIndexOf(displayName) - 1))) {
                        // MediaStore stores date_modified in seconds. Multiplying by 1000 gives
                        // the milliseconds that groupByDate formats, e.g. 90 becomes 90000.
                        long dateModified = query.getLong(query.getColumnIndexOrThrow("date_modified")) * 1000;
                        long size = query.getLong(query.getColumnIndexOrThrow("_size"));

                        MediaItem mediaItem = new MediaItem();
                        mediaItem.path = path;
                        mediaItem.displayName = displayName;
                        mediaItem.bucketName = bucketName;
                        mediaItem.dateModified = dateModified;
                        mediaItem.video = true;
                        mediaItem.duration = query.getLong(durationColumn);
                        mediaItem.size = size;

                        this.allMediaItems.add(mediaItem);
                    }
                    query.moveToNext();
                }
                query.close();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Same scan as loadVideos, for images: it appends to allMediaItems with video false and no
     * duration.
     */
    public final void loadImages() {
        preferences.getClass();
        List<String> excludedFolders = AppPreferences.getExcludedFolders();
        ArrayList<String> excludedList = new ArrayList<>(excludedFolders);
        try {
            String[] projection = {"_data", "bucket_display_name", "date_modified", "_display_name", "_size"};

            Uri contentUri;
            if (Build.VERSION.SDK_INT >= 29) {
                contentUri = MediaStore.Images.Media.getContentUri("external");
            } else {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }

            Cursor query = k().getContentResolver().query(contentUri, projection, null, null, "date_modified DESC");
            if (query != null) {
                query.moveToFirst();
                query.moveToFirst();
                while (!query.isAfterLast()) {
                    String path = query.getString(query.getColumnIndexOrThrow("_data"));
                    String displayName = query.getString(query.getColumnIndexOrThrow("_display_name"));

                    if (!excludedList.contains(path.substring(0, path.lastIndexOf(displayName) - 1))) {
                        String bucketName = query.getString(query.getColumnIndexOrThrow("bucket_display_name"));
                        long dateModified = query.getLong(query.getColumnIndexOrThrow("date_modified")) * 1000;
                        long size = query.getLong(query.getColumnIndexOrThrow("_size"));

                        MediaItem mediaItem = new MediaItem();
                        mediaItem.path = path;
                        mediaItem.displayName = displayName;
                        mediaItem.bucketName = bucketName;
                        mediaItem.dateModified = dateModified;
                        mediaItem.video = false;
                        mediaItem.size = size;

                        this.allMediaItems.add(mediaItem);
                    }
                    query.moveToNext();
                }
                query.close();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Finds the MediaStore row whose _data equals the path, taking the newest date_added when
     * several match. If none matches, it inserts a row holding only that path, so a lookup can add
     * an entry. Always queries EXTERNAL_CONTENT_URI, whatever the API level. Returns null on any
     * exception.
     */
    public final Uri getImageUri(String imagePath, FragmentActivity activity) {
        ContentResolver contentResolver = activity.getContentResolver();
        Cursor cursor = null;
        try {
            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            cursor = contentResolver.query(contentUri, new String[]{"_id"}, "_data = ?", new String[]{imagePath}, "date_added DESC");
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_id");
                int id = cursor.getInt(columnIndexOrThrow);
                return contentUri.buildUpon().appendPath(Integer.toString(id)).build();
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", imagePath);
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


    /**
     * Video counterpart of getImageUri, with the same lookup, insert and null rules.
     */
    public final Uri getVideoUri(Context context, String videoPath) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            cursor = contentResolver.query(contentUri, new String[]{"_id"}, "_data = ?", new String[]{videoPath}, "date_added DESC");
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_id");
                int id = cursor.getInt(columnIndexOrThrow);
                return contentUri.buildUpon().appendPath(Integer.toString(id)).build();
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", videoPath);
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


    public final void loadAlbums() {
        try {
            M().runOnUiThread(new RefreshLayoutRunnable(this, 0));
            FragmentLoadTask loadTask = new FragmentLoadTask(this, 1);
            new ObservableTask(loadTask).subscribeOn(Schedulers2.BACKGROUND).doOnSuccess(new FragmentCallbacks(this, 5)).subscribe(new FragmentCallbacks(this, 6));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sorts filteredMediaItems with SortComparator, then rebuilds displayItems as
     * header-then-items groups. With no filtered items, nothing is cleared and displayItems keeps
     * its previous content.
     */
    public final void groupByDate() {
        if (!filteredMediaItems.isEmpty()) {
            Collections.sort(filteredMediaItems, new SortComparator(0, this));
            displayItems.clear();

            // LinkedHashMap keeps keys in first-seen order, so the header order follows the sort
            // above.
            LinkedHashMap<String, ArrayList<MediaItem>> groupedMap = new LinkedHashMap<>();

            // Items share a header only when they fall on the same day in the default time zone.
            // The header text follows the default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM dd yyyy");

            for (MediaItem item : filteredMediaItems) {
                String dateKey = sdf.format(item.dateModified);

                ArrayList<MediaItem> list = new ArrayList<>();
                if (groupedMap.containsKey(dateKey)) {
                    ArrayList<MediaItem> existingList = groupedMap.get(dateKey);
                    if (existingList != null) {
                        list = existingList;
                    }
                }
                list.add(item);
                groupedMap.put(dateKey, list);
            }

            ArrayList<String> keys = new ArrayList<>(groupedMap.keySet());
            for (int i = 0; i < keys.size(); i++) {
                ArrayList<MediaItem> list2 = groupedMap.get(keys.get(i));

                if (list2 != null && !list2.isEmpty()) {
                    AlbumItem albumItem = new AlbumItem();
                    albumItem.title = keys.get(i);
                    albumItem.items = list2;

                    displayItems.add(albumItem);
                    displayItems.addAll(list2);
                }
            }
        }
    }


    /**
     * Writes sourcePath into a new MediaStore row named displayName for folder file and returns
     * that row's file path, or null after an IOException. .mp4 files are copied byte for byte.
     * Anything else is decoded, downsampled, rotated by EXIF and re-encoded as PNG, so the copy is
     * not byte-identical and has type image/png whatever its name.
     */
    public final String insertIntoMediaStore(String sourcePath, String displayName, File file, FragmentActivity activity) {
        FileOutputStream fileOutputStream = null;
        ContentResolver contentResolver = activity.getContentResolver();
        ContentValues contentValues = new ContentValues();
        String name = file.getName();
        String relativePath = null;
        // relative_path is the standard folder plus the target folder's own name, e.g. a target
        // .../Pictures/Trips gives Pictures/Trips. A target under neither Pictures nor DCIM leaves
        // it null.
        if (file.getPath().contains(Environment.DIRECTORY_PICTURES)) {
            relativePath = Environment.DIRECTORY_PICTURES + File.separator + name;
        } else if (file.getPath().contains(Environment.DIRECTORY_DCIM)) {
            relativePath = Environment.DIRECTORY_DCIM + File.separator + name;
        }
        try {
            try {
                if (FileUtils.isMp4(new File(sourcePath).getName())) {
                    contentValues.put("_display_name", displayName);
                    contentValues.put("mime_type", "video/mp4");
                    contentValues.put("relative_path", relativePath);
                    Uri insert = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);

                    fileOutputStream = (FileOutputStream) contentResolver.openOutputStream(insert);
                    FileInputStream fileInputStream = new FileInputStream(sourcePath);
                    FileChannel channel = fileInputStream.getChannel();
                    FileChannel channel1 = fileOutputStream.getChannel();
                    channel.transferTo(0, channel.size(), channel1);
                    fileInputStream.close();
                    fileOutputStream.close();
                    String pathFromUri = getPathFromUri(insert, activity);
                    try {
                        if (pathFromUri != null) {
                            MediaScannerConnection.scanFile(N(), new String[]{pathFromUri}, null, new MediaScanListener(3));
                        } else {
                            Log.e("Error", "Image file path is null.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.fillInStackTrace();
                        }
                    }
                    return pathFromUri;
                }
                Bitmap loadOrientedBitmap = loadOrientedBitmap(sourcePath);
                contentValues.put("_display_name", displayName);
                // PNG is lossless, so the quality argument 100 does not change the output.
                contentValues.put("mime_type", "image/png");
                contentValues.put("relative_path", relativePath);
                Uri insert2 = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                fileOutputStream = (FileOutputStream) contentResolver.openOutputStream(insert2);
                if (!loadOrientedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                    fileOutputStream.flush();
                }
                String pathFromUri2 = getPathFromUri(insert2, M());
                MediaScannerConnection.scanFile(N(), new String[]{pathFromUri2}, null, new MediaScanListener(4));
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.fillInStackTrace();
                    }
                }
                return pathFromUri2;
            } catch (IOException e) {
                e.fillInStackTrace();
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException closeError) {
                        closeError.fillInStackTrace();
                    }
                }
                return null;
            }
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.fillInStackTrace();
                }
            }
            throw th;
        }
    }

    /**
     * Sets loading and turns scroll hiding off while the background load runs. finishLoading
     * undoes both.
     */
    public final void startLoading() {
        try {
            loading = true;
            M().runOnUiThread(new RefreshLayoutRunnable(this, 1));
            ((FastScrollRecyclerViewList) binding.photoRecyclerView).setScrollHide(false);

            FragmentLoadTask loadTask = new FragmentLoadTask(this, 0);
            new ObservableTask(loadTask).subscribeOn(Schedulers2.BACKGROUND).doOnSuccess(new FragmentCallbacks(this, 3)).subscribe(new FragmentCallbacks(this, 4));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps each path to a MediaStore Uri, treating .mp4 as video and everything else as image,
     * then makes one delete request for all of them. createDeleteRequest exists from API 30.
     * Request code 3 matches the branch of y that posts AlbumImagesEvent from pendingMoveFile,
     * movedItems and movedPaths.
     */
    public final void deleteMediaFiles(Context context, ArrayList<String> paths) {
        ArrayList<Uri> uriList = new ArrayList<>();
        int i = 0;
        while (i < paths.size()) {
            boolean isMp4 = FileUtils.isMp4(paths.get(i));
            if (isMp4) {
                // A lookup may insert a row for a path MediaStore does not know yet.
                uriList.add(getVideoUri(k(), paths.get(i)));
            } else {
                uriList.add(getImageUri(paths.get(i), k()));
            }
            i++;
        }

        ContentResolver resolver = context.getContentResolver();
        try {
            IntentSender deleteSender = MediaStore.createDeleteRequest(resolver, uriList).getIntentSender();
            try {
                U(deleteSender, 3, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                e.fillInStackTrace();
            }
        } catch (SecurityException e) {
            e.fillInStackTrace();
            RecoverableSecurityException recoverableSecurityException = (RecoverableSecurityException) e;
            if (Build.VERSION.SDK_INT >= 26) {
                IntentSender intentSender = recoverableSecurityException.getUserAction().getActionIntent().getIntentSender();
                try {
                    U(intentSender, 3, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException e2) {
                    e2.fillInStackTrace();
                }
            }
        }
    }


    /**
     * The progress maximum is selectedCount, not paths.size(), so selectedCount must already equal
     * the number of paths. The dialog cannot be cancelled by back or by a touch outside.
     */
    public final void moveWithProgress(String folderPath, ArrayList<String> paths) {
        File file = new File(folderPath);
        ArrayList<String> movedList = new ArrayList<>();

        Dialog dialog = new Dialog(k(), R.style.App_WideDialog_Style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        androidx.appcompat.widget.x_2 progressDialogBinding = androidx.appcompat.widget.x_2.j(n());
        dialog.setContentView((CardView) progressDialogBinding.t);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        DialogUtils.setWindowBackground(0, window);

        ((ProgressBar) progressDialogBinding.v).setMax(selectedCount);
        M().runOnUiThread(new FileProgressUpdater(this, progressDialogBinding, movedList, 1));

        DialogDismissListener dismissListener = new DialogDismissListener(dialog, 3);
        ((TextView) progressDialogBinding.u).setOnClickListener(dismissListener);
        dialog.show();

        FileCopyCallable copyCallable = new FileCopyCallable(this, paths, progressDialogBinding, file, movedList, 0);
        new ObservableTask(copyCallable).subscribeOn(Schedulers2.BACKGROUND).doOnSuccess(new MoveResultCallback(this, dialog, movedList, file, 0)).subscribe(new MoveResultCallback(this, dialog, movedList, file, 1));
    }


    /**
     * For each path, removes the first case-insensitive match from filteredMediaItems and then
     * from allMediaItems. The break right after remove is required, because continuing a for-each
     * over a list just changed can throw ConcurrentModificationException.
     */
    public final void removeItemsByPath(ArrayList<String> paths) {
        if (!paths.isEmpty()) {
            for (String path : paths) {
                for (MediaItem mediaItem : filteredMediaItems) {
                    if (mediaItem.path.equalsIgnoreCase(path)) {
                        filteredMediaItems.remove(mediaItem);
                        break;
                    }
                }
            }

            for (String path : paths) {
                for (MediaItem mediaItem : allMediaItems) {
                    if (mediaItem.path.equalsIgnoreCase(path)) {
                        allMediaItems.remove(mediaItem);
                        break;
                    }
                }
            }
        }
    }

    public final void scanFolders() {
        try {
            ArrayList<String> arrayList = new ArrayList<>();
            com.airbnb.lottie.e folderScanCallable = new com.airbnb.lottie.e(3, this, arrayList);
            new ObservableTask(folderScanCallable).subscribeOn(Schedulers2.BACKGROUND).doOnSuccess(new OperationResultCallback(this, arrayList, 0)).subscribe(new OperationResultCallback(this, arrayList, 1));
        } catch (Exception e) {
        }
    }


    /**
     * Result code -1 is Activity.RESULT_OK.
     */
    @Override
    public final void y(int requestCode, int resultCode, Intent data) {
        super.y(requestCode, resultCode, data);
        // Codes 2222 and 1001 both take the selected paths out of displayItems, along with any
        // emptied headers, and pass them to DeleteFilesRunnable with modes 0 and 1.
        if (requestCode == 2222 && resultCode == -1) {
            ArrayList<String> selectedPaths = extractSelectedPaths();
            ArrayList<String> arrayList = new ArrayList<>(selectedPaths);

            k().runOnUiThread(new DeleteFilesRunnable(this, arrayList, 0));
        } else if (requestCode == 3) {
            if (resultCode == -1) {
                Toast.makeText(k(), q(R.string.text_move_successfully_string), 0).show();

                RxBus.getInstance().post(new AlbumImagesEvent(this.movedItems,
                        this.pendingMoveFile.getAbsolutePath(), this.movedPaths));
            } else {
                RxBus.getInstance().post(new AlbumImagesEvent(this.movedItems, this.pendingMoveFile.getAbsolutePath(), new ArrayList<>()));
            }

            this.selectedCount = 0;
            ((ActionModeCallback) baseActivity).updateActionMode(true, false, 0, 0L);
            clearSelection();
        } else if (requestCode == 1001 && resultCode == -1) {
            ArrayList<String> selectedPaths2 = extractSelectedPaths();
            ArrayList<String> arrayList2 = new ArrayList<>(selectedPaths2);

            k().runOnUiThread(new DeleteFilesRunnable(this, arrayList2, 1));
        }

        // This is a separate if, so it runs even when an earlier branch matched. The tree Uri's
        // write grant is persisted so it lasts across restarts, stored as the hidden Uri, and the
        // folders are scanned again.
        if (requestCode == 5555 && resultCode == -1 && data != null) {
            Uri treeUri = data.getData();
            k().getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            preferences.getClass();
            AppPreferences.setHiddenUri(treeUri.toString());
            scanFolders();
        }

        if (requestCode == 909) {
            clearSelection();
            ((ActionModeCallback) baseActivity).updateActionMode(true, false, 0, 0L);
        }
    }


    public final void loadPreferences() {
        // getClass() only dereferences preferences, throwing if it is null; the getters themselves
        // are static.
        preferences.getClass();
        this.gridSpanCount = AppPreferences.getGridColumns();

        preferences.getClass();
        this.sortOrder = AppPreferences.getPhotoFilter();

        preferences.getClass();
        this.viewMode = AppPreferences.getPhotoSort();

        preferences.getClass();
        this.showHeaders = AppPreferences.isPhotoSortAscending();

        preferences.getClass();
        this.selectionMode = AppPreferences.isLabelDisplayed();
    }


    public final void showLoadingDialog() {
        ArrayList<String> photoUri = new ArrayList<>();

        Dialog dialog = new Dialog(k(), R.style.App_WideDialog_Style);
        androidx.appcompat.widget.x_2 progressDialogBinding = androidx.appcompat.widget.x_2.j(n());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView((CardView) progressDialogBinding.t);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        DialogUtils.setWindowBackground(0, window);

        ((ProgressBar) progressDialogBinding.v).setMax(selectedCount);
        try {
            k().runOnUiThread(new DialogProgressRunnable(this, progressDialogBinding, photoUri, dialog, 0));
        } catch (Exception e) {
        }
    }


    /**
     * Above API 29, the move waits for the user on a cancellable allow/deny dialog.
     * pendingMoveFile is set first because the request code 3 branch of y reads it. At API 29 and
     * below, the copy starts at once in the background behind a non-cancellable progress dialog.
     */
    public final void moveSelectedTo(String folderPath, ArrayList<String> paths) {
        File file = new File(folderPath);
        int i = Build.VERSION.SDK_INT;
        if (i > 29) {
            this.pendingMoveFile = new File(file.getAbsolutePath());
            Dialog dialog = new Dialog(k(), R.style.App_WideDialog_Style);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            MoveVersion11DialogBinding dialogBinding = (MoveVersion11DialogBinding) androidx.databinding.c_2.a(n(), R.layout.move_version_11_dialog);
            dialog.setContentView(dialogBinding.rootView);
            // ColorDrawable(0) is fully transparent, and gravity 17 below is Gravity.CENTER.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setGravity(17);
            dialog.show();

            DialogDismissListener dismissListener = new DialogDismissListener(dialog, 4);
            dialogBinding.denyTextView.setOnClickListener(dismissListener);

            DialogClickListener listener = new DialogClickListener(this, file, paths, dialog, 0);
            dialogBinding.allowTextView.setOnClickListener(listener);
        } else {
            ArrayList<String> path = new ArrayList<>();
            ArrayList<MediaItem> album = new ArrayList<>();

            Dialog dialog = new Dialog(M(), R.style.App_WideDialog_Style);
            androidx.appcompat.widget.x_2 progressDialogBinding = androidx.appcompat.widget.x_2.j(n());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);

            dialog.setContentView((CardView) progressDialogBinding.t);
            dialog.setCanceledOnTouchOutside(false);

            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            DialogUtils.setWindowBackground(0, window);
            ((ProgressBar) progressDialogBinding.v).setMax(selectedCount);
            try {
                M().runOnUiThread(new FileProgressUpdater(this, progressDialogBinding, path, 0));
            } catch (Exception e) {
            }

            DialogDismissListener dismissListener = new DialogDismissListener(dialog, 2);
            ((TextView) progressDialogBinding.u).setOnClickListener(dismissListener);
            dialog.show();
            try {
                CopyFilesCallable copyFilesCallable = new CopyFilesCallable(this, paths, file, path, album, progressDialogBinding, 0);
                new ObservableTask(copyFilesCallable).subscribeOn(Schedulers2.BACKGROUND).doOnSuccess(new ConfigFetchContinuation(this, dialog, path, file, album, 0)).subscribe(new ConfigFetchContinuation(this, dialog, path, file, album, 1));
            } catch (Exception e) {
            }
        }
    }


    /**
     * movedItems and movedPaths are replaced with empty lists before the move task starts. y sends
     * these lists in AlbumImagesEvent for request code 3.
     */
    public final void moveToFolder(File file, ArrayList<String> paths) {
        this.movedItems = new ArrayList<>();
        this.movedPaths = new ArrayList<>();

        Dialog dialog = new Dialog(k(), R.style.App_WideDialog_Style);
        androidx.appcompat.widget.x_2 progressDialogBinding = androidx.appcompat.widget.x_2.j(n());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView((CardView) progressDialogBinding.t);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        DialogUtils.setWindowBackground(0, window);

        ((ProgressBar) progressDialogBinding.v).setMax(selectedCount);

        k().runOnUiThread(new MoveProgressRunnable(this, progressDialogBinding, 0));

        DialogDismissListener dismissListener = new DialogDismissListener(dialog, 5);
        ((TextView) progressDialogBinding.u).setOnClickListener(dismissListener);

        dialog.show();

        FileMoveTask moveTask = new FileMoveTask(this, paths, progressDialogBinding, file, 0);
        new ObservableTask(moveTask).subscribeOn(Schedulers2.BACKGROUND).doOnSuccess(new ActionResultCallback(this, dialog, 0)).subscribe(new ActionResultCallback(this, dialog, 1));
    }


    /**
     * Copies source to a free name in targetDir, deletes source, then scans both the old path and
     * the new one, returning the new path. If opening or copying throws, the exception leaves
     * before the delete and the source stays.
     */
    public final String moveFile(File source, File targetDir) throws IOException {
        File uniqueFile = uniqueFile(0, targetDir, source.getName());

        try (FileChannel fileChannel = new FileOutputStream(uniqueFile).getChannel(); FileChannel fileChannel2 = new FileInputStream(source).getChannel()) {
            fileChannel2.transferTo(0L, fileChannel2.size(), fileChannel);
            fileChannel2.close();
            source.delete();
            try {
                if (source.getPath() != null) {
                    MediaScannerConnection.scanFile(k(), new String[]{source.getPath()}, null, new MediaScanListener(2));
                } else {
                    Log.e("Error", "Image file path is null.");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (uniqueFile.getPath() != null) {
                MediaScannerConnection.scanFile(k(), new String[]{uniqueFile.getPath()}, null, new MediaScanListener(2));
            } else {
                Log.e("Error", "Image file path is null.");
            }
            return uniqueFile.getPath();
        }

    }

    /**
     * Removes the display entries for the given paths with the same header rules as
     * extractSelectedPaths, then updates the empty state. Returns at once when displayItems is
     * empty, skipping updateEmptyState.
     */
    public final void removeItemsByPaths(ArrayList<String> paths) {
        boolean hasHeaderBefore;

        if (displayItems == null || displayItems.isEmpty()) {
            return;
        }
        for (int i = 0; i < paths.size(); i++) {

            for (int i2 = 0; i2 < displayItems.size(); i2++) {
                if (displayItems.get(i2) instanceof MediaItem) {
                    if (((MediaItem) displayItems.get(i2)).path.equalsIgnoreCase(paths.get(i))) {
                        if (i2 == 0) {
                            hasHeaderBefore = false;
                        } else {
                            hasHeaderBefore = displayItems.get(i2 - 1) instanceof AlbumItem;
                        }
                        boolean hasHeaderAfter = (i2 >= displayItems.size() - 2) ? false : displayItems.get(i2 + 1) instanceof AlbumItem;

                        if (hasHeaderBefore && hasHeaderAfter) {
                            displayItems.remove(i2);
                            displayItems.remove(i2 - 1);
                        } else if (i2 == displayItems.size() - 1) {
                            displayItems.remove(i2);
                            if (hasHeaderBefore) {
                                displayItems.remove(i2 - 1);
                            }
                        } else {
                            displayItems.remove(i2);
                        }

                        if (i2 != 0) {
                            i2--;
                        }
                        if (i == paths.size() - 1) {
                            break;
                        }
                    }
                }
            }
        }
        if (adapter != null) {
            adapter.d();
        }
        updateEmptyState();
    }


    /**
     * Reads the file path stored in _data for the row. Returns null when the query gives no
     * cursor.
     */
    public final String getPathFromUri(Uri uri, FragmentActivity activity) {
        String[] projection = {"_data"};
        Cursor query = activity.getContentResolver().query(uri, projection, null, null, null);
        if (query == null) {
            return null;
        }
        int columnIndex = query.getColumnIndexOrThrow("_data");
        query.moveToFirst();
        String string = query.getString(columnIndex);
        query.close();
        return string;
    }

    /**
     * Resets marked and selected on every media item, sets selectedCount to 0 and re-enables swipe
     * refresh.
     */
    public final void clearSelection() {
        int count = 0;
        try {
            while (count < displayItems.size()) {
                if (displayItems.get(count) != null && displayItems.get(count) instanceof MediaItem) {
                    ((MediaItem) displayItems.get(count)).marked = false;
                    ((MediaItem) displayItems.get(count)).selected = false;
                }
                count++;
            }
            if (this.adapter != null) {
                this.adapter.d();
            }
            selectedCount = 0;
            setRefreshEnabled(true);
        } catch (Exception e) {
        }
    }


}
