/*
 * Shows the device's photos and videos in a grid split by day headings, and handles selecting,
 * deleting, hiding and moving them. Loaded items sit in mediaItems; sortItems orders them and
 * groupByDate flattens them into displayItems. displayItems is the DateHeader and MediaItem list
 * the adapter draws, and later edits shrink it in place before notifyDataSetChanged. Selection
 * lives in each item's selected flag and is reported to the static selectionActivity as a count
 * and a byte total. onCreate subscribes to ten event types on the bus and onDestroy drops them,
 * while delete, move and folder-access requests come back through onActivityResult, which tidies
 * the list and the selection by request code.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.app.RecoverableSecurityException;
import com.lanbetec.photoeditor.picturelock.ImageActivity.ErrorHandler;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import bus.EventBus;
import app.callbacks.AlbumItemClickListener;
import app.callbacks.MultiCallbackAdapter;
import com.lanbetec.photoeditor.picturelock.Adapters.GalleryAdapter;
import com.lanbetec.photoeditor.picturelock.FastScrollRecyclerView.FastScrollRecyclerViewList;
import com.lanbetec.photoeditor.picturelock.ImageActivity.SelectionImageActivity;
import com.lanbetec.photoeditor.picturelock.ImageUtils.FileUtils;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;
import app.database.StoriesDatabase;
import app.databinding.PhotoFragmentBinding;
import app.roles.TaggedDelegate;
import events.LoadingFinishedEvent;
import model.ActionStatusEvent;
import model.AlbumImagesEvent;
import model.AlbumListEvent;
import model.BatchMoveEvent;
import model.DateHeader;
import model.DeleteEvent;
import model.ExcludeChangedEvent;
import model.FolderChangedEvent;
import model.ImageActionEvent;
import model.ImageChangedEvent;
import model.MediaItem;
import events.RefreshEvent;
import io.reactivex.Single;
import utils.DialogUtils;
import app.databinding.ImageDialogBinding;
import com.lanbetec.photoeditor.picturelock.Adapters.ActionClickListener;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import android.app.Dialog;
import android.view.Window;
import rx.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * The activity field must be assigned by whoever creates the fragment before onCreateView runs,
 * since preferences, the database, the URI lookups and onActivityResult all read it;
 * selectionActivity likewise must be set before any selection is reported.
 */
public class GalleryFragment extends Fragment {
    /**
     * Static, so every instance reports to the same screen; updateSelectionState and
     * onActivityResult call updateSelection on it with a count and a byte total.
     */
    public static SelectionImageActivity selectionActivity;
    public SelectionImageActivity activity;
    /**
     * Target folder of a move; onActivityResult dereferences it for request code 3, so it must be
     * set before that request is started.
     */
    public File pendingFile;
    public PhotoFragmentBinding binding;
    public GalleryAdapter adapter;
    public AppPreferences preferences;
    public StoriesDatabase loader;
    /**
     * Only touched here by removeItemsByPath, which drops entries from it by path alongside
     * mediaItems.
     */
    public ArrayList pendingItems;
    /**
     * Flat list of loaded MediaItem objects; sortItems orders it in place and groupByDate reads it
     * to rebuild displayItems.
     */
    public ArrayList mediaItems;
    /**
     * Mixes DateHeader entries with the MediaItem objects that follow each header; this same
     * instance is handed to the adapter in setupRecyclerView and is edited in place, never
     * replaced.
     */
    public ArrayList displayItems;
    /**
     * Written by updateSelectionState and reset to 0 by clearSelection and by the request code 3
     * result.
     */
    public int selectedCount;
    /**
     * Span count for the grid; overwritten from preferences in onCreateView before
     * setupRecyclerView uses it.
     */
    public int columnCount;
    public int sortMode;
    public int sortField;
    /**
     * Filled from isPhotoSortAscending, and multiSelect from isLabelDisplayed, in onCreateView;
     * multiSelect is passed to the adapter as its third argument.
     */
    public boolean showThumbnails;
    public boolean multiSelect;
    /**
     * True from beginLoading or restartLoading until finishLoading clears it.
     */
    public boolean isLoading;
    /**
     * Sent inside the AlbumImagesEvent posted for a successful request code 3; a failed one sends
     * an empty list in its place.
     */
    public ArrayList movedPaths;
    /**
     * Sent with pendingFile's absolute path in the AlbumImagesEvent for request code 3, whatever
     * the result.
     */
    public ArrayList pendingPaths;

    /**
     * Defaults that hold until onCreateView replaces the grid and sort settings with stored
     * preferences.
     */
    public GalleryFragment() {
        pendingItems = new ArrayList<>();
        mediaItems = new ArrayList<>();
        displayItems = new ArrayList<>();
        selectedCount = 0;
        columnCount = 3;
        sortMode = 0;
        sortField = 0;
        showThumbnails = true;
        multiSelect = false;
        isLoading = false;
        new ArrayList<>();
        movedPaths = new ArrayList<>();
        pendingPaths = new ArrayList<>();
    }

