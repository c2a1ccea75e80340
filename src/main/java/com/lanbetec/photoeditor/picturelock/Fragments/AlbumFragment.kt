/*
 * Builds the album grid by querying the platform MediaStore for images and then videos, grouping
 * the rows by parent folder path in mediaByFolder, and turning each usable group into an
 * AlbumItem. Each AlbumItem is placed in both albums and unfilteredAlbums. onCreate registers
 * event-bus streams whose events are delivered on the main thread to GalleryFragmentCallback
 * instances, told apart by an integer code. onCreateView builds the binding, reads the saved album
 * sort, wires the adapter and starts refreshAlbums, which runs a BackgroundTaskCallable on the io
 * scheduler. sortMediaInAlbums orders the albums and their contents, and removeDeletedMedia prunes
 * paths from both lists.
 */
package com.lanbetec.photoeditor.picturelock.Fragments

import android.content.Context
import com.lanbetec.photoeditor.picturelock.ImageActivity.ErrorHandler
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieAnimationView
import com.lanbetec.photoeditor.picturelock.ImageActivity.BaseActivity
import com.lanbetec.photoeditor.picturelock.R
import com.lanbetec.photoeditor.picturelock.Adapters.AlbumAdapter
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences
import bus.EventBus
import app.callbacks.AlbumItemClickListener
import app.databinding.PhotoFragmentBinding
import events.AlbumSelectedEvent
import model.AlbumImagesEvent
import model.AlbumItem
import model.AlbumListEvent
import model.BatchMoveEvent
import model.DeleteEvent
import model.ExcludeChangedEvent
import model.FolderChangedEvent
import model.ImageChangedEvent
import model.MediaItem
import events.RefreshEvent
import io.reactivex.Single
import rx.android.schedulers.AndroidSchedulers
import views.ViewFinder

import java.io.File
import java.util.Collections

import rx.schedulers.Schedulers

class AlbumFragment : Fragment() {
    /**
     * List given to the adapter in setupAlbumList. queryMediaStore clears and refills this same
     * list object rather than assigning a new one, so any holder of the reference sees the new
     * contents.
     */
    @JvmField
    var albums = ArrayList<AlbumItem>()

    /**
     * queryMediaStore fills it with the same AlbumItem objects as albums, so both lists share each
     * album's items list; removeDeletedMedia depends on that sharing.
     */
    @JvmField
    var unfilteredAlbums = ArrayList<AlbumItem>()

    /**
     * Null until setupAlbumList runs, which is why removeDeletedMedia checks it before notifying.
     */
    @JvmField
    var albumAdapter: AlbumAdapter? = null
    /**
     * Set to true at the start of refreshAlbums.
     */
    @JvmField
    var loading = false
    /**
     * newInstance sets this to true, but onCreateView replaces it with the stored preference.
     */
    @JvmField
    var albumSortDescending: Boolean = false
    /**
     * newInstance sets this to 0; onCreateView overwrites it from preferences, falling back to 2.
     */
    @JvmField
    var albumSortMode: Int = 0


    /**
     * Keys are folder paths. The LinkedHashMap keeps first-insertion order, and putting a list
     * back under an existing key does not move it. Albums are therefore created in the order each
     * folder is first seen, and the image pass runs first, before sortAlbums reorders them.
     */
    @JvmField
    var mediaByFolder = LinkedHashMap<String, ArrayList<MediaItem>>()
    /**
     * Context for preferences and both MediaStore queries. When it is null, each query throws
     * inside its try block and is caught, so no albums are produced.
     */
    @JvmField
    var hostActivity: BaseActivity? = null
    /**
     * Assigned in onCreateView before the album settings are read.
     */
    lateinit var preferences: AppPreferences
    /**
     * Assigned only in onCreateView, and only once all four required views are found. Any method
     * that touches binding earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PhotoFragmentBinding

    companion object {
        /** The screen that last registered itself as album host through setActivity. */
        @JvmField
        var registeredActivity: BaseActivity? = null

