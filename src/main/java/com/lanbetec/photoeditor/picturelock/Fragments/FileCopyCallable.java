/*
 * Copies selected media files into a destination folder from a background Callable, working for an
 * ImageGridFragment in mode 0 and for a GalleryFragment in mode 1. For each item it posts a
 * TextSetterRunnable to the UI thread and skips items whose file does not exist. It copies the
 * file through the fragment's MediaStore helper on API 30 and above, or through FileUtils.copy
 * below that. Each resulting path is appended to copiedPaths, and a progress runnable that is
 * handed that list is then posted. A name that already exists in the folder gets a millisecond
 * suffix before the extension.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.os.Build;

import com.lanbetec.photoeditor.picturelock.ImageUtils.FileUtils;

import androidx.appcompat.widget.x_2;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.MediaItem;

/**
 * Its fields are untyped and each mode casts them back. Modes 0 and 1 copy the selected media into
 * destDir, add each new path to copiedPaths, and return FALSE.
 */
public final class FileCopyCallable implements Callable {
    public final int mode;
    /**
     * Holds an ImageGridFragment in mode 0 and a GalleryFragment in mode 1. The cast runs before
     * the try block, so a wrong type throws out of call instead of being caught.
     */
    public final Object owner;
    public final Object sources;
    /**
     * Only ever appended to here, one path for each item whose copy produced a path, in the same
     * order as sources.
     */
    public final Object copiedPaths;
    /**
     * Holds the x_2 progress binding passed as progressBinding, which is handed to every
     * TextSetterRunnable and progress runnable.
     */
    public final Object adapter;
    public final Object destDir;

    /**
     * The parameters arrive in a different order from the fields: progressBinding is stored in
     * adapter, and copiedPathList is stored in copiedPaths.
     */
    public FileCopyCallable(Fragment fragment, ArrayList selectedStorageItems, x_2 progressBinding, File destinationFolder, ArrayList copiedPathList, int i) {
        this.mode = i;
        this.owner = fragment;
        this.sources = selectedStorageItems;
        this.adapter = progressBinding;
        this.destDir = destinationFolder;
        this.copiedPaths = copiedPathList;
    }

