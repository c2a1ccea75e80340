/*
 * Refreshes a move-progress display from fragment state. The count text is built from
 * fragment.movedItems through DialogUtils.appendCount with a "/" separator, then
 * fragment.selectedCount is appended. The progress bar is set to the number of moved items. Mode 0
 * also sets the title text to the "moving" string; the default mode updates only the count and the
 * bar.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.x_2;

import com.lanbetec.photoeditor.picturelock.R;

import dialogs.DialogUtils;

public final class MoveProgressRunnable implements Runnable {
   public final int mode;
   public final ImageGridFragment fragment;
   /**
    * Holder whose fields are cast to TextView and ProgressBar when updated.
    */
   public final x_2 progressView;

   public MoveProgressRunnable(ImageGridFragment fragment, x_2 progressView, int mode) {
      this.mode = mode;
      this.fragment = fragment;
      this.progressView = progressView;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            ImageGridFragment fragment = this.fragment;
            x_2 progressView = this.progressView;
            ((TextView) progressView.y).setText(fragment.getString(R.string.text_moving_string));
            StringBuilder builder = new StringBuilder();
            // appendCount writes into the builder first, then selectedCount is appended, so the
            // selected total ends the text.
            DialogUtils.appendCount(fragment.movedItems, builder, "/");
            String progressText = builder.append(fragment.selectedCount).toString();
            ((TextView) progressView.w).setText(progressText);
            // Progress is the raw moved-item count, so the bar fills when it equals the bar's
            // maximum.
            int size = fragment.movedItems.size();
            ((ProgressBar) progressView.v).setProgress(size);
            break;
         }
         default: {
            ImageGridFragment fragment = this.fragment;
            x_2 progressView = this.progressView;
            // Unlike mode 0, the title text is left as it is.
            TextView countView = (TextView) progressView.w;
            StringBuilder builder = new StringBuilder();
            DialogUtils.appendCount(fragment.movedItems, builder, "/");
            countView.setText(builder.append(fragment.selectedCount).toString());
            int size = fragment.movedItems.size();
            ((ProgressBar) progressView.v).setProgress(size);
         }
      }
   }
}
