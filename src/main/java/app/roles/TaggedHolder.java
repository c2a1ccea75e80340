/*
 * Routes a changed FolderChangedEvent to an ImageGridFragment and an interstitial's completion to
 * an activity, casting value to the type each case needs. onEvent mirrors the grid columns, the
 * label display and the filter and sort preferences. A filter change reloads the albums, while a
 * sort change alone reloads only the items. onFinished closes a RecoverImageShowActivity for kind
 * 14. For any other kind it opens ToolsActivity from a CustomGalleryActivity and finishes it.
 */
package app.roles;

import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.photoeditor.picturelock.Adapters.GalleryAdapter;
import com.lanbetec.photoeditor.picturelock.FastScrollRecyclerView.FastScrollRecyclerViewList;
import com.lanbetec.photoeditor.picturelock.Fragments.FragmentCallbacks;
import com.lanbetec.photoeditor.picturelock.Fragments.FragmentLoadTask;
import com.lanbetec.photoeditor.picturelock.Fragments.ImageGridFragment;
import com.lanbetec.photoeditor.picturelock.Fragments.ImageSpanSizeLookup;
import com.lanbetec.photoeditor.picturelock.ImageActivity.BaseActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.ToolsActivity;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.RecoverData.RecoverImageShowActivity;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.CustomGalleryActivity;

import app.admob.InterstitialCallback;
import model.FolderChangedEvent;
import subscribers.EventSubscriber;
import io.reactivex.Single;

/**
 * The app's roles of c9.TaggedHolder, which stays out of the build because its other roles are
 * copies of library internals. kind fixes what value holds: 12 the photo grid whose view options
 * changed (ImageGridFragment), 13 the default SharedPreferences (language screen), 14 a
 * RecoverImageShowActivity to close, any other kind of onFinished a CustomGalleryActivity to leave
 * for the tools screen.
 */
public final class TaggedHolder implements EventSubscriber, InterstitialCallback {
    public final int kind;
    public Object value;

    public TaggedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Fixes kind 13 and stores the activity's default SharedPreferences in value.
     */
    public TaggedHolder(BaseActivity activity) {
        this.kind = 13;
        this.value = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Override
    public void onEvent(Object o) {
        FolderChangedEvent event = (FolderChangedEvent) o;
        if (event.changed) {
            // The cast throws ClassCastException unless value is an ImageGridFragment.
            ImageGridFragment mf = (ImageGridFragment) this.value;
            // For example, a change from 2 to 3 columns builds a 3-span manager and installs it on
            // the recycler view.
            if (mf.gridSpanCount != AppPreferences.getGridColumns()) {
                mf.gridSpanCount = AppPreferences.getGridColumns();
                GridLayoutManager layoutManager = new GridLayoutManager(mf.requireActivity(), mf.gridSpanCount);
                RecyclerView.Adapter adapter = mf.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                layoutManager.setSpanSizeLookup(new ImageSpanSizeLookup(1, this));
                ((FastScrollRecyclerViewList) mf.binding.photoRecyclerView).setLayoutManager(layoutManager);
            }
            // The label preference is stored in selectionMode and then passed to the adapter's
            // showLabels. Without an adapter, setupRecyclerView builds one instead.
            mf.selectionMode = AppPreferences.isLabelDisplayed();
            GalleryAdapter galleryAdapter = mf.adapter;
            if (galleryAdapter != null) {
                galleryAdapter.showLabels = mf.selectionMode;
                galleryAdapter.notifyDataSetChanged();
            } else {
                mf.setupRecyclerView();
            }
            // A filter change copies both sort settings first, so the single loadAlbums call
            // covers all three.
            if (mf.sortOrder != AppPreferences.getPhotoFilter()) {
                mf.sortOrder = AppPreferences.getPhotoFilter();
                mf.viewMode = AppPreferences.getPhotoSort();
                mf.showHeaders = AppPreferences.isPhotoSortAscending();
                mf.loadAlbums();
            } else if (mf.viewMode == AppPreferences.getPhotoSort() && mf.showHeaders == AppPreferences.isPhotoSortAscending()) {
                return;
            } else {
                mf.viewMode = AppPreferences.getPhotoSort();
                mf.showHeaders = AppPreferences.isPhotoSortAscending();
                try {
                    // No scheduler is given, so the FragmentLoadTask mode 2 callable runs on the
                    // calling thread during subscribe. Success goes to FragmentCallbacks 7 and
                    // errors go to FragmentCallbacks 8.
                    mf.displayItems.clear();
                    try {
                        FragmentLoadTask fragmentLoadItemsTaskResult = new FragmentLoadTask(mf, 2);
                        Single.fromCallable(fragmentLoadItemsTaskResult).subscribe(new FragmentCallbacks(mf, 7), new FragmentCallbacks(mf, 8));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onFinished() {
        // Only kind 14 is singled out. Every other kind, including 12 and 13, takes the default
        // branch and casts value to CustomGalleryActivity.
        switch (this.kind) {
            case 14:
                RecoverImageShowActivity ohf = (RecoverImageShowActivity) this.value;
                ohf.finish();
                break;
            default:
                CustomGalleryActivity customGalleryActivity = (CustomGalleryActivity) value;
                // The activity starts ToolsActivity before finishing, so the collage picker is not
                // left on the back stack.
                customGalleryActivity.startActivity(new Intent(customGalleryActivity, ToolsActivity.class));
                customGalleryActivity.finish();
                break;
        }
    }
}
