package tasks;

import android.app.Activity;
import android.media.MediaScannerConnection;

import androidx.appcompat.widget.x_2;

import com.lanbetec.photoeditor.picturelock.Fragments.FileProgressUpdater;
import com.lanbetec.photoeditor.picturelock.Fragments.ImageGridFragment;
import com.lanbetec.photoeditor.picturelock.Fragments.MediaScanListener;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.MediaItem;

/**
 * Background delete of the selected items of an ImageGridFragment (Android 10 and lower, after the
 * confirm dialog). Each file that is gone afterwards is added to deleted, the list the progress
 * dialog counts, and the progress is posted; then the deleted items leave the grid's display list
 * on the UI thread. The mode only tells call sites apart. Returns true.
 */
public final class DeleteFilesCallable implements Callable<Boolean> {
    public final ImageGridFragment fragment;
    public final x_2 binding;
    public final ArrayList deleted;
    public final int mode;

    public DeleteFilesCallable(ImageGridFragment fragment, x_2 binding, ArrayList deleted, int mode) {
        this.fragment = fragment;
        this.binding = binding;
        this.deleted = deleted;
        this.mode = mode;
    }

    @Override
    public Boolean call() {
        Activity activity = fragment.requireActivity();
        for (Object entry : new ArrayList<>(fragment.displayItems)) {
            if (!(entry instanceof MediaItem) || !((MediaItem) entry).selected) {
                continue;
            }
            String path = ((MediaItem) entry).path;
            File file = new File(path);
            if (file.delete() || !file.exists()) {
                MediaScannerConnection.scanFile(activity, new String[]{path}, null, new MediaScanListener(2));
                deleted.add(path);
                activity.runOnUiThread(new FileProgressUpdater(fragment, binding, deleted, 2));
            }
        }
        activity.runOnUiThread(() -> fragment.removeItemsByPaths(new ArrayList<String>(deleted)));
        return Boolean.TRUE;
    }
}
