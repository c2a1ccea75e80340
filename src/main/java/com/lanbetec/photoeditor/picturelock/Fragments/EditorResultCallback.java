/*
 * Serves GalleryFragment in three roles: a ResultCallback for background work, an EventSubscriber
 * for bus events and the swipe-to-refresh listener. The mode fixed at construction picks the
 * branch in both onResult and onEvent. Result modes are 1, 2, 4, 5, 6 and that method's default,
 * and event modes are 3, 8 to 13 and that method's default. Result branches only post a
 * UiUpdateTask to the UI thread, while event branches edit the fragment's pendingItems, mediaItems
 * and displayItems lists directly and then reload or refresh the adapter.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import callbacks.ResultCallback;
import model.ActionStatusEvent;
import model.AlbumImagesEvent;
import model.AlbumListEvent;
import model.BatchMoveEvent;
import model.DeleteEvent;
import model.ExcludeChangedEvent;
import model.FilePair;
import model.ImageChangedEvent;
import model.MediaItem;
import events.RefreshEvent;
import model.RenamePair;
import subscribers.EventSubscriber;

public final class EditorResultCallback implements SwipeRefreshLayout.OnRefreshListener, ResultCallback, EventSubscriber {
    /**
     * A value not listed in a method lands in that method's default branch, which casts obj to
     * Boolean in onResult and to DeleteEvent in onEvent, so a mode built for the other method
     * throws ClassCastException there.
     */
    public final int mode;

    public final GalleryFragment owner;

    public EditorResultCallback(GalleryFragment galleryFragment, int i) {
        this.mode = i;
        this.owner = galleryFragment;
    }

    @Override // callbacks.ResultCallback
    public final void onResult(Object obj) {
        // Failure (Throwable) and success (Boolean) results end the same way, and obj is never
        // read. Modes 1, 2 and 6 and the default reach finishLoading through UiUpdateTask modes 4
        // or 6, while modes 4 and 5 both restart loading through UiUpdateTask mode 5.
        switch (this.mode) {
            case 1:
                Throwable t = (Throwable) obj;
                GalleryFragment this$02 = this.owner;
                this$02.requireActivity().runOnUiThread(new UiUpdateTask(this$02, 4));
                return;
            case 2:
                Boolean success2 = (Boolean) obj;
                GalleryFragment this$03 = this.owner;
                try {
                    // isAdded and getView skip posting when the fragment is detached or has no
                    // view, because requireActivity would throw then. Any exception from posting
                    // is printed and swallowed.
                    if (this$03.isAdded() && this$03.getView() != null) {
                        this$03.requireActivity().runOnUiThread(new UiUpdateTask(this$03, 4));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                Throwable t3 = (Throwable) obj;
                GalleryFragment this$05 = this.owner;
                this$05.getClass();
                // Posts through the fragment's stored activity field rather than requireActivity,
                // so this branch does not raise IllegalStateException when the fragment is
                // detached.
                this$05.activity.runOnUiThread(new UiUpdateTask(this$05, 5));
                return;
            case 5:
                Boolean success3 = (Boolean) obj;
                GalleryFragment this$06 = this.owner;
                this$06.getClass();
                this$06.activity.runOnUiThread(new UiUpdateTask(this$06, 5));
                return;
            case 6:
                Throwable t4 = (Throwable) obj;
                GalleryFragment this$07 = this.owner;
                this$07.requireActivity().runOnUiThread(new UiUpdateTask(this$07, 4));
                return;
            default:
                Boolean success = (Boolean) obj;
                GalleryFragment this$0 = this.owner;
                // Same attached-and-has-view test as mode 2 but with no try block, and it posts
                // mode 6, which also ends loading.
                if (this$0.isAdded() && this$0.getView() != null) {
                    this$0.requireActivity().runOnUiThread(new UiUpdateTask(this$0, 6));
                    return;
                }
                return;
        }
    }

    @Override // subscribers.EventSubscriber
    public final void onEvent(Object obj) {
        switch (this.mode) {
            case 3:
                ActionStatusEvent event5 = (ActionStatusEvent) obj;
                GalleryFragment fragment5 = this.owner;
                fragment5.getClass();
                // Only state 0 clears the selection, and every other state is ignored.
                if (event5.state == 0) {
                    fragment5.clearSelection();
                    return;
                }
                return;
            case 8:
                ExcludeChangedEvent event7 = (ExcludeChangedEvent) obj;
                GalleryFragment fragment7 = this.owner;
                fragment7.getClass();
                // Nothing is read from the event itself. The column count is reread from
                // AppPreferences and the grid is rebuilt with it.
                event7.getClass();
                fragment7.preferences.getClass();
                fragment7.columnCount = AppPreferences.getGridColumns();
                fragment7.setupRecyclerView();
                return;
            case 9:
                AlbumImagesEvent event2 = (AlbumImagesEvent) obj;
                GalleryFragment fragment2 = this.owner;
                fragment2.getClass();
                // A null or empty filePaths list makes the whole event a no-op, including the
                // removals below.
                if (event2.filePaths != null && !event2.filePaths.isEmpty()) {
                    ArrayList<String> newPaths = event2.filePaths;
                    if (newPaths == null) {
                        newPaths = new ArrayList<>();
                    }
                    File newFolder = new File(event2.folderPath);
                    ArrayList<String> toRemove = event2.removedPaths;
                    // Old paths are dropped before the new files are appended, so the reload that
                    // follows sees both changes together.
                    if (toRemove != null && !toRemove.isEmpty()) {
                        fragment2.removeItemsByPath(toRemove);
                    }
                    // When the target folder is missing nothing is added and no reload starts, and
                    // no removals happen either, since they ran above only in the branch that
                    // reached here.
                    if (newFolder.exists()) {
                        for (int i = 0; i < newPaths.size(); i++) {
                            File photoFile = new File(newPaths.get(i));
                            // Paths whose file no longer exists are skipped. Each item is built
                            // from the file system: bucket is the parent folder's name and
                            // dateModified is File.lastModified in milliseconds. isVideo is true
                            // only when the guessed MIME type starts with "video", and an unknown
                            // extension gives null and so false.
                            if (photoFile.exists()) {
                                MediaItem mediaItem = new MediaItem();
                                mediaItem.path = photoFile.getPath();
                                mediaItem.name = photoFile.getName();
                                File parentDir = photoFile.getParentFile();
                                // Throws NullPointerException for a path with no parent folder,
                                // such as a bare file name.
                                Objects.requireNonNull(parentDir);
                                mediaItem.bucket = parentDir.getName();
                                mediaItem.dateModified = photoFile.lastModified();
                                String mimeType = URLConnection.guessContentTypeFromName(photoFile.getPath());
                                mediaItem.isVideo = mimeType != null && mimeType.startsWith("video");
                                mediaItem.size = photoFile.length();
                                fragment2.pendingItems.add(mediaItem);
                            }
                        }
                        // Reload runs once, after every new item has been queued in pendingItems.
                        fragment2.restartLoading();
                        return;
                    }
                    return;
                }
                return;
            case 10:
                RefreshEvent event = (RefreshEvent) obj;
                GalleryFragment fragment = this.owner;
                fragment.getClass();
                fragment.activity.runOnUiThread(new UiUpdateTask(fragment, 0));
                return;
            case 11:
                BatchMoveEvent event6 = (BatchMoveEvent) obj;
                GalleryFragment fragment6 = this.owner;
                fragment6.getClass();
                // Expects pairs and removedPaths to be non-null, since neither is null-checked
                // before isEmpty is called.
                if (!event6.pairs.isEmpty()) {
                    ArrayList<FilePair> pairs = event6.pairs;
                    ArrayList<String> oldPaths = event6.removedPaths;
                    if (!oldPaths.isEmpty()) {
                        fragment6.removeItemsByPath(oldPaths);
                    }
                    for (int i3 = 0; i3 < pairs.size(); i3++) {
                        // An item is added only when both the source and the target file exist,
                        // and the item is built from the target. A pair whose source is already
                        // gone is skipped even if the target exists.
                        if (new File(pairs.get(i3).source).exists()) {
                            File movedFile = new File(pairs.get(i3).target);
                            if (movedFile.exists()) {
                                MediaItem item4 = new MediaItem();
                                item4.path = movedFile.getPath();
                                item4.name = movedFile.getName();
                                File parentDir2 = movedFile.getParentFile();
                                Objects.requireNonNull(parentDir2);
                                item4.bucket = parentDir2.getName();
                                item4.dateModified = movedFile.lastModified();
                                String mimeType2 = URLConnection.guessContentTypeFromName(movedFile.getPath());
                                item4.isVideo = mimeType2 != null && mimeType2.startsWith("video");
                                item4.size = movedFile.length();
                                fragment6.pendingItems.add(item4);
                            }
                        }
                    }
                    fragment6.restartLoading();
                    return;
                }
                return;
            case 12:
                AlbumListEvent event8 = (AlbumListEvent) obj;
                GalleryFragment fragment8 = this.owner;
                fragment8.getClass();
                // Paths are dropped both from the backing lists and from what is shown, and the
                // adapter is not reloaded here.
                if (event8.paths != null && !event8.paths.isEmpty()) {
                    ArrayList<String> itemsToRemove = event8.paths;
                    fragment8.removeItemsByPath(itemsToRemove);
                    fragment8.removeFromDisplay(itemsToRemove);
                    return;
                }
                return;
            case 13:
                ImageChangedEvent event3 = (ImageChangedEvent) obj;
                GalleryFragment fragment3 = this.owner;
                fragment3.getClass();
                // With no renames nothing changes and no adapter refresh is posted.
                if (!event3.renames.isEmpty()) {
                    // For each rename whose new file exists, the first case-insensitive path match
                    // is renamed in displayItems, mediaItems and pendingItems. The path and name
                    // fields are updated.
                    for (RenamePair renamePair : event3.renames) {
                        if (renamePair.newFile.exists()) {
                            for (int i2 = 0; i2 < fragment3.displayItems.size(); i2++) {
                                // Null entries and entries that are not MediaItem in displayItems
                                // are skipped, so only real media rows can match.
                                if (fragment3.displayItems.get(i2) != null && (fragment3.displayItems.get(i2) instanceof MediaItem)) {
                                    MediaItem item = (MediaItem) fragment3.displayItems.get(i2);
                                    if (item.path.equalsIgnoreCase(renamePair.oldFile.getPath())) {
                                        item.path = renamePair.newFile.getPath();
                                        item.name = renamePair.newFile.getName();
                                        break;
                                    }
                                }
                            }
                            Iterator it = fragment3.mediaItems.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                MediaItem item2 = (MediaItem) it.next();
                                if (item2.path.equalsIgnoreCase(renamePair.oldFile.getPath())) {
                                    item2.path = renamePair.newFile.getPath();
                                    item2.name = renamePair.newFile.getName();
                                    break;
                                }
                            }
                            Iterator it2 = fragment3.pendingItems.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                }
                                MediaItem item3 = (MediaItem) it2.next();
                                if (item3.path.equalsIgnoreCase(renamePair.oldFile.getPath())) {
                                    item3.path = renamePair.newFile.getPath();
                                    item3.name = renamePair.newFile.getName();
                                    break;
                                }
                            }
                        }
                    }
                    // A single adapter refresh (UiUpdateTask mode 3) runs after all renames, even
                    // if no rename found a match.
                    fragment3.activity.runOnUiThread(new UiUpdateTask(fragment3, 3));
                    return;
                }
                return;
            default:
                DeleteEvent event4 = (DeleteEvent) obj;
                GalleryFragment fragment4 = this.owner;
                fragment4.getClass();
                // Status 0 is ignored, so the DeleteEvent(0, ...) that MediaUpdateTask posts never
                // removes items through this branch. Any other status with a non-empty path list
                // removes them from the lists and the display.
                if (event4.status != 0 && event4.paths != null && !event4.paths.isEmpty()) {
                    fragment4.removeItemsByPath(event4.paths);
                    fragment4.removeFromDisplay(event4.paths);
                    return;
                }
                return;
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // A pull-to-refresh gesture starts a fresh load through beginLoading.
        this.owner.beginLoading();
    }
}
