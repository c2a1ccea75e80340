/*
 * Serves the image selection screen both as an activity-result receiver and as an event-bus
 * subscriber for RefreshEvent. A result code of -1 (RESULT_OK) starts a media scan whose
 * completion goes to AlbumMediaScanListener in mode 25. Exceptions from the scan are printed
 * rather than thrown. A refresh event reads the current pager page and inspects the media
 * fragment's displayItems.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.media.MediaScannerConnection;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.viewpager.widget.ViewPager;

import com.lanbetec.photoeditor.picturelock.Fragments.GalleryFragment;

import java.util.ArrayList;

import model.MediaItem;
import subscribers.EventSubscriber;
import events.RefreshEvent;

public final class SelectionResultHandler implements ActivityResultCallback, EventSubscriber {
    public final SelectionImageActivity activity;

    public SelectionResultHandler(SelectionImageActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object activityResult) {
        ActivityResult activityResult2 = (ActivityResult) activityResult;
        boolean z = SelectionImageActivity.$assertionsOff;
        this.activity.getClass();
        if (activityResult2.getResultCode() == -1) {
            try {
                MediaScannerConnection.scanFile(this.activity, new String[]{null}, null, new AlbumMediaScanListener(25));
            } catch (Exception e) {
                e.printStackTrace();
            }
            ArrayList arrayList = new ArrayList();
            arrayList.add(null);
        }
    }

    @Override // subscribers.EventSubscriber
    public void onEvent(Object refreshEvent) {
        RefreshEvent refreshEvent2 = (RefreshEvent) refreshEvent;
        boolean z = SelectionImageActivity.$assertionsOff;
        ((ViewPager) this.activity.binding.viewpager).getCurrentItem();
        GalleryFragment fragment = this.activity.mediaFragment;
        // The fragment and its list may be absent, so each is checked. The index-1 read is also
        // wrapped, since a list of one element would throw.
        if (fragment != null) {
            ArrayList arrayList = fragment.displayItems;
            if (arrayList != null && !arrayList.isEmpty()) {
                try {
                    boolean z2 = this.activity.mediaFragment.displayItems.get(1) instanceof MediaItem;
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            }
        }
    }
}
