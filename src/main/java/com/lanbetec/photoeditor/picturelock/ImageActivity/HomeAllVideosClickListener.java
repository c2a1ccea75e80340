/*
 * Handles clicks on the home videos screen, with the action picked by the mode given at
 * construction. Several actions depend on the viewpager page showing. Page 0 gets video capture
 * and the media sort dialog, while other pages get a folder chooser and an album sort dialog.
 * Delete and share are not done here but posted to the shared EventBus as an ImageActionEvent
 * carrying the current page index. Popup menu and folder chooser results go to a new
 * HomeMenuHandler.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import bus.EventBus;
import app.databinding.HomeImageTwoBinding;
import app.databinding.MediaBinding;
import ui.dialogs.ChooseFolderDialog;
import helpers.DialogUtils;
import model.ImageActionEvent;

public final class HomeAllVideosClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 pick fixed actions, and any other value posts a share event.
     */
    public final int mode;
    public final HomeAllVideosActivity activity;

    public HomeAllVideosClickListener(HomeAllVideosActivity homeAllVideosActivity, int i) {
        this.mode = i;
        this.activity = homeAllVideosActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeAllVideosActivity homeAllVideosActivity = this.activity;
        switch (this.mode) {
            case 0:
                boolean z = HomeAllVideosActivity.$assertionsOff;
                homeAllVideosActivity.getClass();
                PopupMenu popup = new PopupMenu(homeAllVideosActivity, view);
                new androidx.appcompat.view.SupportMenuInflater(homeAllVideosActivity).inflate(R.menu.image_select_option_menu, popup.getMenu());
                // allSelected chooses the title: true shows the deselect-all text.
                if (homeAllVideosActivity.allSelected) {
                    popup.getMenu().findItem(R.id.galleryNavSelect).setTitle(homeAllVideosActivity.getString(R.string.text_deselect_all_string));
                } else {
                    popup.getMenu().findItem(R.id.galleryNavSelect).setTitle(homeAllVideosActivity.getString(R.string.text_select_all_string));
                }
                popup.show();
                popup.setOnMenuItemClickListener(new HomeMenuHandler(homeAllVideosActivity));
                return;
            case 1:
                boolean z2 = HomeAllVideosActivity.$assertionsOff;
                homeAllVideosActivity.getClass();
                PopupMenu popupMenu = new PopupMenu(homeAllVideosActivity, view);
                if (((HomeImageTwoBinding) homeAllVideosActivity.binding.content).viewpager.getCurrentItem() != 0) {
                    ((HomeImageTwoBinding) homeAllVideosActivity.binding.content).viewpager.getCurrentItem();
                }
                popupMenu.show();
                return;
            case 2:
                boolean z3 = HomeAllVideosActivity.$assertionsOff;
                homeAllVideosActivity.refreshEmptyState();
                return;
            case 3:
                if (((HomeImageTwoBinding) homeAllVideosActivity.binding.content).viewpager.getCurrentItem() == 0) {
                    // Capture needs both camera and storage permission granted (0 means granted).
                    // If either is missing, both are requested with code 200 and nothing is
                    // captured on this click.
                    if (ContextCompat.checkSelfPermission(homeAllVideosActivity, "android.permission.CAMERA") == 0 && ContextCompat.checkSelfPermission(homeAllVideosActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
                        // resolveActivity returns null when no app handles VIDEO_CAPTURE, and the
                        // click then does nothing instead of failing in startActivityForResult.
                        if (intent.resolveActivity(homeAllVideosActivity.getPackageManager()) != null) {
                            homeAllVideosActivity.startActivityForResult(intent, 1);
                            return;
                        }
                        return;
                    }
                    ActivityCompat.requestPermissions(homeAllVideosActivity, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 200);
                    return;
                }
                // On pages other than 0, this button opens a folder chooser whose result goes to a
                // HomeMenuHandler.
                new ChooseFolderDialog(homeAllVideosActivity, new HomeMenuHandler(homeAllVideosActivity)).show();
                return;
            case 4:
                if (((HomeImageTwoBinding) homeAllVideosActivity.binding.content).viewpager.getCurrentItem() == 0) {
                    homeAllVideosActivity.showSortDialog();
                    return;
                }
                // Album sort dialog, preset from the saved sort preferences.
                Dialog dialog = new Dialog(homeAllVideosActivity, R.style.App_WideDialog_Style2);
                // Feature 1 removes the dialog's title bar.
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                MediaBinding binding = MediaBinding.inflateSortDialog(homeAllVideosActivity.getLayoutInflater());
                DialogUtils.setBackgroundColor(0, DialogUtils.setContent(dialog, binding.rootLayout, true));
                homeAllVideosActivity.preferences.getClass();
                // The saved settings are read into the activity before the radios are preset. The
                // defaults are mode 2, which maps to last modification below, and descending
                // order.
                homeAllVideosActivity.sortAlbumMode = AppPreferences.preferences.getInt("Gallery_sort_album", 2);
                homeAllVideosActivity.preferences.getClass();
                homeAllVideosActivity.sortAlbumDescending = AppPreferences.preferences.getBoolean("Gallery_sort_type_album", true);
                int i = homeAllVideosActivity.sortAlbumMode;
                // A saved value outside 0 to 2 leaves every sort-by radio unchecked.
                if (i == 0) {
                    ((RadioButton) binding.nameRadioButton).setChecked(true);
                } else if (i == 1) {
                    ((RadioButton) binding.sizeRadioButton).setChecked(true);
                } else if (i == 2) {
                    ((RadioButton) binding.lastModificationRadioButton).setChecked(true);
                }
                if (homeAllVideosActivity.sortAlbumDescending) {
                    ((RadioButton) binding.descendingRadioButton).setChecked(true);
                } else {
                    ((RadioButton) binding.ascendingRadioButton).setChecked(true);
                }
                ((RadioGroup) binding.sortTypeRadioGroup).setOnCheckedChangeListener(new SortChangeListener(homeAllVideosActivity, 0));
                ((RadioGroup) binding.sortByRadioGroup).setOnCheckedChangeListener(new SortChangeListener(homeAllVideosActivity, 1));
                // Radio changes go to the two SortChangeListener instances. Apply receives both
                // the activity and the dialog through DialogClickListener, while Cancel only gets
                // the dialog to dismiss.
                binding.applyTextView.setOnClickListener(new DialogClickListener(homeAllVideosActivity, dialog, 3));
                ((TextView) binding.cancelTextView).setOnClickListener(new DialogDismissClickListener(dialog, 7));
                dialog.show();
                return;
            case 5:
                int currentItem = ((HomeImageTwoBinding) homeAllVideosActivity.binding.content).viewpager.getCurrentItem();
                // Deletion itself happens in whatever EventBus subscriber handles
                // ImageActionEvent; this only posts the page index and the action name.
                EventBus.getInstance().post(new ImageActionEvent(currentItem, "delete"));
                return;
            default:
                int currentItem2 = ((HomeImageTwoBinding) homeAllVideosActivity.binding.content).viewpager.getCurrentItem();
                EventBus.getInstance().post(new ImageActionEvent(currentItem2, "share"));
                return;
        }
    }
}
