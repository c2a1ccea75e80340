/*
 * Serves clicks for four screens, with kind choosing both the branch and the concrete type the
 * stored activity is cast to. Kind 0 on AppPermissionActivity requests any missing media or
 * storage permissions, and when none are missing it opens GTongueActivity marked as coming from
 * the intro. Kind 1 forwards to FavoriteImagesActivity.onBackPressed, and kind 2 on
 * GTongueActivity saves and applies the chosen language. Any other kind on WelcomeActivity opens
 * AppPermissionActivity. An activity of the wrong type for its kind throws ClassCastException at
 * the cast.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.admob.AdsManager;
import androidx.core.content.ContextCompat;
import app.roles.TaggedHolder;

import java.util.ArrayList;
import java.util.Locale;

public final class PermissionIntroClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Held as the common base type; each branch casts it to the activity it expects.
     */
    public final AppCompatActivity activity;

    public PermissionIntroClickListener(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.kind) {
            case 0:
                String[] permissions = AppPermissionActivity.storagePermissions;
                AppPermissionActivity appPermissionActivity = (AppPermissionActivity) appCompatActivity;
                appPermissionActivity.getClass();
                // Request only the permissions that are not granted yet
                ArrayList arrayList = new ArrayList();
                // From API 33 the first four entries of mediaPermissions are checked, below it the
                // first three of storagePermissions.
                if (Build.VERSION.SDK_INT >= 33) {
                    String[] mediaPermissions = AppPermissionActivity.mediaPermissions;
                    for (int i = 0; i < 4; i++) {
                        String str = mediaPermissions[i];
                        // Any result other than 0 (PERMISSION_GRANTED) marks the permission as
                        // missing.
                        if (ContextCompat.checkSelfPermission(appPermissionActivity, str) != 0) {
                            arrayList.add(str);
                        }
                    }
                } else {
                    String[] storagePermissions = AppPermissionActivity.storagePermissions;
                    for (int i = 0; i < 3; i++) {
                        String str2 = storagePermissions[i];
                        if (ContextCompat.checkSelfPermission(appPermissionActivity, str2) != 0) {
                            arrayList.add(str2);
                        }
                    }
                }
                if (!arrayList.isEmpty()) {
                    // Request code 100 comes back in the activity's permission result callback;
                    // this tap does not open the next screen.
                    ActivityCompat.requestPermissions(appPermissionActivity, (String[]) arrayList.toArray(new String[arrayList.size()]), 100);
                    return;
                }
                // Reached only when every checked permission is already granted.
                Intent intent = new Intent(appPermissionActivity, GTongueActivity.class);
                intent.putExtra("from", "intro");
                appPermissionActivity.startActivity(intent);
                return;
            case 1:
                ((FavoriteImagesActivity) appCompatActivity).onBackPressed();
                return;
            case 2:
                GTongueActivity gTongueActivity = (GTongueActivity) appCompatActivity;
                TaggedHolder taggedHolder = gTongueActivity.preferences;
                // The same selectedIndex entry is saved under "key" and used to build the Locale,
                // so the stored code and the applied locale match.
                String languageCode = (String) gTongueActivity.languageCodes.get(gTongueActivity.selectedIndex);
                taggedHolder.getClass();
                languageCode.getClass();
                ((SharedPreferences) taggedHolder.value).edit().putString("key", languageCode).apply();
                String localeCode = (String) gTongueActivity.languageCodes.get(gTongueActivity.selectedIndex);
                Locale locale = new Locale(localeCode);
                // Both the JVM default locale and this activity's Resources configuration are
                // switched to the chosen language.
                Locale.setDefault(locale);
                Resources resources = gTongueActivity.getResources();
                Configuration configuration = resources.getConfiguration();
                configuration.setLocale(locale);
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                // fromSource must be non-null here; "Setting" shows an interstitial with an
                // ActivityNavigationHandler, anything else opens HomeMediaActivity with
                // isOpenToSplash set to true.
                if (gTongueActivity.fromSource.equals("Setting")) {
                    AdsManager.showInterstitial(gTongueActivity, new ActivityNavigationHandler(0, this));
                    return;
                } else {
                    gTongueActivity.startActivity(new Intent(gTongueActivity, (Class<?>) HomeMediaActivity.class).putExtra("isOpenToSplash", true));
                    return;
                }
            default:
                WelcomeActivity welcomeActivity = (WelcomeActivity) appCompatActivity;
                Intent intent2 = new Intent(welcomeActivity, (Class<?>) AppPermissionActivity.class);
                intent2.putExtra("from", "intro");
                welcomeActivity.startActivity(intent2);
                return;
        }
    }
}
