/*
 * Serves HomeAllVideosActivity as one object in four roles: activity-result callback, event-bus
 * subscriber, path-select listener and popup-menu click listener. Menu actions do not touch files
 * themselves; they post an ImageActionEvent carrying the home pager's current page index.
 * Selecting a path opens a dialog whose confirm button hands the path to AlbumCreateClickListener.
 * Each refresh event updates the activity's floating button icon.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;

import app.databinding.HomeImageTwoBinding;
import bus.EventBus;
import app.ads.DialogBinding;
import dialogutil.DialogUtils;
import events.RefreshEvent;
import listeners.PathSelectListener;
import subscribers.EventSubscriber;
import model.ImageActionEvent;
import model.MediaItem;

import com.lanbetec.photoeditor.picturelock.Fragments.AlbumFragment;
import com.lanbetec.photoeditor.picturelock.Fragments.ImageGridFragment;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.R;

import java.util.ArrayList;

public final class HomeMenuHandler implements ActivityResultCallback, PathSelectListener, PopupMenu.OnMenuItemClickListener, EventSubscriber {
    public final HomeAllVideosActivity activity;

    public HomeMenuHandler(HomeAllVideosActivity homeAllVideosActivity) {
        this.activity = homeAllVideosActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        boolean assertionsOff = HomeAllVideosActivity.$assertionsOff;
        HomeAllVideosActivity homeAllVideosActivity = this.activity;
        homeAllVideosActivity.getClass();
        // Only RESULT_OK (-1) leads to the scan; other result codes are ignored.
        if (activityResult.getResultCode() == -1) {
            try {
                MediaScannerConnection.scanFile(homeAllVideosActivity, new String[]{null}, null, new AlbumMediaScanListener(13));
            } catch (Exception e) {
                e.printStackTrace();
            }
            new ArrayList().add(null);
        }
    }

    @Override
    public final void onEvent(Object obj) {
        RefreshEvent refreshEvent = (RefreshEvent) obj;
        boolean assertionsOff = HomeAllVideosActivity.$assertionsOff;
        HomeAllVideosActivity homeAllVideosActivity = this.activity;
        // The icon is refreshed for every RefreshEvent, before the fragment check and whatever its
        // outcome.
        homeAllVideosActivity.updateFabIcon();
        ImageGridFragment imageGridFragment = homeAllVideosActivity.allVideosFragment;
        if (imageGridFragment != null && imageGridFragment.displayItems != null && !imageGridFragment.displayItems.isEmpty()) {
            // The lookup at position 1 sits in a try, so on a one-item displayItems list the
            // IndexOutOfBoundsException is absorbed by the catch.
            try {
                boolean isMediaItem = homeAllVideosActivity.allVideosFragment.displayItems.get(1) instanceof MediaItem;
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
    }

    @Override
    public final void onPathSelected(String str) {
        boolean assertionsOff = HomeAllVideosActivity.$assertionsOff;
        HomeAllVideosActivity homeAllVideosActivity = this.activity;
        homeAllVideosActivity.getClass();
        // requestWindowFeature(1) is Window.FEATURE_NO_TITLE and must come before the content view
        // is attached. setCancelable(true) lets the back key close the dialog.
        Dialog dialog = new Dialog(homeAllVideosActivity, R.style.App_WideDialog_Style2);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        DialogBinding dialogBinding = DialogBinding.inflate(homeAllVideosActivity.getLayoutInflater());
        DialogUtils.applyWindowBackground(0, DialogUtils.attachContentView(dialog, (LinearLayout) dialogBinding.root, true));
        ((TextView) dialogBinding.title).setText(str);
        // The launcher icon is decoded once per dialog and given to the create listener, mode 0,
        // together with the path, dialog and binding.
        Bitmap launcherIcon = BitmapFactory.decodeResource(homeAllVideosActivity.getResources(), R.mipmap.ic_launcher);
        TextView createButton = (TextView) dialogBinding.confirm;
        AlbumCreateClickListener albumCreateClickListener = new AlbumCreateClickListener(homeAllVideosActivity, dialogBinding, str, dialog, launcherIcon, 0);
        createButton.setOnClickListener(albumCreateClickListener);
        ((TextView) dialogBinding.cancel).setOnClickListener(new DialogDismissClickListener(dialog, 8));
        dialog.show();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean assertionsOff = HomeAllVideosActivity.$assertionsOff;
        HomeAllVideosActivity homeAllVideosActivity = this.activity;
        homeAllVideosActivity.getClass();
        // Menu ids are checked in turn. The page index is read from viewpager.getCurrentItem() at
        // the moment of the tap, so the event names whichever tab is showing.
        if (menuItem.getItemId() == R.id.galleryNavMovePrivate) {
            EventBus.getInstance().post(new ImageActionEvent(((HomeImageTwoBinding) homeAllVideosActivity.binding.content).viewpager.getCurrentItem(), "MediaVault"));
            return true;
        }
        if (menuItem.getItemId() == R.id.galleryNavCopy) {
            int currentItem = ((HomeImageTwoBinding) homeAllVideosActivity.binding.content).viewpager.getCurrentItem();
            // A new list is built on each tap. It stays empty when fragmentHelper is null, and the
            // copy event is posted either way.
            ArrayList arrayList = new ArrayList();
            AlbumFragment albumFragment = homeAllVideosActivity.fragmentHelper;
            // The album fragment is never shown here, so its lists stay empty: the albums come from
            // GalleryUtils.albumList, which the startup refresh fills.
            if (albumFragment != null) {
                arrayList.addAll(GalleryUtils.albumList);
            }
            EventBus.getInstance().post(new ImageActionEvent(currentItem, "copy", arrayList));
            return true;
        }
        if (menuItem.getItemId() == R.id.galleryNavMove) {
            // Move builds its album list exactly as copy does and differs only in the action
            // string.
            int currentItem = ((HomeImageTwoBinding) homeAllVideosActivity.binding.content).viewpager.getCurrentItem();
            ArrayList arrayList = new ArrayList();
            AlbumFragment albumFragment = homeAllVideosActivity.fragmentHelper;
            if (albumFragment != null) {
                arrayList.addAll(GalleryUtils.albumList);
            }
            EventBus.getInstance().post(new ImageActionEvent(currentItem, "move", arrayList));
            return true;
        }
        // Select flips allSelected and posts the new value, so each tap alternates between true and
        // false.
        if (menuItem.getItemId() == R.id.galleryNavSelect) {
            if (homeAllVideosActivity.allSelected) {
                homeAllVideosActivity.allSelected = false;
            } else {
                homeAllVideosActivity.allSelected = true;
            }
            EventBus.getInstance().post(new ImageActionEvent(((HomeImageTwoBinding) homeAllVideosActivity.binding.content).viewpager.getCurrentItem(), homeAllVideosActivity.allSelected));
        }
        // true is returned for every item, including ids that none of the branches match, so the
        // popup treats each click as handled.
        return true;
    }
}
