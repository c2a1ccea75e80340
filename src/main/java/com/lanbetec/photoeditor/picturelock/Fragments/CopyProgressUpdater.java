/*
 * Refreshes a progress dialog's views on the UI thread for a GalleryFragment, using a list that
 * grows while items are processed. Modes 0 and 2 also set the title to the moving or copying
 * string. Modes 1, 3, 4 and any other value only update the count text and the bar. The count text
 * is DialogUtils.appendCount applied to the list and "/", followed by the fragment's
 * selectedCount. The bar's progress is the list size.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanbetec.photoeditor.picturelock.R;

import java.util.ArrayList;

public final class CopyProgressUpdater implements Runnable {
    public final int mode;
    public final GalleryFragment fragment;
    public final androidx.appcompat.widget.x_2 views;
    /**
     * This list is shared with the worker thread that appends to it; its size at run time is what
     * gets displayed.
     */
    public final ArrayList files;

    public CopyProgressUpdater(GalleryFragment fragment, androidx.appcompat.widget.x_2 views, ArrayList files, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.views = views;
        this.files = files;
    }

    @Override
    public final void run() {
        // CopyFilesCallable posts mode 4 after each file it handles.
        switch (this.mode) {
            case 0:
                GalleryFragment fragment = this.fragment;
                androidx.appcompat.widget.x_2 views = this.views;
                ArrayList files = this.files;
                fragment.getClass();
                // The title goes to the view in y, the count to w and the progress to v. If the
                // binding holds other view types, these casts throw ClassCastException.
                TextView textView = (TextView) views.y;
                String movingTitle = fragment.getString(R.string.text_moving_string);
                textView.setText(movingTitle);
                StringBuilder sb = new StringBuilder();
                helpers.DialogUtils.appendCount(files, sb, "/");
                // Example: with 3 paths in the list and selectedCount 10, the text ends in "10"
                // and the bar's progress is set to 3. The bar's maximum is not set here.
                sb.append(fragment.selectedCount);
                String progressText = sb.toString();
                ((TextView) views.w).setText(progressText);
                ((ProgressBar) views.v).setProgress(files.size());
                return;
            case 1:
                GalleryFragment fragment2 = this.fragment;
                androidx.appcompat.widget.x_2 views2 = this.views;
                ArrayList files2 = this.files;
                fragment2.getClass();
                // Count-only update: whatever title an earlier mode 0 or 2 run set stays as it
                // was.
                TextView textView2 = (TextView) views2.w;
                StringBuilder sb2 = new StringBuilder();
                helpers.DialogUtils.appendCount(files2, sb2, "/");
                sb2.append(fragment2.selectedCount);
                textView2.setText(sb2.toString());
                ((ProgressBar) views2.v).setProgress(files2.size());
                return;
            case 2:
                GalleryFragment fragment3 = this.fragment;
                androidx.appcompat.widget.x_2 views3 = this.views;
                ArrayList files3 = this.files;
                fragment3.getClass();
                TextView textView3 = (TextView) views3.y;
                // Same as mode 0 but with the copying title.
                String copyingTitle = fragment3.getString(R.string.text_copying_string);
                textView3.setText(copyingTitle);
                StringBuilder sb3 = new StringBuilder();
                helpers.DialogUtils.appendCount(files3, sb3, "/");
                sb3.append(fragment3.selectedCount);
                String copyProgressText = sb3.toString();
                ((TextView) views3.w).setText(copyProgressText);
                ((ProgressBar) views3.v).setProgress(files3.size());
                return;
            case 3:
                GalleryFragment fragment4 = this.fragment;
                androidx.appcompat.widget.x_2 views4 = this.views;
                ArrayList files4 = this.files;
                fragment4.getClass();
                TextView textView4 = (TextView) views4.w;
                StringBuilder sb4 = new StringBuilder();
                helpers.DialogUtils.appendCount(files4, sb4, "/");
                sb4.append(fragment4.selectedCount);
                textView4.setText(sb4.toString());
                ((ProgressBar) views4.v).setProgress(files4.size());
                return;
            case 4:
                GalleryFragment fragment5 = this.fragment;
                androidx.appcompat.widget.x_2 views5 = this.views;
                ArrayList files5 = this.files;
                fragment5.getClass();
                TextView textView5 = (TextView) views5.w;
                StringBuilder sb5 = new StringBuilder();
                helpers.DialogUtils.appendCount(files5, sb5, "/");
                sb5.append(fragment5.selectedCount);
                textView5.setText(sb5.toString());
                ((ProgressBar) views5.v).setProgress(files5.size());
                return;
            default:
                GalleryFragment fragment6 = this.fragment;
                androidx.appcompat.widget.x_2 views6 = this.views;
                ArrayList files6 = this.files;
                fragment6.getClass();
                TextView textView6 = (TextView) views6.w;
                StringBuilder sb6 = new StringBuilder();
                helpers.DialogUtils.appendCount(files6, sb6, "/");
                sb6.append(fragment6.selectedCount);
                textView6.setText(sb6.toString());
                ((ProgressBar) views6.v).setProgress(files6.size());
                return;
        }
    }
}
