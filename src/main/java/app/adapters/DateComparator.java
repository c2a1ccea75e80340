package app.adapters;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;

import com.bumptech.glide.Glide;
import com.lanbetec.photoeditor.picturelock.Adapters.AlbumAdapter;
import com.lanbetec.photoeditor.picturelock.Adapters.StorageAdapter;
import com.lanbetec.photoeditor.picturelock.Fragments.AlbumFragment;
import com.lanbetec.photoeditor.picturelock.Fragments.AlbumMenuItemListener;
import com.lanbetec.photoeditor.picturelock.R;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.CustomGalleryActivity;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.RemoveImageClickListener;
import com.lanbetec.photoeditor.picturelock.photocollage.TemplateGroup;

import java.util.ArrayList;

import model.AlbumItem;
import ui.dialogs.AlbumFolderCallback;
import ui.dialogs.ImageSelectAlbumDialog;

/**
 * Click on one row of a list; kind picks the list and owner is its adapter.
 * Kind 0: an image of the collage picker (owner MultiTypeAdapter kind 1): the image is added to
 * the selection, at most six, with a thumbnail and a remove button in the strip below.
 * Kind 1: the menu button of an album row (owner AlbumAdapter).
 * Kind 2: a row of the folder picker (owner StorageAdapter). Kind 5: an album of the copy/move
 * picker (owner MultiTypeAdapter kind 3).
 */
public final class DateComparator implements View.OnClickListener {
    /**
     * A collage takes at most this many photos.
     */
    public static final int MAX_COLLAGE_IMAGES = 6;

    public final Object owner;
    public final int position;
    public final int kind;

    public DateComparator(Object owner, int position, int kind) {
        this.owner = owner;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                // The menu button of an album row (owner AlbumAdapter): pin, slideshow, exclude.
                AlbumAdapter albumAdapter = (AlbumAdapter) this.owner;
                PopupMenu popup = new PopupMenu(albumAdapter.activity, view);
                popup.getMenuInflater().inflate(R.menu.album_option_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new AlbumMenuItemListener((AlbumFragment) albumAdapter.host.owner, this.position));
                popup.show();
                return;
            }
            case 2: {
                // A row of the folder picker's list (owner StorageAdapter).
                StorageAdapter storageAdapter = (StorageAdapter) this.owner;
                storageAdapter.listener.onFolderClick(storageAdapter.items.get(this.position));
                return;
            }
            case 5: {
                // An album of the copy/move picker (owner MultiTypeAdapter kind 3): the picker
                // closes and its caller gets the album's folder.
                MultiTypeAdapter albumAdapter = (MultiTypeAdapter) this.owner;
                ImageSelectAlbumDialog picker = ((AlbumFolderCallback) albumAdapter.listener).owner;
                AlbumItem album = (AlbumItem) ((ArrayList) albumAdapter.data).get(this.position);
                picker.dismiss();
                picker.listener.onPathSelected(album.path);
                return;
            }
            case 0:
            default:
                MultiTypeAdapter adapter = (MultiTypeAdapter) this.owner;
                CustomGalleryActivity activity = (CustomGalleryActivity) adapter.activity;
                TemplateGroup group = (TemplateGroup) adapter.data;
                if (activity.selectedImages.size() >= MAX_COLLAGE_IMAGES) {
                    return;
                }
                String path = (String) group.items.get(this.position);
                activity.selectedImages.add(path);

                int size = dp(activity, 64);
                FrameLayout thumbnail = new FrameLayout(activity);
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(activity).load(path).into(imageView);
                thumbnail.addView(imageView, new FrameLayout.LayoutParams(size, size));
                ImageView removeView = new ImageView(activity);
                removeView.setImageResource(R.drawable.ph_close);
                removeView.setContentDescription("Remove");
                thumbnail.addView(removeView, new FrameLayout.LayoutParams(dp(activity, 20), dp(activity, 20), Gravity.TOP | Gravity.END));
                removeView.setOnClickListener(new RemoveImageClickListener(activity, group, this.position, thumbnail));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(dp(activity, 4), 0, dp(activity, 4), 0);
                // layoutListItemSelect, kept by MediaBinding as rootLayout
                activity.binding.rootLayout.addView(thumbnail, params);
                // horizontalScrollView, kept by MediaBinding as cancelTextView
                HorizontalScrollView scrollView = (HorizontalScrollView) activity.binding.cancelTextView;
                scrollView.post(() -> scrollView.fullScroll(View.FOCUS_RIGHT));
                activity.updateSelectionText();
                return;
        }
    }

    private static int dp(android.content.Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
