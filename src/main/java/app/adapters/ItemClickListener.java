/*
 * Handles a tap on a template thumbnail or on a recover list row, chosen by mode. In mode 0 it
 * switches the collage detail activity to the tapped template. Image paths from the current
 * template's slots are carried into the new template's empty slots through the activity's
 * savedPaths list. Any other mode wraps the recover adapter's click delegate and the position in a
 * callback and hands it to AdsManager.showInterstitial.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.photoeditor.picturelock.RecoverData.RecoverActivity;
import com.lanbetec.photoeditor.picturelock.RecoverData.RecoverAdapter;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.TemplateBaseDetailActivity;
import com.lanbetec.photoeditor.picturelock.photocollage.TemplateItem;

import collage.CollageImageItem;

import app.admob.AdsManager;
import app.roles.TaggedDelegate;

public final class ItemClickListener implements View.OnClickListener {

    public final int mode;
    public final RecyclerView.Adapter owner;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode){
            case 0:
                TemplateAdapter owner = (TemplateAdapter) this.owner;
                TemplateBaseDetailActivity activity = ((TemplateAdapter) this.owner).activity;
                // Nothing happens when the adapter has no activity.
                if(activity != null){
                    TemplateItem template = (TemplateItem)owner.templates.get(this.position);
                    // The old template is unselected first and the new one is selected at the end,
                    // so only one template stays marked.
                    activity.itemInfo.selected = false;
                    int index = 0;
                    int count = activity.itemInfo.imageItems.size();

                    CollageImageItem imageItem;
                    // Remember the paths of the images placed in the current template
                    for(; index < count; ++index) {
                        imageItem = (CollageImageItem)activity.itemInfo.imageItems.get(index);
                        String path = imageItem.path;
                        // Null and empty paths are skipped, so an empty slot does not erase a path
                        // remembered from an earlier template.
                        if (path != null && path.length() > 0) {
                            // A path already remembered for this slot is replaced, so savedPaths
                            // keeps one entry per slot.
                            if (index < activity.savedPaths.size()) {
                                activity.savedPaths.set(index, imageItem.path);
                            } else {
                                activity.savedPaths.add(imageItem.path);
                            }
                        }
                    }

                    index = activity.savedPaths.size();
                    count = template.imageItems.size();
                    // Only as many slots as both lists have are filled. For example, 3 saved paths
                    // and a 2-slot template fill slots 0 and 1.
                    count = Math.min(index, count);
                    index = 0;

                    // Fill the empty slots of the chosen template with the remembered paths
                    while(true) {
                        // The loop's only exit installs and shows the template, even when count is
                        // 0.
                        if (index >= count) {
                            activity.itemInfo = template;
                            activity.itemInfo.selected = true;
                            activity.previewView.refresh();
                            activity.showTemplate(template);
                            break;
                        }

                        imageItem = (CollageImageItem)template.imageItems.get(index);
                        String emptyPath = imageItem.path;
                        // A slot that already has a path keeps it.
                        if (emptyPath == null || emptyPath.length() < 1) {
                            imageItem.path = (String)activity.savedPaths.get(index);
                        }

                        ++index;
                    }
                }
                break;
            default:
                RecoverAdapter recoverAdapter = (RecoverAdapter) this.owner;
                TaggedDelegate taggedDelegate = recoverAdapter.clickListener;
                // The delegate's target must be the RecoverActivity, since that is the activity
                // that shows the ad.
                androidx.appcompat.app.j_2 showCallback = new androidx.appcompat.app.j_2(position,8,taggedDelegate);
                AdsManager.showInterstitial((RecoverActivity) taggedDelegate.target, showCallback);
                break;
        }
    }

}
