/*
 * Holds a kind tag and an untyped value, and serves as callback, listener, factory or helper
 * depending on which constructor built it. Constructors fill value with whatever a role needs: a
 * provider client, bytes, a container, preferences, an overlay or content info. Methods cast value
 * to the type they expect without checking kind, so a method only works on a holder built for it
 * and otherwise throws ClassCastException. Only create and onFinished branch on kind.
 * VersionReport reads the default HashSet through snapshotSet.
 */
package c9;

import android.app.Application;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.b0_2;
import androidx.appcompat.app.q0_2;
import androidx.appcompat.view.menu.m_2;
import androidx.appcompat.widget.e1_2;
import androidx.appcompat.widget.p_2;
import androidx.core.view.g2_2;
import androidx.core.view.u_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g0_2;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.constraints.trackers.i_2;

import c5.HashUtil;
import c5.JsonDefaults;
import c5.JsonWritable;

import com.lanbetec.photoeditor.picturelock.Adapters.GalleryAdapter;
import com.lanbetec.photoeditor.picturelock.FastScrollRecyclerView.FastScrollRecyclerViewList;
import com.lanbetec.photoeditor.picturelock.Fragments.FragmentCallbacks;
import com.lanbetec.photoeditor.picturelock.Fragments.FragmentLoadTask;
import com.lanbetec.photoeditor.picturelock.Fragments.ImageSpanSizeLookup;
import com.lanbetec.photoeditor.picturelock.Fragments.ImageGridFragment;
import com.lanbetec.photoeditor.picturelock.ImageActivity.BaseActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.ToolsActivity;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.RecoverData.RecoverImageShowActivity;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.CustomGalleryActivity;
import com.google.android.gms.internal.ads.b20;
import com.google.android.gms.internal.ads.dm0;
import com.google.android.gms.internal.ads.ds0;
import com.google.android.gms.internal.ads.gf;
import com.google.android.gms.internal.ads.hr0;
import com.google.android.gms.internal.ads.z9_2;

import f8.PrefsHolder;

import g0.CompletionListener;

import app.callbacks.MultiCallbackAdapter;

import i5.LoadResult;

import i6.IntentLaunchTask;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import m6.AppComponent;
import m6.ComponentFactory;
import m6.FileMoveTask;
import m6.ScopeHolder;
import m6.ScopedComponent;

import app.admob.InterstitialCallback;

import okhttp3.x_2;

import app.task.ClickListener;
import app.task.ResponseListener;

import tb.EventConsumer;

import v6.CancelClickListener;
import v6.CancellableTask;

import x3.FolderChangedEvent;

import app.ads.AdConfig;

import z9.ObservableTask;

// One class serving many small roles; the kind chosen at construction decides what the value holds.
public final class TaggedHolder implements e1_2, m_2, p_2, androidx.core.provider.c_2, CompletionListener, JsonWritable, EventConsumer, InterstitialCallback, u_2, CancellableTask, hr0, FileMoveTask, ComponentFactory, ResponseListener {
    public static volatile TaggedHolder instance;
    /**
     * The single-int constructor stores its argument here as well, so 9, 22, 26 and 27 there are
     * also the kind.
     */
    public final int kind;
    /**
     * Only constructors assign it, and its runtime type is fixed by whichever constructor ran.
     */
    public Object value;

    public TaggedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind 24 builds a ScopedComponent from the scope held by a ScopeHolder. Any other kind treats
     * value as a MultiCallbackAdapter whose target is the Application.
     */
    @Override
    public Object create() {
        switch (this.kind) {
            case 24:
                return new ScopedComponent((ScopeHolder) ((ScopeHolder) this.value).scope);

            default: {
                Application application = (Application) ((MultiCallbackAdapter) this.value).target;
                return new AppComponent(application);
            }
        }
    }

    /**
     * Locks this holder, not the set, and expects the LinkedHashSet that the kind-26 constructor
     * creates.
     */
    public synchronized void removeListener(x_2 listener) {
        ((LinkedHashSet) this.value).remove(listener);
    }

