package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.util.Log;

import config.ConfigCallback;
import config.ConfigError;
import startup.AppInitializer;

/**
 * ConfigCallback for the remote config fetch started by SplashActivity.
 *
 * onSuccess() – stores the remote values "cAppOpen", "Incount" and
 *               "PolicyLink" in the shared preferences.
 *
 * onError()   – only logs.
 */
public final class RemoteConfigListener implements ConfigCallback {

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
     public final void onSuccess() {
         SplashActivity splash = this.activity;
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
     }

     @Override
     public final void onError(ConfigError error) {
         // The preferences are left as they were, so values from an earlier fetch remain.
         Log.e("Data", "444444");
     }
}
