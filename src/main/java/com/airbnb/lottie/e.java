package com.airbnb.lottie;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import com.lanbetec.photoeditor.picturelock.Fragments.GalleryFragment;
import com.lanbetec.photoeditor.picturelock.Fragments.ImageGridFragment;
import com.lanbetec.photoeditor.picturelock.Fragments.MediaScanListener;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.MediaItem;

/**
 * Background work after the user granted write access to a folder tree (request 5555, stored as
 * the hidden URI): the selected items of the grid (kind 3 an ImageGridFragment, kind 4 a
 * GalleryFragment) whose originals are still on disk after being hidden in the vault are deleted
 * through that tree. Each deleted path is added to removed. Returns true.
 */
public final class e implements Callable<Boolean> {
    public final int kind;
    public final Object owner;
    public final ArrayList removed;

    public e(int kind, Object owner, ArrayList removed) {
        this.kind = kind;
        this.owner = owner;
        this.removed = removed;
    }

    @Override
    public Boolean call() {
        Context context;
        ArrayList displayItems;
        if (this.kind == 3) {
            context = ((ImageGridFragment) this.owner).requireContext();
            displayItems = ((ImageGridFragment) this.owner).displayItems;
        } else {
            context = ((GalleryFragment) this.owner).requireContext();
            displayItems = ((GalleryFragment) this.owner).displayItems;
        }
        Uri treeUri = Uri.parse(AppPreferences.getHiddenUri());
        DocumentFile tree = DocumentFile.fromTreeUri(context, treeUri);
        // A primary-storage tree id reads "primary:<folder>", the folder relative to external
        // storage.
        String treeId = DocumentsContract.getTreeDocumentId(treeUri);
        File treeFolder = new File(Environment.getExternalStorageDirectory(), treeId.substring(treeId.indexOf(':') + 1));
        for (Object entry : new ArrayList<>(displayItems)) {
            if (!(entry instanceof MediaItem) || !((MediaItem) entry).selected) {
                continue;
            }
            String path = ((MediaItem) entry).path;
            if (!new File(path).exists() || tree == null || !path.startsWith(treeFolder.getPath() + File.separator)) {
                continue;
            }
            DocumentFile document = tree;
            for (String part : path.substring(treeFolder.getPath().length() + 1).split(File.separator)) {
                document = document == null ? null : document.findFile(part);
            }
            if (document != null && document.delete()) {
                MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScanListener(2));
                this.removed.add(path);
            }
        }
        return Boolean.TRUE;
    }
}
