/*
 * Shows the files of the hidden vault directory as one list grouped under day headers, lets the
 * user select items, moves files between directories and removes favorites. onCreate binds the
 * views, wires the click listeners and two event bus subscriptions, and registers an activity
 * result launcher. onResume shows the refresh spinner and starts a worker thread running
 * VaultImageLoadTask mode 0. loadMediaItems scans the directory, then posts its new list to the UI
 * thread, where it replaces the contents of mediaItems before VaultImageLoadTask mode 1 is posted.
 * mediaItems, selectedCount, selectionMode and selectAll are shared with helper classes that take
 * this activity in their constructors, and updateSelection and clearSelection dereference binding,
 * so they must not run before onCreate has set it.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Intent;
import rx.android.schedulers.AndroidSchedulers;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.admob.AdsManager;
import bus.EventBus;
import app.database.StoriesDatabase;
import app.databinding.VaultActivityBinding;
import app.future.bridge.AppLogger;
import model.AlbumItem;
import model.AlbumListEvent;
import model.DeleteEvent;
import model.MediaItem;
import view.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanbetec.photoeditor.picturelock.Adapters.VaultAdapter;
import com.lanbetec.photoeditor.picturelock.Fragments.MediaScanListener;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;
import com.lanbetec.photoeditor.picturelock.ImageUtils.FileUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Helper classes such as VaultImageCallback, VaultImageClickListener, VaultClickListener and
 * VaultImageLoadTask receive this activity in their constructors, and the fields below are public,
 * so state changes can come from those classes as well as from the methods here.
 */
public class VaultImageActivity extends BaseActivity {
    /**
     * Mixed list of AlbumItem headers, each directly followed by its MediaItem entries. Code that
     * walks it must check instanceof MediaItem, as updateSelection and clearSelection do.
     * The UI thread refills this same instance with each list that loadMediaItems builds.
     */
    public final ArrayList mediaItems = new ArrayList();
    public AppPreferences appPreferences;
    public VaultActivityBinding binding;
    public VaultAdapter adapter;
    public String pendingPath;
    public String pendingSummary;
    public StoriesDatabase storiesDatabase;
    /**
     * Written by updateSelection and updateSelectedCount, so it always matches the number last
     * shown in selectCountTextView.
     */
    public int selectedCount = 0;
    /**
     * Cleared by clearSelection, and by updateSelection when the summed size of the selected items
     * is zero.
     */
    public boolean selectionMode = false;
    /**
     * Sent as the parameter value of the analytics event that onCreate logs.
     */
    public final String screenName = "VaultImage Activity";
    public FirebaseAnalytics analytics;
    /**
     * Registered in onCreate with VaultImageCallback mode 0 as its result handler.
     */
    public ActivityResultLauncher activityResultLauncher;
    /** Where the camera writes the photo being taken (set by VaultClickListener mode 0). */
    public String cameraImagePath;
    /** Select-all toggle of the selection bar. */
    public boolean selectAll = false;

