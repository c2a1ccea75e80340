package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.util.Log;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import startup.AppInitializer;

/**
 * Real-time Remote Config update listener registered by SplashActivity.
 *
 * onUpdate()  – stores the remote values "cAppOpen", "Incount" and
 *               "PolicyLink" in the shared preferences.
 *
 * onError()   – only logs.
 */
public final class RemoteConfigListener implements ConfigUpdateListener {

     /** Reference to the SplashActivity for config access. */
     public final SplashActivity activity;

     public RemoteConfigListener(SplashActivity activity) {
        this.activity = activity;
    }

     /**
      * Parses the remote config values and stores them via AppInitializer's
      * editor, committing after each one.
      */
     @Override
     public final void onUpdate(ConfigUpdate configUpdate) {
         SplashActivity splash = this.activity;
         splash.remoteConfig.activate().addOnCompleteListener(task -> {
             // Integer.parseInt throws on a non-numeric value, and nothing here catches it. In that
             // case the keys after it are not stored.
             int cAppOpen = Integer.parseInt(splash.remoteConfig.getString("cAppOpen"));
             AppInitializer.editor.putInt("cAppOpen", cAppOpen);
             // commit() writes synchronously, so each key is saved before the next value is parsed.
             AppInitializer.editor.commit();
             int inCount = Integer.parseInt(splash.remoteConfig.getString("Incount"));
             AppInitializer.editor.putInt("Incount", inCount);
             AppInitializer.editor.commit();
             String policyLink = splash.remoteConfig.getString("PolicyLink");
             AppInitializer.editor.putString("PolicyLink", policyLink);
             AppInitializer.editor.commit();
             Log.e("Data", "333333");
         });
     }

     @Override
     public final void onError(FirebaseRemoteConfigException error) {
         // The preferences are left as they were, so values from an earlier fetch remain.
         Log.e("Data", "444444");
     }
}
