/*
 * Builds a screen that hosts one gallery page in a ViewPager, beneath a two-tab TabLayout and a
 * selection toolbar whose close, select-all, delete and move-private controls are wired to
 * listener objects. onCreate binds every child view by ID and throws an exception naming the first
 * absent one. It then sets up a banner ad, an analytics event, the gallery fragment, background
 * tasks, an activity-result registration and a RefreshEvent subscription, and finally fills the
 * item lists through loadMediaItems. Through the ActionModeCallback interface, updateSelection
 * recolours and relabels the toolbar. The gallery and album fragments reach this instance through
 * static references that onCreate sets and onDestroy clears.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.admob.AdsManager;
import bus.EventBus;
import actionmode.ActionModeCallback;
import app.databinding.ImageSelectionActivityBinding;
import events.RefreshEvent;
import views.ViewFinder;

import com.lanbetec.photoeditor.picturelock.Fragments.AlbumFragment;
import com.lanbetec.photoeditor.picturelock.Fragments.GalleryFragment;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;
import com.lanbetec.photoeditor.picturelock.photocollage.DefaultTemplates;
import com.lanbetec.photoeditor.picturelock.photocollage.TemplateLoader;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Selection screen; implementing ActionModeCallback lets it be stored as the fragments' selection
 * target and have updateSelection invoked through that interface.
 */
public class SelectionImageActivity extends BaseActivity implements ActionModeCallback {
    public AppPreferences preferences;
    public ImageSelectionActivityBinding binding;
    public GalleryFragment mediaFragment;
    /**
     * updateSelection sets this to false whenever the reported selected count is zero; nothing in
     * this class sets it to true.
     */
    public boolean isSelectionMode = false;
    /**
     * Raw list refilled by loadMediaItems from one of two template sources; it is cleared first,
     * so each load replaces the previous contents rather than appending to them.
     */
    public final ArrayList loadedItems = new ArrayList();
    /**
     * Right after each loadMediaItems call it holds the same elements as loadedItems, but it is a
     * separate list object, so adding to or removing from one does not change the other.
     */
    public final ArrayList displayedItems = new ArrayList();
    public FirebaseAnalytics analytics;
    /**
     * Sent as the value of the single analytics event parameter logged in onCreate.
     */
    public final String screenName = "SelectionImage Activity";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = AppPreferences.getInstance(this);
        // Inflated with no parent and attachToRoot false, so the root stays detached until
        // setContentView; the root must be a LinearLayout because it is cast to one before
        // binding.
        View view = getLayoutInflater().inflate(R.layout.image_selection_activity, null, false);

