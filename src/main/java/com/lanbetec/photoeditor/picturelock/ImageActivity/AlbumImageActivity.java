/*
 * Shows the photos and videos of one album in a sectioned grid and lets the user select entries,
 * then delete, move or hide them. onCreate takes the album handed over through
 * GalleryUtils.selectedAlbum, binds the views, registers event-bus subscriptions and starts
 * loadAlbum, which builds the list on an io thread. The shared items list interleaves AlbumItem
 * headers with MediaItem entries, and selection state lives on each MediaItem; updateSelection,
 * collectSelected and the remove methods read and edit that list in place while keeping headers
 * attached to their entries. Deletes and moves ask MediaStore for user consent, and the answers
 * arrive in onActivityResult under request codes 2222 and 3, where the entries are finally dropped
 * from the lists.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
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
import android.text.format.Formatter;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbetec.photoeditor.picturelock.Adapters.GalleryAdapter;
import com.lanbetec.photoeditor.picturelock.Fragments.ImageSpanSizeLookup;
import com.lanbetec.photoeditor.picturelock.ImageUtils.FileUtils;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;
import com.google.android.gms.internal.ads.o40;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.admob.AdsManager;
import bus.EventBus;
import app.database.StoriesDatabase;
import ui.dialogs.ImageSelectAlbumDialog;
import events.AlbumSelectedEvent;
import app.databinding.ImageDialogBinding;
import model.AlbumImagesEvent;
import model.AlbumItem;
import model.AlbumListEvent;
import model.DeleteEvent;
import model.ImageChangedEvent;
import model.MediaItem;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import utils.DialogUtils;
import views.ViewLookup;

public class AlbumImageActivity extends BaseActivity {
    /**
     * Album handed over by the previous screen; onCreate copies its items into albumContent and
     * shows its name.
     */
    public AlbumItem pendingItem = null;
    public AppPreferences preferences;
    public FirebaseAnalytics analytics;
    public final String logTag = "AlbumImage Activity";
    public File currentFile;
    /**
     * Flat list behind the adapter, mixing AlbumItem section headers and MediaItem entries; slots
     * may be null, and every loop here skips null slots.
     */
    public final ArrayList items = new ArrayList<>();
    public GalleryAdapter adapter;
    /**
     * All MediaItems of the album without headers; its size is the count that onCreate and
     * updateCount display.
     */
    public final ArrayList albumContent = new ArrayList<>();
    public StoriesDatabase database;
    /**
     * Entries removed by path in removeFromLists alongside albumContent.
     */
    public final ArrayList pickedItems = new ArrayList<>();
    /**
     * Number of selected entries as last counted by updateSelection; also used as the maximum of
     * the move and delete progress bars.
     */
    public int selectedCount = 0;
    /**
     * Sort settings read from preferences in onCreate before loadAlbum starts.
     */
    public int sortType = 0;
    public boolean sortAscending = true;
    /**
     * Reset to false by clearSelection and whenever updateToolbar is given a size of 0.
     */
    public boolean allSelected = false;
    /**
     * 0 makes updateStatusBar use a transparent status bar; any other value uses the black color
     * resource.
     */
    public int statusBarMode = 0;
    /**
     * Set to true when loadAlbum starts its background load.
     */
    public boolean loading = false;
    /**
     * Stays null in onCreate when a required view is missing, which makes onCreate throw.
     */
    public o40 binding;

    /**
     * Counts the selected MediaItem entries and adds up their sizes, then switches between the
     * normal toolbar and the selection bar. For example two selected entries of 1 MB and 3 MB give
     * count 2 and a total shown as about 4 MB. With nothing selected it also runs clearSelection,
     * so every entry leaves selection mode. Pull-to-refresh stays enabled only while nothing is
     * selected, and selectedCount is written last so the progress dialogs use the fresh count.
     */
    public static void updateSelection(AlbumImageActivity activity) {
        long total = 0;
        int count = 0;
        for (int i = 0; i < activity.items.size(); ++i) {
            if (activity.items.get(i) != null) {
                Object item = activity.items.get(i);

                if (item instanceof MediaItem && ((MediaItem) item).selected) {
                    ++count;
                    MediaItem mi = (MediaItem) item;
                    total += mi.size;
                }
            }
        }

        if (count == 0) {
            activity.updateToolbar(true, false, count, total);
            activity.setRefreshEnabled(true);
            activity.clearSelection();
        } else {
            activity.setRefreshEnabled(false);
            activity.updateToolbar(false, true, count, total);
        }
        boolean enabled = count == 0;
        ((SwipeRefreshLayout) activity.binding.m).setEnabled(enabled);

        activity.selectedCount = count;
    }

    /**
     * Decodes the image at most once per power-of-two step so it stays at least 1080 by 768 where
     * possible. The first decode only fills outWidth and outHeight; the second decodes with the
     * chosen inSampleSize. Example: 4000 by 3000 gives halves 2000 and 1500; at size 1 both reach
     * the limits so it doubles to 2, then 750 is below 768 and it stops, decoding about 2000 by
     * 1500. A 1920 by 1080 image enters the check but its half height 540 is already too small, so
     * it stays at 1.
     */
    public static Bitmap decodeSampled(File file) throws FileNotFoundException {
        final int reqWidth = 1080;
        final int reqHeight = 768;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        FileUtils.decodeAndClose(file, options);

        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfWidth = width / 2;
            final int halfHeight = height / 2;

            // Both halved dimensions must still meet their limits after dividing, so the next
            // doubling never shrinks either side below the requested size; inSampleSize never goes
            // below 1.
            while (halfHeight / inSampleSize >= reqHeight
                    && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return FileUtils.decodeAndClose(file, options);
    }

    /**
     * Decodes a downsampled bitmap and turns it upright using the EXIF orientation read from the
     * same path. Any exception is swallowed and the bitmap held so far is returned: null when
     * decoding failed, or the unrotated bitmap when reading EXIF failed. copyToMedia treats a null
     * result as a failed copy.
     */
    public static Bitmap decodeWithRotation(String file) {

        Bitmap bitmap = null;
        try {

            File ft = new File(file);
            bitmap = decodeSampled(ft);

            ExifInterface exif = new ExifInterface(file);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            Matrix matrix = new Matrix();
            // Orientation values 6, 3 and 8 become rotations of 90, 180 and 270 degrees; any other
            // value keeps the bitmap as decoded.
            if (orientation == 6) {
                matrix.postRotate(90);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } else if (orientation == 3) {
                matrix.postRotate(180);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } else if (orientation == 8) {
                matrix.postRotate(270);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }

        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return bitmap;
    }

    /**
     * Finds a name not yet taken in destFile by inserting a counter in parentheses before the last
     * dot, recursing until a free name is found. Example: if a.jpg exists, it tries a(1).jpg; if
     * that exists too, the already-suffixed name gets the next counter, giving a(1)(2).jpg. A name
     * with no dot, or one whose only dot is at index 0, gets the counter appended at the end, such
     * as notes(1).
     */
    public static File getUniqueFile(int counter, File destFile, String fileName) {
        File unique = new File(destFile, fileName);
        if (unique.exists()) {
            counter++;
            if (fileName.indexOf(".") > 0) {
                String namePart = fileName.substring(fileName.lastIndexOf("."));
                fileName = fileName.substring(0, fileName.lastIndexOf(".")) + "(" + counter + ")" + namePart;
            } else {
                fileName = fileName + "(" + counter + ")";
            }
            return getUniqueFile(counter, destFile, fileName);
        } else {
            return unique;
        }
    }

    /**
     * Reads the filesystem path stored in the DATA column for a MediaStore URI. Returns null when
     * the query yields no cursor, and reads only the first row.
     */
    public static String getDataPath(Context context, Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor == null) return null;
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String s = cursor.getString(column_index);
        cursor.close();
        return s;
    }

    /**
     * Returns the content URI of the video row whose DATA column equals filePath, taking the
     * newest row by date_added when there are several. When no row matches, it inserts a new row
     * with a fixed display name, MIME type and relative path and returns that row's URI instead.
     * DATE_ADDED is stored in seconds, hence the division of the millisecond clock by 1000.
     */
    public static Uri getVideoUri(final String filePath, AlbumImageActivity activity) {
        ContentResolver cr = activity.getContentResolver();
        Uri uri = MediaStore.Video.Media.getContentUri("external");

        Cursor cursor = cr.query(uri, new String[]{MediaStore.Video.Media._ID},
                MediaStore.Video.Media.DATA + " = ?", new String[]{filePath}, "date_added desc");

        cursor.moveToFirst();
        if (cursor.isAfterLast()) {
            cursor.close();

            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DISPLAY_NAME, "Your video file name");
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/YourFolder");
            final long currentTimeMillis = System.currentTimeMillis();
            final long currentTimeSeconds = currentTimeMillis / 1000;
            values.put(MediaStore.Video.Media.DATE_ADDED, currentTimeSeconds);

            return cr.insert(MediaStore.Video.Media.getContentUri("external"), values);
        }

        int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
        // The row ID is appended to the external video collection URI to form the URI of that
        // single row.
        Uri uriFinal = MediaStore.Video.Media.getContentUri("external").buildUpon().appendPath(Integer.toString(id)).build();
        cursor.close();
        return uriFinal;
    }

    /**
     * Drops each listed path from items, matched case-insensitively, and removes a section header
     * that would be left with no entries. When items is null or empty nothing happens and the
     * adapter is not notified. Afterwards the adapter is refreshed and the empty-state view is
     * updated.
     */
    public final void removeFromAlbum(ArrayList list) {
        if (this.items != null && !this.items.isEmpty()) {
            for (int t = 0; t < list.size(); ++t) {
                for (int i = 0; i < this.items.size(); ++i) {
                    Object obj = this.items.get(i);

                    if (obj instanceof MediaItem) {
                        MediaItem mediaItem = (MediaItem) obj;
                        if (mediaItem.path.equalsIgnoreCase((String) list.get(t))) {
                            boolean previousSection = false;
                            if (i != 0) {
                                previousSection = this.items.get(i - 1) instanceof AlbumItem;
                            }
                            boolean nextSection = false;
                            // The next slot is only examined while i is below size minus 2, so for
                            // five entries only indexes 0 to 2 look ahead.
                            if (i < this.items.size() - 2) {
                                nextSection = this.items.get(i + 1) instanceof AlbumItem;
                            }
                            // A section header left without items is removed together with the item
                            if (previousSection && nextSection) {
                                // The entry goes first; its header sits at i - 1, before it, so
                                // removing the entry does not shift the header's index.
                                this.items.remove(i);
                                this.items.remove(i - 1);
                            } else if (i == this.items.size() - 1) {
                                this.items.remove(i);
                                if (previousSection) {
                                    this.items.remove(i - 1);
                                }
                            } else {
                                this.items.remove(i);
                            }
                            // Steps back so that the loop's increment lands on the element that
                            // moved into the freed slot.
                            if (i != 0) {
                                --i;
                            }
                            if (t == list.size() - 1) {
                                break;
                            }
                        }
                    }
                }
            }

            GalleryAdapter selectionTracker = this.adapter;
            if (selectionTracker != null) {
                selectionTracker.notifyDataSetChanged();
            }
            updateEmptyState();
        }
    }

    /**
     * Turns each path into a content URI, using the video lookup for mp4 names and the image
     * lookup otherwise, and asks the system for consent to delete them all. Request code 3 brings
     * the answer back to onActivityResult, which on success drops sourcePaths from the lists and
     * reports the move. Both lookups may insert a new row when no row matches the path.
     */
    public final void requestDelete(Context context, ArrayList list) {
        ArrayList uris = new ArrayList();
        for (int i = 0; i < list.size(); ++i) {
            if (FileUtils.isMp4((String) list.get(i))) {

                uris.add(getVideoUri((String) list.get(i), this));
            } else {
                uris.add(this.getImageUri(this, (String) list.get(i)));
            }
        }

        ContentResolver cr = context.getContentResolver();

        try {
            PendingIntent pendingIntent = MediaStore.createDeleteRequest(cr, uris);
            IntentSender intentSender = pendingIntent.getIntentSender();
            try {
                this.startIntentSenderForResult(intentSender, 3, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                e.fillInStackTrace();
            }
        } catch (SecurityException securityException) {
            securityException.fillInStackTrace();
            RecoverableSecurityException recoverableSecurityException = (RecoverableSecurityException) securityException;
            if (Build.VERSION.SDK_INT >= 26) {
                PendingIntent intent = recoverableSecurityException.getUserAction().getActionIntent();
                IntentSender intentSender = intent.getIntentSender();

                try {
                    this.startIntentSenderForResult(intentSender, 3, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException e) {
                    e.fillInStackTrace();
                }
            }
        }

    }

    /**
     * Copies a file into MediaStore and returns the filesystem path of the new row, or null when
     * the copy fails or an image cannot be decoded. The relative path is Pictures or DCIM plus the
     * folder's own name, chosen by which of the two appears in the folder path; for example a
     * folder ending in Pictures/Trips gives Pictures/Trips. When neither appears, relativePath
     * stays null. Videos are copied byte for byte through file channels; other files are decoded
     * upright and written again as PNG, which ignores the quality value. The new path is handed to
     * the media scanner.
     */
    public final String copyToMedia(String path, String newName, File folder, Context context) {
        FileOutputStream out = null;

        String finalPath = null;
        String relativePath = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            String fileName = folder.getName();
            if (folder.getPath().contains(Environment.DIRECTORY_PICTURES)) {
                relativePath = Environment.DIRECTORY_PICTURES + File.separator + fileName;
            } else if (folder.getPath().contains(Environment.DIRECTORY_DCIM)) {
                relativePath = Environment.DIRECTORY_DCIM + File.separator + fileName;
            }
            if (FileUtils.isMp4(new File(path).getName())) {
                Uri tempUri;
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DISPLAY_NAME, newName);
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                values.put(MediaStore.Video.Media.RELATIVE_PATH, relativePath);
                tempUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                // The stream MediaStore returns is cast to FileOutputStream so that its channel
                // can take part in the channel-to-channel copy.
                out = (FileOutputStream) resolver.openOutputStream(tempUri);
                try (FileChannel inChannel = new FileInputStream(path).getChannel()) {
                    FileChannel outChannel = out.getChannel();
                    FileUtils.transferAll(inChannel, outChannel);
                }
                out.close();
                finalPath = getDataPath(context, tempUri);
                try {
                    MediaScannerConnection.scanFile(this, new String[]{finalPath}, null, new AlbumMediaScanListener(9));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Images pass through decodeWithRotation, so the stored copy is the downsampled,
                // upright bitmap and not the original bytes.
                Bitmap bitmap = decodeWithRotation(path);
                if (bitmap == null) {
                    return null;
                }

                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, newName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);


                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                out = (FileOutputStream) resolver.openOutputStream(imageUri);
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    out.flush();
                }
                finalPath = getDataPath(this, imageUri);
                try {
                    MediaScannerConnection.scanFile(this, new String[]{finalPath}, null, new AlbumMediaScanListener(10));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (IOException e) {
            e.fillInStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.fillInStackTrace();
                }
            }
        }
        return finalPath;
    }

    /**
     * Collects the content URIs of all selected entries, using the video table for isVideo
     * entries, and asks the system for consent to delete them under request code 2222. Entries
     * whose URI lookup returns null are skipped. When nothing is selected no request is made. The
     * entries stay in items until onActivityResult receives RESULT_OK for code 2222 and calls
     * collectSelected.
     */
    public final void deleteSelected() {
        ArrayList deleteUriList = new ArrayList();

        for (int i = 0; i < this.items.size(); ++i) {
            if (this.items.get(i) != null) {
                Object obj = this.items.get(i);

                if (obj instanceof MediaItem) {
                    MediaItem item = (MediaItem) obj;
                    if (item.selected) {
                        File file = new File(item.path);
                        Uri uri;
                        if (item.isVideo) {
                            uri = getVideoUri(file.getPath(), this);
                        } else {
                            uri = this.getImageUri(this, file.getPath());
                        }
                        if (uri != null) {
                            deleteUriList.add(uri);
                        }

                    }
                }
            }
        }
        if (!deleteUriList.isEmpty()) {
            ContentResolver resolver = this.getContentResolver();

            try {
                PendingIntent pendingIntent = MediaStore.createDeleteRequest(resolver, deleteUriList);
                IntentSender intentSender = pendingIntent.getIntentSender();
                try {
                    this.startIntentSenderForResult(intentSender, 2222, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } catch (SecurityException securityException) {
                securityException.printStackTrace();
                RecoverableSecurityException recoverableSecurityException = (RecoverableSecurityException) securityException;
                if (Build.VERSION.SDK_INT >= 26) {
                    PendingIntent intent = recoverableSecurityException.getUserAction().getActionIntent();
                    IntentSender intentSender = intent.getIntentSender();

                    try {
                        this.startIntentSenderForResult(intentSender, 2222, null, 0, 0, 0, null);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /**
     * For each path, removes the first matching entry (compared case-insensitively) from
     * pickedItems and then from albumContent. An empty list changes nothing, and only one entry
     * per path is removed from each list.
     */
    public final void removeFromLists(ArrayList list) {
        if (!list.isEmpty()) {
            Iterator pathIterator = list.iterator();

            String path;
            Iterator itemIterator;
            while (pathIterator.hasNext()) {
                path = (String) pathIterator.next();
                itemIterator = this.pickedItems.iterator();

                while (itemIterator.hasNext()) {
                    MediaItem mediaItem = (MediaItem) itemIterator.next();
                    if (mediaItem.path.equalsIgnoreCase(path)) {
                        // The break right after removal matters: removing through the list while
                        // its iterator is still in use would make the next call to next throw a
                        // ConcurrentModificationException.
                        this.pickedItems.remove(mediaItem);
                        break;
                    }
                }
            }

            pathIterator = list.iterator();

            while (pathIterator.hasNext()) {
                path = (String) pathIterator.next();
                itemIterator = this.albumContent.iterator();

                while (itemIterator.hasNext()) {
                    MediaItem mediaItem = (MediaItem) itemIterator.next();
                    if (mediaItem.path.equalsIgnoreCase(path)) {
                        this.albumContent.remove(mediaItem);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Shows a non-cancelable progress dialog sized to selectedCount and runs AlbumLoadTask on an
     * io thread. One deletedList is shared by the progress updater, the task and both result
     * callbacks, so all of them see the same collected paths. Success and error both go to
     * FileOperationCallback, told apart by the last constructor argument, 1 for success and 0 for
     * error.
     */
    public final void showDeleteProgress() {
        ArrayList deletedList = new ArrayList();
        Dialog dialog = new Dialog(this, R.style.App_WideDialog_Style);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        // The dialog's layout binding is also handed to the updater and the task, so they can
        // write progress into the dialog.
        androidx.appcompat.widget.x_2 binding = androidx.appcompat.widget.x_2.j(this.getLayoutInflater());

        dialog.setContentView((CardView) binding.t);
        dialog.setCanceledOnTouchOutside(false);
        Window localWindow = dialog.getWindow();
        Objects.requireNonNull(localWindow);
        DialogUtils.setWindowBackground(0, localWindow);
        ((ProgressBar) binding.v).setMax(this.selectedCount);
        runOnUiThread(new FileOpProgressUpdater(this, binding, deletedList, 0));

        AlbumLoadTask albumLoadTask = new AlbumLoadTask(this, binding, deletedList, 2);

        DialogDismissClickListener listener = new DialogDismissClickListener(dialog, 1);
        ((TextView) binding.u).setOnClickListener(listener);
        dialog.show();
        // fromCallable defers the task until subscribe, and subscribeOn moves it off the main
        // thread.
        Single.fromCallable(albumLoadTask).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new FileOperationCallback(this, deletedList, dialog, 1), new FileOperationCallback(this, deletedList, dialog, 0));
    }

    /**
     * Creates the adapter over the shared items list and a three-column grid; how many columns
     * each position spans is left to ImageSpanSizeLookup.
     */
    public final void setupRecycler() {
        adapter = new GalleryAdapter(this, items, false, new ImageAdapterListener(this));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new ImageSpanSizeLookup(4, this));
        ((RecyclerView) binding.b).setLayoutManager(gridLayoutManager);
        ((RecyclerView) binding.b).setAdapter(adapter);
    }

    /**
     * Shows the refresh spinner and sets loading before the grouping task starts on an io thread.
     * Results go to AlbumImageMenuHandler in mode 2 and errors in mode 1.
     */
    public final void loadAlbum() {
        ((SwipeRefreshLayout) binding.m).setRefreshing(true);
        this.loading = true;
        GroupImagesByDateCallable task = new GroupImagesByDateCallable(this);
        Single.fromCallable(task).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new AlbumImageMenuHandler(this, 2), new AlbumImageMenuHandler(this, 1));
    }

    /**
     * Runs after the user confirms a delete (code 2222) or for code 1001. It turns off selection
     * mode on every entry, collects the paths of selected entries in list order, and removes those
     * entries from items with the same header cleanup as removeFromAlbum. Neither the adapter nor
     * the empty-state view is updated here; the returned paths are passed on by onActivityResult.
     */
    public final ArrayList collectSelected() {
        ArrayList list = new ArrayList();

        for (int i = 0; i < this.items.size(); ++i) {
            if (items.get(i) != null) {
                Object obj = this.items.get(i);


                if (obj instanceof MediaItem) {
                    MediaItem item1 = (MediaItem) obj;
                    item1.selectionMode = false;
                    if (item1.selected) {
                        list.add(item1.path);
                        boolean previousSection = false;

                        if (i != 0) {
                            previousSection = this.items.get(i - 1) instanceof AlbumItem;
                        }
                        boolean isEnd = false;
                        // As in removeFromAlbum, the following slot is only checked while i is
                        // below size minus 2.
                        if (i < this.items.size() - 2) {
                            isEnd = this.items.get(i + 1) instanceof AlbumItem;
                        }
                        // A section header left without items is removed together with the item
                        if (previousSection && isEnd) {
                            this.items.remove(i);
                            this.items.remove(i - 1);
                        } else if (i == this.items.size() - 1) {
                            this.items.remove(i);
                            if (previousSection) {
                                this.items.remove(i - 1);
                            }
                        } else {
                            this.items.remove(i);
                        }
                        if (i != 0) {
                            --i;
                        }
                    }
                }
            }
        }

        return list;
    }

    /**
     * Image counterpart of getVideoUri: finds the newest image row whose DATA equals path and
     * builds its content URI from the row ID. When no row matches, it inserts a row holding only
     * the path and returns that URI.
     */
    public final Uri getImageUri(Context context, String path) {
        ContentResolver cr = context.getContentResolver();
        Uri uri = MediaStore.Images.Media.getContentUri("external");
        Cursor cursor = cr.query(uri, new String[]{MediaStore.Images.ImageColumns._ID}, MediaStore.Images.ImageColumns.DATA + " = ?",
                new String[]{path}, "date_added desc");
        cursor.moveToFirst();
        if (cursor.isAfterLast()) {
            cursor.close();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.DATA, path);
            return cr.insert(MediaStore.Images.Media.getContentUri("external"), values);
        }

        int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
        Uri uriFinal = MediaStore.Images.Media.getContentUri("external").buildUpon().appendPath(Integer.toString(id)).build();
        cursor.close();
        return uriFinal;
    }

    /**
     * Runs ListLoadTask on an io thread to fill a fresh folder list; the same list object is
     * handed to both AlbumResultCallback instances, mode 1 for success and 0 for error.
     */
    public final void reloadAlbum() {
        ArrayList folderList = new ArrayList<>();
        ListLoadTask observableTask = new ListLoadTask(this, folderList, 1);
        Single.fromCallable(observableTask).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new AlbumResultCallback(this, folderList, 1), new AlbumResultCallback(this, folderList, 0));
    }

    /**
     * state toggles the normal toolbar and selectionLayout toggles the selection bar. The count
     * and formatted byte size are always written. A size of 0 also clears allSelected.
     */
    public final void updateToolbar(boolean state, boolean selectionLayout, int count, long imageSize) {
        if (state) {
            ((Toolbar) this.binding.q).setVisibility(View.VISIBLE);
        } else {
            ((Toolbar) this.binding.q).setVisibility(View.GONE);
        }
        if (selectionLayout) {
            ((RelativeLayout) this.binding.j).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout) this.binding.j).setVisibility(View.GONE);
        }
        ((TextView) this.binding.i).setText((count + " " + this.getString(R.string.text_items_phrase_string)));
        ((TextView) this.binding.k).setText(Formatter.formatShortFileSize(this, imageSize));
        if (imageSize == 0) {
            this.allSelected = false;
        }
    }

    /**
     * Moves a file by copying its bytes into a free name in dir, found by getUniqueFile, and then
     * deleting the source. An IOException while opening or copying propagates before the delete,
     * so the source survives a failed copy. Both the old and new paths are scanned so the media
     * index drops one and adds the other. Returns the new path, which onConfirmAccepted stores in
     * the database.
     */
    public final String moveFile(File file, File dir) throws IOException {
        File newFile = getUniqueFile(0, dir, file.getName());

        try (FileChannel outputChannel = new FileOutputStream(newFile).getChannel()) {
            try (FileChannel inputChannel = new FileInputStream(file).getChannel()) {
                FileUtils.transferAll(inputChannel, outputChannel);
                // The input channel is closed before the delete; the later automatic close of an
                // already closed channel has no effect.
                inputChannel.close();
                file.delete();
                try {
                    MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null, new AlbumMediaScanListener(4));
                    MediaScannerConnection.scanFile(this, new String[]{newFile.getPath()}, null, new AlbumMediaScanListener(5));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return newFile.getPath();
            }
        }
    }

    /**
     * For each path, removes the first matching entry from items, matched case-insensitively,
     * together with a header that would be left empty, then moves to the next path. Afterwards the
     * same paths are removed from pickedItems and albumContent. The adapter and empty-state view
     * are not touched here; callers refresh them afterwards, for example through clearSelection
     * and updateEmptyState.
     */
    public final void removeItems(ArrayList list) {
        for (int i = 0; i < list.size(); ++i) {
            for (int j = 0; j < this.items.size(); ++j) {
                if (this.items.get(j) != null) {
                    Object item1 = this.items.get(j);

                    if (item1 instanceof MediaItem) {
                        if (((MediaItem) item1).path.equalsIgnoreCase((String) list.get(i))) {
                            boolean previousSection = false;
                            if (j != 0) {
                                previousSection = this.items.get(j - 1) instanceof AlbumItem;
                            }
                            boolean nextSection = false;
                            if (j < this.items.size() - 2) {
                                nextSection = this.items.get(j + 1) instanceof AlbumItem;
                            }

                            // With the entry between two headers, the entry is removed first and j
                            // is decremented so the second removal hits the header in front of it.
                            if (previousSection && nextSection) {
                                this.items.remove(j);
                                --j;
                                this.items.remove(j);
                                break;
                            } else {
                                if (j == this.items.size() - 1) {
                                    this.items.remove(j);
                                    if (previousSection) {
                                        --j;
                                        this.items.remove(j);
                                    }
                                    break;
                                }

                                this.items.remove(j);
                                break;
                            }
                        }
                    }
                }
            }
        }
        removeFromLists(list);
    }

    /**
     * Writes the album count from albumContent and sets the cover image from items at index 1,
     * which is the first entry when a header fills index 0. If that slot holds a header, or the
     * list has a single element so get(1) throws, the image is cleared instead.
     */
    public final void updateCount() {
        ((TextView) this.binding.n).setText(albumContent.size() + " " + this.getString(R.string.text_items_string));
        if (items != null && !items.isEmpty()) {
            try {
                Object object = items.get(1);
                if (object instanceof MediaItem) {
                    MediaItem mediaItem = (MediaItem) object;
                    // No disk cache is used, so the cover is loaded again from the file each time.
                    Glide.with(this).load(mediaItem.path).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into((ImageView) binding.p);
                } else {
                    ((ImageView) binding.p).setImageDrawable(null);
                }
            } catch (Exception ex) {
                ex.fillInStackTrace();
                ((ImageView) binding.p).setImageDrawable(null);
            }
        } else {
            ((ImageView) binding.p).setImageDrawable(null);
        }
    }

    /**
     * Turns off selection and selection mode on every entry, refreshes the adapter, resets
     * selectedCount and allSelected, re-enables refresh and brings back the normal toolbar with a
     * zero count. Any exception in this reset is swallowed.
     */
    public final void clearSelection() {
        try {
            for (int i = 0; i < this.items.size(); ++i) {
                if (this.items.get(i) != null) {
                    Object item = this.items.get(i);

                    if (item instanceof MediaItem) {
                        ((MediaItem) item).selectionMode = false;
                        ((MediaItem) item).selected = false;
                    }
                }
            }
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }

            this.selectedCount = 0;
            this.allSelected = false;
            this.setRefreshEnabled(true);
            this.updateToolbar(true, false, 0, 0);
        } catch (Exception ignored) {

        }
    }

    /**
     * The AlbumSelectedEvent is posted before the dialog is built. The callback receives a snapshot
     * of the entries selected at this moment.
     */
    public final void showAlbumDialog(String type) {
        EventBus.getInstance().post(new AlbumSelectedEvent());

        ArrayList<MediaItem> selectedList = new ArrayList<>();
        // Only MediaItem entries flagged as selected go into the snapshot; headers and null slots
        // are skipped.
        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i) != null) {
                Object object = items.get(i);
                if (object instanceof MediaItem && ((MediaItem) object).selected) {
                    selectedList.add((MediaItem) object);
                }
            }
        }
        // The choices come from GalleryUtils.albumList; FileOperationCallback gets the type and
        // the snapshot.
        ImageSelectAlbumDialog dialog = new ImageSelectAlbumDialog(this, type, GalleryUtils.albumList, new FileOperationCallback(this, type, selectedList));
        dialog.show();
    }

    /**
     * Shows the grid when items has at least one element and the no-data layout otherwise; a list
     * holding only headers still counts as non-empty.
     */
    public final void updateEmptyState() {
        if (this.items != null && !this.items.isEmpty()) {
            ((RecyclerView) this.binding.b).setVisibility(View.VISIBLE);
            ((LinearLayout) this.binding.h).setVisibility(View.GONE);
        } else {
            ((RecyclerView) this.binding.b).setVisibility(View.GONE);
            ((LinearLayout) this.binding.h).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Enables or disables pull-to-refresh; updateSelection turns it off while entries are
     * selected.
     */
    public final void setRefreshEnabled(boolean enable) {
        if (enable) {
            ((SwipeRefreshLayout) this.binding.m).setEnabled(true);
        } else {
            ((SwipeRefreshLayout) this.binding.m).setEnabled(false);
        }
    }

    /**
     * statusBarMode 0 gives color value 0, a fully transparent status bar; any other mode uses the
     * black color resource.
     */
    public final void updateStatusBar() {
        if (this.statusBarMode == 0) {
            this.getWindow().setStatusBarColor(0);
        } else {
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.col_black_color));
        }
    }

    /**
     * Shows a cancelable confirmation dialog with a transparent window background. The right
     * button runs DialogClickListener in mode 0 and the left button only dismisses the dialog.
     */
    public final void showOptionsDialog() {
        Dialog dialog = new Dialog(this, R.style.App_WideDialog_Style);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);

        ImageDialogBinding layoutDeleteFolderConfirmDialogBinding = ImageDialogBinding.inflateDeleteDialog(getLayoutInflater());

        Window window = DialogUtils.setupDialog(dialog, layoutDeleteFolderConfirmDialogBinding.rootLayout, true);
        window.setBackgroundDrawable(new ColorDrawable(0));

        DialogClickListener msvar = new DialogClickListener(this, dialog, 0);

        layoutDeleteFolderConfirmDialogBinding.rightButton.setOnClickListener(msvar);
        DialogDismissClickListener dialogDismissClickListener = new DialogDismissClickListener(dialog, 0);
        layoutDeleteFolderConfirmDialogBinding.leftButton.setOnClickListener(dialogDismissClickListener);
        dialog.show();
    }

    /**
     * Starts a move of the entries in toList: resets sourcePaths and targetPaths, shows a
     * non-cancelable progress dialog sized to selectedCount, and runs ImageTask on an io thread.
     * The two AlbumImageDialogCallback instances receive success (mode 1) and error (mode 0) and
     * hold the dialog.
     */
    public final void startMove(File imageFile, ArrayList toList) {
        // Fresh lists for every move, so a code 3 result in onActivityResult only reports the
        // paths of this move.
        targetPaths = new ArrayList<>();
        sourcePaths = new ArrayList<>();
        Dialog dialog = new Dialog(this, R.style.App_WideDialog_Style);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        androidx.appcompat.widget.x_2 dialogBinding = androidx.appcompat.widget.x_2.j(this.getLayoutInflater());

        dialog.setContentView((CardView) dialogBinding.t);
        dialog.setCanceledOnTouchOutside(false);
        Window localWindow = dialog.getWindow();
        Objects.requireNonNull(localWindow);
        DialogUtils.setWindowBackground(0, localWindow);
        ((ProgressBar) dialogBinding.v).setMax(this.selectedCount);

        runOnUiThread(new ProgressUpdater(this, dialogBinding, 0));
        DialogDismissClickListener msvar = new DialogDismissClickListener(dialog, 5);
        ((TextView) dialogBinding.u).setOnClickListener(msvar);
        dialog.show();
        ImageTask task = new ImageTask(this, toList, dialogBinding, imageFile);
        Single.fromCallable(task).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new AlbumImageDialogCallback(this, dialog, 1), new AlbumImageDialogCallback(this, dialog, 0));
    }

    /**
     * Paths collected during a move; on a successful code 3 result they are removed from this
     * album and posted in AlbumImagesEvent, otherwise an empty list is posted in their place.
     */
    public ArrayList sourcePaths = new ArrayList<>();
    /**
     * Paths on the target side of a move; posted in AlbumImagesEvent whether or not the code 3
     * request succeeded.
     */
    public ArrayList targetPaths = new ArrayList<>();
    /** Progress dialog of a running folder task, closed by dismissProgressDialog. */
    public Dialog progressDialog;

    /**
     * Dismisses only a dialog that exists and is still showing, so calling it twice or before any
     * dialog exists does nothing.
     */
    public final void dismissProgressDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Opens the system screen that grants all-files access (API 30+); the answer is stored when
     * it returns, so a later delete tap goes on to deleteSelected.
     */
    public final void requestStoragePermission() {
        PrivateImageShowActivity.requestManageStoragePermission(this);
    }

    /**
     * After the lock confirmation: moves every selected file into the vault folder, records its
     * original folder in the vault database, then drops the moved files from this album and tells
     * the other lists (AlbumListEvent).
     */
    public final void onConfirmAccepted() {
        ArrayList moved = new ArrayList();
        // The vault folder is created first so moveFile can create files in it.
        File hideDir = new File(GalleryUtils.HIDE_PATH_STRING);
        if (!hideDir.exists()) {
            hideDir.mkdirs();
        }
        // The loop runs over a copy of items, while removeItems edits the real list only after the
        // loop.
        for (Object object : new ArrayList(this.items)) {
            if (object instanceof MediaItem && ((MediaItem) object).selected) {
                File file = new File(((MediaItem) object).path);
                try {
                    String newPath = moveFile(file, hideDir);
                    this.database.savePrivateEntry(newPath, file.getParent());
                    moved.add(file.getPath());
                } catch (IOException e) {
                    e.fillInStackTrace();
                }
            }
        }
        removeItems(moved);
        EventBus.getInstance().post(new AlbumListEvent(moved));
        clearSelection();
        updateEmptyState();
        updateCount();
    }

    /**
     * Handles the answers to the system requests started from this screen; each branch checks both
     * the request code and, where needed, the result code.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 2222 is the delete consent from deleteSelected; only after it is granted are the
        // selected entries removed and their paths handed, as a copy, to ImageRefreshRunnable in
        // mode 3.
        if (requestCode == 2222 && resultCode == RESULT_OK) {

            ArrayList list = this.collectSelected();
            ArrayList copiedList = new ArrayList<>(list);
            this.runOnUiThread(new ImageRefreshRunnable(this, copiedList, 3));
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                removeItems(sourcePaths);
                Toast.makeText(this, this.getString(R.string.text_move_successfully_string), Toast.LENGTH_SHORT).show();
                EventBus.getInstance().post(new AlbumImagesEvent(targetPaths, currentFile.getAbsolutePath(), sourcePaths));
            } else {
                EventBus.getInstance().post(new AlbumImagesEvent(targetPaths, currentFile.getAbsolutePath(), new ArrayList<>()));
            }
            this.selectedCount = 0;
            this.updateToolbar(true, false, 0, 0);
            this.clearSelection();
            this.updateCount();
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            ArrayList list = this.collectSelected();
            ArrayList copiedList = new ArrayList<>(list);
            this.runOnUiThread(new ImageRefreshRunnable(this, copiedList, 0));
            this.updateCount();
        }

        // A granted folder URI gets a persistable write permission so the grant outlives this
        // process, is saved in preferences, and the folder list is reloaded.
        if (requestCode == 5555 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                AppPreferences.setHiddenUri(uri.toString());
                reloadAlbum();
            }
        }

        // The all-files access answer from requestStoragePermission is stored.
        PrivateImageShowActivity.storeManageStorageAnswer(requestCode);

        // Code 909 resets the selection and the toolbar regardless of the result code.
        if (requestCode == 909) {
            clearSelection();
            updateToolbar(true, false, 0, 0);
        }
    }

    /**
     * While the selection bar that updateToolbar controls is visible, back only clears the
     * selection; otherwise an interstitial ad is shown with ImageAdapterListener as its callback.
     */
    @Override
    public final void onBackPressed() {
        if (((RelativeLayout) this.binding.j).getVisibility() == View.VISIBLE) {
            clearSelection();
        } else {
            AdsManager.showInterstitial(this, new ImageAdapterListener(this));
        }
    }

    /**
     * Builds the screen: checks that every required view exists, builds the binding, loads the
     * banner ad, logs an analytics event, takes over the handed-over album, reads sort preferences
     * and starts loadAlbum. It then wires click, refresh, scroll and app-bar listeners, pads the
     * selection bar below the status bar, and subscribes to ImageChangedEvent, DeleteEvent and
     * AlbumListEvent on the main thread.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(0);
        getWindow().getDecorView().setSystemUiVisibility(1280);
        View view = getLayoutInflater().inflate(R.layout.album_image_activity, null, false);
        // id always holds the last view ID tried, so the exception below names the view that was
        // missing.
        int id = R.id.bannerAdView;
        // Every view of the layout must exist; the first missing one stops the lookup
        lookup:
        {
            FrameLayout bannerAdView = (FrameLayout) ViewLookup.findChildView(id, view);
            if (bannerAdView == null) break lookup;
            id = R.id.blackBgImg;
            if ((ImageView) ViewLookup.findChildView(id, view) == null) break lookup;
            id = R.id.collaps_tool;
            if ((CollapsingToolbarLayout) ViewLookup.findChildView(id, view) == null) break lookup;
            id = R.id.countLinearLayout;
            if ((LinearLayout) ViewLookup.findChildView(id, view) == null) break lookup;
            id = R.id.galleryAlbumRecyclerView;
            RecyclerView albumRecyclerView = (RecyclerView) ViewLookup.findChildView(id, view);
            if (albumRecyclerView == null) break lookup;
            id = R.id.galleryAppBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewLookup.findChildView(id, view);
            if (appBarLayout == null) break lookup;
            id = R.id.galleryBackImageView;
            AppCompatImageView backImageView = (AppCompatImageView) ViewLookup.findChildView(id, view);
            if (backImageView == null) break lookup;
            id = R.id.galleryCloseImageView;
            AppCompatImageView closeImageView = (AppCompatImageView) ViewLookup.findChildView(id, view);
            if (closeImageView == null) break lookup;
            id = R.id.galleryDeleteImageView;
            AppCompatImageView deleteImageView = (AppCompatImageView) ViewLookup.findChildView(id, view);
            if (deleteImageView == null) break lookup;
            id = R.id.galleryLeftLinearLayout;
            if ((LinearLayout) ViewLookup.findChildView(id, view) == null) break lookup;
            id = R.id.galleryMenuSelectImageView;
            AppCompatImageView menuSelectImageView = (AppCompatImageView) ViewLookup.findChildView(id, view);
            if (menuSelectImageView == null) break lookup;
            id = R.id.galleryNoDataLinearLayout;
            LinearLayout noDataLayout = (LinearLayout) ViewLookup.findChildView(id, view);
            if (noDataLayout == null) break lookup;
            id = R.id.gallerySelectCountTextView;
            TextView selectCountTextView = (TextView) ViewLookup.findChildView(id, view);
            if (selectCountTextView == null) break lookup;
            id = R.id.gallerySelectRelativeLayout;
            RelativeLayout selectLayout = (RelativeLayout) ViewLookup.findChildView(id, view);
            if (selectLayout == null) break lookup;
            id = R.id.gallerySelectSizeTextView;
            TextView selectSizeTextView = (TextView) ViewLookup.findChildView(id, view);
            if (selectSizeTextView == null) break lookup;
            id = R.id.galleryShareImageView;
            AppCompatImageView shareImageView = (AppCompatImageView) ViewLookup.findChildView(id, view);
            if (shareImageView == null) break lookup;
            id = R.id.gallerySwipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewLookup.findChildView(id, view);
            if (swipeRefreshLayout == null) break lookup;
            id = R.id.galleryToolbarRelativeLayout;
            if ((RelativeLayout) ViewLookup.findChildView(id, view) == null) break lookup;
            id = R.id.itemCountsTextView;
            TextView itemCountsTextView = (TextView) ViewLookup.findChildView(id, view);
            if (itemCountsTextView == null) break lookup;
            id = R.id.selectionTextView;
            TextView selectionTextView = (TextView) ViewLookup.findChildView(id, view);
            if (selectionTextView == null) break lookup;
            id = R.id.toolImageView;
            ImageView toolImageView = (ImageView) ViewLookup.findChildView(id, view);
            if (toolImageView == null) break lookup;
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewLookup.findChildView(id, view);
            if (toolbar == null) break lookup;
            LinearLayout rootLayout = (LinearLayout) view;
            binding = new o40(rootLayout, bannerAdView, albumRecyclerView, appBarLayout, backImageView, closeImageView,
                    deleteImageView, menuSelectImageView, noDataLayout, selectCountTextView, selectLayout,
                    selectSizeTextView, shareImageView, swipeRefreshLayout, itemCountsTextView, selectionTextView,
                    toolImageView, toolbar);
        }
        // binding is only assigned when the labeled block runs to its end, so null here means one
        // of the lookups broke out early.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        setContentView(view);
        AdsManager.loadBanner(this, (FrameLayout) binding.a);
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("AlbumImageActivity", logTag);
        analytics.logEvent("Event_AlbumImageActivity", bundle);
        // The album is taken from the static field and the field is cleared, so a later screen
        // does not pick up the same album by mistake.
        this.pendingItem = GalleryUtils.selectedAlbum;
        GalleryUtils.selectedAlbum = null;
        if (this.pendingItem != null) {
            ((TextView) binding.o).setText(this.pendingItem.name);
            this.albumContent.addAll(this.pendingItem.items);
            ((TextView) binding.n).setText((this.albumContent.size() + " " + this.getString(R.string.text_items_string)));
        }
        this.preferences = AppPreferences.getInstance(this);
        this.database = new StoriesDatabase(this);
        this.sortType = this.preferences.getPhotoSort();
        this.sortAscending = this.preferences.isPhotoSortAscending();
        // The sort type and direction are read before the load starts.
        this.loadAlbum();
        ((AppCompatImageView) binding.d).setOnClickListener(new AlbumImageClickListener(this, 1));
        ((AppCompatImageView) binding.e).setOnClickListener(new AlbumImageClickListener(this, 2));
        ((AppCompatImageView) binding.f).setOnClickListener(new AlbumImageClickListener(this, 3));
        ((AppCompatImageView) binding.l).setOnClickListener(new AlbumImageClickListener(this, 4));
        ((AppCompatImageView) binding.g).setOnClickListener(new AlbumImageClickListener(this, 0));
        ((SwipeRefreshLayout) this.binding.m).setOnRefreshListener(new AlbumImageMenuHandler(this, 0));
        ((RecyclerView) this.binding.b).addOnScrollListener(new androidx.recyclerview.widget.l_2(4, this));
        // The status bar height comes from the platform dimension resource when it exists;
        // otherwise it falls back to 24 dp on API 23 and up or 25 dp below, multiplied by density
        // and rounded up. Example: 24 dp at density 2.75 gives 66 pixels.
        Resources resources = this.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int result = 0;
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        } else {
            int px = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 24 : 25;
            float v = resources.getDisplayMetrics().density;
            result = (int) Math.ceil(px * v);
        }
        ((RelativeLayout) this.binding.j).setPadding(0, result, 0, 0);
        ((RelativeLayout) this.binding.j).requestLayout();
        ((AppBarLayout) this.binding.c).addOnOffsetChangedListener(new AppBarOffsetListener(this));
        // Events are received on an io thread and handled on the main thread; the buffering
        // operator keeps events that arrive faster than they are handled instead of dropping them.
        rx.Observable byEvent = EventBus.getInstance().toObservable(ImageChangedEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        rx.Observable.Operator map = rx.internal.operators.OperatorOnBackpressureBuffer.instance();
        rx.Subscription subscribedImageListener = byEvent.lift(map).subscribe(new ImageAdapterListener(this), new ErrorHandler(0));
        // Each subscription is registered with the bus under this activity, so the bus can keep
        // them together by owner.
        EventBus.getInstance().addSubscription(this, subscribedImageListener);
        // DeleteEvent and AlbumListEvent go to AlbumImageMenuHandler in modes 4 and 5, both
        // reusing the same buffering operator and error handler as the image subscription.
        rx.Subscription subscribeDeleteEvent = EventBus.getInstance().toObservable(DeleteEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).lift(map).subscribe(new AlbumImageMenuHandler(this, 4), new ErrorHandler(0));
        EventBus.getInstance().addSubscription(this, subscribeDeleteEvent);
        rx.Subscription subscribedAlbumEvent = EventBus.getInstance().toObservable(AlbumListEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).lift(map).subscribe(new AlbumImageMenuHandler(this, 5), new ErrorHandler(0));
        EventBus.getInstance().addSubscription(this, subscribedAlbumEvent);


    }
}
