/*
 * Positive-button handler for the "exclude folder" dialog. It adds the album's path to the stored
 * excluded-folder list and drops the album from the visible and unfiltered lists. It then
 * refreshes the display and posts ExcludeChangedEvent so other listeners can reload.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.lanbetec.photoeditor.picturelock.Adapters.AlbumAdapter;

import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import bus.EventBus;
import model.AlbumItem;
import model.ExcludeChangedEvent;

public final class ExcludeFolderClickListener implements DialogInterface.OnClickListener {
   public final AlbumFragment fragment;
   public final int position;

   public ExcludeFolderClickListener(AlbumFragment fragment, int position) {
      this.fragment = fragment;
      this.position = position;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      AlbumFragment fragment = this.fragment;
      // The dialog is dismissed before any list work, so it closes even if a later step throws.
      dialog.dismiss();
      List excludedFolders = AppPreferences.getExcludedFolders();
      ArrayList excludedPaths = new ArrayList(excludedFolders);
      ArrayList albums = fragment.albums;
      int position = this.position;
      // The path is read before albums.remove(position), which shifts the later albums down one
      // index.
      String path = ((AlbumItem) albums.get(position)).path;
      // A path is never stored twice, even if the same folder is excluded again.
      if (!excludedPaths.contains(path)) {
         excludedPaths.add(path);
      }

      SharedPreferences.Editor editor = AppPreferences.preferences.edit();
      editor.putString("pref_ExcludeFolder_list", new Gson().toJson(excludedPaths));
      editor.apply();
      // Removes by index, so position must still name the album that was shown in the dialog.
      albums.remove(position);
      AlbumAdapter adapter = fragment.albumAdapter;
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      } else {
         fragment.setupAlbumList();
      }

      ArrayList unfilteredAlbums = fragment.unfilteredAlbums;
      for (AlbumItem album : (ArrayList<AlbumItem>) unfilteredAlbums) {
         if (album.path.equals(path)) {
            // The loop breaks right after remove, before the iterator runs again, which avoids a
            // ConcurrentModificationException. Only the first album with a matching path is
            // removed.
            unfilteredAlbums.remove(album);
            break;
         }
      }

      EventBus.getInstance().post(new ExcludeChangedEvent());
   }
}
