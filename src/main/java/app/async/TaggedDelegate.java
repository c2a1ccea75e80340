/*
 * Implements many unrelated callback interfaces in one class: ad loading, WebView provider
 * boundary casts, gallery preference and click handling, drawer closing, collapsed button sizing,
 * inset handling, keyboard control, transcoder lookup, settings parsing and EnumSet construction.
 * Most instance methods cast target to the type their role needs. An instance therefore works only
 * for the methods of the role it was built for; the others fail with ClassCastException. One
 * constructor takes target directly, and the other builds a collection from kind. Outside that
 * constructor, kind matters only to toString.
 */
package app.async;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.appcompat.app.j_2;
import androidx.appcompat.widget.v0_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.a0_2;
import androidx.core.view.d2_2;
import androidx.core.view.g2_2;
import androidx.core.view.u_2;
import androidx.core.view.z0_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.g0_2;
import androidx.webkit.internal.r_2;

import com.lanbetec.photoeditor.picturelock.Adapters.GalleryAdapter;
import com.lanbetec.photoeditor.picturelock.Adapters.ItemClickListener;
import com.lanbetec.photoeditor.picturelock.FastScrollRecyclerView.FastScrollRecyclerViewList;
import com.lanbetec.photoeditor.picturelock.Fragments.EditorResultCallback;
import com.lanbetec.photoeditor.picturelock.Fragments.GalleryFragment;
import com.lanbetec.photoeditor.picturelock.Fragments.ImageGridFragment;
import com.lanbetec.photoeditor.picturelock.Fragments.ImageSpanSizeLookup;
import com.lanbetec.photoeditor.picturelock.Fragments.MediaLoadTask;
import com.lanbetec.photoeditor.picturelock.ImageActivity.HomeMediaActivity;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.CustomGalleryActivity;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.TemplateBaseDetailActivity;
import com.lanbetec.photoeditor.picturelock.photocollage.PhotoView;
import com.google.android.datatransport.runtime.scheduling.persistence.l_2;
import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.gf;
import com.google.android.gms.internal.ads.hg;
import com.google.android.gms.internal.ads.vq0;
import com.google.android.gms.internal.ads.zn;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.f0_2;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import accessibility.ViewCommand;
import app.admob.AdsManager;
import app.admob.InterstitialCallback;
import crashreport.SettingsComponent;
import subscribers.EventSubscriber;
import executors.AdExecutors;
import factories.ObjectFactory;
import flags.AdFlags;
import fonts.FontCallback;
import inject.InstanceHolder;
import insets.EdgeInsets;
import loading.LoadCallback;
import mediation.AdapterHost;
import model.FolderChangedEvent;
import model.MediaItem;
import pager.PageChangeListener;
import pools.ObjectPool;
import popup.PopupItem;
import popup.PopupItemListener;
import requests.LoadRequest;
import tasks.ObservableTask;
import io.reactivex.schedulers.Schedulers;
import transcoding.IdentityTranscoder;
import transcoding.Transcoder;
import transcoding.TranscoderEntry;
import wrappers.WrappedObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Objects;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.json.JSONObject;

