/*
 * Lists groups of duplicate images found by a scan and lets the user act on them. onCreate
 * resolves every required view, builds a holder for them and wires the back, delete and list
 * controls. It then starts the scan: one DuplicateScanRunnable is queued on the UI thread and
 * another runs on a new thread. The shared state is the items list given to the adapter and the
 * concurrent groups map. loadDuplicateGroups reads that map under a lock, turns each entry with
 * more than one image into a DuplicateGroup of at most two paths and hands them to the adapter.
 * That method uses the adapter, so the adapter must exist before the scan starts.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanbetec.photoeditor.picturelock.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanbetec.photoeditor.picturelock.Adapters.DuplicateImageAdapter;

import app.admob.AdsManager;
import model.DuplicateGroup;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class ImagesDuplicateActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public static int requestCode;
    public DuplicateImageAdapter adapter;
    public com.bumptech.glide.load.engine.m_2 binding;
    /**
     * Passed both to the adapter's constructor and to every setGroupData call.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Its values are read as ArrayLists of image paths. loadDuplicateGroups locks on this map
     * while copying them, so the copy is taken in one step with respect to any other code that
     * locks on it.
     */
    public final ConcurrentHashMap groups = new ConcurrentHashMap<>();
    public FirebaseAnalytics firebaseAnalytics;
    public final String screenName = "ImagesDuplicateActivity";

    public ImagesDuplicateActivity() {
    }

    /**
     * Hides the list and shows the no-data layout; it changes views, so it must run on the UI
     * thread.
     */
    public final void showEmptyState() {
        ((RecyclerView) binding.y).setVisibility(View.GONE);
        ((LinearLayout) binding.v).setVisibility(View.VISIBLE);
    }


    /**
     * Runs on the UI thread after each hashed file and once more when the scan ends. An empty map
     * shows the no-data view and leaves the adapter untouched. Null lists and lists of one image are skipped.
     */
    public final void loadDuplicateGroups() {
        // Filled while the lock is held but handed to the UI thread after it is released, so the
        // adapter update never runs under the map lock.
        final ArrayList list = new ArrayList<>();
        synchronized (this.groups) {
            // Copies the values so the loop below does not iterate over the live map.
            ArrayList<ArrayList> groupLists = new ArrayList<>(this.groups.values());
            if (groupLists.isEmpty()) {
                // Views may only be touched on the UI thread
                runOnUiThread(this::showEmptyState);
                return;
            } else {
                for (ArrayList images : groupLists) {
                    // Example: an entry with three paths becomes one group holding the first two;
                    // an entry with one path adds nothing.
                    if (images != null && images.size() > 1) {
                        int number = Math.min(images.size(), 2); // Show 2 images or fewer if less are available
                        // subList is only a view of the entry's list, so it is copied into a new
                        // list before being stored in the group.
                        ArrayList limitedImages = new ArrayList<>(images.subList(0, number));
                        DuplicateGroup group = new DuplicateGroup();
                        group.paths = limitedImages;
                        list.add(group);
                    }
                }
            }
        }

        // Also posted when every entry was skipped. In that case the adapter gets an empty group
        // list, and the no-data view is not shown.
        this.runOnUiThread(() -> {
            adapter.setGroupData(this.items, list);
        });
    }

    /**
     * The default back behaviour runs only in the interstitial's completion callback.
     */
    @Override
    public final void onBackPressed() {
        AdsManager.showInterstitial(ImagesDuplicateActivity.this,
                () -> {
                    ImagesDuplicateActivity.super.onBackPressed();

                }
        );
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate layout and bind its views
        View view = getLayoutInflater().inflate(R.layout.activity_images_duplicate, null, false);
        // id always holds the view being looked up, so the exception at the end names the first
        // one that was missing.
        int id = R.id.backImageView;
        AppCompatImageView backImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.backImageView,
                view);
        if (backImageView != null) {
            id = R.id.bannerAdView;
            FrameLayout bannerAdView = (FrameLayout) ViewFinder.findChildViewById(R.id.bannerAdView, view);
            if (bannerAdView != null) {
                id = R.id.delete_TextView;
                AppCompatImageView deleteView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.delete_TextView,
                        view);
                if (deleteView != null) {
                    id = R.id.ll_no_data;
                    LinearLayout noDataLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_no_data, view);
                    if (noDataLayout != null) {
                        id = R.id.loadProgressLinearLayout;
                        LinearLayout progressLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.loadProgressLinearLayout,
                                view);
                        if (progressLayout != null) {
                            id = R.id.lottieView;
                            // The animation view, and the title text further down, are only
                            // checked for presence and are not stored.
                            if ((LottieAnimationView) ViewFinder.findChildViewById(R.id.lottieView, view) != null) {
                                id = R.id.progressTextView;
                                TextView progressTextView = (TextView) ViewFinder.findChildViewById(R.id.progressTextView,
                                        view);
                                if (progressTextView != null) {
                                    id = R.id.scanRecyclerView;
                                    RecyclerView scanRecyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.scanRecyclerView,
                                            view);
                                    if (scanRecyclerView != null) {
                                        id = R.id.title_text;
                                        if ((TextView) ViewFinder.findChildViewById(R.id.title_text, view) != null) {
                                            LinearLayout rootLayout = (LinearLayout) view;
                                            com.bumptech.glide.load.engine.m_2 views = new com.bumptech.glide.load.engine.m_2();
                                            views.s = backImageView;
                                            views.t = bannerAdView;
                                            views.u = deleteView;
                                            views.v = noDataLayout;
                                            views.w = progressLayout;
                                            views.x = progressTextView;
                                            views.y = scanRecyclerView;
                                            // In this holder, s to y are, in order, the back icon,
                                            // banner container, delete icon, no-data layout,
                                            // progress layout, progress text and list.
                                            binding = views;
                                            setContentView(rootLayout);
                                            AdsManager.loadBanner(this, (FrameLayout) binding.t);
                                            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("ImagesDuplicateActivity", screenName);
                                            firebaseAnalytics.logEvent("Event_ImagesDuplicateActivity", bundle);

                                            ((AppCompatImageView) binding.s).setOnClickListener(v -> AdsManager.showInterstitial(ImagesDuplicateActivity.this,
                                                    () -> {
                                                        ImagesDuplicateActivity.super.onBackPressed();
                                                    }
                                                )
                                            );
                                            ((RecyclerView) binding.y).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                                            // Nothing has been added to items at this point, so
                                            // the check below takes its first branch and the
                                            // no-data layout starts out visible.
                                            this.adapter = new DuplicateImageAdapter(this, this.items);
                                            if (this.items.isEmpty())
                                                ((LinearLayout) binding.v).setVisibility(View.VISIBLE);
                                            else {
                                                ((LinearLayout) binding.v).setVisibility(View.GONE);
                                            }
                                            // The adapter's selection callback closes the screen
                                            // directly, without the interstitial that the back
                                            // icon shows.
                                            adapter.onDuplicateSelectionListener = ImagesDuplicateActivity.super::onBackPressed;
                                            // The checkboxes show the delete icon through this host.
                                            adapter.selectionHost = new ImagesDuplicateCloseListener(this);
                                            ((RecyclerView) binding.y).setAdapter(this.adapter);
                                            ((AppCompatImageView) binding.u).setOnClickListener(v ->
                                                    AdsManager.showInterstitial(ImagesDuplicateActivity.this,
                                                    () -> {
                                                        // The delete action runs only after the interstitial
                                                        // finishes, and it receives the clicked delete icon
                                                        // as its view.
                                                        new DuplicateActionListener(ImagesDuplicateActivity.this, 1).onClick(v);
                                                    }
                                                )
                                            );
                                            // Start scanning duplicate images
                                            runOnUiThread(() -> ((LinearLayout) binding.w).setVisibility(View.VISIBLE));

                                            // The scan starts only after the adapter is assigned,
                                            // because loadDuplicateGroups dereferences it. It hashes
                                            // every image and ends by hiding the progress layout.
                                            runOnUiThread(new DuplicateScanRunnable(this, 0));
                                            // The runnable built with 1 runs off the UI thread;
                                            // the one built with 0 was queued on the UI thread
                                            // just above.
                                            Runnable scanRunnable = new DuplicateScanRunnable(this, 1);
                                            Thread scanThread = new Thread(scanRunnable);
                                            scanThread.start();
                                            ((LinearLayout) binding.w).setVisibility(View.VISIBLE);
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
        // getResourceName gives the full resource name of the missing view's id, which goes into
        // the exception message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
