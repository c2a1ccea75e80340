/*
 * Handles clicks on ShowImageActivity's viewer controls, with action picking the behaviour. Action
 * 0 goes back. Action 1 toggles the current page's image in or out of the stored favorites list.
 * Any other value opens a popup menu whose five entries each get an ImageMenuClickListener. The
 * current page comes from the static ShowImageActivity.binding view pager, and the item's favorite
 * flag, the heart icon and the persisted path list are updated together. In favorites-only mode,
 * unfavoriting also removes the page and repositions the pager.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;

import java.util.ArrayList;
import java.util.List;

import bus.EventBus;
import events.MessageEvent;

public final class ImageActionClickListener implements View.OnClickListener {
    public final ShowImageActivity activity;
    public final int action;

    public ImageActionClickListener(ShowImageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final ShowImageActivity activity2 = this.activity;
        switch (action) {

            case 0: {
                activity2.onBackPressed();
            }
            break;
            case 1: {
                // The favorite flag of the item at the current pager index decides the direction:
                // true means remove, false means add.
                if (activity2.imageList.get(ShowImageActivity.binding.viewPager.getCurrentItem()).favorite) {
                    ShowImageActivity.binding.heartIcon.setImageDrawable(ContextCompat.getDrawable(activity2, R.drawable.img_heart_un_fill_drawable));
                    activity2.imageList.get(ShowImageActivity.binding.viewPager.getCurrentItem()).favorite = false;
                    String favoritePath = activity2.imageList.get(ShowImageActivity.binding.viewPager.getCurrentItem()).path;
                    // The list is read through the static AppPreferences.getFavorites but written
                    // back through the activity's preferences instance. A null read is treated as
                    // an empty list.
                    List<String> favorites = AppPreferences.getFavorites();
                    if (favorites == null) {
                        favorites = new ArrayList<>();
                    }
                    int i = 0;
                    while (true) {
                        if (i >= favorites.size()) {
                            break;
                        }
                        // Null, empty and non-matching entries are skipped, and the match ignores
                        // case. Only the first matching entry is removed before the loop stops.
                        if (favorites.get(i) == null || favorites.get(i).equalsIgnoreCase("") || !favorites.get(i).equalsIgnoreCase(favoritePath)) {
                            i++;
                        } else {
                            if (!favorites.isEmpty()) {
                                favorites.remove(i);
                            }
                            break;
                        }
                    }
                    // The list is saved even when nothing matched; in that case it is written back
                    // unchanged.
                    activity2.preferences.setFavorites(favorites);
                    // In favorites-only mode an image that is no longer a favorite must leave the
                    // pager. It is removed from imageList, and the adapter is refreshed and set up
                    // again.
                    if (activity2.favoritesOnly) {
                        int i2 = ShowImageActivity.binding.viewPager.getCurrentItem();
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(activity2.imageList.get(ShowImageActivity.binding.viewPager.getCurrentItem()).path);
                        if (!activity2.imageList.isEmpty()) {
                            activity2.imageList.remove(ShowImageActivity.binding.viewPager.getCurrentItem());
                        }
                        activity2.pagerAdapter.notifyDataSetChanged();
                        activity2.setupAdapter();
                        // Posts a MessageEvent with code 24 on the shared EventBus singleton.
                        EventBus.getInstance().post(new MessageEvent(24));
                        // i2 is the index the removed image had. If it is still in range, the
                        // pager stays there and shows the image that slid into that slot. For
                        // example, removing index 2 of 3 leaves size 2, so the pager steps back to
                        // index 1. An empty list closes the screen.
                        if (i2 < activity2.imageList.size()) {
                            activity2.currentPosition = i2;
                            ShowImageActivity.binding.viewPager.setCurrentItem(i2);
                            int currentItem = ShowImageActivity.binding.viewPager.getCurrentItem();
                            activity2.updateHeartIcon();
                            ShowImageActivity.binding.titleView.setText(activity2.imageList.get(currentItem).name);
                        } else if (activity2.imageList.isEmpty()) {
                            activity2.onBackPressed();
                        } else {
                            try {
                                // Any exception while stepping back one page is caught here, so it
                                // does not leave onClick.
                                ShowImageActivity.binding.viewPager.setCurrentItem(i2 - 1);
                                int currentItem2 = ShowImageActivity.binding.viewPager.getCurrentItem();
                                activity2.updateHeartIcon();
                                ShowImageActivity.binding.titleView.setText(activity2.imageList.get(currentItem2).name);
                            } catch (Exception e) {
                                e.fillInStackTrace();
                            }
                        }
                    }
                } else {
                    ShowImageActivity.binding.heartIcon.setImageDrawable(ContextCompat.getDrawable(activity2, R.drawable.img_heart_fill_drawable));
                    activity2.imageList.get(ShowImageActivity.binding.viewPager.getCurrentItem()).favorite = true;
                    String favoritePath2 = activity2.imageList.get(ShowImageActivity.binding.viewPager.getCurrentItem()).path;
                    List<String> favorites2 = AppPreferences.getFavorites();
                    if (favorites2 == null) {
                        favorites2 = new ArrayList<>();
                    }
                    // New favorites are inserted at index 0, so the list runs newest first.
                    favorites2.add(0, favoritePath2);
                    activity2.preferences.setFavorites(favorites2);

                }
            }
            break;
            default: {
                // The popup uses the default dialog theme, unlike the wide style used by the other
                // dialogs in this package.
                Dialog dialog = new Dialog(activity2);
                dialog.setContentView(R.layout.image_popup_dialog_image);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setGravity(85);
                }
                dialog.getWindow().clearFlags(2);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCancelable(true);
                // Both back and a tap outside close the menu.
                dialog.setCanceledOnTouchOutside(true);
                TextView tv_slideshowtime = (TextView) dialog.findViewById(R.id.tv_slideshowtime);
                TextView tv_slideshow = (TextView) dialog.findViewById(R.id.tv_slideshow);
                TextView tv_setaswallpaper = (TextView) dialog.findViewById(R.id.tv_setaswallpaper);
                TextView tv_Details = (TextView) dialog.findViewById(R.id.tv_Details);
                TextView tv_Print = (TextView) dialog.findViewById(R.id.tv_Print);
                // Menu codes are slideshow time 0, slideshow 1, wallpaper 2, print 3 and details
                // 4. Print comes before details here, even though the lookups above find details
                // first.
                tv_slideshowtime.setOnClickListener(new ImageMenuClickListener(activity2, dialog, 0));
                tv_slideshow.setOnClickListener(new ImageMenuClickListener(activity2, dialog, 1));
                tv_setaswallpaper.setOnClickListener(new ImageMenuClickListener(activity2, dialog, 2));
                tv_Print.setOnClickListener(new ImageMenuClickListener(activity2, dialog, 3));
                tv_Details.setOnClickListener(new ImageMenuClickListener(activity2, dialog, 4));
                dialog.show();
            }
            break;
        }
    }
}
