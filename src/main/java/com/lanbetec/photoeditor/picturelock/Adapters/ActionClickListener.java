/*
 * Handles taps for three cases, chosen by mode. Mode 0 opens the tapped album from an album list.
 * Mode 1 dismisses a dialog and shows a loading dialog in an ImageGridFragment. Any other mode
 * dismisses a dialog and runs a background operation for a GalleryFragment behind a progress
 * dialog that cannot be cancelled. owner and target are stored as Object and cast in onClick by
 * mode, so each listener must be built with the constructor whose types fit the mode it will run.
 */
package com.lanbetec.photoeditor.picturelock.Adapters;

import android.app.Activity;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.photoeditor.picturelock.Fragments.AlbumFragment;
import com.lanbetec.photoeditor.picturelock.Fragments.DialogDismissListener;
import com.lanbetec.photoeditor.picturelock.Fragments.CopyProgressUpdater;
import com.lanbetec.photoeditor.picturelock.Fragments.FileOpResultCallback;
import com.lanbetec.photoeditor.picturelock.Fragments.GalleryFragment;
import com.lanbetec.photoeditor.picturelock.Fragments.ImageGridFragment;
import com.lanbetec.photoeditor.picturelock.ImageActivity.AlbumImageActivity;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.R;
import utils.DialogUtils;
import app.callbacks.AlbumItemClickListener;
import model.AlbumItem;

import java.util.ArrayList;
import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; the album-row constructor always sets it to 0.
     */
    public final int mode;
    public final Object owner;
    public final Object target;

    /**
     * The position argument is not stored; the row's position is read from its RecyclerView at
     * click time instead.
     */
    public ActionClickListener(AlbumAdapter owner, int unused, AlbumViewHolder target) {
        this.mode = 0;
        this.owner = owner;
        this.target = target;
    }

    /**
     * Mode 1 expects an ImageGridFragment owner, and any mode other than 0 and 1 expects a
     * GalleryFragment; target is the dialog that the click dismisses.
     */
    public ActionClickListener(androidx.fragment.app.Fragment owner, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AlbumAdapter adapter = (AlbumAdapter) owner;
                ArrayList albums = adapter.albums;
                AlbumViewHolder holder = (AlbumViewHolder) target;
                RecyclerView recyclerView = (RecyclerView) holder.itemView.getParent();
                // The position comes from the holder's parent RecyclerView at click time, so it
                // follows the row if items moved after binding.
                AlbumItem album = (AlbumItem) albums.get(recyclerView == null ? -1 : recyclerView.getChildAdapterPosition(holder.itemView));
                AlbumItemClickListener listener = adapter.host;
                Log.d("TAG", "galleryOnClickAlbum: ");
                // The selected album and the album list are passed on through static fields of
                // GalleryUtils. The list goes into a fresh ArrayList, so later changes to
                // fragment.albums do not show through.
                GalleryUtils.selectedAlbum = album;
                // The adapter's host carries the AlbumFragment that owns the list; that fragment
                // starts AlbumImageActivity from its activity.
                AlbumFragment fragment = (AlbumFragment) listener.owner;
                FragmentActivity hostActivity = fragment.getActivity();
                fragment.startActivity(new Intent(hostActivity, AlbumImageActivity.class));
                (GalleryUtils.albumList = new ArrayList<>()).addAll(fragment.albums);
            return;
            case 1:
                ImageGridFragment imageGridFragment = (ImageGridFragment) owner;
                ((Dialog) target).dismiss();
                try {
                    imageGridFragment.showLoadingDialog();
                } catch (Exception exception) {
                }

            return;
            default:
                // Shows a progress dialog while the file operation runs in the background
                GalleryFragment galleryFragment = (GalleryFragment) owner;
                ((Dialog) target).dismiss();
                // One list is shared by the progress updater, the background callable and both
                // result callbacks, so all of them see the same collected paths.
                final ArrayList<String> destinationFilePaths = new ArrayList<>();
                Activity activityMain = galleryFragment.activity;
                final Dialog dialogcheck = new Dialog(activityMain, R.style.App_WideDialog_Style);
                androidx.appcompat.widget.x_2 progressDialogBinding = androidx.appcompat.widget.x_2.j(galleryFragment.getLayoutInflater());
                // 1 is Window.FEATURE_NO_TITLE, requested before setContentView as Android
                // requires.
                dialogcheck.requestWindowFeature(1);
                // Back presses and outside taps cannot close this dialog; the binding's u view
                // gets a DialogDismissListener on it instead.
                dialogcheck.setCancelable(false);
                dialogcheck.setContentView((CardView) progressDialogBinding.t);
                dialogcheck.setCanceledOnTouchOutside(false);
                Window window = dialogcheck.getWindow();
                // Throws NullPointerException if the dialog has no window, before any background
                // work starts.
                Objects.requireNonNull(window);
                DialogUtils.setWindowBackground(0, window);
                ((ProgressBar) progressDialogBinding.v).setMax(galleryFragment.selectedCount);
                // onClick runs on the UI thread, so runOnUiThread runs this updater at once,
                // before the dialog is shown.
                activityMain.runOnUiThread(new CopyProgressUpdater(galleryFragment, progressDialogBinding, destinationFilePaths, 1));
                DialogDismissListener cancelListener = new DialogDismissListener(dialogcheck, 8);
                ((TextView) progressDialogBinding.u).setOnClickListener(cancelListener);
                dialogcheck.show();
                tasks.DeleteFilesCallable progressUpdater = new tasks.DeleteFilesCallable(galleryFragment, progressDialogBinding, destinationFilePaths, 2);
                // The callable runs on an io thread. The callback built with 1 is the success
                // consumer and the one built with 0 is the error consumer. With no observeOn, both
                // run on that io thread.
                Single.fromCallable(progressUpdater).subscribeOn(Schedulers.io())
                        .subscribe(new FileOpResultCallback(galleryFragment, destinationFilePaths, dialogcheck, 1), new FileOpResultCallback(galleryFragment, destinationFilePaths, dialogcheck, 0));
            return;
        }
    }
}