        /**
         * Writes the companion field, which is shared by every AlbumFragment and keeps the
         * activity until another call replaces it.
         */
        @JvmStatic
        fun setActivity(activity: BaseActivity?) {
            registeredActivity = activity
        }

        @JvmStatic
        fun newInstance(activity: BaseActivity?): AlbumFragment {
            val fragment = AlbumFragment()
            fragment.albums = ArrayList()
            fragment.unfilteredAlbums = ArrayList()
            fragment.loading = false
            fragment.albumSortMode = 0
            fragment.albumSortDescending = true
            fragment.mediaByFolder = LinkedHashMap()
            fragment.hostActivity = activity
            return fragment
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment the system recreates skips newInstance; its host is the activity it joins.
        if (hostActivity == null && context is BaseActivity) hostActivity = context
    }

    /**
     * All nine subscriptions sit in one try block, so an exception in one skips every subscription
     * after it. Each subscription is registered with the bus under this fragment.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        try {
            subscribeToFolderChanges()
            subscribeToImageDeletes()
            subscribeToThemeChanges()
            subscribeToMediaAdded()
            subscribeToAlbumUpdates()
            subscribeToSelectionEvents()
            subscribeToLockEvents()
            subscribeToSortChanges()
            subscribeToMediaRemoved()
        } catch (e3: Exception) {
            e3.printStackTrace()
        }
    }

    /**
     * Inflates folder_fragment through the fragment's own getLayoutInflater rather than the
     * parameter. Each required view is looked up in turn, and missingId is updated before each
     * lookup so the thrown error names the first view that is missing.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val view: View = getLayoutInflater().inflate(R.layout.folder_fragment, viewGroup, false)
        // Id of the view currently being looked up, reported if it is missing
        var missingId = R.id.albumRecycler
        val recyclerView = ViewFinder.findChildViewById(R.id.albumRecycler, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.noDataLinearLayout
            val linearLayout = ViewFinder.findChildViewById(R.id.noDataLinearLayout, view) as LinearLayout?
            if (linearLayout != null) {
                missingId = R.id.splash_loader
                val lottieAnimationView =
                    ViewFinder.findChildViewById(R.id.splash_loader, view) as LottieAnimationView?
                if (lottieAnimationView != null) {
                    missingId = R.id.swipeRefreshLayout
                    val swipeRefreshLayout =
                        ViewFinder.findChildViewById(R.id.swipeRefreshLayout, view) as SwipeRefreshLayout?
                    if (swipeRefreshLayout != null) {
                        binding = PhotoFragmentBinding(
                            view as LinearLayout,
                            recyclerView,
                            linearLayout,

                            swipeRefreshLayout
                        )
                        // getInstance is called before the reads below, which go through the
                        // static AppPreferences.preferences field.
                        preferences = AppPreferences.getInstance(hostActivity)
                        try {
                            // With nothing stored, the album sort defaults to mode 2, descending.
                            albumSortMode =
                                AppPreferences.preferences.getInt(
                                    "Gallery_sort_album",
                                    2
                                )
                            albumSortDescending =
                                AppPreferences.preferences.getBoolean("Gallery_sort_type_album", true)
                            // setupAlbumList runs before refreshAlbums, so the recycler has its
                            // adapter and album list before a load starts. Any exception in this
                            // block is swallowed and the view is still returned.
                            setupAlbumList()
                            refreshAlbums()
                            binding.swipeRefreshLayout.setOnRefreshListener(GalleryFragmentCallback(this,
                                0))
                        } catch (unused: Exception) {
                        }
                        (binding.photoRecyclerView as RecyclerView).addOnScrollListener(androidx.recyclerview.widget.l_2(1, this))
                        return binding.rootView
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName gives the full
        // "package:type/name" form of the id.
        val resourceName: String = view.resources.getResourceName(missingId)

        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Sets the refresh spinner colours and creates the adapter with the shared albums list and the
     * fragment's activity. The adapter's view type is read from "Gallery_Album_type", which
     * defaults to 2.
     */
    fun setupAlbumList() {
        binding.swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_orange_light, android.R.color.holo_green_light
        )
        val fragmentActivity = getActivity()
        val albumList = albums
        val clickListener = AlbumItemClickListener(14, this)
        val adapter = AlbumAdapter()
        adapter.activity = fragmentActivity
        adapter.host = clickListener
        adapter.albums = albumList
        AppPreferences.getInstance(fragmentActivity)
        adapter.viewType = AppPreferences.preferences.getInt("Gallery_Album_type", 2)
        albumAdapter = adapter
        val i = AppPreferences.preferences.getInt("Gallery_Album_type", 2)
        if (i != 1 && i != 4) {
            AppPreferences.preferences.getInt("Gallery_album_grid", 2)
        }
        (binding.photoRecyclerView as RecyclerView).layoutManager = GridLayoutManager(requireContext(), 3)

