/*
 * Runs the app's home gallery screen. onCreate inflates the layout, checks that every required
 * child of the homeFlatInclude container exists, and wraps them in a HomeImageOneBinding. It then
 * sets up preferences, the banner ad, analytics, click listeners, a ViewPager whose adapter is
 * given ImageGridFragment, background loading tasks, the camera result launcher and an EventBus
 * subscription for RefreshEvent. Every later method reaches its views through the binding field,
 * so all of them depend on onCreate having returned normally. The camera path runs from a granted
 * CAMERA_PERMISSION_CODE result into launchCamera, which records currentPhotoPath and fires the
 * capture intent through cameraLauncher. Selection mode is entered through updateSelection and
 * left through showMainToolbar, while showSortDialog copies saved settings into fields and marks
 * each choice with the three update…Selection helpers.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.lanbetec.photoeditor.picturelock.Fragments.AlbumFragment;
import com.lanbetec.photoeditor.picturelock.Fragments.ImageGridFragment;
import com.lanbetec.photoeditor.picturelock.ImageUtils.GalleryUtils;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;
import com.google.android.gms.internal.ads.d10;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Objects;

import app.admob.AdsManager;
import bus.EventBus;
import actionmode.ActionModeCallback;
import androidx.core.content.ContextCompat;
import app.databinding.HomeImageOneBinding;
import utils.DialogUtils;
import model.ActionStatusEvent;
import holders.BindingHolder;
import events.RefreshEvent;
import rx.schedulers.Schedulers;
import startup.AppInitializer;
import rx.android.schedulers.AndroidSchedulers;
import views.ViewFinder;

/**
 * Implements ActionModeCallback through updateSelection, which swaps between the main toolbar and
 * the selection bar and shows the picked count and byte total. No member may run before onCreate
 * has filled binding, because each one dereferences it.
 */
public class HomeMediaActivity extends BaseActivity implements ActionModeCallback {

    /**
     * Holds the HomeImageOneBinding in its value field. Every access casts value back to
     * HomeImageOneBinding, so anything else stored there would fail with ClassCastException at the
     * next view access.
     */
    public BindingHolder binding;

    /**
     * Set by launchCamera to the full path of the file the camera is asked to write. Each launch
     * overwrites it, so it names only the latest capture request.
     */
    public String currentPhotoPath;

    /**
     * Static, so it is shared by every instance of this activity; onCreate resets it to false on
     * each creation, before the background tasks start.
     */
    public static boolean isMediaChanged;
    /**
     * Both this array and MEDIA_PERMISSIONS hold two entries, which matters to the first-and-last
     * result check in onRequestPermissionsResult.
     */
    public static final String[] STORAGE_PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    public static final String[] MEDIA_PERMISSIONS = new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"};
    /**
     * Registered in onCreate with HomeMediaCallbacks as its result callback. It stays null if that
     * registration throws, and then launchCamera's launch call fails inside its own try block and
     * shows the not-found toast.
     */
    public ActivityResultLauncher<Intent> cameraLauncher;

    public AppPreferences preferences;

    public ImageGridFragment imageGridFragment;
    public AlbumFragment albumFragment;
    public int counter;
    public int startPage = 0;
    /**
     * Request code matched in onRequestPermissionsResult, where a granted first result starts
     * launchCamera.
     */
    public static final int CAMERA_PERMISSION_CODE = 143;
    public Intent launchIntent;

