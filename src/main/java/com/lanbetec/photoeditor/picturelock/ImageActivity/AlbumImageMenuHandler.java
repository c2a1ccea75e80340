/*
 * Serves the album image screen as one object in four roles, picked by the caller: pull-to-refresh
 * listener, result callback, popup-menu item handler and event-bus subscriber. Refreshes reload
 * the album, and background results schedule an AlbumRefreshRunnable on the UI thread. Delete and
 * album-list events remove the affected paths from the activity's items and album, then delete the
 * album folder once it is empty. Menu clicks lock, move, copy, or toggle select-all over the
 * activity's shared items list, adapter and selectedCount.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbetec.photoeditor.picturelock.Adapters.GalleryAdapter;

import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;

import java.io.File;
import java.util.ArrayList;

import callbacks.ResultCallback;
import model.AlbumListEvent;
import model.DeleteEvent;
import model.MediaItem;
import subscribers.EventSubscriber;

public final class AlbumImageMenuHandler implements SwipeRefreshLayout.OnRefreshListener, ResultCallback, PopupMenu.OnMenuItemClickListener, EventSubscriber {
    /**
     * Picks the branch in onResult (1 versus anything else) and in onEvent (4 versus anything
     * else); onRefresh and onMenuItemClick ignore it.
     */
    public final int mode;
    public final AlbumImageActivity activity;

    public AlbumImageMenuHandler(AlbumImageActivity albumImageActivity, int i) {
        this.mode = i;
        this.activity = albumImageActivity;
    }

    @Override // callbacks.ResultCallback
    public void onResult(Object obj) {
        AlbumImageActivity albumImageActivity = this.activity;
        switch (this.mode) {
            case 1:
                Throwable error = (Throwable) obj;
                boolean z = AlbumImageActivity.$assertionsOff;
                albumImageActivity.getClass();
                // The Throwable itself is not inspected, so failure and success lead to the same
                // refresh on the UI thread.
                albumImageActivity.runOnUiThread(new AlbumRefreshRunnable(albumImageActivity, 1));
                return;
            default:
                Boolean result = (Boolean) obj;
                boolean z2 = AlbumImageActivity.$assertionsOff;
                albumImageActivity.getClass();
                albumImageActivity.runOnUiThread(new AlbumRefreshRunnable(albumImageActivity, 1));
                return;
        }
    }

    @Override // subscribers.EventSubscriber
    public void onEvent(Object obj) {
        AlbumImageActivity albumImageActivity = this.activity;
        switch (this.mode) {
            case 4:
                DeleteEvent deleteEvent = (DeleteEvent) obj;
                boolean z = AlbumImageActivity.$assertionsOff;
                albumImageActivity.getClass();
                // A status of 0 leaves the screen unchanged; only a nonzero status with a
                // non-empty path list removes anything.
                if (deleteEvent.status != 0) {
                    ArrayList arrayList3 = deleteEvent.paths;
                    if (arrayList3 != null && !arrayList3.isEmpty()) {
                        // Both removals run before the emptiness check below, so the check sees
                        // the list after the deleted paths are gone.
                        albumImageActivity.removeItems(arrayList3);
                        albumImageActivity.removeFromAlbum(arrayList3);
                        // The album folder is removed once its last item is gone.
                        if (albumImageActivity.items.isEmpty() && albumImageActivity.pendingItem.path != null) {
                            // removeFromAlbum skips the redraw once nothing is left, so the
                            // emptied grid is redrawn here.
                            albumImageActivity.adapter.notifyDataSetChanged();
                            albumImageActivity.updateEmptyState();
                            // The folder is deleted only after the empty grid is shown. Scanning
                            // the now-missing path then lets the media store catch up with the
                            // deletion.
                            new File(albumImageActivity.pendingItem.path).delete();
                            try {
                                // A failure starting the scan is printed and the handler returns;
                                // the folder is already deleted by then.
                                MediaScannerConnection.scanFile(albumImageActivity, new String[]{albumImageActivity.pendingItem.path}, null, new AlbumMediaScanListener(0));
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Album-list events get the same removal and folder cleanup as delete events, but
                // with no status check; the only gate is a non-empty path list.
                AlbumListEvent albumListEvent = (AlbumListEvent) obj;
                boolean z2 = AlbumImageActivity.$assertionsOff;
                albumImageActivity.getClass();
                ArrayList arrayList = albumListEvent.paths;
                if (arrayList != null && !arrayList.isEmpty()) {
                    ArrayList arrayList2 = albumListEvent.paths;
                    albumImageActivity.removeItems(arrayList2);
                    albumImageActivity.removeFromAlbum(arrayList2);
                    if (albumImageActivity.items.isEmpty() && albumImageActivity.pendingItem.path != null) {
                        albumImageActivity.adapter.notifyDataSetChanged();
                        albumImageActivity.updateEmptyState();
                        new File(albumImageActivity.pendingItem.path).delete();
                        try {
                            MediaScannerConnection.scanFile(albumImageActivity, new String[]{albumImageActivity.pendingItem.path}, null, new AlbumMediaScanListener(2));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onRefresh() {
        boolean z = AlbumImageActivity.$assertionsOff;
        // Pull-to-refresh simply reloads the whole album through the activity.
        this.activity.loadAlbum();
    }

    @Override // PopupMenu.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        boolean z = AlbumImageActivity.$assertionsOff;
        AlbumImageActivity albumImageActivity = this.activity;
        albumImageActivity.getClass();
        // Moving items to private storage needs a passcode. When one is set, a confirmation dialog
        // asks first and ConfirmDialogClickListener carries out the lock. Otherwise
        // PasswordImageActivity is started with isOpenPrivate and Imagereturn both false.
        if (menuItem.getItemId() == R.id.galleryNavMovePrivate) {
            albumImageActivity.preferences.getClass();
            if (AppPreferences.isPasscodeSet()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(albumImageActivity);
                builder.setTitle(R.string.text_are_you_sure_want_to_lock_this_string);
                builder.setMessage(R.string.text_lock_msg_string);
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.text_action_lock_string, new ConfirmDialogClickListener(albumImageActivity, 0));
                builder.setNegativeButton(albumImageActivity.getString(R.string.text_action_cancel_string), new DismissClickListener(0));
                AlertDialog dialog = builder.create();
                dialog.show();
                // Button colours are set after show() because AlertDialog creates its buttons
                // then; -2 is the negative (cancel) button and -1 the positive (lock) button.
                dialog.getButton(-2).setTextColor(ContextCompat.getColor(albumImageActivity, R.color.col_gray_color));
                dialog.getButton(-1).setTextColor(ContextCompat.getColor(albumImageActivity, R.color.col_app_color));
                return true;
            }
            albumImageActivity.startActivity(new Intent(albumImageActivity, PasswordImageActivity.class).putExtra("isOpenPrivate", false).putExtra("Imagereturn", false));
        } else if (menuItem.getItemId() == R.id.galleryNavMove) {
            // Move and copy share one album chooser, told apart by the string argument.
            albumImageActivity.showAlbumDialog("move");
        } else if (menuItem.getItemId() == R.id.galleryNavCopy) {
            albumImageActivity.showAlbumDialog("copy");
        } else if (menuItem.getItemId() == R.id.galleryNavSelect) {
            // allSelected is flipped first, and the old value z2 picks the branch: false means
            // select everything now, true means clear the selection.
            boolean z2 = albumImageActivity.allSelected;
            albumImageActivity.allSelected = !z2;
            if (!z2) {
                // Marks every media item as selected while counting them and summing their sizes.
                int index = 0;
                long totalSize = 0;
                int count = 0;
                while (true) {
                    ArrayList arrayList = albumImageActivity.items;
                    if (index >= arrayList.size()) {
                        break;
                    }
                    // Only non-null MediaItem entries are counted and sized. For example, a header
                    // row plus items of size 2000 and 3000 give count 2 and totalSize 5000.
                    if (arrayList.get(index) != null && (arrayList.get(index) instanceof MediaItem)) {
                        int nextCount = count + 1;
                        MediaItem mediaItem = (MediaItem) arrayList.get(index);
                        totalSize += mediaItem.size;
                        mediaItem.selected = true;
                        count = nextCount;
                    }
                    index++;
                }
                // The adapter is checked for null because the grid may not be built yet.
                GalleryAdapter adapter = albumImageActivity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // The toolbar gets the same count and total that selectedCount then stores,
                // keeping the two in step.
                albumImageActivity.updateToolbar(false, true, count, totalSize);
                albumImageActivity.selectedCount = count;
                return true;
            }
            // When everything was selected, clearSelection undoes it; allSelected was already set
            // to false above.
            albumImageActivity.clearSelection();
        }
        return true;
    }
}
