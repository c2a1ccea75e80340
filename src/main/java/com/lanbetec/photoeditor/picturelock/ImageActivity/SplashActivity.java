package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.appopen.AdUnitIds;
import adevents.AdEventListener;
import adloader.NativeLoader;
import adloader.NativeLoaderBuilder;
import app.admob.AdmobListener;
import app.admob.AdsManager;
import adrequest.FlagRegistry;
import adrequest.RequestBuilder;
import adrequest.RequestData;
import adrequest.RequestParcelFactory;
import adutil.AdExecutors;
import adutil.AdLog;
import appinit.AppInitializer;
import appinit.AppRegistry;
import consent.ConsentComponents;
import consent.ConsentInformationImpl;
import consent.ConsentInformationProvider;
import consent.DebugSettingsBuilder;
import consentflow.ConsentUpdateListener;
import app.task.ActivityBinding;
import consentrequest.RequestParamsBuilder;
import executors.ImmediateExecutor;
import lifecycle.LifecycleFragment;
import remoteconfig.FetchActivator;
import remoteconfig.RemoteConfigClient;
import remoteconfig.RemoteConfigComponent;
import runners.IndexedRunnable;
import tasks.CompletionListenerEntry;
import tasks.StopCallback;
import tasks.TaskExecutors;
import tasks.TaskImpl;
import util.ConnectivityUtils;
import viewutil.ViewLookup;

import com.airbnb.lottie.LottieAnimationView;
import com.lanbetec.editimage.GEPAppController;
import com.lanbetec.photoeditor.picturelock.R;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.gf;
import com.google.android.gms.internal.ads.hg;
import com.google.android.gms.internal.ads.ik;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Splash screen that requests consent, starts native, interstitial and app-open ad work, sets up
 * Remote Config when online, and finally posts a short delayed runnable.
 */
