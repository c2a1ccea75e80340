/*
 * Feeds events, swipe-refresh gestures, asynchronous results and album picks into
 * ImageGridFragment, with one instance per mode. The mode decides how the received object is cast
 * and what is done with it. onEvent updates the fragment's allMediaItems, filteredMediaItems and
 * displayItems lists for added, renamed, moved or removed media, then reloads albums or refreshes
 * the adapter. onResult hands work to the UI thread through FragmentUiRunnable, onRefresh restarts
 * loading, and onPathSelected sends the selection to the chosen album. Each cast assumes the
 * caller paired the mode with the matching payload type; a mismatch throws ClassCastException.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import subscribers.EventSubscriber;

import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;

import model.ActionStatusEvent;
import model.AlbumImagesEvent;
import model.AlbumListEvent;
import model.BatchMoveEvent;
import model.DeleteEvent;
import model.ExcludeChangedEvent;
import model.FilePair;
import model.ImageActionEvent;
import model.ImageChangedEvent;
import model.MediaItem;
import events.RefreshEvent;
import model.RenamePair;

import callbacks.ResultCallback;
import listeners.PathSelectListener;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class FragmentCallbacks implements EventSubscriber, SwipeRefreshLayout.OnRefreshListener, ResultCallback, PathSelectListener {
    /**
     * Every interface method switches on this value: onEvent has cases 0, 2, 9 to 13 and 16,
     * onResult has 3 to 7, and onPathSelected tests 17. Any other value takes each method's
     * default branch.
     */
    public final int mode;
    public final ImageGridFragment fragment;

    public FragmentCallbacks(ImageGridFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Runs the same reload that an ExcludeChangedEvent triggers in mode 11.
        this.fragment.startLoading();
    }

    /**
     * The album chosen in the copy (mode 17) or move (mode 18) picker receives the selected items.
     */
    @Override
    public void onPathSelected(String path) {
        ImageGridFragment fragment = this.fragment;
        if (this.mode == 17) {
            // Any mode other than 17 goes to moveSelectedTo, so 18 is never tested explicitly.
            fragment.moveWithProgress(path, fragment.selectedItems());
        } else {
            fragment.moveSelectedTo(path, fragment.selectedItems());
        }
    }

    @Override
    public void onResult(Object obj) {
        // Each branch casts the result but never reads it; it only posts a FragmentUiRunnable to
        // the UI thread. Modes 3 and 4 reload albums; modes 5, 7 and the default finish loading;
        // mode 6 turns scroll hiding off and then finishes loading.
        switch (this.mode) {
            case 3:
                Throwable ex = (Throwable) obj;
                ImageGridFragment fragment = this.fragment;
                // Modes 3 and 4 check only getActivity, while mode 5 onward also require isAdded;
                // when the check fails nothing runs at all.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new FragmentUiRunnable(fragment, 0));
                    return;
                }
                return;
            case 4:
                Boolean result = (Boolean) obj;
                ImageGridFragment fragment2 = this.fragment;
                if (fragment2.getActivity() != null) {
                    fragment2.getActivity().runOnUiThread(new FragmentUiRunnable(fragment2, 1));
                    return;
                }
                return;
            case 5:
                Throwable ex2 = (Throwable) obj;
                ImageGridFragment fragment3 = this.fragment;
                if (fragment3.isAdded() && fragment3.getActivity() != null) {
                    fragment3.requireActivity().runOnUiThread(new FragmentUiRunnable(fragment3, 4));
                }
                return;
            case 6:
                Boolean loaded = (Boolean) obj;
                ImageGridFragment fragment4 = this.fragment;
                if (fragment4.isAdded() && fragment4.getActivity() != null) {
                    fragment4.getActivity().runOnUiThread(new FragmentUiRunnable(fragment4, 5));
                    // The two posts run in order on the UI thread: first scroll hiding is turned
                    // off, then loading is finished.
                    fragment4.requireActivity().runOnUiThread(new FragmentUiRunnable(fragment4, 6));
                }
                return;
            case 7:
                Boolean loaded2 = (Boolean) obj;
                ImageGridFragment fragment5 = this.fragment;
                if (fragment5.isAdded() && fragment5.getActivity() != null) {
                    fragment5.getActivity().runOnUiThread(new FragmentUiRunnable(fragment5, 4));
                    return;
                }
                return;
            default:
                Throwable error = (Throwable) obj;
                ImageGridFragment fragment6 = this.fragment;
                if (fragment6.isAdded() && fragment6.getActivity() != null) {
                    fragment6.getActivity().runOnUiThread(new FragmentUiRunnable(fragment6, 4));
                    return;
                }
                return;
        }
    }

    @Override
    public void onEvent(Object obj) {
        switch (this.mode) {
            case 0:
                AlbumImagesEvent ev = (AlbumImagesEvent) obj;
                ImageGridFragment fragment = this.fragment;
                fragment.getClass();
                // When filePaths is null or empty nothing happens, and removedPaths are not
                // applied either.
                if (!(ev.filePaths == null || ev.filePaths.isEmpty())) {
                    ArrayList<String> filePaths = ev.filePaths != null ? ev.filePaths : new ArrayList<>();
                    // The folder is only tested for existence; the files listed in filePaths are
                    // not required to lie inside it.
                    File fileFolder = new File(ev.folderPath);
                    if (!(ev.removedPaths == null || ev.removedPaths.isEmpty())) {
                        fragment.removeItemsByPath(ev.removedPaths);
                    }
                    // If the folder no longer exists, the new paths are ignored, although
                    // removedPaths have already been dropped.
                    if (fileFolder.exists()) {
                        int i = 0;
                        while (true) {
                            int i2 = i;
                            if (i2 < filePaths.size()) {
                                File file = new File(filePaths.get(i2));
                                // Only files still on disk become MediaItems. Each one is appended
                                // to allMediaItems with no duplicate check, so a path already
                                // listed would appear twice.
                                if (file.exists()) {
                                    MediaItem item = new MediaItem();
                                    item.path = file.getPath();
                                    item.name = file.getName();
                                    File f = file.getParentFile();
                                    // A path with no parent directory, such as a bare file name,
                                    // throws NullPointerException here, and nothing in this loop
                                    // catches it.
                                    Objects.requireNonNull(f);
                                    item.bucket = f.getName();
                                    item.dateModified = file.lastModified();
                                    // The MIME type is guessed from the file name alone; an
                                    // unknown extension gives null, and the item then counts as
                                    // not a video.
                                    String mimeType = URLConnection.guessContentTypeFromName(file.getPath());
                                    item.isVideo = mimeType != null && mimeType.startsWith("video");
                                    item.size = file.length();
                                    fragment.allMediaItems.add(item);
                                }
                                i = i2 + 1;
                            } else {
                                try {
                                    // loadAlbums runs once, after the loop, rather than once per
                                    // file; any exception it throws is printed and swallowed.
                                    fragment.loadAlbums();
                                    return;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return;
                                }
                            }
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                ActionStatusEvent ev2 = (ActionStatusEvent) obj;
                ImageGridFragment fragment2 = this.fragment;
                fragment2.getClass();
                // Only state 0 clears the selection; every other state is ignored.
                if (ev2.state == 0) {
                    fragment2.clearSelection();
                    return;
                }
                return;
            case 9:
                RefreshEvent event = (RefreshEvent) obj;
                ImageGridFragment fragment3 = this.fragment;
                // The RefreshEvent is not read. Unlike onResult there is no isAdded check here, so
                // requireActivity throws IllegalStateException if the fragment is detached.
                fragment3.requireActivity().runOnUiThread(new FragmentUiRunnable(fragment3, 3));
                return;
            case 10:
                DeleteEvent ev3 = (DeleteEvent) obj;
                ImageGridFragment fragment4 = this.fragment;
                fragment4.getClass();
                // DeleteEvents with status 0, which DeleteFilesRunnable posts after doing the
                // removal itself, are skipped here. Any other status with a non-empty path list
                // removes the paths through both removeItemsByPath and removeItemsByPaths.
                if (ev3.status != 0 && ev3.paths != null && !ev3.paths.isEmpty()) {
                    fragment4.removeItemsByPath(ev3.paths);
                    fragment4.removeItemsByPaths(ev3.paths);
                    return;
                }
                return;
            case 11:
                ExcludeChangedEvent ev4 = (ExcludeChangedEvent) obj;
                ImageGridFragment fragment5 = this.fragment;
                fragment5.getClass();
                ev4.getClass();
                fragment5.preferences.getClass();
                // The column count is read again from preferences and the RecyclerView is rebuilt
                // before the reload, so a changed column count also takes effect.
                fragment5.gridSpanCount = AppPreferences.getGridColumns();
                fragment5.setupRecyclerView();
                // Reload so the media of a newly excluded folder leave the grid.
                fragment5.startLoading();
                return;
            case 12:
                ImageChangedEvent ev5 = (ImageChangedEvent) obj;
                ImageGridFragment fragment6 = this.fragment;
                fragment6.getClass();
                // Matching is case-insensitive and stops at the first hit in each list. Path and
                // name both take the new file's.
                if (!ev5.renames.isEmpty()) {
                    // Apply each rename to every list that may hold the renamed file.
                    Iterator<RenamePair> it = ev5.renames.iterator();
                    while (it.hasNext()) {
                        RenamePair pair = it.next();
                        // A rename whose new file is missing on disk is skipped, and the old path
                        // stays in all three lists.
                        if (pair.newFile.exists()) {
                            int i3 = 0;
                            while (true) {
                                int i4 = i3;
                                // displayItems may hold entries that are not MediaItems, so each
                                // entry is null-checked and tested with instanceof before the
                                // cast. For example, an entry stored as /a/img.jpg matches a
                                // rename of /a/IMG.JPG.
                                if (i4 >= fragment6.displayItems.size()) {
                                    break;
                                } else if (fragment6.displayItems.get(i4) != null && (fragment6.displayItems.get(i4) instanceof MediaItem) && ((MediaItem) fragment6.displayItems.get(i4)).path.equalsIgnoreCase(pair.oldFile.getPath())) {
                                    ((MediaItem) fragment6.displayItems.get(i4)).path = pair.newFile.getPath();
                                    ((MediaItem) fragment6.displayItems.get(i4)).name = pair.newFile.getName();
                                    break;
                                } else {
                                    i3 = i4 + 1;
                                }
                            }
                            // filteredMediaItems and allMediaItems are updated separately, because
                            // the same rename must show in each list that holds the file.
                            Iterator<MediaItem> it2 = fragment6.filteredMediaItems.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                }
                                MediaItem item2 = it2.next();
                                if (item2.path.equalsIgnoreCase(pair.oldFile.getPath())) {
                                    item2.path = pair.newFile.getPath();
                                    item2.name = pair.newFile.getName();
                                    break;
                                }
                            }
                            Iterator<MediaItem> it3 = fragment6.allMediaItems.iterator();
                            while (true) {
                                if (!it3.hasNext()) {
                                    break;
                                }
                                MediaItem item3 = it3.next();
                                if (item3.path.equalsIgnoreCase(pair.oldFile.getPath())) {
                                    item3.path = pair.newFile.getPath();
                                    item3.name = pair.newFile.getName();
                                    break;
                                }
                            }
                        }
                    }
                    try {
                        // If getActivity returns null, the resulting exception is caught and the
                        // UI refresh is skipped; the list updates above are kept.
                        fragment6.getActivity().runOnUiThread(new FragmentUiRunnable(fragment6, 2));
                        return;
                    } catch (Exception e2) {
                        return;
                    }
                } else {
                    return;
                }
            case 13:
                BatchMoveEvent ev6 = (BatchMoveEvent) obj;
                ImageGridFragment fragment7 = this.fragment;
                fragment7.getClass();
                // An empty pairs list ends handling before removedPaths are applied.
                if (!ev6.pairs.isEmpty()) {
                    ArrayList<FilePair> pairs = ev6.pairs;
                    ArrayList<String> removed = ev6.removedPaths;
                    if (!removed.isEmpty()) {
                        fragment7.removeItemsByPath(removed);
                    }
                    int i5 = 0;
                    while (true) {
                        int i6 = i5;
                        if (i6 < pairs.size()) {
                            // A target is added only if its source and its target both exist at
                            // this moment. So when the source is already gone, as after a
                            // completed move, that pair adds nothing.
                            if (new File(pairs.get(i6).source).exists()) {
                                File destFile = new File(pairs.get(i6).target);
                                if (destFile.exists()) {
                                    MediaItem item4 = new MediaItem();
                                    item4.path = destFile.getPath();
                                    item4.name = destFile.getName();
                                    File f2 = destFile.getParentFile();
                                    Objects.requireNonNull(f2);
                                    item4.bucket = f2.getName();
                                    item4.dateModified = destFile.lastModified();
                                    String mimeType2 = URLConnection.guessContentTypeFromName(destFile.getPath());
                                    item4.isVideo = mimeType2 != null && mimeType2.startsWith("video");
                                    item4.size = destFile.length();
                                    // As in mode 0, targets are appended with no duplicate check.
                                    fragment7.allMediaItems.add(item4);
                                }
                            }
                            i5 = i6 + 1;
                        } else {
                            // Unlike mode 0, an exception thrown by loadAlbums here is not caught.
                            fragment7.loadAlbums();
                            return;
                        }
                    }
                } else {
                    return;
                }
            case 16:
                // Selection-bar actions (share, delete, copy, move, hide, select all).
                this.fragment.onImageAction((ImageActionEvent) obj);
                return;
            default:
                // The default branch also covers every unlisted mode and expects an
                // AlbumListEvent; like mode 10, it removes the paths through both removal methods.
                AlbumListEvent ev7 = (AlbumListEvent) obj;
                ImageGridFragment fragment8 = this.fragment;
                fragment8.getClass();
                if (!(ev7.paths == null || ev7.paths.isEmpty())) {
                    fragment8.removeItemsByPath(ev7.paths);
                    fragment8.removeItemsByPaths(ev7.paths);
                    return;
                }
                return;
        }
    }
}
