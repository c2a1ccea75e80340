/*
 * Shows the tools screen. It inflates the layout, checks that every required view exists, wraps
 * the views in a binding, loads a banner ad and logs an analytics event. It then attaches a
 * ToolsClickListener to each bound view, the listeners told apart by an index from 0 to 12. The
 * template lists are filled either from built-in defaults or through TemplateLoader, chosen by the
 * frameImage intent extra. Back presses and granted permissions both go through an interstitial
 * ad, with a ToolsInterstitialCallback of index 1 or 0 respectively.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.admob.AdsManager;
import app.databinding.MainActivityBinding;
import viewutil.ViewLookup;

import com.lanbetec.photoeditor.picturelock.R;
import com.lanbetec.photoeditor.picturelock.photocollage.DefaultTemplates;
import com.lanbetec.photoeditor.picturelock.photocollage.TemplateLoader;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class ToolsActivity extends BaseActivity {
    private static final int REQUEST_SELECT_PHOTO = 1001;
    public static final String[] STORAGE_PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Android 13 and later split read access to shared storage into these per-media permissions.
     */
    public static final String[] MEDIA_PERMISSIONS = new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"};

    public MainActivityBinding binding;
    public Intent launchIntent;
    public final String screenName = "Tools Activity";
    /**
     * Starts each load as a full copy of allItems.
     */
    public final ArrayList displayedItems = new ArrayList();
    /**
     * Holds every template from the last loadItems call.
     */
    public final ArrayList allItems = new ArrayList();

    public FirebaseAnalytics analytics;

    /**
     * Replaces both lists: allItems from built-in templates when useDefaults is true, otherwise
     * from the loader with this activity as context; displayedItems is then refilled with the same
     * elements in the same order.
     */
    public final void loadItems(boolean useDefaults) {
        allItems.clear();
        if (useDefaults) allItems.addAll(DefaultTemplates.getTemplates());
        else allItems.addAll(TemplateLoader.loadTemplates(this));
        displayedItems.clear();
        displayedItems.addAll(allItems);
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the screen closes only if the callback closes it.
        AdsManager.showInterstitial(this, new ToolsInterstitialCallback(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_tools, null, false);
        // Any lookup may return null; all of them are checked below before any is used.
        FrameLayout bannerAdView = (FrameLayout) ViewLookup.findChildViewById(R.id.bannerAdView, view);
        LinearLayout albumsButton = (LinearLayout) ViewLookup.findChildViewById(R.id.btn_albums, view);
        LinearLayout allMediaButton = (LinearLayout) ViewLookup.findChildViewById(R.id.btn_allmedia, view);
        LinearLayout toolsButton = (LinearLayout) ViewLookup.findChildViewById(R.id.btn_tools, view);
        LinearLayout videosButton = (LinearLayout) ViewLookup.findChildViewById(R.id.btn_videos, view);
        ImageView backIcon = (ImageView) ViewLookup.findChildViewById(R.id.ic_back, view);
        LinearLayout collageButton = (LinearLayout) ViewLookup.findChildViewById(R.id.ll_collage, view);
        LinearLayout duplicateButton = (LinearLayout) ViewLookup.findChildViewById(R.id.ll_duplicat, view);
        LinearLayout favouriteButton = (LinearLayout) ViewLookup.findChildViewById(R.id.ll_favourite, view);
        LinearLayout languageButton = (LinearLayout) ViewLookup.findChildViewById(R.id.ll_language, view);
        LinearLayout privacyButton = (LinearLayout) ViewLookup.findChildViewById(R.id.ll_privacy, view);
        LinearLayout privateButton = (LinearLayout) ViewLookup.findChildViewById(R.id.ll_private, view);
        LinearLayout rateButton = (LinearLayout) ViewLookup.findChildViewById(R.id.ll_rate, view);
        LinearLayout shareButton = (LinearLayout) ViewLookup.findChildViewById(R.id.ll_share, view);
        LinearLayout recoverButton = (LinearLayout) ViewLookup.findChildViewById(R.id.llrecover, view);
        TextView titleLabel = (TextView) ViewLookup.findChildViewById(R.id.loanname, view);
        // The first missing view in layout order is reported
        int missingId = 0;
        if (bannerAdView == null) missingId = R.id.bannerAdView;
        else if (albumsButton == null) missingId = R.id.btn_albums;
        else if (allMediaButton == null) missingId = R.id.btn_allmedia;
        else if (toolsButton == null) missingId = R.id.btn_tools;
        else if (videosButton == null) missingId = R.id.btn_videos;
        else if (backIcon == null) missingId = R.id.ic_back;
        else if (collageButton == null) missingId = R.id.ll_collage;
        else if (duplicateButton == null) missingId = R.id.ll_duplicat;
        else if (favouriteButton == null) missingId = R.id.ll_favourite;
        else if (languageButton == null) missingId = R.id.ll_language;
        else if (privacyButton == null) missingId = R.id.ll_privacy;
        else if (privateButton == null) missingId = R.id.ll_private;
        else if (rateButton == null) missingId = R.id.ll_rate;
        else if (shareButton == null) missingId = R.id.ll_share;
        else if (recoverButton == null) missingId = R.id.llrecover;
        else if (titleLabel == null) missingId = R.id.loanname;
        // A layout missing any checked view fails here, before setContentView is reached.
        if (missingId != 0) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        LinearLayout rootView = (LinearLayout) view;
        // The argument order must match the constructor's parameters, since most arguments share
        // the LinearLayout type and a swap would still compile but attach listeners to the wrong
        // views.
        this.binding = new MainActivityBinding(rootView, bannerAdView, albumsButton, allMediaButton,
                videosButton, backIcon, collageButton, duplicateButton,
                favouriteButton, languageButton, privacyButton, privateButton,
                rateButton, shareButton, recoverButton);
        setContentView(rootView);
        // The banner goes into the binding's adContainer once the content view is set.
        AdsManager.loadBanner(this, this.binding.adContainer);
        this.analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("ToolsActivity", this.screenName);
        this.analytics.logEvent("Event_ToolsActivity", bundle);
        // Every listener below is the same class, built with this activity and a distinct index
        // from 0 to 12, so the index alone tells the handlers apart.
        MainActivityBinding binding = this.binding;
        ((ImageView) binding.toolbar).setOnClickListener(new ToolsClickListener(this, 4));
        ((LinearLayout) binding.saveButton).setOnClickListener(new ToolsClickListener(this, 5));
        binding.optionsLayout.setOnClickListener(new ToolsClickListener(this, 6));
        binding.deleteLayout.setOnClickListener(new ToolsClickListener(this, 7));
        binding.shareLayout.setOnClickListener(new ToolsClickListener(this, 8));
        ((LinearLayout) binding.backButton).setOnClickListener(new ToolsClickListener(this, 9));
        ((LinearLayout) binding.titleText).setOnClickListener(new ToolsClickListener(this, 10));
        ((LinearLayout) binding.viewPager).setOnClickListener(new ToolsClickListener(this, 11));
        binding.actionLayout.setOnClickListener(new ToolsClickListener(this, 12));
        Intent intent = getIntent();
        // A true frameImage extra loads templates through TemplateLoader; a missing or false extra
        // uses the defaults.
        if (intent.getBooleanExtra("frameImage", false)) loadItems(false);
        else loadItems(true);
        binding.contentLayout.setOnClickListener(new ToolsClickListener(this, 0));
        binding.headerLayout.setOnClickListener(new ToolsClickListener(this, 1));
        binding.footerLayout.setOnClickListener(new ToolsClickListener(this, 2));
        ((LinearLayout) binding.progressBar).setOnClickListener(new ToolsClickListener(this, 3));
    }


    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Only request code 100 with a non-empty result is handled; an empty array, as after a
        // cancelled request, is ignored.
        if (i != 100 || iArr.length <= 0) return;
        // grantResult ends as the last non-zero result, or 0 (PERMISSION_GRANTED) when every
        // permission is granted; for example, results {0, -1} give -1, so no interstitial is
        // shown.
        int grantResult = iArr[0];
        for (int r : iArr) if (r != 0) grantResult = r;
        // A grant opens the collage gallery, as the tap does when nothing is missing.
        if (grantResult == 0) AdsManager.showInterstitial(this, new ToolsInterstitialCallback(this, 0));
    }
}