        (binding.photoRecyclerView as RecyclerView).adapter = albumAdapter

    }

    /**
     * Every subscribeTo method builds the same pipeline: events are observed on the io scheduler
     * and handled on the main thread, with buffering when handling falls behind. Errors go to
     * ErrorHandler(14). This one handles AlbumSelectedEvent with callback code 14.
     */
    fun subscribeToSelectionEvents() {
        val subscription = EventBus.getInstance()
            .toObservable(AlbumSelectedEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onBackpressureBuffer()
            .subscribe(GalleryFragmentCallback(this, 14), ErrorHandler(14))
        EventBus.getInstance().addSubscription(this, subscription)
    }

    /**
     * Listens for AlbumImagesEvent and hands it to callback code 9.
     */
    fun subscribeToImageDeletes() {
        val subscription = EventBus.getInstance()
            .toObservable(AlbumImagesEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onBackpressureBuffer()
            .subscribe(GalleryFragmentCallback(this, 9), ErrorHandler(14))
        EventBus.getInstance().addSubscription(this, subscription)
    }

    /**
     * Listens for DeleteEvent and hands it to callback code 13.
     */
    fun subscribeToAlbumUpdates() {
        val subscription = EventBus.getInstance()
            .toObservable(DeleteEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onBackpressureBuffer()
            .subscribe(GalleryFragmentCallback(this, 13), ErrorHandler(14))
        EventBus.getInstance().addSubscription(this, subscription)
    }

    /**
     * Listens for AlbumListEvent and hands it to callback code 8.
     */
    fun subscribeToMediaAdded() {
        val subscription = EventBus.getInstance()
            .toObservable(AlbumListEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onBackpressureBuffer()
            .subscribe(GalleryFragmentCallback(this, 8), ErrorHandler(14))
        EventBus.getInstance().addSubscription(this, subscription)
    }

    /**
     * Listens for RefreshEvent with callback code 12. This is the only subscription with its own
     * try block, so a failure here is swallowed before it reaches onCreate's catch.
     */
    fun subscribeToMediaRemoved() {
        try {
            val subscription = EventBus.getInstance()
                .toObservable(RefreshEvent::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureBuffer()
                .subscribe(GalleryFragmentCallback(this, 12), ErrorHandler(14))
            EventBus.getInstance().addSubscription(this, subscription)
        } catch (unused: Exception) {
        }
    }

    /**
     * Listens for FolderChangedEvent and hands it to callback code 7.
     */
    fun subscribeToFolderChanges() {
        val subscription = EventBus.getInstance()
            .toObservable(FolderChangedEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onBackpressureBuffer()
            .subscribe(GalleryFragmentCallback(this, 7), ErrorHandler(14))
        EventBus.getInstance().addSubscription(this, subscription)
    }

    /**
     * The try block catches only RuntimeException. requireActivity throws IllegalStateException
     * when the fragment is not attached, so in that case nothing is posted or loaded and loading
     * stays true. The returned subscription is not kept.
     */
    fun refreshAlbums() {
        try {
            loading = true
            // The load runs on the io scheduler; callback 2 gets a failure and callback 3 the
            // result.
            requireActivity().runOnUiThread(RefreshRunnable(this, 1))
            val loadTask = BackgroundTaskCallable(this, 0)
            Single.fromCallable(loadTask)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(GalleryFragmentCallback(this, 3), GalleryFragmentCallback(this, 2))
        } catch (unused: RuntimeException) {
        }
    }

    /**
     * Clears albums, unfilteredAlbums and mediaByFolder first, so a failed query leaves them empty
     * rather than stale. It reads the excluded folders and pinned albums from AppPreferences, and
     * excluded folders are matched against the computed folder path by exact string equality.
     */
    fun queryMediaStore() {
        val baseActivity: Context? = hostActivity
        val unfiltered = unfilteredAlbums
        unfiltered.clear()
        val albumList = albums
        albumList.clear()
        mediaByFolder.clear()
        val excludedFolders = AppPreferences.getExcludedFolders()
        val hashSet2 = ArrayList(excludedFolders)
        try {
            val projection = arrayOf(
                "_data", "bucket_display_name",
                "date_modified", "_display_name", "_size"
            )
            val contentUri: Uri = if (Build.VERSION.SDK_INT >= 29) {
                MediaStore.Images.Media.getContentUri("external")
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            // A null selection returns every image row, newest first.
            val query: Cursor? = baseActivity!!.contentResolver.query(
                contentUri,
                projection,
                null,
                null,
                "date_modified DESC"
            )
            if (query != null) query.use {
                // On an empty cursor isAfterLast is true after moveToFirst, so the loop body never
                // runs.
                query.moveToFirst()
                query.moveToFirst()
                while (!query.isAfterLast) {
                    val string = query.getString(query.getColumnIndexOrThrow("_data"))
                    val string2 = query.getString(query.getColumnIndexOrThrow("_display_name"))
                    // The folder key is the path with the "/" and display name cut off:
                    // "/storage/emulated/0/DCIM/Camera/IMG_1.jpg" with name "IMG_1.jpg" gives
                    // lastIndexOf 32, so substring(0, 31) is "/storage/emulated/0/DCIM/Camera". A
                    // row whose path does not hold its name after a folder is skipped.
                    val nameIndex = string.lastIndexOf(string2)
                    val substring = if (nameIndex > 0) string.substring(0, nameIndex - 1) else ""
                    if (nameIndex > 0 && !hashSet2.contains(substring)) {
                        // Images whose bucket name is null or empty are left out of every album.
                        val str: String? = query.getString(query.getColumnIndexOrThrow("bucket_display_name"))
                        if (str != null && str.isNotEmpty()) {
                            // MediaStore stores date_modified in seconds; multiplying by 1000
                            // gives milliseconds, so 1500 becomes 1500000.
                            val j = query.getLong(query.getColumnIndexOrThrow("date_modified")) * 1000
                            val j2 = query.getLong(query.getColumnIndexOrThrow("_size"))
                            val item = MediaItem()
                            item.path = string
                            item.name = (string2)
                            item.bucket = str
                            item.dateModified = j
                            item.isVideo = false
                            item.size = (j2)
                            // Reuses the folder's existing list when there is one, so each folder
                            // has a single growing list.
                            val arrayList = if (mediaByFolder.containsKey(substring)) mediaByFolder[substring]?:ArrayList<MediaItem>() else ArrayList<MediaItem>()
                            arrayList.add(item)
                            mediaByFolder.put(substring, arrayList)
                        }
                    }
                    query.moveToNext()
                }
                query.close()
            }
        } catch (e3: Exception) {
            // fillInStackTrace only refreshes the trace and reports nothing. Any failure in the
            // image pass is dropped silently, and the video pass still runs.
            e3.fillInStackTrace()
        }
        // The excluded folders are read again for the video pass.
        val excludedFolders2 = AppPreferences.getExcludedFolders()
        val excluded3 = ArrayList(excludedFolders2)
        val contentUri3: Uri = if (Build.VERSION.SDK_INT >= 29) {
            MediaStore.Video.Media.getContentUri("external")
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        val projection3 = arrayOf(
            "_data",
            "_display_name",
            "_size",
            "duration",
            "date_modified",
            "bucket_display_name"
        )
        try {
            val query3: Cursor? = baseActivity!!.contentResolver.query(
                contentUri3,
                projection3,
                null,
                null,
                "date_modified DESC"
            )
            if (query3 != null) query3.use {
                // Looked up before the loop; if the column is absent this throws and the catch
                // below skips every video.
                val durationIndex = query3.getColumnIndexOrThrow("duration")
                query3.moveToFirst()
                while (!query3.isAfterLast) {
                    val string3 = query3.getString(query3.getColumnIndexOrThrow("_data"))
                    val string4 = query3.getString(query3.getColumnIndexOrThrow("_display_name"))
                    // Unlike in the image pass, a null or empty bucket is stored as is.
                    val string5 = query3.getString(query3.getColumnIndexOrThrow("bucket_display_name"))
                    val nameIndex2 = string3.lastIndexOf(string4)
                    val substring2 = if (nameIndex2 > 0) string3.substring(0, nameIndex2 - 1) else ""
                    if (nameIndex2 > 0 && !excluded3.contains(substring2)) {
                        val j3 = query3.getLong(query3.getColumnIndexOrThrow("date_modified")) * 1000
                        val j4 = query3.getLong(query3.getColumnIndexOrThrow("_size"))
                        val item2 = MediaItem()
                        item2.path = string3
                        item2.name = (string4)
                        item2.bucket = (string5)
                        item2.dateModified = j3
                        item2.isVideo = true
                        item2.duration = query3.getLong(durationIndex)
                        item2.size = j4
                        val arrayList2 = if (mediaByFolder.containsKey(substring2)) mediaByFolder[substring2]?:ArrayList<MediaItem>() else ArrayList<MediaItem>()
                        arrayList2.add(item2)
                        mediaByFolder.put(substring2, arrayList2)
                    }
                    query3.moveToNext()
                }
                query3.close()
            }
        } catch (e4: Exception) {
            e4.fillInStackTrace()
        }
        // A snapshot of the folder keys in insertion order.
        val arrayList3 = ArrayList(mediaByFolder.keys)
        val pinnedAlbums = ArrayList(AppPreferences.getPinnedAlbums())
        for (i in 0 until arrayList3.size) {
            val list = mediaByFolder.get(arrayList3[i])
            // A folder becomes an album only if its first item has a non-empty bucket, and that
            // item also supplies the album name. When a folder holds images, its first item is an
            // image, because images were inserted first.
            if (list != null && !list.isEmpty() && list[0].bucket != null && !list[0].bucket!!.isEmpty()) {
                val albumItem = AlbumItem()
                albumItem.name = (list[0].bucket)
                // This is the same list object held in mediaByFolder, and the same AlbumItem is
                // added to both lists below.
                albumItem.items = (list)
                val folderPath = arrayList3[i] as String
                // pinned is true only for folder paths listed in pinnedAlbums, matched exactly.
                albumItem.pinned = (pinnedAlbums.contains(folderPath))
                albumItem.path = (folderPath)
                // File.lastModified returns 0 when the folder cannot be read.
                albumItem.dateModified = (File(folderPath).lastModified())
                albumList.add(albumItem)
                unfiltered.add(albumItem)
            }
        }
        // Both lists are sorted, and each album's items are ordered, at the end of every scan.
        sortMediaInAlbums()
    }

    fun subscribeToSortChanges() {
        val subscription = EventBus.getInstance()
            .toObservable(ImageChangedEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onBackpressureBuffer()
            .subscribe(GalleryFragmentCallback(this, 10), ErrorHandler(14))
        EventBus.getInstance().addSubscription(this, subscription)
    }

    /**
     * Shows the empty-state layout when there are no albums, and the grid otherwise.
     */
    fun updateEmptyState() {

        if (albums == null || albums.isEmpty()) {
            (binding.photoRecyclerView as RecyclerView).setVisibility(View.GONE)
            (binding.noDataLinearLayout as LinearLayout).setVisibility(View.VISIBLE)
        } else {
            (binding.photoRecyclerView as RecyclerView).setVisibility(View.VISIBLE)
            (binding.noDataLinearLayout as LinearLayout).setVisibility(
                View.GONE
            )
        }
    }

    /**
     * Listens for ExcludeChangedEvent and hands it to callback code 1.
     */
    fun subscribeToLockEvents() {
        val subscription = EventBus.getInstance()
            .toObservable(ExcludeChangedEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onBackpressureBuffer()
            .subscribe(
                GalleryFragmentCallback(
                    this,
                    1
                ), ErrorHandler(14)
            )
        EventBus.getInstance().addSubscription(this, subscription)
    }

    /**
     * Collections.sort is stable, so each later sort of a list becomes its primary order and the
     * earlier sort only breaks ties. If the first sort throws, the method returns at once and
     * unfilteredAlbums is left unsorted.
     */
    fun sortAlbums() {

        val albumList = albums
        try {
            Collections.sort<AlbumItem>(
                albumList,
                    FolderSortComparator(
                        this,
                        0
                    )
            )
        } catch (e2: Exception) {
            e2.printStackTrace()
            return
        }
        val unfiltered = unfilteredAlbums
        try {
            Collections.sort<AlbumItem>(
                unfiltered,
                    FolderSortComparator(
                        this,
                        1
                    )
            )
            Collections.sort<AlbumItem>(
                albumList,
                androidx.core.provider.b_2(1)
            )
            // Collections.sort returns Unit, so this return simply ends the method.
            return Collections.sort<AlbumItem>(
                unfiltered,
                androidx.core.provider.b_2(2)
            )
        } catch (e3: Exception) {
            e3.printStackTrace()
        }
    }

    /**
     * Only albums is looped, but its AlbumItems share their items lists with unfilteredAlbums
     * after queryMediaStore, so both lists see the new item order. Every album uses the same photo
     * sort settings from AppPreferences.
     */
    fun sortMediaInAlbums() {
        sortAlbums()
        try {
            val sortType = AppPreferences.getPhotoSort()
            val ascending: Boolean = AppPreferences.isPhotoSortAscending()
            for (albumItem in albums) {
                Collections.sort(albumItem.items, ItemSortComparator(sortType, ascending))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The refresh runnable is posted only while the fragment is added, so requireActivity cannot
     * throw here. The load uses BackgroundTaskCallable code 1, with callback 5 for the result and
     * callback 6 for a failure.
     */
    fun reloadAlbums() {
        if (isAdded()) {
            requireActivity().runOnUiThread(RefreshRunnable(this, 0))
        }
        try {
            val loadTask = BackgroundTaskCallable(this, 1)
            val observable = Single.fromCallable(loadTask).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            val onSubscribe = GalleryFragmentCallback(this, 4)
            val onDispose = io.reactivex.internal.functions.Functions.EMPTY_ACTION
            val onNext = GalleryFragmentCallback(this, 5)
            val onError = GalleryFragmentCallback(this, 6)
            val observer = io.reactivex.internal.observers.ConsumerSingleObserver<Any>(onNext, onError)
            try {
                // A NullPointerException is rethrown as is. throwIfFatal rethrows fatal errors,
                // and any other failure is passed to RxJavaPlugins and then thrown as a wrapped
                // NullPointerException. The outer catch takes either one and only prints it.
                observable.subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                // Any other failure is reported and rethrown wrapped in a NullPointerException
                io.reactivex.exceptions.Exceptions.throwIfFatal(e)
                io.reactivex.plugins.RxJavaPlugins.onError(e)
                val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                wrapped.initCause(e)
                throw wrapped
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    fun subscribeToThemeChanges() {
        val subscription = EventBus.getInstance()
            .toObservable(BatchMoveEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onBackpressureBuffer()
            .subscribe(GalleryFragmentCallback(this, 11), ErrorHandler(14))
        EventBus.getInstance().addSubscription(this, subscription)
    }

    /**
     * For each path, it removes at most one case-insensitive match per album, first from
     * unfilteredAlbums and then from albums. An album that becomes empty is dropped, and in albums
     * its folder is also rescanned and deleted.
     */
    fun removeDeletedMedia(arrayList: ArrayList<String>) {
        val unfiltered = unfilteredAlbums
        if (unfiltered != null && !unfiltered.isEmpty()) {
            for (i in arrayList.indices) {
                var i2 = 0
                while (i2 < unfiltered.size) {
                    if (unfiltered[i2] != null) {
                        val albumItem = unfiltered[i2]
                        val arrayList2 = albumItem.items
                        if (arrayList2 != null && !arrayList2.isEmpty()) {
                            var i3 = 0
                            while (i3 < arrayList2.size) {
                                if (arrayList.get(i).equals(arrayList2[i3].path, ignoreCase = true)) {
                                    arrayList2.removeAt(i3)
                                    if (arrayList2.isEmpty()) {
                                        // Removing an album shifts the later ones left, so the
                                        // index is stepped back before the loop's increment. For
                                        // example, removing at 2 sets i2 to 1, and the increment
                                        // returns to 2, which now holds the next album.
                                        unfiltered.removeAt(i2)
                                        if (i2 != 0) {
                                            i2--
                                        }
                                        break
                                    }
                                    albumItem.items = (arrayList2)
                                    // The same list is written back into the same AlbumItem, so
                                    // this changes nothing that the removal above had not already
                                    // changed.
                                    unfiltered.set(i2, albumItem)
                                    break
                                }
                                i3++
                            }
                        }
                    }
                    i2++
                }
            }
        }
        val arrayList4 = albums
        if (arrayList4 != null && !arrayList4.isEmpty()) {
            for (i4 in arrayList.indices) {

                var i5 = 0
                while (i5 < arrayList4.size) {
                    if (arrayList4[i5] != null) {
                        val albumItem3 = arrayList4[i5]
                        val arrayList5 = albumItem3.items
                        if (arrayList5 != null) {
                            var i6 = 0
                            // An item list shared with unfilteredAlbums may already have been emptied above
                            while (i6 < arrayList5.size || arrayList5.isEmpty()) {
                                // An empty list goes straight to the empty-album branch without
                                // any removal or indexing.
                                if (arrayList5.isEmpty() || arrayList.get(i4).equals(arrayList5[i6].path, ignoreCase = true)) {
                                    if (arrayList5.isNotEmpty()) arrayList5.removeAt(i6)
                                    if (arrayList5.isEmpty()) {
                                        // The album is now empty: rescan and delete its folder, then drop it
                                        try {
                                            if (arrayList4[i5].path != null) {
                                                MediaScannerConnection.scanFile(
                                                    requireActivity(),
                                                    arrayOf(arrayList4[i5].path!!),
                                                    null, MediaScanListener(
                                                        0
                                                    ),
                                                )
                                                if (arrayList4[i5].path != null) {
                                                    val file = File(arrayList4.get(i5).path!!)
                                                    // File.delete removes a directory only when it is
                                                    // empty, and its result is not checked.
                                                    file.delete()
                                                    MediaScannerConnection.scanFile(
                                                        requireActivity(),
                                                        arrayOf<String?>(file.path),
                                                        null,
                                                        MediaScanListener(
                                                            1
                                                        ),
                                                    )
                                                }
                                                // Steps the index back as in the first loop, so the
                                                // album that shifts into this slot is examined next.
                                                arrayList4.removeAt(i5)
                                                if (i5 != 0) {
                                                    i5--
                                                }
                                                break
                                            }
                                            // An album with a null path is kept in albums even
                                            // though its items are empty.
                                            Log.e("Error", "Image file path is null.")
                                            break
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            break
                                        }
                                    }
                                    albumItem3.items = (arrayList5)
                                    arrayList4.set(i5, albumItem3)
                                    break
                                }
                                i6++
                            }
                        }
                    }
                    i5++
                }
            }
            // The adapter is notified and the empty state refreshed only when albums was non-empty
            // on entry.
            if (albumAdapter != null) albumAdapter!!.notifyDataSetChanged()
            updateEmptyState()
        }
    }
}
