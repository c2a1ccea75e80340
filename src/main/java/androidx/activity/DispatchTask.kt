/*
 * Runs one deferred action on target, chosen by kind, so a single Runnable class can be posted for
 * many unrelated jobs. Most branches are single calls, such as closing a stream, refreshing a
 * layout or dispatching lifecycle events. Kind 3 recreates an activity, trying a reflection path
 * below API 28. Kind 4 loads a font through FontLoader and reports the result to its callback
 * under a lock. Kind 10 walks a directory tree, groups images whose consecutive EXIF times lie
 * under 5.1 seconds apart, and posts progress and finish events on EventBus. The scan keeps its
 * counters on the task object, and its finish event carries the shared
 * GalleryUtils.duplicateGroups list.
 */
package androidx.activity

import android.app.Activity
import android.content.SharedPreferences
import android.media.ExifInterface
import android.os.Build
import android.os.Trace
import android.util.Log
import android.widget.EditText
import androidx.constraintlayout.core.MediaFileComparator
import androidx.core.app.ActivityRecreator
import androidx.core.app.ActivityRecreatorCallbacks
import androidx.core.view.ViewPostTask
import androidx.core.view.inputmethod.InputMethodTask
import androidx.emoji2.text.EmojiCompatResult
import androidx.emoji2.text.FontLoader
import androidx.emoji2.text.MetadataReader
import androidx.lifecycle.LifecycleEvent
import androidx.lifecycle.ProgressUpdater
import com.airbnb.lottie.ActivityClickListener2
import com.lanbetec.photoeditor.picturelock.ImageUtils.DuplicateImageFindTaskClass
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils
import com.lanbetec.photoeditor.picturelock.ImageUtils.MediaFileInfo
import com.lanbetec.photoeditor.picturelock.ImageUtils.ProviderRegistry
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobSchedulingTask
import com.google.android.datatransport.runtime.scheduling.persistence.TransactionRunner
import com.google.android.material.bottomsheet.BottomSheetTask
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.ClearIconDelegate
import com.google.android.material.textfield.DropdownDelegate
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.IntentTimeoutHandler
import bus.EventBus
import graphics.FontFiles
import graphics.TypefaceBuilder
import intents.IntentLaunchTask
import model.ProgressEvent
import scan.ScanCompletedListener
import app.ads.DialogBinding
import streams.StreamUtils
import tasks.ActivityRecreatorTask
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Locale
import java.util.zip.ZipInputStream

/**
 * Runnable that performs one of several posted actions on [target], selected by [kind].
 */
