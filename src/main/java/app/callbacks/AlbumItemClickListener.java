package app.callbacks;

import android.content.Intent;

import com.lanbetec.photoeditor.picturelock.Fragments.AlbumFragment;
import com.lanbetec.photoeditor.picturelock.ImageActivity.ShowImageActivity;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.CustomGalleryActivity;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.SaveDialogClickListener;
import com.lanbetec.photoeditor.picturelock.photocollage.CollageState;

import app.admob.InterstitialCallback;
import com.lanbetec.photoeditor.picturelock.Adapters.ItemClickListener;
import com.lanbetec.photoeditor.picturelock.Fragments.GalleryFragment;
import model.MediaItem;
import app.roles.TaggedDelegate;
import app.roles.TaggedHolder;

import java.util.ArrayList;

/**
 * Callback whose kind picks its role; owner is the object the role works on.
 * Kind 16: leaves the collage picker (owner CustomGalleryActivity) for the screen it was opened
 * from, by CollageState.openMode. Kind 17: closes the collage editor without saving (owner the
 * SaveDialogClickListener of its discard dialog). Kind 14: owner is the album list (AlbumFragment);
 * as the album rows' host it only carries the fragment, and after the interstitial it opens the
 * viewer on the album picked for a slideshow (GalleryUtils.slideshowItems), running it. Kind 15: the item
 * clicks of the selection screen's grid (owner GalleryFragment), where a tap selects: see
 * onItemClick.
 */
public final class AlbumItemClickListener implements InterstitialCallback, ItemClickListener {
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
                        .putExtra(ShowImageActivity.EXTRA_LIST, 6)
                        .putExtra(ShowImageActivity.EXTRA_SLIDESHOW, true));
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

    /**
     * Kind 15: on the selection screen a tap selects or unselects the item, entering selection
     * mode first when it is not on yet.
     */
    @Override
    public void onItemClick(int position) {
        GalleryFragment fragment = (GalleryFragment) this.owner;
        Object entry = fragment.displayItems.get(position);
        if (entry instanceof MediaItem) {
            MediaItem item = (MediaItem) entry;
            if (!item.selectionMode) {
                onItemLongClick(position);
                return;
            }
            item.selected = !item.selected;
            fragment.adapter.notifyItemChanged(position);
            GalleryFragment.updateSelectionState(fragment);
        }
    }

    /**
     * Kind 15: a long press puts every item into selection mode and selects the pressed one.
     */
    @Override
    public void onItemLongClick(int position) {
        GalleryFragment fragment = (GalleryFragment) this.owner;
        Object entry = fragment.displayItems.get(position);
        if (entry instanceof MediaItem) {
            for (Object other : fragment.displayItems) {
                if (other instanceof MediaItem) {
                    ((MediaItem) other).selectionMode = true;
                }
            }
            ((MediaItem) entry).selected = true;
            fragment.adapter.notifyDataSetChanged();
            GalleryFragment.updateSelectionState(fragment);
        }
    }
}
