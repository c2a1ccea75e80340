/*
 * One object serves the vault screen in three roles, chosen partly by mode. As a camera result
 * callback, it registers a newly captured photo with the media scanner. As an event subscriber, it
 * removes deleted or moved items from mediaItems, dropping album headers left without items. It
 * then refreshes the adapter and switches between the list and the empty view. As a swipe-refresh
 * listener, it reloads the vault on a background thread. onActivityResult and onRefresh behave the
 * same in every mode.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.media.MediaScannerConnection;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bus.EventBus;
import subscribers.EventSubscriber;
import model.AlbumImagesEvent;
import model.AlbumItem;
import model.AlbumListEvent;
import model.DeleteEvent;
import model.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class VaultImageCallback implements ActivityResultCallback, EventSubscriber, SwipeRefreshLayout.OnRefreshListener {
    public final int mode;
    public final VaultImageActivity activity;

    public VaultImageCallback(VaultImageActivity vaultImageActivity, int mode) {
        this.mode = mode;
        this.activity = vaultImageActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        VaultImageActivity vaultImageActivity = this.activity;
        try {
            Log.e("===", "camClick___vaultCaptureImageActivityResultLauncher");
            // -1 is Activity.RESULT_OK, so a cancelled or failed capture does nothing.
            if (activityResult.getResultCode() == -1) {
                String str = vaultImageActivity.cameraImagePath;
                if (str != null) {
                    // Registers the new photo with the media store. A null path skips only this
                    // scan.
                    MediaScannerConnection.scanFile(vaultImageActivity, new String[]{str}, null, new AlbumMediaScanListener(26));
                } else {
                    Log.e("MediaScanner", "Filepath is null. Skipping scanFile().");
                }
                // No AlbumImagesEvent is posted: the gallery grids would add the photo, which
                // belongs to the vault only (the vault reloads it on resume). requireNonNull throws
                // if the path has no parent; that, like any other failure here, is caught and printed.
                ArrayList arrayList = new ArrayList();
                arrayList.add(vaultImageActivity.cameraImagePath);
                String str2 = vaultImageActivity.cameraImagePath;
                File file = new File(str2);
                EventBus eventBus = EventBus.getInstance();
                File parentFile = file.getParentFile();
                Objects.requireNonNull(parentFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEvent(Object obj) {
        VaultImageActivity vaultImageActivity = this.activity;

        // Mode 1 expects a DeleteEvent, and every other mode casts obj to AlbumListEvent.
        // Subscribing with the wrong mode throws ClassCastException.
        switch (this.mode) {
            case 1:
                DeleteEvent deleteEvent = (DeleteEvent) obj;
                // A status of -1 drops the whole event without touching the list or the views.
                if (deleteEvent.status != -1) {
                    ArrayList deletedPaths = deleteEvent.paths;
                    // An empty path list or an empty mediaItems list returns early, with no
                    // adapter refresh and no change to the views.
                    if (deletedPaths != null && !deletedPaths.isEmpty()) {
                        ArrayList items = vaultImageActivity.mediaItems;
                        if (items != null && !items.isEmpty()) {
                            // Each deleted path scans the list from the start. Paths match
                            // regardless of case, so "/a/B.jpg" removes an item stored as
                            // "/A/b.JPG".
                            for (int pathIndex = 0; pathIndex < deletedPaths.size(); pathIndex++) {
                                int itemIndex = 0;
                                while (itemIndex < items.size()) {
                                    Object item = items.get(itemIndex);
                                    if ((item instanceof MediaItem) && ((MediaItem) item).path.equalsIgnoreCase((String) deletedPaths.get(pathIndex))) {
                                        // a header directly before or after the removed item may have to go as well
                                        boolean headerBefore = (itemIndex != 0) && (items.get(itemIndex + (-1)) instanceof AlbumItem);
                                        // The test for a following header needs itemIndex < size -
                                        // 2. For example, in [H0, m1, H2, m3], removing m1 at
                                        // index 1 finds both headers and removes m1 and then H0,
                                        // which leaves [H2, m3].
                                        boolean headerAfter = (itemIndex < items.size() - 2) && (items.get(itemIndex + 1) instanceof AlbumItem);
                                        if (headerBefore && headerAfter) {
                                            items.remove(itemIndex);
                                            items.remove(itemIndex - 1);
                                        } else if (itemIndex == items.size() - 1) {
                                            items.remove(itemIndex);
                                            if (headerBefore) {
                                                items.remove(itemIndex - 1);
                                            }
                                        } else {
                                            // Any other position removes only the item, as in [H0,
                                            // m1, m2] where removing m1 keeps H0 for m2.
                                            items.remove(itemIndex);
                                        }
                                        // With the increment at the end of the loop, the scan
                                        // resumes at the same index. After a single removal, the
                                        // next entry has shifted into that slot.
                                        if (itemIndex != 0) {
                                            itemIndex--;
                                        }
                                        // Only for the last path does the scan stop at its first
                                        // match. Earlier paths keep scanning and remove every
                                        // matching item.
                                        if (pathIndex == deletedPaths.size() - 1) {
                                            break;
                                        }
                                    }
                                    itemIndex++;
                                }
                            }
                            RecyclerView.Adapter adapter = vaultImageActivity.adapter;
                            if (adapter != null) {
                                // The adapter is notified once, after all removals, rather than
                                // once per item.
                                adapter.notifyDataSetChanged();
                            }
                            // 0 is View.VISIBLE and 8 is View.GONE. A list left empty by the
                            // removals shows the empty layout instead of the grid.
                            if (!items.isEmpty()) {
                                ((RecyclerView) vaultImageActivity.binding.recyclerView).setVisibility(0);
                                ((LinearLayout) vaultImageActivity.binding.emptyLayout).setVisibility(8);
                                return;
                            } else {
                                ((RecyclerView) vaultImageActivity.binding.recyclerView).setVisibility(8);
                                ((LinearLayout) vaultImageActivity.binding.emptyLayout).setVisibility(0);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // This runs the same removal and view update as mode 1, driven by the event's
                // paths, but with no status check before it.
                AlbumListEvent albumListEvent = (AlbumListEvent) obj;
                ArrayList albumPaths = albumListEvent.paths;
                if (albumPaths != null && !albumPaths.isEmpty()) {
                    ArrayList albumItems = vaultImageActivity.mediaItems;
                    if (albumItems != null && !albumItems.isEmpty()) {
                        for (int pathIndex = 0; pathIndex < albumListEvent.paths.size(); pathIndex++) {
                            int itemIndex = 0;
                            while (itemIndex < albumItems.size()) {
                                Object item = albumItems.get(itemIndex);
                                if ((item instanceof MediaItem) && ((MediaItem) item).path.equalsIgnoreCase((String) albumListEvent.paths.get(pathIndex))) {
                                    boolean headerBefore = (itemIndex != 0) && (albumItems.get(itemIndex + (-1)) instanceof AlbumItem);
                                    boolean headerAfter = (itemIndex < albumItems.size() - 2) && (albumItems.get(itemIndex + 1) instanceof AlbumItem);
                                    if (headerBefore && headerAfter) {
                                        albumItems.remove(itemIndex);
                                        albumItems.remove(itemIndex - 1);
                                    } else if (itemIndex == albumItems.size() - 1) {
                                        albumItems.remove(itemIndex);
                                        if (headerBefore) {
                                            albumItems.remove(itemIndex - 1);
                                        }
                                    } else {
                                        albumItems.remove(itemIndex);
                                    }
                                    if (itemIndex != 0) {
                                        itemIndex--;
                                    }
                                    // As in mode 1, only the last path stops at its first match.
                                    if (pathIndex == albumListEvent.paths.size() - 1) {
                                        break;
                                    }
                                }
                                itemIndex++;
                            }
                        }
                        RecyclerView.Adapter adapter2 = vaultImageActivity.adapter;
                        if (adapter2 != null) {
                            adapter2.notifyDataSetChanged();
                        }
                        if (!albumItems.isEmpty()) {
                            ((RecyclerView) vaultImageActivity.binding.recyclerView).setVisibility(0);
                            ((LinearLayout) vaultImageActivity.binding.emptyLayout).setVisibility(8);
                            return;
                        } else {
                            ((RecyclerView) vaultImageActivity.binding.recyclerView).setVisibility(8);
                            ((LinearLayout) vaultImageActivity.binding.emptyLayout).setVisibility(0);
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onRefresh() {
        VaultImageActivity vaultImageActivity = this.activity;
        // Both branches start VaultImageLoadTask with code 0 on a new Thread, so the reload runs
        // off the UI thread.
        switch (this.mode) {
            case 2:
                new Thread(new VaultImageLoadTask(vaultImageActivity, 0)).start();
                return;
            default:
                new Thread(new VaultImageLoadTask(vaultImageActivity, 0)).start();
                return;
        }
    }
}
