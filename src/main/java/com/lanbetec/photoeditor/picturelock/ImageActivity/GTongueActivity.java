/*
 * Presents a fixed list of 21 languages in a RecyclerView and loads a collapsible adaptive banner
 * ad at the bottom of the screen. onCreate inflates the layout and checks three required views,
 * throwing if any is missing. It then builds the binding, sets up the banner through static fields
 * on AdsManager, logs an analytics event, reads the "from" intent extra, fills the language list
 * and attaches a LanguageAdapter. The adapter receives a list of language codes in the same order
 * as the display list, so position i in one matches position i in the other. Selection and back
 * navigation both use a ToolsNavigationCallback, and the next button gets a
 * PermissionIntroClickListener.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.photoeditor.picturelock.Adapters.LanguageAdapter;
import com.lanbetec.photoeditor.picturelock.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.admob.AdmobListener;
import app.admob.AdsManager;

import ads.appopen.AdUnitIds;
import ads.appopen.AdViewIds;
import ads.appopen.GepLayoutIds;

import model.LanguageItem;
import app.roles.TaggedHolder;
import shared.FolderItemBinding;
import utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class GTongueActivity extends BaseActivity {
    public FirebaseAnalytics analytics;
    public LanguageAdapter adapter;
    public ArrayList languageList;
    public TaggedHolder preferences;
    public FolderItemBinding binding;
    public int selectedIndex;
    /**
     * onCreate overwrites this default with the "from" extra, which is null when the intent does
     * not carry it.
     */
    public String fromSource = "";
    /**
     * Same 21 codes in the same order as the list given to the adapter in onCreate.
     */
    public final List<String> languageCodes = Arrays.asList("en", "gu", "hi", "ar", "de", "es", "fa", "fil", "fr", "in", "it", "ja", "ko", "my", "pl", "pt", "sv", "ta", "ur","mr","ms");
    public final String screenName = "GTongue Activity";

    @Override
    public final void onBackPressed() {
        // The literal is the receiver, so a null fromSource is handled and leads to the
        // interstitial. When the value is "intro", back presses do nothing, because
        // super.onBackPressed is never called.
        if (!"intro".equals(fromSource)) {
            AdsManager.showInterstitial(this, new ToolsNavigationCallback(this));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_language, null, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int id = R.id.CollapsibleContainer;
        // Lookups are nested so the first null stops the chain and id names the missing view in
        // the exception at the end.
        FrameLayout collapsibleContainer = (FrameLayout) ViewUtils.findChildViewById(R.id.CollapsibleContainer, view);
        if (collapsibleContainer != null) {
            id = R.id.linear_btn_next;
            LinearLayout nextButton = (LinearLayout) ViewUtils.findChildViewById(R.id.linear_btn_next, view);
            if (nextButton != null) {
                id = R.id.rcv_language;
                RecyclerView languageRecycler = (RecyclerView) ViewUtils.findChildViewById(R.id.rcv_language, view);
                if (languageRecycler != null) {
                    LinearLayout root = (LinearLayout) view;
                    binding = new FolderItemBinding(root, collapsibleContainer, nextButton, languageRecycler, 13);
                    setContentView(root);

                    // This FrameLayout hosts the banner; whatever it already contains is cleared
                    // just below.
                    FrameLayout container = (FrameLayout) binding.first;

                    // Collapsible adaptive banner at the bottom of the screen
                    AdsManager.bannerView = new AdView(this);
                    // The banner view and its inflated wrapper are stored in static AdsManager
                    // fields, so they are shared with other users of AdsManager rather than owned
                    // by this activity.
                    AdsManager.bannerRoot = (FrameLayout) getLayoutInflater().inflate(GepLayoutIds.geplayout_banner_ad, null);
                    container.removeAllViews();
                    container.addView(AdsManager.bannerRoot);
                    AdsManager.bannerLoadingView = (LinearLayout) AdsManager.bannerRoot.findViewById(AdViewIds.linBannerLoading);
                    AdsManager.bannerContainer = (FrameLayout) AdsManager.bannerRoot.findViewById(AdViewIds.flBannerAdView);
                    // The banner starts with the loading placeholder visible and the ad frame
                    // hidden.
                    AdsManager.bannerLoadingView.setVisibility(View.VISIBLE);
                    AdsManager.bannerContainer.setVisibility(View.GONE);
                    AdsManager.bannerView.setAdUnitId(getString(AdUnitIds.bannerId));
                    AdSize adSize;
                    // On API 30 and above the width comes from the container. During onCreate the
                    // container has not been laid out yet, so its width is usually 0 and the
                    // window bounds width is used instead. For example, 1080 px at density 2.75
                    // gives 392.7, truncated to 392 dp.
                    if (Build.VERSION.SDK_INT >= 30) {
                        Rect bounds = getWindowManager().getCurrentWindowMetrics().getBounds();
                        float width = container.getWidth();
                        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                                (int) ((width == 0.0F ? bounds.width() : width) / getResources().getDisplayMetrics().density));
                    } else {
                        // Before API 30 the display width in pixels is converted to dp the same
                        // way: widthPixels divided by density, truncated to an int.
                        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
                    }
                    Log.e("AdmobBanner-collapsible", "        AdmobBanner-collapsible  ID:" + adSize);
                    AdsManager.bannerView.setAdSize(adSize);
                    Bundle extras = new Bundle();
                    // These AdMob network extras request a collapsible banner anchored at the
                    // bottom. A fresh random UUID is sent as the request id on every load.
                    extras.putString("collapsible", "bottom");
                    extras.putString("collapsible_request_id", UUID.randomUUID().toString());
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                    AdRequest request = requestBuilder.build();
                    AdsManager.bannerView.loadAd(request);
                    AdsManager.bannerView.setAdListener(new AdmobListener(0));

                    analytics = FirebaseAnalytics.getInstance(this);
                    Bundle bundle = new Bundle();
                    bundle.putString("GTongueActivity", screenName);
                    analytics.logEvent("Event_GTongueActivity", bundle);

                    // This may be null when the activity is started without a "from" extra.
                    fromSource = getIntent().getStringExtra("from");
                    preferences = new TaggedHolder(this);
                    this.languageList = new ArrayList();

                    // The order of these add calls must match languageCodes, because the adapter
                    // pairs a displayed item with a code by position. Several entries share the
                    // ic_india drawable.
                    this.languageList.add(new LanguageItem(R.drawable.ic_english, getResources().getString(R.string.text_tongue_english)));
                    this.languageList.add(new LanguageItem(R.drawable.ic_india, getResources().getString(R.string.texttongue_gujarati)));
                    this.languageList.add(new LanguageItem(R.drawable.ic_india, getResources().getString(R.string.text_tongue_hindi)));
                    this.languageList.add(new LanguageItem(R.drawable.ic_arbic, getResources().getString(R.string.text_tongue_arabic)));
                    this.languageList.add(new LanguageItem(R.drawable.ic_german, getResources().getString(R.string.text_tongue_german)));
                    this.languageList.add(new LanguageItem(R.drawable.ic_spanish, getResources().getString(R.string.text_tongue_spanish)));
                    this.languageList.add(new LanguageItem(R.drawable.ic_persian, getResources().getString(R.string.text_tongue_persian)));
                    this.languageList.add(new LanguageItem(R.drawable.ic_filipino, getResources().getString(R.string.text_tongue_filipino)));
                    this.languageList.add(new LanguageItem(R.drawable.ic_french, getResources().getString(R.string.text_tongue_french)));
                    this.languageList.add(new LanguageItem(R.drawable.ic_indonesian, getResources().getString(R.string.text_tongue_indonesian)));
                    this.languageList.add(new LanguageItem(R.drawable.ic_italian, getResources().getString(R.string.text_tongue_italian)));
                    this.languageList.add(new LanguageItem(R.drawable.ic_japanese, getResources().getString(R.string.text_tongue_japanese)));
                    this.languageList.add(new LanguageItem(R.drawable.ic_korean, getResources().getString(R.string.text_tongue_korean)));
                    this.languageList.add(new LanguageItem(R.drawable.ic_burmese, getResources().getString(R.string.text_tongue_burmese)));
                    this.languageList.add(new LanguageItem(R.drawable.ic_polish, getResources().getString(R.string.text_tongue_polish)));
                    this.languageList.add(new LanguageItem(R.drawable.ic_portuguese, getResources().getString(R.string.text_tongue_portuguese)));
                    this.languageList.add(new LanguageItem(R.drawable.ic_swedish, getResources().getString(R.string.text_tongue_swedish)));
                    this.languageList.add(new LanguageItem(R.drawable.ic_india, getResources().getString(R.string.text_tongue_tamil)));
                    this.languageList.add(new LanguageItem(R.drawable.ic_urdu, getResources().getString(R.string.text_tongue_urdu)));
                    this.languageList.add(new LanguageItem(R.drawable.ic_india, getResources().getString(R.string.text_tongue_marathi)));
                    this.languageList.add(new LanguageItem(R.drawable.ic_malay, getResources().getString(R.string.text_tongue_malay)));

                    LanguageAdapter languageAdapter = new LanguageAdapter();
                    // Position 0, the "en" entry, starts as the selected one.
                    languageAdapter.selectedPosition = 0;
                    languageAdapter.languageCodes = Arrays.asList("en", "gu", "hi", "ar", "de", "es", "fa", "fil", "fr", "in", "it", "ja", "ko", "my", "pl", "pt", "sv", "ta", "ur", "mr", "ms");
                    languageAdapter.items = this.languageList;
                    languageAdapter.context = this;
                    this.adapter = languageAdapter;
                    ((RecyclerView) binding.third).setAdapter(languageAdapter);
                    ((SharedPreferences) preferences.value).getString("key", "");
                    // The listener is assigned after setAdapter, so it is already in place by the
                    // time the user can tap a row.
                    this.adapter.listener = new ToolsNavigationCallback(this);

                    ((LinearLayout) this.binding.second).setOnClickListener(new PermissionIntroClickListener(this,2));
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null; the stored id is turned into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
