/*
 * Handles ChooseFolderDialog buttons: kind 0 passes the dialog's currentPath to its listener and
 * then dismisses it, while any other kind dismisses without reporting.
 */
package ui.dialogs;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final ChooseFolderDialog owner;

    public DialogButtonListener(ChooseFolderDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ChooseFolderDialog selectFolderDialog = this.owner;
                // The listener runs before dismiss, so anything it shows opens while this dialog
                // is still up.
                selectFolderDialog.listener.onPathSelected(selectFolderDialog.currentPath);
                selectFolderDialog.dismiss();
                return;
            default:
                this.owner.dismiss();
                return;
        }
    }
}
