/*
 * Sets up the splash screen. It inflates and checks the layout, logs an analytics event and makes
 * two User Messaging Platform consent requests. It then starts native, interstitial and app-open
 * ad loads and, when a network is available, configures Firebase Remote Config from bundled XML
 * defaults and fetches fresh values. Both consent paths can call startBackgroundInit, whose
 * AtomicBoolean lets only the first call start the background thread, so the thread starts at most
 * once per activity. Later work is left to the callback objects registered here and to a runnable
 * posted 100 ms after onCreate.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.appopen.AdUnitIds;
import adevents.AdEventListener;
import app.admob.AdmobListener;
import app.admob.AdsManager;
import startup.AppInitializer;
import consentflow.ConsentUpdateListener;
import util.ConnectivityUtils;
import viewutil.ViewLookup;

import com.airbnb.lottie.LottieAnimationView;
import com.lanbetec.editimage.GEPAppController;
import com.lanbetec.photoeditor.picturelock.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SplashActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ConsentInformation consentInformation;
    /**
     * Second consent handle, taken with the application context in onCreate; its request carries
     * debug settings, unlike the request made through consentInformation.
     */
    public ConsentInformation mobileAdsManager;
    /**
     * Set to this in onCreate before any consent or ad call uses it as a context.
     */
    public SplashActivity splashActivity;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Guards startBackgroundInit; once set it stays true for this activity instance, so later
     * calls return at once.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);

    /**
     * getAndSet returns the old flag and sets it in one atomic step, so when several calls race
     * only the one that sees false goes on to start the thread.
     */
    public final void startBackgroundInit() {
        if (initStarted.getAndSet(true)) return;
        new Thread(new DeferredActionRunnable(2, this)).start();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root can be cast and passed to setContentView below.
        View view = getLayoutInflater().inflate(R.layout.activity_splash_app, null, false);
        // Zero means nothing is missing; the checks stop at the first missing view, in the order
        // adsText, loading, nativeBannerAdView.
        int missingId = 0;
        if ((TextView) ViewLookup.findChildViewById(R.id.adsText, view) == null) {
            missingId = R.id.adsText;
        } else if ((LottieAnimationView) ViewLookup.findChildViewById(R.id.loading, view) == null) {
            missingId = R.id.loading;
        } else if ((FrameLayout) ViewLookup.findChildViewById(R.id.nativeBannerAdView, view) == null) {
            missingId = R.id.nativeBannerAdView;
        }
        if (missingId != 0) {
            // The missing view is reported by its resource name, and setContentView is never
            // reached in that case.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast needs the layout root to be a LinearLayout; any other root type throws a
        // ClassCastException here.
        LinearLayout rootView = (LinearLayout) view;
        setContentView(rootView);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("SplashActivity", "Splash Activity");
        analytics.logEvent("Event_SplashActivity", bundle);
        splashActivity = this;
        GEPAppController.isAdSuppressed = true;

        // Called here unconditionally and a second time below when a network is available.
        AppInitializer.init(this);
        ConsentRequestParameters request;
        {
            ConsentRequestParameters.Builder requestBuilder = new ConsentRequestParameters.Builder();
            // A request with nothing set on it, unlike the second consent request below, which
            // carries debug settings.
            request = requestBuilder.build();
        }
        consentInformation = UserMessagingPlatform.getConsentInformation(splashActivity);
        // The update runs asynchronously; its outcome goes to the ConsentCallback or to
        // ErrorHandler(6).
        consentInformation.requestConsentInfoUpdate(splashActivity, request, new ConsentCallback(this), new ErrorHandler(6));
        // Checked straight away, so consent stored from an earlier run can start background init
        // before the asynchronous update returns.
        if (consentInformation.canRequestAds()) {
            startBackgroundInit();
        }

        Context applicationContext = getApplicationContext();
        // One consent information is shared by the whole process. It is taken with the
        // application context, so the shared instance does not hold this activity.
        mobileAdsManager = UserMessagingPlatform.getConsentInformation(applicationContext);
        // One callback object is shared by both listeners below, which differ only in their first
        // argument.
        ConsentCallback mobileAdsLoadedCallback = new ConsentCallback(this);
        {
            ConsentInformation adsManager = mobileAdsManager;
            // Built with no test options added.
            ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this).build();
            ConsentRequestParameters.Builder requestBuilder = new ConsentRequestParameters.Builder();
            requestBuilder.setConsentDebugSettings(debugSettings);
            ConsentRequestParameters mobileAdsRequest = requestBuilder.build();
            ConsentUpdateListener successListener = new ConsentUpdateListener(2, this, mobileAdsLoadedCallback);
            ConsentUpdateListener failureListener = new ConsentUpdateListener(3, this, mobileAdsLoadedCallback);
            adsManager.requestConsentInfoUpdate(this, mobileAdsRequest, successListener, failureListener);
        }
        // Same immediate check as above; the init flag stops a second true result from starting
        // another thread.
        if (mobileAdsManager.canRequestAds()) {
            startBackgroundInit();
        }

        {
            Context context = splashActivity;
            // Both native loaders take their ad unit from the same string resource.
            AdLoader.Builder loaderBuilder = new AdLoader.Builder(context, context.getString(AdUnitIds.nativeId));
            loaderBuilder.forNativeAd(new AdEventListener(11));
            loaderBuilder.withAdListener(new AdmobListener(1));
            AdLoader loader = loaderBuilder.build();
            Log.e("AdmobNativeStatus", "    pre   loading");
            Log.e("AdmobNative", "        Admob-Native  pre Send Request");
            AdRequest adRequest;
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            adRequest = builder.build();
            // This first native load always runs; the second one below depends on the shared
            // banner status.
            loader.loadAd(adRequest);
            Context context2 = splashActivity;

            // A second native load starts only when the status is show or failed, so no new
            // request is made while it reads loading; the status is set to loading before the
            // request is sent.
            if (AdsManager.bannerStatus.equals("show") || AdsManager.bannerStatus.equals("failed")) {
                AdLoader.Builder loaderBuilder2 = new AdLoader.Builder(context2, context2.getString(AdUnitIds.nativeId));
                loaderBuilder2.forNativeAd(new AdEventListener(10));
                loaderBuilder2.withAdListener(new AdmobListener(2));
                AdLoader loader2 = loaderBuilder2.build();
                AdsManager.bannerStatus = "loading";
                Log.e("AdmobNative", "        Admob-Native   Send Request" + AdsManager.bannerStatus);
                AdRequest.Builder builder2 = new AdRequest.Builder();
                builder2.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                AdRequest request2 = builder2.build();
                loader2.loadAd(request2);
            }
        }
        // The interstitial and app-open ads start loading whether or not a network is reported.
        AdsManager.loadInterstitial(splashActivity);

        ((GEPAppController) getApplication()).appOpenAdState.loadAd(splashActivity);
        // Remote Config is set up only when a network is reported; offline, this whole block is
        // skipped and only the delayed runnable follows.
        if (ConnectivityUtils.isNetworkAvailable(this)) {

            {
                AppInitializer.init(this);
                FirebaseApp.initializeApp(this);

                remoteConfig = FirebaseRemoteConfig.getInstance();
                FirebaseRemoteConfigSettings.Builder settingOrBuilder = new FirebaseRemoteConfigSettings.Builder();
                {
                    // Remote values are fetched again at most once an hour (3600 s); only the
                    // built settings go to Remote Config.
                    long millis = 3600L;
                    settingOrBuilder.setMinimumFetchIntervalInSeconds(millis);
                }
                FirebaseRemoteConfigSettings settingOrBuilder2 = settingOrBuilder.build();

                FirebaseRemoteConfig remoteconfig = remoteConfig;
                {
                    // The returned task is not waited on before the defaults and the fetch below.
                    remoteconfig.setConfigSettingsAsync(settingOrBuilder2);
                }
                FirebaseRemoteConfig remoteconfig2 = remoteConfig;
                Context context = getApplicationContext();
                // Maps key text to value text from the defaults XML; entries parsed before an
                // error are kept and still passed to setDefaultsAsync, and the map stays empty if
                // the resources are missing.
                HashMap hashMap = new HashMap();

                // Read the key/value entries of the bundled defaults XML
                try {
                    Resources resources = context.getResources();
                    if (resources == null) {
                        Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                    } else {
                        XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                        int eventType = xml.getEventType();
                        String name = null;
                        String text = null;
                        String text2 = null;
                        // The numbers are XmlPullParser event types: 1 END_DOCUMENT, 2 START_TAG,
                        // 3 END_TAG, 4 TEXT, so the loop walks every event up to the end of the
                        // document.
                        while (eventType != 1) {
                            if (eventType == 2) {
                                // The open tag name decides whether the text that follows becomes
                                // the key or the value.
                                name = xml.getName();
                            } else if (eventType == 3) {
                                String name2 = xml.getName();
                                // Closing an entry stores the pair only when both key and value
                                // were seen, then clears both so a partial entry cannot mix with
                                // the next one; for example, an entry holding key a and value b
                                // stores b under a.
                                if (name2.equals("entry")) {
                                    if (text != null && text2 != null) {
                                        hashMap.put(text, text2);
                                    } else Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                    text = null;
                                    text2 = null;
                                }
                                // With no open tag name, any text between tags, such as
                                // whitespace, is skipped by the TEXT branch.
                                name = null;
                            } else if (eventType == 4 && name != null) {
                                // c picks the branch: 0 for key, 1 for value, 65535 for anything
                                // else; each hash test is paired with equals, so only the exact
                                // names key and value match.
                                char c = 65535;
                                int hashCode = name.hashCode();
                                if (hashCode != 106079) {
                                    if (hashCode == 111972721 && name.equals("value")) {
                                        c = 1;
                                    }
                                } else if (name.equals("key")) {
                                    c = 0;
                                }
                                if (c == 0) {
                                    text = xml.getText();
                                } else if (c != 1) {
                                    Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                } else {
                                    text2 = xml.getText();
                                }
                            }
                            // next() can throw, which ends parsing and drops into the catch below.
                            eventType = xml.next();
                        }
                    }
                } catch (XmlPullParserException | IOException e) {
                    Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
                }
                // Set with whatever was parsed, even an empty map.
                remoteconfig2.setDefaultsAsync(hashMap);
                FirebaseRemoteConfig fetchConfig = remoteConfig;
                {
                    ActivityNavigationHandler navigationHandler = new ActivityNavigationHandler(21, this);

                    // navigationHandler runs on the main thread once fetch and activation finish,
                    // bound to this activity's lifecycle.
                    fetchConfig.fetchAndActivate().addOnCompleteListener(this, navigationHandler);
                }

                // Registers a listener for real-time config updates on the Remote Config instance,
                // as well as the one-off fetch above.
                remoteConfig.addOnConfigUpdateListener(new RemoteConfigListener(this));
            }
        }

        // The no-argument Handler uses the current thread's Looper, the main thread in onCreate;
        // the runnable is posted whether or not the network block ran.
        new Handler().postDelayed(new ActivityRunnable(this, 2), 100L);
    }

    /**
     * Empty override: the back key does nothing on this screen.
     */
    @Override
    public final void onBackPressed() {
    }
}
