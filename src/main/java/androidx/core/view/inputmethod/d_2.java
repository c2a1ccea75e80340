package androidx.core.view.inputmethod;

import java.util.ArrayList;

import model.FileEntry;
import ui.dialogs.ChooseFolderDialog;

/**
 * Row handler whose kind picks the list. Kind 22: a row of the folder picker (target the
 * ChooseFolderDialog) was tapped: ".." goes back to the folder shown before, a folder is opened.
 * The list is rebuilt each time, with ".." first below the storage root.
 */
public final class d_2 {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onFolderClick(FileEntry entry) {
        ChooseFolderDialog dialog = (ChooseFolderDialog) this.target;
        ArrayList visitedPaths = dialog.visitedPaths;
        String path;
        if (entry.isParent) {
            visitedPaths.remove(visitedPaths.size() - 1);
            path = (String) visitedPaths.get(visitedPaths.size() - 1);
        } else {
            path = entry.path;
            visitedPaths.add(path);
        }
        dialog.folders.clear();
        if (!path.equals(dialog.rootPath)) {
            FileEntry parent = new FileEntry();
            parent.isParent = true;
            dialog.folders.add(parent);
        }
        dialog.loadFolders(path);
        dialog.adapter.notifyDataSetChanged();
    }
}
