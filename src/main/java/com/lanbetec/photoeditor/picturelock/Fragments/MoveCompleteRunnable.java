/*
 * Finishes a gallery move on the UI thread: it closes the progress dialog, announces the moved
 * files and resets the selection. Both modes run the same steps.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.app.Dialog;
import android.widget.Toast;

import com.lanbetec.photoeditor.picturelock.R;

import java.io.File;
import java.util.ArrayList;

import bus.EventBus;
import model.AlbumImagesEvent;

public final class MoveCompleteRunnable implements Runnable {
    public final int mode;
    public final GalleryFragment fragment;
    public final Dialog dialog;
    public final ArrayList newPaths;
    public final File folder;
    public final ArrayList oldPaths;

    public MoveCompleteRunnable(GalleryFragment galleryFragment, Dialog dialog, ArrayList arrayList, File file, ArrayList arrayList2, int i) {
        this.mode = i;
        this.fragment = galleryFragment;
        this.dialog = dialog;
        this.newPaths = arrayList;
        this.folder = file;
        this.oldPaths = arrayList2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                GalleryFragment galleryFragment = this.fragment;
                galleryFragment.getClass();
                Dialog dialog = this.dialog;
                // The dialog is dismissed only while showing, so a dialog that is already closed
                // is left alone.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                this.folder.getName();
                // The AlbumImagesEvent carries newPaths, the folder's absolute path and oldPaths.
                // GalleryFragmentCallback mode 9 is the handler that merges such an event into the
                // album lists.
                EventBus.getInstance().post(new AlbumImagesEvent(this.newPaths, this.folder.getAbsolutePath(), this.oldPaths));
                // requireActivity() throws if the fragment has been detached by the time this
                // runs.
                Toast.makeText(galleryFragment.requireActivity(), galleryFragment.getString(R.string.text_move_successfully_string), 0).show();
                // The count goes to zero before updateSelection() is given zero counts, so the
                // field and the selection UI agree.
                galleryFragment.selectedCount = 0;
                GalleryFragment.selectionActivity.updateSelection(true, false, 0, 0L);
                // The adapter is redrawn and the empty view updated last, after the selection
                // state has been cleared.
                galleryFragment.adapter.notifyDataSetChanged();
                galleryFragment.updateEmptyView();
                return;
            default:
                GalleryFragment galleryFragment2 = this.fragment;
                galleryFragment2.getClass();
                Dialog dialog2 = this.dialog;
                if (dialog2.isShowing()) {
                    dialog2.dismiss();
                }
                this.folder.getName();
                EventBus.getInstance().post(new AlbumImagesEvent(this.newPaths, this.folder.getAbsolutePath(), this.oldPaths));
                Toast.makeText(galleryFragment2.requireActivity(), galleryFragment2.getString(R.string.text_move_successfully_string), 0).show();
                galleryFragment2.selectedCount = 0;
                GalleryFragment.selectionActivity.updateSelection(true, false, 0, 0L);
                galleryFragment2.adapter.notifyDataSetChanged();
                galleryFragment2.updateEmptyView();
                return;
        }
    }
}
