/*
 * Receives a chosen destination path, closes the album picker dialog and shows a cancelable
 * confirmation dialog whose title is that path. The confirm button gets a listener holding the
 * picker, the binding, the path and the confirmation dialog, while the cancel button gets one
 * holding only the confirmation dialog.
 */
package ui.dialogs;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ads.DialogBinding;

import com.lanbetec.photoeditor.picturelock.Fragments.DialogClickListener;
import com.lanbetec.photoeditor.picturelock.Fragments.DialogDismissListener;
import com.lanbetec.photoeditor.picturelock.R;

import utils.DialogUtils;

import listeners.PathSelectListener;

public final class AlbumFolderCallback implements PathSelectListener {
    public final ImageSelectAlbumDialog owner;

    public AlbumFolderCallback(ImageSelectAlbumDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onPathSelected(String path) {
        ImageSelectAlbumDialog dialog = this.owner;
        // The picker is dismissed before the confirmation is built, so the confirmation is not
        // shown on top of it; the picker's activity is still read afterwards for the new dialog.
        dialog.dismiss();
        FragmentActivity activity = dialog.activity;
        Dialog moveCopyConfirmDialog = new Dialog(activity, R.style.App_WideDialog_Style2);
        moveCopyConfirmDialog.requestWindowFeature(1);
        moveCopyConfirmDialog.setCancelable(true);
        DialogBinding binding = DialogBinding.inflate(LayoutInflater.from(activity));

        LinearLayout container = (LinearLayout) binding.root;
        DialogUtils.applyBackground(0, DialogUtils.attachContentView(moveCopyConfirmDialog, container, true));

        ((TextView) binding.title).setText(path);
        // The same path shown in the title is handed to the confirm listener, so what the user
        // confirms is what that listener receives.
        DialogClickListener confirmListener = new DialogClickListener(dialog, binding, path, moveCopyConfirmDialog, 2);
        ((TextView) binding.confirm).setOnClickListener(confirmListener);

        // Cancel only knows the confirmation dialog, so cancelling does not reopen the already
        // dismissed picker.
        DialogDismissListener cancelListener = new DialogDismissListener(moveCopyConfirmDialog, 12);
        ((TextView) binding.cancel).setOnClickListener(cancelListener);
        moveCopyConfirmDialog.show();
    }
}
