/*
 * Handles the popup menu for one album in AlbumFragment. The pin item toggles the album's pinned
 * flag, re-sorts and redraws the visible list, mirrors the flag into unfilteredAlbums and saves
 * the pinned paths as JSON. The slideshow item loads the album's items into
 * GalleryUtils.slideshowItems and shows an interstitial. The exclude item opens a confirmation
 * dialog whose positive button hands off to ExcludeFolderClickListener.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import android.content.SharedPreferences;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.provider.b_2;

import com.lanbetec.photoeditor.picturelock.Adapters.AlbumAdapter;
import com.lanbetec.photoeditor.picturelock.ImageActivity.BaseActivity;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.admob.AdsManager;
import app.callbacks.AlbumItemClickListener;
import model.AlbumItem;

public final class AlbumMenuItemListener implements PopupMenu.OnMenuItemClickListener {
   public final AlbumFragment fragment;
   /**
    * Index into fragment.albums, taken when the menu was built. It must still point at the same
    * album when a click arrives, because every branch reads albums.get(position).
    */
   public final int position;

   public AlbumMenuItemListener(AlbumFragment fragment, int position) {
      this.fragment = fragment;
      this.position = position;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      AlbumFragment fragment = this.fragment;
      int itemId = item.getItemId();
      ArrayList albums = fragment.albums;
      int position = this.position;
      if (itemId == R.id.galleryMenuPinAlbum) {
         List pinnedAlbums = AppPreferences.getPinnedAlbums();
         // Edits go to this copy, and the preference is rewritten only at the end of this branch.
         ArrayList pinnedPaths = new ArrayList(pinnedAlbums);
         // Toggle: a pinned album's path is removed from the list and the flag cleared; otherwise
         // the path is appended and the flag set.
         if (((AlbumItem) albums.get(position)).pinned) {
            pinnedPaths.remove(((AlbumItem) albums.get(position)).path);
            ((AlbumItem) albums.get(position)).pinned = false;
         } else {
            pinnedPaths.add(((AlbumItem) albums.get(position)).path);
            ((AlbumItem) albums.get(position)).pinned = true;
         }

         // The album reference is taken before sorting. After the sort, position may name a
         // different album, but this reference still holds the clicked one.
         AlbumItem album = (AlbumItem) albums.get(position);
         if (album.pinned) {
            // Pinning sorts with b_2(3), while unpinning falls back to the fragment's own
            // sortAlbums order.
            Collections.sort(albums, new b_2(3));
         } else {
            fragment.sortAlbums();
         }

         AlbumAdapter adapter = fragment.albumAdapter;
         // If no adapter exists yet, the list is built from scratch instead of being notified.
         if (adapter != null) {
            adapter.notifyDataSetChanged();
         } else {
            fragment.setupAlbumList();
         }

         ArrayList unfilteredAlbums = fragment.unfilteredAlbums;
         // Copies the new flag onto the first unfiltered album with the same path, so the filtered
         // and unfiltered lists agree.
         for (AlbumItem other : (ArrayList<AlbumItem>) unfilteredAlbums) {
            if (other.path.equals(album.path)) {
               other.pinned = album.pinned;
               break;
            }
         }

         Collections.sort(unfilteredAlbums, new b_2(4));
         SharedPreferences.Editor editor = AppPreferences.preferences.edit();
         // The whole pinned list is stored as one JSON array string. apply() writes it in the
         // background without blocking the click.
         editor.putString("pref_pin_album_list", new Gson().toJson(pinnedPaths));
         editor.apply();
      } else if (item.getItemId() == R.id.galleryMenuSlideshow) {
         AlbumItem album = (AlbumItem) albums.get(position);
         // A fresh list replaces any earlier slideshow contents before the album's items are
         // added.
         GalleryUtils.slideshowItems = new ArrayList();
         GalleryUtils.slideshowItems.addAll(album.items);
         AdsManager.showInterstitial(fragment.getActivity(), new AlbumItemClickListener(14, fragment));
      } else if (item.getItemId() == R.id.galleryMenuExcludeFolder) {
         BaseActivity activity = fragment.hostActivity;
         AlertDialog.Builder builder = new AlertDialog.Builder(activity);
         builder.setTitle(R.string.text_exclude_folder_string);
         builder.setMessage(R.string.text_exclude_folder_msg_string);
         // Not cancelable, so the dialog closes only through one of its two buttons.
         builder.setCancelable(false);
         builder.setPositiveButton(R.string.text_action_exclude_string, new ExcludeFolderClickListener(fragment, position));
         builder.setNegativeButton(fragment.getString(R.string.text_action_cancel_string), new DismissDialogListener(0));
         AlertDialog dialog = builder.create();
         dialog.show();
         // -2 and -1 are the negative and positive button ids. The buttons are looked up after
         // show(), because an AlertDialog creates its buttons when it is shown.
         dialog.getButton(-2).setTextColor(ContextCompat.getColor(activity, R.color.col_gray_color));
         dialog.getButton(-1).setTextColor(ContextCompat.getColor(activity, R.color.col_app_color));
      }
      // Returns true for every item id, so the click always counts as handled.
      return true;
   }
}
