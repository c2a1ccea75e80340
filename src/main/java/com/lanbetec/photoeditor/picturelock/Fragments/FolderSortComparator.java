package com.lanbetec.photoeditor.picturelock.Fragments;

import java.util.Comparator;

import model.AlbumItem;

/**
 * Orders albums by the fragment's sort settings, which are read again on every compare. Changing
 * albumSortMode or albumSortDescending between sorts changes the order without a new comparator.
 * Both modes share this logic.
 */
public final class FolderSortComparator implements Comparator {
   public final int mode;
   public final AlbumFragment fragment;

   public FolderSortComparator(AlbumFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final int compare(Object first, Object second) {
      AlbumItem firstAlbum = (AlbumItem) first;
      AlbumItem secondAlbum = (AlbumItem) second;
      int result;
      switch (this.mode) {
         case 0: {
            AlbumFragment fragment = this.fragment;
            int sortMode = fragment.albumSortMode;
            // 0: by name, 1: by item count, 2: by date; anything else falls back to newest first
            if (sortMode == 0) {
               if (fragment.albumSortDescending) {
                  // When albumSortDescending is true the operands are swapped, so "zoo" sorts
                  // before "apple". Case is ignored: "Photos" and "photos" compare as 0.
                  result = secondAlbum.name.compareToIgnoreCase(firstAlbum.name);
               } else {
                  result = firstAlbum.name.compareToIgnoreCase(secondAlbum.name);
               }
            } else if (sortMode == 1) {
               if (fragment.albumSortDescending) {
                  // When albumSortDescending is true, albums with more items come first; 12 items
                  // sort before 5.
                  result = Integer.compare(secondAlbum.items.size(), firstAlbum.items.size());
               } else {
                  result = Integer.compare(firstAlbum.items.size(), secondAlbum.items.size());
               }
            } else if (sortMode == 2) {
               if (fragment.albumSortDescending) {
                  // When albumSortDescending is true, the larger dateModified comes first, e.g. 200
                  // before 100.
                  result = Long.compare(secondAlbum.dateModified, firstAlbum.dateModified);
               } else {
                  result = Long.compare(firstAlbum.dateModified, secondAlbum.dateModified);
               }
            } else {
               // The fallback ignores albumSortDescending.
               result = Long.compare(secondAlbum.dateModified, firstAlbum.dateModified);
            }
            break;
         }
         default: {
            AlbumFragment fragment = this.fragment;
            int sortMode = fragment.albumSortMode;
            if (sortMode == 0) {
               if (fragment.albumSortDescending) {
                  result = secondAlbum.name.compareToIgnoreCase(firstAlbum.name);
               } else {
                  result = firstAlbum.name.compareToIgnoreCase(secondAlbum.name);
               }
            } else if (sortMode == 1) {
               if (fragment.albumSortDescending) {
                  result = Integer.compare(secondAlbum.items.size(), firstAlbum.items.size());
               } else {
                  result = Integer.compare(firstAlbum.items.size(), secondAlbum.items.size());
               }
            } else if (sortMode == 2) {
               if (fragment.albumSortDescending) {
                  result = Long.compare(secondAlbum.dateModified, firstAlbum.dateModified);
               } else {
                  result = Long.compare(firstAlbum.dateModified, secondAlbum.dateModified);
               }
            } else {
               result = Long.compare(secondAlbum.dateModified, firstAlbum.dateModified);
            }
         }
      }

      return result;
   }
}
