package com.lanbetec.photoeditor.picturelock.Fragments;

import android.content.SharedPreferences;
import android.view.MenuItem;

import androidx.appcompat.app.f_2;
import androidx.appcompat.app.j_2;
import androidx.appcompat.app.k_2;
import androidx.appcompat.widget.e2_2;
import androidx.core.provider.b_2;
import androidx.recyclerview.widget.g0_2;

import com.lanbetec.photoeditor.picturelock.ImageActivity.BaseActivity;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.admob.AdsManager;
import compat.ColorCompat;
import app.callbacks.MultiCallbackAdapter;
import model.AlbumItem;

/**
 * Handles the album popup menu. When an item is clicked, position must still index the same album
 * in fragment.albums.
 */
public final class AlbumMenuItemListener implements e2_2 {
   public final AlbumFragment fragment;
   public final int position;

   public AlbumMenuItemListener(AlbumFragment fragment, int position) {
      this.fragment = fragment;
      this.position = position;
   }

   @Override
   public final void onMenuItemClick(MenuItem item) {
      AlbumFragment fragment = this.fragment;
      int itemId = item.getItemId();
      ArrayList albums = fragment.albums;
      int position = this.position;
      if (itemId == R.id.galleryMenuPinAlbum) {
         List pinnedAlbums = AppPreferences.getPinnedAlbums();
         // The stored list is copied, so preferences change only through the JSON write at the
         // end.
         ArrayList pinnedPaths = new ArrayList(pinnedAlbums);
         if (((AlbumItem) albums.get(position)).pinned) {
            pinnedPaths.remove(((AlbumItem) albums.get(position)).path);
            ((AlbumItem) albums.get(position)).pinned = false;
         } else {
            pinnedPaths.add(((AlbumItem) albums.get(position)).path);
            ((AlbumItem) albums.get(position)).pinned = true;
         }

         // The album is read after the toggle, so album.pinned holds the new state.
         AlbumItem album = (AlbumItem) albums.get(position);
         if (album.pinned) {
            Collections.sort(albums, new b_2(3));
         } else {
            fragment.sortAlbums();
         }

         g0_2 adapter = fragment.albumAdapter;
         // With no adapter yet, the list is built instead of refreshed.
         if (adapter != null) {
            adapter.d();
         } else {
            fragment.setupAlbumList();
         }

         ArrayList unfilteredAlbums = fragment.unfilteredAlbums;
         // The new pinned flag is copied by path to the unfiltered list. Only the first match is
         // updated.
         for (AlbumItem other : (ArrayList<AlbumItem>) unfilteredAlbums) {
            if (other.path.equals(album.path)) {
               other.pinned = album.pinned;
               break;
            }
         }

         Collections.sort(unfilteredAlbums, new b_2(4));
         SharedPreferences.Editor editor = AppPreferences.preferences.edit();
         // The whole path list is saved as JSON under "pref_pin_album_list", replacing the
         // previous value. apply() writes it in the background.
         editor.putString("pref_pin_album_list", new Gson().toJson(pinnedPaths));
         editor.apply();
      } else if (item.getItemId() == R.id.galleryMenuSlideshow) {
         AlbumItem album = (AlbumItem) albums.get(position);
         // A new list replaces the shared slideshow items, so items from an earlier slideshow are
         // not kept.
         GalleryUtils.slideshowItems = new ArrayList();
         GalleryUtils.slideshowItems.addAll(album.items);
         AdsManager.showInterstitial(fragment.k(), new MultiCallbackAdapter(14, fragment));
      } else if (item.getItemId() == R.id.galleryMenuExcludeFolder) {
         BaseActivity activity = fragment.activity;
         j_2 builder = new j_2(activity);
         builder.o(R.string.text_exclude_folder_string);
         builder.k(R.string.text_exclude_folder_msg_string);
         ((f_2) builder.u).k = false;
         builder.n(R.string.text_action_exclude_string, new ExcludeFolderClickListener(fragment, position));
         builder.l(fragment.q(R.string.text_action_cancel_string), new DismissDialogListener(0));
         k_2 dialog = builder.i();
         dialog.show();
         // Buttons are styled after show(). -2 and -1 are DialogInterface.BUTTON_NEGATIVE and
         // BUTTON_POSITIVE: cancel is gray and exclude uses the app color.
         dialog.h(-2).setTextColor(ColorCompat.getColor(activity, R.color.col_gray_color));
         dialog.h(-1).setTextColor(ColorCompat.getColor(activity, R.color.col_app_color));
      }

   }
}
