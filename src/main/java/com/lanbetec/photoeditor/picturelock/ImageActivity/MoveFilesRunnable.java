/*
 * Finishes a move of album images on the UI side. It closes the dialog if it is still shown,
 * removes moved items from the activity, posts an AlbumImagesEvent on the event bus and shows a
 * success toast. It then clears the selection and reloads the album and the bars. The two
 * constructors differ only in parameter order, and that order sets the action: (File, ArrayList)
 * gives action 0 and (ArrayList, File) gives action 1. The two lists swap roles between the
 * actions, so the constructor decides which list is removed and which comes first in the event.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import bus.EventBus;
import android.widget.Toast;

import com.lanbetec.photoeditor.picturelock.R;

import java.io.File;
import java.util.ArrayList;

import model.AlbumImagesEvent;

public final class MoveFilesRunnable implements Runnable {

    public final AlbumImageActivity activity;
    public final Dialog dialog;
    public final ArrayList selectedFiles;
    public final ArrayList remainingFiles;
    public final File targetFolder;
    public final int action;

    public MoveFilesRunnable(AlbumImageActivity activity, Dialog dialog, ArrayList selectedFiles, File targetFolder, ArrayList remainingFiles) {
        this.action = 0;
        this.activity = activity;
        this.dialog = dialog;
        this.selectedFiles = selectedFiles;
        this.targetFolder = targetFolder;
        this.remainingFiles = remainingFiles;
    }

    @Override
    public final void run() {
        AlbumImageActivity albumImageActivity = this.activity;
        Dialog currentDialog = this.dialog;
        ArrayList selected = this.selectedFiles;
        File file = this.targetFolder;
        ArrayList remainingFiles = this.remainingFiles;
        int action = this.action;
        if (action != 0)
        {
            // The dialog is dismissed only while it is showing, so a dialog already closed is left
            // alone.
            if (currentDialog.isShowing())
            {
                currentDialog.dismiss();
            }
            albumImageActivity.removeItems(selected);
            EventBus bus = EventBus.getInstance();
            file.getName();
            // Action 1 passes remainingFiles first and selected last, the reverse of action 0's
            // event.
            bus.post(new AlbumImagesEvent(remainingFiles, file.getAbsolutePath(), selected));
            Toast.makeText(albumImageActivity, albumImageActivity.getString(R.string.text_move_successfully_string), 0).show();
            // The count is cleared before updateToolbar and the adapter refresh, so both redraw
            // with nothing selected.
            albumImageActivity.selectedCount = 0;
            albumImageActivity.updateToolbar(true, false, 0, 0L);
            albumImageActivity.adapter.notifyDataSetChanged();
            albumImageActivity.loadAlbum();
            albumImageActivity.updateStatusBar();
            return;
        }

        if (currentDialog.isShowing())
        {
            currentDialog.dismiss();
        }
        // Here selected holds the new paths and remainingFiles the moved sources.
        albumImageActivity.removeItems(remainingFiles);
        EventBus bus = EventBus.getInstance();
        file.getName();
        bus.post(new AlbumImagesEvent(selected, file.getAbsolutePath(), remainingFiles));
        Toast.makeText(albumImageActivity, albumImageActivity.getString(R.string.text_move_successfully_string), 0).show();
        albumImageActivity.selectedCount = 0;
        albumImageActivity.updateToolbar(true, false, 0, 0L);
        albumImageActivity.adapter.notifyDataSetChanged();
        albumImageActivity.loadAlbum();
        albumImageActivity.updateStatusBar();
        return;
    }

    public MoveFilesRunnable(AlbumImageActivity activity, Dialog dialog, ArrayList selectedFiles, ArrayList remainingFiles, File targetFolder)
    {
        this.action = 1;
        this.activity = activity;
        this.dialog = dialog;
        this.selectedFiles = selectedFiles;
        this.remainingFiles = remainingFiles;
        this.targetFolder = targetFolder;
    }

}
