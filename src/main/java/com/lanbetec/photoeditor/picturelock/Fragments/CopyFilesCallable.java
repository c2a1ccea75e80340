/*
 * Runs as a background batch job that hands each listed MediaItem's file to FileUtils.move with a
 * path in a destination directory. It records each success in two caller-owned lists and posts a
 * progress update after every source file that exists. Mode 0 serves an ImageGridFragment and
 * reports through FileProgressUpdater mode 3. Every other mode serves a GalleryFragment and
 * reports through CopyProgressUpdater mode 4. The lists are filled in place on the worker thread
 * and read by the posted updaters on the UI thread.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CopyFilesCallable implements Callable {
    public final int mode;
    public final androidx.fragment.app.Fragment fragment;
    public final ArrayList files;
    public final File directory;
    /**
     * Each successful move appends its destination path here and its source path to sources, so
     * the two lists stay the same length and pair up by index.
     */
    public final ArrayList copied;
    public final ArrayList sources;
    public final androidx.appcompat.widget.x_2 views;

    public CopyFilesCallable(androidx.fragment.app.Fragment fragment, ArrayList files, File directory, ArrayList copied, ArrayList sources, androidx.appcompat.widget.x_2 views, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.files = files;
        this.directory = directory;
        this.copied = copied;
        this.sources = sources;
        this.views = views;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                ArrayList mediaList = this.files;
                File dest = this.directory;
                ArrayList copiedList = this.copied;
                ArrayList diffList = this.sources;
                androidx.appcompat.widget.x_2 binding = this.views;
                // The cast sits outside the try, so a fragment of the wrong type throws
                // ClassCastException out of call() instead of being caught.
                ImageGridFragment fragment = (ImageGridFragment) this.fragment;

                fragment.getClass();

                // The first failure stops the whole batch
                try {
                    for (int idx = 0; idx < mediaList.size(); idx++) {
                        File srcFile = new File(((model.MediaItem) mediaList.get(idx)).path);
                        // Items whose file no longer exists are skipped without touching the lists
                        // and without a progress post.
                        if (srcFile.exists()) {
                            String srcName = srcFile.getName();
                            String destName = dest.getPath() + File.separator + srcName;
                            File targetFile = new File(destName);

                            if (!targetFile.exists()) {
                                // Only a true result from move records the pair; on false the
                                // lists are left as they were and the loop continues.
                                boolean moved = com.lanbetec.photoeditor.picturelock.ImageUtils.FileUtils.move(srcFile, targetFile, fragment.getActivity());
                                if (moved) {
                                    copiedList.add(targetFile.getPath());
                                    diffList.add(srcFile.getPath());
                                }
                            } else {
                                // A file with that name already exists, so append a timestamp
                                int dotIndex = srcName.lastIndexOf('.');
                                // Example: "photo.jpg" has dotIndex 5, giving base "photo" and
                                // extension ".jpg", so the new path is dest + "/photo_" + millis +
                                // ".jpg". "README" has no dot and keeps its whole name with an
                                // empty extension, and ".hidden" splits at index 0 into an empty
                                // base.
                                String baseName = dotIndex < 0 ? srcName : srcName.substring(0, dotIndex);
                                String extension = dotIndex < 0 ? "" : srcName.substring(dotIndex);
                                String newName = dest.getPath() + "/" + baseName + "_" + System.currentTimeMillis() + extension;
                                File newFile = new File(newName);
                                boolean moved = com.lanbetec.photoeditor.picturelock.ImageUtils.FileUtils.move(srcFile, newFile, fragment.getActivity());
                                if (moved) {
                                    copiedList.add(newFile.getPath());
                                    diffList.add(srcFile.getPath());
                                }
                            }

                            // The updater reads copiedList when the UI thread runs it, not when it
                            // is posted, so the count shown may already include later items.
                            fragment.getActivity().runOnUiThread(new FileProgressUpdater(fragment, binding, copiedList, 3));
                        }
                    }
                } catch (Exception e) {
                    // The exception is swallowed here: fillInStackTrace only refreshes its trace,
                    // nothing is logged or rethrown, and call() returns normally.
                    e.fillInStackTrace();
                }
                break;
            default:
                ArrayList inputFiles = this.files;
                File targetDir = this.directory;
                ArrayList targetList = this.copied;
                ArrayList sourceList = this.sources;
                androidx.appcompat.widget.x_2 progressViews = this.views;
                // Follows the same steps as mode 0, except that the fragment's activity field
                // supplies the context and UI thread, and progress goes to CopyProgressUpdater
                // mode 4.
                GalleryFragment galleryFragment = (GalleryFragment) this.fragment;

                galleryFragment.getClass();

                // The first failure stops the whole batch
                try {
                    for (int idx = 0; idx < inputFiles.size(); idx++) {
                        File srcFile = new File(((model.MediaItem) inputFiles.get(idx)).path);
                        if (srcFile.exists()) {
                            String srcName = srcFile.getName();
                            String destName = targetDir.getPath() + File.separator + srcName;
                            File targetFile = new File(destName);

                            if (!targetFile.exists()) {
                                boolean moved = com.lanbetec.photoeditor.picturelock.ImageUtils.FileUtils.move(srcFile, targetFile, galleryFragment.activity);
                                if (moved) {
                                    targetList.add(targetFile.getPath());
                                    sourceList.add(srcFile.getPath());
                                }
                            } else {
                                // A file with that name already exists, so append a timestamp
                                int dotIndex = srcName.lastIndexOf('.');
                                String baseName = dotIndex < 0 ? srcName : srcName.substring(0, dotIndex);
                                String extension = dotIndex < 0 ? "" : srcName.substring(dotIndex);
                                String newName = targetDir.getPath() + "/" + baseName + "_" + System.currentTimeMillis() + extension;
                                File newFile = new File(newName);
                                boolean moved = com.lanbetec.photoeditor.picturelock.ImageUtils.FileUtils.move(srcFile, newFile, galleryFragment.activity);
                                if (moved) {
                                    targetList.add(newFile.getPath());
                                    sourceList.add(srcFile.getPath());
                                }
                            }

                            galleryFragment.activity.runOnUiThread(new CopyProgressUpdater(galleryFragment, progressViews, targetList, 4));
                        }
                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
                break;
        }
        return Boolean.FALSE;
    }
}
