package androidx.appcompat.app;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbetec.photoeditor.picturelock.Adapters.FullScreenImagePagerAdapter;
import com.lanbetec.photoeditor.picturelock.ImageActivity.ImageAdapterListener;
import com.lanbetec.photoeditor.picturelock.ImageActivity.ShowImageActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.VideoPlayActivity;
import com.lanbetec.photoeditor.picturelock.RecoverData.RecoverActivity;
import com.lanbetec.photoeditor.picturelock.RecoverData.RecoverImageShowActivity;

import app.admob.InterstitialCallback;
import app.roles.TaggedDelegate;
import model.MediaItem;

/**
 * Opens a viewer at one position once the interstitial is done; mode picks the viewer and what
 * owner holds. Mode 8: owner is the TaggedDelegate of a RecoverActivity, which opens
 * RecoverImageShowActivity at the tapped recycle entry ("posss"). Modes 4 and 6 open ShowImageActivity
 * on the list the caller just filled: 4 from the photo grid (owner: the grid's TaggedDelegate,
 * list GalleryUtils.mediaItems), 6 from an album (owner: its ImageAdapterListener, list
 * GalleryUtils.selectedItems). Mode 3: owner is the viewer's FullScreenImagePagerAdapter, and the
 * video at that page plays in VideoPlayActivity.
 */
public final class j_2 implements InterstitialCallback {
    public final int position;
    public final int mode;
    public final Object owner;

    public j_2(int position, int mode, Object owner) {
        this.position = position;
        this.mode = mode;
        this.owner = owner;
    }

    public final void j() {
        switch (this.mode) {
            case 3: {
                FullScreenImagePagerAdapter pager = (FullScreenImagePagerAdapter) this.owner;
                MediaItem video = pager.images.get(this.position);
                pager.activity.startActivity(new Intent(pager.activity, VideoPlayActivity.class)
                        .putExtra("VideoClick", video.path)
                        .putExtra("filename", video.name)
                        .putExtra("pos", this.position));
                return;
            }
            case 4: {
                Fragment grid = (Fragment) ((TaggedDelegate) this.owner).target;
                grid.startActivity(new Intent(grid.getActivity(), ShowImageActivity.class)
                        .putExtra(ShowImageActivity.EXTRA_POSITION, this.position)
                        .putExtra(ShowImageActivity.EXTRA_LIST, 4));
                return;
            }
            case 6: {
                ImageAdapterListener albumListener = (ImageAdapterListener) this.owner;
                albumListener.activity.startActivity(new Intent(albumListener.activity, ShowImageActivity.class)
                        .putExtra(ShowImageActivity.EXTRA_POSITION, this.position)
                        .putExtra(ShowImageActivity.EXTRA_LIST, 6));
                return;
            }
            case 8:
            default:
                RecoverActivity recoverActivity = (RecoverActivity) ((TaggedDelegate) this.owner).target;
                Intent intent = new Intent(recoverActivity, RecoverImageShowActivity.class);
                intent.putExtra("posss", this.position);
                recoverActivity.startActivity(intent);
                return;
        }
    }

    @Override
    public void onFinished() {
        j();
    }
}
