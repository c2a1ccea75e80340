package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.MediaItem;

/**
 * Runs after the user granted a folder tree (request 5555, stored as the hidden Uri): deletes the
 * album's selected files through that tree and adds each deleted path to paths, which the result
 * callbacks then drop from the lists.
 */
public final class ListLoadTask implements Callable<Boolean> {
    public final AlbumImageActivity activity;
    public final ArrayList paths;
    public final int mode;

    public ListLoadTask(AlbumImageActivity activity, ArrayList paths, int mode) {
        this.activity = activity;
        this.paths = paths;
        this.mode = mode;
    }

    @Override
    public final Boolean call() {
        DocumentFile tree = DocumentFile.fromTreeUri(this.activity, Uri.parse(AppPreferences.getHiddenUri()));
        for (Object object : new ArrayList(this.activity.items)) {
            if (object instanceof MediaItem && ((MediaItem) object).selected) {
                String path = ((MediaItem) object).path;
                DocumentFile document = findDocument(tree, path);
                if (document != null && document.delete()) {
                    this.paths.add(path);
                }
            }
        }
        return Boolean.TRUE;
    }

    /**
     * Walks down from the tree root along the part of path below the folder the tree stands for;
     * null when the tree does not hold the file.
     */
    private static DocumentFile findDocument(DocumentFile tree, String path) {
        if (tree == null || tree.getName() == null) {
            return null;
        }
        String[] parts = new File(path).getPath().split("/");
        int start = -1;
        for (int i = 0; i < parts.length - 1; i++) {
            if (parts[i].equals(tree.getName())) {
                start = i;
            }
        }
        if (start < 0) {
            return null;
        }
        DocumentFile current = tree;
        for (int i = start + 1; i < parts.length && current != null; i++) {
            current = current.findFile(parts[i]);
        }
        return current;
    }
}
