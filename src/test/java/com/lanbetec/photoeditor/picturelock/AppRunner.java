/*
 * Runs the app from its launch intent inside Robolectric and drives it with a list of taps given
 * as system properties. run() first restores stored app data and does the host's setup, then
 * loops: it opens every activity the app starts, and when none is pending it taps the next view.
 * Each screen is drawn to a numbered PNG. At the end the data is written back for the next run.
 * The copyTree, loadPreferences and savePreferences helpers carry databases, external storage and
 * shared preferences between runs; show, idle, find and screenshot do the per-screen work.
 */
package com.lanbetec.photoeditor.picturelock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * The start command (tools/run-app.sh): runs the app from its launch intent the way a user would.
 * It does the host's part first (the media provider over the pictures folder, the permissions a
 * user grants), then shows each screen, follows every activity a screen starts, taps the given view
 * ids in order ("id" taps the first view with that id, "id#n" the n-th child of that view, e.g. a
 * list row; a view of an open dialog is found too) and writes a screenshot of each screen under
 * target/screens/. The app's data (preferences, databases, external storage) is kept in
 * target/app-data between runs, as a device keeps it.
 * Properties: app.pictures (folder of pictures), app.taps (comma separated), app.data (folder).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {
    /**
     * Output folder for the PNGs; it is created at the start of run() and never emptied, so a
     * later run overwrites files of the same number and name.
     */
    private final File screens = new File("target/screens");
    /**
     * Counter shared by all screenshots of a run; it prefixes each file name so the files sort in
     * the order the screens were seen.
     */
    private int shot;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File data = new File(System.getProperty("app.data", "target/app-data"));
        String pictures = System.getProperty("app.pictures", "");
        // An unset or empty property gives no taps, so the app is only launched and its started
        // activities followed; otherwise each comma separated entry is one tap, trimmed later in
        // find.
        String[] taps = System.getProperty("app.taps", "").isEmpty() ? new String[0] : System.getProperty("app.taps").split(",");
        screens.mkdirs();
        // On a device the public folders (DCIM, Pictures...) lie in external storage; Robolectric
        // gives the two their own roots, so they are made one.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // Stored data is copied in before the launch intent is built, so the first screen already
        // sees the databases and files of the previous run.
        copyTree(new File(data, "databases"), new File(app.getApplicationInfo().dataDir, "databases"));
        copyTree(new File(data, "external"), Environment.getExternalStorageDirectory());
        // With no pictures folder given, null is passed to registerMedia.
        HostSetup.registerMedia(pictures.isEmpty() ? null : new File(pictures));
        HostSetup.grantPermissions();
        // Preferences are written before any activity is created, so the app reads them on its
        // first start.
        loadPreferences(app, new File(data, "prefs.json"));

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = show(intent);
        int tap = 0;
        while (true) {
            // Pending activity starts are drained before each tap. A tap is only made when nothing
            // is waiting, so every screen the app opens is shown and screenshotted first.
            Intent next = shadowOf(app).getNextStartedActivity();
            // An intent with no component, or one for another package, has no activity class here
            // to build, so it is only logged.
            if (next != null && (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName()))) {
                // A system screen (chooser, permission dialog, browser): the app stays where it is.
                System.out.println("system screen " + next.getAction());
                continue;
            }
            if (next != null) {
                // The new activity becomes the one that later taps look in; the earlier one is not
                // finished.
                activity = show(next);
                continue;
            }
            // The loop ends only when all taps are used and no started activity is left.
            if (tap >= taps.length) {
                break;
            }
            // The tap counter is advanced here, so the log line below reads the entry just used as
            // taps[tap - 1].
            View view = find(activity, taps[tap++].trim());
            System.out.println("tap " + taps[tap - 1] + " on " + activity.getClass().getSimpleName());
            view.performClick();
            idle();
            screenshot(activity);
        }
        System.out.println("last screen: " + activity.getClass().getName());
        // Everything the run changed is saved back in the same three places it was loaded from, so
        // the next run starts where this one ended.
        savePreferences(app, new File(data, "prefs.json"));
        copyTree(new File(app.getApplicationInfo().dataDir, "databases"), new File(data, "databases"));
        copyTree(Environment.getExternalStorageDirectory(), new File(data, "external"));
    }

    /** Replaces target with a copy of source (when source exists). */
    private static void copyTree(File source, File target) throws Exception {
        // A missing source leaves the target as it is, so nothing stored is lost when the app
        // never wrote that data.
        if (!source.exists()) {
            return;
        }
        if (target.exists()) {
            // The target's contents are removed deepest first, because reverse path order puts
            // children before their folder and File.delete only removes empty folders. The target
            // folder itself is kept.
            try (java.util.stream.Stream<java.nio.file.Path> walk = Files.walk(target.toPath())) {
                walk.sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile)
                        .filter(f -> !f.equals(target)).forEach(File::delete);
            }
        }
        try (java.util.stream.Stream<java.nio.file.Path> walk = Files.walk(source.toPath())) {
            for (java.nio.file.Path path : (Iterable<java.nio.file.Path>) walk::iterator) {
                // Each source path is mapped to the same relative path under the target. For
                // example, with source external, external/DCIM/a.png is copied to
                // target/DCIM/a.png; folders come before their files in the walk, so they exist
                // before the copy.
                java.nio.file.Path to = target.toPath().resolve(source.toPath().relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(path, to, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private Activity show(Intent intent) throws Exception {
        // The class must be on the test classpath, as only an app component reaches this method.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("screen " + cls.getName());
        // setup() takes the activity through create, start, resume and making it visible, so its
        // views are laid out before idle and the screenshot.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        screenshot(activity);
        return activity;
    }

    private static void idle() {
        // Three seconds of main looper time run delayed posts, such as a splash screen's timer,
        // before the background wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        HostSetup.waitForBackgroundWork();
    }

    /**
     * A tap such as recyclerView#2 is split into the id name recyclerView and the child index 2,
     * which is the third child of that view.
     */
    private static View find(Activity activity, String tap) {
        String[] parts = tap.split("#");
        // getIdentifier returns 0 for an unknown name, which leads to the exception below.
        int id = activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The view of a showing dialog wins, but only when the dialog has a view with that id;
        // otherwise the activity's window is searched.
        View view = id == 0 ? null : dialog != null && dialog.isShowing() && dialog.findViewById(id) != null
                ? dialog.findViewById(id) : activity.getWindow().getDecorView().findViewById(id);
        if (view == null) {
            throw new IllegalStateException("no view " + parts[0] + " on " + activity.getClass().getSimpleName());
        }
        // An index needs the found view to be a ViewGroup; the returned child may be null if the
        // index is past its children.
        return parts.length > 1 ? ((ViewGroup) view).getChildAt(Integer.parseInt(parts[1])) : view;
    }

    private void screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A view that was never laid out has size 0, and createBitmap refuses a zero width or
        // height, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The third shot on a screen named MainActivity, for example, is written as
        // 03-MainActivity.png.
        File file = new File(screens, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void loadPreferences(Context context, File file) throws Exception {
        if (!file.exists()) {
            return;
        }
        // The file maps each preferences name to its key-value map. Gson reads every JSON number
        // as a Double, so the key, not the value, tells long and int apart below.
        Map<String, Map<String, Object>> all = new Gson().fromJson(Files.readString(file.toPath()),
                new TypeToken<Map<String, Map<String, Object>>>() { }.getType());
        for (Map.Entry<String, Map<String, Object>> prefs : all.entrySet()) {
            SharedPreferences.Editor editor = context.getSharedPreferences(prefs.getKey(), 0).edit();
            for (Map.Entry<String, Object> e : prefs.getValue().entrySet()) {
                Object v = e.getValue();
                if (v instanceof Boolean) {
                    editor.putBoolean(e.getKey(), (Boolean) v);
                } else if (v instanceof Double && e.getKey().startsWith("long:")) {
                    editor.putLong(e.getKey().substring(5), ((Double) v).longValue());
                } else if (v instanceof Double) {
                    // Other numbers are stored as int, so 3.0 under a plain key becomes the int 3.
                    editor.putInt(e.getKey(), ((Double) v).intValue());
                } else {
                    editor.putString(e.getKey(), String.valueOf(v));
                }
            }
            // commit writes synchronously, so the values are in place before the launch that
            // follows.
            editor.commit();
        }
    }

    private static void savePreferences(Context context, File file) throws Exception {
        Map<String, Map<String, Object>> all = new HashMap<>();
        File dir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        // Each file in shared_prefs is one preferences name; list() returns null when the folder
        // does not exist, and then an empty map is saved.
        String[] names = dir.list();
        for (String name : names == null ? new String[0] : names) {
            // Only a trailing .xml is removed, so settings.xml is reopened as settings.
            String prefsName = name.replaceFirst("\\.xml$", "");
            Map<String, Object> values = new HashMap<>();
            for (Map.Entry<String, ?> e : context.getSharedPreferences(prefsName, 0).getAll().entrySet()) {
                // Long values get the long: prefix so that loadPreferences puts them back with
                // putLong; all other values keep their key.
                values.put(e.getValue() instanceof Long ? "long:" + e.getKey() : e.getKey(), e.getValue());
            }
            all.put(prefsName, values);
        }
        // The data folder may not exist yet on a first run.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new Gson().toJson(all).getBytes(StandardCharsets.UTF_8));
    }
}