    /**
     * Counts the selected MediaItem entries and sums their size, skipping headers and nulls; for
     * two selected items of 1000 and 2500 bytes it reports count 2 and total 3500. Zero selected
     * reports (true, false), anything else (false, true). Needs the static selectionActivity set.
     */
    public static void updateSelectionState(GalleryFragment fragment) {
        long totalSize = 0L;
        int count = 0;
        for (int i = 0; i < fragment.displayItems.size(); i++) {
            if (fragment.displayItems.get(i) != null) {
                Object o = fragment.displayItems.get(i);
                if (o instanceof MediaItem) {
                    MediaItem item = (MediaItem) o;
                    if (item.selected) {
                        count++;
                        totalSize += item.size;
                    }
                }
            }
        }
        if (count == 0) {
            fragment.setRefreshEnabled(false);
            selectionActivity.updateSelection(true, false, count, totalSize);
            // Clearing here also resets selectionMode on every item, so the grid leaves selection
            // mode once the last item is deselected.
            fragment.clearSelection();
        } else {
            fragment.setRefreshEnabled(true);
            selectionActivity.updateSelection(false, true, count, totalSize);
        }
        // Runs last and decides the final state over the setRefreshEnabled calls above and inside
        // clearSelection: pull-to-refresh is on only while nothing is selected.
        fragment.binding.swipeRefreshLayout.setEnabled(count == 0);
        fragment.selectedCount = count;
    }

    /**
     * Returns a file in the folder that does not exist yet, recursing with a higher counter. For
     * "a.jpg" already present, i 0 gives "a(1).jpg"; if that exists too, the suffix is added to
     * the already changed name, giving "a(1)(2).jpg". A name with no dot, or whose first dot is at
     * index 0 such as ".x", gets the suffix at the end, as in ".x(1)".
     */
    public static File uniqueFile(int i, File file, String fileName) {
        File file2 = new File(file, fileName);
        if (file2.exists()) {
            int i2 = i + 1;
            if (fileName.indexOf(".") > 0) {
                String substring = fileName.substring(fileName.lastIndexOf("."));
                fileName = fileName.substring(0, fileName.lastIndexOf(".")) + "(" + i2 + ")" + substring;
            } else {
                fileName = fileName + "(" + i2 + ")";
            }
            file2 = uniqueFile(i2, file, fileName);
        }
        return file2;
    }