    /**
     * Builds a new list from the files under HIDE_PATH_STRING for mediaItems. Files are ordered by
     * FileModifiedComparator, then grouped by the day their lastModified formats to. The
     * LinkedHashMap keeps days in first-seen order, so the order of headers follows the sort. The
     * final UI tasks are posted even when the directory is missing, in which case mediaItems
     * becomes empty.
     */
    public static void loadMediaItems(VaultImageActivity vaultImageActivity) {
        // The list is built in a local variable so that the shared mediaItems is only changed
        // inside the runOnUiThread task below, and never from the calling thread.
        ArrayList mediaItems = new ArrayList();
        // Maps each formatted day string to the MediaItems of that day; insertion order decides
        // the order of the headers.
        LinkedHashMap linkedHashMap = new LinkedHashMap();

        // When the directory is missing, StartupTaskRunnable mode 2 is posted and the map stays
        // empty, so the code after this branch still runs and posts an empty list.
        if (new File(GalleryUtils.HIDE_PATH_STRING).exists()) {
            File[] fileArrListFiles = new File(GalleryUtils.HIDE_PATH_STRING).listFiles();
            // File.listFiles returns null when the path is not a directory or cannot be read; in
            // that case this throws NullPointerException and no UI task is posted.
            Objects.requireNonNull(fileArrListFiles);
            // Arrays.asList is backed by the array, so the sort below reorders the files in place
            // without copying them.
            List listAsList = Arrays.asList(fileArrListFiles);
            Collections.sort(listAsList, new FileModifiedComparator());
            // Favorites are read once per load and compared against each file's path below.
            List<String> favorites = AppPreferences.getFavorites();
            // The pattern gives day, full month name and four-digit year, so every file modified
            // on the same calendar day gets the same map key, whatever its time of day.
            Format dateFormat = new SimpleDateFormat("dd MMMM yyyy");
            Calendar.getInstance().add(5, -1);

            int i = 0;
            while (i < listAsList.size()) {
                File file = (File) listAsList.get(i);
                // A file can vanish between listFiles and this check; such entries are skipped and
                // get no MediaItem.
                if (file != null && file.exists()) {
                    String str = dateFormat.format(Long.valueOf(file.lastModified()));
                    MediaItem mediaItem = new MediaItem();
                    mediaItem.path = file.getPath();
                    mediaItem.name = file.getName();
                    mediaItem.size = file.length();
                    mediaItem.favorite = false;

                    // Case-insensitive linear search of the favorites list; it stops at the first
                    // match, so duplicate entries in the list do not matter.
                    if (favorites != null && !favorites.isEmpty()) {
                        boolean z = false;
                        int i2 = 0;
                        while (true) {
                            if (i2 < favorites.size()) {
                                if (!favorites.get(i2).equalsIgnoreCase(file.getPath())) {
                                    i2++;
                                } else {
                                    z = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (z) {
                            mediaItem.favorite = true;
                        }
                    }

                    // The MIME type is guessed from the file name alone, so the extension decides
                    // whether an item counts as an image.
                    String path = file.getPath();
                    String strGuessContentTypeFromName = null;
                    if (path == null || path.isEmpty()) {
                        AppLogger.concatAndLog("Invalid galleryPathString: ", path, "VaultImageFileMethod");
                    } else {
                        strGuessContentTypeFromName = URLConnection.guessContentTypeFromName(path);
                    }
                    // An unknown extension gives a null type, so every file whose type does not
                    // start with "image", unknown types included, is marked as a video.
                    if (strGuessContentTypeFromName == null || !strGuessContentTypeFromName.startsWith("image")) {
                        mediaItem.isVideo = true;
                        try {
                            // Duration is read from the file's metadata; if setDataSource fails or
                            // the value is missing or not a number, the exception is swallowed,
                            // duration keeps its default and the item is still added to the list.
                            android.media.MediaMetadataRetriever mediaMetadataRetriever = new android.media.MediaMetadataRetriever();
                            mediaMetadataRetriever.setDataSource(file.getPath());
                            String strExtractMetadata = mediaMetadataRetriever.extractMetadata(9);
                            mediaMetadataRetriever.release();
                            mediaItem.duration = Long.parseLong(strExtractMetadata);
                        } catch (Exception e) {
                            e.fillInStackTrace();
                        }
                    } else {
                        mediaItem.isVideo = false;
                    }

                    // Gets the list for this day or starts a new one; putting it back is harmless
                    // when it already exists, because it is the same list object.
                    ArrayList arrayList = linkedHashMap.containsKey(str) ? (ArrayList) linkedHashMap.get(str) : null;
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    arrayList.add(mediaItem);
                    linkedHashMap.put(str, arrayList);
                }
                i++;
            }
        } else {
            // Posted only when the vault directory is absent; the empty-list update and
            // VaultImageLoadTask mode 1 are still posted after it.
            vaultImageActivity.runOnUiThread(new StartupTaskRunnable(2));
        }

        // The keys come out in first-seen order, which after the sort follows the order of the
        // files.
        ArrayList arrayList2 = new ArrayList(linkedHashMap.keySet());
        if (!arrayList2.isEmpty()) {
            for (int i3 = 0; i3 < arrayList2.size(); i3++) {
                ArrayList arrayList3 = (ArrayList) linkedHashMap.get(arrayList2.get(i3));
                if (arrayList3 != null && !arrayList3.isEmpty()) {
                    AlbumItem albumItem = new AlbumItem();
                    albumItem.title = (String) arrayList2.get(i3);
                    albumItem.items = arrayList3;
                    // Each header goes in right before its own items. For example, two files on
                    // day A and one on day B give [header A, a1, a2, header B, b1].
                    mediaItems.add(albumItem);
                    mediaItems.addAll(arrayList3);
                }
            }
        }
        // The instance that the rest of the code holds is kept and only its contents are swapped,
        // on the UI thread, so readers on that thread never see a half-built list.
        vaultImageActivity.runOnUiThread(() -> {
            vaultImageActivity.mediaItems.clear();
            vaultImageActivity.mediaItems.addAll(mediaItems);
        });
        // Posted after the list swap; runOnUiThread runs tasks in the order they are posted, so
        // this task already sees the new mediaItems.
        vaultImageActivity.runOnUiThread(new VaultImageLoadTask(vaultImageActivity, 1));
    }

    /**
     * Counts the selected MediaItems and sums their sizes, then switches the screen between the
     * normal and the selection layout. For example, two selected items of 1000 and 2500 bytes give
     * a count of 2 and a total of 3500. With nothing selected it also calls clearSelection, which
     * resets every item's selectionMode flag.
     */
    public static void updateSelection(VaultImageActivity vaultImageActivity) {
        // i counts the selected MediaItems and jN adds up their sizes in bytes; AlbumItem headers
        // are skipped by the instanceof check.
        int i = 0;
        long jN = 0;
        int i2 = 0;
        while (true) {
            ArrayList arrayList = vaultImageActivity.mediaItems;
            if (i2 < arrayList.size()) {
                if (arrayList.get(i2) != null && (arrayList.get(i2) instanceof MediaItem)) {
                    MediaItem mediaItem = (MediaItem) arrayList.get(i2);
                    if (mediaItem.selected) {
                        i++;
                        jN += mediaItem.size;
                    }
                }
                i2++;
            } else {
                // With no selection the normal toolbar and Add photos bar come back; otherwise the
                // selection toolbar and the tools bar are shown and swipe-to-refresh is disabled
                // so a pull cannot reload the list during a selection.
                if (i == 0) {
                    ((RelativeLayout) vaultImageActivity.binding.toolbarLayout).setVisibility(0);
                    ((LinearLayout) vaultImageActivity.binding.selectToolbar).setVisibility(8);
                    ((SwipeRefreshLayout) vaultImageActivity.binding.swipeRefreshLayout).setEnabled(true);
                    // clearSelection also restores the toolbars, resets selectAll and notifies the
                    // adapter, so all items leave selection mode together.
                    vaultImageActivity.clearSelection();
                    ((RelativeLayout) vaultImageActivity.binding.llselection).setVisibility(8);
                    ((LinearLayout) vaultImageActivity.binding.lltools).setVisibility(8);
                    ((LinearLayout) vaultImageActivity.binding.addData).setVisibility(0);
                } else {
                    ((RelativeLayout) vaultImageActivity.binding.llselection).setVisibility(0);
                    ((LinearLayout) vaultImageActivity.binding.lltools).setVisibility(0);
                    ((LinearLayout) vaultImageActivity.binding.addData).setVisibility(8);
                    ((RelativeLayout) vaultImageActivity.binding.toolbarLayout).setVisibility(8);
                    ((LinearLayout) vaultImageActivity.binding.selectToolbar).setVisibility(0);
                    ((SwipeRefreshLayout) vaultImageActivity.binding.swipeRefreshLayout).setEnabled(false);
                }

                ((TextView) vaultImageActivity.binding.selectCountTextView).setText(i + " " + vaultImageActivity.getString(R.string.text_items_phrase_string));
                // The check is on total size, not count, so selectionMode is also cleared when
                // every selected item has a size of zero bytes.
                if (jN == 0) {
                    vaultImageActivity.selectionMode = false;
                }

                // The text set just above is replaced by the branch below: either the "select
                // items" prompt at zero or the count with the selected suffix.
                vaultImageActivity.selectedCount = i;
                if (i == 0) {
                    ((TextView) vaultImageActivity.binding.selectCountTextView).setText(vaultImageActivity.getString(R.string.text_select_items));
                } else {
                    ((TextView) vaultImageActivity.binding.selectCountTextView).setText(i + " " + vaultImageActivity.getString(R.string.text_selected_string));
                }

                if (jN == 0) {
                    vaultImageActivity.selectionMode = false;
                    return;
                }
                return;
            }
        }
    }

    // Appends a "(n)" counter to the name until it is free in the directory.
    public static File uniqueFile(int i, File file, String str) {
        // Recursive: each call adds one more counter to the name it got. If "a.jpg" and "a(1).jpg"
        // both exist, the calls try "a.jpg", then "a(1).jpg", and return "a(1)(2).jpg". A name
        // whose only dot is its first character, such as ".nomedia", has the counter added at the
        // end: ".nomedia(1)".
        File file2 = new File(file, str);
        if (!file2.exists()) {
            return file2;
        }
        int i2 = i + 1;
        if (str.indexOf(".") > 0) {
            String extension = str.substring(str.lastIndexOf("."));
            str = str.substring(0, str.lastIndexOf(".")) + "(" + i2 + ")" + extension;
        } else {
            str = str + "(" + i2 + ")";
        }
        return uniqueFile(i2, file, str);
    }

    /**
     * Copies sourceFile into directory file under a name that does not clash with an existing
     * file, deletes the source, and asks the media scanner to rescan both the old and the new
     * path.
     */
    public final void moveFile(File sourceFile, File file) throws IOException {
        // The target name is chosen before any stream is opened; the FileOutputStream creates the
        // new file there.
        File fileUniqueFile = uniqueFile(0, file, sourceFile.getName());
        // Both channels are closed by try-with-resources; if the copy throws, the exception
        // propagates before the delete, so the source file is kept.
        try (FileChannel channel = new FileOutputStream(fileUniqueFile).getChannel();
             FileChannel channel2 = new FileInputStream(sourceFile).getChannel()) {
            FileUtils.transferAll(channel2, channel);
            channel2.close();
            sourceFile.delete();
            try {
                // Scanning both paths lets the media store forget the old file and index the new
                // one; failures here are only printed and do not undo the move.
                MediaScannerConnection.scanFile(this, new String[]{sourceFile.getPath()}, null, new MediaScanListener(0));
                MediaScannerConnection.scanFile(this, new String[]{fileUniqueFile.getPath()}, null, new MediaScanListener(1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets selected and selectionMode on every MediaItem and refreshes the adapter when one exists.
     * It then restores the normal layout with swipe-to-refresh enabled. The adapter may still be
     * null before the first load.
     */
    public final void clearSelection() {
        // Only MediaItem entries have selection flags, so the AlbumItem headers are skipped.
        int i = 0;
        while (true) {
            ArrayList arrayList = this.mediaItems;
            if (i < arrayList.size()) {
                if (arrayList.get(i) != null && (arrayList.get(i) instanceof MediaItem)) {
                    MediaItem mediaItem = (MediaItem) arrayList.get(i);
                    mediaItem.selectionMode = false;
                    mediaItem.selected = false;
                }
                i++;
            } else {
                VaultAdapter currentAdapter = this.adapter;
                if (currentAdapter != null) {
                    currentAdapter.notifyDataSetChanged();
                }
                // Cleared after the adapter refresh, so the activity and every item leave
                // selection mode in the same call.
                this.selectionMode = false;
                // The next selection starts again from "select all".
                this.selectAll = false;
                ((SwipeRefreshLayout) this.binding.swipeRefreshLayout).setEnabled(true);
                ((RelativeLayout) this.binding.toolbarLayout).setVisibility(0);
                ((LinearLayout) this.binding.selectToolbar).setVisibility(8);
                // The bottom bars go back as the close button leaves them: no Unhide/Delete bar,
                // Add photos shown.
                ((LinearLayout) this.binding.lltools).setVisibility(8);
                ((LinearLayout) this.binding.addData).setVisibility(0);
                return;
            }
        }
    }

    /**
     * Removes path str from the stored favorites using a case-insensitive match and saves the list
     * back.
     */
    public final void removeFavorite(String str) {
        List<String> favorites = AppPreferences.getFavorites();
        // A null list is treated as empty, so an empty list is stored even when there was nothing
        // to remove.
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        int i = 0;
        while (true) {
            if (i < favorites.size()) {
                // Empty and null entries are skipped; only the first matching entry is removed, so
                // a path stored twice keeps one copy.
                if (favorites.get(i) != null && !favorites.get(i).equalsIgnoreCase("") && favorites.get(i).equalsIgnoreCase(str)) {
                    favorites.remove(i);
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        this.appPreferences.getClass();
        // Written back on every call, whether or not an entry was removed.
        AppPreferences.setFavorites(favorites);
    }

    /**
     * Stores the selected count and shows it, or the "select items" prompt at zero.
     */
    public final void updateSelectedCount(int count) {
        this.selectedCount = count;
        if (count == 0) {
            this.binding.selectCountTextView.setText(getString(R.string.text_select_items));
        } else {
            this.binding.selectCountTextView.setText(count + " " + getString(R.string.text_selected_string));
        }
    }

    /**
     * Shows the count followed by the items phrase, without changing selectedCount.
     */
    public final void setItemCount(int i) {
        ((TextView) this.binding.selectCountTextView).setText(i + " " + getString(R.string.text_items_phrase_string));
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 5555 with result code -1 and a data Intent is handled here; the
        // returned Uri's permission is persisted and its string saved as the hidden Uri.
        if (i == 5555 && i2 == -1 && intent != null) {
            Uri data = intent.getData();
            // Persisting the permission lets the app use this Uri after a restart, not only while
            // this result is handled.
            getContentResolver().takePersistableUriPermission(data, 2);
            AppPreferences appPreferences = this.appPreferences;
            String strUriToString = data.toString();
            appPreferences.getClass();
            // After the Uri is saved, the spinner is shown and the refresh listener set in
            // onCreate (mode 4) is replaced by VaultImageCallback mode 2.
            AppPreferences.setHiddenUri(strUriToString);
            ((SwipeRefreshLayout) this.binding.swipeRefreshLayout).setRefreshing(true);
            ((SwipeRefreshLayout) this.binding.swipeRefreshLayout).setOnRefreshListener(new VaultImageCallback(this, 2));
        }
        // Request 909 leaves selection mode whatever its result code, so the screen returns to the
        // normal layout.
        if (i == 909) {
            clearSelection();
        }
    }

    @Override
    public final void onBackPressed() {
        // updateSelection shows the selection toolbar only while items are selected, and
        // clearSelection hides it. In that state back exits selection. Otherwise the interstitial
        // is shown and FinishActivityCallback closes the vault afterwards.
        if (((LinearLayout) this.binding.selectToolbar).getVisibility() == 0) {
            clearSelection();
        } else {
            AdsManager.showInterstitial(this, new FinishActivityCallback(this));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent; the root becomes the content view once every required child
        // has been found.
        View viewInflate = getLayoutInflater().inflate(R.layout.private_image_vault_activity, null, false);
        // i always holds the id being looked up, so when a lookup fails the exception at the end
        // names that view's resource.
        int i = R.id.addData;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(R.id.addData, viewInflate);
        if (linearLayout != null) {
            i = R.id.backImageView;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildView(R.id.backImageView, viewInflate);
            if (appCompatImageView != null) {
                i = R.id.bannerAdView;
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildView(R.id.bannerAdView, viewInflate);
                if (frameLayout != null) {
                    i = R.id.btnDelete;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildView(R.id.btnDelete, viewInflate);
                    if (appCompatImageView2 != null) {
                        i = R.id.btnPrivate;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findChildView(R.id.btnPrivate, viewInflate);
                        if (appCompatImageView3 != null) {
                            i = R.id.closeImageView;
                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.findChildView(R.id.closeImageView, viewInflate);
                            if (appCompatImageView4 != null) {
                                i = R.id.galleryDelete;
                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildView(R.id.galleryDelete, viewInflate);
                                if (linearLayout2 != null) {
                                    i = R.id.galleryNavSelect;
                                    AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewFinder.findChildView(R.id.galleryNavSelect, viewInflate);
                                    if (appCompatImageView5 != null) {
                                        i = R.id.galleryPrivate;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildView(R.id.galleryPrivate, viewInflate);
                                        if (linearLayout3 != null) {
                                            i = R.id.iv_camera;
                                            ImageView imageView = (ImageView) ViewFinder.findChildView(R.id.iv_camera, viewInflate);
                                            if (imageView != null) {
                                                i = R.id.llselection;
                                                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildView(R.id.llselection, viewInflate);
                                                if (relativeLayout != null) {
                                                    i = R.id.lltools;
                                                    LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildView(R.id.lltools, viewInflate);
                                                    if (linearLayout4 != null) {
                                                        i = R.id.lottieView;
                                                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildView(R.id.lottieView, viewInflate);
                                                        if (lottieAnimationView != null) {
                                                            i = R.id.loutNoDataLinearLayout;
                                                            LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildView(R.id.loutNoDataLinearLayout, viewInflate);
                                                            if (linearLayout5 != null) {
                                                                i = R.id.mediaVaultRecyclerView;
                                                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(R.id.mediaVaultRecyclerView, viewInflate);
                                                                if (recyclerView != null) {
                                                                    i = R.id.selectCountTextView;
                                                                    TextView textView = (TextView) ViewFinder.findChildView(R.id.selectCountTextView, viewInflate);
                                                                    if (textView != null) {
                                                                        i = R.id.selectToolbarRelativeLayout;
                                                                        LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChildView(R.id.selectToolbarRelativeLayout, viewInflate);
                                                                        if (linearLayout6 != null) {
                                                                            i = R.id.swipeRefreshLayout;
                                                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildView(R.id.swipeRefreshLayout, viewInflate);
                                                                            if (swipeRefreshLayout != null) {
                                                                                i = R.id.toolbarRelativeLayout;
                                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildView(R.id.toolbarRelativeLayout, viewInflate);
                                                                                if (relativeLayout2 != null) {
                                                                                    i = R.id.tvDelete;
                                                                                    TextView textView2 = (TextView) ViewFinder.findChildView(R.id.tvDelete, viewInflate);
                                                                                    if (textView2 != null) {
                                                                                        i = R.id.tvPrivate;
                                                                                        TextView textView3 = (TextView) ViewFinder.findChildView(R.id.tvPrivate, viewInflate);
                                                                                        if (textView3 != null) {
                                                                                            i = R.id.tvtitle;
                                                                                            TextView textView4 = (TextView) ViewFinder.findChildView(R.id.tvtitle, viewInflate);
                                                                                            if (textView4 != null) {
                                                                                                // btnDelete, btnPrivate, lottieView, tvDelete,
                                                                                                // tvPrivate and tvtitle must exist for this point to
                                                                                                // be reached, but they are not passed to the
                                                                                                // binding.
                                                                                                this.binding = new VaultActivityBinding((LinearLayout) viewInflate, linearLayout, appCompatImageView, frameLayout, appCompatImageView4, linearLayout2, appCompatImageView5, linearLayout3, imageView, relativeLayout, linearLayout4, linearLayout5, recyclerView, textView, linearLayout6, swipeRefreshLayout, relativeLayout2);
                                                                                                // The binding must be set before the ad, listeners
                                                                                                // and subscriptions below, because their code
                                                                                                // reaches the views through it.
                                                                                                setContentView(viewInflate);
                                                                                                AdsManager.loadBanner(this, (FrameLayout) this.binding.bannerAdView);
                                                                                                this.analytics = FirebaseAnalytics.getInstance(this);
                                                                                                Bundle bundle2 = new Bundle();
                                                                                                bundle2.putString("VaultImageActivity", this.screenName);
                                                                                                // Each creation of the activity logs one event whose
                                                                                                // parameter value is screenName.
                                                                                                this.analytics.logEvent("Event_VaultImageActivity", bundle2);
                                                                                                this.storiesDatabase = new StoriesDatabase(this);
                                                                                                // Both the database and the preferences instance are
                                                                                                // created before any listener is attached, so the
                                                                                                // callbacks and onActivityResult can use them.
                                                                                                this.appPreferences = AppPreferences.getInstance(this);

                                                                                                // Swipe refresh listener
                                                                                                try {
                                                                                                    ((SwipeRefreshLayout) this.binding.swipeRefreshLayout)
                                                                                                            .setOnRefreshListener(new VaultImageCallback(this, 4));
                                                                                                } catch (Exception e) {
                                                                                                    // A failure to attach the refresh listener
                                                                                                    // (VaultImageCallback mode 4) is only printed. The
                                                                                                    // click listeners below go to
                                                                                                    // VaultImageClickListener modes 2 and 3 for back and
                                                                                                    // close, modes 0 and 1 for the delete and private
                                                                                                    // bars, and VaultClickListener mode 2 for the select
                                                                                                    // icon.
                                                                                                    e.printStackTrace();
                                                                                                }

                                                                                                // Click listener for backImageView
                                                                                                ((AppCompatImageView) this.binding.backImageView)
                                                                                                        .setOnClickListener(new VaultImageClickListener(this, 2));

                                                                                                // Click listener for closeImageView
                                                                                                ((AppCompatImageView) this.binding.closeImageView)
                                                                                                        .setOnClickListener(new VaultImageClickListener(this, 3));

                                                                                                // Click listener for galleryDelete layout
                                                                                                ((LinearLayout) this.binding.galleryDelete)
                                                                                                        .setOnClickListener(new VaultImageClickListener(this, 0));

                                                                                                // Click listener for galleryPrivate layout
                                                                                                ((LinearLayout) this.binding.galleryPrivate)
                                                                                                        .setOnClickListener(new VaultImageClickListener(this, 1));

                                                                                                // Click listener for galleryNavSelect
                                                                                                ((AppCompatImageView) this.binding.galleryNavSelect)
                                                                                                        .setOnClickListener(new VaultClickListener(this, 2));

                                                                                                // RxJava Event for AlbumListEvent
                                                                                                Observable observableA = EventBus.getInstance().toObservable(AlbumListEvent.class)
                                                                                                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                                                                                                // One buffering back-pressure operator instance is
                                                                                                // used for both event streams, so events that arrive
                                                                                                // faster than the main thread handles them are
                                                                                                // queued rather than dropped.
                                                                                                rx.Observable.Operator schedulersTransformerForActivity = rx.internal.operators.OperatorOnBackpressureBuffer.instance();
                                                                                                // Mode passed to the DeleteEvent callback below.
                                                                                                final int i2 = 1;

                                                                                                // AlbumListEvent is delivered on the main thread to
                                                                                                // VaultImageCallback mode 3; errors go to
                                                                                                // ErrorHandler mode 3.
                                                                                                Subscription subscriptionD = observableA.lift(schedulersTransformerForActivity)
                                                                                                        .subscribe(new VaultImageCallback(this, 3), new ErrorHandler(3));
                                                                                                // The subscription is registered with the bus
                                                                                                // against this activity, as is the DeleteEvent
                                                                                                // subscription below.
                                                                                                EventBus.getInstance().addSubscription(this, subscriptionD);

                                                                                                // RxJava Event for DeleteEvent
                                                                                                Subscription subscription = EventBus.getInstance().toObservable(DeleteEvent.class)
                                                                                                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).lift(schedulersTransformerForActivity)
                                                                                                        .subscribe(new VaultImageCallback(this, i2), new ErrorHandler(3));
                                                                                                // DeleteEvent is handled by VaultImageCallback mode
                                                                                                // 1 with the same error handler.
                                                                                                EventBus.getInstance().addSubscription(this, subscription);

                                                                                                // On a fresh instance mediaItems is still empty
                                                                                                // here, because the list is loaded only after
                                                                                                // onResume.
                                                                                                Log.e("private", "size_" + mediaItems.size());

                                                                                                // Result launchers must be registered before the
                                                                                                // activity is started, so this stays in onCreate;
                                                                                                // results go to VaultImageCallback mode 0.
                                                                                                activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new VaultImageCallback(this, 0));

                                                                                                ((ImageView) this.binding.ivCamera)
                                                                                                        .setOnClickListener(new VaultClickListener(this, 0));

                                                                                                ((LinearLayout) this.binding.addData)
                                                                                                        .setOnClickListener(new VaultClickListener(this, 1));
                                                                                                // The camera icon uses VaultClickListener mode 0,
                                                                                                // which sets cameraImagePath, and Add photos uses
                                                                                                // mode 1.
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
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the id in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 100 && iArr.length > 0) {
            int i2 = iArr[0];
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((SwipeRefreshLayout) this.binding.swipeRefreshLayout).setRefreshing(true);
        // Runs on every resume, so the list is reloaded each time the screen comes back; the
        // spinner is started first so the user sees loading while the worker thread runs.
        new Thread(new VaultImageLoadTask(this, 0)).start();
    }
}
