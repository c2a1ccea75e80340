/*
 * Runs one of two jobs as a Callable, picked by which constructor built it. The album constructor
 * copies each listed MediaItem into a destination folder through the activity's copyToMedia,
 * recording source and new paths on the activity and posting progress to the UI thread. The
 * private-viewer constructor restores one hidden item: it looks up its restore folder, streams or
 * renames the file there, removes its row from the Private table, adds its path to items and posts
 * a refresh. Results reach callers through activity fields and UI posts; the returned Boolean is
 * fixed per mode and does not report success.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.ContentResolver;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.util.Log;

import androidx.appcompat.widget.x_2;
import androidx.documentfile.provider.DocumentFile;

import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import model.MediaItem;

public final class ImageTask implements Callable {
    /**
     * 0 for the album copy, 1 for the restore; set only by the constructors.
     */
    public final int taskType;
    public final BaseActivity context;
    /**
     * Mode 0 reads MediaItem entries to copy from it; mode 1 appends the restored item's path
     * string to it before each refresh.
     */
    public final ArrayList items;
    public final x_2 listAdapter;
    /**
     * A File destination folder in mode 0, the MediaItem to restore in mode 1; call casts it
     * according to taskType.
     */
    public final Serializable target;

    public ImageTask(AlbumImageActivity albumImageActivity, ArrayList itemList, x_2 listAdapter, File destination) {
        this.taskType = 0;
        this.context = albumImageActivity;
        this.items = itemList;
        this.listAdapter = listAdapter;
        this.target = destination;
    }

    public ImageTask(PrivateImageShowActivity privateImageShowActivity, MediaItem mediaItem, ArrayList itemList, x_2 listAdapter) {
        this.taskType = 1;
        this.context = privateImageShowActivity;
        this.target = mediaItem;
        this.items = itemList;
        this.listAdapter = listAdapter;
    }

    @Override
    public final Object call() {
        switch (this.taskType) {
            case 0:
                File destinationDir = (File) this.target;
                AlbumImageActivity albumImageActivity = (AlbumImageActivity) this.context;
                try {
                    for (int i = 0; i < this.items.size(); i++) {
                        // The source path is recorded before the existence check, so sourcePaths
                        // also lists items whose files are missing.
                        albumImageActivity.sourcePaths.add(((MediaItem) this.items.get(i)).path);
                        File sourceFile = new File(((MediaItem) this.items.get(i)).path);
                        if (sourceFile.exists()) {
                            albumImageActivity.runOnUiThread(new UiUpdateTask(0, this.listAdapter, sourceFile));
                            String name = sourceFile.getName();
                            String targetPath = destinationDir.getPath() + File.separator + name;
                            File targetFile = new File(targetPath);
                            String path = sourceFile.getPath();
                            if (targetFile.exists()) {
                                // The base name is the text before the first dot, so
                                // photo.edit.jpg gives photo. Both branches pass the same
                                // arguments, because targetFile was built from the source's own
                                // name. copyToMedia receives the source path, this base name and
                                // the destination folder.
                                String baseName = name.split("\\.")[0];
                                String newPath = albumImageActivity.copyToMedia(path, baseName, destinationDir, albumImageActivity);
                                // A null from copyToMedia leaves targetPaths unchanged, so
                                // targetPaths can end shorter than sourcePaths.
                                if (newPath != null) {
                                    albumImageActivity.targetPaths.add(newPath);
                                }
                            } else {
                                String baseName = targetFile.getName().split("\\.")[0];
                                String newPath = albumImageActivity.copyToMedia(path, baseName, destinationDir, albumImageActivity);
                                if (newPath != null) {
                                    albumImageActivity.targetPaths.add(newPath);
                                }
                            }
                            albumImageActivity.runOnUiThread(new ProgressUpdater(albumImageActivity, this.listAdapter, 1));
                        }
                    }
                } catch (Exception e) {
                    // Any exception ends the whole loop, so the remaining items are not copied,
                    // and the task still returns FALSE.
                    e.fillInStackTrace();
                }
                return Boolean.FALSE;
            default:
                PrivateImageShowActivity privateImageShowActivity = (PrivateImageShowActivity) this.context;
                // Maps a hidden path to its restore folder; a path with no entry is restored to
                // GalleryUtils.UN_HIDE_PATH_STRING.
                HashMap<String, String> privacyPaths = privateImageShowActivity.databaseHelper.getPrivateEntries();
                String itemPath = ((MediaItem) this.target).path;
                Log.e("TAG_LOG", "unhide_Img" + this.target);
                String restorePath = privacyPaths.getOrDefault(itemPath, GalleryUtils.UN_HIDE_PATH_STRING);
                Uri uri = Uri.parse(itemPath);
                File restoreDir = new File(restorePath);
                if (!restoreDir.exists()) {
                    restoreDir.mkdirs();
                }
                // From API 29 on, an item held as a content Uri is restored by streaming it through
                // the content resolver and then deleting the source document. A plain file path is
                // renamed on disk.
                if (Build.VERSION.SDK_INT >= 29 && itemPath.startsWith("content://")) {
                    try {
                        ContentResolver contentResolver = privateImageShowActivity.getContentResolver();
                        InputStream inputStream = contentResolver.openInputStream(uri);
                        // A null stream from the resolver ends the restore with nothing changed.
                        if (inputStream != null) {
                            try {
                                // The output keeps the document's display name inside the restore
                                // folder.
                                File outputFile = new File(restorePath, DocumentFile.fromSingleUri(privateImageShowActivity, uri).getName());
                                FileOutputStream outputStream = new FileOutputStream(outputFile);
                                try {
                                    // Copies in 1024-byte chunks until read returns -1; a
                                    // 2500-byte file takes writes of 1024, 1024 and 452 bytes.
                                    byte[] buffer = new byte[1024];
                                    while (true) {
                                        int read = inputStream.read(buffer);
                                        if (read == -1) {
                                            break;
                                        }
                                        outputStream.write(buffer, 0, read);
                                    }
                                    try {
                                        // The source document is deleted only after the full copy;
                                        // an already missing document is ignored and the restore
                                        // goes on.
                                        DocumentsContract.deleteDocument(contentResolver, uri);
                                    } catch (FileNotFoundException ignored) {
                                    }
                                    // The Private row, the items list and the refresh are updated
                                    // only after the copy finished; an IOException earlier skips
                                    // all three and leaves the row in place.
                                    privateImageShowActivity.databaseHelper.getWritableDatabase().delete("Private", "private_data_path = ?", new String[]{itemPath});
                                    this.items.add(itemPath);
                                    try {
                                        MediaScannerConnection.scanFile(privateImageShowActivity, new String[]{outputFile.getPath()}, null, new AlbumMediaScanListener(22));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    privateImageShowActivity.runOnUiThread(new RefreshRunnable(privateImageShowActivity, this.listAdapter, this.items, 1));
                                } catch (Throwable copyError) {
                                    try {
                                        outputStream.close();
                                    } catch (Throwable outputCloseError) {
                                        copyError.addSuppressed(outputCloseError);
                                    }
                                    throw copyError;
                                }
                                outputStream.close();
                            } catch (Throwable streamError) {
                                try {
                                    inputStream.close();
                                } catch (Throwable inputCloseError) {
                                    streamError.addSuppressed(inputCloseError);
                                }
                                throw streamError;
                            }
                            inputStream.close();
                        }
                    } catch (IOException ignored) {
                    }
                } else {
                    try {
                        File hiddenFile = new File(itemPath);
                        File targetDir = new File(restorePath);
                        if (!targetDir.exists()) {
                            targetDir.mkdirs();
                        }
                        File restoredFile = new File(targetDir, hiddenFile.getName());
                        // renameTo can fail, for example across filesystems; a failed move leaves
                        // the file where it was and skips the database and UI updates.
                        if (!hiddenFile.renameTo(restoredFile)) {
                            restoredFile = null;
                        }
                        if (restoredFile != null) {
                            privateImageShowActivity.databaseHelper.getWritableDatabase().delete("Private", "private_data_path = ?", new String[]{itemPath});
                            this.items.add(itemPath);
                            try {
                                MediaScannerConnection.scanFile(privateImageShowActivity, new String[]{restoredFile.getPath()}, null, new AlbumMediaScanListener(22));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            privateImageShowActivity.runOnUiThread(new RefreshRunnable(privateImageShowActivity, this.listAdapter, this.items, 1));
                        }
                    } catch (Exception ignored) {
                    }
                }
                // TRUE is returned whether or not the item was restored; the outcome shows only in
                // items and the posted refresh.
                return Boolean.TRUE;
        }
    }

}
