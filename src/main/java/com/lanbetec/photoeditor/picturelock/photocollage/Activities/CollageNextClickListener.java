/*
 * Handles the two buttons of the custom gallery screen, chosen by mode: mode 0 goes back, and any
 * other mode turns the selected image paths into a collage and moves on. For the forward path it
 * reads the "frameImage" extra from the gallery's own launching intent and loads the frame
 * templates. It then writes the selected paths into the first template's image slots and builds an
 * intent for PhotoCollageActivity carrying the slot count, the frame flag and the template's index
 * among templates with the same slot count. The intent and the list of paths are wrapped in an
 * IntentLaunchTask and passed to the interstitial ad call.
 */
package com.lanbetec.photoeditor.picturelock.photocollage.Activities;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lanbetec.photoeditor.picturelock.R;
import com.lanbetec.photoeditor.picturelock.photocollage.TemplateItem;

import app.admob.AdsManager;
import collage.CollageImageItem;
import tasks.IntentLaunchTask;

import java.util.ArrayList;

public final class CollageNextClickListener implements View.OnClickListener {
    /**
     * Picks the action in onClick: 0 means back, and every other value means proceed.
     */
    public final int mode;
    public final CustomGalleryActivity activity;

    public CollageNextClickListener(CustomGalleryActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.mode) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                CustomGalleryActivity this_ = this.activity;
                ArrayList arrayList = this_.selectedImages;
                // Proceeds only when exactly six images are selected; any other count, lower or
                // higher, falls through to the toast below.
                if (arrayList.size() == 6) {
                    Intent intent2;
                    boolean booleanExtra = this_.getIntent().getBooleanExtra("frameImage", false);
                    this_.mFrameImage = booleanExtra;
                    // loadFrameImages gets the negated flag, so frame mode loads with false and
                    // collage mode with true; frameImages must be filled by this call before
                    // get(0) below runs.
                    if (booleanExtra) {
                        this_.loadFrameImages(false);
                    } else {
                        this_.loadFrameImages(true);
                    }
                    try {
                        Log.d("TAG", "2 mSelectedImages " + arrayList);
                        TemplateItem templateItem = (TemplateItem) this_.frameImages.get(0);
                        // Copies only as many paths as both lists hold: a template with 4 slots
                        // takes the first 4 of the 6 paths, and a template with more than 6 slots
                        // keeps its extra slots as they were.
                        int min = Math.min(templateItem.imageItems.size(), arrayList.size());
                        for (int i = 0; i < min; i++) {
                            ((CollageImageItem) templateItem.imageItems.get(i)).path = (String) arrayList.get(i);
                        }
                        Log.d("TAG", "2 mSelectedImages 000000");
                        // Both flows open the collage screen; the "frameImage" extra tells them apart.
                        intent2 = new Intent(this_, PhotoCollageActivity.class);
                        if (this_.mFrameImage) {
                            Log.d("TAG", "2 mSelectedImages 1111111");
                            intent2 = new Intent(this_, PhotoCollageActivity.class);
                        }
                        ArrayList arrayList2 = templateItem.imageItems;
                        intent2.putExtra("imageInTemplateCount", arrayList2.size());
                        intent2.putExtra("frameImage", this_.mFrameImage);
                        Log.d("TAG", "2 mSelectedImages AAAAAAA");
                        ArrayList arrayList3 = new ArrayList();
                        // Collects templates with the same slot count as the first one, so the
                        // index sent is relative to this filtered list; for the first template it
                        // comes out as 0, since it is first in frameImages and matches itself.
                        for (TemplateItem templateItem2 : (ArrayList<TemplateItem>) this_.frameImages) {
                            if (templateItem2.imageItems.size() == templateItem.imageItems.size()) {
                                arrayList3.add(templateItem2);
                            }
                        }
                        intent2.putExtra("selectedTemplateIndex", arrayList3.indexOf(templateItem));
                        // arrayList is reused to hold the path list for the next screen, one entry
                        // per template slot; null paths become empty strings so the list holds no
                        // nulls.
                        arrayList = new ArrayList();
                        for (CollageImageItem collageImageItem : (ArrayList<CollageImageItem>) templateItem.imageItems) {
                            if (collageImageItem.path == null) {
                                collageImageItem.path = "";
                            }
                            arrayList.add(collageImageItem.path);
                        }
                        intent = intent2;
                        Log.d("TAG", "2 mSelectedImages GoToNext");
                        // The intent is not started directly here; it goes with the path list
                        // inside an IntentLaunchTask to AdsManager.showInterstitial.
                        AdsManager.showInterstitial(this_, new IntentLaunchTask(this_, intent, arrayList, 16, false));
                        Log.d("TAG", "2 mSelectedImages MoveOn");
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                Context context = this_;
                // Reached for every selected count other than six.
                Toast.makeText(context, context.getResources().getString(R.string.text_please_select_at_least_images), 0).show();
                return;
        }
    }
}
