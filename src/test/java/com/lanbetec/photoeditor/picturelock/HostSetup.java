package com.lanbetec.photoeditor.picturelock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.lanbetec.photoeditor.picturelock.ImageActivity.HomeMediaActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.SplashActivity;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import media.MediaStoreProvider;

/**
 * The host's part of a run: what Android and the user do around the app.
 */
public final class HostSetup {
    private HostSetup() {
    }

    /** The app's io work not yet finished; it runs only while the main thread is not running frames. */
    private static final AtomicInteger ioPending = new AtomicInteger();
    private static final ReentrantReadWriteLock mainGate = new ReentrantReadWriteLock();
    private static final ExecutorService ioPool = Executors.newCachedThreadPool();
    private static final Executor ioExecutor = task -> {
        ioPending.incrementAndGet();
        ioPool.execute(() -> {
            mainGate.readLock().lock();
            try {
                task.run();
            } finally {
                mainGate.readLock().unlock();
                ioPending.decrementAndGet();
            }
        });
    };
    private static final io.reactivex.Scheduler io2 = io.reactivex.schedulers.Schedulers.from(ioExecutor);
    private static final rx.Scheduler io1 = rx.schedulers.Schedulers.from(ioExecutor);

    /**
     * Copies the pictures of folder (if any) into external storage under Pictures/(folder name),
     * as a device holds them, and registers the media provider stand-in over external storage.
     */
    public static MediaStoreProvider registerMedia(File folder) throws IOException {
        freshProcess();
        File root = Environment.getExternalStorageDirectory();
        if (folder != null) {
            File target = new File(root, "Pictures/" + folder.getName());
            target.mkdirs();
            File[] files = folder.listFiles();
            for (File file : files == null ? new File[0] : files) {
                if (file.isFile()) {
                    Files.copy(file.toPath(), new File(target, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStoreProvider.AUTHORITY;
        return Robolectric.buildContentProvider(MediaStoreProvider.class).create(info).get();
    }

    /**
     * Each test is a new start of the app's process; Robolectric keeps static fields between tests,
     * so those that hold an earlier process's objects are cleared.
     */
    public static void freshProcess() {
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> io2);
        rx.plugins.RxJavaHooks.setOnIOScheduler(scheduler -> io1);
        AppPreferences.instance = null;
        GalleryUtils.isLoaded = false;
        try {
            java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What a user grants in the system's permission dialog. */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.POST_NOTIFICATIONS);
    }

    /** The next activity the app started, once the main thread has run 200 ms. */
    public static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds the screen of intent, which must be cls, and lets its background work finish. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        waitForBackgroundWork();
        return activity;
    }

    /** A later start from the launcher, the intro seen before: splash, then the home screen. */
    public static HomeMediaActivity laterStart() {
        RuntimeEnvironment.getApplication().getSharedPreferences("SharedPref", 0).edit().putBoolean("FirstTime", false).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        return open(HomeMediaActivity.class, nextStarted());
    }

    /** Lets the app's worker threads finish and runs what they post to the main thread. */
    public static void waitForBackgroundWork() {
        for (int i = 0; i < 10; i++) {
            runMainFrames();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        runMainFrames();
    }

    /** Runs the main thread's due work once the workers are done; io work started meanwhile waits for it. */
    private static void runMainFrames() {
        waitForWorkers();
        try {
            if (!mainGate.writeLock().tryLock(5, TimeUnit.SECONDS)) {
                throw new IllegalStateException("the app's io work did not finish");
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            mainGate.writeLock().unlock();
        }
    }

    /**
     * Waits (up to 5 s) while one of the app's worker threads is running, so the main thread does
     * not lay out lists that a worker is still filling: on a device the worker would be done long
     * before the next frame.
     */
    private static void waitForWorkers() {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            boolean busy = ioPending.get() > 0;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                String name = thread.getName();
                if (thread != Thread.currentThread() && thread.getState() == Thread.State.RUNNABLE
                        && (name.startsWith("Rx") || name.startsWith("Thread-") || name.startsWith("pool-"))) {
                    busy = true;
                    break;
                }
            }
            if (!busy) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
