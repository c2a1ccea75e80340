/*
 * Runs one step, chosen by type, of handling the private image viewer. Case 1 moves the current
 * item into GalleryUtils.HIDE_PATH_STRING under the same file name. If the move succeeds, it saves
 * the new path and the original parent folder in the database and collects the item's MediaStore
 * URI. It then posts case 2 to the UI thread, which asks the system to delete the collected URIs.
 * Case 0 hides the loading view, refreshes the list and updates the details.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.os.Build;
import android.provider.MediaStore;

import androidx.viewpager.widget.ViewPager;

import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import model.MediaItem;

public final class ImageFileTask implements Runnable {
    public final int type;

    public final PrivateImageShowActivity activity;

    public ImageFileTask(PrivateImageShowActivity privateImageShowActivity, int i10) {
        this.type = i10;
        this.activity = privateImageShowActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PrivateImageShowActivity privateImageShowActivity = this.activity;
        switch (this.type) {
            case 0:
                boolean z10 = PrivateImageShowActivity.$assertionsOff;
                privateImageShowActivity.hideLoading();
                privateImageShowActivity.refreshImages();
                // Details are read at currentPosition only when the list is non-empty.
                if (privateImageShowActivity.imageList.isEmpty()) {
                    return;
                }
                privateImageShowActivity.updateDetails((MediaItem) privateImageShowActivity.imageList.get(privateImageShowActivity.currentPosition));
                return;
            case 1:
                boolean z11 = PrivateImageShowActivity.$assertionsOff;
                privateImageShowActivity.getClass();
                // A fresh list on every run means the delete request covers only the item moved by
                // this run.
                privateImageShowActivity.deleteUriList = new ArrayList<>();
                MediaItem mediaItem = (MediaItem) privateImageShowActivity.imageList.get(((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem());
                File file = new File(mediaItem.path);
                String hidePath = GalleryUtils.HIDE_PATH_STRING;
                new File(hidePath + "/" + file.getName());
                try {
                    File file2 = new File(hidePath);
                    // The destination keeps the file's name: for example, photo.jpg in any folder
                    // becomes HIDE_PATH_STRING/photo.jpg.
                    File file3 = new File(file2 + File.separator + file.getName());
                    if (privateImageShowActivity.moveFile(file, file3)) {
                        // The database entry and the URI are recorded only when moveFile returns
                        // true, so a failed move leaves nothing to delete.
                        privateImageShowActivity.databaseHelper.savePrivateEntry(file3.getPath(), file.getParent());
                        if (mediaItem.isVideo) {
                            // Videos and images are looked up through separate MediaStore URI
                            // helpers, chosen by the item's isVideo flag.
                            privateImageShowActivity.deleteUriList.add(PrivateImageShowActivity.getVideoUri(privateImageShowActivity, file.getPath()));
                        } else {
                            privateImageShowActivity.deleteUriList.add(PrivateImageShowActivity.getImageUri(privateImageShowActivity, file.getPath()));
                        }
                    }
                } catch (IOException e10) {
                    e10.fillInStackTrace();
                }
                // Posted even when the move failed or threw, so the delete step always runs next.
                privateImageShowActivity.runOnUiThread(new ImageFileTask(privateImageShowActivity, 2));
                return;
            default:
                PrivateImageShowActivity privateImageShowActivity2 = this.activity;
                ArrayList arrayList = privateImageShowActivity2.deleteUriList;
                int i10 = Build.VERSION.SDK_INT;
                try {
                    // createDeleteRequest builds the system's delete confirmation. Its
                    // IntentSender is started with request code 1001, which identifies the result
                    // when it returns. Any exception here is caught and the method returns.
                    privateImageShowActivity2.startIntentSenderForResult((i10 >= 30 ? MediaStore.createDeleteRequest(privateImageShowActivity2.getContentResolver(), arrayList) : null).getIntentSender(), 1001, null, 0, 0, 0, null);
                    return;
                } catch (Exception e11) {
                    e11.fillInStackTrace();
                    return;
                }
        }
    }
}
