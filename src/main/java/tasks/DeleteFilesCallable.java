package tasks;

import android.app.Activity;
import android.media.MediaScannerConnection;

import androidx.appcompat.widget.x_2;

import com.lanbetec.photoeditor.picturelock.Fragments.CopyProgressUpdater;
import com.lanbetec.photoeditor.picturelock.Fragments.FileProgressUpdater;
import com.lanbetec.photoeditor.picturelock.Fragments.GalleryFragment;
import com.lanbetec.photoeditor.picturelock.Fragments.ImageGridFragment;
import com.lanbetec.photoeditor.picturelock.Fragments.MediaScanListener;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.MediaItem;

/**
 * Background delete of the selected items of a grid (Android 10 and lower, after the confirm
 * dialog): mode 1 an ImageGridFragment, mode 2 a GalleryFragment. Each file that is gone afterwards
 * is added to deleted, the list the progress dialog counts, and the progress is posted; then the
 * deleted items leave the grid's display list on the UI thread. Returns true.
 */
public final class DeleteFilesCallable implements Callable<Boolean> {
    public final Object fragment;
    public final x_2 binding;
    public final ArrayList deleted;
    public final int mode;

    public DeleteFilesCallable(Object fragment, x_2 binding, ArrayList deleted, int mode) {
        this.fragment = fragment;
        this.binding = binding;
        this.deleted = deleted;
        this.mode = mode;
    }

    @Override
    public Boolean call() {
        boolean grid = this.mode != 2;
        Activity activity = grid ? ((ImageGridFragment) fragment).requireActivity() : ((GalleryFragment) fragment).requireActivity();
        ArrayList displayItems = grid ? ((ImageGridFragment) fragment).displayItems : ((GalleryFragment) fragment).displayItems;
        for (Object entry : new ArrayList<>(displayItems)) {
            if (!(entry instanceof MediaItem) || !((MediaItem) entry).selected) {
                continue;
            }
            String path = ((MediaItem) entry).path;
            File file = new File(path);
            if (file.delete() || !file.exists()) {
                MediaScannerConnection.scanFile(activity, new String[]{path}, null, new MediaScanListener(2));
                deleted.add(path);
                activity.runOnUiThread(grid ? new FileProgressUpdater((ImageGridFragment) fragment, binding, deleted, 2)
                        : new CopyProgressUpdater((GalleryFragment) fragment, binding, deleted, 3));
            }
        }
        if (grid) {
            activity.runOnUiThread(() -> ((ImageGridFragment) fragment).removeItemsByPaths(new ArrayList<String>(deleted)));
        } else {
            activity.runOnUiThread(() -> ((GalleryFragment) fragment).removeFromDisplay(new ArrayList<String>(deleted)));
        }
        return Boolean.TRUE;
    }
}
