/*
 * Deletes the image shown in the private viewer's pager after the user confirms, then removes its
 * page, tells the album lists through an AlbumListEvent on the EventBus and picks the page to show
 * next. The file branch removes the file, its FileProvider content entry and its media-store
 * record, while the document branch goes through DocumentsContract. Both branches share the
 * activity's imageList, pagerAdapter and ViewPager, so the item leaves the list before the adapter
 * is notified.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import bus.EventBus;
import model.AlbumListEvent;
import model.MediaItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Confirm button of the delete dialog: deletes the shown item. index is used only for the final
 * page choice of a document delete; every other step uses the pager's live current item.
 */
public final class DeleteImageClickListener implements View.OnClickListener {
    public final PrivateImageShowActivity activity;
    public final Dialog dialog;
    public final int index;

    public DeleteImageClickListener(PrivateImageShowActivity privateImageShowActivity, Dialog dialog, int index) {
        this.activity = privateImageShowActivity;
        this.dialog = dialog;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean assertionsOff = PrivateImageShowActivity.$assertionsOff;
        PrivateImageShowActivity privateImageShowActivity = this.activity;
        privateImageShowActivity.getClass();
        // Collects the paths reported as deleted. It stays empty when the content-resolver step
        // throws, yet the event is still posted.
        ArrayList deletedPaths = new ArrayList();
        ArrayList images = privateImageShowActivity.imageList;
        // One tap deletes one file: a plain file here, or on API 30 and up with content Uris a
        // document further down.
        boolean documentMode = privateImageShowActivity.useContentUri && Build.VERSION.SDK_INT >= 30;
        if (!documentMode) {
            File file = new File(((MediaItem) images.get(((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem())).path);
            // A file that is still on disk keeps its page and is not reported as deleted.
            if (!file.delete() && file.exists()) {
                this.dialog.dismiss();
                return;
            }
            try {
                if (file.getPath() != null) {
                    // The Uri uses the authority packageName + ".provider", so it resolves only
                    // through a FileProvider declared under that name. getUriForFile throws
                    // IllegalArgumentException otherwise, and the outer catch swallows it.
                    Uri fileUri = FileProvider.getUriForFile(privateImageShowActivity, privateImageShowActivity.getPackageName() + ".provider", file);
                    privateImageShowActivity.getContentResolver().delete(fileUri, null, null);
                    // The path is recorded only after both getUriForFile and delete return without
                    // throwing.
                    deletedPaths.add(file.getPath());
                    try {
                        // Scanning the removed path refreshes the media store's view of it; a
                        // failure there is only printed.
                        MediaScannerConnection.scanFile(privateImageShowActivity, new String[]{file.getPath()}, null, new AlbumMediaScanListener(23));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e("Error", "Image file path is null.");
                }
            } catch (Exception e) {
            }
            // The page is removed even when the content-resolver step failed, as long as the file
            // itself is gone.
            images.remove(((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem());
            privateImageShowActivity.pagerAdapter.notifyDataSetChanged();
            privateImageShowActivity.refreshImages();
            EventBus.getInstance().post(new AlbumListEvent(deletedPaths));
            // If the pager's index is still inside the shortened list, it stays put and the
            // following image takes its place. For example, deleting page 1 of 4 leaves 3 items
            // and shows the old page 2 at index 1.
            if (((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem() < images.size()) {
                ((ViewPager) privateImageShowActivity.binding.viewPager).setCurrentItem(((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem());
                ((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem();
            } else {
                // Otherwise the deleted page was the last one. An empty list leaves the viewer,
                // anything else steps back one page, and any pager exception is caught.
                if (images.isEmpty()) {
                    privateImageShowActivity.onBackPressed();
                } else {
                    try {
                        ((ViewPager) privateImageShowActivity.binding.viewPager).setCurrentItem(((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem() - 1);
                        ((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem();
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                }
            }
            this.dialog.dismiss();
            return;
        }
        // The dialog closes before the document is deleted, so it goes away even if a later step
        // throws.
        this.dialog.dismiss();
        ArrayList nextDeletedPaths = new ArrayList();
        // The stored path is parsed as a URI, and deleteDocument failures are ignored.
        if (documentMode) {
            Uri documentUri = Uri.parse(((MediaItem) images.get(((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem())).path);
            try {
                DocumentsContract.deleteDocument(privateImageShowActivity.getContentResolver(), documentUri);
            } catch (Exception e) {
            }
            // The path is recorded whether or not deleteDocument succeeded. The current item is
            // read again for each step, so all steps act on the same item only while the pager
            // index stays unchanged.
            nextDeletedPaths.add(((MediaItem) images.get(((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem())).path);
            try {
                MediaScannerConnection.scanFile(privateImageShowActivity, new String[]{((MediaItem) images.get(((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem())).path}, null, new AlbumMediaScanListener(15));
            } catch (Exception e) {
                e.printStackTrace();
            }
            MediaScannerConnection.scanFile(privateImageShowActivity, new String[]{((MediaItem) images.get(((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem())).path}, null, new AlbumMediaScanListener(16));
        } else {
            File nextFile = new File(((MediaItem) images.get(((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem())).path);
            nextFile.delete();
            try {
                Uri nextFileUri = FileProvider.getUriForFile(privateImageShowActivity, privateImageShowActivity.getPackageName() + ".provider", nextFile);
                privateImageShowActivity.getContentResolver().delete(nextFileUri, null, null);
                nextDeletedPaths.add(nextFile.getPath());
                try {
                    MediaScannerConnection.scanFile(privateImageShowActivity, new String[]{nextFile.getPath()}, null, new AlbumMediaScanListener(17));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
            }
        }
        // Removing by the pager's current index before notifyDataSetChanged keeps the list and the
        // adapter in step.
        images.remove(((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem());
        privateImageShowActivity.pagerAdapter.notifyDataSetChanged();
        privateImageShowActivity.refreshImages();
        EventBus.getInstance().post(new AlbumListEvent(nextDeletedPaths));
        // Here the next page comes from index rather than the pager. With index 2 and five images,
        // four remain and 2 < 4, so page 2 is shown; it now holds the image that followed the
        // deleted one, and its name becomes the title.
        if (this.index < images.size()) {
            int position = this.index;
            privateImageShowActivity.currentPosition = position;
            ((ViewPager) privateImageShowActivity.binding.viewPager).setCurrentItem(position);
            int currentItem = ((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem();
            ((TextView) privateImageShowActivity.binding.titleText).setText(((MediaItem) images.get(currentItem)).name);
            return;
        }
        // An index at or past the new size means the last page went. With no images left the
        // viewer closes; otherwise index - 1 is shown and titled, and any failure is caught.
        if (images.isEmpty()) {
            privateImageShowActivity.onBackPressed();
            return;
        }
        try {
            ((ViewPager) privateImageShowActivity.binding.viewPager).setCurrentItem(this.index - 1);
            int currentItem = ((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem();
            ((TextView) privateImageShowActivity.binding.titleText).setText(((MediaItem) images.get(currentItem)).name);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }
}
