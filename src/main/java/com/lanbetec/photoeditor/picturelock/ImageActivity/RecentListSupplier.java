/*
 * Task for the full-screen viewer that moves the current image into the hidden folder or the
 * recycle folder, records the move with the matching helper, and then rescans the old path. Its
 * only result is what it appends to paths, since call returns FALSE in every case.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.media.MediaScannerConnection;

import androidx.viewpager.widget.ViewPager;

import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.MediaItem;

/**
 * Works on the pager's current image. The original path goes into paths only when the move and
 * addEntry completed without throwing.
 */
public final class RecentListSupplier implements Callable {
    public final int mode;
    public final ShowImageActivity activity;
    /**
     * Caller-supplied list. It gets the original path once on success and nothing on failure.
     */
    public final ArrayList paths;

    public RecentListSupplier(ShowImageActivity showImageActivity, ArrayList paths, int mode) {
        this.mode = mode;
        this.activity = showImageActivity;
        this.paths = paths;
    }

    // Mode 0 moves the shown image into the hidden folder, any other mode into the recycle folder.
    @Override // java.util.concurrent.Callable
    public final Object call() {
        String str;
        switch (this.mode) {
            case 0: {
                ShowImageActivity showImageActivity = this.activity;
                // The item is taken from the pager's index at the time call runs, and binding is
                // read through the class, not the instance.
                MediaItem mediaItem = (MediaItem) showImageActivity.imageList.get(((ViewPager) ShowImageActivity.binding.viewPager).getCurrentItem());
                File file = null;
                try {
                    file = new File(mediaItem.path);
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
                // new File throws only for a null path, so in that case this fallback throws the
                // same NullPointerException out of call.
                if (file == null) {
                    file = new File(mediaItem.path);
                }
                try {
                    str = this.activity.moveFile(file, new File(GalleryUtils.HIDE_PATH_STRING));
                    // savePrivateEntry receives the string moveFile returned together with the
                    // original parent folder.
                    this.activity.imageListHelper.savePrivateEntry(str, file.getParent());
                } catch (IOException e) {
                    e.fillInStackTrace();
                    break;
                }
                String path = file.getPath();
                this.paths.add(path);
                try {
                    // The scan is given the original path, not the one moveFile returned.
                    MediaScannerConnection.scanFile(this.activity, new String[]{file.getPath()}, null, new MediaScanLogListener(5));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                ShowImageActivity showImageActivity = this.activity;
                MediaItem mediaItem = (MediaItem) showImageActivity.imageList.get(((ViewPager) ShowImageActivity.binding.viewPager).getCurrentItem());
                File file = null;
                try {
                    file = new File(mediaItem.path);
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
                if (file == null) {
                    file = new File(mediaItem.path);
                }
                try {
                    str = this.activity.moveFile(file, new File(GalleryUtils.GALLERY_RECY_STRING));
                    // Unlike the hidden branch, saveRecycleEntry gets the full original path
                    // rather than its parent folder.
                    showImageActivity.favoriteManager.saveRecycleEntry(str, mediaItem.path);
                } catch (IOException e) {
                    e.fillInStackTrace();
                    break;
                }
                String path = file.getPath();
                this.paths.add(path);
                try {
                    MediaScannerConnection.scanFile(this.activity, new String[]{file.getPath()}, null, new MediaScanLogListener(7));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        // Returns FALSE whatever happened; success shows only as a non-empty paths list.
        return Boolean.FALSE;
    }
}
