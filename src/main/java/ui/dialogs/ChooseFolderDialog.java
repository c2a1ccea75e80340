/*
 * Shows a non-cancelable folder picker that lists directories on external storage in a
 * RecyclerView and reports the current path to a PathSelectListener. onCreate inflates the layout,
 * checks each required view, sets both the current and root path to the storage root, fills the
 * shared folders list through loadFolders and gives that same list to the adapter. Folder taps go
 * to a listener built with this dialog, and the two bottom buttons use DialogButtonListener: kind
 * 0 reports currentPath and closes, kind 1 only closes.
 */
package ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.photoeditor.picturelock.Adapters.StorageAdapter;
import com.lanbetec.photoeditor.picturelock.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import shared.FolderItemBinding;

import listeners.PathSelectListener;

import views.ViewFinder;

import model.FileEntry;

public final class ChooseFolderDialog extends Dialog {
    /**
     * currentPath is the folder last loaded and the value reported on choose; rootPath is the
     * storage root, used to detect the top level.
     */
    public String currentPath, rootPath;
    public FolderItemBinding binding;
    public final Context context;
    /**
     * Shared by reference as the adapter's items, so entries added by loadFolders are the ones
     * shown; loadFolders only appends, so entries from an earlier call stay unless the list is
     * emptied first.
     */
    public final ArrayList folders = new ArrayList<>();
    public final PathSelectListener listener;
    /**
     * Seeded with the starting path in onCreate.
     */
    public final ArrayList visitedPaths = new ArrayList<>();
    public StorageAdapter adapter;

    public ChooseFolderDialog(Context context, PathSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Records path as currentPath before listing, so a later choose reports the folder whose
     * contents were just loaded.
     */
    public final void loadFolders(String path) {
        this.currentPath = path;
        // On API 30+ the storage root only offers the public standard folders
        if (path.equals(this.rootPath) && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // Standard folders are appended in the fixed order DCIM, Download, Movies, Music,
            // Pictures, each only if it exists; with only Download and Pictures present, two
            // entries are added in that order.
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            FileEntry fT = new FileEntry();
            fT.path = file.getPath();
            if (file.exists()) {
                folders.add(fT);
            }

            file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            FileEntry fDow = new FileEntry();
            fDow.path = file.getPath();
            if (file.exists()) {
                folders.add(fDow);
            }

            file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            FileEntry fMov = new FileEntry();
            fMov.path = file.getPath();
            if (file.exists()) {
                folders.add(fMov);
            }

            file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
            FileEntry fMus = new FileEntry();
            fMus.path = file.getPath();
            if (file.exists()) {
                folders.add(fMus);
            }

            file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            FileEntry fImg = new FileEntry();
            fImg.path = file.getPath();
            if (file.exists()) {
                folders.add(fImg);
            }

        } else {
            // Taken below the root, or at any level on API 29 and lower, where the real directory
            // contents are listed.
            File dir = new File(path);
            File[] files = dir.listFiles();
            // listFiles yields null when the path is not a readable directory; then nothing is
            // appended.
            if (files != null) {
                for (File file : files) {
                    // Plain files and hidden folders whose names start with a dot are skipped.
                    if (file.isDirectory() && !file.getName().startsWith(".")) {
                        FileEntry folder = new FileEntry();
                        file.getName();
                        folder.path = file.getPath();
                        folders.add(folder);
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        Window _w = getWindow();
        Objects.requireNonNull(_w);
        _w.setBackgroundDrawable(new ColorDrawable(0));
        // Back presses and outside taps do nothing, so the dialog closes only through its buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View view = getLayoutInflater().inflate(R.layout.choose_folder_dialog, null, false);
        // missingId always holds the id being checked next, so the exception below names the first
        // view that was not found.
        int missingId = R.id.cancelTextView;
        TextView cancelTextView = (TextView) ViewFinder.findChildViewById(R.id.cancelTextView, view);
        if (cancelTextView != null) {
            missingId = R.id.chooseTextView;
            TextView chooseTextView = (TextView) ViewFinder.findChildViewById(R.id.chooseTextView, view);
            if (chooseTextView != null) {
                missingId = R.id.galleryAlbumRecyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.galleryAlbumRecyclerView, view);
                if (recyclerView != null) {
                    missingId = R.id.titleTextView;
                    // The title view is only required to exist; it is not kept in the binding.
                    if ((TextView) ViewFinder.findChildViewById(R.id.titleTextView, view) != null) {
                        CardView rootView = (CardView) view;
                        binding = new FolderItemBinding(rootView, cancelTextView, chooseTextView, recyclerView, 14);
                        setContentView(rootView);
                        // Both paths start equal, so on API 30+ the first loadFolders takes the
                        // standard-folders branch.
                        currentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        visitedPaths.add(currentPath);
                        // Loaded before the adapter exists; the adapter then receives the already
                        // filled list.
                        loadFolders(currentPath);
                        androidx.core.view.inputmethod.d_2 folderClickListener = new androidx.core.view.inputmethod.d_2(22, this);
                        StorageAdapter storageAdapter = new StorageAdapter();
                        storageAdapter.context = context;
                        storageAdapter.listener = folderClickListener;
                        storageAdapter.items = folders;
                        // An English locale keeps the day/month/year pattern independent of the
                        // device language.
                        storageAdapter.dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH);
                        adapter = storageAdapter;
                        ((RecyclerView) binding.third).setLayoutManager(new LinearLayoutManager(context));
                        ((RecyclerView) binding.third).setAdapter(adapter);
                        ((TextView) binding.second).setOnClickListener(new DialogButtonListener(this, 0));
                        ((TextView) binding.first).setOnClickListener(new DialogButtonListener(this, 1));
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four required views is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
