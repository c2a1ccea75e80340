/*
 * Binds each AlbumItem to a row with a cover image, an item count and a name, using one of four
 * layouts chosen by the viewType field. activity, albums and host are public fields set from
 * outside and must be in place before the list is laid out, since binding and clicks read them. A
 * row click goes through ActionClickListener mode 0 to host's fragment. The menu button gets a
 * DateComparator with mode 1 and the row's position.
 */
package com.lanbetec.photoeditor.picturelock.Adapters;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.adapters.DateComparator;
import com.lanbetec.photoeditor.picturelock.R;
import com.google.android.material.imageview.ShapeableImageView;
import app.callbacks.AlbumItemClickListener;
import model.AlbumItem;
import model.MediaItem;

import java.util.ArrayList;

public final class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 1 album list, 2 folder, 3 album image, 4 folder parallax; any other value falls back to the
     * folder layout, as 2 does.
     */
    public int viewType;
    public FragmentActivity activity;
    public ArrayList<AlbumItem> albums;
    public AlbumItemClickListener host;

    @Override
    public final int getItemCount() {
        return albums.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
        View itemView = albumViewHolder.itemView;
        FragmentActivity context = this.activity;
        ArrayList<AlbumItem> albums = this.albums;

            try {
                // The cover is the path of the album's first item; a null or empty items list
                // loads no image.
                if (((AlbumItem) albums.get(position)).items != null && !((AlbumItem) albums.get(position)).items.isEmpty()) {
                    // DiskCacheStrategy.NONE keeps the cover out of Glide's disk cache, so it is
                    // decoded from the file each time.
                    Glide.with(context)
                            .load(((MediaItem) ((AlbumItem) albums.get(position)).items.get(0)).path).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop()
                            .into(albumViewHolder.imageView);
                }
                // Example: an album of 5 items shows "5 " followed by the text_item_string
                // resource.
                albumViewHolder.countText.setText(((AlbumItem) albums.get(position)).items.size() + " " + context.getString(R.string.text_item_string));
                albumViewHolder.nameText.setText(((AlbumItem) albums.get(position)).name);
               // An exception anywhere in this block skips the rest of this row's setup, but the
               // animation below still runs.
               itemView.setOnClickListener(new ActionClickListener(this, position, albumViewHolder));
                albumViewHolder.menuButton.setOnClickListener(new DateComparator(this, position, 1));
            } catch (Exception e) {
                ((Throwable)e).fillInStackTrace();
            }

        // Every bind restarts the rvanimation, including rebinds of rows already on screen.
        itemView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rvanimation));
        Log.d("TAG", "11: ");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        Activity mainActivity = this.activity;
        int viewTypeMain = this.viewType;
        if (viewTypeMain == 1) {
            view = LayoutInflater.from(mainActivity).inflate(R.layout.album_item_list_adapter, parent, false);
        } else if (viewTypeMain == 2) {
            view = LayoutInflater.from(mainActivity).inflate(R.layout.folder_item_adapter, parent, false);
        } else if (viewTypeMain == 3) {
            view = LayoutInflater.from(mainActivity).inflate(R.layout.album_image_item_adapter, parent, false);
        } else if (viewTypeMain == 4) {
            view = LayoutInflater.from(mainActivity).inflate(R.layout.folder_parallax_item, parent, false);
        } else {
            view = LayoutInflater.from(mainActivity).inflate(R.layout.folder_item_adapter, parent, false);
        }
        AlbumViewHolder albumViewHolder = new AlbumViewHolder(view);
        // The same ids are looked up in each layout; findViewById gives null for any id a layout
        // lacks.
        albumViewHolder.imageView = (ShapeableImageView) view.findViewById(R.id.shapeImgview);
        albumViewHolder.nameText = (TextView) view.findViewById(R.id.albumNameTextView);
        albumViewHolder.countText = (TextView) view.findViewById(R.id.albumCountTextView);
        albumViewHolder.menuButton = (ImageView) view.findViewById(R.id.appCompImgMenu);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return albumViewHolder;
    }

}
