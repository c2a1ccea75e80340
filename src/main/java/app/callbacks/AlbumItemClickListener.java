package app.callbacks;

import android.content.Intent;

import com.lanbetec.photoeditor.picturelock.Fragments.AlbumFragment;
import com.lanbetec.photoeditor.picturelock.ImageActivity.ShowImageActivity;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.CustomGalleryActivity;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.SaveDialogClickListener;
import com.lanbetec.photoeditor.picturelock.photocollage.CollageState;

import app.admob.InterstitialCallback;
import app.roles.TaggedDelegate;
import app.roles.TaggedHolder;

import java.util.ArrayList;

/**
 * Callback whose kind picks its role; owner is the object the role works on.
 * Kind 16: leaves the collage picker (owner CustomGalleryActivity) for the screen it was opened
 * from, by CollageState.openMode. Kind 17: closes the collage editor without saving (owner the
 * SaveDialogClickListener of its discard dialog). Kind 14: owner is the album list (AlbumFragment);
 * as the album rows' host it only carries the fragment, and after the interstitial it opens the
 * viewer on the album picked for a slideshow (GalleryUtils.slideshowItems).
 */
public final class AlbumItemClickListener implements InterstitialCallback {
    public final int kind;
    public final Object owner;

    public AlbumItemClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        switch (this.kind) {
            case 14:
                AlbumFragment fragment = (AlbumFragment) this.owner;
                GalleryUtils.selectedItems = new ArrayList(GalleryUtils.slideshowItems);
                fragment.startActivity(new Intent(fragment.getActivity(), ShowImageActivity.class)
                        .putExtra(ShowImageActivity.EXTRA_POSITION, 0)
                        .putExtra(ShowImageActivity.EXTRA_LIST, 6));
                return;
            case 16:
                CustomGalleryActivity galleryActivity = (CustomGalleryActivity) this.owner;
                switch (CollageState.openMode) {
                    case 1:
                        // Opened from the home media screen: back to it.
                        new TaggedDelegate(16, galleryActivity).onFinished();
                        return;
                    case 2:
                        // Started for a result by an album screen, which is still below.
                        galleryActivity.finish();
                        return;
                    default:
                        // Opened from the tools screen: back to it.
                        new TaggedHolder(16, galleryActivity).onFinished();
                        return;
                }
            case 17:
            default:
                ((SaveDialogClickListener) this.owner).activity.finish();
                return;
        }
    }
}
