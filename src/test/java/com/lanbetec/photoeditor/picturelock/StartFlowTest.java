/*
 * Walks the app's start under Robolectric with HostSetup's nextStarted and open, so each screen is
 * built from the intent its predecessor started, and the "from" extra tells the screens which flow
 * they are in. The tests cover a first start through welcome, permissions and language to home
 * followed by a later start, the permission screen while nothing is granted, a language change
 * begun from tools, and the no-internet dialog. The default locale is put back after each test
 * because picking a language changes it for the whole JVM.
 */
package com.lanbetec.photoeditor.picturelock;

import static com.lanbetec.photoeditor.picturelock.HostSetup.nextStarted;
import static com.lanbetec.photoeditor.picturelock.HostSetup.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.photoeditor.picturelock.ImageActivity.AppPermissionActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.GTongueActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.HomeMediaActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.SplashActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.ToolsActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Locale;

/** The app's start: first start through the intro screens, later starts, and their branches. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is created, before a test can change it, so restoreLocale
     * can undo the language choice.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void firstStartGoesThroughIntroToHomeAndLaterStartsGoHome() throws Exception {
        // With null no pictures are copied; the call only resets static state and registers the
        // media provider.
        HostSetup.registerMedia(null);
        HostSetup.grantPermissions();
        Robolectric.buildActivity(SplashActivity.class).setup();

        // FirstTime is not set yet, so the splash starts the welcome screen with from set to
        // "intro".
        Intent toWelcome = nextStarted();
        assertEquals("intro", toWelcome.getStringExtra("from"));
        tap(open(WelcomeActivity.class, toWelcome), R.id.startBtn);
        tap(open(AppPermissionActivity.class, nextStarted()), R.id.btngrant_linear);
        Intent toLanguage = nextStarted();
        assertEquals("intro", toLanguage.getStringExtra("from"));
        GTongueActivity language = open(GTongueActivity.class, toLanguage);
        RecyclerView list = language.findViewById(R.id.rcv_language);
        // The language list has 21 entries; tapping item 3 and then next must set the default
        // language to "ar".
        assertEquals(21, list.getAdapter().getItemCount());
        list.getChildAt(3).performClick();
        tap(language, R.id.linear_btn_next);

        // The intro ends with an intent to home carrying isOpenToSplash.
        Intent toHome = nextStarted();
        assertTrue(toHome.getBooleanExtra("isOpenToSplash", false));
        assertEquals("ar", Locale.getDefault().getLanguage());
        open(HomeMediaActivity.class, toHome);
        // Reaching home clears FirstTime, so the second splash goes straight to home.
        assertFalse(app.getSharedPreferences("SharedPref", 0).getBoolean("FirstTime", true));

        Robolectric.buildActivity(SplashActivity.class).setup();
        open(HomeMediaActivity.class, nextStarted());
    }

    @Test
    public void permissionScreenStaysWhileMediaAccessIsNotGranted() {
        // No permissions are granted in this test, so the grant button can only start the system's
        // request.
        AppPermissionActivity screen = Robolectric.buildActivity(AppPermissionActivity.class,
                new Intent(app, AppPermissionActivity.class).putExtra("from", "intro")).setup().get();
        tap(screen, R.id.btngrant_linear);
        // Only the system's permission dialog opens; the language screen does not.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        // A second nextStarted is null because nothing else was started.
        assertNull(nextStarted());
        assertEquals(100, shadowOf(screen).getLastRequestedPermission().requestCode);
    }

    @Test
    public void languageFromToolsIsSavedAndReturnsToTools() {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        tap(tools, R.id.ll_language);
        Intent toLanguage = nextStarted();
        // "Setting" marks the flow begun from tools, so next returns to ToolsActivity and the
        // choice of item 4 is stored as "de" under the default preferences' "key".
        assertEquals("Setting", toLanguage.getStringExtra("from"));
        GTongueActivity language = open(GTongueActivity.class, toLanguage);
        RecyclerView list = language.findViewById(R.id.rcv_language);
        ((ViewGroup) list).getChildAt(4).performClick();
        tap(language, R.id.linear_btn_next);
        open(ToolsActivity.class, nextStarted());
        assertTrue(language.isFinishing());
        assertEquals("de", android.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("key", ""));
    }

    @Test
    public void noInternetDialogFollowsTheConnectionOnEveryScreen() {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected Wi-Fi network plus the connectivity broadcast makes the screen's receiver
        // react, and the idle delivers the broadcast before the dialog is read.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Retry while still offline keeps the dialog; Close ends the screen.
        dialog.findViewById(R.id.tv_yes).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(tools.isFinishing());
    }
}
