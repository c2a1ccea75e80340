/*
 * Routes three callback interfaces to the object held in target, and each method casts target to
 * the type it needs. onEvent reacts to a changed FolderChangedEvent by bringing a
 * GalleryFragment's column count, label display, filter and sort settings in line with
 * AppPreferences, and it rebuilds or reloads only what differs. onItemClick and onItemLongClick
 * drive an ImageGridFragment's selection. A tap outside selection mode snapshots the media items
 * and shows an interstitial, a tap in selection mode toggles the item, and a long press puts every
 * media item into selection mode. onFinished opens the home screen from a CustomGalleryActivity.
 */
package app.roles;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.photoeditor.picturelock.Adapters.GalleryAdapter;
import com.lanbetec.photoeditor.picturelock.Adapters.ItemClickListener;
import com.lanbetec.photoeditor.picturelock.FastScrollRecyclerView.FastScrollRecyclerViewList;
import com.lanbetec.photoeditor.picturelock.Fragments.EditorResultCallback;
import com.lanbetec.photoeditor.picturelock.Fragments.GalleryFragment;
import com.lanbetec.photoeditor.picturelock.Fragments.ImageGridFragment;
import com.lanbetec.photoeditor.picturelock.Fragments.ImageSpanSizeLookup;
import com.lanbetec.photoeditor.picturelock.Fragments.MediaLoadTask;
import com.lanbetec.photoeditor.picturelock.ImageActivity.HomeMediaActivity;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.CustomGalleryActivity;

import java.util.ArrayList;

import app.admob.AdsManager;
import app.admob.InterstitialCallback;
import subscribers.EventSubscriber;
import model.FolderChangedEvent;
import model.MediaItem;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's roles of app.async.TaggedDelegate, which stays out of the build because its other
 * roles are copies of library internals (webkit, Glide, Crashlytics, Material, data transport).
 * kind selects the role and target holds the object each role works on: 13 the photo grid's item
 * clicks (ImageGridFragment), 14 the selection grid's view-option changes (GalleryFragment), 15 a
 * RecoverActivity for its list, 16 leaving the collage picker for the home screen.
 */
public class TaggedDelegate implements ItemClickListener, InterstitialCallback, EventSubscriber {

    public final int kind;

    /**
     * Must match the callback that is invoked: a GalleryFragment for onEvent, a
     * CustomGalleryActivity for onFinished, and an ImageGridFragment for the item-click methods.
     * Any other type throws ClassCastException at the cast.
     */
    public Object target;

