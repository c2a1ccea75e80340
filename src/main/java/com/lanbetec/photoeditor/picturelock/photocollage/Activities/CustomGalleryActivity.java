/*
 * Lets the user pick photos for a collage from the device's images, grouped into albums. onCreate
 * inflates the layout, checks each required view, wraps the views in a MediaBinding, loads a
 * banner ad and logs an analytics event. It then queries MediaStore and builds one TemplateGroup
 * per bucket name, which feeds a three-column album grid through MultiTypeAdapter. A four-column
 * grid (recyclerImage) shares the screen, and onBackPressed returns from it to the albums before
 * handing off to an interstitial ad. updateSelectionText turns the size of selectedImages into
 * header texts, and loadFrameImages fills the template lists from one of two sources.
 */
package com.lanbetec.photoeditor.picturelock.photocollage.Activities;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeAdapter;
import app.admob.AdsManager;
import app.callbacks.AlbumItemClickListener;
import app.databinding.MediaBinding;

import com.lanbetec.photoeditor.picturelock.ImageActivity.BaseActivity;
import com.lanbetec.photoeditor.picturelock.R;
import com.lanbetec.photoeditor.picturelock.photocollage.DefaultTemplates;
import com.lanbetec.photoeditor.picturelock.photocollage.TemplateGroup;
import com.lanbetec.photoeditor.picturelock.photocollage.TemplateLoader;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;

import views.ViewFinder;

public class CustomGalleryActivity extends BaseActivity {
    public static final String KEY_LIMIT_MAX_IMAGE = "KEY_LIMIT_MAX_IMAGE";
    public static final String KEY_LIMIT_MIN_IMAGE = "KEY_LIMIT_MIN_IMAGE";


    public static final String EXTRA_IMAGE_IN_TEMPLATE_COUNT = "imageInTemplateCount";
    public static final String EXTRA_IMAGE_PATHS = "imagePaths";
    public static final String EXTRA_IS_FRAME_IMAGE = "frameImage";


    public static final String EXTRA_SELECTED_TEMPLATE_INDEX = "selectedTemplateIndex";
    public static final int PICKER_REQUEST_CODE = 1001;
    public FirebaseAnalytics firebaseAnalytics;
    public MediaBinding binding;
    public final String tag = "CustomGallery Activity";


    /**
     * Copy of frameImages taken at the end of loadFrameImages, so it starts with the same entries
     * in the same order.
     */
    public final ArrayList cachedFrameImages = new ArrayList<>();
    public final ArrayList frameImages = new ArrayList<>();

    /**
     * Rebuilds both template lists from scratch: z true takes DefaultTemplates.getTemplates(), z
     * false takes TemplateLoader.loadTemplates with this activity. Both lists are cleared first,
     * so repeated calls never duplicate entries.
     */
    public final void loadFrameImages(boolean z) {
        frameImages.clear();
        cachedFrameImages.clear();
        if (z) {
            frameImages.addAll(com.lanbetec.photoeditor.picturelock.photocollage.DefaultTemplates.getTemplates());
        } else {
            frameImages.addAll(TemplateLoader.loadTemplates(this));
        }
        Log.d("TAG", "2 loadFrameImages:2222 ");
        // Copying after the load makes cachedFrameImages match frameImages here; they are separate
        // lists, so later edits to one do not change the other.
        cachedFrameImages.addAll(frameImages);
    }


    public boolean isLoaded = false;
    /**
     * The "frameImage" extra, read when the selection is confirmed.
     */
    public boolean mFrameImage;
    /**
     * Refreshes both header texts from selectedImages, so call it after any change to that list.
     * With 3 selected, txtTotalImage gets text_images formatted with 3, and tooltv reads
     * text_select, 3, text_to, 6 and text_photos joined by spaces; the upper figure is the literal
     * 6. With none selected the title is the plain collage label.
     */
    public final void updateSelectionText() {
        ((TextView) binding.applyTextView).setText(String.format(getResources().getString(R.string.text_images), selectedImages.size()));
        if (selectedImages.size() != 0) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) binding.sortByRadioGroup;

