/*
 * Routes the album home screen's callbacks back to its HomeAlbumActivity. A chosen destination
 * path opens a confirmation dialog. Popup menu picks become ImageActionEvents on the EventBus,
 * tagged with the view pager's current page. A RefreshEvent refreshes the add button icon, and an
 * OK activity result starts a media scan. The handler keeps no state of its own; the only shared
 * state it changes is the activity's allSelected flag, which HomeAlbumClickListener reads when it
 * builds the popup menu.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;

import com.lanbetec.photoeditor.picturelock.Fragments.AlbumFragment;
import com.lanbetec.photoeditor.picturelock.R;

import databinding.HomeFlatBinding;
import bus.EventBus;
import events.RefreshEvent;
import app.ads.DialogBinding;
import subscribers.EventSubscriber;
import model.ImageActionEvent;
import listeners.PathSelectListener;
import utils.DialogUtils;

import java.util.ArrayList;

/**
 * Multi-purpose handler: RefreshEvent subscriber, activity result callback,
 * popup menu item click listener and PathSelectListener.
 */
public final class HomeAlbumActionHandler
        implements EventSubscriber,
        ActivityResultCallback,
        PopupMenu.OnMenuItemClickListener,
        PathSelectListener {

    /**
     * Host activity; every callback reaches the binding, mediaFragment or allSelected through this
     * field.
     */
    public final HomeAlbumActivity activity;

    public HomeAlbumActionHandler(HomeAlbumActivity activity) {
        this.activity = activity;
    }

    /**
     * RefreshEvent callback — updates the add-button icon.
     */
    @Override
    public void onEvent(Object event) {
        RefreshEvent refreshEvent = (RefreshEvent) event;
        String[] storagePermissions = HomeAlbumActivity.STORAGE_PERMISSIONS;
        // None of the event's fields are read, so every RefreshEvent leads to the same icon
        // update.
        this.activity.updateAddButtonIcon();
    }

    /**
     * Called with the selected path; shows a dialog displaying it.
     */
    @Override
    public void onPathSelected(String destinationPath) {
        String[] storagePermissions = HomeAlbumActivity.STORAGE_PERMISSIONS;
        final HomeAlbumActivity host = this.activity;
        host.getClass();
        final Dialog copyDialog = new Dialog(host, R.style.App_WideDialog_Style2);
        // Feature 1 is Window.FEATURE_NO_TITLE, so only the inflated layout shows; the dialog is
        // built anew for each selected path.
        copyDialog.requestWindowFeature(1);
        // Cancelable, so the back key closes it without either button being pressed.
        copyDialog.setCancelable(true);
        final DialogBinding dialogBinding = DialogBinding.inflate(host.getLayoutInflater());
        DialogUtils.setContent(0, DialogUtils.wrapInDialog(
                copyDialog, (LinearLayout) dialogBinding.root, true));
        ((TextView) dialogBinding.title).setText(destinationPath);
        // Confirm hands the binding, the chosen path and the dialog to AlbumDialogClickListener in
        // mode 1; what follows is decided in that class.
        final AlbumDialogClickListener okListener =
                new AlbumDialogClickListener(host, dialogBinding, destinationPath, copyDialog, 1);
        ((TextView) dialogBinding.confirm).setOnClickListener(okListener);
        final DialogDismissClickListener cancelListener =
                new DialogDismissClickListener(copyDialog, 16);
        ((TextView) dialogBinding.cancel).setOnClickListener(cancelListener);
        // Shown only after both buttons have listeners, so no tap can reach an unwired button.
        copyDialog.show();
    }

    /**
     * Popup menu item click handler: posts a move-to-private, copy, move
     * or select-all event for the current page.
     */
    @Override
    public boolean onMenuItemClick(final MenuItem menuItem) {
        String[] storagePermissions = HomeAlbumActivity.STORAGE_PERMISSIONS;
        final HomeAlbumActivity host = this.activity;
        host.getClass();
        // Each branch reads the pager's current item at click time, so the event targets whichever
        // page is showing when the item is picked.
        if (menuItem.getItemId() == R.id.galleryNavMovePrivate) {
            final int pos = ((HomeFlatBinding) host.binding.content).viewpager.getCurrentItem();
            EventBus.getInstance().post(new ImageActionEvent(pos, "MediaVault"));
        } else if (menuItem.getItemId() == R.id.galleryNavCopy) {
            final int pos2 = ((HomeFlatBinding) host.binding.content).viewpager.getCurrentItem();
            // A new list filled with unfilteredAlbums' entries at this moment, so later changes to
            // the fragment's list do not alter the event; with no mediaFragment the event carries
            // an empty list.
            final ArrayList copyList = new ArrayList();
            final AlbumFragment fragment = host.mediaFragment;
            if (fragment != null) {
                copyList.addAll(fragment.unfilteredAlbums);
            }
            EventBus.getInstance().post(new ImageActionEvent(pos2, "copy", copyList));
        } else if (menuItem.getItemId() == R.id.galleryNavMove) {
            final int pos3 = ((HomeFlatBinding) host.binding.content).viewpager.getCurrentItem();
            // Same snapshot rule as for copy: the list is empty when mediaFragment is null.
            final ArrayList moveList = new ArrayList();
            final AlbumFragment fragment2 = host.mediaFragment;
            if (fragment2 != null) {
                moveList.addAll(fragment2.unfilteredAlbums);
            }
            EventBus.getInstance().post(new ImageActionEvent(pos3, "move", moveList));
        } else if (menuItem.getItemId() == R.id.galleryNavSelect) {
            // This toggles allSelected and posts its new value. HomeAlbumClickListener reads
            // the same flag to title this item "Select all" or "Deselect all".
            boolean allSelected = host.allSelected;
            if (allSelected) {
                host.allSelected = false;
            } else {
                host.allSelected = true;
            }
            // The event carries the flag after the toggle: if allSelected was false before the
            // tap, true is posted.
            final int pos4 = ((HomeFlatBinding) host.binding.content).viewpager.getCurrentItem();
            EventBus.getInstance().post(new ImageActionEvent(pos4, host.allSelected));
        }
        // Returning true marks every click as handled, including item ids that match none of the
        // branches.
        return true;
    }

    /**
     * ActivityResult callback: on RESULT_OK requests a media scan.
     */
    @Override
    public void onActivityResult(Object result) {
        ActivityResult result2 = (ActivityResult) result;
        String[] storagePermissions = HomeAlbumActivity.STORAGE_PERMISSIONS;
        final HomeAlbumActivity host = this.activity;
        host.getClass();
        // -1 is Activity.RESULT_OK; any other result code does nothing.
        if (result2.getResultCode() == -1) {
            try {
                // A failing scan request is caught and printed, so the exception does not leave
                // this callback.
                MediaScannerConnection.scanFile(
                        host, new String[]{null}, null, new MediaScanLogListener(2));
            } catch (Exception scanError) {
                scanError.printStackTrace();
            }
            new ArrayList().add(null);
        }
    }
}
