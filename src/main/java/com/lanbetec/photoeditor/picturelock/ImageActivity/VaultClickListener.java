/*
 * Handles three buttons on VaultImageActivity, chosen by kind. Kind 0 asks for camera permission
 * if it is denied. Otherwise it launches the camera to write a photo with a .png file name
 * straight into GalleryUtils.HIDE_PATH_STRING. Kind 1 shows an interstitial with an
 * ActivityActionCallback. Any other kind toggles select-all over mediaItems and updates the
 * toolbar icon, tool rows, counters and empty-state views.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.photoeditor.picturelock.Adapters.VaultAdapter;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.admob.AdsManager;
import model.MediaItem;
import androidx.core.content.ContextCompat;

public final class VaultClickListener implements View.OnClickListener {
    public final int kind;
    public final VaultImageActivity activity;

    public VaultClickListener(VaultImageActivity vaultImageActivity, int i) {
        this.kind = i;
        this.activity = vaultImageActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Log.e("===", "camClick");
                VaultImageActivity activity = this.activity;
                activity.getClass();
                // -1 is PERMISSION_DENIED; after the request with code 143 the method returns and
                // nothing else happens on this tap.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == -1) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 143);
                    return;
                }
                // The photo is written straight into the hidden folder under a timestamped name
                File file = new File(GalleryUtils.HIDE_PATH_STRING);
                // The name has the form yyyy_MM_dd_HH_mm_ss.png at one-second resolution and is
                // kept on the activity after this method returns.
                activity.cameraImagePath = file.getPath() + File.separator + new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Long.valueOf(System.currentTimeMillis())) + ".png";
                // The folder is created before the URI is built so the camera has somewhere to
                // write.
                if (!file.exists()) {
                    file.mkdirs();
                }
                // getUriForFile throws IllegalArgumentException if the path is not covered by that
                // provider authority's configured paths.
                Uri uri = FileProvider.getUriForFile(activity, "com.lanbetec.photoeditor.picturelock.provider", new File(activity.cameraImagePath));
                try {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // "output" is MediaStore.EXTRA_OUTPUT, telling the camera app where to save;
                    // flag 1 grants it read access to that URI.
                    intent.putExtra("output", uri);
                    intent.addFlags(1);
                    activity.activityResultLauncher.launch(intent);
                } catch (Exception exception) {
                    exception.fillInStackTrace();
                    Toast.makeText(activity, activity.getString(R.string.text_not_found_string), 0).show();
                }
                Log.e("===", "camClick___VaultOpenCameraMethod");
                return;
            case 1:
                AdsManager.showInterstitial(this.activity, new ActivityActionCallback(this, 0));
                return;
            default:
                VaultImageActivity activity2 = this.activity;
                // selectAll flips on each tap; false clears the selection and swaps the tools row
                // back to the add row.
                boolean selectAll = !activity2.selectAll;
                activity2.selectAll = selectAll;
                // Visibility 8 is GONE and 0 is VISIBLE.
                if (!selectAll) {
                    ((AppCompatImageView) activity2.binding.galleryNavSelect).setColorFilter(activity2.getResources().getColor(R.color.black));
                    ((LinearLayout) activity2.binding.lltools).setVisibility(8);
                    ((LinearLayout) activity2.binding.addData).setVisibility(0);
                    activity2.clearSelection();
                    activity2.updateSelectedCount(0);
                    return;
                }
                ((AppCompatImageView) activity2.binding.galleryNavSelect).setColorFilter(activity2.getResources().getColor(R.color.blue));
                // Only non-null MediaItem entries are marked and counted, e.g. [item, null, item]
                // gives a count of 2.
                int count = 0;
                for (int i = 0; i < activity2.mediaItems.size(); i++) {
                    if (activity2.mediaItems.get(i) != null && (activity2.mediaItems.get(i) instanceof MediaItem)) {
                        MediaItem mediaItem = (MediaItem) activity2.mediaItems.get(i);
                        count++;
                        long time = mediaItem.dateModified;
                        mediaItem.selected = true;
                        mediaItem.selectionMode = true;
                    }
                }
                activity2.updateSelectedCount(count);
                VaultAdapter adapter = activity2.adapter;
                // adapter may not have been created yet, so it is null-checked before rebinding.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                ArrayList arrayList = activity2.mediaItems;
                // A null or empty list shows the empty layout in place of the recycler view,
                // otherwise the reverse.
                if (arrayList == null || arrayList.isEmpty()) {
                    ((RecyclerView) activity2.binding.recyclerView).setVisibility(8);
                    ((LinearLayout) activity2.binding.emptyLayout).setVisibility(0);
                    return;
                } else {
                    ((RecyclerView) activity2.binding.recyclerView).setVisibility(0);
                    ((LinearLayout) activity2.binding.emptyLayout).setVisibility(8);
                    return;
                }
        }
    }
}
