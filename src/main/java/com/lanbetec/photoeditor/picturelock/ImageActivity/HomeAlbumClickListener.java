/*
 * Turns clicks on the album home screen's controls into calls on HomeAlbumActivity. The action
 * code fixed when the listener is built picks the call, so one class serves several views. The
 * folder chooser and the sort dialog open only while the view pager shows page 0, and delete and
 * share post an ImageActionEvent for the current page. Every other code shows the select popup
 * menu, whose picks go to a new HomeAlbumActionHandler.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import com.lanbetec.photoeditor.picturelock.R;
import androidx.appcompat.widget.PopupMenu;

import databinding.HomeFlatBinding;
import ui.dialogs.ChooseFolderDialog;
import bus.EventBus;
import model.ImageActionEvent;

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

    /**
     * Fixed per instance; all codes outside 0 to 4 show the popup menu.
     */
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
                int pos = ((HomeFlatBinding)
                        this.activity.binding.content).viewpager.getCurrentItem();
                // On any other page the click does nothing.
                if (pos == 0) {
                    // A fresh HomeAlbumActionHandler receives the chosen folder through
                    // onPathSelected, which opens the confirmation dialog.
                    ChooseFolderDialog dialog = new ChooseFolderDialog(
                            this.activity, new HomeAlbumActionHandler(this.activity));
                    dialog.show();
                }
                break;
            }
            case 1: {
                int pos = ((HomeFlatBinding)
                        this.activity.binding.content).viewpager.getCurrentItem();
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
                int pos = ((HomeFlatBinding)
                        this.activity.binding.content).viewpager.getCurrentItem();
                // Only the page index and the "delete" tag travel on the bus; subscribers to
                // ImageActionEvent decide what is deleted.
                EventBus.getInstance().post(new ImageActionEvent(pos, "delete"));
                break;
            }
            case 4: {
                int pos = ((HomeFlatBinding)
                        this.activity.binding.content).viewpager.getCurrentItem();
                EventBus.getInstance().post(new ImageActionEvent(pos, "share"));
                break;
            }
            default: {
                String[] storagePermissions = HomeAlbumActivity.STORAGE_PERMISSIONS;
                this.activity.getClass();
                // The popup is anchored to the clicked view.
                PopupMenu popupMenu = new PopupMenu(this.activity, view);
                androidx.appcompat.view.SupportMenuInflater inflater =
                        new androidx.appcompat.view.SupportMenuInflater(this.activity);
                // The inflated menu must contain galleryNavSelect, since the title code below
                // calls findItem for it and uses the result directly.
                inflater.inflate(R.menu.image_select_option_menu,
                        popupMenu.getMenu());
                // This title reflects allSelected, which the galleryNavSelect item in
                // HomeAlbumActionHandler toggles.
                if (this.activity.allSelected) {
                    popupMenu.getMenu()
                            .findItem(R.id.galleryNavSelect)
                            .setTitle(this.activity.getString(R.string.text_deselect_all_string));
                } else {
                    popupMenu.getMenu()
                            .findItem(R.id.galleryNavSelect)
                            .setTitle(this.activity.getString(R.string.text_select_all_string));
                }
                popupMenu.show();
                // The listener is set right after show; item picks come from later touches on the
                // UI thread, so it is in place before any item can be chosen.
                popupMenu.setOnMenuItemClickListener(new HomeAlbumActionHandler(this.activity));
                break;
            }
        }
    }
}