    @Override
    public final Object call() {
        File localFile;
        File createFile;
        switch (this.mode) {
            case 0:
                ImageGridFragment imageGridFragment = (ImageGridFragment) this.owner;
                ArrayList arrayList = (ArrayList) this.sources;
                x_2 progressDialogBinding = (x_2) this.adapter;
                File file = (File) this.destDir;
                // The first failure stops the whole copy.
                try {
                    for (int i = 0; i < arrayList.size(); i++) {
                        // The label is posted before the existence check. An item whose file is
                        // missing is still shown, but it is not copied and gets no progress
                        // update.
                        imageGridFragment.getActivity().runOnUiThread(new TextSetterRunnable(progressDialogBinding, (MediaItem) arrayList.get(i), 0));
                        localFile = new File(((MediaItem) arrayList.get(i)).path);
                        if (localFile.exists()) {
                            String name = localFile.getName();
                            // createFile is the destination under the file's own name. Whether it
                            // already exists decides between the suffixed branch and the plain
                            // copy.
                            createFile = new File(file.getPath() + File.separator + name);
                            ArrayList arrayList2 = (ArrayList) this.copiedPaths;
                            // On a name clash the current milliseconds are added, so "a.jpg"
                            // becomes "a_123.jpg". The name is split at its last dot, so the extension is kept.
                            // A name with no dot gets the milliseconds at its end.
                            if (createFile.exists()) {
                                // The lookahead matches only the last dot. For example, "a.b.jpg"
                                // splits into "a.b" and "jpg", while "photo" gives a single part
                                // and therefore an empty extension.
                                String[] split = localFile.getName().split("\\.(?=[^.]*$)");
                                String ext = split.length > 1 ? "." + split[1] : "";
                                String newPath = split[0] + "_" + System.currentTimeMillis() + ext;
                                // currentTimeMillis is read separately for the bare name and for
                                // the full path, so the two can differ if the clock moves between
                                // the reads. Each branch below uses only one of them.
                                String newPath1 = file.getPath() + "/" + split[0] + "_" + System.currentTimeMillis() + ext;
                                File file1 = new File(newPath1);
                                // On API 30 and up the copy goes through insertIntoMediaStore with a
                                // bare name. Below that, FileUtils.copy writes to an explicit
                                // path.
                                if (Build.VERSION.SDK_INT > 29) {
                                    // A null result from insertIntoMediaStore leaves the item out
                                    // of copiedPaths, but the progress post below still happens.
                                    String savedPath = imageGridFragment.insertIntoMediaStore(localFile.getPath(), newPath, file, imageGridFragment.getActivity());
                                    if (savedPath != null) {
                                        arrayList2.add(savedPath);
                                    }
                                } else if (FileUtils.copy(localFile, file1, imageGridFragment.getActivity())) {
                                    arrayList2.add(file1.getPath());
                                }
                            } else if (Build.VERSION.SDK_INT > 29) {
                                // This split is at the first dot and keeps no extension. For
                                // example, "a.b.jpg" passes "a", unlike the clash branch, which
                                // would keep "a.b" and ".jpg".
                                String baseName = name.split("\\.")[0];

                                String savedPath = imageGridFragment.insertIntoMediaStore(localFile.getPath(), baseName, file, imageGridFragment.getActivity());
                                if (savedPath != null) {
                                    arrayList2.add(savedPath);
                                }
                            } else if (FileUtils.copy(localFile, createFile, imageGridFragment.getActivity())) {
                                arrayList2.add(createFile.getPath());
                            }
                            // Posted once per existing file, whether or not its copy added a path.
                            imageGridFragment.getActivity().runOnUiThread(new FileProgressUpdater(imageGridFragment, progressDialogBinding, arrayList2, 2));
                        }
                    }
                } catch (Exception e) {
                    // The exception is not rethrown. call still returns FALSE, and copiedPaths
                    // keeps the paths copied before the failure.
                    e.fillInStackTrace();
                }
                break;
            case 1:
                GalleryFragment galleryFragment = (GalleryFragment) this.owner;
                ArrayList arrayList3 = (ArrayList) this.sources;
                x_2 progressDialogBinding2 = (x_2) this.adapter;
                File file2 = (File) this.destDir;
                // The first failure stops the whole copy.
                try {
                    for (int i2 = 0; i2 < arrayList3.size(); i2++) {
                        // Same flow as mode 0, with three differences: the UI thread is reached
                        // through the fragment's activity field, copies go through
                        // saveImageToGallery, and progress goes to a CopyProgressUpdater.
                        galleryFragment.activity.runOnUiThread(new TextSetterRunnable(progressDialogBinding2, (MediaItem) arrayList3.get(i2), 1));
                        File file3 = new File(((MediaItem) arrayList3.get(i2)).path);
                        if (file3.exists()) {
                            String name2 = file3.getName();
                            ArrayList arrayList4 = (ArrayList) this.copiedPaths;
                            // The clash check only builds a temporary File. The no-clash branch
                            // below builds the same path again for the copy.
                            if (new File(file2.getPath() + File.separator + name2).exists()) {
                                String[] split2 = file3.getName().split("\\.(?=[^.]*$)");
                                String ext2 = split2.length > 1 ? "." + split2[1] : "";
                                String newPath2 = split2[0] + "_" + System.currentTimeMillis() + ext2;
                                String newPath3 = file2.getPath() + "/" + split2[0] + "_" + System.currentTimeMillis() + ext2;
                                File file4 = new File(newPath3);
                                if (Build.VERSION.SDK_INT > 29) {
                                    String saveImageToGallery = galleryFragment.saveImageToGallery(file3.getPath(), newPath2, file2, galleryFragment.getActivity());
                                    if (saveImageToGallery != null) {
                                        arrayList4.add(saveImageToGallery);
                                    }
                                } else if (FileUtils.copy(file3, file4, galleryFragment.getActivity())) {
                                    arrayList4.add(file4.getPath());
                                }
                            } else if (Build.VERSION.SDK_INT > 29) {
                                // The split is at the first dot with no extension kept, as in mode
                                // 0.
                                String baseName2 = name2.split("\\.")[0];

                                String saveImageToGallery2 = galleryFragment.saveImageToGallery(file3.getPath(), baseName2, file2, galleryFragment.getActivity());
                                if (saveImageToGallery2 != null) {
                                    arrayList4.add(saveImageToGallery2);
                                }
                            } else {
                                File file5 = new File(file2.getPath() + File.separator + name2);
                                if (FileUtils.copy(file3, file5, galleryFragment.getActivity())) {
                                    arrayList4.add(file5.getPath());
                                }
                            }
                            galleryFragment.activity.runOnUiThread(new CopyProgressUpdater(galleryFragment, progressDialogBinding2, arrayList4, 3));
                        }
                    }
                } catch (Exception e2) {
                    // As in mode 0, the loop ends at the first exception, and the paths already
                    // added stay in the list.
                    e2.fillInStackTrace();
                }
                break;
        }
        // Every mode returns FALSE, including any value other than 0 or 1, which copies nothing.
        // The outcome can only be seen through copiedPaths.
        return Boolean.FALSE;
    }
}
