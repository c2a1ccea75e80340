/*
 * Stores gallery settings, passcode state and several lists in the private SharedPreferences file
 * "Gallery", and exposes them as static getters and setters. getInstance must run before any other
 * method, because it is the only place that assigns the shared preferences field; calling a getter
 * or setter first dereferences null. Lists are kept as JSON strings written with Gson and read
 * back through the TypeToken subclasses in this package. Every setter uses apply(), so the
 * in-memory value changes at once while the disk write happens in the background.
 */
package com.lanbetec.photoeditor.picturelock.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import model.MediaItem;

public final class AppPreferences {
    private static final String FAVORITE_LIST = "pref_favorite_list";
    private static final String GRID_COLUMNS = "Gallery_grid";
    private static final String HIDDEN_URI = "hidden_uri";
    private static final String SHOW_LABELS = "Gallery_label_display";
    private static final String PIN_ALBUM_LIST = "pref_pin_album_list";
    private static final String RECENT_LIST = "pref_recent_list";
    private static final String PASSCODE_SET = "passcode_set";
    private static final String PHOTO_FILTER = "Gallery_filter_photos";
    private static final String PHOTO_SORT = "Gallery_sort_photos";
    private static final String PHOTO_SORT_TYPE = "Gallery_sort_type_photos";
    private static final String STORAGE_PERMISSION = "storage_permission";
    private static final String PASSCODE = "passcode";
    private static final String SECURITY_BOOLEAN = "security_set";
    private static final String EXCLUDE_FOLDER_LIST = "pref_ExcludeFolder_list";
    private static final String CURRENT_SCREEN = "Gallery_current_screen";

    /**
     * Set once by getInstance and used by every static method; it stays null until then.
     */
    public static SharedPreferences preferences;

    /**
     * volatile, so a thread that skips the lock in getInstance sees a fully built instance.
     */
    public static volatile AppPreferences instance;

    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            // The second null check under the lock stops two racing threads from each creating an
            // instance and reassigning preferences.
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    AppPreferences appPreferences = new AppPreferences();
                    preferences = applicationContext.getSharedPreferences("Gallery", Context.MODE_PRIVATE);
                    instance = appPreferences;
                }
            }
        }
        return instance;
    }


    /**
     * Returns the empty string when no passcode has been saved; isPasscodeSet reads a separate
     * flag, which matches this value only if callers set both.
     */
    public static String getPasscode() {
        return preferences.getString(PASSCODE, "");
    }

    public static boolean isPasscodeSet() {
        return preferences.getBoolean(PASSCODE_SET, false);
    }

    public static List<String> getExcludedFolders() {
        List<String> ExcludeFolderList = new ArrayList<>();
        try {
            // With nothing stored, the default "" makes Gson return null, which is replaced by an
            // empty list below; malformed JSON throws, is caught, and leaves the initial empty
            // list.
            String json = preferences.getString(EXCLUDE_FOLDER_LIST, "");
            ExcludeFolderList = new Gson().fromJson(json, new ExcludeFolderListType().getType());
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        if (ExcludeFolderList == null) {
            ExcludeFolderList = new ArrayList<>();
        }
        return ExcludeFolderList;
    }

    public static List<String> getFavorites() {
        List<String> result = new ArrayList<>();
        try {
            String json = preferences.getString(FAVORITE_LIST, "");
            // There is no null replacement here, so with nothing stored Gson's null for "" is
            // returned rather than an empty list.
            result = new Gson().fromJson(json, new FavoriteListType().getType());
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return result;
    }

    public static int getPhotoFilter() {
        return preferences.getInt(PHOTO_FILTER, 0);
    }

    /**
     * Defaults when a key was never written: three grid columns here, sort value 1 and ascending
     * order further down, filter 0 above.
     */
    public static int getGridColumns() {
        return preferences.getInt(GRID_COLUMNS, 3);
    }

    public static String getHiddenUri() {
        return preferences.getString(HIDDEN_URI, "");
    }

    public static boolean isLabelDisplayed() {
        return preferences.getBoolean(SHOW_LABELS, false);
    }

    public static List<String> getPinnedAlbums() {
        List<String> result = new ArrayList<>();
        try {
            String json = preferences.getString(PIN_ALBUM_LIST, "");
            result = new Gson().fromJson(json, new PinAlbumListType().getType());
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    public static List<MediaItem> getRecentItems() {
        List<MediaItem> result = new ArrayList<>();
        try {
            String json = preferences.getString(RECENT_LIST, "");
            // Gson rebuilds MediaItem objects from their stored fields, so the list holds new
            // instances, not the ones passed to setRecentItems.
            result = new Gson().fromJson(json, new RecentListType().getType());
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    public static int getPhotoSort() {
        return preferences.getInt(PHOTO_SORT, 1);
    }

    public static boolean isPhotoSortAscending() {
        return preferences.getBoolean(PHOTO_SORT_TYPE, true);
    }

    public static boolean hasStoragePermission() {
        return preferences.getBoolean(STORAGE_PERMISSION, false);
    }

    public static void setHiddenUri(String uri) {
        preferences.edit().putString(HIDDEN_URI, uri).apply();
    }

    public static void setPasscode(String passcode) {
        preferences.edit().putString(PASSCODE, passcode).apply();
    }

    public static void setPasscodeSet(boolean value) {
        preferences.edit().putBoolean(PASSCODE_SET, value).apply();
    }

    public static void setSecuritySet(boolean z) {
        preferences.edit().putBoolean(SECURITY_BOOLEAN, z).apply();
    }

    public static void setFavorites(List<String> list) {
        SharedPreferences.Editor edit = preferences.edit();
        // The whole list is serialized each time, and the stored JSON replaces any earlier list
        // rather than merging with it.
        edit.putString(FAVORITE_LIST, new Gson().toJson(list));
        edit.apply();
    }

    public static void setRecentItems(List<MediaItem> list) {
        preferences.edit().putString(RECENT_LIST, new Gson().toJson(list)).apply();
    }

    public static void setStoragePermission(boolean granted) {
        preferences.edit().putBoolean(STORAGE_PERMISSION, granted).apply();
    }

    public static void setPhotoFilter(int filter) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(PHOTO_FILTER, filter);
        edit.apply();
    }

    /**
     * Remembers which home screen was opened last (2 = the videos screen).
     */
    public static void setCurrentScreen(int screen) {
        preferences.edit().putInt(CURRENT_SCREEN, screen).apply();
    }


}
