/*
 * Shows an intro screen for app permissions. onCreate inflates the layout with data binding and
 * logs an analytics event. It also stores the "SharedPref" preferences and an editor in static
 * fields of AppInitializer, and hands clicks on the root layout to a PermissionIntroClickListener.
 * Back presses are ignored.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.databinding.LinearLayoutBinding;
import startup.AppInitializer;

public class AppPermissionActivity extends BaseActivity
{
    public static final String[] storagePermissions;
    /**
     * READ_MEDIA_IMAGES, READ_MEDIA_VIDEO and POST_NOTIFICATIONS are runtime permissions from API
     * 33 on. storagePermissions holds the older storage permissions.
     */
    public static final String[] mediaPermissions;
    public LinearLayoutBinding binding;

    static {
        storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        mediaPermissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA", "android.permission.POST_NOTIFICATIONS"};
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = this.getLayoutInflater();
        int defaultId = LinearLayoutBinding.DEFAULT_ID;
        LinearLayoutBinding binding = (LinearLayoutBinding) DataBindingUtil.inflate(inflater, com.lanbetec.photoeditor.picturelock.R.layout.activity_app_permission, null, false);
        this.binding = binding;
        this.setContentView(binding.getRoot());
        FirebaseAnalytics analytics= FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("AppPermissionActivity", "App Permission Activity");
        analytics.logEvent("Event_AppPermissionActivity", bundle);
        // Mode 0 is MODE_PRIVATE. These are static fields, so any other code that reads them sees
        // the instances set here.
        AppInitializer.preferences = this.getSharedPreferences("SharedPref", 0);
        AppInitializer.editor = AppInitializer.preferences.edit();
        this.binding.linearLayout.setOnClickListener(new PermissionIntroClickListener(this, 0));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 with a non-empty grantResults is looked at.
        if (requestCode == 100 && grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
    }

    /**
     * The empty body skips super, so the back key does not close this screen.
     */
    @Override
    public final void onBackPressed() {
    }
}