class DispatchTask(
    val kind: Int,
    val target: Any
) : Runnable {

    /**
     * Each branch casts target to the type its kind expects, so a kind paired with a target of
     * another type throws ClassCastException. Kinds with no branch, including any below 0 or above
     * 18, fall to the Firebase timeout branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as ComponentActivity
                activity.invalidateOptionsMenu()
            }
            6 -> {
                val layoutManager = target as CarouselLayoutManager
                layoutManager.refreshKeylineState()
            }
            14 -> {
                val task = target as BottomSheetTask
                // pending is cleared at the start of every run, before settle may be called again.
                task.pending = false
                val behavior = task.sheet as SideSheetBehavior<*>
                val dragHelper = behavior.viewDragHelper
                // When there is no drag helper, or it has stopped settling, the sheet state is
                // committed to task.state only if currentState is 2. While the helper is still
                // moving, settle is called again with the same state.
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    if (behavior.currentState == 2) {
                        behavior.setStateInternal(task.state)
                    }
                } else {
                    task.settle(task.state)
                }
            }
            3 -> {
                val activity = target as Activity
                if (!activity.isFinishing) {
                    // API 28 and up recreate directly. Lower levels first try a relaunch through
                    // reflected ActivityRecreator members and fall back to recreate() when that
                    // path is unavailable or fails.
                    val i = Build.VERSION.SDK_INT
                    if (i >= 28) {
                        activity.recreate()
                    } else {
                        // API 26/27 relaunch through ActivityThread instead of recreate()
                        val needsRelaunchCall = i == 26 || i == 27
                        val recreator = ActivityRecreator.requestRelaunchActivityMethod
                        var recreated = false
                        // The reflection path is taken only if at least one performStop method was
                        // found and, on 26 and 27, requestRelaunchActivityMethod was also found.
                        // Example: on 27 with a null requestRelaunchActivityMethod, recreated
                        // stays false and recreate() runs at the end.
                        if ((!needsRelaunchCall || recreator != null) &&
                            (ActivityRecreator.performStop2ParamsMethod != null || ActivityRecreator.performStop3ParamsMethod != null)) {
                            try {
                                // The main thread is looked up only when a token exists; a null in
                                // either skips to the plain recreate() fallback.
                                val token = ActivityRecreator.tokenField.get(activity)
                                val activityThread = if (token != null) ActivityRecreator.mainThreadField.get(activity) else null
                                if (token != null && activityThread != null) {
                                    val obj = activity.getApplication()
                                    val lifecycleCallbacks = ActivityRecreatorCallbacks(activity)
                                    // The callbacks are registered before the relaunch call, so
                                    // they are attached while it happens. The first task posted to
                                    // the main handler carries the callbacks and the token.
                                    obj.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                                    val handler = ActivityRecreator.mainHandler
                                    handler.post(ActivityRecreatorTask(1, lifecycleCallbacks, token))
                                    try {
                                        if (needsRelaunchCall) {
                                            recreator.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        // Posted in finally, so the task holding the application
                                        // and the callbacks is queued even when the relaunch call
                                        // throws.
                                        handler.post(ActivityRecreatorTask(2, obj, lifecycleCallbacks))
                                    }
                                    // Reached only when the relaunch call returned. A throw
                                    // anywhere in the try block is swallowed below and leaves
                                    // recreated false.
                                    recreated = true
                                }
                            } catch (t: Throwable) {
                            }
                        }
                        // Covers every case where the reflection path was skipped, met a null, or
                        // threw.
                        if (!recreated) {
                            activity.recreate()
                        }
                    }
                }
            }
            12 -> {
                val view = target as EditText
                view.requestFocus()
                // Focus is requested at once, and a ViewPostTask is queued on the view to run on a
                // later pass of its message loop.
                view.post(ViewPostTask(2, view))
            }
            8 -> {
                val zis = target as ZipInputStream
                StreamUtils.closeQuietly(zis)
            }
            2 -> {
                val onTouchListener = target as CancelClickListener
                CancelClickListener.handle(onTouchListener)
            }
            1 -> {
                val dispatchWatcher = target as PendingRunnable
                // The stored runnable runs at most once: it is cleared after it returns, so a
                // later run of this task does nothing. If it throws, it stays set.
                val runnable = dispatchWatcher.runnable
                if (runnable != null) {
                    runnable.run()
                    dispatchWatcher.runnable = null
                }
            }
            10 -> {
                val task = target as DuplicateImageFindTaskClass
                // The tree is walked breadth first, starting from rootPath. pendingPaths acts as a
                // queue: the head is removed at index 0 and each subdirectory found is appended.
                val todo = task.pendingPaths as ArrayList<String?>
                todo.add(task.rootPath)
                val sc = task.listener as ScanCompletedListener?
                while (todo.size > 0) {
                    val folderPath = todo.removeAt(0)
                    val path = folderPath
                    val dir = File(path)
                    // A hidden directory is dropped with everything under it, since its children
                    // are never queued. A plain file path passes this check but lists nothing.
                    if (!(dir.isDirectory() && dir.isHidden())) { // skip hidden directories
                        if (sc != null) {
                            dir.getAbsolutePath()
                        }
                        // groups collects only this directory's images that carry an EXIF
                        // DateTime, so duplicates are looked for only among files in one folder.
                        val groups = ArrayList<MediaFileInfo>()
                        if (dir.isDirectory()) {
                            val subItems = dir.listFiles()
                            if (subItems != null) {
                                var temp = 0
                                for (i in 0..<subItems.size) {
                                    val item = subItems[i]
                                    if (item.isDirectory()) { // sub directory
                                        todo.add(item.getAbsolutePath())
                                    } else { // file
                                        val fileName = item.getName()
                                        val extension: String?
                                        val position = fileName.lastIndexOf(".")
                                        if (position != -1) {
                                            extension = fileName.substring(position + 1).lowercase(Locale.getDefault())
                                        } else {
                                            extension = ""
                                        }
                                        if (extension == "jpg" || extension == "gif" ||
                                            extension == "png" || extension == "jpeg" ||
                                            extension == "bmp" || extension == "wbmp" ||
                                            extension == "ico" || extension == "jpe") {
                                            var datetime: String? = null
                                            // A failed EXIF read is logged and treated like a
                                            // missing tag: the file still counts as an image but
                                            // gets no MediaFileInfo.
                                            datetime = try {
                                                val exif = ExifInterface(item.getAbsolutePath())
                                                exif.getAttribute("DateTime")
                                            } catch (e: IOException) {
                                                e.printStackTrace()
                                                null
                                            }
                                            item.length()
                                            // imageCount counts every matching file. scannedCount
                                            // rises by one per 20 such files, and each rise posts
                                            // a progress event when a listener is set. temp
                                            // restarts at 0 in each directory, so 45 images in one
                                            // folder give two rises and the last 5 are not
                                            // counted.
                                            task.imageCount++
                                            temp++
                                            if (temp == 20) {
                                                task.scannedCount++
                                                if (sc != null) {
                                                    item.getAbsolutePath()
                                                    item.length()
                                                    val progress = DuplicateImageFindTaskClass.percent(task.scannedCount)
                                                    EventBus.getInstance().post(ProgressEvent(progress, "progress", ArrayList<Any?>()))
                                                }
                                                temp = 0
                                            }
                                            if (datetime != null) {
                                                val info = MediaFileInfo()
                                                info.path = item.getAbsolutePath()
                                                // The formats are tried in order, and the loop stops
                                                // at the first that parses. If none parse,
                                                // dateModified keeps the value MediaFileInfo gives
                                                // it, and the image is still added to groups.
                                                val formats = arrayOf("yyyy:MM:dd HH:mm:ss", "yyyy:MM:dd HH:mm::ss")
                                                for (format in formats) {
                                                    try {
                                                        val formatter = SimpleDateFormat(format, Locale.ENGLISH)
                                                        // Parsing uses Locale.ENGLISH and the default time
                                                        // zone, and the result is stored as milliseconds
                                                        // since the epoch.
                                                        info.dateModified = formatter.parse(datetime).getTime()
                                                        break
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                                groups.add(info)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        val mfis = groups.toTypedArray()
                        // Sorting happens before grouping because each image is compared only with
                        // the previous dated image in this order.
                        Arrays.sort<Any?>(mfis, MediaFileComparator(4))
                        val len = mfis.size
                        // With fewer than two dated images, nothing can be grouped and no group is
                        // published for this directory.
                        if (len > 1) {
                            var preImg = mfis[0]
                            var gr = ArrayList<MediaFileInfo>()
                            gr.add(preImg)
                            var ids = 0
                            for (i in 1..<len) {
                                val img = mfis[i]
                                ids++
                                if (ids == 5) { // every 5 images: report progress and yield briefly
                                    // This count comes on top of the per-20 count above, so both
                                    // feed the same percent value.
                                    task.scannedCount += 5
                                    if (sc != null) {
                                        val progress = DuplicateImageFindTaskClass.percent(task.scannedCount)
                                        EventBus.getInstance().post(ProgressEvent(progress, "progress", ArrayList<Any?>()))
                                    }
                                    try {
                                        Thread.sleep(1)
                                    } catch (e: InterruptedException) {
                                        e.printStackTrace()
                                    }
                                    ids = 0
                                }
                                val imgModified = img.dateModified
                                // Images whose dateModified is 0 are skipped entirely: they join
                                // no group and never become preImg.
                                if (imgModified != 0.toLong()) {
                                    val preImgModified = preImg.dateModified
                                    val diff = imgModified - preImgModified
                                    // Each dated image is compared with the last dated one, not
                                    // with the group's first, so a chain can span more than 5.1 s.
                                    // Example: times 1000, 4000, 8000 and 21000 ms give diffs
                                    // 3000, 4000 and 13000, so the first three form one group and
                                    // 21000 starts a new one.
                                    if (diff < 5100) { // 5.1 seconds
                                        gr.add(img)
                                    } else {
                                        // A closing group is published only if it holds two or
                                        // more images and a listener is set; a lone image is
                                        // dropped.
                                        if (sc != null && gr.size > 1) {
                                            ScanCompletedListener.publishGroup(ProviderRegistry(gr))
                                        }
                                        gr = ArrayList<MediaFileInfo>()
                                        gr.add(img)
                                    }
                                    preImg = img
                                }
                            }
                            // The last open group is flushed after the loop under the same rule.
                            if (sc != null && gr.size > 1) {
                                ScanCompletedListener.publishGroup(ProviderRegistry(gr))
                            }
                        }
                    }
                }
                if (sc != null) {
                    val count = task.imageCount
                    try {
                        // duplicateGroups is created when null, so the finish event never carries
                        // a null list. The event's value is imageCount as a double, and any
                        // exception while posting is swallowed.
                        if (GalleryUtils.duplicateGroups == null) {
                            GalleryUtils.duplicateGroups = ArrayList()
                        }
                        EventBus.getInstance().post(ProgressEvent(count.toDouble(), "finish", GalleryUtils.duplicateGroups))
                    } catch (ex: Exception) {
                        ex.fillInStackTrace()
                    }
                }
            }
            5 -> {
                val updater = target as ProgressUpdater
                val updateCount = updater.resumedCount
                val source = updater.registry
                // When resumedCount is 0, ON_PAUSE is sent and pauseSent is set. ON_STOP follows
                // only if startedCount is 0 and a pause has been sent, on this run or an earlier
                // one. This path therefore never sends a stop without a pause before it.
                if (updateCount == 0) {
                    updater.pauseSent = true
                    source.handleEvent(LifecycleEvent.ON_PAUSE)
                }
                if (updater.startedCount == 0 && updater.pauseSent) {
                    source.handleEvent(LifecycleEvent.ON_STOP)
                    updater.stopSent = true
                }
            }
            7 -> {
                val stream = target as InputStream
                StreamUtils.closeQuietly(stream)
            }
            15 -> {
                val delegate = target as ClearIconDelegate
                delegate.animateIcon(true)
            }
            13 -> {
                val task = target as IntentLaunchTask
                task.refresh(true)
            }
            16 -> {
                val dropdown = target as DropdownDelegate
                // The popup state is read once, then both passed to updatePopupState and stored in
                // popupShowing, so the flag matches what the text view reports at this moment.
                val currentPopupState = dropdown.textView.isPopupShowing
                dropdown.updatePopupState(currentPopupState)
                dropdown.popupShowing = currentPopupState
            }
            4 -> {
                val restartTask = target as FontLoader
                // The callback is checked under the lock first. If it is already null, nothing is
                // fetched and cleanUp is not called.
                synchronized(restartTask.lock) {
                    if (restartTask.callback == null) {
                        return
                    }
                }
                try {
                    val result = restartTask.fetchFonts()
                    val resultCode = result.resultCode
                    if (resultCode == 2) {
                        synchronized(restartTask.lock) {}
                    }
                    // Any result code other than 0 becomes an exception, which the catch below
                    // routes to onFailed and cleanUp.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val result2 = try {
                        // The trace sections nest, with buildTypeface wrapping
                        // MetadataRepo.create. Each endSection sits in a finally, so the sections
                        // stay balanced when building throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceBuilder.impl.createFromFonts(restartTask.context, arrayOf(result), 0)
                        val openTypeface = FontFiles.mapFile(restartTask.context, result.uri)
                        // A null typeface or a null mapped file also takes the failure path.
                        if (openTypeface == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            val emojiMetadata = MetadataReader.read(openTypeface)
                            EmojiCompatResult(typeface, emojiMetadata)
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock, since it may have become null
                    // after the first check. onLoaded or onFailed runs only if it is still set,
                    // and cleanUp runs after either outcome.
                    synchronized(restartTask.lock) {
                        if (restartTask.callback != null) {
                            restartTask.callback.onLoaded(result2)
                        }
                    }
                    restartTask.cleanUp()
                } catch (failure: Throwable) {
                    synchronized(restartTask.lock) {
                        if (restartTask.callback != null) {
                            restartTask.callback.onFailed(failure)
                        }
                    }
                    restartTask.cleanUp()
                }
            }
            9 -> {
                val handler = target as ActivityClickListener2
                handler.notifyListeners()
            }
            18 -> {
                saveJoinedStrings()
            }
            17 -> {
                val layout = target as TextInputLayout
                layout.inputFrame.requestLayout()
            }
            11 -> {
                val jobSchedulerExecutor = target as JobSchedulingTask
                // The executor is wrapped in an InputMethodTask built with 8 and run inside a
                // transaction of its store.
                val wakeLockTask = InputMethodTask(8, jobSchedulerExecutor)
                (jobSchedulerExecutor.store as TransactionRunner).runInTransaction(wakeLockTask)
            }
            else -> {
                // Reached by every kind without its own branch.
                val timeoutHandler = target as IntentTimeoutHandler
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + timeoutHandler.intent.getAction() + " finishing.")
                // trySetResult completes the task with null and, unlike setResult, does not throw
                // if the task was already completed.
                timeoutHandler.completion.trySetResult(null)
            }
        }
    }

    /** Writes the queued items, each followed by the separator, into the preferences under the key. */
    private fun saveJoinedStrings() {
        val pref = target as DialogBinding
        // The items deque is locked while it is read, so other code synchronizing on it cannot
        // change it during the join.
        synchronized(pref.items as ArrayDeque<*>) {
            val editor = (pref.preferences as SharedPreferences).edit()
            val key = pref.key as String
            val builder = StringBuilder()
            // The separator follows every item, including the last: items a and b with separator ;
            // are stored as a;b;.
            for (s in pref.items as ArrayDeque<String>) {
                builder.append(s)
                builder.append(pref.separator as String)
            }
            // commit() writes synchronously on this thread while the lock is still held, and its
            // boolean result is ignored.
            editor.putString(key, builder.toString()).commit()
        }
    }
}
