/*
 * Shows a welcome screen that logs an analytics event on open, passes taps on its image to
 * PermissionIntroClickListener(this, 3) and ignores the back button.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.FrameImageBinding;

import com.lanbetec.photoeditor.picturelock.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class WelcomeActivity extends AppCompatActivity {
    public FrameImageBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and attachToRoot false, so the root is attached only by
        // setContentView below.
        binding = (FrameImageBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_welcome, null, false);
        setContentView(binding.getRoot());

        // Runs on every onCreate, so a recreated activity logs the event again.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundleAnalytics = new Bundle();
        bundleAnalytics.putString("WelcomeActivity", "Welcome Activity");
        firebaseAnalytics.logEvent("Event_WelcomeActivity", bundleAnalytics);

        getIntent().getStringExtra("from");
        binding.imageView.setOnClickListener(new PermissionIntroClickListener(this,3));
    }

    @Override
    public final void onBackPressed() {
        // Back navigation is disabled on this screen.
    }
}