    @Override
    public void accept(Object o) {
        FolderChangedEvent event = (FolderChangedEvent) o;
        // Events whose changed flag is false are ignored entirely.
        if (event.changed) {
            ImageGridFragment mf = (ImageGridFragment) this.value;
            // When the column preference differs from the fragment's span count, the layout
            // manager is rebuilt with the new count and reattached, and its span lookup receives
            // this holder.
            if (mf.gridSpanCount != AppPreferences.getGridColumns()) {
                mf.gridSpanCount = AppPreferences.getGridColumns();
                mf.M();
                GridLayoutManager layoutManager = new GridLayoutManager(mf.gridSpanCount, 0);
                g0_2 adapter = mf.adapter;
                if (adapter != null) {
                    adapter.d();
                }
                layoutManager.K = new ImageSpanSizeLookup(1, this);
                ((FastScrollRecyclerViewList) mf.binding.recyclerView).setLayoutManager(layoutManager);
            }
            // The label preference is reapplied on every changed event. If there is no adapter
            // yet, the list is set up instead of refreshed.
            mf.selectionMode = AppPreferences.isLabelDisplayed();
            GalleryAdapter galleryAdapter = mf.adapter;
            if (galleryAdapter != null) {
                galleryAdapter.showLabels = mf.selectionMode;
                galleryAdapter.d();
            } else {
                mf.setupRecyclerView();
            }
            // A changed filter reloads the albums and also takes the new sort settings, so the
            // sort-only branch below is skipped.
            if (mf.sortOrder != AppPreferences.getPhotoFilter()) {
                mf.sortOrder = AppPreferences.getPhotoFilter();
                mf.viewMode = AppPreferences.getPhotoSort();
                mf.showHeaders = AppPreferences.isPhotoSortAscending();
                mf.loadAlbums();
            } else if (mf.viewMode == AppPreferences.getPhotoSort() && mf.showHeaders == AppPreferences.isPhotoSortAscending()) {
                return;
            } else {
                // Only the sort changed: the displayed items are cleared and reloaded through an
                // ObservableTask whose observer wraps FragmentCallbacks modes 7 and 8.
                mf.viewMode = AppPreferences.getPhotoSort();
                mf.showHeaders = AppPreferences.isPhotoSortAscending();
                try {
                    mf.displayItems.clear();
                    try {
                        FragmentLoadTask fragmentLoadItemsTaskResult = new FragmentLoadTask(mf, 2);
                        PrefsHolder prefsHolder = new ObservableTask(fragmentLoadItemsTaskResult);
                        FragmentCallbacks fragmentCallbacks = new FragmentCallbacks(mf, 7);
                        FragmentCallbacks fragmentCallbacks2 = new FragmentCallbacks(mf, 8);
                        prefsHolder.subscribe(new io.reactivex.internal.observers.c_2(fragmentCallbacks, fragmentCallbacks2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * For the kind-5 holder, releases the client; a null client, which acquisition returns when no
     * provider matches, makes this a no-op.
     */
    @Override
    public void close() {
        ContentProviderClient client = (ContentProviderClient) this.value;
        if (client != null) {
            client.release();
        }
    }

    /**
     * Queries with the fixed selection "query = ?", so selectionArgs should carry one value.
     * Returns null when no client was acquired or when the remote call throws RemoteException.
     */
    @Override
    public Cursor d(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) this.value;
        if (client == null) {
            return null;
        }
        try {
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * Forwards to the ClickListener stored by the (ClickListener, String) constructor, always
     * passing true and dropping source and headers.
     */
    @Override
    public void onResponse(String source, int code, IOException error, byte[] data, Map headers) {
        ((ClickListener) value).handleResponse(true, code, error, data);
    }

    /**
     * Computes the next page from the current item of the view passed in, then moves the pager in
     * w to that page with smooth scrolling, but only while that pager's J flag is set. It reports
     * the action as handled in every case.
     */
    @Override
    public boolean perform(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        ViewPager2 viewPager3 = (ViewPager2) ((i_2) this.value).w;
        int nextItem = viewPager2.getCurrentItem() + 1;
        if (viewPager3.J) {
            viewPager3.c(nextItem, true);
        }
        return true;
    }

    /**
     * Writes a params object. A body under 10,000 bytes goes in whole as Base64; a larger one is
     * sent only as an MD5 digest of its Base64 text, or omitted if the digest is null. bodylength
     * is always the raw byte count, so 12,000 bytes yield bodydigest and bodylength 12000.
     */
    @Override
    public void writeTo(JsonWriter out) throws IOException {
        Object defaults = JsonDefaults.instance;
        out.name("params").beginObject();
        byte[] body = (byte[]) this.value;
        int len = body.length;

        // Flag 0 is Base64.DEFAULT, which inserts line breaks. Encoding comes first because the
        // digest is taken over this text, not over the raw bytes.
        String bodyEncoded = Base64.encodeToString(body, 0);

        if (len < 10_000) {
            out.name("body").value(bodyEncoded);
        } else {
            String md5 = HashUtil.digest(bodyEncoded, "MD5");
            if (md5 != null) {
                out.name("bodydigest").value(md5);
            }
        }
        out.name("bodylength").value(len);
        out.endObject();
    }

    /**
     * Reads a big-endian short at an absolute offset and returns -1 when fewer than two bytes
     * remain after it. For the kind-11 buffer, remaining equals the limit: with limit 10, offset 8
     * reads bytes 8 and 9, while offset 9 gives -1.
     */
    public short getShortAt(int offset) {
        ByteBuffer buffer = (ByteBuffer) this.value;
        int capacity = buffer.remaining();
        if (capacity - offset >= 2) {
            return buffer.getShort(offset);
        }
        return (short) -1;
    }

    /**
     * Returns an unmodifiable view of the default HashSet, not a copy, so later additions show
     * through it. The lock covers only the creation of the view.
     */
    public Set snapshotSet() {
        synchronized ((HashSet) this.value) {
            return Collections.unmodifiableSet((HashSet) this.value);
        }
    }

    /**
     * Kind 14 closes the RecoverImageShowActivity. Any other kind opens ToolsActivity from the
     * CustomGalleryActivity and then finishes that activity.
     */
    @Override
    public void onFinished() {
        switch (this.kind) {
            case 14:
                RecoverImageShowActivity ohf = (RecoverImageShowActivity) this.value;
                ohf.finish();
                break;
            default:
                CustomGalleryActivity customGalleryActivity = (CustomGalleryActivity) value;
                customGalleryActivity.startActivity(new Intent(customGalleryActivity, ToolsActivity.class));
                customGalleryActivity.finish();
                break;
        }
    }

    /**
     * A child found at offset is first passed to the RecyclerView's o method and has its animation
     * cleared. removeViewAt runs either way.
     */
    public void removeChildAt(int offset) {
        RecyclerView recyclerView = (RecyclerView) this.value;
        View view = recyclerView.getChildAt(offset);
        if (view != null) {
            recyclerView.o(view);
            view.clearAnimation();
        }
        recyclerView.removeViewAt(offset);
    }

    /**
     * Stores a non-empty creative id on the overlay unless the za flag in AdConfig is on, then
     * maps the event code to a named overlay call. 8152 is opened, 8153 clicked and 8155 close;
     * 8157 clears s, u and t; 8160 to 8162 report a failure to open. Other codes only perform the
     * id step.
     */
    public void handleOverlayEvent(dm0 event) {
        com.google.android.gms.ads.internal.overlay.h_2 ve = (com.google.android.gms.ads.internal.overlay.h_2) this.value;
        String creativeId = event.b;

        if (!TextUtils.isEmpty(creativeId) && !((Boolean) AdConfig.instance.flags.get(gf.za))) {
            ve.s = creativeId;
        }

        switch (event.a) {
            case 8152:
                ve.c("onLMDOverlayOpened", new HashMap<>());
                break;
            case 8153:
                ve.c("onLMDOverlayClicked", new HashMap<>());
                break;
            case 8155:
                ve.c("onLMDOverlayClose", new HashMap<>());
                break;
            case 8157:
                // Because the id was stored above, an 8157 event still ends with s set to null.
                ve.s = null;
                ve.u = null;
                ve.t = false;
                break;
            case 8160:
            case 8161:
            case 8162:
                // For example, code 8161 sends error with the value 8161.
                HashMap<String, String> eventMap = new HashMap<>();
                // Add error as string param.
                eventMap.put("error", String.valueOf(event.a));

                ve.c("onLMDOverlayFailedToOpen", eventMap);
                break;
        }
    }

    /**
     * Runs the wrapped Callable on the calling thread; the cancellation signal is never consulted.
     */
    @Override
    public Object call(CancelClickListener cancellationSignal) throws Exception {
        return ((Callable) value).call();
    }

    /**
     * On each insets change, replaces the dialog's earlier inset callback E in x's p0 list with a
     * new one built from A and these insets, applies it to the dialog window, and returns the
     * insets unchanged.
     */
    @Override
    public g2_2 n(View view, g2_2 insets) {
        com.google.android.material.bottomsheet.h_2 bottomSheetDialog = (com.google.android.material.bottomsheet.h_2) this.value;
        if (bottomSheetDialog.E != null) {
            // The old callback is removed first so that callbacks from earlier insets do not pile
            // up in the list.
            bottomSheetDialog.x.p0.remove(bottomSheetDialog.E);
        }
        bottomSheetDialog.E = new com.google.android.material.bottomsheet.g_2(bottomSheetDialog.A, insets);
        bottomSheetDialog.E.e(bottomSheetDialog.getWindow());
        com.google.android.material.bottomsheet.g_2 bottomSheetCallback = bottomSheetDialog.E;
        ArrayList bottomSheetCallbacks = bottomSheetDialog.x.p0;
        // The contains check keeps the new callback from being registered twice.
        if (!bottomSheetCallbacks.contains(bottomSheetCallback)) {
            bottomSheetCallbacks.add(bottomSheetCallback);
        }
        return insets;
    }

    /**
     * Success path: wraps the LoadResult in z9_2 with 28 and passes it to the loader's g1 while
     * holding the loader's monitor.
     */
    @Override
    public void p(Object obj) {
        b20 adLoader = (b20) this.value;
        LoadResult result = (LoadResult) obj;
        synchronized (adLoader) {
            adLoader.g1(new z9_2(28, result));
        }
    }

    /**
     * Failure path: only the throwable's message, possibly null, reaches g1, wrapped in ds0 with
     * 8, under the same monitor.
     */
    @Override
    public void q(Throwable th) {
        b20 adLoader = (b20) this.value;
        String message = th.getMessage();
        synchronized (adLoader) {
            adLoader.g1(new ds0(message, 8));
        }
    }

    /**
     * Returning false declines every menu item selection here.
     */
    @Override
    public boolean t(androidx.appcompat.view.menu.o_2 menuBuilder, MenuItem menuItem) {
        return false;
    }

    /**
     * If a.a.p() reports the menu as showing, panel 108 is reported closed. Otherwise it is
     * reported opened, but only when onPreparePanel for panel 0 returns true.
     */
    @Override
    public void w(androidx.appcompat.view.menu.o_2 menuBuilder) {
        q0_2 toolbarCallback = (q0_2) this.value;
        final boolean menuShowing = toolbarCallback.a.a.p();
        b0_2 windowCallback = toolbarCallback.b;
        if (menuShowing) {
            windowCallback.onPanelClosed(108, menuBuilder);
        } else {
            if (windowCallback.onPreparePanel(0, null, menuBuilder)) {
                windowCallback.onMenuOpened(108, menuBuilder);
            }
        }
    }

    public TaggedHolder(ClickListener body, String bodyEncoded) {
        this.kind = 28;
        this.value = body;
    }

    /**
     * Kind 13 holds the default SharedPreferences for the given activity.
     */
    public TaggedHolder(BaseActivity cameraPreviewActivity) {
        this.kind = 13;
        this.value = PreferenceManager.getDefaultSharedPreferences(cameraPreviewActivity);
    }

    /**
     * Kind 19 holds the group's ViewGroupOverlay.
     */
    public TaggedHolder(ViewGroup view) {
        this.kind = 19;
        this.value = view.getOverlay();
    }

    /**
     * The argument is both kind and selector: 9 gives a ConcurrentHashMap, 22 an ArrayList, 26 the
     * LinkedHashSet that removeListener uses, 27 leaves value null, and any other number a
     * HashSet, which is what snapshotSet reads.
     */
    public TaggedHolder(int bufferSize) {
        this.kind = bufferSize;
        switch (bufferSize) {
            case 9:
                this.value = new ConcurrentHashMap<>();
                new AtomicInteger(0);
                break;
            case 22:
                this.value = new ArrayList<>();
                break;
            case 26:
                this.value = new LinkedHashSet<>();
                break;
            case 27:
                break;
            default:
                this.value = new HashSet<>();
                break;
        }
    }

    /**
     * Kind 6: on API 25 and later the content details go into an inputmethod g_2; earlier versions
     * get an IntentLaunchTask with 4.
     */
    public TaggedHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = 6;
        if (Build.VERSION.SDK_INT >= 25) {
            this.value = new androidx.core.view.inputmethod.g_2(contentUri, description, linkUri);
        } else {
            this.value = new IntentLaunchTask(contentUri, description, linkUri, 4);
        }
    }

    /**
     * Kind 5: the client stays held until close releases it, and it is null when no provider
     * serves the uri.
     */
    public TaggedHolder(Context baseContext, Uri uri) {
        this.kind = 5;
        this.value = baseContext.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Kind 11 wraps the array big-endian with its limit set to bufferSize, so a 16-byte array with
     * bufferSize 10 exposes only its first 10 bytes. A bufferSize larger than the array throws
     * IllegalArgumentException.
     */
    public TaggedHolder(int bufferSize, byte[] buffer) {
        this.kind = 11;
        this.value = (ByteBuffer) ((Buffer) ByteBuffer.wrap(buffer).order(ByteOrder.BIG_ENDIAN)).limit(bufferSize);
    }
}
