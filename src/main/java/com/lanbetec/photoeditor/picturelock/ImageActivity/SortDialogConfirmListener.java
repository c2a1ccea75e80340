/*
 * Saves the options of a sort and layout dialog when it is confirmed, for HomeAllVideosActivity
 * (kind 0) or HomeMediaActivity (any other kind). Both branches read four fields from the activity
 * and a switch from the dialog binding, and they write all five through AppPreferences using the
 * same keys. Each branch then dismisses the dialog and posts FolderChangedEvent(true) on the
 * shared EventBus. Only kind 0 also calls updateTabTitle. The activity must match the kind, since
 * each branch casts to its concrete type.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.google.android.gms.internal.ads.d10;

import bus.EventBus;
import model.FolderChangedEvent;

public final class SortDialogConfirmListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;
    /**
     * The dialog's view binding; its k view is read as a SwitchCompat.
     */
    public final d10 binding;
    public final Dialog dialog;

    public SortDialogConfirmListener(BaseActivity activity, d10 dialogBinding, Dialog dialog, int i) {
        this.kind = i;
        this.activity = activity;
        this.binding = dialogBinding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeAllVideosActivity homeAllVideosActivity = (HomeAllVideosActivity) this.activity;
                AppPreferences appPreferences = homeAllVideosActivity.preferences;
                int filterType = homeAllVideosActivity.filterType;
                appPreferences.getClass();
                // The filter goes through setPhotoFilter, while the other four values are written
                // directly with their own editors.
                AppPreferences.setPhotoFilter(filterType);
                AppPreferences appPreferences2 = homeAllVideosActivity.preferences;
                int columnCount = homeAllVideosActivity.columnCount;
                appPreferences2.getClass();
                SharedPreferences.Editor edit2 = AppPreferences.preferences.edit();
                // Each value gets its own edit().apply(); apply updates the in-memory preferences
                // at once and writes to disk asynchronously without reporting failure.
                edit2.putInt("Gallery_sort_photos", columnCount);
                edit2.apply();
                AppPreferences appPreferences3 = homeAllVideosActivity.preferences;
                boolean ascending = homeAllVideosActivity.isAscending;
                appPreferences3.getClass();
                SharedPreferences.Editor edit3 = AppPreferences.preferences.edit();
                edit3.putBoolean("Gallery_sort_type_photos", ascending);
                edit3.apply();
                AppPreferences appPreferences4 = homeAllVideosActivity.preferences;
                int sortOrder = homeAllVideosActivity.sortOrder;
                appPreferences4.getClass();
                SharedPreferences.Editor edit4 = AppPreferences.preferences.edit();
                edit4.putInt("Gallery_grid", sortOrder);
                edit4.apply();
                AppPreferences appPreferences5 = homeAllVideosActivity.preferences;
                // The switch state is read only when confirm is pressed, so toggling it alone
                // stores nothing.
                boolean checked = ((SwitchCompat) this.binding.k).isChecked();
                appPreferences5.getClass();
                SharedPreferences.Editor edit5 = AppPreferences.preferences.edit();
                edit5.putBoolean("Gallery_label_display", checked);
                edit5.apply();
                this.dialog.dismiss();
                homeAllVideosActivity.updateTabTitle();
                // Posted after all values are applied, so subscribers reading AppPreferences in
                // response already see the new values.
                EventBus.getInstance().post(new FolderChangedEvent(true));
                return;
            default:
                // Same five writes with the same keys as kind 0, taken from HomeMediaActivity's
                // fields and without a tab title update.
                HomeMediaActivity homeMediaActivity = (HomeMediaActivity) this.activity;
                AppPreferences appPreferences6 = homeMediaActivity.preferences;
                int layoutOption = homeMediaActivity.layoutOption;
                appPreferences6.getClass();
                // layoutOption goes to setPhotoFilter here, in the place filterType takes in kind
                // 0.
                AppPreferences.setPhotoFilter(layoutOption);
                AppPreferences appPreferences7 = homeMediaActivity.preferences;
                int gridOption = homeMediaActivity.gridOption;
                appPreferences7.getClass();
                SharedPreferences.Editor edit7 = AppPreferences.preferences.edit();
                edit7.putInt("Gallery_sort_photos", gridOption);
                edit7.apply();
                AppPreferences appPreferences8 = homeMediaActivity.preferences;
                boolean mediaAscending = homeMediaActivity.isAscending;
                appPreferences8.getClass();
                SharedPreferences.Editor edit8 = AppPreferences.preferences.edit();
                edit8.putBoolean("Gallery_sort_type_photos", mediaAscending);
                edit8.apply();
                AppPreferences appPreferences9 = homeMediaActivity.preferences;
                int sortOption = homeMediaActivity.sortOption;
                appPreferences9.getClass();
                SharedPreferences.Editor edit9 = AppPreferences.preferences.edit();
                edit9.putInt("Gallery_grid", sortOption);
                edit9.apply();
                AppPreferences appPreferences10 = homeMediaActivity.preferences;
                boolean mediaChecked = ((SwitchCompat) this.binding.k).isChecked();
                appPreferences10.getClass();
                SharedPreferences.Editor edit10 = AppPreferences.preferences.edit();
                edit10.putBoolean("Gallery_label_display", mediaChecked);
                edit10.apply();
                this.dialog.dismiss();
                EventBus.getInstance().post(new FolderChangedEvent(true));
                return;
        }
    }
}