// One class serving many callback roles; kind selects the role and target holds
// the object each role works on.
public class TaggedDelegate implements v0_2, u_2, ViewCommand, r_2, EventSubscriber, ObjectFactory,
        ItemClickListener, FontCallback, InterstitialCallback, PopupItemListener,
        com.google.android.datatransport.runtime.dagger.internal.b_2,
        com.google.android.material.floatingactionbutton.g_2, PageChangeListener, f0_2,
        ObjectConstructor, vq0 {

    /**
     * Read only by toString and the one-argument constructor; every other method depends on the
     * runtime type of target instead.
     */
    public final int kind;

    /**
     * Not final and may be null: the one-argument constructor leaves it null for kind 7 and
     * otherwise fills it with an empty collection.
     */
    public Object target;

    public TaggedDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The work goes to the background executor only when both flag reads return true. Otherwise
     * the request data goes to a new zn, and its k method receives the callback.
     */
    public static void loadAd(Context context, LoadRequest request, LoadCallback callback) {
        gf.a(context);
        if ((Boolean) hg.j.t()) {
            cf flag = gf.ia;
            if ((Boolean) AdFlags.instance.reader.read(flag)) {
                AdExecutors.background.execute(
                        new androidx.core.provider.n_2(context, request, callback, 10, false));
                // Returning here keeps the request from being started a second time by the zn path
                // below.
                return;
            }
        }
        new zn(0, context, request.data).k(callback);
    }

    @Override
    public WrappedObject a_6() {
        // Target is an AdapterHost. A banner request is made with the host's own config, an empty
        // Bundle and nulls for the other arguments, and the object held by the result is unwrapped
        // and returned.
        AdapterHost host = (AdapterHost) target;
        return (WrappedObject) host.requestAd(host.config, null, "BANNER", null, null, new Bundle())
                .holder.unwrap();
    }

    @Override
    public String[] b() {
        return ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
    }

    @Override
    public void onEvent(Object event) {
        // Nothing happens unless the event's changed flag is set. The fragment's cached column
        // count, title flag, grouping and sort settings are then compared with AppPreferences, and
        // only what differs is refreshed.
        if (((FolderChangedEvent) event).changed) {
            GalleryFragment galleryFragment = (GalleryFragment) target;
            int columnCount = galleryFragment.columnCount;
            // These getClass calls only force a NullPointerException if preferences is null; the
            // values themselves come from static AppPreferences methods.
            galleryFragment.preferences.getClass();
            if (columnCount != AppPreferences.getColumnCount()) {
                galleryFragment.preferences.getClass();
                galleryFragment.columnCount = AppPreferences.getColumnCount();
                galleryFragment.M();
                int newColumnCount = galleryFragment.columnCount;
                // A new GridLayoutManager is built from the new column count and installed on the
                // list. The existing adapter, if any, is notified before the swap.
                GridLayoutManager manager = new GridLayoutManager(newColumnCount, 0);
                g0_2 currentAdapter = galleryFragment.adapter;
                if (currentAdapter != null) {
                    currentAdapter.d();
                }
                manager.K = new ImageSpanSizeLookup(3, this);
                ((FastScrollRecyclerViewList) galleryFragment.binding.recyclerView).setLayoutManager(manager);
            }
            galleryFragment.preferences.getClass();
            // The title flag is always re-read and pushed into the adapter. When no adapter exists
            // yet, setupAdapter creates one instead.
            boolean showTitles = galleryFragment.showTitles = AppPreferences.isShowTitles();
            GalleryAdapter galleryAdapter = galleryFragment.adapter;
            if (galleryAdapter != null) {
                galleryAdapter.showTitles = showTitles;
                galleryAdapter.d();
            } else {
                galleryFragment.setupAdapter();
            }
            int groupMode = galleryFragment.groupMode;
            galleryFragment.preferences.getClass();
            // A grouping change triggers a full reloadMedia and also picks up the current sort
            // settings, so the sort-only branch is skipped.
            if (groupMode != AppPreferences.getGroupMode()) {
                galleryFragment.preferences.getClass();
                galleryFragment.groupMode = AppPreferences.getGroupMode();
                galleryFragment.preferences.getClass();
                galleryFragment.sortType = AppPreferences.getSortType();
                galleryFragment.preferences.getClass();
                galleryFragment.sortAscending = AppPreferences.isSortAscending();
                galleryFragment.reloadMedia();
            } else {
                int sortType = galleryFragment.sortType;
                galleryFragment.preferences.getClass();
                if (sortType == AppPreferences.getSortType()) {
                    boolean sortAscending = galleryFragment.sortAscending;
                    galleryFragment.preferences.getClass();
                    // Returns only when both sort type and direction match the preferences; a
                    // difference in either one triggers a resort.
                    if (sortAscending == AppPreferences.isSortAscending()) {
                        return;
                    }
                }
                galleryFragment.preferences.getClass();
                galleryFragment.sortType = AppPreferences.getSortType();
                galleryFragment.preferences.getClass();
                galleryFragment.sortAscending = AppPreferences.isSortAscending();
                // displayItems is emptied first. MediaLoadTask then runs on the io scheduler, and
                // its result goes to two EditorResultCallback instances, one through doOnSuccess
                // and one as the subscriber.
                galleryFragment.displayItems.clear();
                try {
                    MediaLoadTask loadTask = new MediaLoadTask(galleryFragment, 0);
                    new ObservableTask(loadTask).subscribeOn(Schedulers.io())
                            .doOnSuccess(new EditorResultCallback(galleryFragment, 1))
                            .subscribe(new EditorResultCallback(galleryFragment, 2));
                } catch (Exception e) {
                    // An exception while building or subscribing is only printed, and displayItems
                    // stays empty.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The raw object returned by the factory is cast through BoundaryInterfaceReflectionUtil
        // into the support-library boundary interface.
        return (WebViewProviderBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) target).createWebView(webView));
    }

    /**
     * This pager callback and the other two below are empty, so page events are ignored.
     */
    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public boolean perform(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) target;
        drawerLayout.getClass();
        // Calls b(view, true) only when the static check k accepts the view and g(view) does not
        // report 2. The return value tells the caller whether the drawer acted.
        if (DrawerLayout.k(view) && drawerLayout.g(view) != 2) {
            drawerLayout.b(view, true);
            return true;
        }
        return false;
    }

    @Override
    public int g() {
        // g and getWidth both report the button's collapsed size; h and l both report its
        // collapsed padding.
        return ((ExtendedFloatingActionButton) target).getCollapsedSize();
    }

    @Override
    public Object get() {
        // Target holds a Context, and a new l_2 is built from it with the value in l_2.u and a
        // fixed events name.
        Context context = (Context) ((InstanceHolder) target).value;
        int version = Integer.valueOf(l_2.u);
        return new l_2(version, context, "com.google.android.datatransport.events");
    }

    @Override
    public DropDataContentProviderBoundaryInterface getDropDataProvider() {
        // Same reflection cast as createWebView, here for the drop data provider.
        return (DropDataContentProviderBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                DropDataContentProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) target).getDropDataProvider());
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) target;
        // Square layout params whose width and height both equal the collapsed size.
        return new ViewGroup.LayoutParams(button.getCollapsedSize(), button.getCollapsedSize());
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        // Same reflection cast as createWebView, applied to the statics object.
        return (StaticsBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) target).getStatics());
    }

    @Override
    public int getWidth() {
        return ((ExtendedFloatingActionButton) target).getCollapsedSize();
    }

    @Override
    public int h() {
        return ((ExtendedFloatingActionButton) target).getCollapsedPadding();
    }

    @Override
    public void onPopupItemClick(int i, int i2) {
        TemplateBaseDetailActivity activity = (TemplateBaseDetailActivity) target;
        PopupItem item = (PopupItem) activity.itemPopup.items.get(i);
        // The popup is dismissed before any action is applied.
        activity.itemPopup.popupWindow.dismiss();
        // Only action code 2 touches the photo view; any other code just closes the popup.
        if (i2 == 2) {
            PhotoView photoView = activity.photoView;
            ArrayList elements = photoView.elements;
            if (elements != null) {
                elements.remove((Object) null);
                photoView.invalidate();
            }
        }
    }

    @Override
    public void onFinished() {
        CustomGalleryActivity customGalleryActivity =
                (CustomGalleryActivity) target;

        // Opens the home media screen, then finishes this activity so it does not stay under the
        // new screen.
        customGalleryActivity.startActivity(new Intent(customGalleryActivity, HomeMediaActivity.class));
        customGalleryActivity.finish();
    }

    @Override
    public Object create() {
        com.bumptech.glide.load.engine.l_2 holder = (com.bumptech.glide.load.engine.l_2) target;

        // Builds a new i_2 from the holder's b and c fields, cast to the types its constructor
        // takes.
        return new com.bumptech.glide.load.engine.i_2((com.google.android.gms.common.h_2) holder.b,
                (ObjectPool) holder.c);
    }

    @Override
    public int l() {
        return ((ExtendedFloatingActionButton) target).getCollapsedPadding();
    }

    @Override
    public void onItemClick(int i) {
        // In normal mode a tap opens a viewer over only the MediaItem entries. In selection mode
        // it toggles the tapped item's selected flag instead.
        ImageGridFragment imageGridFragment = (ImageGridFragment) target;
        Object obj = imageGridFragment.displayItems.get(i);
        if (obj instanceof MediaItem) {
            MediaItem mediaItem = (MediaItem) obj;
            if (!mediaItem.selectionMode) {
                ArrayList arrayList = new ArrayList();
                // i2 becomes the tapped item's index among media entries only. Example:
                // displayItems [header, A, header, B] tapped at 3 gives the list [A, B] and i2 =
                // 1.
                int i2 = -1;
                int i3 = 0;
                while (i3 < imageGridFragment.displayItems.size()) {
                    if (imageGridFragment.displayItems.get(i3) instanceof MediaItem) {
                        arrayList.add((MediaItem) imageGridFragment.displayItems.get(i3));
                        if (i == i3) {
                            i2 = arrayList.size() - 1;
                        }
                    }
                    i3++;
                }
                // The filtered list is copied into a fresh static GalleryUtils.mediaItems, which
                // is how it is shared beyond this fragment.
                GalleryUtils.mediaItems = new ArrayList();
                GalleryUtils.mediaItems.addAll(arrayList);
                // The interstitial is shown first, and the j_2 callback carries the media index
                // i2.
                AdsManager.showInterstitial(imageGridFragment.k(), new j_2(i2, 4, this));
            } else {
                if (mediaItem.selected) {
                    mediaItem.selected = false;
                } else {
                    mediaItem.selected = true;
                }
                // Only position i is refreshed, then the fragment's selection state is updated.
                imageGridFragment.adapter.a.c(i);
                ImageGridFragment.updateSelection(imageGridFragment);
            }
        }
    }

    @Override
    public g2_2 n(View view, g2_2 insets) {
        CoordinatorLayout coordinatorLayout =
                (CoordinatorLayout) target;

        if (!Objects.equals(coordinatorLayout.F, insets)) {
            coordinatorLayout.F = insets;
            // G records whether insets.d() is positive. Drawing is turned off only when that is
            // false and the layout has no background.
            coordinatorLayout.G = insets.d() > 0;

            coordinatorLayout.setWillNotDraw(
                    !coordinatorLayout.G && coordinatorLayout.getBackground() == null
            );

            d2_2 impl = insets.a;
            if (!impl.m()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);

                    int i1 = z0_2.OVER_SCROLL_ALWAYS;
                    if (childAt.getFitsSystemWindows()
                            && ((androidx.coordinatorlayout.widget.d_2) childAt.getLayoutParams()).a != null
                            && impl.m()) {
                        break;
                    }
                }
            }

            // A layout pass is requested after every stored change to the insets.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public void onItemLongClick(int i) {
        // A long press puts every MediaItem into selection mode and selects the pressed one; nulls
        // and non-media entries are skipped.
        ImageGridFragment imageGridFragment =
                (ImageGridFragment) target;

        Object obj = imageGridFragment.displayItems.get(i);

        if (obj instanceof MediaItem) {
            MediaItem mediaItem = (MediaItem) obj;

            int i2 = 0;
            while (i2 < imageGridFragment.displayItems.size()) {
                if (imageGridFragment.displayItems.get(i2) != null) {
                    Object obj2 = imageGridFragment.displayItems.get(i2);
                    if (obj2 instanceof MediaItem) {
                        ((MediaItem) obj2).selectionMode = true;
                    }
                }
                i2++;
            }

            mediaItem.selectionMode = true;
            mediaItem.selected = true;
            // The whole adapter is refreshed because every media row's mode changed, not just the
            // pressed one.
            imageGridFragment.adapter.d();
            ImageGridFragment.updateSelection(imageGridFragment);
        }
    }

    @Override
    public void onPageScrolled(int i, float offset) {
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        com.google.android.material.internal.b_2 textViewFontHelper;
        textViewFontHelper = (com.google.android.material.internal.b_2) target;
        // j(false) runs only when p(typeface) returns true for the helper held in target.
        if (textViewFontHelper.p(typeface)) {
            textViewFontHelper.j(false);
        }
    }

    @Override
    public g2_2 r(View view, g2_2 insets, com.google.android.gms.ads.internal.overlay.g_2 padding) {
        // Adds system bar insets to the starting padding on each side whose flag is on; a non-null
        // y, z or A overrides getFitsSystemWindows. Example: top inset 24 with starting top
        // padding 8 gives 32.
        EdgeInsets systemBars = insets.a.f(7);
        NavigationRailView navigationRailView = (NavigationRailView) target;
        if ((navigationRailView.y != null ? navigationRailView.y.booleanValue()
                : navigationRailView.getFitsSystemWindows())) {
            padding.b += systemBars.top;
        }
        if ((navigationRailView.z != null ? navigationRailView.z.booleanValue()
                : navigationRailView.getFitsSystemWindows())) {
            padding.d += systemBars.bottom;
        }
        boolean booleanValue = navigationRailView.A != null ? navigationRailView.A.booleanValue()
                : navigationRailView.getFitsSystemWindows();
        if (booleanValue) {
            // The start side takes the right inset when g(view) is true and the left inset
            // otherwise; the end padding c passes through unchanged.
            padding.a += com.google.android.material.internal.g0_2.g(view) ? systemBars.right : systemBars.left;
        }
        view.setPaddingRelative(padding.a, padding.b, padding.c, padding.d);
        return insets;
    }

    public synchronized Transcoder getTranscoder(Class cls, Class cls2) {
        // When cls already fits cls2, the identity transcoder is returned, e.g. String to Object.
        if (cls2.isAssignableFrom(cls)) {
            return IdentityTranscoder.instance;
        }
        // Target must be an ArrayList of TranscoderEntry, such as the one the kind 25 constructor
        // creates. The first matching entry in list order wins, and an exception is thrown when
        // none matches.
        for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) target) {
            if (entry.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.toClass)) {
                return entry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + cls
                + " to " + cls2);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 9:
                // Only kind 9 is special: target is read as a String and wrapped in angle
                // brackets, so "abc" gives <abc>.
                return "<" + (String) target + ">";
            default:
                return super.toString();
        }
    }

    /**
     * Same matching rules as getTranscoder, but every distinct to class is collected instead of
     * just the first transcoder. If cls already fits cls2 the list holds only cls2, and no match
     * gives an empty list rather than an exception.
     */
    public synchronized ArrayList getTranscodeClasses(Class cls, Class cls2) {
        ArrayList arrayList = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
            return arrayList;
        }
        for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) target) {
            if (entry.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.toClass)
                    && !arrayList.contains(entry.toClass)) {
                arrayList.add(entry.toClass);
            }
        }
        return arrayList;
    }

    public void hideKeyboard() {
        View view = (View) target;
        // Does nothing when target is null; otherwise asks the input method service to hide the
        // soft keyboard for the view's window token.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public com.google.firebase.crashlytics.internal.settings.c_2 parseSettings(JSONObject jSONObject) {
        try {
            int version = jSONObject.getInt("settings_version");
            com.google.firebase.crashlytics.internal.settings.e transform;
            // Only settings_version 3 uses the f_2 transform. Any other version logs an error and
            // falls back to a SettingsComponent transform; both read settings from the
            // SettingsComponent in target.
            if (version != 3) {
                Log.e("FirebaseCrashlytics",
                        "Could not determine SettingsJsonTransform for settings version " + version
                        + ". Using default settings values.", null);
                transform = new SettingsComponent(24);
            } else {
                transform = new com.google.android.material.shape.f_2(25);
            }
            return transform.l((SettingsComponent) target, jSONObject);
        } catch (Throwable thrown) {
            // A missing or non-integer settings_version makes getInt throw JSONException, which is
            // rethrown unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public void showKeyboard() {
        View anchor = (View) target;
        if (anchor == null) {
            return;
        }
        View view;
        // Target itself is used, after requesting focus, when it is a text editor or in edit mode.
        // Otherwise the focused view in its hierarchy is used, and failing that the content view.
        if (!anchor.isInEditMode() && !anchor.onCheckIsTextEditor()) {
            view = anchor.getRootView().findFocus();
        } else {
            anchor.requestFocus();
            view = anchor;
        }
        if (view == null) {
            view = anchor.getRootView().findViewById(android.R.id.content);
        }
        // The a0_2 task is posted only when the chosen view has window focus, so it runs later on
        // that view's thread rather than inline.
        if (view != null && view.hasWindowFocus()) {
            view.post(new a0_2(0, view));
        }
    }

    @Override
    public Object construct() {
        // Target must be a ParameterizedType whose first argument is a Class; a raw type, a
        // wildcard or a type variable throws JsonIOException. Example: EnumSet<Color> yields
        // EnumSet.noneOf(Color.class).
        Type type = (Type) target;

        Type type2;
        if (type instanceof ParameterizedType) {
            type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (!(type2 instanceof Class)) {
                throw new JsonIOException("Invalid EnumSet type: " + type.toString());
            }
        } else {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        return EnumSet.noneOf((Class) type2);
    }

    /**
     * Derives target from kind alone: 7 leaves it null, 25 gives an empty ArrayList for the
     * transcoder lookups, and any other kind gives an empty ArrayDeque.
     */
    public TaggedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                return;
            case 25:
                target = new ArrayList<>();
                return;
            default:
                target = new ArrayDeque<>();
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original Throwable propagates at run time and the declared
        // RuntimeException return is never produced.
        throw (T) thrown;
    }
}