            appCompatTextView.setText((getResources().getString(R.string.text_select) + " " + selectedImages.size() + " " + getResources().getString(R.string.text_to) + " 6" + " " + getResources().getString(R.string.text_photos)));

        } else {
            AppCompatTextView appCompatTextView = (AppCompatTextView) binding.sortByRadioGroup;

            appCompatTextView.setText("" + getResources().getString(R.string.text_collage));
        }
    }

    @Override
    public final void onBackPressed() {
        // A visible recyclerImage means an album is open, so back hides it and shows the album
        // grid again instead of leaving the screen.
        if (((RecyclerView) binding.sizeRadioButton).getVisibility() == View.VISIBLE) {
            ((RecyclerView) binding.sizeRadioButton).setVisibility(View.GONE);
            ((RecyclerView) binding.sortTypeRadioGroup).setVisibility(View.VISIBLE);
        } else {
            // Back reaches the interstitial only from the album grid; AdsManager gets an
            // AlbumItemClickListener built with code 16 and this activity.
            AdsManager.showInterstitial(this, new AlbumItemClickListener(16, this));
        }
    }
    /**
     * Paths the user has chosen; onCreate replaces this list with a fresh one, and
     * updateSelectionText counts it.
     */
    public ArrayList selectedImages = new ArrayList<>();
    /**
     * One TemplateGroup per image bucket, filled by the MediaStore query in onCreate and handed
     * directly to the album adapter.
     */
    public ArrayList albums;

    // Looks up a required child of the layout, failing with the missing view's resource name.
    private static View requireView(int id, View root) {
        View found = (View) ViewFinder.findChildViewById(id, root);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent. Each lookup below throws with the view's resource name if the
        // layout lacks it, even for layoutBottom, progress and toolbar, which are checked but not
        // kept.
        View root = getLayoutInflater().inflate(R.layout.piclist_activity_album, null, false);
        AppCompatImageView btnBack = (AppCompatImageView) requireView(R.id.Btnback, root);
        FrameLayout bannerAdView = (FrameLayout) requireView(R.id.bannerAdView, root);
        AppCompatImageView btnDone = (AppCompatImageView) requireView(R.id.btnDone, root);
        FrameLayout frame = (FrameLayout) requireView(R.id.frame, root);
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) requireView(R.id.horizontalScrollView, root);
        requireView(R.id.layoutBottom, root);
        LinearLayout layoutListItemSelect = (LinearLayout) requireView(R.id.layoutListItemSelect, root);
        requireView(R.id.progress, root);
        RecyclerView recyclerImage = (RecyclerView) requireView(R.id.recyclerImage, root);
        RecyclerView recyclerView = (RecyclerView) requireView(R.id.recyclerView, root);
        requireView(R.id.toolbar, root);
        AppCompatTextView tooltv = (AppCompatTextView) requireView(R.id.tooltv, root);
        TextView txtTotalImage = (TextView) requireView(R.id.txtTotalImage, root);
        LinearLayout rootLayout = (LinearLayout) root;
        // MediaBinding keeps these views under its sort-dialog names: btnBack descendingRadioButton,
        // bannerAdView nameRadioButton, btnDone lastModificationRadioButton, layoutListItemSelect
        // rootLayout, recyclerImage sizeRadioButton, recyclerView sortTypeRadioGroup, tooltv
        // sortByRadioGroup and txtTotalImage applyTextView.
        binding = new MediaBinding(rootLayout, btnBack, bannerAdView, btnDone, frame, horizontalScrollView,
                layoutListItemSelect, recyclerImage, recyclerView, tooltv, txtTotalImage);
        setContentView(rootLayout);
        // The banner goes into bannerAdView only after setContentView has attached the layout.
        AdsManager.loadBanner(this, (FrameLayout) binding.nameRadioButton);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();

        bundle.putString("CustomGalleryActivity", tag);
        // Logs Event_CustomGalleryActivity with the key CustomGalleryActivity set to the tag
        // string.
        firebaseAnalytics.logEvent("Event_CustomGalleryActivity", bundle);
        // Each creation starts with no selection, discarding the list from the field initializer.
        selectedImages = new ArrayList<>();
        ((AppCompatImageView) binding.descendingRadioButton).setOnClickListener(new CollageNextClickListener(this, 0));
        ((AppCompatImageView) binding.lastModificationRadioButton).setOnClickListener(new CollageNextClickListener(this, 1));
        ((RecyclerView) binding.sortTypeRadioGroup).setLayoutManager(new GridLayoutManager(this, 3));
        ((RecyclerView) binding.sizeRadioButton).setLayoutManager(new GridLayoutManager(this, 4));
        this.albums = new ArrayList<>();
        // Only the bucket display name and the file path columns are read for each image row.
        String[] strArr = {"bucket_display_name", "_data"};
        // With no selection or sort order, every external image comes back in the provider's
        // default order.
        Cursor query = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr, null, null, null);
        // A null cursor leaves albums empty, and the adapter then shows an empty grid.
        if (query != null) {
            HashMap hashMap = new HashMap();
            while (query.moveToNext()) {
                String string = query.getString(query.getColumnIndexOrThrow("bucket_display_name"));
                String string2 = query.getString(query.getColumnIndexOrThrow("_data"));
                // Rows are grouped by bucket name, so two folders with the same display name merge
                // into one album; a null name is a valid HashMap key and gathers those rows into
                // one group.
                if (hashMap.containsKey(string)) {
                    ((TemplateGroup) hashMap.get(string)).items.add(string2);
                } else {
                    // A new group takes the first path seen for its bucket as folderPath, so it
                    // holds an image file path rather than a directory.
                    TemplateGroup templateGroup = new TemplateGroup();
                    templateGroup.title = string;
                    templateGroup.folderPath = string2;
                    templateGroup.items = new ArrayList();
                    templateGroup.items.add(string2);
                    hashMap.put(string, templateGroup);
                }
            }
            query.close();
            // HashMap values come out in no defined order, so album order need not follow the
            // cursor order.
            this.albums.addAll(hashMap.values());
        }

        // This is the same list object as albums, not a copy, so the adapter sees any later change
        // to albums.
        final ArrayList bucketName = this.albums;
        c4_2 clickListener = new c4_2(this, this, 13, false);


        // The adapter is built with 0 and then given this activity, the album list and the click
        // listener by direct field assignment before it is attached to the album grid.
        MultiTypeAdapter adapter = new MultiTypeAdapter(0);
        adapter.activity = this;
        adapter.data = bucketName;
        adapter.listener = clickListener;

        ((RecyclerView) binding.sortTypeRadioGroup).setAdapter(adapter);

    }
}
