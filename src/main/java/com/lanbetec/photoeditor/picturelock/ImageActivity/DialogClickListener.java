/*
 * Handles the confirm buttons of several dialogs, where mode decides both the action and the
 * activity subtype that activity is cast to. Modes 2, 3 and 5 copy a sort direction flag and a
 * sort field, already set on the activity, into shared preferences, dismiss the dialog, then post
 * FolderChangedEvent(false) on the bus. Mode 6 stores the slideshow time, mode 4 closes the task,
 * mode 1 swaps in a progress dialog and runs an RxJava load on the io scheduler, mode 0 starts a
 * delete progress, and any other mode opens the app's store page. A mode paired with the wrong
 * activity or dialog type fails with ClassCastException.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import bus.EventBus;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.cardview.widget.CardView;

import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Objects;

import model.FolderChangedEvent;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import utils.DialogUtils;

/**
 * One instance is built per button, and the mode given then fixes the action for every click.
 */
public final class DialogClickListener implements View.OnClickListener {
    // selects which activity and action this click belongs to
    public final int mode;
    /**
     * Cast to the subtype that belongs to mode when clicked.
     */
    public final BaseActivity activity;
    /**
     * Every mode dismisses this dialog; mode 4 and the default mode also require it to be a
     * BottomSheetDialog.
     */
    public final Dialog dialog;