    /**
     * Decodes twice: the first pass with inJustDecodeBounds reads only width and height, and the
     * second decodes the pixels at the chosen sample size.
     */
    public static Bitmap decodeSampledBitmap(File file) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int i = 1;
        options.inJustDecodeBounds = true;
        FileUtils.decodeAndClose(file, options);
        int i2 = options.outHeight;
        int i3 = options.outWidth;
        // Only images taller than 768 or wider than 1080 are reduced. For 4000 wide by 3000 high
        // the halves are 2000 and 1500; sample 1 passes the loop test and becomes 2, then 1500 / 2
        // = 750 is under 768, so the decode uses 2 and yields 2000 by 1500.
        if (i2 > 768 || i3 > 1080) {
            int i4 = i2 / 2;
            int i5 = i3 / 2;
            // Largest power-of-two sample size that keeps the image at least 1080x768
            while (i4 / i >= 768 && i5 / i >= 1080) {
                i *= 2;
            }
        }
        options.inSampleSize = i;
        options.inJustDecodeBounds = false;
        return FileUtils.decodeAndClose(file, options);
    }

    /**
     * Decodes a downsampled bitmap and turns it upright from the EXIF Orientation tag: 6 rotates
     * 90 degrees, 3 rotates 180 and 8 rotates 270, while any other value, including the mirrored
     * ones, leaves it as decoded. On failure it returns whatever was reached: null if decoding
     * threw, or the unrotated bitmap if reading EXIF did.
     */
    public static Bitmap decodeRotatedBitmap(String str) {
        Bitmap decodeSampledBitmap = null;

        try {
            decodeSampledBitmap = decodeSampledBitmap(new File(str));
            int attributeInt = new ExifInterface(str).getAttributeInt("Orientation", 1);
            Matrix matrix = new Matrix();
            if (attributeInt == 6) {
                matrix.postRotate(90.0f);
                // createBitmap applies the matrix, so the 90 and 270 cases come back with width
                // and height swapped; the true flag filters the resampled pixels.
                decodeSampledBitmap = Bitmap.createBitmap(decodeSampledBitmap, 0, 0, decodeSampledBitmap.getWidth(), decodeSampledBitmap.getHeight(), matrix, true);
            } else if (attributeInt == 3) {
                matrix.postRotate(180.0f);
                decodeSampledBitmap = Bitmap.createBitmap(decodeSampledBitmap, 0, 0, decodeSampledBitmap.getWidth(), decodeSampledBitmap.getHeight(), matrix, true);
            } else if (attributeInt == 8) {
                matrix.postRotate(270.0f);
                decodeSampledBitmap = Bitmap.createBitmap(decodeSampledBitmap, 0, 0, decodeSampledBitmap.getWidth(), decodeSampledBitmap.getHeight(), matrix, true);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return decodeSampledBitmap;
    }

    /**
     * Subscriptions are made here, once per fragment instance, rather than per view, so they stay
     * live across view rebuilds until onDestroy.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One backpressure-buffering operator instance is shared by all ten streams; each stream
        // is read on the io scheduler, delivered on the main thread, and reports errors to an
        // ErrorHandler built with the same tag.
        rx.Observable.Operator identity = rx.internal.operators.OperatorOnBackpressureBuffer.instance();
        Subscription subscription =
                EventBus.getInstance()
                        .toObservable(ImageActionEvent.class)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .lift(identity)
                        .subscribe(
                                new MultiCallbackAdapter(15, this),
                                new ErrorHandler(14));
        // Registering each subscription under this fragment is what lets onDestroy cancel all of
        // them with one call.
        EventBus.getInstance().addSubscription(
                this,
                subscription);
        Subscription subscription1 =
                EventBus.getInstance()
                        .toObservable(ActionStatusEvent.class)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .lift(identity)
                        .subscribe(
                                new EditorResultCallback(this, 3),
                                new ErrorHandler(14));
        EventBus.getInstance().addSubscription(
                this,
                subscription1);
        Subscription subscription2 =
                EventBus.getInstance()
                        .toObservable(FolderChangedEvent.class)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .lift(identity)
                        .subscribe(
                                new TaggedDelegate(14, this),
                                new ErrorHandler(14));
        EventBus.getInstance().addSubscription(
                this,
                subscription2);
        Subscription subscription3 = EventBus.getInstance()
                .toObservable(AlbumImagesEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(identity)
                .subscribe(
                        new EditorResultCallback(this, 9),
                        new ErrorHandler(14));
        EventBus.getInstance().addSubscription(
                this,
                subscription3);
        Subscription subscription4 = EventBus.getInstance()
                .toObservable(BatchMoveEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(identity)
                .subscribe(
                        new EditorResultCallback(this, 11),
                        new ErrorHandler(14));
        EventBus.getInstance().addSubscription(
                this,
                subscription4);
        Subscription subscription5 = EventBus.getInstance()
                .toObservable(AlbumListEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(identity)
                .subscribe(
                        new EditorResultCallback(this, 12),
                        new ErrorHandler(14));
        EventBus.getInstance().addSubscription(
                this,
                subscription5);
        Subscription subscription6 = EventBus.getInstance()
                .toObservable(DeleteEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(identity)
                .subscribe(
                        new EditorResultCallback(this, 14),
                        new ErrorHandler(14));
        EventBus.getInstance().addSubscription(
                this,
                subscription6);
        Subscription subscription7 = EventBus.getInstance()
                .toObservable(ExcludeChangedEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(identity)
                .subscribe(
                        new EditorResultCallback(this, 8),
                        new ErrorHandler(14));
        EventBus.getInstance().addSubscription(
                this,
                subscription7);
        Subscription subscription8 = EventBus.getInstance()
                .toObservable(ImageChangedEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(identity)
                .subscribe(
                        new EditorResultCallback(this, 13),
                        new ErrorHandler(14));
        EventBus.getInstance().addSubscription(
                this,
                subscription8);
        Subscription subscription9 = EventBus.getInstance()
                .toObservable(RefreshEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(identity)
                .subscribe(
                        new EditorResultCallback(this, 10),
                        new ErrorHandler(14));
        EventBus.getInstance().addSubscription(
                this,
                subscription9);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Order matters: the binding must exist before any view is touched, the preferences must
        // be read before setupRecyclerView builds the grid from columnCount and multiSelect, and
        // the recycler must be in place before beginLoading changes its scroll hiding.
        binding = PhotoFragmentBinding.inflate(getLayoutInflater(), container);
        SelectionImageActivity activity = this.activity;
        preferences = AppPreferences.getInstance(activity);
        loader = new StoriesDatabase(activity);
        binding.swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        columnCount = preferences.getGridColumns();
        sortMode = preferences.getPhotoFilter();
        sortField = preferences.getPhotoSort();
        showThumbnails = preferences.isPhotoSortAscending();
        multiSelect = preferences.isLabelDisplayed();
        setupRecyclerView();
        beginLoading();
        // The refresh and scroll listeners are attached after the first load has started, so a
        // pull-to-refresh can begin while that load is still running.
        binding.swipeRefreshLayout.setOnRefreshListener(
                new EditorResultCallback(this, 0));
        ((FastScrollRecyclerViewList) binding
                .photoRecyclerView)
                .addOnScrollListener(new androidx.recyclerview.widget.l_2(3, this));

        // The cast expects the binding's root view to be a RelativeLayout.
        return (RelativeLayout) binding.rootView;
    }

    /**
     * Uses request code 3, which onActivityResult treats as the result of a move and answers by
     * posting an AlbumImagesEvent.
     */
    public final void requestDelete(Context context, ArrayList list) {
        requestDelete(context, list, 3);
    }

    /**
     * Same request with the result coming back under requestCode (2222 for a plain delete).
     */
    public final void requestDelete(Context context, ArrayList list, int requestCode) {
        // Maps each path to a MediaStore content URI: paths for which FileUtils.isMp4 is true go
        // to the video table and the rest to the image table; the lookups may insert a new row
        // when none matches and give null on error.
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            boolean isVideo = FileUtils.isMp4((String) list.get(i));
            SelectionImageActivity activity = this.activity;
            if (isVideo) {
                uris.add(getVideoUri(activity, (String) list.get(i)));
            } else {
                uris.add(getImageUri((String) list.get(i), activity));
            }
        }
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // MediaStore.createDeleteRequest exists from Android 11; it shows the system
            // confirmation, and the answer comes back to onActivityResult under requestCode.
            IntentSender intentSender = MediaStore.createDeleteRequest(contentResolver, uris).getIntentSender();
            try {
                startIntentSenderForResult(intentSender, requestCode, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                e.fillInStackTrace();
            }
        } catch (SecurityException e) {
            e.fillInStackTrace();
            // When building the request throws, the exception's user action supplies a second
            // IntentSender, which is sent with the same requestCode.
            RecoverableSecurityException recoverable = (RecoverableSecurityException) e;
            if (Build.VERSION.SDK_INT >= 26) {
                IntentSender intentSender = recoverable.getUserAction().getActionIntent().getIntentSender();
                try {
                    startIntentSenderForResult(intentSender, requestCode, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException e2) {
                    e2.fillInStackTrace();
                }
            }
        }
    }

    /**
     * For each path, removes the first case-insensitive match from mediaItems and then from
     * pendingItems, so a path listed twice removes two matching items. The break right after each
     * remove is required, since advancing the for-each iterator after changing the list would
     * throw ConcurrentModificationException.
     */
    public final void removeItemsByPath(ArrayList arrayList) {
        if (!arrayList.isEmpty()) {
            for (String str : (ArrayList<String>) arrayList) {
                for (MediaItem item : (ArrayList<MediaItem>) this.mediaItems) {
                    if (item.path.equalsIgnoreCase(str)) {
                        this.mediaItems.remove(item);
                        break;
                    }
                }
            }
            for (String str : (ArrayList<String>) arrayList) {
                for (MediaItem item : (ArrayList<MediaItem>) this.pendingItems) {
                    if (item.path.equalsIgnoreCase(str)) {
                        this.pendingItems.remove(item);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Requires the binding from onCreateView. The adapter is handed the displayItems instance
     * itself, and scroll hiding follows the Gallery_scroll preference, which counts as true when
     * unset.
     */
    public final void setupRecyclerView() {
        FragmentActivity context = requireActivity();
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(context, this.columnCount);

        adapter = new GalleryAdapter(
                requireActivity(),
                this.displayItems,
                this.multiSelect,
                new AlbumItemClickListener(15, this));
        gridLayoutManager.setSpanSizeLookup(new ImageSpanSizeLookup(2, this));

        ((FastScrollRecyclerViewList) binding
                .photoRecyclerView)
                .setLayoutManager(gridLayoutManager);
        ((FastScrollRecyclerViewList) binding
                .photoRecyclerView)
                .setAdapter(adapter);
        ((FastScrollRecyclerViewList) binding
                .photoRecyclerView)
                .setScrollHide(preferences.preferences.getBoolean("Gallery_scroll", true));
        ((FastScrollRecyclerViewList) binding
                .photoRecyclerView)
                .setSwipeRefreshLayout(binding.swipeRefreshLayout);
    }

    /**
     * Marks loading and turns scroll hiding off; finishLoading clears isLoading and restores
     * scroll hiding from Gallery_scroll. The load runs on the io scheduler.
     */
    public final void beginLoading() {
        this.isLoading = true;
        requireActivity().runOnUiThread(new UiUpdateTask(this, 1));
        ((FastScrollRecyclerViewList) binding.photoRecyclerView).setScrollHide(false);
        MediaLoadTask galleryLoader = new MediaLoadTask(this, 1);
        // There is no observeOn, so both callbacks run on the io thread: the first receives the
        // loader's result and the second its error.
        Single.fromCallable(galleryLoader)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new EditorResultCallback(this, 5), new EditorResultCallback(this, 4));
    }

    /**
     * Walks displayItems, clears selectionMode on every MediaItem, and removes each selected one,
     * returning the removed paths in display order. No adapter notification happens here.
     */
    public final ArrayList removeSelectedItems() {
        ArrayList paths = new ArrayList<>();
        for (int i = 0; i < displayItems.size(); ++i) {
            if (displayItems.get(i) == null) continue;
            if (displayItems.get(i) instanceof MediaItem) {
                MediaItem item = (MediaItem) displayItems.get(i);
                item.selectionMode = false;
                if (item.selected) {
                    boolean bl = false;
                    boolean bl2 = false;
                    paths.add(item.path);
                    // bl means a header sits just before the item, and bl2 that one follows it;
                    // both together mean the header has no other item.
                    if (i != 0 && displayItems.get(i - 1) instanceof DateHeader) {
                        bl = true;
                    }
                    if (i < displayItems.size() - 2 && displayItems.get(i + 1) instanceof DateHeader) {
                        bl2 = true;
                    }
                    // Drop the date header too when its only item goes
                    if (bl && bl2) {
                        displayItems.remove(i);
                        displayItems.remove(i - 1);
                    } else if (i == displayItems.size() - 1) {
                        displayItems.remove(i);
                        if (bl) {
                            displayItems.remove(i - 1);
                        }
                    } else {
                        displayItems.remove(i);
                    }
                    // Stepping i back makes the next ++i revisit the slot the following entry
                    // moved into. Example: in [H1, A, H2, B] with A selected, A and H1 go, i drops
                    // to 0, and the next pass looks at index 1, which is B.
                    if (i == 0) continue;
                    --i;
                }
            }
        }
        return paths;
    }

    /**
     * Finds the newest image row whose _data column equals the file path and returns its content
     * URI with the row id appended. With no match it inserts a row holding only that path and
     * returns the insert's URI; any exception yields null. The finally block closes the cursor on
     * every exit, including the early returns.
     */
    public final Uri getImageUri(String str, FragmentActivity fragmentActivity) {
        ContentResolver contentResolver = fragmentActivity.getContentResolver();
        Cursor cursor = null;
        try {
            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            cursor = contentResolver.query(contentUri, new String[]{"_id"}, "_data = ?", new String[]{str}, "date_added DESC");
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                return contentUri.buildUpon().appendPath(Integer.toString(id)).build();
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", str);
            return contentResolver.insert(contentUri, contentValues);
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Same lookup and fallback insert as getImageUri, run against the video table; here the
     * context comes first in the arguments.
     */
    public final Uri getVideoUri(Context context, String str) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            cursor =
                    contentResolver.query(
                            contentUri,
                            new String[]{"_id"},
                            "_data = ?",
                            new String[]{str},
                            "date_added DESC");
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                return contentUri.buildUpon().appendPath(Integer.toString(id)).build();
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", str);
            return contentResolver.insert(contentUri, contentValues);
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Runs the task on the io scheduler with a fresh list, and both outcome callbacks receive that
     * same list instance: the first for success, the second for error. Only exceptions thrown
     * while wiring this up reach the catch. It runs once folder access is granted under request
     * 5555.
     */
    public final void handleFolderAccess() {
        try {
            ArrayList list = new ArrayList<>();
            com.airbnb.lottie.e task = new com.airbnb.lottie.e(4, this, list);
            Single.fromCallable(task)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new ListRefreshCallback(this, list, 1), new ListRefreshCallback(this, list, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets both flags on every MediaItem, redraws if the adapter exists, zeroes the count and
     * turns pull-to-refresh back on. It does not tell selectionActivity; the callers do that.
     */
    public final void clearSelection() {
        for (int i = 0; i < this.displayItems.size(); i++) {
            if (this.displayItems.get(i) != null) {
                Object o = this.displayItems.get(i);
                if (o instanceof MediaItem) {
                    MediaItem item = (MediaItem) o;
                    item.selectionMode = false;
                    item.selected = false;
                }
            }
        }
        GalleryAdapter photoAdapter = this.adapter;
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
        this.selectedCount = 0;
        setRefreshEnabled(true);
    }

    /**
     * Counterpart of beginLoading and restartLoading: if the adapter is still null it builds the
     * grid instead of notifying it. Everything sits in one try, so an exception, for instance from
     * requireActivity once the fragment is detached, skips the remaining steps, including the
     * LoadingFinishedEvent post.
     */
    public final void finishLoading() {
        try {
            requireActivity().runOnUiThread(new UiUpdateTask(this, 7));
            this.isLoading = false;
            ((FastScrollRecyclerViewList) binding.photoRecyclerView).setScrollHide(preferences.preferences.getBoolean("Gallery_scroll", true));

            GalleryAdapter photoAdapter = adapter;
            if (photoAdapter != null) {
                photoAdapter.notifyDataSetChanged();
            } else {
                setupRecyclerView();
            }
            EventBus.getInstance().post(new LoadingFinishedEvent());
            updateEmptyView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the grid when displayItems has any entry and the no-data layout otherwise; a list
     * holding only headers still counts as non-empty.
     */
    public final void updateEmptyView() {
        if (displayItems != null && !displayItems.isEmpty()) {
            ((FastScrollRecyclerViewList) binding.photoRecyclerView).setVisibility(View.VISIBLE);
            binding.noDataLinearLayout.setVisibility(View.GONE);
        } else {
            ((FastScrollRecyclerViewList) binding.photoRecyclerView).setVisibility(View.GONE);
            binding.noDataLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as beginLoading with MediaLoadTask(this, 2) and different callbacks, but setup
     * errors are only logged.
     */
    public final void restartLoading() {
        try {
            requireActivity().runOnUiThread(new UiUpdateTask(this, 2));
            isLoading = true;
            ((FastScrollRecyclerViewList) binding.photoRecyclerView).setScrollHide(false);
            MediaLoadTask galleryLoader = new MediaLoadTask(this, 2);
            Single.fromCallable(galleryLoader)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new EditorResultCallback(this, 7), new EditorResultCallback(this, 6));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds displayItems from mediaItems as one DateHeader per day followed by that day's
     * items. The LinkedHashMap keeps days in the order each was first seen, so the headers follow
     * the order of mediaItems; an item further down whose day already appeared joins the earlier
     * group rather than starting a new one.
     */
    public final void groupByDate() {
        this.displayItems.clear();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Format simpleDateFormat = new SimpleDateFormat("EEEE, MMM dd yyyy");
        for (MediaItem item : (ArrayList<MediaItem>) this.mediaItems) {
            // dateModified is formatted as epoch milliseconds in the default locale and time zone;
            // items from the same calendar day share one key.
            String format = simpleDateFormat.format(Long.valueOf(item.dateModified));
            // Get-or-create the list for this day; the same list is then written back under the
            // key.
            ArrayList arrayList =
                    linkedHashMap.containsKey(format) ? (ArrayList) linkedHashMap.get(format) : new ArrayList();
            if (arrayList == null) arrayList = new ArrayList();
            arrayList.add(item);
            linkedHashMap.put(format, arrayList);
        }
        Set keySet = linkedHashMap.keySet();
        ArrayList arrayList2 = new ArrayList(keySet);
        for (int i = 0; i < arrayList2.size(); i++) {
            ArrayList arrayList3 = (ArrayList) linkedHashMap.get(arrayList2.get(i));
            if (arrayList3 != null && !arrayList3.isEmpty()) {
                DateHeader header = new DateHeader();
                header.header = (String) arrayList2.get(i);
                // The header holds the same list instance that is added right after it.
                header.items = arrayList3;
                this.displayItems.add(header);
                this.displayItems.addAll(arrayList3);
            }
        }
    }

    public final void setRefreshEnabled(boolean z) {
        if (z) {
            binding.swipeRefreshLayout.setEnabled(true);
        } else {
            binding.swipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * Sorts mediaItems in place with SortComparator and regroups. With no items nothing happens,
     * so displayItems keeps its previous entries; any exception is only logged.
     */
    public final void sortItems() {
        ArrayList mediaItems = this.mediaItems;
        try {
            if (!mediaItems.isEmpty()) {
                Collections.sort(mediaItems, new SortComparator(1, this));
                groupByDate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each path, scans displayItems for a MediaItem whose path matches ignoring case and
     * removes it with the same header rule as removeSelectedItems. For every path but the last,
     * the scan goes on after a match, so further entries with that path are removed too; for the
     * last path it stops at the first match. Nothing happens, not even a redraw, when displayItems
     * is null or empty.
     */
    public final void removeFromDisplay(ArrayList list) {
        if (this.displayItems != null) {
            if (!this.displayItems.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    for (int i2 = 0; i2 < this.displayItems.size(); i2++) {
                        Object o = this.displayItems.get(i2);
                        if (o instanceof MediaItem && ((MediaItem) o).path.equalsIgnoreCase((String) list.get(i))) {
                            boolean z2 = i2 != 0 && this.displayItems.get(i2 - 1) instanceof DateHeader;
                            boolean z = i2 < this.displayItems.size() - 2 && this.displayItems.get(i2 + 1) instanceof DateHeader;
                            if (z2 && z) {
                                this.displayItems.remove(i2);
                                this.displayItems.remove(i2 - 1);
                            } else if (i2 == this.displayItems.size() - 1) {
                                this.displayItems.remove(i2);
                                if (z2) {
                                    this.displayItems.remove(i2 - 1);
                                }
                            } else {
                                this.displayItems.remove(i2);
                            }
                            // Stepping back lets the loop's increment land on the entry that slid
                            // into the freed slot.
                            if (i2 != 0) {
                                i2--;
                            }
                            if (i == list.size() - 1) {
                                break;
                            }
                        }
                    }
                }
                GalleryAdapter photoAdapter = this.adapter;
                if (photoAdapter != null) {
                    photoAdapter.notifyDataSetChanged();
                }
                updateEmptyView();
            }
        }
    }

    /**
     * Copies a file into the shared media collection and returns the path that the new row
     * reports, or null on an undecodable image or an IOException. outputFile is never written;
     * only its name and whether its path contains the Pictures or DCIM directory name are used to
     * build relative_path, which stays null otherwise. mp4 sources are copied byte for byte as
     * video/mp4, while anything else is decoded, downsampled, turned upright and re-encoded as
     * PNG, so the stored image may be smaller than the source.
     */
    public final String saveImageToGallery(String srcPath, String originalFileName, File outputFile, FragmentActivity context) {
        ContentResolver contentResolver = context.getContentResolver();
        String name = outputFile.getName();
        FileOutputStream fileOutputStream = null;
        String relativePath;
        // Pictures is checked first, so a path containing both directory names gets the Pictures
        // relative path.
        if (outputFile.getPath().contains(Environment.DIRECTORY_PICTURES)) {
            relativePath = DialogUtils.concat(Environment.DIRECTORY_PICTURES, File.separator, name);
        } else if (outputFile.getPath().contains(Environment.DIRECTORY_DCIM)) {
            relativePath = DialogUtils.concat(Environment.DIRECTORY_DCIM, File.separator, name);
        } else {
            relativePath = null;
        }

        try {
            if (FileUtils.isMp4(new File(srcPath).getName())) {
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("_display_name", originalFileName);
                contentValues2.put("mime_type", "video/mp4");
                contentValues2.put("relative_path", relativePath);
                Uri insert2 = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues2);
                fileOutputStream = (FileOutputStream) contentResolver.openOutputStream(insert2);
                // Both channels are handed to FileUtils.transferAll; the input stream is closed in
                // its own finally and the output stream just after, before the path is read back.
                FileInputStream fileInputStream = new FileInputStream(srcPath);
                try {
                    FileChannel channel = fileInputStream.getChannel();
                    FileChannel channel2 = fileOutputStream.getChannel();
                    FileUtils.transferAll(channel, channel2);
                } finally {
                    fileInputStream.close();
                }
                fileOutputStream.close();
                String videoPath = getFilePathFromUri(insert2, getActivity());
                try {
                    MediaScannerConnection.scanFile(requireActivity(), new String[]{videoPath}, null, new MediaScanListener(9));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return videoPath;
            }
            // Decoding happens before any MediaStore row is made, so an unreadable image returns
            // null without inserting anything.
            Bitmap decodeRotatedBitmap = decodeRotatedBitmap(srcPath);
            if (decodeRotatedBitmap == null) {
                return null;
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", originalFileName);
            contentValues.put("mime_type", "image/png");
            contentValues.put("relative_path", relativePath);
            Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            fileOutputStream = (FileOutputStream) contentResolver.openOutputStream(insert);
            // PNG is lossless, so compress ignores the quality value of 100.
            if (!decodeRotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                fileOutputStream.flush();
            }
            String imagePath = getFilePathFromUri(insert, context);
            MediaScannerConnection.scanFile(getActivity(), new String[]{imagePath}, null, new MediaScanListener(2));
            return imagePath;
        } catch (IOException e) {
            e.fillInStackTrace();
            return null;
        } finally {
            // Closes the output stream on every exit from the try.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.fillInStackTrace();
                }
            }
        }
    }

    /**
     * Reads the _data column of the row behind the URI, which holds the file path on disk; a null
     * cursor gives null.
     */
    public final String getFilePathFromUri(Uri uri, FragmentActivity context) {
        Cursor c;
        String[] projection = {"_data"};
        ContentResolver cr = context.getContentResolver();
        c =
                cr.query(uri, projection, null, null, null);
        if (c == null) {
            return null;
        }
        int column_index = c.getColumnIndexOrThrow("_data");
        c.moveToFirst();
        String path = c.getString(column_index);
        c.close();
        return path;
    }

    /**
     * Copies the file into folder under a free name, deletes the original and returns the new
     * path. Scanning both the deleted old path and the new one lets the media index drop the first
     * and pick up the second. If opening either file fails, the IOException comes before anything
     * is deleted.
     */
    public final String moveFile(File file, File folder) throws IOException {
        String outputPath;
        // Pick a name that is still free in the target folder
        File newFile = uniqueFile(0, folder, file.getName());

        try (FileChannel desc = new FileOutputStream(newFile).getChannel();
                FileChannel source = new FileInputStream(file).getChannel()) {
            FileUtils.transferAll(source, desc);
            // Closing the source before the delete releases it first; the try-with-resources close
            // that follows has no effect on a channel that is already closed.
            source.close();
            file.delete();

            // Update MediaStore index (refresh gallery)
            try {
                MediaScannerConnection.scanFile(requireContext(), new String[]{file.getPath()}, null,
                        new MediaScanListener(6));
                MediaScannerConnection.scanFile(requireContext(), new String[]{newFile.getPath()}, null,
                        new MediaScanListener(7));
            } catch (Exception e) {
                e.printStackTrace();
            }
            outputPath = newFile.getPath();
        }

        return outputPath;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        SelectionImageActivity selectionImageActivity = this.activity;
        // -1 is Activity.RESULT_OK. Requests 2222 and 1001 remove the selected items from the
        // display only on success and hand a copy of their paths to a MediaUpdateTask on the UI thread.
        if (i == 2222 && i2 == -1) {
            ArrayList b = removeSelectedItems();
            ArrayList arrayList = new ArrayList<>(b);
            selectionImageActivity.runOnUiThread(new MediaUpdateTask(this, arrayList, 3));
        } else if (i == 3) {
            if (i2 == -1) {
                Toast.makeText(selectionImageActivity, getString(R.string.text_move_successfully_string), Toast.LENGTH_SHORT).show();
                EventBus eventBus = EventBus.getInstance();
                this.pendingFile.getName();
                eventBus.post(new AlbumImagesEvent(this.pendingPaths, this.pendingFile.getAbsolutePath(), this.movedPaths));
            } else {
                EventBus eventBus = EventBus.getInstance();
                this.pendingFile.getName();
                eventBus.post(new AlbumImagesEvent(this.pendingPaths, this.pendingFile.getAbsolutePath(), new ArrayList<>()));
            }
            this.selectedCount = 0;
            selectionActivity.updateSelection(true, false, 0, 0L);
            clearSelection();
        } else if (i == 1001 && i2 == -1) {
            ArrayList b2 = removeSelectedItems();
            ArrayList arrayList2 = new ArrayList<>(b2);
            selectionImageActivity.runOnUiThread(new MediaUpdateTask(this, arrayList2, 0));
        }
        // Checked outside the else-if chain, as is 909. Flag 2 is
        // Intent.FLAG_GRANT_WRITE_URI_PERMISSION, so the write grant on the picked URI is
        // persisted; the URI string is stored before handleFolderAccess runs.
        if (i == 5555 && i2 == -1 && intent != null) {
            Uri data = intent.getData();
            selectionImageActivity.getContentResolver().takePersistableUriPermission(data, 2);
            this.preferences.setHiddenUri(data.toString());
            handleFolderAccess();
        }
        // Any result for 909 clears the selection and reports zero.
        if (i == 909) {
            clearSelection();
            selectionActivity.updateSelection(true, false, 0, 0L);
        }
    }

    /**
     * This constructor skips the no-arg one's setup, so the lists stay null and columnCount stays
     * 0 until assigned elsewhere.
     */
    public GalleryFragment(int i) {}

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
     * Selection-bar actions of the selection screen (ImageActionEvent), for this grid's pager page
     * (0) only: hide into the vault, delete, or (no action) select or deselect all.
     */
    public final void onImageAction(ImageActionEvent event) {
        if (event.page != 0 || !isAdded()) {
            return;
        }
        // With no action, every MediaItem gets selectionMode and selected set to selectAll;
        // updateSelectionState then reports the new count, and on a deselect-all its zero-count
        // branch also clears selection mode.
        if (event.action == null) {
            for (Object entry : displayItems) {
                if (entry instanceof MediaItem) {
                    ((MediaItem) entry).selectionMode = event.selectAll;
                    ((MediaItem) entry).selected = event.selectAll;
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            updateSelectionState(this);
        } else if (event.action.equals("MediaVault")) {
            hideSelected();
        } else if (event.action.equals("delete")) {
            deleteSelected();
        }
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
     * Android 11 and later ask the system to delete the selected files (result 2222). Older
     * versions confirm in a dialog and delete them behind a progress dialog.
     */
    public final void deleteSelected() {
        ArrayList<String> paths = new ArrayList<>();
        for (MediaItem item : selectedItems()) {
            paths.add(item.path);
        }
        // With nothing selected, no request is made and no dialog is shown.
        if (paths.isEmpty()) {
            return;
        }
        // Passing request code 2222 means onActivityResult removes the items from the grid only
        // after the user allows the delete.
        if (Build.VERSION.SDK_INT >= 30) {
            requestDelete(activity, paths, 2222);
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.App_WideDialog_Style2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        ImageDialogBinding confirm = ImageDialogBinding.inflateDeleteDialog(getLayoutInflater());
        DialogUtils.setWindowBackground(0, DialogUtils.setupDialog(dialog, confirm.rootLayout, true));
        // The dialog can be cancelled and has no title; both button listeners hold the dialog, and
        // the right one also holds this fragment.
        confirm.leftButton.setOnClickListener(new DialogDismissListener(dialog, 12));
        confirm.rightButton.setOnClickListener(new ActionClickListener(this, dialog, 2));
        dialog.show();
    }

    /** Hides the selected items in the vault (GalleryUtils.hideInVault). */
    public final void hideSelected() {
        preferences.getClass();
        // The lambda picks the table by the item's isVideo flag, while requestDelete picks it by
        // FileUtils.isMp4 on the path; either lookup may insert a MediaStore row when none exists.
        if (GalleryUtils.hideInVault(this, loader, selectedItems(), item -> item.isVideo ? getVideoUri(activity, item.path) : getImageUri(item.path, activity))) {
            // The originals are gone, as after an allowed delete request (1001).
            ArrayList removed = removeSelectedItems();
            // A copy of the removed paths goes to MediaUpdateTask on the UI thread.
            activity.runOnUiThread(new MediaUpdateTask(this, new ArrayList<>(removed), 0));
        }
    }
}