public class SplashActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public ConsentInformationImpl consentInformation;
    public androidx.webkit.internal.l_2 mobileAdsManager;
    public SplashActivity splashActivity;
    public RemoteConfigClient remoteConfig;
    /**
     * Shared by both consent paths in onCreate, so the background thread is started at most once
     * per activity instance.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);

    /**
     * getAndSet makes the check and the claim one atomic step, so callers on different threads
     * cannot both pass it and every later call returns at once.
     */
    public final void startBackgroundInit() {
        if (initStarted.getAndSet(true)) return;
        new Thread(new DeferredActionRunnable(2, this)).start();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the three required children can be checked before anything
        // is shown.
        View view = getLayoutInflater().inflate(R.layout.activity_splash_app, null, false);
        int missingId = 0;
        // Checked in order adsText, loading, nativeBannerAdView, and only the first missing one is
        // reported.
        if ((TextView) ViewLookup.findChildViewById(R.id.adsText, view) == null) {
            missingId = R.id.adsText;
        } else if ((LottieAnimationView) ViewLookup.findChildViewById(R.id.loading, view) == null) {
            missingId = R.id.loading;
        } else if ((FrameLayout) ViewLookup.findChildViewById(R.id.nativeBannerAdView, view) == null) {
            missingId = R.id.nativeBannerAdView;
        }
        if (missingId != 0) {
            String resourceName = view.getResources().getResourceName(missingId);
            // Fails before setContentView, so a layout lacking a required view never reaches the
            // screen.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root of activity_splash_app must be a LinearLayout, or this cast throws
        // ClassCastException.
        LinearLayout rootView = (LinearLayout) view;
        setContentView(rootView);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("SplashActivity", "Splash Activity");
        analytics.logEvent("Event_SplashActivity", bundle);
        splashActivity = this;
        GEPAppController.isAdSuppressed = true;

        AppInitializer.initialize(this);
        ActivityBinding request;
        {
            RequestParamsBuilder requestBuilder = new RequestParamsBuilder(0);
            request = new ActivityBinding(requestBuilder);
        }
        consentInformation = (ConsentInformationImpl) ((ConsentInformationProvider) ConsentComponents.from(splashActivity).consentInformationProvider).get();
        consentInformation.requestUpdate(splashActivity, request, new ConsentCallback(this), new LoggingCallback(6));
        // canRequestAds can already be true from consent stored earlier, so init starts without
        // waiting for the update callback; initStarted stops a later call from repeating it.
        if (consentInformation.canRequestAds()) {
            startBackgroundInit();
        }

        Context applicationContext = getApplicationContext();
        // Static field u is filled only the first time and reused afterwards. It is built from the
        // application context, so the shared instance does not hold this activity.
        if (androidx.webkit.internal.l_2.u == null) {
            androidx.webkit.internal.l_2.u = new androidx.webkit.internal.l_2(applicationContext);
        }
        mobileAdsManager = androidx.webkit.internal.l_2.u;
        ConsentCallback mobileAdsLoadedCallback = new ConsentCallback(this);
        {
            androidx.webkit.internal.l_2 adsManager = mobileAdsManager;
            com.google.android.gms.internal.ads.f1_2 debugSettings = new DebugSettingsBuilder(this, 7).build();
            RequestParamsBuilder requestBuilder = new RequestParamsBuilder(0);
            requestBuilder.debugSettings = debugSettings;
            ActivityBinding mobileAdsRequest = new ActivityBinding(requestBuilder);
            ConsentUpdateListener mobileAdsActivityContext = new ConsentUpdateListener(2, this, mobileAdsLoadedCallback);
            androidx.core.view.inputmethod.d_2 failureListener = new androidx.core.view.inputmethod.d_2(3, mobileAdsLoadedCallback);
            ((ConsentInformationImpl) adsManager.t).requestUpdate(this, mobileAdsRequest, mobileAdsActivityContext, failureListener);
        }
        // Same early start as above, based on this second consent object; initStarted still allows
        // only one start.
        if (((ConsentInformationImpl) mobileAdsManager.t).canRequestAds()) {
            startBackgroundInit();
        }

        {
            Context context = splashActivity;
            NativeLoaderBuilder loaderBuilder = new NativeLoaderBuilder(context, context.getString(AdUnitIds.nativeId));
            loaderBuilder.setNativeListener(new AdEventListener(11));
            loaderBuilder.setAdListener(new AdmobListener(1));
            NativeLoader loader = loaderBuilder.build();
            Log.e("AdmobNativeStatus", "    pre   loading");
            Log.e("AdmobNative", "        Admob-Native  pre Send Request");
            RequestData adRequest;
            RequestBuilder builder = new RequestBuilder();
            builder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
            adRequest = new RequestData(builder);
            Context context1 = loader.context;
            gf.a(context1);
            // Load on the background executor when the SDK flag allows it, otherwise load directly
            boolean loadedInBackground = false;
            // The background executor is used only when both flags read true. Otherwise loadAd
            // runs on the calling thread, and a RemoteException is logged, not rethrown.
            if ((Boolean) hg.c.t()) {
                cf backgroundLoadFlag = gf.ia;
                if ((Boolean) FlagRegistry.instance.flagReader.read(backgroundLoadFlag)) {
                    AdExecutors.background.execute(new IndexedRunnable(21, loader, adRequest));
                    loadedInBackground = true;
                }
            }
            if (!loadedInBackground) {
                try {
                    loader.service.loadAd(RequestParcelFactory.create(context1, adRequest));
                } catch (RemoteException e) {
                    AdLog.logError("Failed to load ad.", e);
                }
            }
            Context context2 = splashActivity;

            // A second native request goes out only when the previous state is "show" or "failed".
            // The state changes to "loading" before the request, so a repeat pass while it is in
            // flight sends nothing.
            if (AdsManager.nativeAdState.equals("show") || AdsManager.nativeAdState.equals("failed")) {
                NativeLoaderBuilder loaderBuilder2 = new NativeLoaderBuilder(context2, context2.getString(AdUnitIds.nativeId));
                loaderBuilder2.setNativeListener(new AdEventListener(10));
                loaderBuilder2.setAdListener(new AdmobListener(2));
                NativeLoader loader2 = loaderBuilder2.build();
                AdsManager.nativeAdState = "loading";
                Log.e("AdmobNative", "        Admob-Native   Send Request" + AdsManager.nativeAdState);
                RequestBuilder builder2 = new RequestBuilder();
                builder2.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                RequestData request2 = new RequestData(builder2);
                Context context3 = loader2.context;
                gf.a(context3);
                boolean loadedInBackground2 = false;
                if ((Boolean) hg.c.t()) {
                    cf backgroundLoadFlag = gf.ia;
                    if ((Boolean) FlagRegistry.instance.flagReader.read(backgroundLoadFlag)) {
                        AdExecutors.background.execute(new IndexedRunnable(21, loader2, request2));
                        loadedInBackground2 = true;
                    }
                }
                if (!loadedInBackground2) {
                    try {
                        loader2.service.loadAd(RequestParcelFactory.create(context3, request2));
                    } catch (RemoteException e2) {
                        AdLog.logError("Failed to load ad.", e2);
                    }
                }
            }
        }
        AdsManager.loadInterstitial(splashActivity);

        ((GEPAppController) getApplication()).appOpenAdState.attach(splashActivity);
        // Offline, all Remote Config work is skipped, including defaults, fetch and the update
        // listener, but the delayed runnable below is still posted.
        if (ConnectivityUtils.isNetworkAvailable(this)) {

            {
                AppInitializer.initialize(this);
                AppRegistry.initialize(this);

                remoteConfig = ((RemoteConfigComponent) AppRegistry.getInstance().get(RemoteConfigComponent.class)).getDefault();
                com.google.android.gms.internal.ads.m0_2 settingOrBuilder = new com.google.android.gms.internal.ads.m0_2();
                {
                    // 3600 is stored in field a and copied into a second object, and only that
                    // copy goes to the settings task on the config executor.
                    long millis = 3600L;
                    settingOrBuilder.a = millis;
                }
                com.google.android.gms.internal.ads.m0_2 settingOrBuilder2 = new com.google.android.gms.internal.ads.m0_2();
                {
                    settingOrBuilder2.a = settingOrBuilder.a;
                }

                RemoteConfigClient remoteconfig = remoteConfig;
                {
                    com.airbnb.lottie.e settingsTask = new com.airbnb.lottie.e(7, remoteconfig, settingOrBuilder2);
                    com.google.android.gms.internal.measurement.d4_2.c(remoteconfig.executor, settingsTask);
                }
                RemoteConfigClient remoteconfig2 = remoteConfig;
                Context context = remoteconfig2.context;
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
                        // Parser event codes: 1 end of document, 2 start tag, 3 end tag, 4 text.
                        // The loop stops only at end of document.
                        while (eventType != 1) {
                            if (eventType == 2) {
                                name = xml.getName();
                            } else if (eventType == 3) {
                                String name2 = xml.getName();
                                // An entry is kept only when both its key and value were read. Key
                                // and value are cleared afterwards so a partial entry cannot carry
                                // over into the next one. A repeated key overwrites the earlier
                                // value.
                                if (name2.equals("entry")) {
                                    if (text != null && text2 != null) {
                                        hashMap.put(text, text2);
                                    } else Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                    text = null;
                                    text2 = null;
                                }
                                // name is cleared at every end tag, so text between tags, such as
                                // whitespace, is never taken as a key or value.
                                name = null;
                            } else if (eventType == 4 && name != null) {
                                // 106079 and 111972721 are the String hash codes of "key" and
                                // "value", for example 107·31² + 101·31 + 121 = 106079. equals
                                // confirms the match, and any other tag leaves c at 65535, which
                                // only logs a warning.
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
                            eventType = xml.next();
                        }
                    }
                } catch (XmlPullParserException | IOException e) {
                    // Entries read before a parse error stay in the map and are still written as
                    // defaults below.
                    Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
                }
                try {
                    JSONObject jsonObject = new JSONObject(hashMap);
                    ik eVarBuilder = com.google.firebase.remoteconfig.internal.e.b();
                    {
                        eVarBuilder.b = jsonObject;
                        com.google.firebase.remoteconfig.internal.e eVar = new com.google.firebase.remoteconfig.internal.e(
                                (JSONObject) eVarBuilder.b,
                                (Date) eVarBuilder.c,
                                (JSONArray) eVarBuilder.d,
                                (JSONObject) eVarBuilder.e,
                                eVarBuilder.a);
                        remoteconfig2.defaultsCache.d(eVar).onSuccessTask(ImmediateExecutor.INSTANCE, new androidx.core.view.i_2(25));

                    }
                } catch (JSONException e2) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e2);

                    com.google.android.gms.internal.measurement.d4_2.p(null);
                }
                RemoteConfigClient fetchConfig = remoteConfig;
                {
                    com.google.firebase.remoteconfig.internal.g_2 fetchHandler = fetchConfig.fetchHandler;
                    com.google.firebase.remoteconfig.internal.j_2 fetchMetadata = fetchHandler.g;
                    long j = com.google.firebase.remoteconfig.internal.g_2.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
                    // Uses the stored minimum fetch interval, or the default constant when none
                    // was ever saved.
                    long j2 = fetchMetadata.a.getLong("minimum_fetch_interval_in_seconds", j);
                    HashMap hashMap2 = new HashMap(fetchHandler.h);
                    hashMap2.put("X-Firebase-RC-Fetch-Type", "BASE/1");
                    TaskImpl cachedConfigTask = fetchHandler.e.b();
                    com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2 fetchContinuation = new com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2(
                            fetchHandler,
                            j2,
                            hashMap2);
                    // The fetch continuation runs only after the cached-config task completes. It
                    // runs on fetchHandler.c.
                    TaskImpl fetchTask = cachedConfigTask.continueWithTask(fetchHandler.c, fetchContinuation)
                            .onSuccessTask(ImmediateExecutor.INSTANCE, new androidx.core.view.i_2(26));
                    FetchActivator activator = new FetchActivator(fetchConfig);
                    // Activation is chained with onSuccessTask, so it runs only when the fetch
                    // succeeds.
                    TaskImpl activateTask = fetchTask.onSuccessTask(fetchConfig.executor, activator);
                    ActivityNavigationHandler navigationHandler = new ActivityNavigationHandler(21, this);

                    // navigationHandler runs on the main thread once activateTask finishes.
                    CompletionListenerEntry completionListener = new CompletionListenerEntry(TaskExecutors.mainThread, navigationHandler);
                    activateTask.listenerQueue.add(completionListener);
                    // Bind the listener to this activity's lifecycle through the retained fragment
                    WeakHashMap weakHashMap = LifecycleFragment.instances;
                    // Weak keys and values mean the cache never keeps this activity or its
                    // fragment alive. A cache miss falls back to a lookup by tag in the fragment
                    // manager.
                    WeakReference weakReference = (WeakReference) weakHashMap.get(this);
                    LifecycleFragment lifecycleFragment = null;
                    if (weakReference != null) {
                        lifecycleFragment = (LifecycleFragment) weakReference.get();
                    }
                    if (lifecycleFragment == null) {
                        try {
                            lifecycleFragment = (LifecycleFragment) w().B("SupportLifecycleFragmentImpl");
                        } catch (ClassCastException e3) {
                            throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl", e3);
                        }
                        // A missing fragment, or one whose E flag is set, is replaced by a new one
                        // under the same tag, and that one is recorded for later lookups.
                        if (lifecycleFragment == null || lifecycleFragment.E) {
                            lifecycleFragment = new LifecycleFragment();
                            androidx.fragment.app.m0_2 supportFragmentManager = w();
                            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                            transaction.e(0, lifecycleFragment, "SupportLifecycleFragmentImpl", 1);
                            transaction.d(true);
                        }
                        weakHashMap.put(this, new WeakReference(lifecycleFragment));
                    }
                    StopCallback stopCallback;
                    // Locking on the fragment makes look-up-or-create of the stop callback one
                    // step for each fragment.
                    synchronized (lifecycleFragment) {
                        stopCallback = (StopCallback) (LifecycleCallback)
                                lifecycleFragment.callbacks.get("TaskOnStopCallback");
                        if (stopCallback == null) {
                            stopCallback = new StopCallback(lifecycleFragment);
                        }
                    }
                    // The listener is tied to the fragment's stop callback before flushListeners
                    // processes the queue.
                    stopCallback.addListener(completionListener);
                    activateTask.flushListeners();
                }

                // Registered only on the online path, together with the fetch above.
                remoteConfig.addUpdateListener(new RemoteConfigListener(this));
            }
        }

        // Posted after the steps above are started, not after they finish, so the 100 ms delay
        // does not wait for consent, ads or the fetch.
        new Handler().postDelayed(new ActivityRunnable(this, 2), 100L);
    }

    /**
     * super is not called, so back presses do nothing on the splash screen.
     */
    @Override
    public final void onBackPressed() {
    }
}
