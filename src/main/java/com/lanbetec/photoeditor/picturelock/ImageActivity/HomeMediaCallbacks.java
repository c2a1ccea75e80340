/*
 * Gathers HomeMediaActivity's callbacks in one object that reads and writes that single activity.
 * An activity result adds the photo at currentPhotoPath to the media store and posts an
 * AlbumImagesEvent for its folder. A RefreshEvent updates the camera button icon. A selected path
 * opens a confirm dialog that hands off to AlbumCreateClickListener. Popup menu choices become
 * ImageActionEvent posts aimed at the pager's current page.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import bus.EventBus;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;

import subscribers.EventSubscriber;
import com.lanbetec.photoeditor.picturelock.Fragments.AlbumFragment;
import com.lanbetec.photoeditor.picturelock.Fragments.ImageGridFragment;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.R;
import model.AlbumImagesEvent;
import model.ImageActionEvent;
import model.MediaItem;
import app.databinding.HomeImageOneBinding;
import events.RefreshEvent;
import listeners.PathSelectListener;
import utils.DialogUtils;
import app.ads.DialogBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class HomeMediaCallbacks implements ActivityResultCallback, PopupMenu.OnMenuItemClickListener, EventSubscriber, PathSelectListener {

    public final HomeMediaActivity activity;

    public HomeMediaCallbacks(HomeMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        HomeMediaActivity activity = this.activity;
        // Only result code -1 triggers the scan and event; any other code leaves everything
        // unchanged.
        if (activityResult.getResultCode() == -1) {
            try {
                // The scan is wrapped so that a failure there is only printed and the event below
                // is still posted.
                MediaScannerConnection.scanFile(activity, new String[]{activity.currentPhotoPath}, null, new MediaScanLogListener(3));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The list is built before the null check, but it is used only inside that check, so a
            // null path is never posted.
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(activity.currentPhotoPath);
            if (activity.currentPhotoPath != null) {
                String str = activity.currentPhotoPath;
                EventBus eventBus = EventBus.getInstance();
                File file = new File(str);
                File parentFile = file.getParentFile();
                // A path with no parent directory, such as photo.jpg, gives null here and throws
                // NullPointerException, so no event is posted.
                Objects.requireNonNull(parentFile);
                // The event carries the single new path, its folder path and an empty third list.
                eventBus.post(new AlbumImagesEvent(arrayList, parentFile.getPath(), new ArrayList()));
            }
        }
    }

    @Override
    public void onEvent(Object obj) {
        RefreshEvent refreshEvent = (RefreshEvent) obj;
        HomeMediaActivity activity = this.activity;
        // Runs on every RefreshEvent, before and regardless of the grid checks below.
        activity.updateCameraButtonIcon();
        ImageGridFragment imageGridFragment = activity.imageGridFragment;
        if (imageGridFragment != null) {
            ArrayList arrayList = imageGridFragment.displayItems;
            if (arrayList != null && !arrayList.isEmpty()) {
                try {
                    // Reads the second entry, so a one-item list throws IndexOutOfBoundsException,
                    // which the catch absorbs.
                    boolean isMediaItem = activity.imageGridFragment.displayItems.get(1) instanceof MediaItem;
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            }
        }
    }

    @Override
    public void onPathSelected(String path) {
        HomeMediaActivity activity = this.activity;
        Dialog dialog = new Dialog(activity, R.style.App_WideDialog_Style2);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        DialogBinding dialogBinding = DialogBinding.inflate(activity.getLayoutInflater());
        DialogUtils.setBackgroundColor(0, DialogUtils.applyContent(dialog, (LinearLayout) dialogBinding.root, true));
        ((TextView) dialogBinding.title).setText(path);
        // The app launcher icon is decoded and handed with the path and dialog to
        // AlbumCreateClickListener as mode 1; the cancel button uses DialogDismissClickListener
        // mode 19.
        Bitmap decodeResource = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
        ((TextView) dialogBinding.confirm).setOnClickListener(new AlbumCreateClickListener(activity, dialogBinding, path, dialog, decodeResource, 1));

        ((TextView) dialogBinding.cancel).setOnClickListener(new DialogDismissClickListener(dialog, 19));
        dialog.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        HomeMediaActivity activity = this.activity;
        if (menuItem.getItemId() == R.id.galleryNavMovePrivate) {
            // Each menu branch sends the pager's current page index, so the event targets whatever
            // page is showing when the item is clicked.
            int currentVideoIndex = ((HomeImageOneBinding) activity.binding.value).viewPager.getCurrentItem();
            EventBus.getInstance().post(new ImageActionEvent(currentVideoIndex, "MediaVault"));
            return true;
        }
        if (menuItem.getItemId() == R.id.galleryNavCopy) {
            int currentVideoIndex = ((HomeImageOneBinding) activity.binding.value).viewPager.getCurrentItem();
            ArrayList albumModalArrayList = new ArrayList<>();
            AlbumFragment fragment = activity.albumFragment;
            if (fragment != null) {
                // The album list is copied only when albumFragment exists; otherwise the copy
                // event carries an empty list.
                albumModalArrayList.addAll(GalleryUtils.albumList);
            }
            EventBus.getInstance().post(new ImageActionEvent(currentVideoIndex, "copy", albumModalArrayList));
            return true;
        }

        if (menuItem.getItemId() == R.id.galleryNavMove) {
            int currentVideoIndex = ((HomeImageOneBinding) activity.binding.value).viewPager.getCurrentItem();
            ArrayList albumModalArrayList = new ArrayList<>();
            AlbumFragment fragment = activity.albumFragment;
            if (fragment != null) {
                // Same rule as copy: the list of target albums stays empty when albumFragment is
                // null.
                albumModalArrayList.addAll(GalleryUtils.albumList);
            }
            EventBus.getInstance().post(new ImageActionEvent(currentVideoIndex, "move", albumModalArrayList));
            return true;
        }

        if (menuItem.getItemId() == R.id.galleryNavSelect) {
            // Flips allSelected, and the posted event carries the new value, so two clicks select
            // and then deselect.
            if (activity.allSelected) {
                activity.allSelected = false;
            } else {
                activity.allSelected = true;
            }
            int currentVideoIndex = ((HomeImageOneBinding) activity.binding.value).viewPager.getCurrentItem();
            EventBus.getInstance().post(new ImageActionEvent(currentVideoIndex, activity.allSelected));
        }

        // Returns true for any item, including unmatched ones, so the menu treats every click as
        // handled.
        return true;
    }
}
