/*
 * Connects an AlbumFragment to swipe-to-refresh, RxJava 1 Action1 and RxJava 2 Consumer callbacks,
 * with mode choosing which event each instance handles. The call() modes apply move, rename,
 * delete, exclude and folder events to the fragment's album lists. Modes 9 and 11 change
 * unfilteredAlbums first and then copy it whole into albums before reloadAlbums(). The accept()
 * modes post FragmentRefreshRunnable mode 2, and onRefresh() hands swipes to refreshAlbums().
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import events.AlbumSelectedEvent;
import model.AlbumImagesEvent;
import model.AlbumItem;
import model.AlbumListEvent;
import model.BatchMoveEvent;
import model.DeleteEvent;
import model.ExcludeChangedEvent;
import model.FilePair;
import model.FolderChangedEvent;
import model.ImageChangedEvent;
import model.MediaItem;
import events.RefreshEvent;
import model.RenamePair;

// Each instance serves one callback or event type, selected by mode.
public final class GalleryFragmentCallback implements SwipeRefreshLayout.OnRefreshListener, rx.functions.Action1, io.reactivex.functions.Consumer {
    /**
     * Modes 2, 3, 4 and 5 and the default serve accept(); modes 1 and 7 to 13 and the default serve
     * call().
     */
    public final int mode;
    public final AlbumFragment fragment;

    public GalleryFragmentCallback(AlbumFragment albumFragment, int i) {
        this.mode = i;
        this.fragment = albumFragment;
    }

    @Override
    public final void accept(Object obj) {
        // Modes 2, 3 and 5 and the default all post FragmentRefreshRunnable mode 2, and only when
        // isAdded() holds. That runnable stops the refresh spinner and clears the loading flag.
        switch (this.mode) {
            case 2:
                AlbumFragment albumFragment = this.fragment;
                // isAdded() is checked first because requireActivity() throws when the fragment is
                // not attached to an activity.
                if (albumFragment.isAdded()) {
                    albumFragment.requireActivity().runOnUiThread(new FragmentRefreshRunnable(albumFragment, 2));
                    return;
                }
                return;
            case 3:
                AlbumFragment albumFragment2 = this.fragment;
                if (albumFragment2.isAdded()) {
                    albumFragment2.requireActivity().runOnUiThread(new FragmentRefreshRunnable(albumFragment2, 2));
                    return;
                }
                return;
            case 4:
                AlbumFragment albumFragment5 = this.fragment;
                if (albumFragment5.getActivity() != null && !albumFragment5.getActivity().isFinishing()) {
                    albumFragment5.getActivity().isDestroyed();
                }
                return;
            case 5:
                AlbumFragment albumFragment3 = this.fragment;
                if (albumFragment3.isAdded()) {
                    albumFragment3.requireActivity().runOnUiThread(new FragmentRefreshRunnable(albumFragment3, 2));
                    return;
                }
                return;
            default:
                AlbumFragment albumFragment4 = this.fragment;
                if (albumFragment4.isAdded()) {
                    albumFragment4.requireActivity().runOnUiThread(new FragmentRefreshRunnable(albumFragment4, 2));
                    return;
                }
                return;
        }
    }

    @Override
    public final void call(Object obj) {
        int i = this.mode;
        AlbumFragment albumFragment = this.fragment;
        switch (i) {
            case 1:
                // Mode 1 rebuilds the list on any ExcludeChangedEvent, and the event's contents
                // are not read.
                ExcludeChangedEvent excludeChangedEvent = (ExcludeChangedEvent) obj;
                albumFragment.getClass();
                excludeChangedEvent.getClass();
                albumFragment.setupAlbumList();
                return;
            case 7:
                FolderChangedEvent folderChangedEvent = (FolderChangedEvent) obj;
                albumFragment.getClass();
                // Sort settings are reloaded only when changed is false. A true value leaves the
                // fragment as it is.
                if (!folderChangedEvent.changed) {
                    albumFragment.preferences.getClass();
                    // Unset preferences fall back to sort mode 2 and descending order.
                    albumFragment.albumSortMode = AppPreferences.preferences.getInt("Gallery_sort_album", 2);
                    albumFragment.preferences.getClass();
                    albumFragment.albumSortDescending = AppPreferences.preferences.getBoolean("Gallery_sort_type_album", true);
                    albumFragment.reloadAlbums();
                    return;
                }
                return;
            case 8:
                AlbumListEvent albumListEvent = (AlbumListEvent) obj;
                albumFragment.getClass();
                ArrayList arrayList = albumListEvent.paths;
                // A null or empty path list is ignored, so removeDeletedMedia() never gets an
                // empty list from this mode.
                if (arrayList != null && !arrayList.isEmpty()) {
                    albumFragment.removeDeletedMedia(albumListEvent.paths);
                    return;
                }
                return;
            case 9:
                AlbumImagesEvent albumImagesEvent = (AlbumImagesEvent) obj;
                albumFragment.getClass();
                ArrayList arrayList2 = albumImagesEvent.filePaths;
                // Mode 9 merges newly placed files into an album. An event with no file paths is
                // dropped, even if it lists removed paths.
                if (arrayList2 != null && !arrayList2.isEmpty()) {
                    ArrayList arrayList3 = albumImagesEvent.filePaths;
                    if (arrayList3 == null) {
                        arrayList3 = new ArrayList();
                    }
                    File file = new File(albumImagesEvent.folderPath);
                    ArrayList arrayList4 = albumImagesEvent.removedPaths;
                    // Old paths are removed even when the target folder no longer exists.
                    if (arrayList4 != null && !arrayList4.isEmpty()) {
                        albumFragment.removeDeletedMedia(arrayList4);
                    }
                    // A folder that is gone leaves the lists unchanged apart from the removals
                    // above.
                    if (file.exists()) {
                        ArrayList arrayList5 = new ArrayList();
                        // Example: filePaths "/sdcard/Trip/a.jpg" and "/sdcard/Trip/b.mp4" with
                        // both files present give two items with bucket "Trip".
                        for (int i2 = 0; i2 < arrayList3.size(); i2++) {
                            File file2 = new File((String) arrayList3.get(i2));
                            // Paths whose file no longer exists are skipped, so fewer items than
                            // filePaths can be added.
                            if (file2.exists()) {
                                MediaItem mediaItem = new MediaItem();
                                mediaItem.path = file2.getPath();
                                mediaItem.name = file2.getName();
                                // getParentFile() is null only for a path with no parent, and the
                                // requireNonNull below turns that into an exception.
                                File parentFile = file2.getParentFile();
                                Objects.requireNonNull(parentFile);
                                mediaItem.bucket = parentFile.getName();
                                mediaItem.dateModified = file2.lastModified();
                                // Video is decided by the MIME type guessed from the file name. A
                                // type starting with "video" sets isVideo, and an unknown
                                // extension gives null and so false.
                                String guessContentTypeFromName = URLConnection.guessContentTypeFromName(file2.getPath());
                                mediaItem.isVideo = guessContentTypeFromName != null && guessContentTypeFromName.startsWith("video");
                                mediaItem.size = file2.length();
                                arrayList5.add(mediaItem);
                            }
                        }
                        ArrayList arrayList6 = albumFragment.unfilteredAlbums;
                        Iterator it = arrayList6.iterator();
                        boolean z2 = false;
                        while (it.hasNext()) {
                            AlbumItem albumItem = (AlbumItem) it.next();
                            // Albums are matched by folder name ignoring case, not by path. Every
                            // album named "trip" or "Trip" gets the new items when the folder is
                            // ".../Trip".
                            if (albumItem.name.equalsIgnoreCase(file.getName())) {
                                ArrayList arrayList7 = albumItem.items;
                                if (arrayList7 == null) {
                                    arrayList7 = new ArrayList();
                                }
                                // The items are appended, not merged, so a path already in the
                                // album is listed twice.
                                arrayList7.addAll(arrayList5);
                                z2 = true;
                            }
                        }
                        // With no match, a new album is added unless its path is in the excluded
                        // folders. pinned is set when the pinned list holds that path.
                        if (!z2) {
                            albumFragment.preferences.getClass();
                            if (!AppPreferences.getExcludedFolders().contains(file.getPath())) {
                                albumFragment.preferences.getClass();
                                List pinnedAlbums = AppPreferences.getPinnedAlbums();
                                AlbumItem albumItem2 = new AlbumItem();
                                albumItem2.name = file.getName();
                                albumItem2.path = file.getPath();
                                albumItem2.items = arrayList5;
                                albumItem2.pinned = pinnedAlbums.contains(file.getPath());
                                arrayList6.add(albumItem2);
                            }
                        }
                        ArrayList arrayList8 = albumFragment.albums;
                        // albums is rebuilt as a copy of unfilteredAlbums in the same order,
                        // dropping anything that only albums held.
                        arrayList8.clear();
                        arrayList8.addAll(arrayList6);
                        albumFragment.reloadAlbums();
                        return;
                    }
                    return;
                }
                return;
            case 10:
                ImageChangedEvent imageChangedEvent = (ImageChangedEvent) obj;
                albumFragment.getClass();
                ArrayList arrayList9 = imageChangedEvent.renames;
                // renames is read without a null check, so the event must carry a list. An empty
                // list skips even the UI refresh.
                if (!arrayList9.isEmpty()) {
                    Iterator it2 = arrayList9.iterator();
                    while (it2.hasNext()) {
                        RenamePair renamePair = (RenamePair) it2.next();
                        // A pair whose new file does not exist is skipped, and its old path stays
                        // in the lists.
                        if (renamePair.newFile.exists()) {
                            boolean z = false;
                            // albums is searched first. The search ends at the first matching
                            // item, so only one item per pair is renamed in that list.
                            Iterator it3 = albumFragment.albums.iterator();
                            while (it3.hasNext()) {
                                AlbumItem albumItem3 = (AlbumItem) it3.next();
                                ArrayList arrayList10 = albumItem3.items;
                                if (arrayList10 != null && !arrayList10.isEmpty()) {
                                    Iterator it4 = albumItem3.items.iterator();
                                    while (it4.hasNext()) {
                                        MediaItem mediaItem2 = (MediaItem) it4.next();
                                        // Paths are compared ignoring case. The path and the
                                        // display name are replaced.
                                        if (mediaItem2.path.equalsIgnoreCase(renamePair.oldFile.getPath())) {
                                            mediaItem2.path = renamePair.newFile.getPath();
                                            mediaItem2.name = renamePair.newFile.getName();
                                            z = true;
                                            break;
                                        }
                                    }
                                    if (z) {
                                        break;
                                    }
                                }
                            }
                            // The same pair is then applied to unfilteredAlbums, whose items are
                            // matched the same way.
                            Iterator it5 = albumFragment.unfilteredAlbums.iterator();
                            while (it5.hasNext()) {
                                AlbumItem albumItem4 = (AlbumItem) it5.next();
                                ArrayList arrayList11 = albumItem4.items;
                                if (arrayList11 != null && !arrayList11.isEmpty()) {
                                    Iterator it6 = albumItem4.items.iterator();
                                    while (it6.hasNext()) {
                                        MediaItem mediaItem3 = (MediaItem) it6.next();
                                        if (mediaItem3.path.equalsIgnoreCase(renamePair.oldFile.getPath())) {
                                            mediaItem3.path = renamePair.newFile.getPath();
                                            mediaItem3.name = renamePair.newFile.getName();
                                            z = true;
                                            break;
                                        }
                                    }
                                    if (z) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    try {
                        // The redraw runs on the UI thread through FragmentRefreshRunnable mode 0,
                        // and an exception while posting it is ignored.
                        albumFragment.hostActivity.runOnUiThread(new FragmentRefreshRunnable(albumFragment, 0));
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                return;
            case 11:
                BatchMoveEvent batchMoveEvent = (BatchMoveEvent) obj;
                albumFragment.getClass();
                // pairs and removedPaths are read without null checks. An empty pairs list ends
                // here, before removedPaths is looked at.
                if (batchMoveEvent.pairs.isEmpty()) {
                    return;
                }
                ArrayList arrayList12 = batchMoveEvent.pairs;
                ArrayList arrayList13 = batchMoveEvent.removedPaths;
                if (!arrayList13.isEmpty()) {
                    albumFragment.removeDeletedMedia(arrayList13);
                }
                for (int i3 = 0; i3 < arrayList12.size(); i3++) {
                    ArrayList arrayList14 = new ArrayList();
                    // In each pair the source file becomes the item, and the target is treated as
                    // the album folder. Its name is matched against album names, and its path
                    // becomes a new album's path.
                    File file3 = new File(((FilePair) arrayList12.get(i3)).source);
                    File file4 = new File(((FilePair) arrayList12.get(i3)).target);
                    // The item is created only when both files exist. Otherwise the pair still
                    // goes through the album step below with an empty list.
                    if (file4.exists() && file3.exists()) {
                        MediaItem mediaItem4 = new MediaItem();
                        mediaItem4.path = file3.getPath();
                        mediaItem4.name = file3.getName();
                        File parentFile2 = file3.getParentFile();
                        Objects.requireNonNull(parentFile2);
                        mediaItem4.bucket = parentFile2.getName();
                        mediaItem4.dateModified = file3.lastModified();
                        String guessContentTypeFromName2 = URLConnection.guessContentTypeFromName(file3.getPath());
                        mediaItem4.isVideo = guessContentTypeFromName2 != null && guessContentTypeFromName2.startsWith("video");
                        mediaItem4.size = file3.length();
                        arrayList14.add(mediaItem4);
                    }
                    ArrayList arrayList15 = albumFragment.unfilteredAlbums;
                    Iterator it7 = arrayList15.iterator();
                    boolean z3 = false;
                    while (it7.hasNext()) {
                        AlbumItem albumItem5 = (AlbumItem) it7.next();
                        // Example: source "/a/x.jpg" with target "/b/Trip" adds an item with path
                        // "/a/x.jpg" to every album named "trip" ignoring case. With no such
                        // album, and "/b/Trip" not excluded, it creates a new album "Trip" at
                        // "/b/Trip".
                        if (albumItem5.name.equalsIgnoreCase(file4.getName())) {
                            ArrayList arrayList16 = albumItem5.items;
                            if (arrayList16 == null) {
                                arrayList16 = new ArrayList();
                            }
                            arrayList16.addAll(arrayList14);
                            z3 = true;
                        }
                    }
                    if (!z3) {
                        albumFragment.preferences.getClass();
                        if (!AppPreferences.getExcludedFolders().contains(file4.getPath())) {
                            albumFragment.preferences.getClass();
                            List pinnedAlbums2 = AppPreferences.getPinnedAlbums();
                            AlbumItem albumItem6 = new AlbumItem();
                            albumItem6.name = file4.getName();
                            albumItem6.path = file4.getPath();
                            albumItem6.items = arrayList14;
                            albumItem6.pinned = pinnedAlbums2.contains(file4.getPath());
                            arrayList15.add(albumItem6);
                        }
                    }
                    // albums is copied from unfilteredAlbums after every pair, while
                    // reloadAlbums() runs once after the loop.
                    ArrayList arrayList17 = albumFragment.albums;
                    arrayList17.clear();
                    arrayList17.addAll(arrayList15);
                }
                albumFragment.reloadAlbums();
                return;
            case 12:
                RefreshEvent refreshEvent = (RefreshEvent) obj;
                albumFragment.getClass();
                // Mode 1 swallows exceptions from setupAlbumList(), so a refresh request cannot crash the UI
                // thread.
                FragmentRefreshRunnable fragmentRefreshRunnable = new FragmentRefreshRunnable(albumFragment, 1);
                albumFragment.hostActivity.runOnUiThread(fragmentRefreshRunnable);
                return;
            case 13:
                DeleteEvent deleteEvent = (DeleteEvent) obj;
                albumFragment.getClass();
                ArrayList arrayList18 = deleteEvent.paths;
                // Null or empty paths are ignored.
                if (arrayList18 == null || arrayList18.isEmpty()) {
                    return;
                }
                albumFragment.removeDeletedMedia(deleteEvent.paths);
                return;
            default:
                // The default mode saves a snapshot of albums into GalleryUtils.albumList. Because
                // it is a new list, later clear() and addAll() on albums do not change it, though
                // the album objects are shared.
                AlbumSelectedEvent albumSelectedEvent = (AlbumSelectedEvent) obj;
                albumFragment.getClass();
                ArrayList arrayList19 = new ArrayList();
                GalleryUtils.albumList = arrayList19;
                arrayList19.addAll(albumFragment.albums);
                return;
        }
    }

    @Override
    public final void onRefresh() {
        // Swipe-to-refresh reaches the fragment only through this call. The spinner is switched
        // off later by FragmentRefreshRunnable mode 2, which the accept() modes post.
        this.fragment.refreshAlbums();
    }
}
