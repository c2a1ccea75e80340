/*
 * Backs four kinds of RecyclerView lists with one adapter, chosen by kind. Kind 0 shows album rows
 * built from TemplateGroup entries, kind 1 shows the image paths of one TemplateGroup, kind 2
 * shows favorite images, and any other kind shows folders. Every method casts data and activity,
 * so both must be set to the types that kind expects before the list is shown. Row clicks go to
 * DispatchClickListener or DateComparator with this adapter as owner, and DispatchClickListener
 * reads listener back to reach the host screen.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanbetec.photoeditor.picturelock.Adapters.ErrorHandler;
import com.lanbetec.photoeditor.picturelock.Adapters.FolderViewHolder;
import com.lanbetec.photoeditor.picturelock.ImageActivity.FavoriteImagesActivity;
import com.lanbetec.photoeditor.picturelock.R;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.CustomGalleryActivity;
import com.lanbetec.photoeditor.picturelock.photocollage.TemplateGroup;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;
import java.util.ArrayList;

import shared.FolderItemBinding;

import views.ViewFinder;

import model.AlbumItem;
import model.FavoriteImageItem;
import model.MediaItem;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction; it selects the branch in every method.
     */
    public final int kind;
    public FragmentActivity activity;
    /**
     * An ArrayList for every kind except 1, which takes a single TemplateGroup.
     */
    public Object data;
    /**
     * Read by the click listeners, not by this adapter.
     */
    public Object listener;

    public MultiTypeAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        switch(this.kind){
            case 0:
                return ((ArrayList)this.data).size();
            // Kind 1 counts the images inside the single group, not groups.
            case 1:
                return ((TemplateGroup)this.data).items.size();
            case 2:
                return (((ArrayList)this.data).size());
            default:
                return ((ArrayList)this.data).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch(this.kind){
            case 0:
                final AlbumViewHolder albumHolder = (AlbumViewHolder) viewHolder;
                // The subtitle shows the group's item count, for example "12 photos", and the icon
                // is loaded from folderPath.
                TemplateGroup album = (TemplateGroup) ((ArrayList) this.data).get(position);
                albumHolder.nameView.setText(album.title);
                StringBuilder countText = new StringBuilder();
                countText.append(album.items.size());
                countText.append(" photos");
                albumHolder.pathView.setText(countText.toString());
                CustomGalleryActivity galleryActivity = (CustomGalleryActivity) this.activity;
                RequestBuilder request = Glide.with(galleryActivity).load((String)album.folderPath);
                request.into(albumHolder.iconView);
                // The animation starts on every bind, so it replays when a recycled row is
                // rebound.
                albumHolder.itemView.startAnimation(AnimationUtils.loadAnimation(galleryActivity, R.anim.rvanimation));
                // The album itself is passed as extra; DispatchClickListener kind 0 then opens it
                // in a kind 1 adapter.
                albumHolder.itemView.setOnClickListener(new DispatchClickListener(0, this, album));
                break;
            case 1:
                GalleryFragment imageHolder = (GalleryFragment) viewHolder;
                CustomGalleryActivity listActivity = (CustomGalleryActivity) this.activity;
                // Each kind 1 item is an image path string that Glide loads directly.
                RequestBuilder imageRequest = Glide.with(listActivity).load((String) ((TemplateGroup) this.data).items.get(position));
                imageRequest.into(imageHolder.imageView);
                imageHolder.itemView.startAnimation(AnimationUtils.loadAnimation(listActivity, R.anim.rvanimation));
                imageHolder.itemView.setOnClickListener(new DateComparator(this,position,0));
                break;
            case 2:
                ErrorHandler favoriteHolder = (ErrorHandler) viewHolder;
                FavoriteImageItem item = (FavoriteImageItem)((ArrayList) this.data).get(position);
                String path = item.filePath;
                FavoriteImagesActivity favoritesActivity = (FavoriteImagesActivity) this.activity;
                RequestManager requestManager = Glide.with(favoritesActivity);
                File file = new File(path);
                requestManager.load(file).into(favoriteHolder.imageView);
                DispatchClickListener clickListener = new DispatchClickListener(1,this, item);
                // The click is set on photoLayout rather than on the whole item view.
                favoriteHolder.photoLayout.setOnClickListener(clickListener);
                break;
            default:
                FolderViewHolder holder = (FolderViewHolder) viewHolder;
                ArrayList albums = (ArrayList) this.data;
                ArrayList mediaItems;
                // If the lookup fails, for example for a position past the end or an element that
                // is not an AlbumItem, the row is left unbound and the method returns.
                try {
                    mediaItems = ((AlbumItem)albums.get(position)).items;
                } catch (Exception e) {
                    e.fillInStackTrace();
                    break;
                }

                Context context = this.activity;
                try {
                    // Only a non-empty album gets a thumbnail, taken from its first item's path
                    // with no disk cache and center-cropped. The count and name lines also run for
                    // an empty album.
                    if (mediaItems != null && !((AlbumItem)albums.get(position)).items.isEmpty()) {
                        ((RequestBuilder)((RequestBuilder)Glide.with(context).load(((MediaItem)((AlbumItem)albums.get(position)).items.get(0)).path).diskCacheStrategy(DiskCacheStrategy.NONE)).centerCrop()).into((ImageView)holder.binding.third);
                    }
                    ((TextView)holder.binding.first).setText(((AlbumItem)albums.get(position)).items.size() + " " + context.getString(R.string.text_item_string));
                    ((TextView)holder.binding.second).setText(((AlbumItem)albums.get(position)).name);
                    holder.itemView.setOnClickListener(new DateComparator(this,position,5));
                } catch (Exception e) {
                        e.fillInStackTrace();
                }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch(this.kind){
            case 0:
                // Kinds 0 to 2 cast activity to the screen that kind belongs to, so a wrong
                // activity type fails here with ClassCastException.
                View albumView = LayoutInflater.from((CustomGalleryActivity) this.activity).inflate(R.layout.piclist_row_album, parent, false);
                AlbumViewHolder albumHolder = new AlbumViewHolder(albumView);
                albumHolder.nameView= (TextView) albumView.findViewById(R.id.name_album);
                albumHolder.pathView = (TextView) albumView.findViewById(R.id.path_album);
                albumHolder.iconView = (ImageView) albumView.findViewById(R.id.icon_album);
                return albumHolder;
            case 1:
                View imageItemView = LayoutInflater.from((CustomGalleryActivity) this.activity).inflate(R.layout.piclist_row_list_album, parent, false);
                GalleryFragment galleryFragment = new GalleryFragment(imageItemView);
                galleryFragment.imageView = (ImageView)imageItemView.findViewById(R.id.imageItem);
                return galleryFragment;
            case 2:
                View favoriteView = LayoutInflater.from((FavoriteImagesActivity) this.activity).inflate(R.layout.item_favorite_image, parent, false);
                ErrorHandler holder = new ErrorHandler(favoriteView);
                holder.imageView = favoriteView.findViewById(R.id.favoriteImageView);
                holder.photoLayout = favoriteView.findViewById(R.id.llPhotohoto);
                return holder;
            default:
                // The folder layout is checked one view at a time, and id tracks the view being
                // looked for so that a missing view can be named.
                View view = LayoutInflater.from(this.activity).inflate(R.layout.folder_item_adapter, parent, false);
                int id = R.id.albumCountTextView;
                TextView countView = (TextView) ViewFinder.findChildViewById(R.id.albumCountTextView, view);
                if (countView != null) {
                    id = R.id.albumNameTextView;
                    TextView nameView = (TextView) ViewFinder.findChildViewById(R.id.albumNameTextView, view);
                    if (nameView != null) {
                        id = R.id.appCompImgMenu;
                        if (((AppCompatImageView)ViewFinder.findChildViewById(R.id.appCompImgMenu, view)) != null) {
                            id = R.id.shapeImgview;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(R.id.shapeImgview, view);
                            if (shapeableImageView != null) {
                                // The root is cast to LinearLayout, so the layout's top view must
                                // be one.
                                LinearLayout layout = (LinearLayout)view;
                                FolderItemBinding binding = new FolderItemBinding(layout, countView, nameView, shapeableImageView, 15);
                                FolderViewHolder folderViewHolder = new FolderViewHolder(layout);
                                folderViewHolder.binding = binding;
                                return folderViewHolder;
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ";
                message = message.concat(view.getResources().getResourceName(id));
                // A missing child ends creation with a NullPointerException naming its resource.
                // For example, it names the name view's id when the count view exists but the name
                // view does not.
                throw new NullPointerException(message);
        }
    }
}
