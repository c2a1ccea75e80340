package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.app.ActivityCompat;

import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;
import com.google.android.gms.internal.ads.cq;

import compat.PermissionHelper;
import app.databinding.HomeImageOneBinding;
import app.databinding.MediaBinding;
import ui.dialogs.ChooseFolderDialog;
import events.EventBus;
import model.ImageActionEvent;
import utils.DialogUtils;

public final class HomeMenuClickListener implements View.OnClickListener {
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
                EventBus.getDefault().post(new ImageActionEvent(((HomeImageOneBinding) homeMediaActivity.binding.contentLayout).viewPager.getCurrentItem(), "share"));
                return;
            case 1:
                int cameraPermissionCode = HomeMediaActivity.CAMERA_PERMISSION_CODE;
                homeMediaActivity.getClass();
                cq cqVar = new cq(homeMediaActivity, view);
                new SupportMenuInflater(homeMediaActivity).inflate(R.menu.image_select_option_menu, (MenuBuilder) cqVar.t);
                if (homeMediaActivity.isAllSelected) {
                    ((MenuBuilder) cqVar.t).findItem(R.id.galleryNavSelect).setTitle(homeMediaActivity.getString(R.string.text_deselect_all_string));
                } else {
                    ((MenuBuilder) cqVar.t).findItem(R.id.galleryNavSelect).setTitle(homeMediaActivity.getString(R.string.text_select_all_string));
                }
                cqVar.k();
                cqVar.w = new HomeMediaCallbacks(homeMediaActivity);
                return;
            case 2:
                if (((HomeImageOneBinding) homeMediaActivity.binding.contentLayout).viewPager.getCurrentItem() == 0) {
                    if (PermissionHelper.checkPermission(homeMediaActivity, "android.permission.CAMERA") == -1) {
                        ActivityCompat.requestPermissions(homeMediaActivity, new String[]{"android.permission.CAMERA"}, 143);
                        return;
                    } else {
                        homeMediaActivity.openCamera();
                        return;
                    }
                }
                new ChooseFolderDialog(homeMediaActivity, new HomeMediaCallbacks(homeMediaActivity)).show();
                return;
            case 3:
                if (((HomeImageOneBinding) homeMediaActivity.binding.contentLayout).viewPager.getCurrentItem() == 0) {
                    homeMediaActivity.showImageSortDialog();
                    return;
                }
                Dialog dialog = new Dialog(homeMediaActivity, R.style.App_WideDialog_Style2);
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                MediaBinding mediaBinding = MediaBinding.inflate(homeMediaActivity.getLayoutInflater());
                DialogUtils.setBackgroundColor(0, DialogUtils.setupDialogWindow(dialog, mediaBinding.rootView, true));
                homeMediaActivity.preferences.getClass();
                homeMediaActivity.albumSortType = AppPreferences.sharedPreferences.getInt("Gallery_sort_album", 2);
                homeMediaActivity.preferences.getClass();
                homeMediaActivity.isSelectMode = AppPreferences.sharedPreferences.getBoolean("Gallery_sort_type_album", true);
                int i10 = homeMediaActivity.albumSortType;
                if (i10 == 0) {
                    ((RadioButton) mediaBinding.rbSortName).setChecked(true);
                } else if (i10 == 1) {
                    ((RadioButton) mediaBinding.rbSortSize).setChecked(true);
                } else if (i10 == 2) {
                    ((RadioButton) mediaBinding.rbSortDate).setChecked(true);
                }
                if (homeMediaActivity.isSelectMode) {
                    ((RadioButton) mediaBinding.rbAscending).setChecked(true);
                } else {
                    ((RadioButton) mediaBinding.rbDescending).setChecked(true);
                }
                ((RadioGroup) mediaBinding.rgSortBy).setOnCheckedChangeListener(new SortOptionListener(homeMediaActivity, 0));
                ((RadioGroup) mediaBinding.rgSortOrder).setOnCheckedChangeListener(new SortOptionListener(homeMediaActivity, 1));
                mediaBinding.btnApply.setOnClickListener(new DialogClickListener(homeMediaActivity, dialog, 5));
                ((TextView) mediaBinding.tvCancel).setOnClickListener(new DialogDismissClickListener(dialog, 18));
                dialog.show();
                return;
            case 4:
                int permissionCode = HomeMediaActivity.CAMERA_PERMISSION_CODE;
                homeMediaActivity.showMoreOptions();
                return;
            default:
                EventBus.getDefault().post(new ImageActionEvent(((HomeImageOneBinding) homeMediaActivity.binding.contentLayout).viewPager.getCurrentItem(), "delete"));
                return;
        }
    }
}
