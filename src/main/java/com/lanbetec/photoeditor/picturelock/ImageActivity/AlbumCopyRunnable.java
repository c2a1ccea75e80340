/*
 * Finishes a copy on the UI thread. It closes the progress dialog, posts the copied paths and the
 * destination folder on the shared EventBus, and shows a success toast. It then clears the
 * activity's selection state and reloads the album. Both switch branches run the same steps, so
 * mode does not change the outcome.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.widget.Toast;

import com.lanbetec.photoeditor.picturelock.R;

import bus.EventBus;
import model.AlbumImagesEvent;

import java.io.File;
import java.util.ArrayList;

public final class AlbumCopyRunnable implements Runnable {
    public final int mode;
    public final AlbumImageActivity activity;
    public final Dialog dialog;
    public final ArrayList paths;
    public final File file;

    public AlbumCopyRunnable(AlbumImageActivity albumImageActivity, Dialog dialog, ArrayList arrayList, File file, int mode) {
        this.mode = mode;
        this.activity = albumImageActivity;
        this.dialog = dialog;
        this.paths = arrayList;
        this.file = file;
    }

    @Override
    public final void run() {
        ArrayList arrayList = this.paths;
        File file = this.file;
        Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                AlbumImageActivity albumImageActivity = this.activity;
                // The isShowing check keeps dismiss from running on a dialog that is already
                // closed.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                EventBus eventBus = EventBus.getInstance();
                file.getName();
                // The event carries the source path list, the destination's absolute path and a
                // fresh empty list, so subscribers receive no shared third list.
                eventBus.post(new AlbumImagesEvent(arrayList, file.getAbsolutePath(), new ArrayList()));
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(albumImageActivity, albumImageActivity.getString(R.string.text_copy_successfully_string), 0).show();
                // The counter is reset to zero before the toolbar update and the clearing of the
                // selection.
                albumImageActivity.selectedCount = 0;
                albumImageActivity.updateToolbar(true, false, 0, 0L);
                albumImageActivity.clearSelection();
                // The reload runs last, after the selection has been cleared.
                albumImageActivity.loadAlbum();
                return;
            default:
                AlbumImageActivity albumImageActivity2 = this.activity;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                EventBus eventBus2 = EventBus.getInstance();
                file.getName();
                eventBus2.post(new AlbumImagesEvent(arrayList, file.getAbsolutePath(), new ArrayList()));
                Toast.makeText(albumImageActivity2, albumImageActivity2.getString(R.string.text_copy_successfully_string), 0).show();
                albumImageActivity2.selectedCount = 0;
                albumImageActivity2.updateToolbar(true, false, 0, 0L);
                albumImageActivity2.clearSelection();
                albumImageActivity2.loadAlbum();
                return;
        }
    }
}
