/*
 * Routes clicks on the album screen to one of five actions, chosen by the mode given at
 * construction: showing the selection popup menu, going back, clearing the selection, deleting the
 * selected items, or sharing them. Every action reads or changes state held on the shared
 * AlbumImageActivity, such as allSelected, items and preferences. One activity can therefore hand
 * out several listeners that differ only in mode. Clicks on the popup menu's items are passed on
 * to an AlbumImageMenuHandler in mode 3.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;
import androidx.appcompat.widget.PopupMenu;

import java.io.File;
import java.util.ArrayList;

import model.MediaItem;

public final class AlbumImageClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 pick fixed actions in onClick, and any other value, including a negative one,
     * shares the selection.
     */
    public final int mode;
    public final AlbumImageActivity activity;

    public AlbumImageClickListener(AlbumImageActivity albumImageActivity, int i) {
        this.mode = i;
        this.activity = albumImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlbumImageActivity albumImageActivity = this.activity;
        switch (this.mode) {
            case 0:
                boolean z = AlbumImageActivity.$assertionsOff;
                albumImageActivity.getClass();
                PopupMenu popup = new PopupMenu(albumImageActivity, view);
                new androidx.appcompat.view.SupportMenuInflater(albumImageActivity).inflate(R.menu.image_select_option_menu, popup.getMenu());
                // The select entry's title mirrors allSelected, so the same menu item reads as
                // select all or deselect all depending on the current state.
                if (albumImageActivity.allSelected) {
                    popup.getMenu().findItem(R.id.galleryNavSelect).setTitle(albumImageActivity.getString(R.string.text_deselect_all_string));
                } else {
                    popup.getMenu().findItem(R.id.galleryNavSelect).setTitle(albumImageActivity.getString(R.string.text_select_all_string));
                }
                popup.show();
                // Item clicks on this menu go to AlbumImageMenuHandler.onMenuItemClick, which
                // handles the private lock, move, copy and select-all toggle.
                popup.setOnMenuItemClickListener(new AlbumImageMenuHandler(albumImageActivity, 3));
                return;
            case 1:
                boolean z2 = AlbumImageActivity.$assertionsOff;
                albumImageActivity.onBackPressed();
                return;
            case 2:
                boolean z3 = AlbumImageActivity.$assertionsOff;
                albumImageActivity.clearSelection();
                return;
            case 3:
                boolean z4 = AlbumImageActivity.$assertionsOff;
                albumImageActivity.getClass();
                try {
                    // From API level 30, deletion first checks the stored permission state; if it
                    // is missing, the permission request starts and nothing is deleted on this
                    // click.
                    if (Build.VERSION.SDK_INT >= 30) {
                        albumImageActivity.preferences.getClass();
                        if (!AppPreferences.hasStoragePermission()) {
                            albumImageActivity.requestStoragePermission();
                            return;
                        }
                    }
                    albumImageActivity.deleteSelected();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                boolean z5 = AlbumImageActivity.$assertionsOff;
                albumImageActivity.getClass();
                // Shares every selected item through the app's FileProvider.
                try {
                    ArrayList arrayList = new ArrayList();
                    Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                    // Only non-null MediaItem entries marked selected are shared. For example,
                    // items holding a null, one unselected item and two selected items with paths
                    // yield a list of two URIs.
                    for (int i = 0; i < albumImageActivity.items.size(); i++) {
                        try {
                            if (albumImageActivity.items.get(i) != null && (albumImageActivity.items.get(i) instanceof MediaItem) && ((MediaItem) albumImageActivity.items.get(i)).selected) {
                                try {
                                    MediaItem mediaItem = (MediaItem) albumImageActivity.items.get(i);
                                    if (mediaItem.path != null) {
                                        // Each file becomes a content URI under the package name
                                        // plus ".provider" authority. If getUriForFile throws for
                                        // a file, the inner catch swallows it and that item is
                                        // simply left out of the share.
                                        arrayList.add(FileProvider.getUriForFile(albumImageActivity, albumImageActivity.getPackageName() + ".provider", new File(mediaItem.path)));
                                    } else {
                                        Log.e("Error", "Image file path is null.");
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        } catch (Exception e) {
                            return;
                        }
                    }
                    // The wildcard MIME type suits a mix of images and videos, and flag 1 grants
                    // receivers read access to the content URIs.
                    intent.setType("*/*");
                    intent.addFlags(1);
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                    intent.addFlags(268435456);
                    // The chooser opens even when no item was selected, carrying an empty stream
                    // list.
                    albumImageActivity.startActivityForResult(Intent.createChooser(intent, albumImageActivity.getString(R.string.text_share_with_string)), 909);
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
