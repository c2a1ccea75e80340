/*
 * Shows the images stored in the "favorites" SQLite table as a three-column grid, or a no-data
 * layout when the table has no rows. onCreate inflates the layout and looks up four required child
 * views, throwing if any is missing. It then builds the binding, loads a banner, logs an analytics
 * event and calls loadFavorites. onResume calls loadFavorites again, so the list is rebuilt from
 * the database on every return to the foreground, and twice on first launch because onResume
 * follows onCreate. Back navigation goes through an interstitial ad with a FavoriteImageListener
 * for this activity as its callback.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeAdapter;
import app.admob.AdsManager;
import app.database.FavoritesRecycleDatabase;
import app.databinding.GalleryLayoutViews;

import com.lanbetec.photoeditor.picturelock.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import model.FavoriteImageItem;
import utils.ViewUtils;

import java.util.ArrayList;

public class FavoriteImagesActivity extends BaseActivity {
    public GalleryLayoutViews binding;
    /**
     * Replaced by each loadFavorites call; the adapter is handed this same list object, not a
     * copy.
     */
    public ArrayList favoriteList;
    public MultiTypeAdapter adapter;
    public FirebaseAnalytics analytics;
    private static final int REQUEST_CODE_VIEW_IMAGE =1 ;
    /**
     * Sent as the value in the analytics bundle logged from onCreate.
     */
    public final String screenName = "FavoriteImages Activity";

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so leaving the screen depends on the listener passed
        // to showInterstitial.
        AdsManager.showInterstitial(this, new FavoriteImageListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_favorite_images, null, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int id = R.id.bannerAdView;
        // Each lookup is nested inside the previous one, so the first null stops the chain and id
        // still holds that view's id for the exception below.
        FrameLayout bannerAdView = (FrameLayout) ViewUtils.findChildViewById(R.id.bannerAdView, view);
        if (bannerAdView != null) {
            id = R.id.ic_back;
            ImageView backButton = (ImageView) ViewUtils.findChildViewById(R.id.ic_back, view);
            if (backButton != null) {
                id = R.id.noDataTextView;
                LinearLayout noDataLayout = (LinearLayout) ViewUtils.findChildViewById(R.id.noDataTextView, view);
                if (noDataLayout != null) {
                    id = R.id.rcfavoutite;
                    RecyclerView favoritesRecycler = (RecyclerView) ViewUtils.findChildViewById(R.id.rcfavoutite, view);
                    if (favoritesRecycler != null) {
                        // The cast requires the layout's root element to be a LinearLayout.
                        LinearLayout root = (LinearLayout) view;
                        binding = new GalleryLayoutViews(root, bannerAdView, backButton, noDataLayout, favoritesRecycler);
                        setContentView(root);
                        AdsManager.loadBanner(this, binding.frameContainer);
                        analytics = FirebaseAnalytics.getInstance(this);
                        Bundle bundle = new Bundle();
                        bundle.putString("FavoriteImagesActivity", screenName);
                        analytics.logEvent("Event_FavoriteImagesActivity", bundle);
                        binding.imageView.setOnClickListener(new PermissionIntroClickListener(this,1));
                        loadFavorites();
                        return;
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the stored id
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Reads every row of "favorites" with no filter or ordering, copies each row's path and name
     * into a FavoriteImageItem, then shows either the grid or the no-data layout.
     */
    public final void loadFavorites() {
        FavoritesRecycleDatabase dbHelper = new FavoritesRecycleDatabase(this);
        ArrayList list = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query("favorites", null, null, null, null, null, null);
        // moveToFirst is false for an empty table, which skips the column checks and leaves the
        // list empty, so the no-data layout is shown.
        if (cursor.moveToFirst()) {
            int filePathColumnIndex = cursor.getColumnIndex("file_path");
            int fileNameColumnIndex = cursor.getColumnIndex("file_name");
            int fileSizeColumnIndex = cursor.getColumnIndex("file_size");
            int lastModifiedColumnIndex = cursor.getColumnIndex("last_modified");

            // getColumnIndex returns -1 for an absent column. All four columns must exist, even
            // though only file_path and file_name end up in the items.
            if (filePathColumnIndex != -1 && fileNameColumnIndex != -1 && fileSizeColumnIndex != -1 && lastModifiedColumnIndex != -1) {
                do {
                    String filePath = cursor.getString(filePathColumnIndex);
                    String fileName = cursor.getString(fileNameColumnIndex);
                    long fileSize = cursor.getLong(fileSizeColumnIndex);
                    long lastModified = cursor.getLong(lastModifiedColumnIndex);

                    FavoriteImageItem item = new FavoriteImageItem();
                    item.filePath = filePath;
                    item.fileName = fileName;

                    list.add(item);
                } while (cursor.moveToNext());
            } else {
                // Handle case where one or more column indices are not found
                cursor.close();
                // The cursor is closed before throwing so it is not left open on this path.
                throw new IllegalStateException("Column index not found. Check your column names.");
            }
        }
        cursor.close();
        db.close();
        favoriteList = list;

        Log.e("===", "favList" + favoriteList.size());
        // With no rows the recycler is hidden and bottomLayout, the no-data view, is shown
        // instead.
        if (favoriteList.isEmpty()) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.bottomLayout.setVisibility(View.GONE);
            ArrayList items = favoriteList;
            FavoriteImageListener callback = new FavoriteImageListener(this);
            // Each non-empty load builds a new adapter and a new three-column GridLayoutManager,
            // replacing whatever the previous call installed.
            MultiTypeAdapter favoritesAdapter = new MultiTypeAdapter(2);
            favoritesAdapter.data = items;
            favoritesAdapter.activity = this;
            favoritesAdapter.listener = callback;
            adapter = favoritesAdapter;
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            binding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading here picks up favorites added or removed while another screen was in front.
        loadFavorites();
    }
}
