package com.lanbetec.photoeditor.picturelock.Fragments;

public final class RefreshRunnable implements Runnable {
   public final int mode;
   public final AlbumFragment fragment;

   public RefreshRunnable(AlbumFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   /**
    * Mode 0 shows the spinner only when fragment.isAdded() is true. Other modes set it unconditionally,
    * so binding must not be null.
    */
   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            AlbumFragment fragment = this.fragment;
            if (fragment.isAdded()) {
               fragment.binding.swipeRefreshLayout.setRefreshing(true);
            }
            break;
         }
         default:
            this.fragment.binding.swipeRefreshLayout.setRefreshing(true);
      }

   }
}
