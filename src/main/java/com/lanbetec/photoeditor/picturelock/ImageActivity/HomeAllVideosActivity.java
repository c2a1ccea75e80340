/*
 * Runs a gallery home screen: a tab strip and a ViewPager showing an ImageGridFragment, a toolbar
 * that swaps with a selection bar, and a sort and filter dialog. onCreate must finish first, since
 * it builds the binding that every other method reads through binding.content; it then wires click
 * listeners, starts HomeAllVideosTask jobs and subscribes to RefreshEvent on the EventBus.
 * showSortDialog copies the saved choices from AppPreferences into fields and marks the chosen
 * option in each group through the update*OptionStyles helpers. updateSelection swaps toolbar and
 * selection bar, and refreshEmptyState posts the start page and restores the toolbar. A granted
 * camera permission launches video capture under a request code that onActivityResult checks
 * before reloading the grid.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import rx.android.schedulers.AndroidSchedulers;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.admob.AdsManager;
import bus.EventBus;
import actionmode.ActionModeCallback;
import app.activity.result.StartActivityForResultContract;
import app.databinding.HomeImageTwoBinding;
import model.ActionStatusEvent;
import events.RefreshEvent;
import utils.DialogUtils;
import viewbinding.ActivityBindingHolder;
import views.ViewUtils;

import com.lanbetec.photoeditor.picturelock.Fragments.AlbumFragment;
import com.lanbetec.photoeditor.picturelock.Fragments.ImageGridFragment;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;
import com.google.android.gms.internal.ads.d10;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import rx.schedulers.Schedulers;

public class HomeAllVideosActivity extends BaseActivity implements ActionModeCallback {

    /**
     * Grid fragment handed to the pager adapter; onActivityResult calls startLoading on it after a
     * recorded video, so it must be set in onCreate before any result arrives.
     */
    public ImageGridFragment allVideosFragment;
    /**
     * Built in onCreate by AlbumFragment.newInstance(this); the pager adapter set up there
     * receives only allVideosFragment.
     */
    public AlbumFragment fragmentHelper;
    /**
     * Request code shared by the capture launch in onRequestPermissionsResult and the check in
     * onActivityResult; changing one side alone stops the grid from reloading after recording.
     */
    private static final int REQUEST_VIDEO_CAPTURE = 1;
    /**
     * Permission request code that onRequestPermissionsResult matches before acting on the grant.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 200;
    public FirebaseAnalytics analytics;
    public AppPreferences preferences;
    /**
     * Holds the root layout and the HomeImageTwoBinding content; it stays null until onCreate
     * finds every required view, so methods that cast binding.content must not run earlier.
     */
    public ActivityBindingHolder binding;
    /**
     * Sent as the value of the analytics event parameter logged in onCreate.
     */
    public final String screenName = "HomeAllVideos Activity";
    /**
     * Cleared by updateSelection when a zero-byte selection is reported.
     */
    public boolean allSelected = false;
    /**
     * startPage is loaded from the Gallery_start_page preference in onCreate and posted by
     * refreshEmptyState. sortOrder, filterType and columnCount are overwritten from AppPreferences
     * every time showSortDialog opens, so the defaults 3, 0 and 0 hold only before the first
     * dialog; sortOrder takes getGridColumns and columnCount takes getPhotoSort.
     */
    public int startPage = 0, sortOrder = 3, filterType = 0, columnCount = 0;
    public int sortAlbumMode;
    /**
     * Refreshed from isPhotoSortAscending in showSortDialog, where it picks which of the two order
     * labels is marked.
     */
    public boolean isAscending = true;
    public boolean sortAlbumDescending;

    /**
     * Marks opt1 as the chosen option, with white text on the selected box, and resets the other
     * two to gray text on the plain box; callers pass the chosen view first, so argument order
     * alone decides the highlight.
     */
    public final void updateThreeOptionStyles(TextView opt1, TextView opt2, TextView opt3) {
        opt1.setTextColor(ContextCompat.getColor(this, R.color.col_white_color));
        opt2.setTextColor(ContextCompat.getColor(this, R.color.col_gray_sub_title_color));
        opt3.setTextColor(ContextCompat.getColor(this, R.color.col_gray_sub_title_color));
        opt1.setBackground(ContextCompat.getDrawable(this, R.drawable.img_filter_option_box_select));
        opt2.setBackground(ContextCompat.getDrawable(this, R.drawable.img_filter_option_box_drawable));
        opt3.setBackground(ContextCompat.getDrawable(this, R.drawable.img_filter_option_box_drawable));
    }

    /**
     * Same pattern for four options: only opt1 gets the selected look. In showSortDialog a
     * sortOrder of 3 passes option 3 first, so options 1, 2 and 4 all get the plain look.
     */
    public final void updateFourOptionStyles(TextView opt1, TextView opt2, TextView opt3, TextView opt4) {
        opt1.setTextColor(ContextCompat.getColor(this, R.color.col_white_color));
        opt2.setTextColor(ContextCompat.getColor(this, R.color.col_gray_sub_title_color));
        opt3.setTextColor(ContextCompat.getColor(this, R.color.col_gray_sub_title_color));
        opt4.setTextColor(ContextCompat.getColor(this, R.color.col_gray_sub_title_color));
        opt1.setBackground(ContextCompat.getDrawable(this, R.drawable.img_filter_option_box_select));
        opt2.setBackground(ContextCompat.getDrawable(this, R.drawable.img_filter_option_box_drawable));
        opt3.setBackground(ContextCompat.getDrawable(this, R.drawable.img_filter_option_box_drawable));
        opt4.setBackground(ContextCompat.getDrawable(this, R.drawable.img_filter_option_box_drawable));
    }

    /**
     * Two-option variant used for the column and order groups; opt1 becomes the selected one.
     */
    public final void updateTwoOptionStyles(TextView opt1, TextView opt2) {
        opt1.setTextColor(ContextCompat.getColor(this, R.color.col_white_color));
        opt2.setTextColor(ContextCompat.getColor(this, R.color.col_gray_sub_title_color));
        opt1.setBackground(ContextCompat.getDrawable(this, R.drawable.img_filter_option_box_select));
        opt2.setBackground(ContextCompat.getDrawable(this, R.drawable.img_filter_option_box_drawable));
    }

    /**
     * Leaves selection mode: posts the current startPage on the EventBus, then hides the selection
     * bar and shows the toolbar, the same state updateSelection sets when hasItems is true and
     * hasAlbums is false.
     */
    public final void refreshEmptyState() {
        EventBus.getInstance().post(new ActionStatusEvent(startPage));
        ((HomeImageTwoBinding) binding.content).layoutSelectRelativeLayout.setVisibility(View.GONE);
        ((HomeImageTwoBinding) binding.content).toolbarRelativeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Renames the first tab after the saved photo filter: 0 gives the All text, 1 the photos text,
     * 2 the videos text; any other value leaves the tab's current text, which onCreate sets to the
     * photos string.
     */
    public final void updateTabTitle() {
        // getPhotoFilter is static and does not read this instance; the getClass call only throws
        // NullPointerException if preferences has not been assigned yet.
        preferences.getClass();
        int viewType = AppPreferences.getPhotoFilter();
        // TabLayout.getTabAt returns null when there is no tab at that index, so this must run
        // after onCreate has added the tabs.
        TabLayout.Tab currentTab = ((HomeImageTwoBinding) binding.content).tabLayout.getTabAt(0);

        if (viewType == 0) {
            currentTab.setText(getString(R.string.text_all_string));
        } else if (viewType == 1) {
            currentTab.setText(getString(R.string.photos_app_string));
        } else if (viewType == 2) {
            currentTab.setText(getString(R.string.text_videos));
        }
    }

    public final void updateFabIcon() {
        // Page 0 shows the camera icon on the floating button; any other page index shows the add
        // icon.
        if (((HomeImageTwoBinding) binding.content).viewpager.getCurrentItem() == 0) {
            ((HomeImageTwoBinding) binding.content).cameraFloatingButton
                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_gallery_camera_drawable));
        } else {
            ((HomeImageTwoBinding) binding.content).cameraFloatingButton
                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_gallery_add_drawable));
        }
    }

    /**
     * Builds a fresh dialog on each call, so the highlights always reflect the preference values
     * read below rather than the state of an earlier dialog.
     */
    public final void showSortDialog() {
        Dialog dialog = new Dialog(this, R.style.App_WideDialog_Style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        d10 dialogBinding = d10.a(getLayoutInflater());
        dialog.setContentView((CardView) dialogBinding.a);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // requireNonNull makes a missing window fail here rather than inside
        // DialogUtils.setWindowBackground.
        Objects.requireNonNull(window);
        DialogUtils.setWindowBackground(0, window);

        // The fields are refreshed from AppPreferences on every open; each getClass call only
        // guards against preferences being null, because the getters are static.
        preferences.getClass();
        sortOrder = AppPreferences.getGridColumns();
        preferences.getClass();
        filterType = AppPreferences.getPhotoFilter();
        preferences.getClass();
        columnCount = AppPreferences.getPhotoSort();
        preferences.getClass();
        isAscending = AppPreferences.isPhotoSortAscending();
        preferences.getClass();

        // The label switch starts at the saved label setting.
        boolean showLabel = AppPreferences.isLabelDisplayed();
        ((SwitchCompat) dialogBinding.k).setChecked(showLabel);

        TextView sortOption4Text = (TextView) dialogBinding.g;
        TextView sortOption3Text = (TextView) dialogBinding.i;
        TextView sortOption2Text = (TextView) dialogBinding.j;
        TextView sortOption1Text = (TextView) dialogBinding.h;
        // Each of the values 1 to 4 highlights its own view; for example, a saved value of 2
        // passes sortOption2Text first. A value outside 1 to 4 restyles nothing and leaves the
        // layout's default look.
        if (sortOrder == 1) {
            updateFourOptionStyles(sortOption1Text, sortOption2Text, sortOption3Text, sortOption4Text);
        } else if (sortOrder == 2) {
            updateFourOptionStyles(sortOption2Text, sortOption1Text, sortOption3Text, sortOption4Text);
        } else if (sortOrder == 3) {
            updateFourOptionStyles(sortOption3Text, sortOption2Text, sortOption1Text, sortOption4Text);
        } else if (sortOrder == 4) {
            updateFourOptionStyles(sortOption4Text, sortOption2Text, sortOption3Text, sortOption1Text);
        }

        TextView filterVideosText = (TextView) dialogBinding.f;
        TextView filterPhotosText = (TextView) dialogBinding.e;
        TextView filterAllText = (TextView) dialogBinding.d;
        // Filter group: 0 marks All, 1 marks Photos and 2 marks Videos; any other value restyles
        // nothing.
        if (filterType == 0) {
            updateThreeOptionStyles(filterAllText, filterPhotosText, filterVideosText);
        } else if (filterType == 1) {
            updateThreeOptionStyles(filterPhotosText, filterAllText, filterVideosText);
        } else if (filterType == 2) {
            updateThreeOptionStyles(filterVideosText, filterPhotosText, filterAllText);
        }

        TextView columnOption1Text = (TextView) dialogBinding.m;
        TextView columnOption0Text = (TextView) dialogBinding.o;
        // Two-option group driven by columnCount, which here holds the getPhotoSort value: 0 marks
        // columnOption0Text and 1 marks columnOption1Text.
        if (columnCount == 0) {
            updateTwoOptionStyles(columnOption0Text, columnOption1Text);
        } else if (columnCount == 1) {
            updateTwoOptionStyles(columnOption1Text, columnOption0Text);
        }

        TextView descendingText = (TextView) dialogBinding.l;
        TextView ascendingText = (TextView) dialogBinding.n;
        // The order group always has exactly one marked option, since isAscending is a boolean.
        if (isAscending) {
            updateTwoOptionStyles(ascendingText, descendingText);
        } else {
            updateTwoOptionStyles(descendingText, ascendingText);
        }

        ((TextView) dialogBinding.b).setOnClickListener(new SortDialogConfirmListener(this, dialogBinding, dialog, 0));
        ((TextView) dialogBinding.c).setOnClickListener(new DialogDismissClickListener(dialog, 6));
        // Every option view gets a TabToggleClickListener built with this activity and the same
        // dialog binding; the integer code is the only argument that differs, and the eleven codes
        // 0 to 10 are each used once.
        filterAllText.setOnClickListener(new TabToggleClickListener(this, dialogBinding, 3));
        filterPhotosText.setOnClickListener(new TabToggleClickListener(this, dialogBinding, 4));
        filterVideosText.setOnClickListener(new TabToggleClickListener(this, dialogBinding, 5));
        sortOption1Text.setOnClickListener(new TabToggleClickListener(this, dialogBinding, 6));
        sortOption2Text.setOnClickListener(new TabToggleClickListener(this, dialogBinding, 7));
        sortOption3Text.setOnClickListener(new TabToggleClickListener(this, dialogBinding, 8));
        sortOption4Text.setOnClickListener(new TabToggleClickListener(this, dialogBinding, 9));
        columnOption0Text.setOnClickListener(new TabToggleClickListener(this, dialogBinding, 10));
        columnOption1Text.setOnClickListener(new TabToggleClickListener(this, dialogBinding, 0));
        ascendingText.setOnClickListener(new TabToggleClickListener(this, dialogBinding, 1));
        descendingText.setOnClickListener(new TabToggleClickListener(this, dialogBinding, 2));

        // Shown only after every listener is attached, so no click can reach a partly wired
        // dialog.
        dialog.show();
    }

    @Override
    public final void updateSelection(boolean hasItems, boolean hasAlbums, int folderCount, long selectedBytes) {
        // hasItems controls the normal toolbar and hasAlbums the selection bar, each on its own,
        // so both or neither can end up visible.
        if (hasItems) {
            ((HomeImageTwoBinding) binding.content).toolbarRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            ((HomeImageTwoBinding) binding.content).toolbarRelativeLayout.setVisibility(View.GONE);
        }
        // The count and size labels are rewritten on every call; for example, a folderCount of 3
        // gives "3 " followed by the items phrase, and selectedBytes goes through
        // Formatter.formatShortFileSize into a short localized size.
        if (hasAlbums) {
            ((HomeImageTwoBinding) binding.content).layoutSelectRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            ((HomeImageTwoBinding) binding.content).layoutSelectRelativeLayout.setVisibility(View.GONE);
        }
        ((HomeImageTwoBinding) binding.content).selectCountTextView
                .setText(folderCount + " " + getString(R.string.text_items_phrase_string));
        ((HomeImageTwoBinding) binding.content).selectSizeTextView
                .setText(Formatter.formatShortFileSize(this, selectedBytes));
        // A zero-byte summary only
        // clears the flag; nothing here sets it back to true.
        if (selectedBytes == 0) {
            this.allSelected = false;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so inherited result handling still happens; only a successful capture
        // under REQUEST_VIDEO_CAPTURE reloads the grid, and a cancelled recording changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIDEO_CAPTURE && resultCode == RESULT_OK) {
            allVideosFragment.startLoading();
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the activity does not finish here; back handling
        // is passed to AdsManager.showInterstitial together with an ActivityNavigationHandler.
        AdsManager.showInterstitial(this, new ActivityNavigationHandler(10, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are obtained before anything reads them; the root is inflated without a
        // parent and attached only by setContentView once every required view has been found.
        preferences = AppPreferences.getInstance(this);
        View root = getLayoutInflater().inflate(R.layout.home_imagetwo_activity, null, false);
        View homeFlatInclude = ViewUtils.findChildViewById(R.id.homeFlatInclude, root);
        // A missing include throws before any child lookup, with the include's resource name in
        // the message.
        if (homeFlatInclude == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.homeFlatInclude)));
        }

        // Every child of the included layout is required; the first missing one is reported below.
        int id;
        bind: {
            // id is assigned before each lookup, so when a lookup returns null the break leaves id
            // naming that view for the exception after the block.
            id = R.id.PrivateImg;
            AppCompatImageView privateImg = (AppCompatImageView) ViewUtils.findChildViewById(id, homeFlatInclude);
            if (privateImg == null) {
                break bind;
            }
            id = R.id.appCompImgMenu;
            AppCompatImageView appCompImgMenu = (AppCompatImageView) ViewUtils.findChildViewById(id, homeFlatInclude);
            if (appCompImgMenu == null) {
                break bind;
            }
            id = R.id.bannerAdView;
            FrameLayout bannerAdView = (FrameLayout) ViewUtils.findChildViewById(id, homeFlatInclude);
            if (bannerAdView == null) {
                break bind;
            }
            id = R.id.btn_albums;
            LinearLayout btnAlbums = (LinearLayout) ViewUtils.findChildViewById(id, homeFlatInclude);
            if (btnAlbums == null) {
                break bind;
            }
            id = R.id.btn_allmedia;
            LinearLayout btnAllmedia = (LinearLayout) ViewUtils.findChildViewById(id, homeFlatInclude);
            if (btnAllmedia == null) {
                break bind;
            }
            id = R.id.btn_tools;
            LinearLayout btnTools = (LinearLayout) ViewUtils.findChildViewById(id, homeFlatInclude);
            if (btnTools == null) {
                break bind;
            }
            id = R.id.btn_videos;
            LinearLayout btnVideos = (LinearLayout) ViewUtils.findChildViewById(id, homeFlatInclude);
            if (btnVideos == null) {
                break bind;
            }
            id = R.id.cameraFloatingButton;
            FloatingActionButton cameraFloatingButton = (FloatingActionButton) ViewUtils.findChildViewById(id, homeFlatInclude);
            if (cameraFloatingButton == null) {
                break bind;
            }
            id = R.id.closeImageView;
            AppCompatImageView closeImageView = (AppCompatImageView) ViewUtils.findChildViewById(id, homeFlatInclude);
            if (closeImageView == null) {
                break bind;
            }
            id = R.id.deleteImageView;
            AppCompatImageView deleteImageView = (AppCompatImageView) ViewUtils.findChildViewById(id, homeFlatInclude);
            if (deleteImageView == null) {
                break bind;
            }
            id = R.id.iv_3dots;
            ImageView iv3dots = (ImageView) ViewUtils.findChildViewById(id, homeFlatInclude);
            if (iv3dots == null) {
                break bind;
            }
            id = R.id.layoutSelectRelativeLayout;
            RelativeLayout layoutSelectRelativeLayout = (RelativeLayout) ViewUtils.findChildViewById(id, homeFlatInclude);
            if (layoutSelectRelativeLayout == null) {
                break bind;
            }
            id = R.id.menuSelectImageView;
            AppCompatImageView menuSelectImageView = (AppCompatImageView) ViewUtils.findChildViewById(id, homeFlatInclude);
            if (menuSelectImageView == null) {
                break bind;
            }
            // rightLinearLayout and toolbar are only checked for presence; neither is passed into
            // HomeImageTwoBinding.
            id = R.id.rightLinearLayout;
            if ((LinearLayout) ViewUtils.findChildViewById(id, homeFlatInclude) == null) {
                break bind;
            }
            id = R.id.searchCloseImageView;
            AppCompatImageView searchCloseImageView = (AppCompatImageView) ViewUtils.findChildViewById(id, homeFlatInclude);
            if (searchCloseImageView == null) {
                break bind;
            }
            id = R.id.searchLinearLayout;
            LinearLayout searchLinearLayout = (LinearLayout) ViewUtils.findChildViewById(id, homeFlatInclude);
            if (searchLinearLayout == null) {
                break bind;
            }
            id = R.id.selectCountTextView;
            TextView selectCountTextView = (TextView) ViewUtils.findChildViewById(id, homeFlatInclude);
            if (selectCountTextView == null) {
                break bind;
            }
            id = R.id.selectSizeTextView;
            TextView selectSizeTextView = (TextView) ViewUtils.findChildViewById(id, homeFlatInclude);
            if (selectSizeTextView == null) {
                break bind;
            }
            id = R.id.shareImageView;
            AppCompatImageView shareImageView = (AppCompatImageView) ViewUtils.findChildViewById(id, homeFlatInclude);
            if (shareImageView == null) {
                break bind;
            }
            id = R.id.sortImageView;
            AppCompatImageView sortImageView = (AppCompatImageView) ViewUtils.findChildViewById(id, homeFlatInclude);
            if (sortImageView == null) {
                break bind;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewUtils.findChildViewById(id, homeFlatInclude);
            if (tabLayout == null) {
                break bind;
            }
            id = R.id.toolbar;
            if ((Toolbar) ViewUtils.findChildViewById(id, homeFlatInclude) == null) {
                break bind;
            }
            id = R.id.toolbarRelativeLayout;
            LinearLayout toolbarRelativeLayout = (LinearLayout) ViewUtils.findChildViewById(id, homeFlatInclude);
            if (toolbarRelativeLayout == null) {
                break bind;
            }
            id = R.id.viewpager;
            ViewPager viewpager = (ViewPager) ViewUtils.findChildViewById(id, homeFlatInclude);
            if (viewpager == null) {
                break bind;
            }
            // Both the include and the inflated root are cast to LinearLayout, so a layout whose
            // root is another type throws ClassCastException here.
            LinearLayout homeFlatLayout = (LinearLayout) homeFlatInclude;
            HomeImageTwoBinding content = new HomeImageTwoBinding(privateImg, appCompImgMenu, bannerAdView,
                    btnAlbums, btnAllmedia, btnTools, btnVideos,
                    cameraFloatingButton, closeImageView, deleteImageView, iv3dots, layoutSelectRelativeLayout,
                    menuSelectImageView, searchCloseImageView, searchLinearLayout, selectCountTextView, selectSizeTextView,
                    shareImageView, sortImageView, tabLayout, toolbarRelativeLayout, viewpager);
            LinearLayout rootLayout = (LinearLayout) root;
            // binding is assigned before setContentView and before any listener or helper touches
            // binding.content.
            binding = new ActivityBindingHolder(rootLayout, content);
            setContentView(rootLayout);

            // The banner loads into the bannerAdView found above, and the analytics event carries
            // screenName as its parameter value.
            AdsManager.loadBanner(this, ((HomeImageTwoBinding) binding.content).bannerAdView);
            analytics = FirebaseAnalytics.getInstance(this);
            Bundle params = new Bundle();
            params.putString("HomeAllVideosActivity", screenName);
            analytics.logEvent("Event_HomeAllVideosActivity", params);
            // Sets a static flag on HomeMediaActivity each time this screen is created.
            HomeMediaActivity.isMediaChanged = true;
            ((HomeImageTwoBinding) binding.content).iv3dots.setOnClickListener(new SortPopupClickListener(this, 0));
            ((HomeImageTwoBinding) binding.content).privateImg.setOnClickListener(new SortPopupClickListener(this, 1));
            ((HomeImageTwoBinding) binding.content).btnAllmedia.setOnClickListener(new SortPopupClickListener(this, 2));
            ((HomeImageTwoBinding) binding.content).btnAlbums.setOnClickListener(new SortPopupClickListener(this, 3));
            ((HomeImageTwoBinding) binding.content).btnVideos.setOnClickListener(new VideoPlayToggleListener(0));
            ((HomeImageTwoBinding) binding.content).btnTools.setOnClickListener(new SortPopupClickListener(this, 4));

            if (getIntent() != null) {
                getIntent().getBooleanExtra("isOpenToSplash", false);
            }

            preferences = AppPreferences.getInstance(this);
            allVideosFragment = new ImageGridFragment();
            fragmentHelper = AlbumFragment.newInstance(this);
            allVideosFragment.getClass();
            // baseActivity is a static field, so it points at the most recently created instance
            // of this activity.
            ImageGridFragment.baseActivity = this;

            // The photos tab is added first, which makes it tab 0, the one that updateTabTitle
            // renames later.
            TabLayout.Tab allTab = ((HomeImageTwoBinding) binding.content).tabLayout.newTab();
            allTab.setText(getString(R.string.photos_app_string));
            ((HomeImageTwoBinding) binding.content).tabLayout.addTab(allTab);

            TabLayout.Tab albumTab = ((HomeImageTwoBinding) binding.content).tabLayout.newTab();
            albumTab.setText(getString(R.string.text_albums_string));
            ((HomeImageTwoBinding) binding.content).tabLayout.addTab(albumTab);

            // The adapter receives only allVideosFragment and a pageCount of 1.
            TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), 0);
            adapter.fragment = allVideosFragment;
            adapter.pageCount = 1;
            ((HomeImageTwoBinding) binding.content).viewpager.setAdapter(adapter);

            preferences.getClass();
            // startPage is read straight from the Gallery_start_page key with a default of 0 and
            // kept for refreshEmptyState; the pager is set to item 0 whatever that value is.
            startPage = AppPreferences.preferences.getInt("Gallery_start_page", 0);
            ((HomeImageTwoBinding) binding.content).viewpager.setCurrentItem(0);
            ((HomeImageTwoBinding) binding.content).viewpager.addOnPageChangeListener(
                    new TabLayout.TabLayoutOnPageChangeListener(((HomeImageTwoBinding) binding.content).tabLayout));
            ((HomeImageTwoBinding) binding.content).viewpager.addOnPageChangeListener(new PageChangeListener(this, 1));

            ((HomeImageTwoBinding) binding.content).appCompImgMenu.setOnClickListener(new HomeAllVideosClickListener(this, 1));
            ((HomeImageTwoBinding) binding.content).sortImageView.setOnClickListener(new HomeAllVideosClickListener(this, 4));
            ((HomeImageTwoBinding) binding.content).closeImageView.setOnClickListener(new HomeAllVideosClickListener(this, 2));
            ((HomeImageTwoBinding) binding.content).deleteImageView.setOnClickListener(new HomeAllVideosClickListener(this, 5));
            ((HomeImageTwoBinding) binding.content).shareImageView.setOnClickListener(new HomeAllVideosClickListener(this, 6));
            ((HomeImageTwoBinding) binding.content).menuSelectImageView.setOnClickListener(new HomeAllVideosClickListener(this, 0));
            ((HomeImageTwoBinding) binding.content).cameraFloatingButton.setOnClickListener(new HomeAllVideosClickListener(this, 3));

            // Task 0 starts on a new thread each time onCreate runs.
            HomeAllVideosTask startupTask = new HomeAllVideosTask(this, 0);
            new Thread(startupTask).start();

            // The media loader starts only while GalleryUtils.isLoaded is false, so a later
            // onCreate in the same process skips it. Tasks 0 and 1 run on their own threads with
            // no ordering between them.
            if (!GalleryUtils.isLoaded) {
                HomeAllVideosTask imageLoader = new HomeAllVideosTask(this, 1);
                new Thread(imageLoader).start();
            }

            // onCreate already runs on the UI thread, so Activity.runOnUiThread runs task 2 at
            // once, before onCreate continues.
            HomeAllVideosTask uiUpdater = new HomeAllVideosTask(this, 2);
            runOnUiThread(uiUpdater);

            ((HomeImageTwoBinding) binding.content).searchCloseImageView.setVisibility(View.GONE);

            try {
                // registerForActivityResult must be called before the activity is started, which
                // holds in onCreate; any exception is printed and setup continues.
                registerForActivityResult(new StartActivityForResultContract(), new HomeMenuHandler(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Tab titles are applied only after the tabs exist, which meets the precondition of
            // updateTabTitle.
            updateTabTitle();

            // RefreshEvent items reach a HomeMenuHandler on the main thread, and errors go to
            // ErrorHandler; onBackpressureBuffer queues bursts of events instead of signalling a
            // backpressure error.
            rx.Subscription refreshSubscription = EventBus.getInstance()
                    .toObservable(RefreshEvent.class)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureBuffer()
                    .subscribe(new HomeMenuHandler(this), new ErrorHandler(1));
            // The subscription is stored in EventBus against this activity rather than kept in a
            // field here.
            EventBus.getInstance().addSubscription(this, refreshSubscription);

            preferences.getClass();
            // Records screen code 2 once setup has succeeded; the return skips the throw below.
            AppPreferences.setCurrentScreen(2);
            return;
        }
        // Reached only by a break out of the labelled block; id then holds the resource id of the
        // first missing view, resolved to its name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(homeFlatInclude.getResources().getResourceName(id)));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request code is handled; only the first grant result is checked, and an
        // empty array, which the platform delivers when the request is interrupted, counts as
        // denied and shows the toast.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // resolveActivity returns null when no installed app handles ACTION_VIDEO_CAPTURE;
                // then nothing is launched and no message is shown.
                if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {
                    // REQUEST_VIDEO_CAPTURE ties this launch to the reload in onActivityResult.
                    startActivityForResult(takeVideoIntent, REQUEST_VIDEO_CAPTURE);
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.camera_permission_is_required_to_record_video), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
