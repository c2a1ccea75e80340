package com.lanbetec.photoeditor.picturelock.ImageActivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {
    /** Read by callbacks in place of an assertion check; its value is not used. */
    public static boolean $assertionsOff;
}
