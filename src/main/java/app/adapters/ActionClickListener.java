/*
 * Handles one click in one of three ways, chosen by kind, and casts owner and extra to whatever
 * that branch expects. Kind 0 sets a collage background colour from a colour string and closes the
 * owning dismiss listener. Kind 1 collects the pager adapter's media items, then counts clicks
 * against a preference to decide whether a shared interstitial is shown before the callback runs.
 * Any other kind records the tapped language row in the adapter and in preferences, then refreshes
 * the list. The interstitial branch reads and writes static state held by ShowImageActivity and
 * AdsManager.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.lanbetec.photoeditor.picturelock.Adapters.FullScreenImagePagerAdapter;
import com.lanbetec.photoeditor.picturelock.Adapters.LanguageAdapter;
import com.lanbetec.photoeditor.picturelock.Adapters.LanguageViewHolder;
import com.lanbetec.photoeditor.picturelock.ImageActivity.BaseActivity;
import com.lanbetec.photoeditor.picturelock.ImageActivity.InterstitialAdLoadCallback;
import com.lanbetec.photoeditor.picturelock.ImageActivity.ShowImageActivity;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.PhotoCollageActivity;


import com.google.android.gms.ads.interstitial.InterstitialAd;

import startup.AppInitializer;

import app.admob.AdsManager;

import java.util.ArrayList;

import model.MediaItem;
import model.LanguageItem;

/**
 * The fields are fixed at construction and onClick reads them on every click, so one instance
 * always repeats the same action.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final Object extra;
    public final int kind;
    public final Object owner;
    public final int position;

    /**
     * The caller must pass an owner and an extra whose types match the branch that kind selects,
     * or onClick fails with a ClassCastException.
     */
    public ActionClickListener(Object owner, Object extra, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.position = position;
    }

    /**
     * Always builds a kind 0 listener, so extra must be a colour string that Color.parseColor
     * accepts.
     */
    public ActionClickListener(DismissClickListener owner, int position, String extra) {
        this.kind = 0;
        this.owner = owner;
        this.position = position;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        Object owner = this.owner;
        Object extra = this.extra;
        switch(this.kind){
            case 0:
                // The clicked position is stored on the dismiss listener before the activity is
                // changed.
                DismissClickListener dismissListener = (DismissClickListener) owner;
                dismissListener.position = position;
                PhotoCollageActivity obj = dismissListener.activity;
                Bitmap bitmap = obj.backgroundBitmap;
                // A live background bitmap is recycled and its field cleared before a plain colour
                // replaces it. A bitmap that is already recycled is left alone.
                if (bitmap != null && !bitmap.isRecycled()) {
                    obj.backgroundBitmap.recycle();
                    obj.backgroundBitmap = null;
                    System.gc();
                }
                // parseColor throws IllegalArgumentException for a string it cannot read. For
                // example, "#FF0000" gives opaque red.
                obj.backgroundColor = Color.parseColor((String)extra);
                obj.canvasView.setBackgroundColor(obj.backgroundColor);
                obj.applyBackground();
                dismissListener.dismiss();
                break;
            case 1:
                FullScreenImagePagerAdapter pagerAdapter = (FullScreenImagePagerAdapter) owner;
                // The static instances list is shared through the adapter class. Clearing it first
                // means it ends up holding only this click's items, in the adapter's order,
                // leaving out null items and items without a path.
                ArrayList instances = FullScreenImagePagerAdapter.instances;
                instances.clear();

                for(int i = 0; i < pagerAdapter.images.size(); ++i) {
                    if (pagerAdapter.images.get(i) != null && ((MediaItem) pagerAdapter.images.get(i)).path != null) {
                        instances.add((MediaItem) pagerAdapter.images.get(i));
                    }
                }

                for(int i = 0; i < instances.size(); ++i) {
                    ((MediaItem)instances.get(i)).path.equals(((MediaItem) extra).path);
                }
                androidx.appcompat.app.j_2 showCallback = new androidx.appcompat.app.j_2(position, 3, pagerAdapter);
                InterstitialAdLoadCallback adLoadCallback = ShowImageActivity.interstitialListener;

                // Show an interstitial only on every n-th click, n taken from the "Incount" preference
                try {
                    // With Incount at its default of 3, an interCount of 1 or 2 leaves a remainder
                    // and the callback runs at once, while 0, 3 or 6 take the ad branch. A stored
                    // Incount of 0 makes the % throw ArithmeticException, and the catch below
                    // turns that into the plain callback path.
                    if (AdsManager.interCount % AppInitializer.preferences.getInt("Incount", 3) != 0) {
                        Log.e("AdmobInter", "         Video count else");
                        ShowImageActivity.adLoaded = true;
                        showCallback.j();
                    } else {
                        InterstitialAd interstitialAd = ShowImageActivity.interstitialAd;
                        BaseActivity hostActivity = pagerAdapter.activity;
                        // When an ad is loaded, the callback runs and adLoaded is set to false
                        // just before the ad is shown over the pager's activity.
                        if (interstitialAd != null) {
                            showCallback.j();
                            Log.e("AdmobInter", "     Video Display In Admob:");
                            ShowImageActivity.adLoaded = false;
                            ShowImageActivity.interstitialAd.show(hostActivity);
                        } else {
                            // When no ad is loaded, a new load is started on the host activity and
                            // the callback runs without waiting for that load.
                            Log.e("AdmobInter", "         Video In null:");
                            ShowImageActivity.loadInterstitial(hostActivity);
                            ShowImageActivity.adLoaded = true;
                            showCallback.j();
                        }
                    }

                    // The counter advances only when nothing above throws, so a failed attempt
                    // does not shift the every-n-th schedule.
                    ++AdsManager.interCount;
                    Log.e("AdmobInter", "     Video Display In Admob Count:" + AdsManager.interCount);
                } catch (Exception e) {
                    // Any exception still runs the callback with adLoaded set to true, so the
                    // click still leads on.
                    ShowImageActivity.adLoaded = true;
                    showCallback.j();
                    Log.e("AdmobInter", "        Video catch interstitialAdCountIntent:" + e.getMessage());
                }
                break;
            default:
                // Every kind other than 0 and 1 lands here, so extra must be the row's
                // LanguageViewHolder and owner must be its LanguageAdapter.
                LanguageViewHolder holder = (LanguageViewHolder) extra;
                // The holder's current adapter position drives the selection and the stored
                // POSITION value. The constructor's position field is what goes into the listener
                // activity's selectedIndex.
                int adapterPosition = holder.getAbsoluteAdapterPosition();
                LanguageAdapter languageAdapter = (LanguageAdapter) owner;
                languageAdapter.selectedPosition = adapterPosition;
                AppInitializer.editor.putInt("POSITION", adapterPosition);
                // commit() writes synchronously, so the saved position is stored before the list
                // refreshes.
                AppInitializer.editor.commit();
                if (languageAdapter.listener != null) {
                    String language = ((LanguageItem) languageAdapter.items.get(position)).name;
                    languageAdapter.listener.activity.selectedIndex = position;
                }
                // refresh is called whether or not a listener is set.
                languageAdapter.refresh();
        }

    }
}
