/*
 * Finds duplicate images by hashing their contents, in steps chosen by the action code. Action 1
 * queries MediaStore for every image file path and hashes each file with MD5. It groups paths with
 * equal digests in the activity's groups map and posts one progress update per file. When all
 * files are done, it posts a new instance with action 2 to the UI thread, and that final step
 * hides the progress layout and calls loadDuplicateGroups. Action 0 only changes which of the two
 * bound layouts is visible. Action 1 sends all its UI work through runOnUiThread, which lets it
 * run on a worker thread.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;

public final class DuplicateScanRunnable implements Runnable {

    public final ImagesDuplicateActivity activity;
    public final int action;

    @Override
    public final void run() {
        ImagesDuplicateActivity imagesDuplicateActivity = activity;
        switch (action) {
            case 0:
                ((LinearLayout) imagesDuplicateActivity.binding.w).setVisibility(View.VISIBLE);
                ((LinearLayout) imagesDuplicateActivity.binding.v).setVisibility(View.GONE);
                return;
            case 1:
                ContentResolver contentResolver = imagesDuplicateActivity.getContentResolver();
                ArrayList paths = new ArrayList();
                String[] projection = {"_data"};
                Cursor query = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
                // A null cursor leaves the list empty, so the loop ends at once and goes straight
                // to the final step.
                if (query != null) {
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
                    while (query.moveToNext()) {
                        paths.add(query.getString(columnIndexOrThrow));
                    }
                    query.close();
                }
                int size = paths.size();
                int processed = 0;
                Iterator it = paths.iterator();
                // Hash every image file and group the paths by their MD5 digest
                while (true) {
                    if (it.hasNext()) {
                        String path = (String) it.next();
                        String hash = null;
                        try {
                            MessageDigest instance = MessageDigest.getInstance("MD5");
                            FileInputStream fileInputStream = new FileInputStream(new File(path));
                            try {
                            // The file is read in 1024-byte chunks, so only one small buffer is
                            // held however large the image is.
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = fileInputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                instance.update(buffer, 0, read);
                            }
                            } finally {
                                fileInputStream.close();
                            }
                            byte[] digest = instance.digest();
                            StringBuilder sb = new StringBuilder();
                            int length = digest.length;
                            for (int index = 0; index < length; index++) {
                                // %02x pads each byte to two hex digits, so the 16-byte MD5 digest
                                // becomes a 32-character key. Two files with identical bytes get
                                // identical keys.
                                sb.append(String.format("%02x", new Object[]{Byte.valueOf(digest[index])}));
                            }
                            hash = sb.toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Map.compute needs API level 24, so older devices build no groups but
                        // still report progress. A file that failed to read leaves hash null and
                        // is skipped in the same way.
                        if (hash != null && Build.VERSION.SDK_INT >= 24) {
                            imagesDuplicateActivity.groups.compute(hash, new PathAccumulator(path));
                        }
                        // processed also counts files that failed, so the last update reads size /
                        // size.
                        processed++;
                        imagesDuplicateActivity.runOnUiThread(new ProgressTextUpdater(imagesDuplicateActivity, processed, size));
                    } else {
                        imagesDuplicateActivity.runOnUiThread(new DuplicateScanRunnable(imagesDuplicateActivity, 2));
                        return;
                    }
                }
            default:
                ((LinearLayout) imagesDuplicateActivity.binding.w).setVisibility(View.GONE);
                imagesDuplicateActivity.loadDuplicateGroups();
                return;
        }
    }

    public DuplicateScanRunnable(ImagesDuplicateActivity imagesDuplicateActivity, int action) {
        this.action = action;
        this.activity = imagesDuplicateActivity;
    }
}