    public TaggedDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onEvent(Object event) {
        // The cast throws if any other event type arrives. An event whose changed flag is false
        // does nothing.
        if (((FolderChangedEvent) event).changed) {
            GalleryFragment galleryFragment = (GalleryFragment) target;
            int columnCount = galleryFragment.columnCount;
            // The getClass() result is discarded. The call only throws NullPointerException when
            // preferences is null, and the values come from AppPreferences' static getters.
            galleryFragment.preferences.getClass();
            // The layout manager is rebuilt only when the column count differs.
            if (columnCount != AppPreferences.getGridColumns()) {
                galleryFragment.preferences.getClass();
                galleryFragment.columnCount = AppPreferences.getGridColumns();
                int newColumnCount = galleryFragment.columnCount;
                // For example, going from 3 to 4 columns builds a fresh 4-span manager, which
                // replaces the old one on the recycler view below.
                GridLayoutManager manager = new GridLayoutManager(galleryFragment.requireActivity(), newColumnCount);
                RecyclerView.Adapter currentAdapter = galleryFragment.adapter;
                if (currentAdapter != null) {
                    currentAdapter.notifyDataSetChanged();
                }
                manager.setSpanSizeLookup(new ImageSpanSizeLookup(3, this));
                ((FastScrollRecyclerViewList) galleryFragment.binding.photoRecyclerView).setLayoutManager(manager);
            }
            galleryFragment.preferences.getClass();
            // Titles are reapplied on every changed event; with no adapter yet, setupRecyclerView
            // builds one instead.
            boolean showTitles = galleryFragment.multiSelect = AppPreferences.isLabelDisplayed();
            GalleryAdapter galleryAdapter = galleryFragment.adapter;
            if (galleryAdapter != null) {
                galleryAdapter.showLabels = showTitles;
                galleryAdapter.notifyDataSetChanged();
            } else {
                galleryFragment.setupRecyclerView();
            }
            // sortMode holds the stored filter value, so this comparison detects a filter change.
            int groupMode = galleryFragment.sortMode;
            galleryFragment.preferences.getClass();
            // A filter change also copies both sort settings before restartLoading, so one reload
            // covers all three.
            if (groupMode != AppPreferences.getPhotoFilter()) {
                galleryFragment.preferences.getClass();
                galleryFragment.sortMode = AppPreferences.getPhotoFilter();
                galleryFragment.preferences.getClass();
                galleryFragment.sortField = AppPreferences.getPhotoSort();
                galleryFragment.preferences.getClass();
                galleryFragment.showThumbnails = AppPreferences.isPhotoSortAscending();
                galleryFragment.restartLoading();
            } else {
                int sortType = galleryFragment.sortField;
                galleryFragment.preferences.getClass();
                // Returns early only when both the sort field and the order flag already match, so
                // nothing is cleared or reloaded.
                if (sortType == AppPreferences.getPhotoSort()) {
                    boolean sortAscending = galleryFragment.showThumbnails;
                    galleryFragment.preferences.getClass();
                    if (sortAscending == AppPreferences.isPhotoSortAscending()) {
                        return;
                    }
                }
                galleryFragment.preferences.getClass();
                galleryFragment.sortField = AppPreferences.getPhotoSort();
                galleryFragment.preferences.getClass();
                galleryFragment.showThumbnails = AppPreferences.isPhotoSortAscending();
                // Emptied before the reload so the load refills from nothing. MediaLoadTask mode 0
                // runs on the io scheduler, success goes to EditorResultCallback kind 2 and errors
                // go to kind 1.
                galleryFragment.displayItems.clear();
                try {
                    MediaLoadTask loadTask = new MediaLoadTask(galleryFragment, 0);
                    Single.fromCallable(loadTask).subscribeOn(Schedulers.io())
                            .subscribe(new EditorResultCallback(galleryFragment, 2), new EditorResultCallback(galleryFragment, 1));
                } catch (Exception e) {
                    // Only exceptions thrown while building or subscribing land here. Load
                    // failures reach the error callback instead.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Finishing after the start leaves the collage picker off the back stack.
     */
    @Override
    public void onFinished() {
        CustomGalleryActivity customGalleryActivity = (CustomGalleryActivity) target;

        customGalleryActivity.startActivity(new Intent(customGalleryActivity, HomeMediaActivity.class));
        customGalleryActivity.finish();
    }

    @Override
    public void onItemClick(int i) {
        ImageGridFragment imageGridFragment = (ImageGridFragment) target;
        // Throws IndexOutOfBoundsException for a position outside displayItems. Entries that are
        // not MediaItem are ignored.
        Object obj = imageGridFragment.displayItems.get(i);
        if (obj instanceof MediaItem) {
            MediaItem mediaItem = (MediaItem) obj;
            if (!mediaItem.selectionMode) {
                // Collects only the MediaItem entries and maps the display position to its index
                // among them. For displayItems [X, A, B, X, C] with X not media, tapping i=4 gives
                // the list [A, B, C] and i2=2.
                ArrayList arrayList = new ArrayList();
                int i2 = -1;
                int i3 = 0;
                while (i3 < imageGridFragment.displayItems.size()) {
                    if (imageGridFragment.displayItems.get(i3) instanceof MediaItem) {
                        arrayList.add((MediaItem) imageGridFragment.displayItems.get(i3));
                        if (i == i3) {
                            i2 = arrayList.size() - 1;
                        }
                    }
                    i3++;
                }
                // A new list replaces the static GalleryUtils.mediaItems rather than clearing the
                // old one, and then receives the snapshot.
                GalleryUtils.mediaItems = new ArrayList();
                GalleryUtils.mediaItems.addAll(arrayList);
                // The media-only index i2 and this delegate go into the j_2 callback with kind 4,
                // which is handed to showInterstitial.
                AdsManager.showInterstitial(imageGridFragment.getActivity(), new androidx.appcompat.app.j_2(i2, 4, this));
            } else {
                if (mediaItem.selected) {
                    mediaItem.selected = false;
                } else {
                    mediaItem.selected = true;
                }
                // Refreshes by display position i, not by the media-only index.
                imageGridFragment.adapter.notifyItemChanged(i);
                ImageGridFragment.updateSelection(imageGridFragment);
            }
        }
    }

    @Override
    public void onItemLongClick(int i) {
        ImageGridFragment imageGridFragment =
                (ImageGridFragment) target;

        Object obj = imageGridFragment.displayItems.get(i);

        if (obj instanceof MediaItem) {
            MediaItem mediaItem = (MediaItem) obj;

            int i2 = 0;
            // Every MediaItem enters selection mode, so taps after this toggle items instead of
            // opening them.
            while (i2 < imageGridFragment.displayItems.size()) {
                if (imageGridFragment.displayItems.get(i2) != null) {
                    Object obj2 = imageGridFragment.displayItems.get(i2);
                    if (obj2 instanceof MediaItem) {
                        ((MediaItem) obj2).selectionMode = true;
                    }
                }
                i2++;
            }

            mediaItem.selectionMode = true;
            mediaItem.selected = true;
            // A full refresh is needed because every cell's selection mode changed, not just the
            // pressed one.
            imageGridFragment.adapter.notifyDataSetChanged();
            ImageGridFragment.updateSelection(imageGridFragment);
        }
    }
}
