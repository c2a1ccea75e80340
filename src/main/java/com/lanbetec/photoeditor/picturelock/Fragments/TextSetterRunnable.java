/*
 * Sets a text view in progressView to a MediaItem's name. Both modes do the same.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.widget.TextView;

import androidx.appcompat.widget.x_2;

import model.MediaItem;

public final class TextSetterRunnable implements Runnable {
   public final int mode;
   public final x_2 progressView;
   public final MediaItem item;

   /**
    * The item is kept as a reference; its name is read only when run() executes.
    */
   public TextSetterRunnable(x_2 progressView, MediaItem item, int mode) {
      this.mode = mode;
      this.progressView = progressView;
      this.item = item;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            ((TextView) this.progressView.x_3).setText(this.item.name);
            break;
         default:
            ((TextView) this.progressView.x_3).setText(this.item.name);
      }
   }
}
