/*
 * Shows a non-cancelable album picker for a copy or move action. onCreate inflates the layout,
 * checks each required view, sets the title from the action, filters the album list by location on
 * newer Android versions and shows it in a three-column grid. Album taps and the add button both
 * end in AlbumFolderCallback, which closes this dialog and asks to confirm the chosen path; the
 * cancel button only dismisses.
 */
package ui.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeAdapter;

import com.lanbetec.photoeditor.picturelock.R;
import com.google.android.gms.internal.ads.cq;

import java.util.ArrayList;
import java.util.Objects;

import listeners.PathSelectListener;

import views.ViewFinder;

import model.AlbumItem;
import model.MediaItem;

public final class ImageSelectAlbumDialog extends Dialog {
    public final FragmentActivity activity;
    public final String action;
    /**
     * Holds the caller's list by reference, so the filtering in onCreate removes albums from the
     * caller's list too.
     */
    public final ArrayList items;
    public final PathSelectListener listener;
    public cq binding;
    public MultiTypeAdapter adapter;

    public ImageSelectAlbumDialog(FragmentActivity activity, String action, ArrayList items, PathSelectListener listener) {
        super(activity);
        this.activity = activity;
        this.action = action;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        Window _w = getWindow();
        Objects.requireNonNull(_w);
        _w.setBackgroundDrawable(new ColorDrawable(0));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View view = getLayoutInflater().inflate(R.layout.image_select_album_dialog, null, false);
        // missingId always holds the id being checked next, so the exception below names the first
        // missing view.
        int missingId = R.id.albumRecyclerView;
        RecyclerView albumRecyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.albumRecyclerView, view);
        if (albumRecyclerView != null) {
            missingId = R.id.cancelTextView;
            TextView cancelTextView = (TextView) ViewFinder.findChildViewById(R.id.cancelTextView, view);
            if (cancelTextView != null) {
                missingId = R.id.newAddImageView;
                ImageView newAddImageView = (ImageView) ViewFinder.findChildViewById(R.id.newAddImageView, view);
                if (newAddImageView != null) {
                    missingId = R.id.titleTextView;
                    TextView titleTextView = (TextView) ViewFinder.findChildViewById(R.id.titleTextView, view);
                    if (titleTextView != null) {
                        CardView rootView = (CardView) view;
                        binding = new cq(rootView, albumRecyclerView, cancelTextView, newAddImageView, titleTextView, 27);
                        setContentView(rootView);

                        // Compared ignoring case; any action other than copy or move keeps the
                        // title from the layout.
                        if (action.equalsIgnoreCase("copy")) {
                            ((TextView) binding.w).setText(activity.getText(R.string.text_copy_string));
                        } else if (action.equalsIgnoreCase("move")) {
                            ((TextView) binding.w).setText(activity.getText(R.string.text_move_string));
                        }

                        // On API 30+ only albums under Pictures or DCIM are offered; the first entry is always kept
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            // Walks backwards so a removal never shifts an index not yet visited,
                            // and stops at 1 so index 0 is never removed; with four albums where
                            // only index 2 lies outside Pictures and DCIM, indices 3, 2 and 1 are
                            // checked and only 2 is removed.
                            for (int i = items.size() - 1; i > 0; i--) {
                                ArrayList itemsItems = ((AlbumItem) items.get(i)).items;
                                // Only the first media item's path decides, as a substring match,
                                // so every album checked here needs at least one item.
                                if (((MediaItem) itemsItems.get(0)).path.contains(Environment.DIRECTORY_PICTURES)
                                        || ((MediaItem) itemsItems.get(0)).path.contains(Environment.DIRECTORY_DCIM)) {

                                } else {
                                    items.remove(i);
                                }
                            }
                        }

                        AlbumFolderCallback albumFolderCallback = new AlbumFolderCallback(this);
                        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(3);
                        multiTypeAdapter.activity = activity;
                        // Album taps in the grid go straight to the confirmation path through
                        // AlbumFolderCallback.
                        multiTypeAdapter.listener = albumFolderCallback;
                        multiTypeAdapter.data = items;
                        adapter = multiTypeAdapter;
                        ((RecyclerView) binding.t).setLayoutManager(new GridLayoutManager(activity, 3));
                        ((RecyclerView) binding.t).setAdapter(adapter);

                        ((TextView) binding.u).setOnClickListener(new AlbumDialogButtonListener(this, 0));
                        ((ImageView) binding.v).setOnClickListener(new AlbumDialogButtonListener(this, 1));
                        return;
                    }
                }
            }
        }
        // Thrown when any of the four required views is missing, naming the first one not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
