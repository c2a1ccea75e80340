package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.media.MediaScannerConnection;

import androidx.activity.result.ActivityResult;
import androidx.viewpager.widget.ViewPager;

import com.lanbetec.photoeditor.picturelock.Fragments.GalleryFragment;

import java.util.ArrayList;

import model.MediaItem;
import subscribers.EventSubscriber;
import uievents.RefreshEvent;

public final class SelectionResultHandler implements androidx.activity.result.a_2, EventSubscriber {
    public final SelectionImageActivity activity;

    public SelectionResultHandler(SelectionImageActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.result.a_2
    public void a(Object activityResult) {
        ActivityResult activityResult2 = (ActivityResult) activityResult;
        boolean z = SelectionImageActivity.$assertionsOff;
        this.activity.getClass();
        // -1 is Activity.RESULT_OK; any other result code, including cancel, does nothing here.
        if (activityResult2.s == -1) {
            try {
                // A scan failure is only printed and does not stop the list built below.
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
        ((ViewPager) this.activity.binding.viewPager).getCurrentItem();
        GalleryFragment fragment = this.activity.mediaFragment;
        if (fragment != null) {
            ArrayList arrayList = fragment.displayItems;
            if (arrayList != null && !arrayList.isEmpty()) {
                try {
                    // With a single displayed item, get(1) throws and the catch absorbs it.
                    boolean z2 = this.activity.mediaFragment.displayItems.get(1) instanceof MediaItem;
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            }
        }
    }
}