        // Bind every required child view; the first one missing is reported below
        int missingId = R.id.bannerAdView;
        // Each lookup is preceded by assigning its ID to missingId, so when a lookup returns null
        // the nested ifs fall through with missingId naming exactly that view; for example, if
        // btnSelectAll is absent, missingId holds R.id.btnSelectAll when control reaches the
        // throw.
        FrameLayout bannerAdView = (FrameLayout) ViewFinder.findChildViewById(R.id.bannerAdView, view);
        if (bannerAdView != null) {
            missingId = R.id.btnDelete;
            AppCompatImageView btnDelete = (AppCompatImageView) ViewFinder.findChildViewById(R.id.btnDelete, view);
            if (btnDelete != null) {
                missingId = R.id.btnPrivate;
                AppCompatImageView btnPrivate = (AppCompatImageView) ViewFinder.findChildViewById(R.id.btnPrivate, view);
                if (btnPrivate != null) {
                    missingId = R.id.btnSelectAll;
                    AppCompatImageView btnSelectAll = (AppCompatImageView) ViewFinder.findChildViewById(R.id.btnSelectAll, view);
                    if (btnSelectAll != null) {
                        missingId = R.id.closeImageView;
                        AppCompatImageView closeImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.closeImageView, view);
                        if (closeImageView != null) {
                            missingId = R.id.deleteImageView;
                            LinearLayout deleteImageView = (LinearLayout) ViewFinder.findChildViewById(R.id.deleteImageView, view);
                            if (deleteImageView != null) {
                                missingId = R.id.galleryRightLinearLayout;
                                // galleryRightLinearLayout and, further down, toolbar are only
                                // checked for presence; neither is passed to the binding
                                // constructor, so both must exist in the layout but neither can be
                                // reached through binding.
                                if (ViewFinder.findChildViewById(R.id.galleryRightLinearLayout, view) != null) {
                                    missingId = R.id.navMovePrivate;
                                    LinearLayout navMovePrivate = (LinearLayout) ViewFinder.findChildViewById(R.id.navMovePrivate, view);
                                    if (navMovePrivate != null) {
                                        missingId = R.id.selectCountTextView;
                                        TextView selectCountTextView = (TextView) ViewFinder.findChildViewById(R.id.selectCountTextView, view);
                                        if (selectCountTextView != null) {
                                            missingId = R.id.tabLayout;
                                            TabLayout tabLayoutView = (TabLayout) ViewFinder.findChildViewById(R.id.tabLayout, view);
                                            if (tabLayoutView != null) {
                                                missingId = R.id.toolbar;
                                                if (ViewFinder.findChildViewById(R.id.toolbar, view) != null) {
                                                    missingId = R.id.toolbarRelativeLayout;
                                                    RelativeLayout toolbarRelativeLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.toolbarRelativeLayout, view);
                                                    if (toolbarRelativeLayout != null) {
                                                        missingId = R.id.tvDelete;
                                                        TextView tvDelete = (TextView) ViewFinder.findChildViewById(R.id.tvDelete, view);
                                                        if (tvDelete != null) {
                                                            missingId = R.id.tvPrivate;
                                                            TextView tvPrivate = (TextView) ViewFinder.findChildViewById(R.id.tvPrivate, view);
                                                            if (tvPrivate != null) {
                                                                missingId = R.id.viewpager;
                                                                ViewPager viewpager = (ViewPager) ViewFinder.findChildViewById(R.id.viewpager, view);
                                                                if (viewpager != null) {
                                                                    // The cast succeeds only when the inflated root is a
                                                                    // LinearLayout; any other root type throws a
                                                                    // ClassCastException rather than the missing-view
                                                                    // error.
                                                                    LinearLayout rootView = (LinearLayout) view;
                                                                    // The binding receives the views by position, so the
                                                                    // argument order must match the constructor's
                                                                    // parameter order or views land in the wrong fields.
                                                                    binding = new ImageSelectionActivityBinding(rootView, bannerAdView, btnDelete, btnPrivate,
                                                                            btnSelectAll, closeImageView, deleteImageView, navMovePrivate,
                                                                            selectCountTextView, tabLayoutView, toolbarRelativeLayout,
                                                                            tvDelete, tvPrivate, viewpager);
                                                                    // From here on, every binding field refers to a view
                                                                    // in the displayed hierarchy.
                                                                    setContentView(rootView);

                                                                    // The banner goes into the bannerAdView container
                                                                    // bound above.
                                                                    AdsManager.loadBanner(this, (FrameLayout) binding.bannerAdView);

                                                                    analytics = FirebaseAnalytics.getInstance(this);
                                                                    // The event carries one string parameter, keyed by
                                                                    // the activity name, with screenName as its value.
                                                                    Bundle b = new Bundle();
                                                                    b.putString("SelectionImageActivity", screenName);
                                                                    analytics.logEvent("Event_SelectionImageActivity", b);

                                                                    if (getIntent() != null) {
                                                                        getIntent().getBooleanExtra("isOpenToSplash", false);
                                                                    }

                                                                    preferences = AppPreferences.getInstance(this);
                                                                    // The fragment is created and configured by hand
                                                                    // rather than through the fragment manager: three
                                                                    // columns, thumbnails on, multi-select and loading
                                                                    // off, zero selections, sort settings 0, and fresh
                                                                    // empty lists for its item and path collections.
                                                                    GalleryFragment galleryFragment = new GalleryFragment(0);
                                                                    galleryFragment.pendingItems = new ArrayList<>();
                                                                    galleryFragment.mediaItems = new ArrayList<>();
                                                                    galleryFragment.displayItems = new ArrayList<>();
                                                                    galleryFragment.selectedCount = 0;
                                                                    galleryFragment.columnCount = 3;
                                                                    galleryFragment.sortMode = 0;
                                                                    galleryFragment.sortField = 0;
                                                                    galleryFragment.showThumbnails = true;
                                                                    galleryFragment.multiSelect = false;
                                                                    galleryFragment.isLoading = false;
                                                                    new ArrayList<>();
                                                                    galleryFragment.movedPaths = new ArrayList<>();
                                                                    galleryFragment.pendingPaths = new ArrayList<>();
                                                                    // The fragment builds its preferences and loader
                                                                    // from this activity. Selection changes reach it
                                                                    // through updateSelection (static
                                                                    // selectionActivity below).
                                                                    galleryFragment.activity = this;
                                                                    mediaFragment = galleryFragment;

                                                                    // Set as a pair, so the instance check in onDestroy
                                                                    // on selectionActivity also decides whether the
                                                                    // AlbumFragment reference is cleared.
                                                                    AlbumFragment.setActivity(this);
                                                                    GalleryFragment.selectionActivity = this;

                                                                    TabLayout tabLayout = (TabLayout) binding.tabLayout;

                                                                    // The two tabs are added in order, so photos is
                                                                    // index 0 and albums index 1; index 0 is the tab
                                                                    // relabelled by the filter check further down.
                                                                    TabLayout.Tab tab = tabLayout.newTab();
                                                                    tab.setText(getString(R.string.photos_app_string));

                                                                    tabLayout.addTab(tab);
                                                                    TabLayout tabLayout1 = (TabLayout) binding.tabLayout;
                                                                    TabLayout.Tab tab1 = tabLayout1.newTab();
                                                                    tab1.setText(getString(R.string.text_albums_string));
                                                                    tabLayout1.addTab(tab1);

                                                                    FragmentManager fragmentManager = getSupportFragmentManager();
                                                                    // The adapter serves mediaFragment with a page count
                                                                    // of 1, so the ViewPager has a single page while the
                                                                    // TabLayout shows two tabs.
                                                                    TabPagerAdapter adapter = new TabPagerAdapter(fragmentManager, 1);
                                                                    adapter.fragment = mediaFragment;
                                                                    adapter.pageCount = 1;
                                                                    ((ViewPager) binding.viewpager).setAdapter(adapter);

                                                                    AppPreferences.preferences.getInt("Gallery_start_page", 0);
                                                                    ((ViewPager) binding.viewpager).setCurrentItem(0);

                                                                    // TabLayoutOnPageChangeListener moves the tab
                                                                    // indicator as pages scroll or change; it does not
                                                                    // send tab taps back to the ViewPager.
                                                                    ViewPager viewPager = (ViewPager) binding.viewpager;
                                                                    TabLayout tabLayout2 = (TabLayout) binding.tabLayout;
                                                                    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout2));

                                                                    ((ViewPager) binding.viewpager).addOnPageChangeListener(new PageChangeListener(this, 4));

                                                                    ((AppCompatImageView) binding.btnSelectAll).setOnClickListener(new SelectionToolbarClickListener(this, 1));

                                                                    ((AppCompatImageView) binding.closeImageView).setOnClickListener(new SelectionToolbarClickListener(this, 0));

                                                                    ((LinearLayout) binding.deleteImageView).setOnClickListener(new SelectionToolbarClickListener(this, 2));

                                                                    // All four toolbar controls use the same listener
                                                                    // class with this activity and differ only in the
                                                                    // mode number: 0 for close, 1 for select all, 2 for
                                                                    // delete, 3 for move to private.
                                                                    binding.navMovePrivate.setOnClickListener(new SelectionToolbarClickListener(this, 3));

                                                                    // Task 0 always runs on a new background thread, and
                                                                    // task 1 runs on another thread only while
                                                                    // GalleryUtils.isLoaded is false; neither thread is
                                                                    // joined, so their work can finish after onCreate
                                                                    // returns.
                                                                    new Thread(new SelectionTask(this, 0)).start();
                                                                    if (!GalleryUtils.isLoaded) {
                                                                        new Thread(new SelectionTask(this, 1)).start();
                                                                    }

                                                                    // onCreate already runs on the UI thread, so
                                                                    // runOnUiThread executes task 2 immediately, inline,
                                                                    // before the lines below.
                                                                    runOnUiThread(new SelectionTask(this, 2));
                                                                    // The registration happens in onCreate, before the
                                                                    // activity reaches STARTED; registering at or after
                                                                    // that state throws.
                                                                    registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SelectionResultHandler(this));

                                                                    // The stored filter is read before setPhotoFilter(0)
                                                                    // below resets it, so the label reflects the value
                                                                    // left from before this screen opened.
                                                                    int filterMode = AppPreferences.getPhotoFilter();

                                                                    // Tab 0 exists because it was added above. Filter 0
                                                                    // labels it All, 1 labels it Photos and 2 labels it
                                                                    // Videos; any other value keeps the Photos text set
                                                                    // when the tab was created.
                                                                    TabLayout.Tab tabAtPosition = ((TabLayout) binding.tabLayout).getTabAt(0);
                                                                    if (filterMode == 0) {
                                                                        tabAtPosition.setText(getString(R.string.text_all_string));
                                                                    } else if (filterMode == 1) {
                                                                        tabAtPosition.setText(getString(R.string.photos_app_string));
                                                                    } else if (filterMode == 2) {
                                                                        tabAtPosition.setText(getString(R.string.text_videos));
                                                                    }

                                                                    // RefreshEvent emissions are subscribed on the io
                                                                    // scheduler and delivered on the main thread, and
                                                                    // onBackpressureBuffer queues events the subscriber
                                                                    // has not yet requested instead of signalling a
                                                                    // backpressure error; each event goes to
                                                                    // SelectionResultHandler and any error to
                                                                    // ErrorHandler with mode 2.
                                                                    Subscription subscription = EventBus.getInstance()
                                                                            .toObservable(RefreshEvent.class)
                                                                            .subscribeOn(Schedulers.io())
                                                                            .observeOn(AndroidSchedulers.mainThread())
                                                                            .onBackpressureBuffer()
                                                                            .subscribe(new SelectionResultHandler(this), new ErrorHandler(2));

                                                                    // The subscription is registered with the bus under
                                                                    // this activity as its key.
                                                                    EventBus.getInstance().addSubscription(this, subscription);

                                                                    // Resets the stored filter to 0 only after it has
                                                                    // been read above, so the next opening of this
                                                                    // screen labels tab 0 as All unless the filter is
                                                                    // changed meanwhile.
                                                                    AppPreferences.setPhotoFilter(0);
                                                                    // A true frameImage extra selects the TemplateLoader
                                                                    // templates through loadMediaItems(false); a missing
                                                                    // or false extra selects DefaultTemplates through
                                                                    // loadMediaItems(true).
                                                                    if (getIntent().getBooleanExtra("frameImage", false)) {
                                                                        loadMediaItems(false);
                                                                    } else {
                                                                        loadMediaItems(true);
                                                                    }
                                                                    // Returning here skips the exception below, which is
                                                                    // reached only when some lookup returned null.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full package:type/name form, so the
        // message ends in id/viewpager when, for example, the ViewPager is absent.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Replaces both lists in one call: loadedItems is cleared and refilled, then displayedItems is
     * cleared and given the same elements. true loads DefaultTemplates.getTemplates(), and false
     * loads TemplateLoader.loadTemplates with this activity as context; both run on the calling
     * thread.
     */
    public final void loadMediaItems(boolean isSlideshow) {
        loadedItems.clear();
        if (!isSlideshow) {
            loadedItems.addAll(TemplateLoader.loadTemplates(this));
        } else {
            loadedItems.addAll(DefaultTemplates.getTemplates());
        }
        displayedItems.clear();
        displayedItems.addAll(loadedItems);
    }

    @Override
    public final void updateSelection(boolean actionMode, boolean isSelected, int itemCount, long selectedCount) {

        if (actionMode) {
            ((RelativeLayout) binding.toolbarRelativeLayout).setVisibility(View.VISIBLE);
            // This text is always overwritten by the itemCount check below, so the final label
            // depends on itemCount rather than on this branch.
            binding.selectCountTextView.setText(getString(R.string.text_select_items));
            // Clickability is set only in this branch; the false branch leaves navMovePrivate as
            // it was.
            binding.navMovePrivate.setClickable(true);
            ((AppCompatImageView) binding.btnPrivate).setColorFilter(getResources().getColor(R.color.gry));
            ((AppCompatImageView) binding.btnDelete).setColorFilter(getResources().getColor(R.color.gry));
            binding.tvPrivate.setTextColor(getResources().getColor(R.color.gry));
            binding.tvDelete.setTextColor(getResources().getColor(R.color.gry));
            ((AppCompatImageView) binding.btnSelectAll).setClickable(false);
            ((AppCompatImageView) binding.btnSelectAll).setColorFilter(getResources().getColor(R.color.gry));
        } else {

            ((RelativeLayout) binding.toolbarRelativeLayout).setVisibility(View.VISIBLE);

            ((AppCompatImageView) binding.btnSelectAll).setClickable(true);
            ((AppCompatImageView) binding.btnSelectAll).setColorFilter(getResources().getColor(R.color.black));
            ((AppCompatImageView) binding.btnPrivate).setColorFilter(getResources().getColor(R.color.black));
            ((AppCompatImageView) binding.btnDelete).setColorFilter(getResources().getColor(R.color.black));
            binding.tvPrivate.setTextColor(getResources().getColor(R.color.black));
            binding.tvDelete.setTextColor(getResources().getColor(R.color.black));
            binding.tvDelete.setTextColor(getResources().getColor(R.color.black));

        }


        // Zero shows the prompt text; otherwise the count is placed before the resource string, so
        // an itemCount of 3 gives "3 " followed by the selected-string text.
        if (itemCount == 0) {
            binding.selectCountTextView.setText(getString(R.string.text_select_items));
        } else {
            String valuePlusSelected = itemCount + " " + getString(R.string.text_selected_string);
            binding.selectCountTextView.setText(valuePlusSelected);
        }

        // Only a zero count changes isSelectionMode; a nonzero count leaves it as it was.
        if (selectedCount == 0) {
            isSelectionMode = false;
        }
    }


    @Override
    protected void onDestroy() {
        // Both static references were set together in onCreate; drop them only if they still
        // point at this instance.
        if (GalleryFragment.selectionActivity == this) {
            // After this, the static fields no longer hold the destroyed instance.
            GalleryFragment.selectionActivity = null;
            AlbumFragment.setActivity(null);
        }
        // The statics are cleared before super.onDestroy runs.
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the default back behaviour does not run here; what
        // happens after the interstitial depends on the handler passed with mode 19.
        AdsManager.showInterstitial(this, new ActivityNavigationHandler(19, this));
    }


}