    public DialogClickListener(final BaseActivity activity, final Dialog dialog, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final BaseActivity activity = this.activity;
        final Dialog dialog = this.dialog;
        switch (mode) {
            // Stores the chosen slide time and also applies it to the running slideshow delay, so
            // the change takes effect without reloading preferences.
            case 6: {
                final PrivateImageShowActivity privateImageShowActivity = (PrivateImageShowActivity) activity;
                final AppPreferences preferences = privateImageShowActivity.appPreferences;
                final int slideDuration = privateImageShowActivity.slideDuration;
                preferences.getClass();
                // Writes through the static AppPreferences.preferences, not through the instance;
                // apply() updates memory at once and saves to disk in the background.
                AppPreferences.preferences.edit().putInt("Gallery_slideShow_Time_photos", slideDuration).apply();
                privateImageShowActivity.slideShowDelay = privateImageShowActivity.slideDuration;
                dialog.dismiss();
                return;
            }
            case 5: {
                final HomeMediaActivity homeMediaActivity = (HomeMediaActivity) activity;
                final AppPreferences appPreferences = homeMediaActivity.preferences;
                final boolean albumSortDescending = homeMediaActivity.albumSortDescending;
                appPreferences.getClass();
                // Cases 2, 3 and 5 use the same keys, so all three screens share one album sort
                // setting.
                AppPreferences.preferences.edit().putBoolean("Gallery_sort_type_album", albumSortDescending).apply();
                final AppPreferences appPreferences2 = homeMediaActivity.preferences;
                final int sortMode = homeMediaActivity.sortField;
                appPreferences2.getClass();
                AppPreferences.preferences.edit().putInt("Gallery_sort_album", sortMode).apply();
                dialog.dismiss();
                // Both keys are written before the event, and apply() updates memory at once, so
                // subscribers that read preferences see the new sort.
                EventBus.getInstance().post(new FolderChangedEvent(false));
                return;
            }
            case 4: {
                ((BottomSheetDialog) dialog).dismiss();
                ((HomeMediaActivity) activity).finishAffinity();
                return;
            }
            case 3: {
                final HomeAllVideosActivity homeAllVideosActivity = (HomeAllVideosActivity) activity;
                final AppPreferences preferences = homeAllVideosActivity.preferences;
                final boolean sortAlbumDescending = homeAllVideosActivity.sortAlbumDescending;
                preferences.getClass();
                AppPreferences.preferences.edit().putBoolean("Gallery_sort_type_album", sortAlbumDescending).apply();
                final AppPreferences preferences2 = homeAllVideosActivity.preferences;
                final int sortAlbumMode = homeAllVideosActivity.sortAlbumMode;
                preferences2.getClass();
                // For this screen SortChangeListener sets sortAlbumMode to 0 for name, 1 for size
                // or 2 for last modification.
                AppPreferences.preferences.edit().putInt("Gallery_sort_album", sortAlbumMode).apply();
                dialog.dismiss();
                EventBus.getInstance().post(new FolderChangedEvent(false));
                return;
            }
            case 2: {
                // Same steps as case 3, for HomeAlbumActivity and its fields.
                final HomeAlbumActivity homeAlbumActivity = (HomeAlbumActivity) activity;
                final AppPreferences appPreferences3 = homeAlbumActivity.appPreferences;
                final boolean sortAlbumDescending = homeAlbumActivity.sortAlbumDescending;
                appPreferences3.getClass();
                AppPreferences.preferences.edit().putBoolean("Gallery_sort_type_album", sortAlbumDescending).apply();
                final AppPreferences appPreferences4 = homeAlbumActivity.appPreferences;
                final int sortAlbumMode = homeAlbumActivity.sortAlbumMode;
                appPreferences4.getClass();
                AppPreferences.preferences.edit().putInt("Gallery_sort_album", sortAlbumMode).apply();
                dialog.dismiss();
                EventBus.getInstance().post(new FolderChangedEvent(false));
                return;
            }
            // Replaces the first dialog with a progress dialog whose maximum is selectedCount. The
            // same list instance is handed to ListUpdateRunnable, AlbumLoadTask and both
            // AlbumLoadObserver instances.
            case 1: {
                final VaultImageActivity vaultImageActivity = (VaultImageActivity) activity;
                dialog.dismiss();
                // Stays empty here; the tasks below fill it and read it.
                final ArrayList list = new ArrayList<>();
                // The progress dialog cannot be cancelled by back or outside touches, so it closes
                // only through its text button or the observers.
                final Dialog dialog2 = new Dialog((Context)vaultImageActivity, R.style.App_WideDialog_Style);
                // Window features must be requested before setContentView, or Android throws an
                // exception.
                dialog2.requestWindowFeature(1);
                dialog2.setCancelable(false);
                final androidx.appcompat.widget.x_2 inflate = androidx.appcompat.widget.x_2.j(vaultImageActivity.getLayoutInflater());
                dialog2.setContentView((CardView) inflate.t);
                dialog2.setCanceledOnTouchOutside(false);
                final Window window = dialog2.getWindow();
                Objects.requireNonNull(window);
                DialogUtils.applyWindowFlags(0, window);
                ((ProgressBar) inflate.v).setMax(vaultImageActivity.selectedCount);
                // onClick already runs on the UI thread, so runOnUiThread runs this runnable at
                // once, before the dialog is shown.
                vaultImageActivity.runOnUiThread(new ListUpdateRunnable(vaultImageActivity, inflate, list, 0));
                ((TextView) inflate.u).setOnClickListener(new DialogDismissClickListener(dialog2, 13));
                // Shown before subscribing, so the dialog is up before the background work starts.
                dialog2.show();
                // subscribeOn(io) runs AlbumLoadTask on a background thread; the mode 1 observer
                // gets the success value and the mode 0 observer gets the error, and with no
                // observeOn both run on that background thread.
                Single.fromCallable(new AlbumLoadTask(vaultImageActivity, inflate, list, 1)).subscribeOn(Schedulers.io()).subscribe(new AlbumLoadObserver(vaultImageActivity, list, dialog2, 1), new AlbumLoadObserver(vaultImageActivity, list, dialog2, 0));
                return;
            }
            case 0: {
                final AlbumImageActivity albumImageActivity = (AlbumImageActivity) activity;
                dialog.dismiss();
                try {
                    // An exception thrown by showDeleteProgress is caught here, and the click
                    // still returns normally.
                    albumImageActivity.showDeleteProgress();
                }
                catch (Exception ex) {}
                return;
            }
            default: {
                final AppCompatDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                final String[] toolPermissions = ToolsActivity.MEDIA_PERMISSIONS;
                final ToolsActivity activity2 = (ToolsActivity)activity;
                try {
                    bottomSheetDialog.dismiss();
                    // The store page is found from this app's package name; if no app handles the
                    // VIEW intent, ActivityNotFoundException leads to the toast below.
                    activity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity2.getPackageName())));
                }
                catch (ActivityNotFoundException ex2) {
                    Toast.makeText((Context)activity2, (CharSequence)"couldn't find PlayStore on this device", 0).show();
                }
                return;
            }
        }
    }
}
