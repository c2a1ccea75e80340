/*
 * At application start, opens the private "gallery" preferences file (mode 0) and synchronously
 * commits an empty edit.
 */
package com.lanbetec.photoeditor.picturelock.ImageUtils;

import android.app.Application;
import android.content.SharedPreferences;

public class ApplicationClass extends Application {
    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        SharedPreferences sharedPreferences = getSharedPreferences("gallery", 0);
        sharedPreferences.edit().commit();
    }
}
