/*
 * Lists FileEntry items as folder rows. A parent entry shows ".." with the date line hidden; any
 * other entry shows the file name and its last-modified time formatted with dateFormat. Clicks on
 * the row go to a DateComparator with mode 2 and the position. items, context and dateFormat are
 * public fields that must be set before the list is bound.
 */
package com.lanbetec.photoeditor.picturelock.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DateComparator;
import com.lanbetec.photoeditor.picturelock.R;
import model.FileEntry;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import shared.FolderItemBinding;
import views.ViewFinder;

public final class StorageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<FileEntry> items;
    public Context context;
    public androidx.core.view.inputmethod.d_2 listener;
    public SimpleDateFormat dateFormat;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StorageViewHolder storageViewHolder = (StorageViewHolder) holder;

        ArrayList<FileEntry> items = this.items;
        // The date view is hidden or shown on every bind, so a recycled row never keeps the other
        // state.
        if (((FileEntry) items.get(position)).isParent) {
            ((TextView) storageViewHolder.binding.first).setText("..");
            ((TextView) storageViewHolder.binding.second).setVisibility(8);
        } else {
            File file=new File(((FileEntry) items.get(position)).path);
            ((TextView) storageViewHolder.binding.first).setText(file.getName());
            // File.lastModified returns 0 for a file that does not exist, so such an entry shows
            // time zero.
            String date=this.dateFormat.format(file.lastModified());
            ((TextView) storageViewHolder.binding.second).setText(date);
            ((TextView) storageViewHolder.binding.second).setVisibility(0);
        }
        ((LinearLayout) storageViewHolder.binding.third).setOnClickListener(new DateComparator(this, position, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_storage_adapter, parent, false);
        int i = R.id.folderNameTextView;
        TextView view2 = (TextView) ViewFinder.findChildViewById(R.id.folderNameTextView, view);

        if (view2 != null) {
            i = R.id.folderPathTextView;
            TextView view1 = (TextView) ViewFinder.findChildViewById(R.id.folderPathTextView, view);
            if (view1 != null) {
                // The root LinearLayout is passed twice, as the binding's root and as its third
                // view, which receives the row's click listener.
                FolderItemBinding binding = new FolderItemBinding((LinearLayout) view, view2, view1, (LinearLayout) view, 16);
                StorageViewHolder viewHolder = new StorageViewHolder((LinearLayout) view);
                viewHolder.binding = binding;
                return viewHolder;
            }
        }
        // i names whichever of the two views was missing when the lookup failed.
        String valueOf = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
    }

}
