package com.lanbetec.photoeditor.picturelock.Fragments;

import android.media.MediaScannerConnection;

import com.lanbetec.photoeditor.picturelock.RecoverData.RecoverImageShowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.MediaItem;

/**
 * Background file move; mode picks the caller. Modes 0 and 1 move selected grid items (see their
 * constructor). Mode 2 restores one recycled copy from the recycle
 * bin of a RecoverImageShowActivity into its old folder and returns whether it moved.
 */
public final class FileMoveTask implements Callable {
    public final int mode;
    public final Object host;
    public final String sourcePath;
    public final String destinationDir;
    public final ArrayList failed;
    public ArrayList items;
    public androidx.appcompat.widget.x_2 binding;
    public File folder;

    public FileMoveTask(RecoverImageShowActivity activity, String sourcePath, String destinationDir, ArrayList<String> failed) {
        this.mode = 2;
        this.host = activity;
        this.sourcePath = sourcePath;
        this.destinationDir = destinationDir;
        this.failed = failed;
    }

    /**
     * Modes 0 (ImageGridFragment) and 1 (GalleryFragment): the Android 11+ move of the selected
     * items into folder, shown in binding's progress dialog.
     */
    public FileMoveTask(Object host, ArrayList items, androidx.appcompat.widget.x_2 binding, File folder, int mode) {
        this.mode = mode;
        this.host = host;
        this.items = items;
        this.binding = binding;
        this.folder = folder;
        this.sourcePath = null;
        this.destinationDir = null;
        this.failed = null;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                // Each item is written into folder through the media store; the new paths go to
                // movedItems and their sources to movedPaths, whose originals are then deleted by
                // the system's delete request (request 3).
                ImageGridFragment fragment = (ImageGridFragment) this.host;
                for (Object entry : this.items) {
                    MediaItem item = (MediaItem) entry;
                    String newPath = fragment.insertIntoMediaStore(item.path, new File(item.path).getName(), this.folder, fragment.requireActivity());
                    if (newPath != null) {
                        fragment.movedItems.add(newPath);
                        fragment.movedPaths.add(item.path);
                    }
                    fragment.requireActivity().runOnUiThread(new MoveProgressRunnable(fragment, this.binding, 1));
                }
                return Boolean.TRUE;
            }
            case 1: {
                GalleryFragment fragment = (GalleryFragment) this.host;
                for (Object entry : this.items) {
                    MediaItem item = (MediaItem) entry;
                    String newPath = fragment.saveImageToGallery(item.path, new File(item.path).getName(), this.folder, fragment.requireActivity());
                    if (newPath != null) {
                        fragment.pendingPaths.add(newPath);
                        fragment.movedPaths.add(item.path);
                    }
                    fragment.requireActivity().runOnUiThread(new MoveProgressUpdater(fragment, this.binding, 1));
                }
                return Boolean.TRUE;
            }
            case 2:
            default:
                RecoverImageShowActivity activity = (RecoverImageShowActivity) this.host;
                File source = new File(this.sourcePath);
                File folder = new File(this.destinationDir);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                // A file of the same name already in the folder is kept; the restored one gets
                // "(1)", "(2)"... before its extension.
                String name = source.getName();
                int dot = name.lastIndexOf('.');
                String base = dot > 0 ? name.substring(0, dot) : name;
                String extension = dot > 0 ? name.substring(dot) : "";
                File target = new File(folder, name);
                for (int i = 1; target.exists(); i++) {
                    target = new File(folder, base + "(" + i + ")" + extension);
                }
                boolean moved = source.renameTo(target);
                if (!moved) {
                    // renameTo fails across storage volumes; copy then delete instead.
                    try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        moved = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        target.delete();
                        moved = false;
                    }
                    if (moved) {
                        source.delete();
                    }
                }
                if (!moved) {
                    this.failed.add(this.sourcePath);
                    return Boolean.FALSE;
                }
                // The recycle row goes with the copy, so the bin no longer lists it.
                RecoverImageShowActivity.repository.removeRecycleEntry(this.sourcePath);
                MediaScannerConnection.scanFile(activity, new String[]{target.getPath(), source.getPath()}, null, new MediaScanListener(12));
                return Boolean.TRUE;
        }
    }
}
