/*
 * Handles taps on the action buttons of the single-image viewer. The int given at construction
 * fixes one action per instance: 0 shares, 1 shows an interstitial before navigating, 2 toggles
 * favorite, 3 locks, 4 opens a delete confirmation, and any other value shows details. Every
 * branch that needs the shown photo reads it from the activity's imageList at the current index of
 * the pager in the static ShowImageActivity.binding. The list and the pager must therefore stay in
 * step.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;

import java.io.File;
import java.util.ArrayList;

import app.admob.AdsManager;
import app.database.FavoritesRecycleDatabase;
import app.databinding.ImageDialogBinding;
import model.MediaItem;
import utils.DialogUtils;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. It is fixed at construction, so each button needs its own
     * instance.
     */
    public final int type;

    public final ShowImageActivity activity;

    public ButtonClickListener(ShowImageActivity showImageActivity, int i10) {
        this.type = i10;
        this.activity = showImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i10;
        switch (this.type) {
            case 0: {
                ShowImageActivity showImageActivity = this.activity;
                // Built from the current item's path before any branch runs, but used only by the
                // FileProvider share below.
                File file = new File(((MediaItem) showImageActivity.imageList.get(((ViewPager) ShowImageActivity.binding.viewPager).getCurrentItem())).path);
                try {
                    if (showImageActivity.isContentUri && Build.VERSION.SDK_INT >= 30) {
                        Uri shareUri = Uri.parse(((MediaItem) showImageActivity.imageList.get(((ViewPager) ShowImageActivity.binding.viewPager).getCurrentItem())).path);
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read
                        // the stream.
                        shareIntent.addFlags(1);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra("android.intent.extra.STREAM", shareUri);
                        showImageActivity.startActivity(Intent.createChooser(shareIntent, showImageActivity.getString(R.string.text_share_with_string)));
                        return;
                    }
                    if (file.getPath() != null) {
                        // Otherwise the file is exposed through the FileProvider authority
                        // packageName + ".provider". A provider with that authority must be
                        // declared, or getUriForFile throws and the catch below swallows it. The
                        // MIME type is derived from the file path.
                        Uri d10 = FileProvider.getUriForFile(showImageActivity, showImageActivity.getPackageName() + ".provider", file);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.addFlags(1);
                        intent.setType(GalleryUtils.getMimeType(file.getPath()));
                        intent.putExtra("android.intent.extra.STREAM", d10);
                        showImageActivity.startActivity(Intent.createChooser(intent, showImageActivity.getString(R.string.text_share_with_string)));
                        return;
                    }
                    Log.e("Error", "Image file path is null.");
                } catch (Exception ignored) {
                }
                return;
            }
            case 1:
                ShowImageActivity showImageActivity2 = this.activity;
                // The interstitial gets a handler built with code 20 and this listener, which runs
                // as the follow-up action.
                AdsManager.showInterstitial(showImageActivity2, new ActivityNavigationHandler(20, this));
                return;
            case 2:
                ShowImageActivity showImageActivity3 = this.activity;
                ArrayList arrayList = showImageActivity3.imageList;
                // Ends the click silently if the list is null or empty, or if the pager index lies
                // outside 0..size-1. i10 is assigned inside the condition, so after the check it
                // holds the valid index.
                if (arrayList == null || arrayList.isEmpty() || (i10 = ((ViewPager) ShowImageActivity.binding.viewPager).getCurrentItem()) < 0 || i10 >= arrayList.size()) {
                    return;
                }
                String str = ((MediaItem) arrayList.get(i10)).path;
                if (str != null) {
                    FavoritesRecycleDatabase favoriteManager = showImageActivity3.favoriteManager;
                    // Already a favorite: it is removed and the icon goes back to ic_fav. Each
                    // outcome gets its own toast.
                    if (favoriteManager.isFavorite(str)) {
                        if (favoriteManager.removeFavorite(str)) {
                            ((ImageView) ShowImageActivity.binding.ivFavorite).setImageResource(R.drawable.ic_fav);
                            Toast.makeText(showImageActivity3, showImageActivity3.getResources().getString(R.string.text_photo_removed_from_favorites), 0).show();
                            return;
                        }
                        Toast.makeText(showImageActivity3, showImageActivity3.getResources().getString(R.string.text_failed_to_remove_photo_from_favorites), 0).show();
                        return;
                    }
                    File file2 = new File(str);
                    // Adding requires the file to exist on disk, because its size, last-modified
                    // time, path and name are stored with the favorite. A missing file only shows
                    // a not-found toast.
                    if (file2.exists()) {
                        if (favoriteManager.addFavorite(file2.length(), file2.lastModified(), file2.getPath(), file2.getName())) {
                            ((ImageView) ShowImageActivity.binding.ivFavorite).setImageResource(R.drawable.ic_fav_select);
                            Toast.makeText(showImageActivity3, showImageActivity3.getResources().getString(R.string.text_photo_added_to_favorites), 0).show();
                            return;
                        }
                        Toast.makeText(showImageActivity3, showImageActivity3.getResources().getString(R.string.text_failed_to_add_photo_to_favorites), 0).show();
                        return;
                    }
                    Toast.makeText(showImageActivity3, showImageActivity3.getResources().getString(R.string.text_file_not_found), 0).show();
                    return;
                }
                return;
            case 3:
                ShowImageActivity showImageActivity4 = this.activity;
                showImageActivity4.preferences.getClass();
                // With a passcode set, the lock confirmation dialog opens and any exception from
                // it is swallowed. Without one, the passcode screen opens with isOpenPrivate false
                // and Imagereturn true.
                if (AppPreferences.isPasscodeSet()) {
                    try {
                        ShowImageActivity.showLockConfirmDialog(showImageActivity4);
                    } catch (Exception ignored) {
                    }
                    return;
                }
                showImageActivity4.startActivity(new Intent(showImageActivity4, (Class<?>) PasswordImageActivity.class).putExtra("isOpenPrivate", false).putExtra("Imagereturn", true));
                return;
            case 4:
                ShowImageActivity showImageActivity5 = this.activity;
                showImageActivity5.getClass();
                Dialog dialog = new Dialog(showImageActivity5, R.style.App_WideDialog_Style);
                // Feature 1 is Window.FEATURE_NO_TITLE.
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                ImageDialogBinding inflateDeleteDialog = ImageDialogBinding.inflateDeleteDialog(showImageActivity5.getLayoutInflater());
                // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                // background shows.
                DialogUtils.setupDialog(dialog, inflateDeleteDialog.rootLayout, true).setBackgroundDrawable(new ColorDrawable(0));
                // The right button confirms through a listener holding the activity, the dialog
                // and code 0. The left button only dismisses.
                inflateDeleteDialog.rightButton.setOnClickListener(new SlideShowDialogListener(showImageActivity5, dialog, 0));
                inflateDeleteDialog.leftButton.setOnClickListener(new DialogDismissClickListener(dialog, 20));
                dialog.show();
                return;
            default:
                ShowImageActivity showImageActivity6 = this.activity;
                // Reached for every type other than 0–4.
                ShowImageActivity.showDetailDialog(showImageActivity6);
                return;
        }
    }
}
