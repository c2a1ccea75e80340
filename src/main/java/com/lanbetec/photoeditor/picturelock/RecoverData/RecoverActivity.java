/*
 * Lists recycled entries from FavoritesRecycleDatabase in a three-column grid. onCreate checks
 * each required child of activity_recover, builds the GalleryLayoutViews binding, logs an
 * analytics event and loads a banner. It then calls refreshList, which onResume calls again, so
 * the grid is rebuilt whenever the screen comes back to the front. refreshList stores the query
 * result in the static RecycledData and also in RecoverAdapter's static items, so both fields
 * point at the same latest list.
 */
package com.lanbetec.photoeditor.picturelock.RecoverData;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.webkit.internal.l_2;

import com.airbnb.lottie.LottieAnimationView;
import com.lanbetec.photoeditor.picturelock.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.admob.AdsManager;
import app.database.FavoritesRecycleDatabase;
import app.databinding.GalleryLayoutViews;
import app.roles.TaggedDelegate;

import java.util.ArrayList;

import views.ViewFinder;

public class RecoverActivity extends AppCompatActivity {
    public GalleryLayoutViews binding;
    /**
     * Static, so it outlives this instance; each refreshList call replaces it with a new query
     * result.
     */
    public static ArrayList RecycledData;
    /**
     * Created in onCreate just before the first refreshList, which reads it; calling refreshList
     * earlier would throw NullPointerException.
     */
    public FavoritesRecycleDatabase repository;

    /**
     * Each call queries again and builds a new adapter and layout manager instead of updating the
     * existing ones.
     */
    public final void refreshList() {
        RecycledData = repository.getRecycleEntries();

        // The visibility of bottomLayout follows the list: visible for zero entries, gone
        // otherwise. In both cases the grid still gets an adapter, which may be empty.
        if (RecycledData.isEmpty()) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            binding.bottomLayout.setVisibility(View.GONE);
        }
        ArrayList arrayList = RecycledData;
        TaggedDelegate delegate = new TaggedDelegate(15, this);
        RecoverAdapter adapter = new RecoverAdapter();
        adapter.activity = this;
        // Because items is static, this assignment changes the list seen by every RecoverAdapter
        // instance, not only the new one.
        RecoverAdapter.items = arrayList;
        adapter.clickListener = delegate;
        Log.e("===", "RecycleAdapter_size_" + arrayList.size());

        // This replaces the grid layout manager that onCreate set, with a new three-column one on
        // each refresh.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        binding.imageView.setOnClickListener(new androidx.appcompat.app.b_2(3, this));
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called here, so this method does not finish the activity
        // itself; the l_2 object built from 18 and this activity is handed to the interstitial
        // helper.
        AdsManager.showInterstitial(this, new l_2(18, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_recover, null, false);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.bannerAdView;
        FrameLayout bannerAdView = (FrameLayout) ViewFinder.findChildViewById(R.id.bannerAdView, view);
        if (bannerAdView != null) {
            missingId = R.id.emptyText;
            LinearLayout emptyText = (LinearLayout) ViewFinder.findChildViewById(R.id.emptyText, view);
            if (emptyText != null) {
                missingId = R.id.ic_back;
                ImageView backButton = (ImageView) ViewFinder.findChildViewById(R.id.ic_back, view);
                if (backButton != null) {
                    missingId = R.id.listRecycledata;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.listRecycledata,
                            view);
                    if (recyclerView != null) {
                        missingId = R.id.lottieView;
                        LottieAnimationView lottieView = (LottieAnimationView) ViewFinder
                                .findChildViewById(R.id.lottieView, view);
                        if (lottieView != null) {
                            // The inflated root is cast to LinearLayout, so the root of
                            // activity_recover must be one or this throws ClassCastException.
                            LinearLayout root = (LinearLayout) view;
                            binding = new GalleryLayoutViews(root, bannerAdView, emptyText, backButton, recyclerView);
                            setContentView(root);

                            // The analytics event is logged on each onCreate, including when the
                            // activity is recreated.
                            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                            Bundle params = new Bundle();
                            params.putString("RecoverActivity", "Recover Activity");
                            analytics.logEvent("Event_RecoverActivity", params);

                            AdsManager.loadBanner(this, binding.frameContainer);

                            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                            // The repository must exist before refreshList runs on the next line.
                            repository = new FavoritesRecycleDatabase(this);

                            refreshList();
                            return;
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. For example, if ic_back is absent,
        // missingId was set to ic_back just before that lookup, so the message names ic_back even
        // though bannerAdView and emptyText were found.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // onResume follows onCreate in the lifecycle, so on first launch the list is queried and
        // the adapter built twice.
        refreshList();
    }
}
