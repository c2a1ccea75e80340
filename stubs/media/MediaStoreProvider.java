// Stand-in for Android's media provider (authority "media"): indexes the real image and video files
// under a root folder (external storage by default) and answers the queries, inserts, deletes,
// openFile and delete requests the app makes. It is registered by the start command and the tests
// (Robolectric.setupContentProvider / ShadowContentResolver.registerProviderInternal), never by the
// app's manifest.
package media;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Rows are built from the files on every query, so files added, moved or deleted by the app or by
 * a test show up at once, the way the system scanner would see them. Folders whose name starts with
 * a dot or that hold a .nomedia file are left out, as the system does. Each path keeps the id it
 * was first given, so item URIs (collection/id) stay valid while the file exists.
 * <p>
 * A delete request (MediaStore.createDeleteRequest, call "create_delete_request") answers a
 * PendingIntent for an Intent with action {@link #ACTION_DELETE_REQUEST} carrying the URIs as
 * ClipData. Nothing is deleted until the user allows it: the host then calls {@link #confirm}
 * (the system's "Allow") and delivers RESULT_OK to the requesting screen.
 */
public class MediaStoreProvider extends ContentProvider {
    public static final String AUTHORITY = "media";
    public static final String ACTION_DELETE_REQUEST = "media.action.DELETE_REQUEST";

    private static final String[] IMAGE_EXTENSIONS = {"jpg", "jpeg", "png", "gif", "webp", "bmp", "heic"};
    private static final String[] VIDEO_EXTENSIONS = {"mp4", "3gp", "mkv", "webm", "mov"};
    private static final String[] ALL_COLUMNS = {"_id", "_data", "_display_name", "bucket_id", "bucket_display_name",
            "date_modified", "date_added", "_size", "duration", "mime_type", "relative_path"};

    private final File fixedRoot;
    private final Map<String, Long> ids = new HashMap<>();
    private final Map<String, Long> addedSeconds = new HashMap<>();
    private long nextId = 1;
    private int nextRequest = 1;

    /**
     * Indexes the device's external storage.
     */
    public MediaStoreProvider() {
        this(null);
    }

    /**
     * Indexes the given folder instead of external storage (relative paths are taken from it).
     */
    public MediaStoreProvider(File root) {
        this.fixedRoot = root;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private File root() {
        return fixedRoot != null ? fixedRoot : Environment.getExternalStorageDirectory();
    }

    // ---- files ----------------------------------------------------------------------------

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    private static boolean isVideoFile(String name) {
        for (String ext : VIDEO_EXTENSIONS) {
            if (ext.equals(extension(name))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isMediaFile(String name) {
        for (String ext : IMAGE_EXTENSIONS) {
            if (ext.equals(extension(name))) {
                return true;
            }
        }
        return isVideoFile(name);
    }

    private static String mimeType(String name) {
        String ext = extension(name);
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "heic":
                return "image/heic";
            case "webp":
                return "image/webp";
            case "3gp":
                return "video/3gpp";
            case "mkv":
                return "video/x-matroska";
            case "mov":
                return "video/quicktime";
            default:
                String guessed = URLConnection.guessContentTypeFromName(name);
                return guessed != null ? guessed : (isVideoFile(name) ? "video/" + ext : "image/" + ext);
        }
    }

    /**
     * Media files under root, skipping hidden folders and folders marked with .nomedia.
     */
    private void scan(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null || new File(dir, ".nomedia").exists()) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                scan(child, out);
            } else if (isMediaFile(child.getName())) {
                out.add(child);
            }
        }
    }

    private long idFor(String path, long addedSecondsIfNew) {
        Long id = ids.get(path);
        if (id == null) {
            id = nextId++;
            ids.put(path, id);
            addedSeconds.put(path, addedSecondsIfNew);
        }
        return id;
    }

    private String pathFor(long id) {
        for (Map.Entry<String, Long> entry : ids.entrySet()) {
            if (entry.getValue() == id) {
                return entry.getKey();
            }
        }
        return null;
    }

    private String relativePath(File file) {
        String base = root().getAbsolutePath();
        String parent = file.getParentFile().getAbsolutePath();
        if (!parent.startsWith(base)) {
            return null;
        }
        String relative = parent.substring(base.length());
        if (relative.startsWith(File.separator)) {
            relative = relative.substring(1);
        }
        return relative.isEmpty() ? "" : relative + "/";
    }

    /**
     * Duration in milliseconds from the movie header (mvhd) of an MP4/MOV/3GP file, 0 when the
     * file has none.
     */
    static long videoDurationMs(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            return findDuration(in, 0, in.length());
        } catch (IOException e) {
            return 0;
        }
    }

    private static long findDuration(RandomAccessFile in, long start, long end) throws IOException {
        long pos = start;
        while (pos + 8 <= end) {
            in.seek(pos);
            long size = in.readInt() & 0xffffffffL;
            byte[] type = new byte[4];
            in.readFully(type);
            String box = new String(type, "ISO-8859-1");
            long header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header) {
                return 0;
            }
            if (box.equals("moov")) {
                return findDuration(in, pos + header, pos + size);
            }
            if (box.equals("mvhd")) {
                int version = in.readUnsignedByte();
                in.skipBytes(3);
                long timescale;
                long duration;
                if (version == 1) {
                    in.skipBytes(16);
                    timescale = in.readInt() & 0xffffffffL;
                    duration = in.readLong();
                } else {
                    in.skipBytes(8);
                    timescale = in.readInt() & 0xffffffffL;
                    duration = in.readInt() & 0xffffffffL;
                }
                return timescale == 0 ? 0 : duration * 1000 / timescale;
            }
            pos += size;
        }
        return 0;
    }

    // ---- URIs ------------------------------------------------------------------------------

    /**
     * true for .../video/..., false for .../images/... (and for the files collection).
     */
    private static boolean isVideoUri(Uri uri) {
        return uri.getPathSegments().contains("video");
    }

    /**
     * The row id of an item URI (collection/id), or -1 for a collection.
     */
    private static long itemId(Uri uri) {
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            return Long.parseLong(last);
        }
        return -1;
    }

    private static Uri collectionOf(Uri uri) {
        if (itemId(uri) < 0) {
            return uri;
        }
        List<String> segments = uri.getPathSegments();
        Uri.Builder builder = new Uri.Builder().scheme("content").authority(AUTHORITY);
        for (int i = 0; i < segments.size() - 1; i++) {
            builder.appendPath(segments.get(i));
        }
        return builder.build();
    }

    // ---- rows ------------------------------------------------------------------------------

    private Map<String, Object> row(File file) {
        String path = file.getAbsolutePath();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("_id", idFor(path, file.lastModified() / 1000));
        row.put("_data", path);
        row.put("_display_name", file.getName());
        row.put("bucket_id", (long) file.getParentFile().getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        row.put("bucket_display_name", file.getParentFile().getName());
        row.put("date_modified", file.lastModified() / 1000);
        row.put("date_added", addedSeconds.get(path));
        row.put("_size", file.length());
        row.put("duration", isVideoFile(file.getName()) ? videoDurationMs(file) : null);
        row.put("mime_type", mimeType(file.getName()));
        row.put("relative_path", relativePath(file));
        return row;
    }

    /**
     * Rows of the collection (images, video, or both for any other collection) that match the
     * selection. Selections are "column = ?" terms joined by AND, values from selectionArgs.
     */
    private List<Map<String, Object>> rows(Uri uri, String selection, String[] selectionArgs) {
        List<File> files = new ArrayList<>();
        long id = itemId(uri);
        if (id >= 0) {
            String path = pathFor(id);
            if (path != null && new File(path).isFile()) {
                files.add(new File(path));
            }
        } else {
            scan(root(), files);
        }
        boolean images = uri.getPathSegments().contains("images");
        boolean video = isVideoUri(uri);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (File file : files) {
            boolean fileIsVideo = isVideoFile(file.getName());
            if (id < 0 && ((images && fileIsVideo) || (video && !fileIsVideo))) {
                continue;
            }
            Map<String, Object> row = row(file);
            if (matches(row, selection, selectionArgs)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static boolean matches(Map<String, Object> row, String selection, String[] args) {
        if (selection == null || selection.trim().isEmpty()) {
            return true;
        }
        int argIndex = 0;
        for (String term : selection.split("(?i)\\s+AND\\s+")) {
            String[] parts = term.split("=", 2);
            if (parts.length != 2 || !parts[1].trim().equals("?")) {
                throw new IllegalArgumentException("Unsupported selection: " + selection);
            }
            String column = parts[0].trim();
            if (!row.containsKey(column)) {
                throw new IllegalArgumentException("Unknown column in selection: " + column);
            }
            Object value = row.get(column);
            String arg = args != null && argIndex < args.length ? args[argIndex] : null;
            argIndex++;
            if (value == null || !String.valueOf(value).equals(arg)) {
                return false;
            }
        }
        return true;
    }

    private static void sort(List<Map<String, Object>> rows, String sortOrder) {
        if (sortOrder == null || sortOrder.trim().isEmpty()) {
            return;
        }
        Comparator<Map<String, Object>> comparator = null;
        for (String term : sortOrder.split(",")) {
            String[] parts = term.trim().split("\\s+");
            final String column = parts[0];
            final boolean descending = parts.length > 1 && parts[1].equalsIgnoreCase("DESC");
            Comparator<Map<String, Object>> next = (a, b) -> {
                Object x = a.get(column);
                Object y = b.get(column);
                int result;
                if (x == null || y == null) {
                    result = x == null ? (y == null ? 0 : -1) : 1;
                } else if (x instanceof Long && y instanceof Long) {
                    result = Long.compare((Long) x, (Long) y);
                } else {
                    result = String.valueOf(x).compareToIgnoreCase(String.valueOf(y));
                }
                return descending ? -result : result;
            };
            comparator = comparator == null ? next : comparator.thenComparing(next);
        }
        Collections.sort(rows, comparator);
    }

    // ---- ContentProvider -------------------------------------------------------------------

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : ALL_COLUMNS;
        List<Map<String, Object>> rows = rows(uri, selection, selectionArgs);
        sort(rows, sortOrder);
        MatrixCursor cursor = new MatrixCursor(columns, rows.size());
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                if (!row.containsKey(columns[i])) {
                    throw new IllegalArgumentException("Unknown column: " + columns[i]);
                }
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized String getType(Uri uri) {
        long id = itemId(uri);
        if (id >= 0) {
            String path = pathFor(id);
            return path != null ? mimeType(path) : null;
        }
        return isVideoUri(uri) ? "vnd.android.cursor.dir/video" : "vnd.android.cursor.dir/image";
    }

    /**
     * With _data: indexes that path (as the app does for a file it knows) and returns its item URI.
     * Otherwise creates the file root/relative_path/_display_name (extension added from
     * mime_type when missing, " (n)" added when the name is taken; relative_path defaults to
     * Pictures/ or Movies/) and returns its item URI; its content is written through openFile.
     */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        Uri collection = collectionOf(uri);
        long nowSeconds = System.currentTimeMillis() / 1000;
        String data = values != null ? values.getAsString("_data") : null;
        if (data != null) {
            return collection.buildUpon().appendPath(Long.toString(idFor(new File(data).getAbsolutePath(), nowSeconds))).build();
        }
        boolean video = isVideoUri(uri);
        String mime = values != null ? values.getAsString("mime_type") : null;
        String relative = values != null ? values.getAsString("relative_path") : null;
        if (relative == null) {
            relative = video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
        }
        String name = values != null ? values.getAsString("_display_name") : null;
        if (name == null) {
            name = Long.toString(System.currentTimeMillis());
        }
        String wanted = mime == null ? null : mime.equals("image/jpeg") ? "jpg" : mime.substring(mime.indexOf('/') + 1);
        if (wanted != null && !isMediaFile(name)) {
            name = name + "." + wanted;
        }
        File dir = new File(root(), relative);
        dir.mkdirs();
        File file = new File(dir, name);
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        for (int n = 1; file.exists(); n++) {
            file = new File(dir, base + " (" + n + ")" + ext);
        }
        try {
            if (!file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return collection.buildUpon().appendPath(Long.toString(idFor(file.getAbsolutePath(), nowSeconds))).build();
    }

    /**
     * Deletes the files of the matching rows (an item URI, or a collection with a selection).
     */
    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        for (Map<String, Object> row : rows(uri, selection, selectionArgs)) {
            String path = (String) row.get("_data");
            if (new File(path).delete()) {
                ids.remove(path);
                addedSeconds.remove(path);
                count++;
            }
        }
        return count;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Rows mirror the files, so there is nothing to store; report the rows matched.
        return rows(uri, selection, selectionArgs).size();
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        long id = itemId(uri);
        String path = id >= 0 ? pathFor(id) : null;
        if (path == null) {
            throw new FileNotFoundException("No media row for " + uri);
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized Bundle call(String method, String arg, Bundle extras) {
        if ("create_delete_request".equals(method)) {
            ClipData clipData = extras.getParcelable("clip_data");
            Intent request = new Intent(ACTION_DELETE_REQUEST);
            request.setClipData(clipData);
            Bundle result = new Bundle();
            result.putParcelable("result", PendingIntent.getActivity(getContext(), nextRequest++, request, PendingIntent.FLAG_IMMUTABLE));
            return result;
        }
        return super.call(method, arg, extras);
    }

    /**
     * The user's "Allow" on a delete request: deletes every file the request names and returns how
     * many were deleted.
     */
    public static int confirm(Context context, Intent request) {
        ClipData clipData = request.getClipData();
        int count = 0;
        for (int i = 0; clipData != null && i < clipData.getItemCount(); i++) {
            Uri uri = clipData.getItemAt(i).getUri();
            if (uri != null) {
                count += context.getContentResolver().delete(uri, null, null);
            }
        }
        return count;
    }
}
