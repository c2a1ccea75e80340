/*
 * Handles the click that confirms deleting an image in the recovered-image viewer. It first drops
 * the recycle entry for the item at the activity's currentPosition and dismisses the dialog. It
 * then deletes the item on the pager's current page. On API 30 and up with a private list, the
 * path is parsed as a document Uri and deleted through DocumentsContract. Otherwise it is deleted
 * as a File and through a FileProvider Uri. Afterwards the item leaves the shared mediaList, the
 * pager is rebuilt, an AlbumListEvent with the deleted path is posted, and the selection moves to
 * a remaining item or the screen closes.
 */
package com.lanbetec.photoeditor.picturelock.RecoverData;

import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.lanbetec.photoeditor.picturelock.Fragments.MediaScanListener;

import java.io.File;
import java.util.ArrayList;

import model.AlbumListEvent;
import model.MediaItem;
import bus.EventBus;

public final class DeleteImageListener implements View.OnClickListener {
    public final RecoverImageShowActivity activity;
    public final Dialog dialog;
    public DeleteImageListener(RecoverImageShowActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        RecoverImageShowActivity activity = this.activity;
        // The whole click, including dismissing the dialog, is skipped when the list is null or
        // empty or when currentPosition falls outside 0..size-1.
        if (activity.mediaList != null && !activity.mediaList.isEmpty() && activity.currentPosition >= 0 && activity.currentPosition < activity.mediaList.size()) {
            MediaItem mediaItem = (MediaItem) activity.mediaList.get(activity.currentPosition);
            int currentItem = ((ViewPager) activity.binding.w).getCurrentItem();
            // A failure here is printed and swallowed, so the file deletion below still runs.
            try {
                String path = mediaItem.path;
                if (path != null) {
                    RecoverImageShowActivity.repository.removeRecycleEntry(path);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            this.dialog.dismiss();
            ArrayList deletedPaths = new ArrayList();
            if (activity.isPrivateList && Build.VERSION.SDK_INT >= 30) {
                Uri uri = Uri.parse(((MediaItem) activity.mediaList.get(currentItem)).path);
                try {
                    // A failed document delete is ignored, and the path is still reported as
                    // deleted and scanned.
                    DocumentsContract.deleteDocument(activity.getContentResolver(), uri);
                } catch (Exception ignored) {
                }
                deletedPaths.add(((MediaItem) activity.mediaList.get(currentItem)).path);
                if (((MediaItem) activity.mediaList.get(currentItem)).path != null) {
                    MediaScannerConnection.scanFile(activity, new String[]{((MediaItem) activity.mediaList.get(currentItem)).path}, null, new MediaScanListener(2));
                } else {
                    Log.e("MediaScanner", "Filepath is null. Skipping scanFile().");
                }
            } else {
                File file = new File(((MediaItem) activity.mediaList.get(currentItem)).path);
                file.delete();
                Uri uri = FileProvider.getUriForFile(activity, "com.lanbetec.photoeditor.picturelock.provider", file);
                activity.getContentResolver().delete(uri, null, null);
                deletedPaths.add(file.getPath());
                if (file.getPath() != null) {
                    MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, new MediaScanListener(2));
                } else {
                    Log.e("MediaScanner", "Filepath is null. Skipping scanFile().");
                }
            }
            activity.mediaList.remove(currentItem);
            activity.pagerAdapter.notifyDataSetChanged();
            activity.setupPager();
            EventBus event = EventBus.getInstance();
            AlbumListEvent message = new AlbumListEvent(deletedPaths);
            event.post(message);
            // After removal the same index holds the next item. Deleting page 2 of 3 leaves size
            // 2, so index 2 fails this test and page 1 is selected. Deleting the only item empties
            // the list and leaves the screen.
            if (currentItem < activity.mediaList.size()) {
                activity.currentPosition = currentItem;
                ((ViewPager) activity.binding.w).setCurrentItem(currentItem);
            } else if (activity.mediaList.isEmpty()) {
                activity.onBackPressed();
            } else {
                ((ViewPager) activity.binding.w).setCurrentItem(currentItem - 1);
            }
        }
    }
}
