/*
 * Handles clicks on the private image viewer, with the action code picking one of three
 * behaviours. Code 0 goes back. Code 1 opens a popup whose five entries each get an
 * ImageOptionsClickListener. Any other code toggles the favorite state of the pager's current
 * page. The toggle keeps three things in step: the item's favorite flag, the heart icon and the
 * favorites list held through AppPreferences. When privateOnly is set, un-favoriting also removes
 * the item from the viewer and picks the page to show next.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import bus.EventBus;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;

import model.MediaItem;
import events.MessageEvent;

import java.util.ArrayList;
import java.util.List;

public final class PrivateImageClickListener implements View.OnClickListener {
    /**
     * 0 is back, 1 is the options popup and every other value is the favorite toggle.
     */
    public final int action;

    public final PrivateImageShowActivity activity;

    public PrivateImageClickListener(PrivateImageShowActivity privateImageShowActivity, int i) {
        this.action = i;
        this.activity = privateImageShowActivity;
    }

    @Override
    public final void onClick(View view) {
        MediaItem mediaItem;
        PrivateImageShowActivity privateImageShowActivity = this.activity;
        switch (action) {
            case 0:
                privateImageShowActivity.onBackPressed();
                return;

            case 1:
                Dialog dialog = new Dialog(privateImageShowActivity);
                dialog.setContentView(R.layout.image_popup_dialog_image);
                Window window = dialog.getWindow();
                if (window != null) {
                    // The gravity and transparent background make the popup float over the viewer
                    // instead of using the default dialog frame.
                    window.setGravity(85);
                }
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                TextView textView = dialog.findViewById(R.id.tv_slideshowtime);
                TextView textView2 = dialog.findViewById(R.id.tv_slideshow);
                TextView textView3 = dialog.findViewById(R.id.tv_setaswallpaper);
                TextView textView4 = dialog.findViewById(R.id.tv_Details);
                TextView textView5 = dialog.findViewById(R.id.tv_Print);
                // Codes 0 to 4 go to slideshow time, slideshow, wallpaper, print and details in
                // that order, so print gets 3 and details gets 4.
                textView.setOnClickListener(new ImageOptionsClickListener(privateImageShowActivity, dialog, 0));
                textView2.setOnClickListener(new ImageOptionsClickListener(privateImageShowActivity, dialog, 1));
                textView3.setOnClickListener(new ImageOptionsClickListener(privateImageShowActivity, dialog, 2));
                textView5.setOnClickListener(new ImageOptionsClickListener(privateImageShowActivity, dialog, 3));
                textView4.setOnClickListener(new ImageOptionsClickListener(privateImageShowActivity, dialog, 4));
                dialog.show();
                return;

            default:
                // Toggles the favorite state of the current image.
                ArrayList arrayList = privateImageShowActivity.imageList;

                // The pager's current page is used directly as an index into imageList, so the
                // pager and list must hold the same items in the same order.
                mediaItem = (MediaItem) arrayList.get(((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem());
                if (mediaItem.favorite) {
                    ((AppCompatImageView) privateImageShowActivity.binding.favoriteButton).setImageDrawable(ContextCompat.getDrawable(privateImageShowActivity, R.drawable.img_heart_un_fill_drawable));
                    ((MediaItem) arrayList.get(((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem())).favorite = false;
                    String str = ((MediaItem) arrayList.get(((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem())).path;
                    List<String> asList = AppPreferences.getFavorites();
                    // A null favorites list is treated as empty, so the loop below does nothing
                    // and an empty list is saved.
                    if (asList == null) {
                        asList = new ArrayList<>();
                    }
                    int i = 0;
                    while (true) {
                        if (i < asList.size()) {
                            // Matching ignores case and skips null or empty entries, and only the
                            // first match is removed: from [a.jpg, A.JPG], removing a.jpg leaves
                            // [A.JPG].
                            if (asList.get(i) != null && !asList.get(i).equalsIgnoreCase("") && asList.get(i).equalsIgnoreCase(str)) {
                                asList.remove(i);
                                break;
                            }
                            i++;
                        } else {
                            break;
                        }
                    }
                    privateImageShowActivity.appPreferences.getClass();
                    // The whole edited list is written back, replacing the stored favorites.
                    AppPreferences.setFavorites(asList);
                    if (privateImageShowActivity.privateOnly) {
                        // The page index is captured before removal so the next page can be chosen
                        // from it.
                        int currentItem = ((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem();
                        ArrayList arrayList2 = new ArrayList();
                        MediaItem removedItem = (MediaItem) arrayList.get(((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem());

                        arrayList2.add(removedItem.path);
                        // The item is removed from the list before the adapter is notified, so the
                        // pager's page count shrinks to match.
                        arrayList.remove(((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem());
                        privateImageShowActivity.pagerAdapter.notifyDataSetChanged();
                        privateImageShowActivity.refreshViews();
                        EventBus.getInstance().post(new MessageEvent(24));
                        // Example: with 5 items and page 1 removed, 4 remain and 1 < 4, so the
                        // pager stays on index 1, which now shows the next item. Removing page 4
                        // of 5 falls through and steps back one page.
                        if (currentItem < arrayList.size()) {
                            privateImageShowActivity.currentPosition = currentItem;
                            ((ViewPager) privateImageShowActivity.binding.viewPager).setCurrentItem(currentItem);
                            int currentItem2 = ((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem();
                            privateImageShowActivity.refreshViews();
                            mediaItem = (MediaItem) arrayList.get(currentItem2);
                            ((TextView) privateImageShowActivity.binding.titleText).setText(mediaItem.name);
                            return;
                        }
                        if (arrayList.isEmpty()) {
                            // Removing the last remaining item leaves the viewer, since there is
                            // no page left to show.
                            privateImageShowActivity.onBackPressed();
                            return;
                        }
                        try {
                            ((ViewPager) privateImageShowActivity.binding.viewPager).setCurrentItem(currentItem - 1);
                            int currentItem3 = ((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem();
                            privateImageShowActivity.refreshViews();
                            mediaItem = (MediaItem) arrayList.get(currentItem3);
                            ((TextView) privateImageShowActivity.binding.titleText).setText(mediaItem.name);
                            return;
                        } catch (Exception e) {
                            // A failure while stepping back a page is swallowed, leaving the pager
                            // wherever it ended up.
                            e.fillInStackTrace();
                            return;
                        }
                    }
                    return;
                }

                ((AppCompatImageView) privateImageShowActivity.binding.favoriteButton).setImageDrawable(ContextCompat.getDrawable(privateImageShowActivity, R.drawable.img_heart_fill_drawable));
                ((MediaItem) arrayList.get(((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem())).favorite = true;
                String str2 = ((MediaItem) arrayList.get(((ViewPager) privateImageShowActivity.binding.viewPager).getCurrentItem())).path;
                List<String> asList2 = AppPreferences.getFavorites();
                if (asList2 == null) {
                    asList2 = new ArrayList<>();
                }
                // The path is inserted at index 0, so the most recently favorited image comes
                // first in the stored list.
                asList2.add(0, str2);
                privateImageShowActivity.appPreferences.getClass();
                AppPreferences.setFavorites(asList2);
        }
    }
}
