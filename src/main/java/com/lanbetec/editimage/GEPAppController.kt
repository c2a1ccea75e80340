/*
 * Runs app-wide setup and watches both process and activity lifecycles. Each resumed activity gets
 * a non-cancelable dialog and a connectivity receiver built around it. The receiver is held in the
 * shared ConnectivityUtils slot and unregistered when that activity pauses. Started activities are
 * remembered unless an app open ad is showing, and a qualifying process start shows the loaded ad
 * or loads one. appOpenAdState is set at the end of onCreate, so the start callbacks that read it
 * rely on onCreate having run.
 */
package com.lanbetec.editimage

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.View
import androidx.appcompat.app.d0_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import ads.appopen.AdViewIds
import ads.appopen.AppOpenAdManager
import ads.appopen.AppOpenShowCallback
import ads.appopen.AppOpenStartupListener
import ads.appopen.GepLayoutIds
import com.google.android.gms.ads.MobileAds
import dialogs.DialogButtonClickListener
import adevents.AdEventListener
import util.ConnectivityUtils
import startup.AppInitializer
import java.util.Date

open class GEPAppController : Application(), Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {
    //AppOpenAd
    lateinit var appOpenAdState: AppOpenAdManager
    lateinit var currentActivity: Activity
    /**
     * Counts process starts while app open ads are enabled and not suppressed; onStart acts only
     * when the count is a multiple of cAppOpen.
     */
    var appOpenShowCount = 0

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        println("AAA..." + activity.localClassName)
    }

    /**
     * Unregisters whatever receiver the last onActivityResumed stored; an exception from
     * unregistering is printed and otherwise ignored.
     */
    override fun onActivityPaused(activity: Activity) {
        try {
            if (ConnectivityUtils.connectivityReceiver != null) {
                activity.unregisterReceiver(ConnectivityUtils.connectivityReceiver)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        try {
            // A new dialog and receiver are built on every resume, and setCancelable(false) keeps
            // the back key and outside touches from dismissing the dialog.
            val alertDialog = AlertDialog.Builder(
                activity
            )
            val view_dialog: View = activity.layoutInflater.inflate(
                GepLayoutIds.gepdialog_no_internet, null
            )
            alertDialog.setView(view_dialog)
            val exitDialog = alertDialog.create()
            exitDialog.setCancelable(false)
            exitDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Overwrites the shared slot, so the next pause unregisters this receiver.
            ConnectivityUtils.connectivityReceiver = d0_2(9, exitDialog)
            // Both buttons share one listener class, told apart by its last argument: 0 for tv_yes
            // and 1 for tv_no.
            view_dialog.findViewById<View>(AdViewIds.tv_yes)!!
                .setOnClickListener(
                    DialogButtonClickListener(
                        exitDialog,
                        activity,
                        0
                    )
                )
            view_dialog.findViewById<View>(AdViewIds.tv_no)!!
                .setOnClickListener(
                    DialogButtonClickListener(
                        exitDialog,
                        activity,
                        1
                    )
                )
            // Any failure while building or registering is swallowed silently. A failure before
            // the slot is assigned leaves the previous receiver in it.
            activity.registerReceiver(
                ConnectivityUtils.connectivityReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        } catch (e: Exception) {
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Only track the current activity while no app open ad is showing.
        if (!appOpenAdState.isShowing) {
            currentActivity = activity
        }
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    /**
     * Runs when the process as a whole comes to the foreground. With the default cAppOpen of 3,
     * counts 0, 3, 6 and so on qualify: the first start and every third one after it. The count
     * advances whether or not an ad shows.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart(owner: LifecycleOwner) {
        Log.e("Admob-AppOpen", "onStart")
        if (!isAdSuppressed && isAppOpenEnabled) {
            if (appOpenShowCount % AppInitializer.config.getInt("cAppOpen", 3) == 0) {
                val manager = appOpenAdState
                val activity = currentActivity
                val listener = AdEventListener(9)
                if (manager.isShowing) {
                    Log.e("Admob-AppOpen", "          AppOpen  already showing")
                } else if (manager.appOpenAd != null && Date().time - manager.loadTime < 14400000L) {
                    // A loaded ad is shown only within four hours of loading.
                    Log.e("Admob-AppOpen", "           AppOpen  show Ad")
                    val ad = manager.appOpenAd
                    val callback = AppOpenShowCallback(manager, listener, activity)
                    ad.fullScreenContentCallback = callback
                    // isShowing is set before show so that onActivityStarted stops replacing
                    // currentActivity while the ad is up.
                    manager.isShowing = true
                    ad.show(activity)
                } else {
                    Log.e("Admob-AppOpen", "            AppOpen  No ready")
                    Log.e("Admob-AppOpen", "   AppOpen  activity showAdIfAvailable")
                    // Without a fresh ad this start shows nothing, and loadAd is called with the
                    // tracked activity instead.
                    manager.loadAd(activity)
                }
            }
            appOpenShowCount++
        }
    }

    /**
     * instance is set before the calls that take it or this; appOpenAdState, read by
     * onActivityStarted and onStart, is assigned last.
     */
    override fun onCreate() {
        super<Application>.onCreate()
        instance = this
        AppInitializer.init(this)
        MultiDex.install(instance!!)

        preferences = getSharedPreferences("SharedPref", MODE_PRIVATE)
        Log.d("msg", "onCreate: " + preferences.getString("LockScreen", ""))

        // Installs a VmPolicy built with no detections, replacing any policy set before.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        MobileAds.initialize(
            instance,
            AppOpenStartupListener()
        )
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        registerActivityLifecycleCallbacks(this)
        Log.w("msg", "isNetworkConnected== " + ConnectivityUtils.isNetworkConnected(this))
        appOpenAdState = AppOpenAdManager()
    }

    companion object {
        lateinit var instance: GEPAppController
        lateinit var preferences: SharedPreferences
        /**
         * Both flags start false, so onStart does nothing until isAppOpenEnabled is true while
         * isAdSuppressed stays false.
         */
        @JvmField
        var isAdSuppressed = false
        @JvmField
        var  isAppOpenEnabled = false
    }
}
