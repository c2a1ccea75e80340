package com.lanbetec.photoeditor.picturelock.ImageActivity;

import com.lanbetec.photoeditor.picturelock.R;
import com.google.android.gms.internal.ads.cq;

import app.databinding.HomeImageOneBinding;
import ui.dialogs.ChooseFolderDialog;
import eventbus.EventDispatcher;
import media.ImageActionEvent;

/**
 * Multi-purpose listener for album-related interactions:
 * action 0 → open the folder chooser (first page only)
 * action 1 → open the sort dialog (first page only)
 * action 2 → publishStartPage
 * action 3 → post a delete event
 * action 4 → post a share event
 * default → show the select popup menu
 */
public final class HomeAlbumClickListener
        implements android.view.View.OnClickListener {

    public final int action;

    public final HomeAlbumActivity activity;

    public HomeAlbumClickListener(HomeAlbumActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.action) {
            case 0: {
                int pos = ((HomeImageOneBinding)
                        this.activity.binding.imageBinding).viewPager.getCurrentItem();
                // The folder chooser opens only on page 0; on any other page the click does
                // nothing.
                if (pos == 0) {
                    ChooseFolderDialog dialog = new ChooseFolderDialog(
                            this.activity, new HomeAlbumActionHandler(this.activity));
                    dialog.show();
                }
                break;
            }
            case 1: {
                int pos = ((HomeImageOneBinding)
                        this.activity.binding.imageBinding).viewPager.getCurrentItem();
                // The sort dialog follows the same page-0 rule.
                if (pos == 0) {
                    this.activity.showSortDialog();
                }
                break;
            }
            case 2: {
                String[] storagePermissions = HomeAlbumActivity.STORAGE_PERMISSIONS;
                this.activity.publishStartPage();
                break;
            }
            case 3: {
                int pos = ((HomeImageOneBinding)
                        this.activity.binding.imageBinding).viewPager.getCurrentItem();
                // Delete and share events carry only the current page index, with no album list.
                EventDispatcher.getInstance().post(new ImageActionEvent(pos, "delete"));
                break;
            }
            case 4: {
                int pos = ((HomeImageOneBinding)
                        this.activity.binding.imageBinding).viewPager.getCurrentItem();
                EventDispatcher.getInstance().post(new ImageActionEvent(pos, "share"));
                break;
            }
            default: {
                String[] storagePermissions = HomeAlbumActivity.STORAGE_PERMISSIONS;
                this.activity.getClass();
                cq popupMenu = new cq(this.activity, view);
                androidx.appcompat.view.i_2 inflater =
                        new androidx.appcompat.view.i_2(this.activity);
                inflater.inflate(R.menu.image_select_option_menu,
                        (androidx.appcompat.view.menu.o_2) popupMenu.t);
                // This title reflects hasPendingLoad, which the galleryNavSelect item in
                // HomeAlbumActionHandler toggles.
                if (this.activity.hasPendingLoad) {
                    ((androidx.appcompat.view.menu.o_2) popupMenu.t)
                            .findItem(R.id.galleryNavSelect)
                            .setTitle(this.activity.getString(R.string.text_deselect_all_string));
                } else {
                    ((androidx.appcompat.view.menu.o_2) popupMenu.t)
                            .findItem(R.id.galleryNavSelect)
                            .setTitle(this.activity.getString(R.string.text_select_all_string));
                }
                popupMenu.k();
                popupMenu.w = new HomeAlbumActionHandler(this.activity);
                break;
            }
        }
    }
}
