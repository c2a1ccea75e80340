package com.lanbetec.photoeditor.picturelock.photocollage.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbetec.photoeditor.picturelock.R;
import com.lanbetec.photoeditor.picturelock.RecoverData.DialogDismissListener;
import com.lanbetec.photoeditor.picturelock.photocollage.FramePhotoLayout;
import com.lanbetec.photoeditor.picturelock.photocollage.TemplateItem;
import com.lanbetec.photoeditor.picturelock.photocollage.TemplateLoader;

import app.adapters.DismissClickListener;
import app.adapters.TemplateAdapter;
import app.admob.AdsManager;
import app.databinding.ImageDialogBinding;
import utils.DialogUtils;

/**
 * The collage editor. Three tabs: the templates with as many slots as photos, the gap and corner
 * sliders, and the background colour. The top bar goes back (asking to discard), picks a ratio
 * and saves.
 */
public class PhotoCollageActivity extends TemplateBaseDetailActivity {
    /**
     * The largest gap between cells and the largest corner radius, in pixels; set from the screen
     * density in onCreate.
     */
    public static float sMaxColorOffset;
    public static float sMaxMarginOffset;
    /**
     * The gap between cells (first slider, 0..300 of sMaxColorOffset).
     */
    public float mColorOffset;
    /**
     * The corner radius of the cells (second slider, 0..200 of sMaxMarginOffset).
     */
    public float mMarginOffsetIndex;
    public FramePhotoLayout mBinding;
    public TextView mColorOffsetText;
    public TextView mMarginOffsetText;
    public AlertDialog mRatioDialog;
    public SharedPreferences mPreferences;
    public View mFirstTabPanel;
    public View mSecondTabPanel;
    public View mThirdTabPanel;
    public Bitmap backgroundBitmap;
    public int backgroundColor = Color.WHITE;
    /**
     * The area the collage is centred in; its colour shows around the collage.
     */
    public View canvasView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_collage);
        if (!loadTemplate()) {
            finish();
            return;
        }
        mPreferences = getPreferences(MODE_PRIVATE);
        float density = getResources().getDisplayMetrics().density;
        sMaxColorOffset = 30 * density;
        sMaxMarginOffset = 40 * density;
        AdsManager.loadBanner(this, (FrameLayout) findViewById(R.id.bannerAdView));

        canvasView = findViewById(R.id.collage_canvas);
        canvasView.setBackgroundColor(backgroundColor);
        photoView = findViewById(R.id.collage_photo_view);
        mFirstTabPanel = findViewById(R.id.collage_first_panel);
        mSecondTabPanel = findViewById(R.id.collage_second_panel);
        mThirdTabPanel = findViewById(R.id.collage_third_panel);

        previewView = findViewById(R.id.collage_template_list);
        previewView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        TemplateAdapter templateAdapter = new TemplateAdapter();
        templateAdapter.activity = this;
        templateAdapter.templates = templateItems;
        templateAdapter.pathPrefix = TemplateLoader.ASSET_PREFIX;
        templateAdapter.horizontal = true;
        previewView.setAdapter(templateAdapter);

        mColorOffsetText = findViewById(R.id.collage_space_text);
        mMarginOffsetText = findViewById(R.id.collage_corner_text);
        SeekBar spaceBar = findViewById(R.id.collage_space_seekbar);
        spaceBar.setMax(300);
        spaceBar.setOnSeekBarChangeListener(new SpaceSeekBarListener(this, 0));
        spaceBar.setProgress(100);
        SeekBar cornerBar = findViewById(R.id.collage_corner_seekbar);
        cornerBar.setMax(200);
        cornerBar.setOnSeekBarChangeListener(new SpaceSeekBarListener(this, 1));
        cornerBar.setProgress(0);

        findViewById(R.id.collage_btn_back).setOnClickListener(new TabClickListener(this, 0));
        findViewById(R.id.collage_btn_ratio).setOnClickListener(new TabClickListener(this, 1));
        findViewById(R.id.collage_btn_save).setOnClickListener(new TabClickListener(this, 2));
        findViewById(R.id.collage_tab1).setOnClickListener(new TabClickListener(this, 3));
        findViewById(R.id.collage_tab2).setOnClickListener(new TabClickListener(this, 4));
        findViewById(R.id.collage_tab3).setOnClickListener(new TabClickListener(this, 5));
        findViewById(R.id.collage_btn_background).setOnClickListener(new DismissClickListener(this));
        new TabClickListener(this, 3).onClick(null);

        // Built once the canvas has its size.
        canvasView.post(() -> showTemplate(itemInfo));
    }

    /**
     * Unmarks the three tabs.
     */
    public final void resetTabs() {
        int gray = ContextCompat.getColor(this, R.color.col_gray_color);
        int[] tabs = {R.id.tabIV, R.id.tabIV1, R.id.tabIV3};
        int[] marks = {R.id.view1, R.id.view2, R.id.view3};
        for (int id : tabs) {
            ((TextView) findViewById(id)).setTextColor(gray);
        }
        for (int id : marks) {
            ImageView mark = findViewById(id);
            mark.setColorFilter(gray);
            mark.setVisibility(View.INVISIBLE);
        }
    }

    public final void hidePanels() {
        mFirstTabPanel.setVisibility(View.GONE);
        mSecondTabPanel.setVisibility(View.GONE);
        mThirdTabPanel.setVisibility(View.GONE);
    }

    /**
     * Puts the background (a bitmap if one is set, else the colour) behind the cells, so it shows
     * in the gaps and in the saved image.
     */
    public final void applyBackground() {
        if (mBinding == null) {
            return;
        }
        if (backgroundBitmap != null) {
            mBinding.setBackground(new BitmapDrawable(getResources(), backgroundBitmap));
        } else {
            mBinding.setBackgroundColor(backgroundColor);
        }
    }

    /**
     * Sizes the collage to the canvas, or to the chosen ratio inside it (square, fit, or golden:
     * 1 wide to 1.618 high), and builds its cells.
     */
    @Override
    public void showTemplate(TemplateItem templateItem) {
        FrameLayout canvas = (FrameLayout) canvasView;
        int areaWidth = canvas.getWidth();
        int areaHeight = canvas.getHeight();
        if (areaWidth <= 0 || areaHeight <= 0) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            areaWidth = metrics.widthPixels;
            areaHeight = metrics.widthPixels;
        }
        int width = areaWidth;
        int height = areaHeight;
        if (mUseRatio && mRatioIndex != 1) {
            float ratio = mRatioIndex == 0 ? 1f : 1f / 1.618f;
            if (areaWidth / ratio <= areaHeight) {
                height = Math.round(areaWidth / ratio);
            } else {
                width = Math.round(areaHeight * ratio);
            }
        }
        if (mBinding != null) {
            canvas.removeView(mBinding);
        }
        mBinding = new FramePhotoLayout(this, templateItem.imageItems);
        mBinding.build(width, height, mColorOffset, mMarginOffsetIndex);
        // Index 0 keeps the sticker layer on top.
        canvas.addView(mBinding, 0, new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        applyBackground();
    }

    @Override
    public Bitmap createCollageBitmap() {
        return mBinding.createImage();
    }

    /**
     * Asks before leaving: continue editing, or discard the collage.
     */
    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(this, R.style.App_WideDialog_Style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        ImageDialogBinding discardBinding = ImageDialogBinding.inflateDiscardDialog(getLayoutInflater());
        DialogUtils.setupDialog(dialog, discardBinding.rootLayout, true).setBackgroundDrawable(new ColorDrawable(0));
        discardBinding.leftButton.setOnClickListener(new DialogDismissListener(dialog, 2));
        discardBinding.rightButton.setOnClickListener(new SaveDialogClickListener(this, dialog, 1));
        dialog.show();
    }
}
