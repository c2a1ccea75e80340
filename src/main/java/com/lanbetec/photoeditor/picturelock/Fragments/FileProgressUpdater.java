/*
 * Refreshes a progress dialog on the UI thread for an ImageGridFragment, using a list that grows
 * while items are processed. Modes 0 and 1 also set the title to the moving or copying string.
 * Modes 2, 3 and any other value only update the count text and the bar. The count text is
 * DialogUtils.appendCount applied to the list and "/", followed by selectedCount; the bar's
 * progress is the list size.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanbetec.photoeditor.picturelock.R;

import java.util.ArrayList;

public final class FileProgressUpdater implements Runnable {
    public final int mode;
    public final ImageGridFragment fragment;
    public final androidx.appcompat.widget.x_2 views;
    /**
     * The list is read when run() executes. CopyFilesCallable passes its copiedList here and keeps
     * appending to it.
     */
    public final ArrayList files;

    public FileProgressUpdater(ImageGridFragment fragment, androidx.appcompat.widget.x_2 views, ArrayList files, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.views = views;
        this.files = files;
    }

    @Override
    public final void run() {
        // CopyFilesCallable posts mode 3 after each file it handles.
        switch (this.mode) {
            case 0:
                ImageGridFragment fragment = this.fragment;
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
                // Example: a list holding 4 paths with selectedCount 12 sets progress to 4 and
                // ends the text with "12".
                sb.append(fragment.selectedCount);
                String progressText = sb.toString();
                ((TextView) views.w).setText(progressText);
                ((ProgressBar) views.v).setProgress(files.size());
                return;
            // Here mode 1 sets the copying title, while in CopyProgressUpdater that is mode 2.
            case 1:
                ImageGridFragment fragment2 = this.fragment;
                androidx.appcompat.widget.x_2 views2 = this.views;
                ArrayList files2 = this.files;
                fragment2.getClass();
                TextView textView2 = (TextView) views2.y;
                String copyingTitle = fragment2.getString(R.string.text_copying_string);
                textView2.setText(copyingTitle);
                StringBuilder sb2 = new StringBuilder();
                helpers.DialogUtils.appendCount(files2, sb2, "/");
                sb2.append(fragment2.selectedCount);
                String copyProgressText = sb2.toString();
                ((TextView) views2.w).setText(copyProgressText);
                ((ProgressBar) views2.v).setProgress(files2.size());
                return;
            case 2:
                ImageGridFragment fragment3 = this.fragment;
                androidx.appcompat.widget.x_2 views3 = this.views;
                ArrayList files3 = this.files;
                fragment3.getClass();
                // Count-only update: whatever title an earlier mode 0 or 1 set stays in place.
                TextView textView3 = (TextView) views3.w;
                StringBuilder sb3 = new StringBuilder();
                helpers.DialogUtils.appendCount(files3, sb3, "/");
                sb3.append(fragment3.selectedCount);
                textView3.setText(sb3.toString());
                ((ProgressBar) views3.v).setProgress(files3.size());
                return;
            case 3:
                ImageGridFragment fragment4 = this.fragment;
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
            default:
                ImageGridFragment fragment5 = this.fragment;
                androidx.appcompat.widget.x_2 views5 = this.views;
                ArrayList files5 = this.files;
                // The default branch repeats the count-only update, so an unknown mode behaves
                // like modes 2 and 3.
                fragment5.getClass();
                TextView textView5 = (TextView) views5.w;
                StringBuilder sb5 = new StringBuilder();
                helpers.DialogUtils.appendCount(files5, sb5, "/");
                sb5.append(fragment5.selectedCount);
                textView5.setText(sb5.toString());
                ((ProgressBar) views5.v).setProgress(files5.size());
                return;
        }
    }
}
