/*
 * Carries out one of three UI updates, each given a target and an argument whose types depend on
 * mode. Mode 0 shows a file's name in a text view. Mode 1 dismisses a dialog and removes the
 * current page from a PrivateImageShowActivity. Any other mode fills the duplicate images list of
 * an ImagesDuplicateActivity or shows its empty state. Every branch casts without checking, so a
 * caller passing mismatched types gets a ClassCastException.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.ArrayList;

public final class UiUpdateTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public UiUpdateTask(int i, Object obj, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object argument = this.argument;
        Object target = this.target;
        switch (this.mode) {
            case 0:
                boolean z = AlbumImageActivity.$assertionsOff;
                ((TextView) ((androidx.appcompat.widget.x_2) target).x_3).setText(((File) argument).getName());
                return;
            case 1:
                boolean z2 = PrivateImageShowActivity.$assertionsOff;
                PrivateImageShowActivity privateImageShowActivity = (PrivateImageShowActivity) target;
                privateImageShowActivity.getClass();
                ((Dialog) argument).dismiss();
                ArrayList arrayList = privateImageShowActivity.imageList;
                // getCurrentItem returns an int, so remove drops the entry at that position rather
                // than an equal object. It runs before refreshViews and the adapter notify so both
                // see the shorter list; for example, three images with page 1 showing leave two.
                arrayList.remove(((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem());
                privateImageShowActivity.refreshViews();
                privateImageShowActivity.pagerAdapter.notifyDataSetChanged();
                // Removing the last image leaves nothing to show, so the screen closes through
                // onBackPressed.
                if (arrayList.isEmpty()) {
                    privateImageShowActivity.onBackPressed();
                    return;
                }
                return;
            default:
                int value = ImagesDuplicateActivity.requestCode;
                ImagesDuplicateActivity imagesDuplicateActivity = (ImagesDuplicateActivity) target;
                imagesDuplicateActivity.getClass();
                ArrayList arrayList2 = (ArrayList) argument;
                // An empty result shows the empty state and leaves the items list untouched.
                if (arrayList2.isEmpty()) {
                    imagesDuplicateActivity.showEmptyState();
                    return;
                } else {
                    ((RecyclerView) imagesDuplicateActivity.binding.y).setVisibility(0);
                    ((LinearLayout) imagesDuplicateActivity.binding.v).setVisibility(8);
                    // Clearing and refilling keeps the same items list instance instead of
                    // replacing it.
                    imagesDuplicateActivity.items.clear();
                    imagesDuplicateActivity.items.addAll(arrayList2);
                    imagesDuplicateActivity.adapter.notifyDataSetChanged();
                    return;
                }
        }
    }
}
