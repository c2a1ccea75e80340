package com.lanbetec.photoeditor.picturelock.ImageActivity;

import androidx.appcompat.app.AppCompatActivity;

import bus.EventBus;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {
    /** Read by callbacks in place of an assertion check; its value is not used. */
    public static boolean $assertionsOff;

    /** The bus subscriptions a screen added with itself as owner end with the screen. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.removeSubscriptions(this);
    }
}
