/*
 * Shows the device's photos and videos in a grid grouped by day, and runs selection actions on
 * them: share, delete, copy, move and hide. onCreate subscribes to bus events. onCreateView reads
 * preferences, builds the RecyclerView and starts a background load through FragmentLoadTask, and
 * finishLoading then refreshes the adapter and the empty state. displayItems is the list the
 * adapter draws: AlbumItem date headers, each followed by its MediaItem entries, built from
 * filteredMediaItems by groupByDate. Selection lives in flags on the MediaItem objects;
 * updateSelection tallies them for the host activity. File work runs on RxJava io threads behind
 * progress dialogs, and system confirmations return through onActivityResult by request code.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.app.Dialog;
import com.lanbetec.photoeditor.picturelock.ImageActivity.ErrorHandler;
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
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import bus.EventBus;
import app.database.StoriesDatabase;
import app.databinding.GalleryPermissionBinding;
import app.databinding.PhotoFragmentBinding;
import app.roles.TaggedDelegate;
import events.LoadingFinishedEvent;
import app.roles.TaggedHolder;
import actionmode.ActionModeCallback;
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
import events.RefreshEvent;
import rx.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import ui.dialogs.ImageSelectAlbumDialog;
import utils.DialogUtils;
import app.databinding.ImageDialogBinding;

import com.lanbetec.photoeditor.picturelock.Adapters.ActionClickListener;
import com.lanbetec.photoeditor.picturelock.Adapters.GalleryAdapter;
import com.lanbetec.photoeditor.picturelock.FastScrollRecyclerView.FastScrollRecyclerViewList;
import com.lanbetec.photoeditor.picturelock.ImageActivity.BaseActivity;
import com.lanbetec.photoeditor.picturelock.ImageUtils.FileUtils;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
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

public class ImageGridFragment extends Fragment {
    public PhotoFragmentBinding binding;
    public AppPreferences preferences;
    public StoriesDatabase helper;
    public GalleryAdapter adapter;

    /**
     * Every device item read from MediaStore. loadImages and loadVideos only append to this list
     * and never clear it, so each reload that calls them adds its rows to whatever is already
     * here.
     */
    public final ArrayList<MediaItem> allMediaItems = new ArrayList<>();
    /**
     * The items groupByDate sorts and groups into displayItems. removeItemsByPath drops entries
     * from this list and from allMediaItems but leaves displayItems alone.
     */
    public final ArrayList<MediaItem> filteredMediaItems = new ArrayList<>();
    /**
     * The adapter is built over this same list instance, so every edit here shows up only after an
     * adapter notify. Each AlbumItem header is followed by the MediaItem entries of its day, and
     * the removal code relies on that shape when it drops a header left with no items.
     */
    public final ArrayList<Object> displayItems = new ArrayList<>();

    /**
     * Static, so one host activity reference is shared by every instance of this fragment.
     * updateSelection and onActivityResult cast it to ActionModeCallback and call it, so it must
     * be set before any selection change or result arrives.
     */
    public static BaseActivity baseActivity;

    /**
     * Number of selected items, as last counted by updateSelection. clearSelection and the move
     * result in onActivityResult reset it to 0, and the progress dialogs use it as their bar
     * maximum.
     */
    public int selectedCount = 0;
    /**
     * Target folder of a move on Android 11 and later, set only in moveSelectedTo.
     * onActivityResult reads it for request 3 and dereferences it without a null check.
     */
    public File pendingMoveFile;

    /**
     * Default of 3 columns, replaced by loadPreferences before setupRecyclerView builds the grid.
     */
    public int gridSpanCount = 3;
    public int sortOrder = 0;
    public int viewMode = 0;

    public boolean showHeaders = true;
    public boolean selectionMode = false;
    public boolean loading = false;


    /**
     * moveToFolder replaces both lists with new empty ones at the start of each run, and
     * onActivityResult sends them in an AlbumImagesEvent when request 3 returns.
     */
    public ArrayList<String> movedPaths = new ArrayList<>();
    public ArrayList<String> movedItems = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every bus subscription in onCreate follows one pattern: it subscribes on an io thread,
        // delivers on the main thread, buffers events that arrive faster than they are handled,
        // sends errors to ErrorHandler(14), and is registered under this fragment so onDestroy can
        // drop them all in one call.
        rx.Subscription folderChangedSubscription = EventBus.getInstance().toObservable(ImageActionEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureBuffer().subscribe(new FragmentCallbacks(this, 16), new ErrorHandler(14));
        EventBus.getInstance().addSubscription(this, folderChangedSubscription);

        rx.Subscription actionStatusSubscription = EventBus.getInstance().toObservable(ActionStatusEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureBuffer().subscribe(new FragmentCallbacks(this, 2), new ErrorHandler(14));
        EventBus.getInstance().addSubscription(this, actionStatusSubscription);

        // Folder changes go to a TaggedHolder instead of a FragmentCallbacks, using the same
        // thread and error setup.
        rx.Subscription folderChangedEventSubscription = EventBus.getInstance().toObservable(FolderChangedEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureBuffer().subscribe(new TaggedHolder(12, this), new ErrorHandler(14));
        EventBus.getInstance().addSubscription(this, folderChangedEventSubscription);

        // Any exception thrown while subscribing is swallowed, so the fragment is still created,
        // only without this subscription.
        try {
            rx.Subscription refreshMoveSubscription = EventBus.getInstance().toObservable(AlbumImagesEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureBuffer().subscribe(new FragmentCallbacks(this, 0), new ErrorHandler(14));
            EventBus.getInstance().addSubscription(this, refreshMoveSubscription);
        } catch (Exception e) {
        }

        rx.Subscription moveEventSubscription = EventBus.getInstance().toObservable(BatchMoveEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureBuffer().subscribe(new FragmentCallbacks(this, 13), new ErrorHandler(14));
        EventBus.getInstance().addSubscription(this, moveEventSubscription);

        rx.Subscription albumListEventSubscription = EventBus.getInstance().toObservable(AlbumListEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureBuffer().subscribe(new FragmentCallbacks(this, 14), new ErrorHandler(14));
        EventBus.getInstance().addSubscription(this, albumListEventSubscription);

        rx.Subscription deleteEventSubscription = EventBus.getInstance().toObservable(DeleteEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureBuffer().subscribe(new FragmentCallbacks(this, 10), new ErrorHandler(14));
        EventBus.getInstance().addSubscription(this, deleteEventSubscription);

        rx.Subscription excludeChangedSubscription = EventBus.getInstance().toObservable(ExcludeChangedEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureBuffer().subscribe(new FragmentCallbacks(this, 11), new ErrorHandler(14));
        EventBus.getInstance().addSubscription(this, excludeChangedSubscription);

        rx.Subscription imageChangedSubscription = EventBus.getInstance().toObservable(ImageChangedEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureBuffer().subscribe(new FragmentCallbacks(this, 12), new ErrorHandler(14));
        EventBus.getInstance().addSubscription(this, imageChangedSubscription);

        // As above: if this subscription fails to set up, creation goes on without it.
        try {
            rx.Subscription refreshSubscription = EventBus.getInstance().toObservable(RefreshEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureBuffer().subscribe(new FragmentCallbacks(this, 9), new ErrorHandler(14));
            EventBus.getInstance().addSubscription(this, refreshSubscription);
        } catch (Exception e) {
        }

    }

    /**
     * Returns dir/name when no such file exists. Otherwise it retries with a counter put before
     * the last dot, building on the previous attempt: with photo.jpg and photo(1).jpg taken, the
     * result is photo(1)(2).jpg. A name with no dot after its first character gets the counter at
     * its end.
     */
    public static File uniqueFile(int num, File dir, String name) {
        File file = new File(dir, name);
        if (file.exists()) {
            int num2 = num + 1;
            if (name.indexOf(".") > 0) {
                String extension = name.substring(name.lastIndexOf("."));
                String substring = name.substring(0, name.lastIndexOf("."));
                name = substring + "(" + num2 + ")" + extension;
            } else {
                name = name + "(" + num2 + ")";
            }
            // Callers pass 0, so the first counter is 1. Each name already taken adds one level of
            // recursion before a free name is found.
            return uniqueFile(num2, dir, name);
        }
        return file;
    }

    /**
     * In one pass, collects the paths of selected items and removes those items from displayItems.
     * Every MediaItem it visits, selected or not, also leaves selection mode. The adapter is not
     * notified here, and allMediaItems and filteredMediaItems are not touched. onActivityResult
     * and hideSelected pass the returned list to DeleteFilesRunnable.
     */
    public final ArrayList<String> extractSelectedPaths() {
        ArrayList<String> selectedPaths = new ArrayList<>();

        int i = 0;
        while (i < displayItems.size()) {
            if (displayItems.get(i) != null && displayItems.get(i) instanceof MediaItem) {
                MediaItem mediaItem = (MediaItem) displayItems.get(i);
                mediaItem.selectionMode = false;

                if (mediaItem.selected) {
                    selectedPaths.add(mediaItem.path);

                    // a date header left without items is removed together with the item
                    boolean hasPrevious = i != 0 && displayItems.get(i - 1) instanceof AlbumItem;
                    boolean hasNext = i < displayItems.size() - 2 && displayItems.get(i + 1) instanceof AlbumItem;

                    // Example: in [H1, A, H2, B], removing A at index 1 finds headers on both
                    // sides. It removes A and then H1, leaving [H2, B]. The index steps back to 0
                    // and forward to 1, which is B.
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

                    // Stepping back one before the loop's increment makes the loop look again at
                    // the index the removal shifted an entry into, so the entry that followed the
                    // removed one is not skipped.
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
     * Decodes the file twice. The first pass reads only the bounds; the second decodes with a
     * power-of-two sample size that keeps both halved dimensions at or above 768 high and 1080
     * wide. Example: 4000 wide by 3000 high gives halves of 2000 and 1500. Sample 1 passes (1500 ≥
     * 768 and 2000 ≥ 1080), so it doubles to 2. Then 750 < 768 stops the loop, and the image
     * decodes at 2000 by 1500.
     */
    public static Bitmap decodeSampledBitmap(File file) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        FileUtils.decodeAndClose(file, options);
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Images within both limits are decoded at full size, with a sample size of 1.
        if (height > 768 || width > 1080) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= 768 && halfWidth / inSampleSize >= 1080) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return FileUtils.decodeAndClose(file, options);
    }

    /**
     * Returns the decoded image turned upright by its EXIF orientation. Values 6, 3 and 8 mean
     * rotations of 90, 180 and 270 degrees; any other value, including the mirrored ones and the
     * default of 1, leaves the image as decoded. Failures are swallowed: it returns null if
     * decoding threw, or the unrotated image if reading the EXIF data threw.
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
     * Counts the selected items in displayItems and adds up their sizes, then reports both to the
     * host activity. With none selected, it tells the activity to leave selection mode and calls
     * clearSelection; otherwise it sends the count and total bytes.
     */
    public static void updateSelection(ImageGridFragment photoFragment) {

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

        if (totalSelected == 0) {
            photoFragment.setRefreshEnabled(false);
            ((ActionModeCallback) baseActivity).updateSelection(true, false, totalSelected, totalSize);
            photoFragment.clearSelection();
        } else {
            photoFragment.setRefreshEnabled(true);
            ((ActionModeCallback) baseActivity).updateSelection(false, true, totalSelected, totalSize);
        }

        // This line sets the final state, overriding the setRefreshEnabled and clearSelection
        // calls above: pull-to-refresh ends up on only when nothing is selected.
        photoFragment.binding.swipeRefreshLayout.setEnabled(totalSelected == 0);
        photoFragment.selectedCount = totalSelected;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding has to exist before anything below, because the preference, grid and refresh
        // setup all reach views through it.
        binding = PhotoFragmentBinding.inflate(getLayoutInflater(), container);

        // preferences must be assigned before loadPreferences runs, because each
        // preferences.getClass() call there throws a NullPointerException when it is null.
        preferences = AppPreferences.getInstance(requireActivity());
        helper = new StoriesDatabase(requireActivity());

        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_green_light);

        // Order matters. loadPreferences sets gridSpanCount before setupRecyclerView uses it, and
        // the adapter exists before startLoading begins filling its list. Any exception skips the
        // remaining steps, including the refresh listener, and the view is still returned.
        try {
            loadPreferences();
            setupRecyclerView();

            startLoading();

            binding.swipeRefreshLayout.setOnRefreshListener(new FragmentCallbacks(this, 1));
        } catch (Exception e) {
        }

        ((FastScrollRecyclerViewList) binding.photoRecyclerView).addOnScrollListener(new androidx.recyclerview.widget.l_2(2, this));

        return binding.rootView;
    }


    /**
     * Ends a load started by startLoading. It posts RefreshLayoutRunnable 2 to the UI thread,
     * clears the loading flag and restores the scroll-hide setting that startLoading turned off
     * ("Gallery_scroll", default true). It then notifies the adapter, or builds the grid if there
     * is no adapter yet, posts LoadingFinishedEvent and updates the empty view. An exception skips
     * whatever steps remain, the event included.
     */
    public final void finishLoading() {
        try {
            requireActivity().runOnUiThread(new RefreshLayoutRunnable(this, 2));

            loading = false;
            // getClass() here only makes a null preferences field throw before the static
            // AppPreferences data is read.
            preferences.getClass();
            ((FastScrollRecyclerViewList) binding.photoRecyclerView).setScrollHide(AppPreferences.preferences.getBoolean("Gallery_scroll", true));

            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();

            } else {
                setupRecyclerView();
            }

            EventBus.getInstance().post(new LoadingFinishedEvent());
            updateEmptyState();
        } catch (Exception e) {
        }
    }

    /**
     * Shows the grid when displayItems has any entry, headers included, and the no-data layout
     * otherwise.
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

    /**
     * Builds a new layout manager and a new adapter on every call, both over the same displayItems
     * list, so the items survive a rebuild. The adapter receives the selectionMode field, which
     * loadPreferences fills from AppPreferences.isLabelDisplayed. Span sizes per position come
     * from ImageSpanSizeLookup.
     */
    public final void setupRecyclerView() {
        FragmentActivity context = requireActivity();
        int spanCount = this.gridSpanCount;

        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        this.adapter = new GalleryAdapter(requireActivity(), displayItems, selectionMode, new TaggedDelegate(13, this));

        layoutManager.setSpanSizeLookup(new ImageSpanSizeLookup(0, this));
        ((FastScrollRecyclerViewList) binding.photoRecyclerView).setLayoutManager(layoutManager);
        ((FastScrollRecyclerViewList) binding.photoRecyclerView).setAdapter(adapter);

        preferences.getClass();
        ((FastScrollRecyclerViewList) binding.photoRecyclerView).setScrollHide(AppPreferences.preferences.getBoolean("Gallery_scroll", true));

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
     * Appends one MediaItem per MediaStore video row to allMediaItems, newest modified first,
     * skipping rows in excluded folders. The folder is the path up to the display name, minus the
     * separator before it. Example: /storage/emulated/0/DCIM/Camera/a.mp4 with name a.mp4 gives
     * /storage/emulated/0/DCIM/Camera, which must not equal an excluded entry; the comparison is
     * exact and case-sensitive. A row whose name is not found after the first character of its
     * path is skipped.
     */
    public final void loadVideos() {
        Uri uri;
        // From API 29 the volume is named explicitly as "external"; earlier versions use the fixed
        // external content URI.
        if (Build.VERSION.SDK_INT >= 29) {
            uri = MediaStore.Video.Media.getContentUri("external");
        } else {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        String[] projection = {"_data", "_display_name", "_size", "duration", "date_modified", "bucket_display_name"};
        preferences.getClass();

        List<String> excludedFolders = AppPreferences.getExcludedFolders();
        ArrayList<String> excludedList = new ArrayList<>(excludedFolders);

        Cursor query = null;
        try {
            query = getActivity().getContentResolver().query(uri, projection, null, null, "date_modified DESC");
            if (query != null) {
                int durationColumn = query.getColumnIndexOrThrow("duration");

                query.moveToFirst();
                while (!query.isAfterLast()) {
                    String path = query.getString(query.getColumnIndexOrThrow("_data"));
                    String displayName = query.getString(query.getColumnIndexOrThrow("_display_name"));
                    String bucketName = query.getString(query.getColumnIndexOrThrow("bucket_display_name"));

                    int nameIndex = path.lastIndexOf(displayName);
                    if (nameIndex > 0 && !excludedList.contains(path.substring(0, nameIndex - 1))) {
                        // MediaStore stores date_modified in seconds; multiplying by 1000 gives
                        // the milliseconds that SimpleDateFormat in groupByDate expects.
                        long dateModified = query.getLong(query.getColumnIndexOrThrow("date_modified")) * 1000;
                        long size = query.getLong(query.getColumnIndexOrThrow("_size"));

                        MediaItem mediaItem = new MediaItem();
                        mediaItem.path = path;
                        mediaItem.name = displayName;
                        mediaItem.bucket = bucketName;
                        mediaItem.dateModified = dateModified;
                        mediaItem.isVideo = true;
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
        } finally {
            // Closes the cursor when an exception skipped the close above; a cursor already closed
            // there is left alone.
            if (query != null && !query.isClosed()) {
                query.close();
            }
        }
    }

    /**
     * Same scan and folder exclusion as loadVideos, but over the images table and with no
     * duration. Items are marked as not video, which hideSelected uses to choose the URI lookup.
     */
    public final void loadImages() {
        preferences.getClass();
        List<String> excludedFolders = AppPreferences.getExcludedFolders();
        ArrayList<String> excludedList = new ArrayList<>(excludedFolders);
        Cursor query = null;
        try {
            String[] projection = {"_data", "bucket_display_name", "date_modified", "_display_name", "_size"};

            Uri contentUri;
            if (Build.VERSION.SDK_INT >= 29) {
                contentUri = MediaStore.Images.Media.getContentUri("external");
            } else {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }

            query = getActivity().getContentResolver().query(contentUri, projection, null, null, "date_modified DESC");
            if (query != null) {
                query.moveToFirst();
                query.moveToFirst();
                while (!query.isAfterLast()) {
                    String path = query.getString(query.getColumnIndexOrThrow("_data"));
                    String displayName = query.getString(query.getColumnIndexOrThrow("_display_name"));

                    int nameIndex = path.lastIndexOf(displayName);
                    if (nameIndex > 0 && !excludedList.contains(path.substring(0, nameIndex - 1))) {
                        String bucketName = query.getString(query.getColumnIndexOrThrow("bucket_display_name"));
                        long dateModified = query.getLong(query.getColumnIndexOrThrow("date_modified")) * 1000;
                        long size = query.getLong(query.getColumnIndexOrThrow("_size"));

                        MediaItem mediaItem = new MediaItem();
                        mediaItem.path = path;
                        mediaItem.name = displayName;
                        mediaItem.bucket = bucketName;
                        mediaItem.dateModified = dateModified;
                        mediaItem.isVideo = false;
                        mediaItem.size = size;

                        this.allMediaItems.add(mediaItem);
                    }
                    query.moveToNext();
                }
                query.close();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        } finally {
            if (query != null && !query.isClosed()) {
                query.close();
            }
        }
    }

    /**
     * Resolves a file path to its content URI in the images table by matching _data; if several
     * rows match, the one added most recently wins. If no row matches, it inserts a new row
     * holding only the path and returns that URI, so a lookup can create a MediaStore entry. Any
     * exception yields null, and the finally block closes the cursor even after an early return.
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
     * Video-table twin of getImageUri, with the same lookup, insert-on-miss and null-on-error
     * rules. Note the argument order: context first, then path, unlike getImageUri.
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


    /**
     * Posts RefreshLayoutRunnable 0 to the UI thread, then runs FragmentLoadTask 1 on an io
     * thread. With no observeOn, the success callback (FragmentCallbacks 6) and the error callback
     * (5) also run on that io thread. Only RuntimeException is caught here.
     */
    public final void loadAlbums() {
        try {
            requireActivity().runOnUiThread(new RefreshLayoutRunnable(this, 0));
            FragmentLoadTask loadTask = new FragmentLoadTask(this, 1);
            Single.fromCallable(loadTask).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new FragmentCallbacks(this, 6), new FragmentCallbacks(this, 5));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }


    /**
     * With filteredMediaItems empty, displayItems is left exactly as it was, not cleared.
     * Otherwise the items are sorted by SortComparator 0 and grouped by the day string of their
     * modified time, in the default locale and time zone. Each day becomes a header followed by
     * its items.
     */
    public final void groupByDate() {
        if (!filteredMediaItems.isEmpty()) {
            Collections.sort(filteredMediaItems, new SortComparator(0, this));
            displayItems.clear();

            // LinkedHashMap keeps days in the order they are first met in the sorted list. All
            // items of one day end up together even if the sort does not place them next to each
            // other.
            LinkedHashMap<String, ArrayList<MediaItem>> groupedMap = new LinkedHashMap<>();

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
                    // The header's items and the entries added after it are the same objects, and
                    // the list is the one held in the map.
                    albumItem.items = list2;

                    displayItems.add(albumItem);
                    displayItems.addAll(list2);
                }
            }
        }
    }


    /**
     * Writes sourcePath into a new MediaStore row named displayName for folder file and returns
     * that row's file path, or null after an IOException or when the source cannot be decoded.
     * .mp4 files are copied byte for byte.
     * Anything else is decoded, downsampled, rotated by EXIF and re-encoded as PNG, so the copy is
     * not byte-identical and has type image/png whatever its name.
     */
    public final String insertIntoMediaStore(String sourcePath, String displayName, File file, FragmentActivity activity) {
        FileOutputStream fileOutputStream = null;
        ContentResolver contentResolver = activity.getContentResolver();
        ContentValues contentValues = new ContentValues();
        String name = file.getName();
        String relativePath = null;
        // relative_path is taken from whichever standard folder name appears anywhere in the
        // target path, plus the target folder's own name. Example:
        // /storage/emulated/0/Pictures/Trips gives Pictures/Trips. A target under neither folder
        // puts a null relative_path.
        if (file.getPath().contains(Environment.DIRECTORY_PICTURES)) {
            relativePath = Environment.DIRECTORY_PICTURES + File.separator + name;
        } else if (file.getPath().contains(Environment.DIRECTORY_DCIM)) {
            relativePath = Environment.DIRECTORY_DCIM + File.separator + name;
        }
        try {
            try {
                // The branch depends only on the source file name passing FileUtils.isMp4.
                if (FileUtils.isMp4(new File(sourcePath).getName())) {
                    contentValues.put("_display_name", displayName);
                    contentValues.put("mime_type", "video/mp4");
                    contentValues.put("relative_path", relativePath);
                    Uri insert = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);

                    // Casting the stream to FileOutputStream gives the channel that
                    // FileUtils.transferAll copies into.
                    fileOutputStream = (FileOutputStream) contentResolver.openOutputStream(insert);
                    FileInputStream fileInputStream = new FileInputStream(sourcePath);
                    try {
                        FileChannel channel = fileInputStream.getChannel();
                        FileChannel channel1 = fileOutputStream.getChannel();
                        FileUtils.transferAll(channel, channel1);
                    } finally {
                        fileInputStream.close();
                    }
                    fileOutputStream.close();
                    // The file path is read back from the new MediaStore row and handed to the
                    // media scanner. A scan that cannot start is only logged, and the path is
                    // still returned.
                    String pathFromUri = getPathFromUri(insert, activity);
                    try {
                        if (pathFromUri != null) {
                            MediaScannerConnection.scanFile(requireContext(), new String[]{pathFromUri}, null, new MediaScanListener(3));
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
                // Every source that is not mp4 goes through the oriented, downsampled decode. A
                // null result returns before any MediaStore row is inserted.
                Bitmap loadOrientedBitmap = loadOrientedBitmap(sourcePath);
                if (loadOrientedBitmap == null) {
                    return null;
                }
                contentValues.put("_display_name", displayName);
                contentValues.put("mime_type", "image/png");
                contentValues.put("relative_path", relativePath);
                Uri insert2 = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                fileOutputStream = (FileOutputStream) contentResolver.openOutputStream(insert2);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                if (!loadOrientedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                    fileOutputStream.flush();
                }
                String pathFromUri2 = getPathFromUri(insert2, requireActivity());
                MediaScannerConnection.scanFile(requireContext(), new String[]{pathFromUri2}, null, new MediaScanListener(4));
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
     * Marks a load in progress, posts RefreshLayoutRunnable 1 and turns scroll hiding off until
     * finishLoading restores it. It then runs FragmentLoadTask 0 on an io thread.
     * FragmentCallbacks 4 handles success and 3 handles errors, both on that io thread because
     * there is no observeOn.
     */
    public final void startLoading() {
        try {
            loading = true;
            requireActivity().runOnUiThread(new RefreshLayoutRunnable(this, 1));
            ((FastScrollRecyclerViewList) binding.photoRecyclerView).setScrollHide(false);

            FragmentLoadTask loadTask = new FragmentLoadTask(this, 0);
            Single.fromCallable(loadTask).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new FragmentCallbacks(this, 4), new FragmentCallbacks(this, 3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses request code 3, which onActivityResult handles as the end of a move. It posts an
     * AlbumImagesEvent built from pendingMoveFile, so that field has to be set before this is
     * called.
     */
    public final void deleteMediaFiles(Context context, ArrayList<String> paths) {
        deleteMediaFiles(context, paths, 3);
    }

    /**
     * Same request with the result coming back under requestCode (2222 for a plain delete).
     */
    public final void deleteMediaFiles(Context context, ArrayList<String> paths, int requestCode) {
        // Each path becomes a content URI, chosen by extension: mp4 goes through getVideoUri,
        // anything else through getImageUri. A path with no row gets one inserted first.
        ArrayList<Uri> uriList = new ArrayList<>();
        int i = 0;
        while (i < paths.size()) {
            boolean isMp4 = FileUtils.isMp4(paths.get(i));
            if (isMp4) {
                uriList.add(getVideoUri(getActivity(), paths.get(i)));
            } else {
                uriList.add(getImageUri(paths.get(i), getActivity()));
            }
            i++;
        }

        ContentResolver resolver = context.getContentResolver();
        try {
            // The system shows its own confirmation for all the URIs at once, and the user's
            // answer arrives in onActivityResult under requestCode. MediaStore.createDeleteRequest
            // is an API 30 method.
            IntentSender deleteSender = MediaStore.createDeleteRequest(resolver, uriList).getIntentSender();
            try {
                startIntentSenderForResult(deleteSender, requestCode, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                e.fillInStackTrace();
            }
        } catch (SecurityException e) {
            e.fillInStackTrace();
            RecoverableSecurityException recoverableSecurityException = (RecoverableSecurityException) e;
            if (Build.VERSION.SDK_INT >= 26) {
                IntentSender intentSender = recoverableSecurityException.getUserAction().getActionIntent().getIntentSender();
                try {
                    startIntentSenderForResult(intentSender, requestCode, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException e2) {
                    e2.fillInStackTrace();
                }
            }
        }
    }


    /**
     * Shows a progress dialog that cannot be cancelled, with the selection count as its maximum,
     * then runs FileCopyCallable 0 on an io thread. The same movedList instance goes to the
     * progress updater, the copy task and both MoveResultCallback instances (1 for success, 0 for
     * errors), so all of them work on one shared list.
     */
    public final void moveWithProgress(String folderPath, ArrayList<MediaItem> paths) {
        File file = new File(folderPath);
        ArrayList<String> movedList = new ArrayList<>();

        Dialog dialog = new Dialog(getActivity(), R.style.App_WideDialog_Style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        androidx.appcompat.widget.x_2 progressDialogBinding = androidx.appcompat.widget.x_2.j(getLayoutInflater());
        dialog.setContentView((CardView) progressDialogBinding.t);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        // A dialog without a window throws here, before it is shown or any copy starts.
        Objects.requireNonNull(window);
        DialogUtils.setWindowBackground(0, window);

        ((ProgressBar) progressDialogBinding.v).setMax(selectedCount);
        requireActivity().runOnUiThread(new FileProgressUpdater(this, progressDialogBinding, movedList, 1));

        DialogDismissListener dismissListener = new DialogDismissListener(dialog, 3);
        ((TextView) progressDialogBinding.u).setOnClickListener(dismissListener);
        dialog.show();

        FileCopyCallable copyCallable = new FileCopyCallable(this, paths, progressDialogBinding, file, movedList, 0);
        Single.fromCallable(copyCallable).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new MoveResultCallback(this, dialog, movedList, file, 1), new MoveResultCallback(this, dialog, movedList, file, 0));
    }


    /**
     * For each path, removes the first case-insensitive match from filteredMediaItems and then
     * from allMediaItems. The break right after each remove stops the for-each iterator before it
     * can throw ConcurrentModificationException. displayItems and the adapter are not changed
     * here.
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

    /**
     * Runs a callable on an io thread. The callable and both OperationResultCallback instances (1
     * for success, 0 for errors) share one list, and any exception during setup is swallowed.
     */
    public final void scanFolders() {
        try {
            ArrayList<String> arrayList = new ArrayList<>();
            com.airbnb.lottie.e folderScanCallable = new com.airbnb.lottie.e(3, this, arrayList);
            Single.fromCallable(folderScanCallable).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new OperationResultCallback(this, arrayList, 1), new OperationResultCallback(this, arrayList, 0));
        } catch (Exception e) {
        }
    }


    /**
     * A resultCode of -1 is Activity.RESULT_OK. The requestCode picks the branch: 2222 and 1001
     * remove the selected items and hand their paths to DeleteFilesRunnable 0 or 1, 3 ends a move,
     * 5555 stores a folder grant, and 909 clears the selection after a share.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2222 && resultCode == -1) {
            // extractSelectedPaths also takes the items out of displayItems. The copy gives the
            // runnable its own list.
            ArrayList<String> selectedPaths = extractSelectedPaths();
            ArrayList<String> arrayList = new ArrayList<>(selectedPaths);

            getActivity().runOnUiThread(new DeleteFilesRunnable(this, arrayList, 0));
        } else if (requestCode == 3) {
            if (resultCode == -1) {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(getActivity(), getString(R.string.text_move_successfully_string), 0).show();

                EventBus.getInstance().post(new AlbumImagesEvent(this.movedItems,
                        this.pendingMoveFile.getAbsolutePath(), this.movedPaths));
            } else {
                EventBus.getInstance().post(new AlbumImagesEvent(this.movedItems, this.pendingMoveFile.getAbsolutePath(), new ArrayList<>()));
            }

            this.selectedCount = 0;
            ((ActionModeCallback) baseActivity).updateSelection(true, false, 0, 0L);
            clearSelection();
        } else if (requestCode == 1001 && resultCode == -1) {
            ArrayList<String> selectedPaths2 = extractSelectedPaths();
            ArrayList<String> arrayList2 = new ArrayList<>(selectedPaths2);

            getActivity().runOnUiThread(new DeleteFilesRunnable(this, arrayList2, 1));
        }

        if (requestCode == 5555 && resultCode == -1 && data != null) {
            Uri treeUri = data.getData();
            // A persisted grant keeps write access to the chosen tree after the app restarts. The
            // tree URI is stored as text before scanFolders runs.
            getActivity().getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            preferences.getClass();
            AppPreferences.setHiddenUri(treeUri.toString());
            scanFolders();
        }

        if (requestCode == 909) {
            clearSelection();
            ((ActionModeCallback) baseActivity).updateSelection(true, false, 0, 0L);
        }
    }


    /**
     * Copies stored settings into the fields that the grid setup reads. Each field takes the
     * accessor shown: viewMode comes from getPhotoSort, showHeaders from isPhotoSortAscending and
     * selectionMode from isLabelDisplayed. Other methods rely on these exact pairings.
     */
    public final void loadPreferences() {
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


    /**
     * Builds a progress dialog sized to the selection but never calls show() itself. The dialog
     * and an empty list go to DialogProgressRunnable on the UI thread, and any exception in
     * posting it is swallowed.
     */
    public final void showLoadingDialog() {
        ArrayList<String> photoUri = new ArrayList<>();

        Dialog dialog = new Dialog(getActivity(), R.style.App_WideDialog_Style);
        androidx.appcompat.widget.x_2 progressDialogBinding = androidx.appcompat.widget.x_2.j(getLayoutInflater());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView((CardView) progressDialogBinding.t);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        DialogUtils.setWindowBackground(0, window);

        ((ProgressBar) progressDialogBinding.v).setMax(selectedCount);
        try {
            getActivity().runOnUiThread(new DialogProgressRunnable(this, progressDialogBinding, photoUri, dialog, 0));
        } catch (Exception e) {
        }
    }


    /**
     * Above API 29 (Android 11 and later), it stores the target in pendingMoveFile and shows a
     * cancellable prompt: deny only dismisses, and allow hands the folder, items and dialog to
     * DialogClickListener 0. Older versions show a progress dialog and run CopyFilesCallable 0 on
     * an io thread. The two lists it shares with GridMoveResultCallback start empty.
     */
    public final void moveSelectedTo(String folderPath, ArrayList<MediaItem> paths) {
        File file = new File(folderPath);
        int i = Build.VERSION.SDK_INT;
        if (i > 29) {
            this.pendingMoveFile = new File(file.getAbsolutePath());
            Dialog dialog = new Dialog(getActivity(), R.style.App_WideDialog_Style);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            GalleryPermissionBinding dialogBinding = (GalleryPermissionBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.move_version_11_dialog, null, false);
            dialog.setContentView(dialogBinding.getRoot());
            // A transparent background shows only the card layout; gravity 17 is Gravity.CENTER.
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

            Dialog dialog = new Dialog(requireActivity(), R.style.App_WideDialog_Style);
            androidx.appcompat.widget.x_2 progressDialogBinding = androidx.appcompat.widget.x_2.j(getLayoutInflater());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);

            dialog.setContentView((CardView) progressDialogBinding.t);
            dialog.setCanceledOnTouchOutside(false);

            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            DialogUtils.setWindowBackground(0, window);
            ((ProgressBar) progressDialogBinding.v).setMax(selectedCount);
            try {
                requireActivity().runOnUiThread(new FileProgressUpdater(this, progressDialogBinding, path, 0));
            } catch (Exception e) {
            }

            DialogDismissListener dismissListener = new DialogDismissListener(dialog, 2);
            ((TextView) progressDialogBinding.u).setOnClickListener(dismissListener);
            dialog.show();
            try {
                CopyFilesCallable copyFilesCallable = new CopyFilesCallable(this, paths, file, path, album, progressDialogBinding, 0);
                Single.fromCallable(copyFilesCallable).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new GridMoveResultCallback(this, dialog, path, file, album, 1), new GridMoveResultCallback(this, dialog, path, file, album, 0));
            } catch (Exception e) {
            }
        }
    }


    /**
     * Replacing movedItems and movedPaths first means that a later request-3 result in
     * onActivityResult sends only this run's lists. FileMoveTask 0 then runs on an io thread, and
     * ActionResultCallback 1 or 0 receives its success or error together with the dialog.
     */
    public final void moveToFolder(File file, ArrayList<MediaItem> paths) {
        this.movedItems = new ArrayList<>();
        this.movedPaths = new ArrayList<>();

        Dialog dialog = new Dialog(getActivity(), R.style.App_WideDialog_Style);
        androidx.appcompat.widget.x_2 progressDialogBinding = androidx.appcompat.widget.x_2.j(getLayoutInflater());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView((CardView) progressDialogBinding.t);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        DialogUtils.setWindowBackground(0, window);

        ((ProgressBar) progressDialogBinding.v).setMax(selectedCount);

        getActivity().runOnUiThread(new MoveProgressRunnable(this, progressDialogBinding, 0));

        DialogDismissListener dismissListener = new DialogDismissListener(dialog, 5);
        ((TextView) progressDialogBinding.u).setOnClickListener(dismissListener);

        dialog.show();

        FileMoveTask moveTask = new FileMoveTask(this, paths, progressDialogBinding, file, 0);
        Single.fromCallable(moveTask).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new ActionResultCallback(this, dialog, 1), new ActionResultCallback(this, dialog, 0));
    }


    /**
     * Copies the source into targetDir under a free name from uniqueFile, deletes the source, and
     * asks the media scanner to rescan both paths so the media index drops the old entry and adds
     * the new one. It returns the new path. If the copy throws, the IOException reaches the caller
     * before the delete, so the source stays.
     */
    public final String moveFile(File source, File targetDir) throws IOException {
        File uniqueFile = uniqueFile(0, targetDir, source.getName());

        try (FileChannel fileChannel = new FileOutputStream(uniqueFile).getChannel(); FileChannel fileChannel2 = new FileInputStream(source).getChannel()) {
            FileUtils.transferAll(fileChannel2, fileChannel);
            // Closing the input before the delete releases the source file. The automatic close at
            // the end of the try block has no further effect on a closed channel.
            fileChannel2.close();
            source.delete();
            try {
                if (source.getPath() != null) {
                    MediaScannerConnection.scanFile(getActivity(), new String[]{source.getPath()}, null, new MediaScanListener(2));
                } else {
                    Log.e("Error", "Image file path is null.");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (uniqueFile.getPath() != null) {
                MediaScannerConnection.scanFile(getActivity(), new String[]{uniqueFile.getPath()}, null, new MediaScanListener(2));
            } else {
                Log.e("Error", "Image file path is null.");
            }
            return uniqueFile.getPath();
        }

    }

    /**
     * For each path, removes the matching entry from displayItems (compared case-insensitively),
     * plus a header left with no items, by the same neighbour test as extractSelectedPaths. The
     * adapter is notified and the empty view updated once, after all removals. allMediaItems and
     * filteredMediaItems are not changed.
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
            adapter.notifyDataSetChanged();
        }
        updateEmptyState();
    }


    /**
     * Reads the _data column of the row the URI names and closes the cursor. It expects that row
     * to exist and returns null only when the query itself returns no cursor.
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
     * Takes every item out of selection mode, notifies the adapter once, zeroes the count and
     * turns pull-to-refresh back on. Exceptions are swallowed, so a failure partway leaves the
     * rest unchanged.
     */
    public final void clearSelection() {
        int count = 0;
        try {
            while (count < displayItems.size()) {
                if (displayItems.get(count) != null && displayItems.get(count) instanceof MediaItem) {
                    ((MediaItem) displayItems.get(count)).selectionMode = false;
                    ((MediaItem) displayItems.get(count)).selected = false;
                }
                count++;
            }
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
            selectedCount = 0;
            setRefreshEnabled(true);
        } catch (Exception e) {
        }
    }

    /**
     * The bus keeps subscriptions per owner until they are removed, so a destroyed grid leaves
     * the bus here and stops receiving events.
     */
    @Override
    public void onDestroy() {
        EventBus.removeSubscriptions(this);
        super.onDestroy();
    }

    /**
     * The selected media items in display order.
     */
    public final ArrayList<MediaItem> selectedItems() {
        ArrayList<MediaItem> items = new ArrayList<>();
        for (Object entry : displayItems) {
            if (entry instanceof MediaItem && ((MediaItem) entry).selected) {
                items.add((MediaItem) entry);
            }
        }
        return items;
    }

    /**
     * Selection-bar actions of the host screen, for this grid's pager page (0) only: share,
     * delete, copy or move to an album, hide into the vault, or (no action) select or deselect
     * all.
     */
    public final void onImageAction(ImageActionEvent event) {
        // Without this check, the requireActivity and requireContext calls in the handlers would
        // throw on a detached fragment.
        if (event.page != 0 || !isAdded()) {
            return;
        }
        if (event.action == null) {
            selectAll(event.selectAll);
            return;
        }
        // The null check above is needed because a switch on a null String throws
        // NullPointerException. An unknown action string matches no case and does nothing.
        switch (event.action) {
            case "share":
                shareSelected();
                return;
            case "delete":
                deleteSelected();
                return;
            case "copy":
            case "move":
                showAlbumDialog(event.action, event.albums);
                return;
            case "MediaVault":
                hideSelected();
                return;
        }
    }

    /**
     * Selects every item (entering selection mode) or deselects every item (leaving it).
     */
    public final void selectAll(boolean select) {
        for (Object entry : displayItems) {
            if (entry instanceof MediaItem) {
                ((MediaItem) entry).selectionMode = select;
                ((MediaItem) entry).selected = select;
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Passes the new state on to the host through updateSelection. Deselecting everything
        // takes its zero branch, which also calls clearSelection.
        updateSelection(this);
    }

    /**
     * Shares the selected files through the system chooser; request 909 then clears the
     * selection.
     */
    public final void shareSelected() {
        ArrayList<MediaItem> items = selectedItems();
        if (items.isEmpty()) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (MediaItem item : items) {
            // The authority is the package name plus ".provider", which has to match a
            // FileProvider in the manifest. A file outside that provider's configured paths makes
            // getUriForFile throw IllegalArgumentException.
            uris.add(FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", new File(item.path)));
        }
        Intent intent;
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
            intent.setType(GalleryUtils.getMimeType(items.get(0).path));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            intent.setType("*/*");
        }
        // The read grant lets the receiving app open the content URIs without storage permission
        // of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.text_share_with_string)), 909);
    }

    /**
     * Android 11 and later ask the system to delete the selected files (result 2222). Older
     * versions confirm in a dialog and delete them behind a progress dialog (showLoadingDialog).
     */
    public final void deleteSelected() {
        ArrayList<String> paths = new ArrayList<>();
        for (MediaItem item : selectedItems()) {
            paths.add(item.path);
        }
        if (paths.isEmpty()) {
            return;
        }
        // API 30 is the level from which MediaStore.createDeleteRequest is available.
        if (Build.VERSION.SDK_INT >= 30) {
            deleteMediaFiles(requireActivity(), paths, 2222);
            return;
        }
        Dialog dialog = new Dialog(requireActivity(), R.style.App_WideDialog_Style2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        ImageDialogBinding confirm = ImageDialogBinding.inflateDeleteDialog(getLayoutInflater());
        DialogUtils.setWindowBackground(0, DialogUtils.setupDialog(dialog, confirm.rootLayout, true));
        confirm.leftButton.setOnClickListener(new DialogDismissListener(dialog, 12));
        confirm.rightButton.setOnClickListener(new ActionClickListener(this, dialog, 1));
        dialog.show();
    }

    /**
     * Album picker for "copy" or "move": the chosen album (or a new one) receives the selected
     * items through FragmentCallbacks 17 (copy) or 18 (move).
     */
    public final void showAlbumDialog(String action, ArrayList albums) {
        if (selectedItems().isEmpty()) {
            return;
        }
        // A null album list becomes an empty one, so the dialog always receives a list.
        new ImageSelectAlbumDialog(requireActivity(), action, albums != null ? albums : new ArrayList(),
                new FragmentCallbacks(this, action.equals("copy") ? 17 : 18)).show();
    }

    /** Hides the selected items in the vault (GalleryUtils.hideInVault). */
    public final void hideSelected() {
        preferences.getClass();
        // hideInVault gets a function that maps each item to its content URI, by the video or
        // image table according to isVideo. On success, the selected items are taken out of
        // displayItems and their paths passed to DeleteFilesRunnable 1, as for request 1001.
        if (GalleryUtils.hideInVault(this, helper, selectedItems(), item -> item.isVideo ? getVideoUri(requireActivity(), item.path) : getImageUri(item.path, requireActivity()))) {
            // The originals are gone, as after an allowed delete request (1001).
            ArrayList<String> removed = extractSelectedPaths();
            requireActivity().runOnUiThread(new DeleteFilesRunnable(this, removed, 1));
        }
    }
}
