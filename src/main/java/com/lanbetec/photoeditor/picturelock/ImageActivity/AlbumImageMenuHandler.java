package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.view.MenuItem;

import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;

import java.io.File;
import java.util.ArrayList;

import callbacks.ResultCallback;
import compat.ContextHelper;
import model.AlbumListEvent;
import model.DeleteEvent;
import model.MediaItem;
import subscribers.EventSubscriber;

/**
 * One handler type serves several roles, and mode picks the behavior. onResult splits on mode 1,
 * onEvent on mode 4, and onMenuItemClick ignores mode.
 */
public final class AlbumImageMenuHandler implements androidx.swiperefreshlayout.widget.j_2, ResultCallback, androidx.appcompat.widget.e2_2, EventSubscriber {
    public final int mode;
    public final AlbumImageActivity activity;

    public AlbumImageMenuHandler(AlbumImageActivity albumImageActivity, int i) {
        this.mode = i;
        this.activity = albumImageActivity;
    }

    /**
     * Both branches refresh the album on the UI thread with the same runnable. Mode 1 receives a
     * Throwable, other modes a Boolean, and neither value is read.
     */
    @Override // callbacks.ResultCallback
    public void onResult(Object obj) {
        AlbumImageActivity albumImageActivity = this.activity;
        switch (this.mode) {
            case 1:
                Throwable error = (Throwable) obj;
                boolean z = AlbumImageActivity.$assertionsOff;
                albumImageActivity.getClass();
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
            // Mode 4 handles a DeleteEvent. A status of 0, or a null or empty item list, leaves
            // the screen unchanged.
            case 4:
                DeleteEvent deleteEvent = (DeleteEvent) obj;
                boolean z = AlbumImageActivity.$assertionsOff;
                albumImageActivity.getClass();
                if (deleteEvent.status != 0) {
                    ArrayList arrayList3 = deleteEvent.items;
                    if (arrayList3 != null && !arrayList3.isEmpty()) {
                        // Items leave itemList before albums are updated, so the emptiness check
                        // below sees the list after removal.
                        albumImageActivity.removeItems(arrayList3);
                        albumImageActivity.updateAlbums(arrayList3);
                        // The album folder is removed once its last item is gone.
                        if (albumImageActivity.itemList.isEmpty() && albumImageActivity.album.path != null) {
                            // File.delete on a directory succeeds only when the directory is
                            // empty. Its false result is ignored and the scan is still requested
                            // for the path.
                            new File(albumImageActivity.album.path).delete();
                            try {
                                // A scan failure is only printed; the handler returns either way.
                                MediaScannerConnection.scanFile(albumImageActivity, new String[]{albumImageActivity.album.path}, null, new AlbumMediaScanListener(0));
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
            // Other modes handle an AlbumListEvent, which has no status check: any non-empty item
            // list is applied.
            default:
                AlbumListEvent albumListEvent = (AlbumListEvent) obj;
                boolean z2 = AlbumImageActivity.$assertionsOff;
                albumImageActivity.getClass();
                ArrayList arrayList = albumListEvent.items;
                if (arrayList != null && !arrayList.isEmpty()) {
                    ArrayList arrayList2 = albumListEvent.items;
                    albumImageActivity.removeItems(arrayList2);
                    albumImageActivity.updateAlbums(arrayList2);
                    if (albumImageActivity.itemList.isEmpty() && albumImageActivity.album.path != null) {
                        new File(albumImageActivity.album.path).delete();
                        try {
                            MediaScannerConnection.scanFile(albumImageActivity, new String[]{albumImageActivity.album.path}, null, new AlbumMediaScanListener(2));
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
    public void d() {
        boolean z = AlbumImageActivity.$assertionsOff;
        this.activity.reloadImages();
    }

    @Override // androidx.appcompat.widget.e2_2
    public void onMenuItemClick(MenuItem menuItem) {
        boolean z = AlbumImageActivity.$assertionsOff;
        AlbumImageActivity albumImageActivity = this.activity;
        albumImageActivity.getClass();
        // Without a passcode, the lock confirmation is skipped and PasswordImageActivity opens
        // with both extras false.
        if (menuItem.getItemId() == R.id.galleryNavMovePrivate) {
            albumImageActivity.preferences.getClass();
            if (AppPreferences.isPasscodeSet()) {
                androidx.appcompat.app.j_2 builder = new androidx.appcompat.app.j_2(albumImageActivity);
                builder.o(R.string.text_are_you_sure_want_to_lock_this_string);
                builder.k(R.string.text_lock_msg_string);
                ((androidx.appcompat.app.f_2) builder.u).k = false;
                builder.n(R.string.text_action_lock_string, new ConfirmDialogClickListener(albumImageActivity, 0));
                builder.l(albumImageActivity.getString(R.string.text_action_cancel_string), new DismissClickListener(0));
                androidx.appcompat.app.k_2 dialog = builder.i();
                dialog.show();
                // -2 and -1 are the DialogInterface negative and positive button ids, so cancel is
                // gray and lock uses the app color.
                dialog.h(-2).setTextColor(ContextHelper.getColor(albumImageActivity, R.color.col_gray_color));
                dialog.h(-1).setTextColor(ContextHelper.getColor(albumImageActivity, R.color.col_app_color));
                return;
            }
            albumImageActivity.startActivity(new Intent(albumImageActivity, PasswordImageActivity.class).putExtra("isOpenPrivate", false).putExtra("Imagereturn", false));
        } else if (menuItem.getItemId() == R.id.galleryNavMove) {
            albumImageActivity.showMoveCopyDialog("move");
        } else if (menuItem.getItemId() == R.id.galleryNavCopy) {
            albumImageActivity.showMoveCopyDialog("copy");
        } else if (menuItem.getItemId() == R.id.galleryNavSelect) {
            boolean z2 = albumImageActivity.allSelected;
            // The flag flips before branching, and z2 keeps the old value. False means select
            // everything; true means deselect all.
            albumImageActivity.allSelected = !z2;
            if (!z2) {
                // Marks every media item as selected while counting them and summing their sizes.
                int index = 0;
                // Sizes add up in a long, so large totals don't overflow. For example, three items
                // of 1,500,000,000 bytes give 4,500,000,000.
                long totalSize = 0;
                int count = 0;
                while (true) {
                    ArrayList arrayList = albumImageActivity.itemList;
                    if (index >= arrayList.size()) {
                        break;
                    }
                    // Only MediaItem entries are counted and summed; null and other entries are
                    // skipped.
                    if (arrayList.get(index) != null && (arrayList.get(index) instanceof MediaItem)) {
                        int nextCount = count + 1;
                        MediaItem mediaItem = (MediaItem) arrayList.get(index);
                        totalSize += mediaItem.size;
                        mediaItem.selected = true;
                        count = nextCount;
                    }
                    index++;
                }
                androidx.recyclerview.widget.g0_2 adapter = albumImageActivity.adapter;
                if (adapter != null) {
                    adapter.d();
                }
                albumImageActivity.updateSelectionBar(false, true, count, totalSize);
                // selectedCount gets the same count passed to the selection bar just above.
                albumImageActivity.selectedCount = count;
                return;
            }
            albumImageActivity.deselectAll();
        }
    }
}
