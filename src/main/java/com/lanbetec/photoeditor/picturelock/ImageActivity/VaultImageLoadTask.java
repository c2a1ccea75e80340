/*
 * Loads and shows the vault's media on a VaultImageActivity in two steps selected by mode. Mode 0
 * calls the activity's static loadMediaItems, and any other mode builds the grid from the loaded
 * items. The display step stops the refresh spinner, creates a three-column GridLayoutManager and
 * a VaultAdapter sharing the activity's mediaItems list, and stores that adapter on the activity.
 * It then shows either the grid or the empty layout; because it touches views, that mode must run
 * on the UI thread.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbetec.photoeditor.picturelock.Adapters.VaultAdapter;
import com.lanbetec.photoeditor.picturelock.Fragments.ImageSpanSizeLookup;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class VaultImageLoadTask implements Runnable {
    public final int mode;
    public final VaultImageActivity activity;

    public VaultImageLoadTask(VaultImageActivity vaultImageActivity, int i) {
        this.mode = i;
        this.activity = vaultImageActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                VaultImageActivity.loadMediaItems(this.activity);
                return;
            default:
                VaultImageActivity vaultImageActivity = this.activity;
                ((SwipeRefreshLayout) vaultImageActivity.binding.swipeRefreshLayout).setRefreshing(false);
                ((RecyclerView) vaultImageActivity.binding.recyclerView).setVisibility(0);
                // Three columns is the base span count, and ImageSpanSizeLookup in mode 5 decides
                // how many of them each entry takes.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(vaultImageActivity, 3);
                ArrayList arrayList = vaultImageActivity.mediaItems;
                AppPreferences preferences = vaultImageActivity.appPreferences;
                preferences.getClass();
                // The label setting is read once here, so a later change only shows once the
                // adapter is rebuilt.
                boolean isLabelDisplayed = AppPreferences.isLabelDisplayed();
                FinishActivityCallback finishActivityCallback = new FinishActivityCallback(vaultImageActivity);
                VaultAdapter vaultImageAdapter = new VaultAdapter();
                vaultImageAdapter.activity = vaultImageActivity;
                // The adapter keeps the activity's own list reference, so later changes to
                // mediaItems reach it without reassigning.
                vaultImageAdapter.items = arrayList;
                vaultImageAdapter.listener = finishActivityCallback;
                vaultImageAdapter.labelDisplayed = isLabelDisplayed;
                // The pattern gives the full weekday name, short month, two-digit day and year,
                // formatted in the default locale.
                vaultImageAdapter.dateFormat = new SimpleDateFormat("EEEE, MMM dd yyyy");
                vaultImageActivity.adapter = vaultImageAdapter;
                gridLayoutManager.setSpanSizeLookup(new ImageSpanSizeLookup(5, vaultImageActivity));
                ((RecyclerView) vaultImageActivity.binding.recyclerView).setLayoutManager(gridLayoutManager);
                ((RecyclerView) vaultImageActivity.binding.recyclerView).setAdapter(vaultImageActivity.adapter);
                // A null list counts as empty, hiding the grid and showing the empty layout; 0 is
                // VISIBLE and 8 is GONE.
                if (arrayList != null && !arrayList.isEmpty()) {
                    ((RecyclerView) vaultImageActivity.binding.recyclerView).setVisibility(0);
                    ((LinearLayout) vaultImageActivity.binding.emptyLayout).setVisibility(8);
                    return;
                }
                ((RecyclerView) vaultImageActivity.binding.recyclerView).setVisibility(8);
                ((LinearLayout) vaultImageActivity.binding.emptyLayout).setVisibility(0);
                return;
        }
    }
}
