/*
 * Runs the home album screen. onCreate builds a view binding by hand from the inflated layout,
 * wires click and page listeners, starts background tasks and subscribes to refresh events on the
 * event bus. At create time it also loads collage templates into templateItems, from the template
 * loader when launched with the frameImage extra and from the default set otherwise. A multi-photo
 * pick result later fills the first template's image slots and opens PhotoCollageActivity with
 * those paths. A single-image pick goes to startImageLoad, which cancels any running bitmap task
 * before starting a new one. The sort dialog reads its saved choices from preferences every time
 * it opens.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.Manifest;
import rx.android.schedulers.AndroidSchedulers;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import model.ActionStatusEvent;
import app.activity.result.StartActivityForResultContract;
import app.admob.AdsManager;
import bus.EventBus;
import collage.CollageImageItem;
import databinding.HomeFlatBinding;
import app.databinding.MediaBinding;
import dialogs.DialogUtils;
import actionmode.ActionModeCallback;
import events.RefreshEvent;
import app.task.ActivityBinding;
import views.ViewFinder;

import com.lanbetec.photoeditor.picturelock.R;
import com.lanbetec.photoeditor.picturelock.Fragments.AlbumFragment;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.CustomGalleryActivity;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.PhotoCollageActivity;
import com.lanbetec.photoeditor.picturelock.photocollage.CollageUtils;
import com.lanbetec.photoeditor.picturelock.photocollage.DefaultTemplates;
import com.lanbetec.photoeditor.picturelock.photocollage.TemplateItem;
import com.lanbetec.photoeditor.picturelock.photocollage.TemplateLoader;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import rx.schedulers.Schedulers;

/**
 * Fragments report selection changes through the overridden updateSelection, which shows or hides
 * the toolbar and the selection bar.
 */
public class HomeAlbumActivity extends BaseActivity implements ActionModeCallback {