    /**
     * Sent as the value of the analytics event parameter that onCreate logs.
     */
    public final String screenTag = "HomeMedia Activity";
    public FirebaseAnalytics analytics;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        preferences = AppPreferences.getInstance(this);
        // Inflated with no parent, so the layout's root becomes the activity content as it is.
        // That root must be a LinearLayout for the setContentView cast further down to succeed.
        View inflate = getLayoutInflater().inflate(R.layout.home_image_activity, null, false);
        // i carries the ID of the first view that turns out to be missing, for the exception at
        // the end of the method. Each nested lookup first stores its own ID in i2, so when a
        // lookup returns null and control falls out of the nesting, i2 names that view.
        int i = R.id.homeFlatInclude;
        // The required child views live under the homeFlatInclude container, not directly under
        // the inflated root, and each lookup below searches that container.
        View findViewById = ViewFinder.findChild(R.id.homeFlatInclude, inflate);
        if (findViewById != null) {
            int i2 = R.id.PrivateImg;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChild(R.id.PrivateImg, findViewById);
            if (appCompatImageView != null) {
                i2 = R.id.bannerAdView;
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChild(R.id.bannerAdView, findViewById);
                if (frameLayout != null) {
                    i2 = R.id.btn_albums;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChild(R.id.btn_albums, findViewById);
                    if (linearLayout != null) {
                        i2 = R.id.btn_allmedia;
                        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChild(R.id.btn_allmedia, findViewById);
                        if (linearLayout2 != null) {
                            i2 = R.id.btn_tools;
                            LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChild(R.id.btn_tools, findViewById);
                            if (linearLayout3 != null) {
                                i2 = R.id.btn_videos;
                                LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChild(R.id.btn_videos, findViewById);
                                if (linearLayout4 != null) {
                                    i2 = R.id.cameraFloatingButton;
                                    FloatingActionButton floatingActionButton = (FloatingActionButton) ViewFinder.findChild(R.id.cameraFloatingButton, findViewById);
                                    if (floatingActionButton != null) {
                                        i2 = R.id.closeImageView;
                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChild(R.id.closeImageView, findViewById);
                                        if (appCompatImageView2 != null) {
                                            i2 = R.id.deleteImageView;
                                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findChild(R.id.deleteImageView, findViewById);
                                            if (appCompatImageView3 != null) {
                                                i2 = R.id.iv_3dots;
                                                ImageView imageView = (ImageView) ViewFinder.findChild(R.id.iv_3dots, findViewById);
                                                if (imageView != null) {
                                                    i2 = R.id.layoutSelectRelativeLayout;
                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChild(R.id.layoutSelectRelativeLayout, findViewById);
                                                    if (relativeLayout != null) {
                                                        i2 = R.id.menuSelectImageView;
                                                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.findChild(R.id.menuSelectImageView, findViewById);
                                                        if (appCompatImageView4 != null) {
                                                            i2 = R.id.rightLinearLayout;
                                                            LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChild(R.id.rightLinearLayout, findViewById);
                                                            if (linearLayout5 != null) {
                                                                i2 = R.id.searchLinearLayout;
                                                                LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChild(R.id.searchLinearLayout, findViewById);
                                                                if (linearLayout6 != null) {
                                                                    i2 = R.id.selectCountTextView;
                                                                    TextView textView = (TextView) ViewFinder.findChild(R.id.selectCountTextView, findViewById);
                                                                    if (textView != null) {
                                                                        i2 = R.id.selectSizeTextView;
                                                                        TextView textView2 = (TextView) ViewFinder.findChild(R.id.selectSizeTextView, findViewById);
                                                                        if (textView2 != null) {
                                                                            i2 = R.id.shareImageView;
                                                                            AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewFinder.findChild(R.id.shareImageView, findViewById);
                                                                            if (appCompatImageView5 != null) {
                                                                                i2 = R.id.sortImageView;
                                                                                AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewFinder.findChild(R.id.sortImageView, findViewById);
                                                                                if (appCompatImageView6 != null) {
                                                                                    i2 = R.id.toolbar;
                                                                                    Toolbar toolbar = (Toolbar) ViewFinder.findChild(R.id.toolbar, findViewById);
                                                                                    if (toolbar != null) {
                                                                                        i2 = R.id.toolbarRelativeLayout;
                                                                                        LinearLayout linearLayout7 = (LinearLayout) ViewFinder.findChild(R.id.toolbarRelativeLayout, findViewById);
                                                                                        if (linearLayout7 != null) {
                                                                                            i2 = R.id.viewpager;
                                                                                            ViewPager viewPager = (ViewPager) ViewFinder.findChild(R.id.viewpager, findViewById);
                                                                                            if (viewPager != null) {

                                                                                                LinearLayout homeFlatInclude = (LinearLayout) findViewById;
                                                                                                // rightLinearLayout, searchLinearLayout and toolbar
                                                                                                // are checked for presence but not passed into the
                                                                                                // binding, so the binding exposes only the views
                                                                                                // given here.
                                                                                                HomeImageOneBinding homeImageOneBinding = new HomeImageOneBinding(appCompatImageView, frameLayout, linearLayout, linearLayout2, linearLayout3, linearLayout4, floatingActionButton, appCompatImageView2, appCompatImageView3, imageView, relativeLayout, appCompatImageView4, textView, textView2, appCompatImageView5, appCompatImageView6, linearLayout7, viewPager);
                                                                                                BindingHolder bindingHolder = new BindingHolder(0);
                                                                                                bindingHolder.value = homeImageOneBinding;
                                                                                                this.binding = bindingHolder;
                                                                                                setContentView((LinearLayout) inflate);
                                                                                                // Fills the static AppInitializer holder. The editor is
                                                                                                // derived from it, so the two lines must stay in
                                                                                                // this order.
                                                                                                AppInitializer.preferences = getSharedPreferences("SharedPref", MODE_PRIVATE);
                                                                                                AppInitializer.editor = AppInitializer.preferences.edit();
                                                                                                // Reset on every creation, before the background
                                                                                                // tasks below start.
                                                                                                isMediaChanged = false;
                                                                                                AppInitializer.init(this);
                                                                                                // Written on every creation, so after the first
                                                                                                // launch the FirstTime flag reads false. apply
                                                                                                // queues the write in the background instead of
                                                                                                // blocking onCreate.
                                                                                                AppInitializer.editor.putBoolean("FirstTime", false);
                                                                                                AppInitializer.editor.apply();
                                                                                                // The banner is placed into the bannerAdView frame
                                                                                                // taken from the binding, which must therefore
                                                                                                // already be built at this point.
                                                                                                AdsManager.loadBanner(this, ((HomeImageOneBinding) this.binding.value).bannerAdView);
                                                                                                analytics = FirebaseAnalytics.getInstance(this);
                                                                                                Bundle bundle2 = new Bundle();
                                                                                                bundle2.putString("HomeMediaActivity", screenTag);
                                                                                                // One event is logged each time onCreate runs, which
                                                                                                // includes recreation after a configuration change.
                                                                                                analytics.logEvent("Event_HomeMediaActivity", bundle2);
                                                                                                ((HomeImageOneBinding) this.binding.value).videosButton.setOnClickListener(new HomeMediaClickListener(this, 3));
                                                                                                ((HomeImageOneBinding) this.binding.value).privateImage.setOnClickListener(new HomeMediaClickListener(this, 1));
                                                                                                ((HomeImageOneBinding) binding.value).allMediaButton.setOnClickListener(new VideoPlayToggleListener(1));
                                                                                                ((HomeImageOneBinding) binding.value).albumsButton.setOnClickListener(new HomeMediaClickListener(this, 2));
                                                                                                ((HomeImageOneBinding) this.binding.value).sortImageView.setOnClickListener(new HomeMenuClickListener(this, 3));
                                                                                                ((HomeImageOneBinding) this.binding.value).toolsButton.setOnClickListener(new HomeMediaClickListener(this, 4));
                                                                                                if (getIntent() != null) {
                                                                                                    getIntent().getBooleanExtra("isOpenToSplash", false);
                                                                                                }
                                                                                                preferences = AppPreferences.getInstance(this);
                                                                                                this.imageGridFragment = new ImageGridFragment();
                                                                                                albumFragment = AlbumFragment.newInstance(this);
                                                                                                // This static field is assigned before setAdapter is
                                                                                                // called on the pager, so it already points at this
                                                                                                // activity when the pager first asks the adapter for
                                                                                                // its fragment.
                                                                                                ImageGridFragment.baseActivity = this;
                                                                                                TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), 1);
                                                                                                tabFragmentPagerAdapter.fragment = imageGridFragment;
                                                                                                tabFragmentPagerAdapter.pageCount = 1;
                                                                                                ((HomeImageOneBinding) this.binding.value).viewPager.setAdapter(tabFragmentPagerAdapter);
                                                                                                // startPage comes from the Gallery_start_page
                                                                                                // preference, or 0 when that preference is absent,
                                                                                                // and is later posted by showMainToolbar. The pager
                                                                                                // itself is always set to item 0 whatever this value
                                                                                                // is.
                                                                                                this.startPage = AppPreferences.preferences.getInt("Gallery_start_page", 0);
                                                                                                ((HomeImageOneBinding) this.binding.value).viewPager.setCurrentItem(0);
                                                                                                ((HomeImageOneBinding) this.binding.value).viewPager.addOnPageChangeListener(new PageChangeListener(this, 2));
                                                                                                ((HomeImageOneBinding) binding.value).shareImageView.setOnClickListener(new HomeMenuClickListener(this, 0));
                                                                                                ((HomeImageOneBinding) binding.value).closeImageView.setOnClickListener(new HomeMenuClickListener(this, 4));
                                                                                                ((HomeImageOneBinding) binding.value).deleteImageView.setOnClickListener(new HomeMenuClickListener(this, 5));
                                                                                                ((HomeImageOneBinding) binding.value).menuSelectImageView.setOnClickListener(new HomeMenuClickListener(this, 1));
                                                                                                ((HomeImageOneBinding) binding.value).moreImageView.setOnClickListener(new HomeMediaClickListener(this, 0));
                                                                                                ((HomeImageOneBinding) binding.value).cameraFloatingButton.setOnClickListener(new HomeMenuClickListener(this, 2));
                                                                                                // Task 0 always starts on a new thread. Task 1
                                                                                                // starts only while GalleryUtils.isLoaded is
                                                                                                // false. Neither is awaited, and they have no
                                                                                                // ordering relative to each other or to the rest of
                                                                                                // onCreate.
                                                                                                new Thread(new HomeMediaTask(this, 0)).start();
                                                                                                // GalleryUtils.isLoaded is a static flag, so once it
                                                                                                // is true this load is also skipped by later
                                                                                                // creations of the activity.
                                                                                                if (!GalleryUtils.isLoaded) {
                                                                                                    new Thread(new HomeMediaTask(this, 1)).start();
                                                                                                }
                                                                                                // onCreate runs on the main thread, so runOnUiThread
                                                                                                // runs this task immediately, before onCreate
                                                                                                // continues, instead of posting it for later.
                                                                                                runOnUiThread(new HomeMediaTask(this, 2));
                                                                                                try {
                                                                                                    // Registration has to happen before the activity
                                                                                                    // reaches STARTED, which is why it sits in onCreate;
                                                                                                    // a registration made after that point throws
                                                                                                    // IllegalStateException.
                                                                                                    this.cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new HomeMediaCallbacks(this));
                                                                                                } catch (Exception e) {
                                                                                                    e.printStackTrace();
                                                                                                }
                                                                                                // RefreshEvent events go through the io and
                                                                                                // main-thread schedulers and a backpressure buffer before
                                                                                                // reaching HomeMediaCallbacks. ErrorHandler takes
                                                                                                // the second handler slot.
                                                                                                rx.Subscription subscription = EventBus.getInstance().toObservable(RefreshEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureBuffer().subscribe(new HomeMediaCallbacks(this), new ErrorHandler(5));
                                                                                                // The subscription is stored against this activity
                                                                                                // instance in EventBus.
                                                                                                EventBus.getInstance().addSubscription(this, subscription);
                                                                                                // Resets the photo filter to 0 on every creation. As
                                                                                                // a result, showSortDialog opens with the video
                                                                                                // option highlighted until the preference is changed
                                                                                                // again.
                                                                                                preferences.setPhotoFilter(0);
                                                                                                // Normal exit. Every path that skips this return
                                                                                                // ends at the exception below.
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Copies the ID of the missing child out of the include's block. When the include
            // itself was missing, i still holds R.id.homeFlatInclude.
            i = i2;
        }
        // Example: if btn_tools is absent, i2 was set to R.id.btn_tools just before its lookup
        // returned null, and all enclosing ifs fall through. i then takes that value and the
        // message names the btn_tools resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Builds the capture target under the public DCIM/Camera folder, wraps it in a FileProvider
     * content URI and hands an image-capture intent to cameraLauncher, whose result goes to
     * HomeMediaCallbacks. It is reached from onRequestPermissionsResult once the camera permission
     * is granted.
     */
    public final void launchCamera() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "Camera");
        // Formats the timestamp as year_month_day_hour_minute_second in the default locale and
        // time zone, so two captures started within the same second get the same file name.
        String str = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Long.valueOf(System.currentTimeMillis()));
        this.currentPhotoPath = file.getPath() + File.separator + str + ".png";
        // Only the folder is created here, before the URI is built; the image file itself is not
        // created, only its path.
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            if (this.currentPhotoPath != null) {
                // The authority is the package name plus .provider and must match a FileProvider
                // declared for this app whose paths cover DCIM/Camera. Otherwise getUriForFile
                // throws IllegalArgumentException, which the catch below turns into the not-found
                // toast.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(currentPhotoPath));
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // EXTRA_OUTPUT makes the camera app write the full image to this URI instead of
                // returning only a small bitmap in the result.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // The grant flag gives the receiving camera app access to the content URI it is
                // handed.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                cameraLauncher.launch(intent);

            } else {
                Log.e("Error", "Image file path is null.");
            }

        } catch (Exception e) {
            // Any failure in URI creation or launch ends here with a short toast, including a null
            // cameraLauncher, and currentPhotoPath stays set to the new path.
            e.printStackTrace();
            Toast.makeText(HomeMediaActivity.this, getString(R.string.text_not_found_string), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * These are defaults for the sort dialog state. showSortDialog overwrites all four from
     * preferences each time it opens, so the initial values here are seen only before the first
     * opening.
     */
    public int sortOption = 3;
    public int layoutOption = 0;
    public int gridOption = 0;
    public boolean isAscending = true;
    /**
     * Album sort key of the album sort dialog (Gallery_sort_album): 0 name, 1 size, 2 last
     * modification.
     */
    public int sortField;


    @Override
    public final void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == CAMERA_PERMISSION_CODE) {
            // An empty result array, which arrives when the request is interrupted, is treated as
            // a denial, just like a first result other than 0 (PERMISSION_GRANTED). The toast
            // duration 0 is LENGTH_SHORT.
            if (iArr.length <= 0 || iArr[0] != 0) {
                Toast.makeText(this, "Permission Denied\nOpen setting to enable permission", 0).show();
            } else {
                launchCamera();
            }
        } else if (i == 100 && iArr.length > 0 && iArr[0] == 0 && iArr[iArr.length - 1] == 0) {
            // Storage or media access granted from the collage entry: open the collage picker as
            // the popup would have.
            AdsManager.showInterstitial(this, new ActivityNavigationHandler(15, this));
        }
    }

    /**
     * Highlights one of three option views with white text on the selected box and resets the
     * other two to the gray subtitle color and the plain box. The caller decides which view is
     * selected, so all three must be passed on each call.
     */
    public final void updateLayoutSelection(TextView selected, TextView other1, TextView other2) {
        selected.setTextColor(ContextCompat.getColor(this, R.color.col_white_color));
        other1.setTextColor(ContextCompat.getColor(this, R.color.col_gray_sub_title_color));
        other2.setTextColor(ContextCompat.getColor(this, R.color.col_gray_sub_title_color));
        selected.setBackground(ContextCompat.getDrawable(this, R.drawable.img_filter_option_box_select));
        other1.setBackground(ContextCompat.getDrawable(this, R.drawable.img_filter_option_box_drawable));
        other2.setBackground(ContextCompat.getDrawable(this, R.drawable.img_filter_option_box_drawable));
    }

    /**
     * Four-way version of updateLayoutSelection for the sort-order group. If the same view were
     * passed as selected and as another argument, the later calls would overwrite the highlight
     * and leave it dimmed.
     */
    public final void updateSortSelection(TextView selected, TextView other1, TextView other2, TextView other3) {
        selected.setTextColor(ContextCompat.getColor(this, R.color.col_white_color));
        other1.setTextColor(ContextCompat.getColor(this, R.color.col_gray_sub_title_color));
        other2.setTextColor(ContextCompat.getColor(this, R.color.col_gray_sub_title_color));
        other3.setTextColor(ContextCompat.getColor(this, R.color.col_gray_sub_title_color));
        selected.setBackground(ContextCompat.getDrawable(this, R.drawable.img_filter_option_box_select));
        other1.setBackground(ContextCompat.getDrawable(this, R.drawable.img_filter_option_box_drawable));
        other2.setBackground(ContextCompat.getDrawable(this, R.drawable.img_filter_option_box_drawable));
        other3.setBackground(ContextCompat.getDrawable(this, R.drawable.img_filter_option_box_drawable));
    }

    /**
     * Two-way version used for the name/date pair and the ascending/descending pair in
     * showSortDialog.
     */
    public final void updateToggleSelection(TextView selected, TextView other) {
        selected.setTextColor(ContextCompat.getColor(this, R.color.col_white_color));
        other.setTextColor(ContextCompat.getColor(this, R.color.col_gray_sub_title_color));
        selected.setBackground(ContextCompat.getDrawable(this, R.drawable.img_filter_option_box_select));
        other.setBackground(ContextCompat.getDrawable(this, R.drawable.img_filter_option_box_drawable));
    }

    public boolean albumSortDescending;
    public boolean allSelected = false;

    @Override
    public final void updateSelection(boolean z, boolean z2, int i, long j) {
        if (z) {
            ((LinearLayout) ((HomeImageOneBinding) binding.value).toolbarRelativeLayout).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) ((HomeImageOneBinding) binding.value).toolbarRelativeLayout).setVisibility(View.GONE);
        }
        if (z2) {
            ((HomeImageOneBinding) binding.value).layoutSelectRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            ((HomeImageOneBinding) binding.value).layoutSelectRelativeLayout.setVisibility(View.GONE);
        }
        ((HomeImageOneBinding) binding.value).selectCountTextView.setText(i + " " + getString(R.string.text_items_phrase_string));
        ((HomeImageOneBinding) binding.value).selectSizeTextView.setText(Formatter.formatShortFileSize(this, j));
        // This method only ever clears allSelected, when the total size is zero, and never sets
        // it.
        if (j == 0) {
            allSelected = false;
        }
    }


    @Override
    public final void onBackPressed() {
        if (((HomeImageOneBinding) binding.value).layoutSelectRelativeLayout.getVisibility() == View.VISIBLE) {
            showMainToolbar();
        } else {
            final BottomSheetDialog aVar = new BottomSheetDialog(this);
            aVar.setContentView(R.layout.exit_dialog);
            // Clears the sheet window's background, so that only what the exit_dialog layout draws
            // is visible.
            aVar.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            aVar.setCancelable(true);
            aVar.setCanceledOnTouchOutside(true);
            // Both buttons are looked up in the sheet's content. A missing ID would return null
            // and fail with NullPointerException when its listener is set.
            LinearLayout linearLayout = (LinearLayout) aVar.findViewById(R.id.iv_yes_exit);
            ((LinearLayout) aVar.findViewById(R.id.iv_no)).setOnClickListener(new OptionClickHandler(0, aVar));
            // The yes button is wired through DialogClickListener with this activity and the
            // sheet, while the no button's handler receives only the sheet.
            linearLayout.setOnClickListener(new DialogClickListener(this, aVar, 4));
            aVar.show();
        }
    }

    /**
     * Opens the gallery filter dialog. It reads four saved settings into the sortOption,
     * layoutOption, gridOption and isAscending fields and highlights the matching option in each
     * group. It then wires each option to a MediaFilterClickListener that receives this activity,
     * the inflated layout and a numeric code. The label switch starts from isLabelDisplayed.
     */
    public final void showSortDialog() {
        final Dialog dialog = new Dialog(this, R.style.App_WideDialog_Style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        d10 inflate = d10.a(getLayoutInflater());
        dialog.setContentView((CardView) inflate.a);
        dialog.setCanceledOnTouchOutside(true);
        // Fails at once with NullPointerException if the dialog has no window, before its
        // background is set.
        Objects.requireNonNull(dialog.getWindow());
        DialogUtils.setWindowBackground(0, dialog.getWindow());
        // The four fields are refreshed from preferences on every opening, so each opening starts
        // from whatever is saved at that moment.
        sortOption = preferences.getGridColumns();
        layoutOption = preferences.getPhotoFilter();
        gridOption = preferences.getPhotoSort();
        isAscending = preferences.isPhotoSortAscending();
        boolean isLabelDisplayed = preferences.isLabelDisplayed();
        ((SwitchCompat) inflate.k).setChecked(isLabelDisplayed);

        // Initialize UI with saved preferences
        TextView oldFirst = (TextView) inflate.g;
        TextView newFirst = (TextView) inflate.i;
        TextView al = (TextView) inflate.j;
        TextView ascending = (TextView) inflate.h;

        TextView allMedia = (TextView) inflate.f;
        TextView photo = (TextView) inflate.e;
        TextView video = (TextView) inflate.d;

        TextView name = (TextView) inflate.m;
        TextView date = (TextView) inflate.o;

        TextView descending = (TextView) inflate.l;
        TextView ascending2 = (TextView) inflate.n;

        // Example: a saved value of 3 highlights newFirst and dims al, ascending and oldFirst. A
        // value outside 1 to 4 highlights nothing and leaves all four views with their layout
        // styling.
        if (sortOption == 1) {
            updateSortSelection(ascending, al, newFirst, oldFirst);
        } else if (sortOption == 2) {
            updateSortSelection(al, ascending, newFirst, oldFirst);
        } else if (sortOption == 3) {
            updateSortSelection(newFirst, al, ascending, oldFirst);
        } else if (sortOption == 4) {
            updateSortSelection(oldFirst, al, newFirst, ascending);
        }

        // layoutOption 0 highlights video, 1 highlights photo and 2 highlights allMedia. Because
        // onCreate resets the photo filter to 0, video is the highlight after a fresh start.
        if (layoutOption == 0) {
            updateLayoutSelection(video, photo, allMedia);
        } else if (layoutOption == 1) {
            updateLayoutSelection(photo, video, allMedia);
        } else if (layoutOption == 2) {
            updateLayoutSelection(allMedia, photo, video);
        }

        // gridOption 0 selects date and 1 selects name; any other value leaves the pair with its
        // layout styling.
        if (gridOption == 0) {
            updateToggleSelection(date, name);
        } else if (gridOption == 1) {
            updateToggleSelection(name, date);
        }

        // Unlike the other groups, this pair always gets a highlight, because the boolean has only
        // two cases.
        if (isAscending) {
            updateToggleSelection(ascending2, descending);
        } else {
            updateToggleSelection(descending, ascending2);
        }

        ((TextView) inflate.b).setOnClickListener(new SortDialogConfirmListener(this, inflate, dialog, 1));
        ((TextView) inflate.c).setOnClickListener(new DialogDismissClickListener(dialog, 17));

        // Codes 3 to 5 belong to the media-type group, 6 to 9 to the sort-order group, 10 and 0 to
        // date and name, and 1 and 2 to ascending and descending. These listener instances differ
        // only in their codes, so each code must stay unique within this dialog.
        video.setOnClickListener(new MediaFilterClickListener(this, inflate, 3));
        photo.setOnClickListener(new MediaFilterClickListener(this, inflate, 4));
        allMedia.setOnClickListener(new MediaFilterClickListener(this, inflate, 5));

        ascending.setOnClickListener(new MediaFilterClickListener(this, inflate, 6));
        al.setOnClickListener(new MediaFilterClickListener(this, inflate, 7));
        newFirst.setOnClickListener(new MediaFilterClickListener(this, inflate, 8));
        oldFirst.setOnClickListener(new MediaFilterClickListener(this, inflate, 9));

        date.setOnClickListener(new MediaFilterClickListener(this, inflate, 10));
        name.setOnClickListener(new MediaFilterClickListener(this, inflate, 0));

        ascending2.setOnClickListener(new MediaFilterClickListener(this, inflate, 1));
        descending.setOnClickListener(new MediaFilterClickListener(this, inflate, 2));
        dialog.show();
    }

    /**
     * Posts an ActionStatusEvent carrying startPage before hiding the selection bar and restoring
     * the main toolbar. Subscribers therefore receive the page loaded from Gallery_start_page, not
     * the pager's current item.
     */
    public final void showMainToolbar() {
        EventBus.getInstance().post(new ActionStatusEvent(startPage));
        ((HomeImageOneBinding) binding.value).layoutSelectRelativeLayout.setVisibility(View.GONE);
        ((LinearLayout) ((HomeImageOneBinding) binding.value).toolbarRelativeLayout).setVisibility(View.VISIBLE);
    }

    public final void updateCameraButtonIcon() {
        // Reads the pager's current item at call time, so it must be called again after a page
        // change for the icon to follow the page.
        int currentItem = ((HomeImageOneBinding) binding.value).viewPager.getCurrentItem();
        if (currentItem == 0) {
            // Camera icon on the first page
            ((HomeImageOneBinding) binding.value).cameraFloatingButton.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.img_gallery_camera_drawable)
            );
        } else {
            // Add icon on the other pages
            ((HomeImageOneBinding) binding.value).cameraFloatingButton.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.img_gallery_add_drawable)
            );
        }
    }


}
