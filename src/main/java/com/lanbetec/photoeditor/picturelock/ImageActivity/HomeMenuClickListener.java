/*
 * Handles taps on the home media screen's toolbar buttons, with the action fixed per instance by
 * its type. Share and delete are not done here: they are posted on the EventBus as
 * ImageActionEvents carrying the pager's current page and an action string. The camera and sort
 * buttons depend on the current page. On page 0 they work on photos through the activity's own
 * methods. On other pages they open a folder chooser or build an album sort dialog here.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;

import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;

import androidx.core.content.ContextCompat;
import app.databinding.HomeImageOneBinding;
import app.databinding.MediaBinding;
import ui.dialogs.ChooseFolderDialog;
import bus.EventBus;
import model.ImageActionEvent;
import utils.DialogUtils;

public final class HomeMenuClickListener implements View.OnClickListener {
    /**
     * 0 share, 1 selection menu, 2 camera or folder chooser, 3 sort, 4 main toolbar, anything else
     * delete.
     */
    public final int type;

    public final HomeMediaActivity activity;

    public HomeMenuClickListener(HomeMediaActivity homeMediaActivity, int i10) {
        this.type = i10;
        this.activity = homeMediaActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeMediaActivity homeMediaActivity = this.activity;
        switch (this.type) {
            case 0:
                // Subscribers must match the "share" string and interpret the index as a pager
                // page.
                EventBus.getInstance().post(new ImageActionEvent(((HomeImageOneBinding) homeMediaActivity.binding.value).viewPager.getCurrentItem(), "share"));
                return;
            case 1:
                int cameraPermissionCode = HomeMediaActivity.CAMERA_PERMISSION_CODE;
                homeMediaActivity.getClass();
                PopupMenu cqVar = new PopupMenu(homeMediaActivity, view);
                cqVar.getMenuInflater().inflate(R.menu.image_select_option_menu, cqVar.getMenu());
                if (homeMediaActivity.allSelected) {
                    // The menu entry reads "deselect all" while allSelected is true, and "select
                    // all" otherwise.
                    cqVar.getMenu().findItem(R.id.galleryNavSelect).setTitle(homeMediaActivity.getString(R.string.text_deselect_all_string));
                } else {
                    cqVar.getMenu().findItem(R.id.galleryNavSelect).setTitle(homeMediaActivity.getString(R.string.text_select_all_string));
                }
                cqVar.show();
                // The item listener is attached after show. It is needed only once an item is
                // tapped, so it is not missed.
                cqVar.setOnMenuItemClickListener(new HomeMediaCallbacks(homeMediaActivity));
                return;
            case 2:
                if (((HomeImageOneBinding) homeMediaActivity.binding.value).viewPager.getCurrentItem() == 0) {
                    // -1 is PERMISSION_DENIED. The camera launches only if permission was already
                    // granted. Otherwise a request is made with CAMERA_PERMISSION_CODE, which
                    // identifies it in the permission result.
                    if (ContextCompat.checkSelfPermission(homeMediaActivity, "android.permission.CAMERA") == -1) {
                        ActivityCompat.requestPermissions(homeMediaActivity, new String[]{"android.permission.CAMERA"}, HomeMediaActivity.CAMERA_PERMISSION_CODE);
                        return;
                    } else {
                        homeMediaActivity.launchCamera();
                        return;
                    }
                }
                new ChooseFolderDialog(homeMediaActivity, new HomeMediaCallbacks(homeMediaActivity)).show();
                return;
            case 3:
                if (((HomeImageOneBinding) homeMediaActivity.binding.value).viewPager.getCurrentItem() == 0) {
                    homeMediaActivity.showSortDialog();
                    return;
                }
                Dialog dialog = new Dialog(homeMediaActivity, R.style.App_WideDialog_Style2);
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                MediaBinding mediaBinding = MediaBinding.inflateSortDialog(homeMediaActivity.getLayoutInflater());
                DialogUtils.setWindowBackground(0, DialogUtils.setupDialog(dialog, mediaBinding.rootLayout, true));
                homeMediaActivity.preferences.getClass();
                // Sort settings are reloaded from preferences before the dialog is filled.
                // Defaults are field 2 and descending true, so with nothing stored the dialog
                // opens on last-modification, descending.
                homeMediaActivity.sortField = AppPreferences.preferences.getInt("Gallery_sort_album", 2);
                homeMediaActivity.preferences.getClass();
                homeMediaActivity.albumSortDescending = AppPreferences.preferences.getBoolean("Gallery_sort_type_album", true);
                int i10 = homeMediaActivity.sortField;
                // A stored field outside 0–2 leaves no sort-by button checked.
                if (i10 == 0) {
                    ((RadioButton) mediaBinding.nameRadioButton).setChecked(true);
                } else if (i10 == 1) {
                    ((RadioButton) mediaBinding.sizeRadioButton).setChecked(true);
                } else if (i10 == 2) {
                    ((RadioButton) mediaBinding.lastModificationRadioButton).setChecked(true);
                }
                if (homeMediaActivity.albumSortDescending) {
                    ((RadioButton) mediaBinding.descendingRadioButton).setChecked(true);
                } else {
                    ((RadioButton) mediaBinding.ascendingRadioButton).setChecked(true);
                }
                ((RadioGroup) mediaBinding.sortTypeRadioGroup).setOnCheckedChangeListener(new SortOptionListener(homeMediaActivity, 0));
                ((RadioGroup) mediaBinding.sortByRadioGroup).setOnCheckedChangeListener(new SortOptionListener(homeMediaActivity, 1));
                // The radio-group listeners were attached only after the setChecked calls above,
                // so restoring the saved state does not fire them. Apply goes through a listener
                // with the activity, the dialog and code 5. Cancel only dismisses.
                mediaBinding.applyTextView.setOnClickListener(new DialogClickListener(homeMediaActivity, dialog, 5));
                ((TextView) mediaBinding.cancelTextView).setOnClickListener(new DialogDismissClickListener(dialog, 18));
                dialog.show();
                return;
            case 4:
                int permissionCode = HomeMediaActivity.CAMERA_PERMISSION_CODE;
                // Reached only for type 4.
                homeMediaActivity.showMainToolbar();
                return;
            default:
                EventBus.getInstance().post(new ImageActionEvent(((HomeImageOneBinding) homeMediaActivity.binding.value).viewPager.getCurrentItem(), "delete"));
                return;
        }
    }
}
