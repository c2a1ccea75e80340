/*
 * Handles the two buttons of the album picker dialog: kind 0 dismisses the owner, while any other
 * kind opens a folder chooser whose chosen path goes to a callback bound to that same owner.
 */
package ui.dialogs;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class AlbumDialogButtonListener implements View.OnClickListener {
    public final ImageSelectAlbumDialog owner;
    public final int kind;

    public AlbumDialogButtonListener(ImageSelectAlbumDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.dismiss();
                return;
            // Any nonzero kind lands here; the owner stays open, and the callback dismisses it
            // only once a path is chosen.
            default:
                ImageSelectAlbumDialog dialog = this.owner;
                AlbumFolderCallback listener = new AlbumFolderCallback(dialog);
                FragmentActivity fragmentActivity = dialog.activity;
                ChooseFolderDialog selectFolderDialog = new ChooseFolderDialog(fragmentActivity, listener);
                selectFolderDialog.show();
                break;
        }
    }
}
