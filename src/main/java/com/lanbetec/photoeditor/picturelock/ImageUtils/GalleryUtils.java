package com.lanbetec.photoeditor.picturelock.ImageUtils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;

import com.lanbetec.photoeditor.picturelock.Fragments.ImageGridFragment;
import com.lanbetec.photoeditor.picturelock.Fragments.MediaScanListener;
import com.lanbetec.photoeditor.picturelock.ImageActivity.PasswordImageActivity;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;

import app.database.StoriesDatabase;

import model.AlbumItem;
import model.MediaItem;

/**
 * Static state shared by the gallery screens: the app's own folders, the lists handed from one
 * screen to the next (grid to viewer, album to viewer, album to slideshow) and the album list the
 * copy/move pickers offer.
 */
public final class GalleryUtils {
    /**
     * Vault folder. The leading dot keeps the media scanner out, so hidden files leave the gallery.
     */
    public static String HIDE_PATH_STRING;
    /**
     * Where unhidden files go when the vault database has no original folder for them.
     */
    public static String UN_HIDE_PATH_STRING;
    /**
     * Recycle bin folder, hidden from the media scanner like the vault.
     */
    public static String GALLERY_RECY_STRING;

    /**
     * Media of the grid in display order, for the viewer opened from the grid.
     */
    public static ArrayList mediaItems = new ArrayList();
    /**
     * Media of the album a viewer was opened from.
     */
    public static ArrayList selectedItems = new ArrayList();
    /**
     * Media of the album a slideshow was started for.
     */
    public static ArrayList slideshowItems = new ArrayList();
    /**
     * Albums (one per folder holding media) for the copy/move pickers; filled by refresh and by
     * the album list screen.
     */
    public static ArrayList albumList = new ArrayList();
    /**
     * Album opened from the album list, read once by the album screen.
     */
    public static AlbumItem selectedAlbum;
    /**
     * Groups of duplicate images found by the last duplicate scan.
     */
    public static ArrayList duplicateGroups;
    /**
     * True once refresh has filled albumList. Screens start refresh only while it is false; the
     * refresh task clears it again before it runs.
     */
    public static Boolean isLoaded = Boolean.FALSE;

    static {
        setFolders();
    }

    private GalleryUtils() {
    }

    /**
     * Places the three folders on the external storage mounted now.
     */
    private static void setFolders() {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        HIDE_PATH_STRING = root + File.separator + ".PictureLock";
        UN_HIDE_PATH_STRING = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "PictureLock";
        GALLERY_RECY_STRING = root + File.separator + ".PictureLockRecycle";
    }

    /**
     * MIME type guessed from the file name; the any-type wildcard when the extension is unknown.
     */
    public static String getMimeType(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        if (type == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(path);
            if (extension != null) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            }
        }
        return type != null ? type : "*/*";
    }

    /**
     * Points the folders at the external storage mounted now and creates the vault and recycle
     * folders. Their names start with a dot, so the media scanner leaves their files out of the
     * gallery.
     */
    public static void init(Context context) {
        setFolders();
        new File(HIDE_PATH_STRING).mkdirs();
        new File(GALLERY_RECY_STRING).mkdirs();
    }

    /**
     * Scans the images and videos of the media store into one AlbumItem per folder (newest first,
     * excluded folders left out) and publishes them as albumList. Runs on a background thread.
     */
    public static void refresh(Context context) {
        List<String> excluded = AppPreferences.getExcludedFolders();
        LinkedHashMap<String, AlbumItem> albums = new LinkedHashMap<>();
        Uri[] uris = {MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI};
        for (Uri uri : uris) {
            boolean video = uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            String[] projection = video
                    ? new String[]{"_data", "_display_name", "_size", "duration", "date_modified", "bucket_display_name"}
                    : new String[]{"_data", "_display_name", "_size", "date_modified", "bucket_display_name"};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, "date_modified DESC")) {
                if (cursor == null) {
                    continue;
                }
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    File parent = new File(path).getParentFile();
                    if (parent == null || excluded.contains(parent.getPath())) {
                        continue;
                    }
                    MediaItem item = new MediaItem();
                    item.path = path;
                    item.name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                    item.bucket = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                    item.dateModified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified")) * 1000;
                    item.size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                    item.isVideo = video;
                    if (video) {
                        item.duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
                    }
                    AlbumItem album = albums.get(parent.getPath());
                    if (album == null) {
                        album = new AlbumItem();
                        album.name = parent.getName();
                        album.path = parent.getPath();
                        album.items = new ArrayList<>();
                        albums.put(parent.getPath(), album);
                    }
                    album.items.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        albumList = new ArrayList(albums.values());
        isLoaded = Boolean.TRUE;
    }

    /**
     * Hides a grid's selected items in the vault; without a passcode yet the passcode screen opens
     * instead. Each file is copied into HIDE_PATH_STRING and its folder kept in db, then the
     * originals are removed: on Android 11 and later by the system's delete request (result 1001,
     * with the uris uriOf gives), before that directly. An original that cannot be deleted there
     * asks for write access to its folder (result 5555). Returns true when the originals are
     * already gone, so the grid drops them from its list.
     */
    public static boolean hideInVault(Fragment fragment, StoriesDatabase db, ArrayList<MediaItem> items, Function<MediaItem, Uri> uriOf) {
        if (!AppPreferences.isPasscodeSet()) {
            fragment.startActivity(new Intent(fragment.requireActivity(), PasswordImageActivity.class));
            return false;
        }
        if (items.isEmpty()) {
            return false;
        }
        File vault = new File(HIDE_PATH_STRING);
        vault.mkdirs();
        ArrayList<Uri> originals = new ArrayList<>();
        ArrayList<String> hidden = new ArrayList<>();
        for (MediaItem item : items) {
            File source = new File(item.path);
            File target = ImageGridFragment.uniqueFile(0, vault, source.getName());
            try (FileChannel in = new FileInputStream(source).getChannel(); FileChannel out = new FileOutputStream(target).getChannel()) {
                FileUtils.transferAll(in, out);
            } catch (IOException e) {
                e.printStackTrace();
                continue;
            }
            db.savePrivateEntry(target.getPath(), source.getParent());
            hidden.add(item.path);
            originals.add(uriOf.apply(item));
        }
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                fragment.startIntentSenderForResult(MediaStore.createDeleteRequest(fragment.requireActivity().getContentResolver(), originals).getIntentSender(), 1001, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
            return false;
        }
        boolean denied = false;
        for (String path : hidden) {
            if (new File(path).delete()) {
                MediaScannerConnection.scanFile(fragment.requireContext(), new String[]{path}, null, new MediaScanListener(2));
            } else {
                denied = true;
            }
        }
        if (denied) {
            fragment.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 5555);
            return false;
        }
        return true;
    }
}
