/*
 * Comparator that orders MediaItems by name or date. The sort key and direction are fixed per
 * instance through sortMode and reversed.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import java.util.Comparator;

import model.MediaItem;

public final class ItemSortComparator implements Comparator {
   public final int sortMode;
   /**
    * When true the two operands are swapped, which turns ascending into descending.
    */
   public final boolean reversed;

   public ItemSortComparator(int sortMode, boolean reversed) {
      this.sortMode = sortMode;
      this.reversed = reversed;
   }

   @Override
   public final int compare(Object first, Object second) {
      MediaItem firstItem = (MediaItem) first;
      MediaItem secondItem = (MediaItem) second;
      int sortMode = this.sortMode;
      boolean reversed = this.reversed;
      int result;
      // 0: by name, 1: by date; anything else falls back to newest first
      if (sortMode == 0) {
         // Case is ignored. Ascending puts "apple" before "Zoo"; reversed puts "Zoo" first. "IMG"
         // and "img" compare as 0.
         result = reversed ? secondItem.name.compareToIgnoreCase(firstItem.name) : firstItem.name.compareToIgnoreCase(secondItem.name);
      } else if (sortMode == 1) {
         // With reversed, a dateModified of 200 sorts before 100.
         result = reversed ? Long.compare(secondItem.dateModified, firstItem.dateModified) : Long.compare(firstItem.dateModified, secondItem.dateModified);
      } else {
         // Unknown modes always sort newest first and ignore reversed.
         result = Long.compare(secondItem.dateModified, firstItem.dateModified);
      }

      return result;
   }
}