    /**
     * For this request code, onActivityResult reads the first entry of the "result" path list and
     * passes it to startImageLoad.
     */
    public final int REQUEST_PICK_IMAGE = 101;
    /**
     * onActivityResult checks this request code in two separate places, so a successful result
     * runs both the file-name step and the collage launch.
     */
    private static final int REQUEST_SELECT_PHOTO = 1001;
    public final String screenName = "HomeAlbum Activity";
    /**
     * Both arrays list manifest permission names, keeping the legacy storage pair apart from the
     * granular media pair that came with Android 13.
     */
    public static final String[] STORAGE_PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] MEDIA_PERMISSIONS = new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES};
    /**
     * Read from the launching intent's "frameImage" extra in onCreate. It chooses the template
     * source in loadItems and is passed on to the collage screen.
     */
    public boolean isFrameImage = false;
    /**
     * updateSelection resets this to false whenever the reported selected size is 0.
     */
    public boolean allSelected = false;
    public AppPreferences appPreferences;
    public ActivityBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public AlbumFragment mediaFragment;
    public Intent launchIntent;
    /**
     * Filled from preferences each time showSortDialog runs. The default is 2, which the dialog
     * maps to the last-modification option.
     */
    public int sortAlbumMode;
    /**
     * Defaults to true, which checks the descending option in the sort dialog.
     */
    public boolean sortAlbumDescending;
    /**
     * Holds the saved "Gallery_start_page" value read in onCreate, and publishStartPage posts it
     * on the event bus.
     */
    public int startPage = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_PHOTO && resultCode == Activity.RESULT_OK) {
            try {
                data.getStringArrayListExtra("result");
                // Colons from the time pattern are replaced by dashes, so the name holds only
                // digits, dashes and a space before ".png".
                outputFileName = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()).replaceAll(":", "-") + ".png";
                File f = new File(CollageUtils.OUTPUT_COLLAGE_FOLDER);
                // mkdirs also creates any missing parent folders of the collage output path.
                if (!f.exists()) f.mkdirs();
                new File(f, outputFileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_FRAME_PICK && resultCode == Activity.RESULT_OK) {

        } else if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            // A null intent, a missing "result" extra or an empty list throws inside this try, and
            // the catch only prints the trace, so no image load starts.
            try {
                ArrayList<String> list = data.getStringArrayListExtra("result");
                String path = list.get(0);
                startImageLoad(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // For a successful photo pick, this block runs after the first branch above has already
        // set outputFileName.
        if (requestCode == REQUEST_SELECT_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    ArrayList<String> paths = data.getStringArrayListExtra("result");

                    // The first template is always the target. If templateItems is empty, get(0)
                    // throws and the catch below ends the method without launching anything.
                    TemplateItem selectedItem = templateItems.get(0);
                    ArrayList<CollageImageItem> photoItems = selectedItem.imageItems;
                    // Only as many slots as both sides have are filled. With a 4-slot template and
                    // 3 picked paths, slots 0 to 2 get the new paths and slot 3 keeps whatever
                    // path it held before. The shared template object is changed in place.
                    int min = Math.min(photoItems.size(), paths.size());
                    for (int i = 0; i < min; i++) {
                        photoItems.get(i).path = paths.get(i);
                    }
                    Intent intent = null;
                    if (isFrameImage) {
                        intent = new Intent(HomeAlbumActivity.this, PhotoCollageActivity.class);
                    } else {
                        intent = new Intent(HomeAlbumActivity.this, PhotoCollageActivity.class);
                    }
                    intent.putExtra("imageInTemplateCount", photoItems.size());
                    intent.putExtra("frameImage", isFrameImage);
                    // Collects the templates whose slot count matches the selected one. Because
                    // the selected item is the first template and matches its own count, it comes
                    // first in this list.
                    ArrayList<TemplateItem> sameCategoryItems = new ArrayList<>();
                    for (TemplateItem item : templateItems) {
                        if (item.imageItems.size() == photoItems.size()) {
                            sameCategoryItems.add(item);
                        }
                    }
                    // Following the rule above, the index sent here is 0.
                    int index = sameCategoryItems.indexOf(selectedItem);
                    intent.putExtra("selectedTemplateIndex", index);
                    ArrayList<String> imagePath = new ArrayList<>();
                    for (CollageImageItem item : photoItems) {
                        // Empty slots are set to "" on the template itself, so imagePaths holds
                        // one non-null string per slot.
                        if (item.path == null) {
                            item.path = "";
                        }
                        imagePath.add(item.path);
                    }
                    intent.putExtra("imagePaths", imagePath);
                    // Launched with request code 0, which onActivityResult ignores.
                    startActivityForResult(intent, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen at once: finish runs as the callback passed to the
        // interstitial helper.
        AdsManager.showInterstitial(this, () -> finish());
    }

    public final void showSortDialog() {
        final Dialog dialog = new Dialog(this, R.style.App_WideDialog_Style2);
        // Feature id 1 is Window.FEATURE_NO_TITLE, so the dialog shows no title bar. It must be
        // requested before the content is set up on the next lines.
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        MediaBinding dialogView = MediaBinding.inflateSortDialog(getLayoutInflater());
        DialogUtils.applyWindowStyle(0, DialogUtils.setupDialog(dialog, dialogView.rootLayout, true));
        // Modes 0, 1 and 2 check the name, size and last-modification buttons. Any other stored
        // value leaves the sort-by group unchecked.
        sortAlbumMode = AppPreferences.preferences.getInt("Gallery_sort_album", 2);
        sortAlbumDescending = AppPreferences.preferences.getBoolean("Gallery_sort_type_album", true);
        if (sortAlbumMode == 0) {
            ((RadioButton) dialogView.nameRadioButton).setChecked(true);
        } else if (sortAlbumMode == 1) {
            ((RadioButton) dialogView.sizeRadioButton).setChecked(true);
        } else if (sortAlbumMode == 2) {
            ((RadioButton) dialogView.lastModificationRadioButton).setChecked(true);
        }
        // The stored flag picks which of the two order buttons starts checked, so the dialog opens
        // showing the saved settings.
        if (sortAlbumDescending) {
            ((RadioButton) dialogView.descendingRadioButton).setChecked(true);
        } else {
            ((RadioButton) dialogView.ascendingRadioButton).setChecked(true);
        }
        ((RadioGroup) dialogView.sortTypeRadioGroup).setOnCheckedChangeListener(new SortRadioListener(HomeAlbumActivity.this, 0));
        ((RadioGroup) dialogView.sortByRadioGroup).setOnCheckedChangeListener(new SortRadioListener(HomeAlbumActivity.this, 1));
        dialogView.applyTextView.setOnClickListener(new DialogClickListener(HomeAlbumActivity.this, dialog, 2));
        ((TextView) dialogView.cancelTextView).setOnClickListener(new DialogDismissClickListener(dialog, 15));
        // Changes made in the radio groups are handled by the listeners set above; the apply and
        // cancel texts have their own click handlers.
        dialog.show();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // The layout is inflated without a parent so the root can be passed to setContentView
        // below.
        View root = getLayoutInflater().inflate(R.layout.home_imageone_activity, null, false);
        // Every lookup goes through requireView, so a missing id fails fast with its resource
        // name. Some results are discarded but are still checked for presence.
        View include = requireView(R.id.homeFlatInclude, root);
        AppCompatImageView privateImg = (AppCompatImageView) requireView(R.id.PrivateImg, include);
        requireView(R.id.appCompImgMenu, include);
        FrameLayout bannerAdView = (FrameLayout) requireView(R.id.bannerAdView, include);
        requireView(R.id.btn_albums, include);
        LinearLayout btnAllmedia = (LinearLayout) requireView(R.id.btn_allmedia, include);
        LinearLayout btnTools = (LinearLayout) requireView(R.id.btn_tools, include);
        LinearLayout btnVideos = (LinearLayout) requireView(R.id.btn_videos, include);
        FloatingActionButton cameraFloatingButton = (FloatingActionButton) requireView(R.id.cameraFloatingButton, include);
        AppCompatImageView closeImageView = (AppCompatImageView) requireView(R.id.closeImageView, include);
        AppCompatImageView deleteImageView = (AppCompatImageView) requireView(R.id.deleteImageView, include);
        requireView(R.id.gallerySearchLinearLayout, include);
        AppCompatImageView gallerySortImageView = (AppCompatImageView) requireView(R.id.gallerySortImageView, include);
        TabLayout galleryTabLayout = (TabLayout) requireView(R.id.galleryTabLayout, include);
        ImageView iv3dots = (ImageView) requireView(R.id.iv_3dots, include);
        RelativeLayout layoutSelectRelativeLayout = (RelativeLayout) requireView(R.id.layoutSelectRelativeLayout, include);
        AppCompatImageView menuSelectImageView = (AppCompatImageView) requireView(R.id.menuSelectImageView, include);
        requireView(R.id.rightLinearLayout, include);
        TextView selectCountTextView = (TextView) requireView(R.id.selectCountTextView, include);
        TextView selectSizeTextView = (TextView) requireView(R.id.selectSizeTextView, include);
        AppCompatImageView shareImageView = (AppCompatImageView) requireView(R.id.shareImageView, include);
        requireView(R.id.toolbar, include);
        LinearLayout toolbarRelativeLayout = (LinearLayout) requireView(R.id.toolbarRelativeLayout, include);
        ViewPager viewpager = (ViewPager) requireView(R.id.viewpager, include);
        // The binding is built from the views found above, in the order its constructor expects.
        HomeFlatBinding content = new HomeFlatBinding(privateImg, bannerAdView, btnAllmedia,
                btnTools, btnVideos, cameraFloatingButton, closeImageView, deleteImageView,
                gallerySortImageView, galleryTabLayout, iv3dots, layoutSelectRelativeLayout, menuSelectImageView,
                selectCountTextView, selectSizeTextView, shareImageView, toolbarRelativeLayout, viewpager);
        LinearLayout rootLayout = (LinearLayout) root;
        binding = new ActivityBinding(rootLayout, content);
        setContentView(rootLayout);
        appPreferences = AppPreferences.getInstance(this);
        // The banner is loaded into the container found in the included layout, so the binding has
        // to exist before this call.
        AdsManager.loadBanner(this, ((HomeFlatBinding) binding.content).bannerAdView);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle2 = new Bundle();
        bundle2.putString("HomeAlbumActivity", screenName);
        firebaseAnalytics.logEvent("Event_HomeAlbumActivity", bundle2);
        // Resets the static media-changed flag shared with HomeMediaActivity each time this screen
        // is created.
        HomeMediaActivity.isMediaChanged = false;
        isFrameImage = getIntent().getBooleanExtra("frameImage", false);
        // With frameImage set, templates come from TemplateLoader; otherwise they come from
        // DefaultTemplates.
        if (isFrameImage) {
            loadItems(false);
        } else {
            loadItems(true);
        }
        ((HomeFlatBinding) binding.content).PrivateImg.setOnClickListener(new HomeAlbumNavClickListener(this, 0));
        ((HomeFlatBinding) binding.content).btnAllmedia.setOnClickListener(new HomeAlbumNavClickListener(this, 1));
        ((HomeFlatBinding) binding.content).btnVideos.setOnClickListener(new HomeAlbumNavClickListener(this, 2));
        ((HomeFlatBinding) binding.content).btnTools.setOnClickListener(new HomeAlbumNavClickListener(this, 3));
        if (getIntent() != null) {
            getIntent().getBooleanExtra("isOpenToSplash", false);
        }
        appPreferences = AppPreferences.getInstance(this);

        mediaFragment = AlbumFragment.newInstance(this);

        // Two tabs are added, but the adapter below serves a single page that holds mediaFragment.
        TabLayout.Tab tabAt = ((TabLayout) ((HomeFlatBinding) binding.content).galleryTabLayout).newTab();
        tabAt.setText(getString(R.string.photos_app_string));
        ((TabLayout) ((HomeFlatBinding) binding.content).galleryTabLayout).addTab(tabAt);
        TabLayout.Tab tabAt2 = ((TabLayout) ((HomeFlatBinding) binding.content).galleryTabLayout).newTab();
        tabAt2.setText(getString(R.string.text_albums_string));
        ((TabLayout) ((HomeFlatBinding) binding.content).galleryTabLayout).addTab(tabAt2);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), 0);
        adapter.fragment = mediaFragment;
        adapter.pageCount = 1;
        ((HomeFlatBinding) binding.content).viewpager.setAdapter(adapter);

        // The second setCurrentItem call leaves the pager on page 0 whatever was saved, while
        // startPage keeps the saved value for publishStartPage.
        startPage = AppPreferences.preferences.getInt("Gallery_start_page", 0);
        ((HomeFlatBinding) binding.content).viewpager.setCurrentItem(AppPreferences.preferences.getInt("Gallery_start_page", 0));
        ((HomeFlatBinding) binding.content).viewpager.setCurrentItem(0);
        ((HomeFlatBinding) binding.content).viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) ((HomeFlatBinding) binding.content).galleryTabLayout));
        ((HomeFlatBinding) binding.content).viewpager.addOnPageChangeListener(new PageChangeListener(this, 0));

        ((HomeFlatBinding) binding.content).iv3dots.setOnClickListener(new HomeAlbumNavClickListener(this, 4));
        ((HomeFlatBinding) binding.content).gallerySortImageView.setOnClickListener(new HomeAlbumClickListener(this, 1));
        ((HomeFlatBinding) binding.content).closeImageView.setOnClickListener(new HomeAlbumClickListener(this, 2));
        ((HomeFlatBinding) binding.content).deleteImageView.setOnClickListener(new HomeAlbumClickListener(this, 3));
        ((HomeFlatBinding) binding.content).shareImageView.setOnClickListener(new HomeAlbumClickListener(this, 4));
        ((HomeFlatBinding) binding.content).menuSelectImageView.setOnClickListener(new HomeAlbumClickListener(this, 5));
        ((HomeFlatBinding) binding.content).cameraFloatingButton.setOnClickListener(new HomeAlbumClickListener(this, 0));
        // Task 1 runs only while GalleryUtils.isLoaded is false, so a finished scan is not started
        // again in the same process. Task 2 is queued on the UI thread.
        new Thread(new HomeAlbumTask(this, 0)).start();
        if (!GalleryUtils.isLoaded)
            new Thread(new HomeAlbumTask(this, 1)).start();
        runOnUiThread(new HomeAlbumTask(this, 2));
        try {
            // Registration happens here in onCreate because the Activity Result API requires it
            // before the activity reaches the started state. A failure is only logged.
            registerForActivityResult(new StartActivityForResultContract(), new HomeAlbumActionHandler(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Filter 0, 1 and 2 relabel the first tab as all, photos or videos. Any other value keeps
        // the photos label set earlier.
        int index = AppPreferences.getPhotoFilter();
        TabLayout.Tab tab = ((TabLayout) ((HomeFlatBinding) binding.content).galleryTabLayout).getTabAt(0);
        if (index == 0) {
            tab.setText(getString(R.string.text_all_string));
        } else if (index == 1) {
            tab.setText(getString(R.string.photos_app_string));
        } else if (index == 2) {
            tab.setText(getString(R.string.text_videos));
        }
        // RefreshEvent items are observed on the main thread with an unbounded backpressure
        // buffer. They go to HomeAlbumActionHandler, and errors go to ErrorHandler.
        rx.Subscription subscription = EventBus.getInstance()
                .toObservable(RefreshEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureBuffer()
                .subscribe(new HomeAlbumActionHandler(this),
                        new ErrorHandler(4));
        // The subscription is stored in the event bus under this activity.
        EventBus.getInstance()
                .addSubscription(this, subscription);

    }

    // Finds a required child view and fails with the resource name when it is absent.
    private static View requireView(int id, View parent) {
        View child = ViewFinder.findChildViewById(id, parent);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * Posts the saved start page, then hides the selection bar (8 is View.GONE) and shows the
     * toolbar (0 is View.VISIBLE).
     */
    public final void publishStartPage() {
        EventBus.getInstance().post(new ActionStatusEvent(startPage));
        ((HomeFlatBinding) binding.content).layoutSelectRelativeLayout.setVisibility(8);
        ((HomeFlatBinding) binding.content).toolbarRelativeLayout.setVisibility(0);
    }

    public final void updateAddButtonIcon() {
        // The icon is chosen from the pager's current page.
        int currentItem = ((HomeFlatBinding) binding.content).viewpager.getCurrentItem();
        if (currentItem == 0) {
            ((HomeFlatBinding) binding.content).cameraFloatingButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_gallery_add_drawable));
        } else {
            ((HomeFlatBinding) binding.content).cameraFloatingButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_gallery_add_drawable));
        }
    }

    @Override
    public void updateSelection(boolean selectionActive, boolean showSelectBar, int selectedCount, long selectedSize) {
        // Visibility values 0 and 8 are View.VISIBLE and View.GONE. The two flags set the toolbar
        // and the selection bar independently, so both can show at once.
        if (selectionActive) {
            ((HomeFlatBinding) binding.content).toolbarRelativeLayout.setVisibility(0);
        } else {
            ((HomeFlatBinding) binding.content).toolbarRelativeLayout.setVisibility(8);
        }
        if (showSelectBar) {
            ((HomeFlatBinding) binding.content).layoutSelectRelativeLayout.setVisibility(0);
        } else {
            ((HomeFlatBinding) binding.content).layoutSelectRelativeLayout.setVisibility(8);
        }
        ((HomeFlatBinding) binding.content).selectCountTextView.setText(selectedCount + " " + getString(R.string.text_items_phrase_string));
        ((HomeFlatBinding) binding.content).selectSizeTextView.setText(Formatter.formatShortFileSize(this, selectedSize));
        // allSelected is cleared only when the selected size is exactly 0.
        if (selectedSize == 0) {
            allSelected = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 is checked here; an empty result array, which the system can deliver
        // when the request is cancelled, is skipped.
        if (requestCode == 100 && grantResults.length > 0) {
            int grantResult = grantResults[0];
            // The loop keeps the last result that is not granted (0 is PERMISSION_GRANTED). For
            // example, results {0, -1} leave -1 and the picker does not open.
            for (int r : grantResults) if (r != 0) grantResult = r;
            // Media access granted from the collage entry: open the picker as the tap would have.
            if (grantResult == 0) {
                // The gallery picker opens in frame mode with request code 0.
                launchIntent = new Intent(this, CustomGalleryActivity.class).putExtra("frameImage", true);
                startActivityForResult(launchIntent, 0);
            }
        }
    }

    /**
     * templateItems is the working list used by the photo-pick result, and sourceItems holds the
     * last loaded set.
     */
    public final ArrayList<TemplateItem> templateItems = new ArrayList<>();
    public final ArrayList<TemplateItem> sourceItems = new ArrayList<>();
    /**
     * Both lists are cleared before refilling, so repeated calls replace the templates instead of
     * adding duplicates.
     */
    public final void loadItems(boolean backGround) {
        sourceItems.clear();
        if (backGround) {
            sourceItems.addAll(DefaultTemplates.getTemplates());
        } else {
            sourceItems.addAll(TemplateLoader.loadTemplates(this));
        }
        templateItems.clear();
        templateItems.addAll(sourceItems);
    }

    public final void startImageLoad(String path) {
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Integer division: a 1080 by 2340 display gives 540 and 1170.
        halfScreenWidth = metrics.widthPixels / 2;
        halfScreenHeight = metrics.heightPixels / 2;

        // Any previous load is cancelled with interrupt allowed before a new task is created, so
        // fast repeated picks do not run two loads side by side.
        if (imageLoadTask != null) {
            imageLoadTask.cancel(true);
        }
        imageLoadTask = new BitmapLoadTask(this);
        imageLoadTask.execute(path);
    }
    /**
     * Set by startImageLoad and checked there on the next call so the earlier load can be
     * cancelled.
     */
    public BitmapLoadTask imageLoadTask;
    public int halfScreenWidth;
    public int halfScreenHeight;
    /**
     * Set in onActivityResult from a timestamp with colons replaced by dashes.
     */
    public String outputFileName;
    public final int REQUEST_FRAME_PICK = 9;
}
