package com.lanbetec.photoeditor.picturelock.photocollage.Activities;

import android.content.Intent;
import android.graphics.Bitmap;

import com.lanbetec.photoeditor.picturelock.ImageActivity.BaseActivity;
import com.lanbetec.photoeditor.picturelock.photocollage.DefaultTemplates;
import com.lanbetec.photoeditor.picturelock.photocollage.PhotoView;
import com.lanbetec.photoeditor.picturelock.photocollage.TemplateItem;
import com.lanbetec.photoeditor.picturelock.photocollage.TemplateLoader;
import com.lanbetec.photoeditor.picturelock.photocollage.TemplatePreviewView;

import java.util.ArrayList;

import collage.CollageImageItem;
import popup.ItemPopup;

/**
 * Base of the collage editor: picks the templates with as many slots as photos were chosen, puts
 * the chosen photos into the selected one and keeps them while the user switches templates. The
 * subclass draws the collage (showTemplate) and renders it for saving (createCollageBitmap).
 * Extras: "imageInTemplateCount", "frameImage" (frame templates from assets, else the default
 * grids), "selectedTemplateIndex" (among templates with that slot count) and "imagePaths" (one per
 * slot, "" for an empty one).
 */
public abstract class TemplateBaseDetailActivity extends BaseActivity {
    /**
     * The template shown now.
     */
    public TemplateItem itemInfo;
    /**
     * The photo of each slot, by slot index; carried into the next template chosen.
     */
    public ArrayList savedPaths = new ArrayList();
    /**
     * The templates offered in the strip: those with the same slot count as the first one.
     */
    public final ArrayList<TemplateItem> templateItems = new ArrayList<>();
    public TemplatePreviewView previewView;
    public PhotoView photoView;
    public ItemPopup itemPopup = new ItemPopup();
    public boolean frameImage;
    /**
     * Set once a ratio is chosen; until then the collage fills the space it is given.
     */
    public boolean mUseRatio;
    /**
     * 0 square, 1 fit, 2 golden ratio.
     */
    public int mRatioIndex;

    /**
     * Reads the extras and selects the template. Returns false when no template fits.
     */
    public final boolean loadTemplate() {
        Intent intent = getIntent();
        int slotCount = intent.getIntExtra("imageInTemplateCount", 0);
        frameImage = intent.getBooleanExtra("frameImage", false);
        int selectedIndex = intent.getIntExtra("selectedTemplateIndex", 0);
        ArrayList<String> paths = intent.getStringArrayListExtra("imagePaths");
        ArrayList<TemplateItem> allTemplates = frameImage ? TemplateLoader.loadTemplates(this) : DefaultTemplates.getTemplates();
        templateItems.clear();
        for (TemplateItem template : allTemplates) {
            if (template.imageItems.size() == slotCount) {
                templateItems.add(template);
            }
        }
        if (templateItems.isEmpty()) {
            return false;
        }
        if (selectedIndex < 0 || selectedIndex >= templateItems.size()) {
            selectedIndex = 0;
        }
        itemInfo = templateItems.get(selectedIndex);
        itemInfo.selected = true;
        itemInfo.selectedIndex = selectedIndex;
        savedPaths.clear();
        if (paths != null) {
            for (int i = 0; i < paths.size() && i < itemInfo.imageItems.size(); i++) {
                ((CollageImageItem) itemInfo.imageItems.get(i)).path = paths.get(i);
                savedPaths.add(paths.get(i));
            }
        }
        return true;
    }

    /**
     * Builds the collage of this template in the editor.
     */
    public abstract void showTemplate(TemplateItem templateItem);

    /**
     * Renders the collage as it will be saved. Called off the UI thread by SaveCollageTask.
     */
    public abstract Bitmap createCollageBitmap();
}
