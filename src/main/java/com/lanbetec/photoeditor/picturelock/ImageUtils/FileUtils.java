package com.lanbetec.photoeditor.picturelock.ImageUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.lanbetec.photoeditor.picturelock.Fragments.MediaScanListener;

public abstract class FileUtils {
    /**
     * Copies a file, or a directory with its contents, and asks the media scanner to index the copy.
     *
     * @param from    The source file or directory.
     * @param to      The destination.
     * @param context The context.
     * @return False if copying a single file failed.
     */
    public static boolean copy(File from, File to, Context context) {
        FileInputStream in = null;
        OutputStream out = null;
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        if (from.isDirectory()) {
            if (!to.exists()) {
                to.mkdir();
            }
            try {
                String[] children = from.list();
                int i = 0;
                while (true) {
                    File[] files = from.listFiles();
                    Objects.requireNonNull(files);
                    if (i >= files.length) {
                        break;
                    }
                    if (!copy(new File(from, children[i]), new File(to, children[i]), context)) return false;
                    i++;
                }
            } catch (Exception e) {
                e.fillInStackTrace();
                return false;
            }
            return true;
        } else {
            try {
                in = new FileInputStream(from);
                if (isWritable(to)) {
                    out = new FileOutputStream(to);
                    inChannel = in.getChannel();
                    outChannel = ((FileOutputStream) out).getChannel();
                    transferAll(inChannel, outChannel);
                } else {
                    DocumentFile file = getDocumentFile(context, to);
                    out = context.getContentResolver().openOutputStream(file.getUri());
                    if (out != null) {
                        // Transfer bytes from in to out
                        byte[] buf = new byte[16384];
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);

                        }
                    }
                }
                try {
                    MediaScannerConnection.scanFile(context, new String[]{to.getPath()}, null, new MediaScanListener(10));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } catch (Exception e) {
                return false;
            } finally {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
                try {
                    out.close();
                } catch (Exception ignored) {
                }
                try {
                    inChannel.close();
                } catch (Exception ignored) {
                }
                try {
                    outChannel.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /** Copies all of from into to; a single transferTo call moves at most about 2 GB. */
    public static void transferAll(FileChannel from, FileChannel to) throws IOException {
        long position = 0L;
        while (position < from.size()) {
            position += from.transferTo(position, from.size() - position, to);
        }
    }

    /**
     * Decodes file with options and closes the stream it opened; a failure to close is of no
     * consequence to the reader. A missing file throws.
     */
    public static Bitmap decodeAndClose(File file, BitmapFactory.Options options) throws FileNotFoundException {
        FileInputStream stream = new FileInputStream(file);
        try {
            return BitmapFactory.decodeStream(stream, null, options);
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.fillInStackTrace();
            }
        }
    }

    public static boolean deleteRecursively(File file) {
        if (file == null) {
            return false;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            Objects.requireNonNull(files);
            for (File child : files) {
                deleteRecursively(child);
            }
            if (!file.delete()) return false;
        } else {
            if (!file.delete()) return false;
        }
        return true;
    }

    /**
     * Get a DocumentFile corresponding to the given file (for writing on ExtSdCard). If the file is not
     * existing, it is created.
     *
     * @param context The context.
     * @param file    The file.
     * @return The DocumentFile
     */
    public static DocumentFile getDocumentFile(final Context context, final File file) {
        String baseFolder = getStorageRoot(context, file);
        if (baseFolder == null) {
            return null;
        }

        String relativePath = null;
        boolean originalDirectory = false;
        try {
            String fullPath = file.getCanonicalPath();
            if (!baseFolder.equals(fullPath)) {
                relativePath = fullPath.substring(baseFolder.length() + 1);
            } else {
                originalDirectory = true;
            }
        } catch (IOException e) {
            return null;
        } catch (Exception f) {
            originalDirectory = true;
        }

        Uri treeUri = null;
        String externalUri = "";
        if (!TextUtils.isEmpty(externalUri)) {
            treeUri = Uri.parse("");
        }

        if (treeUri == null) {
            return null;
        }

        // start with root of SD card and then parse through document tree.
        DocumentFile document = DocumentFile.fromTreeUri(context, treeUri);
        if (originalDirectory) {
            return document;
        }
        String[] parts = relativePath.split("/");
        for (int i = 0; i < parts.length; i++) {
            String nextPart = parts[i];
            if (nextPart == null || document == null) {
                continue;
            }
            DocumentFile nextDocument = null;
            DocumentFile[] files = document.listFiles();
            for (DocumentFile child : files) {
                if (nextPart.equals(child.getName())) {
                    nextDocument = child;
                    break;
                }
            }
            if (nextDocument == null) {
                if (i < parts.length - 1) {
                    nextDocument = document.createDirectory(parts[i]);
                } else {
                    nextDocument = document.createFile(GalleryUtils.getMimeType(parts[i]), parts[i]);
                }
            }
            document = nextDocument;
        }

        return document;
    }

    /**
     * Returns the path to the storage root folder, if the given file is (likely) located on a SD card.
     *
     * @param context The context.
     * @param file    The file.
     * @return The path or null.
     */
    public static String getStorageRoot(Context context, File file) {
        List<String> storageDirectories = new ArrayList<>();

        File[] files = context.getExternalFilesDirs("external");
        for (File f : files) {
            if (f == null || f.equals(context.getExternalFilesDir("external"))) {
                continue;
            }
            int index = f.getAbsolutePath().lastIndexOf("/Android/data");
            if (index < 0) {
                Log.w("FileUtils", "Unexpected external manager dir: " + f.getAbsolutePath());
                continue;
            }
            String storageRoot = f.getAbsolutePath().substring(0, index);
            try {
                File rootDirectory = new File(storageRoot);
                storageRoot = rootDirectory.getCanonicalPath();
            } catch (IOException e) {
                e.fillInStackTrace();
            }
            storageDirectories.add(storageRoot);
        }

        if (storageDirectories.isEmpty()) {
            storageDirectories.add("/storage/sdcard1");
        }

        String[] directories = storageDirectories.toArray(new String[0]);
        try {
            for (final String directory : directories) {
                String path = file.getCanonicalPath();
                if (path.startsWith(directory)) {
                    return directory;
                }
            }
        } catch (IOException e) {
            return null;
        }

        return null;
    }

    /**
     * Move the file.
     *
     * @param sourceFile The source file.
     * @param newFile    The destination file.
     * @param context    The Context.
     * @return True if the file was copied and the source was deleted.
     */
    public static boolean move(File sourceFile, File newFile, Context context) {
        boolean success = copy(sourceFile, newFile, context);
        if (success) {
            boolean first = deleteRecursively(sourceFile);
            boolean second;
            if (!sourceFile.delete() && !first) {
                if (getStorageRoot(context, sourceFile) != null) {
                    DocumentFile foundFile = getDocumentFile(context, sourceFile);
                    second = foundFile != null ? foundFile.delete() : false;
                } else {
                    second = !sourceFile.exists();
                }
            } else {
                second = true;
            }
            if (second) {
                try {
                    MediaScannerConnection.scanFile(context, new String[]{sourceFile.getPath()}, null, new MediaScanListener(11));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
        // Default fail
        return false;
    }

    public static boolean isMp4(String file) {
        String extension = "";
        int lastDot;
        if (file != null && (lastDot = file.lastIndexOf(".")) != -1) {
            extension = file.substring(lastDot + 1).toLowerCase();
        }
        if (extension.equals("mp4")) return true;
        return false;
    }

    public static boolean isWritable(final File file) {
        boolean existed = file.exists();
        // Opening the file in append mode tests write access without changing its content
        try (FileOutputStream output = new FileOutputStream(file, true)) {
            output.flush();
        } catch (IOException e) {
            return false;
        }
        boolean result = file.canWrite();
        // Remove the file if it was only created by this check
        if (!existed) {
            file.delete();
        }
        return result;
    }
}
