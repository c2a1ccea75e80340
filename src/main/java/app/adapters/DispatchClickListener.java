/*
 * Routes one click by kind and casts owner and extra to that branch's types. Kind 0 opens an album
 * in the gallery: it builds a kind 1 MultiTypeAdapter for the clicked TemplateGroup and swaps
 * which of two lists is visible. Kind 1 passes a favorite image's preview listener to
 * AdsManager.showInterstitial. Any other kind recovers the image shown in
 * RecoverImageShowActivity. It moves the file on an IO thread, removes the item from the pager's
 * list, rebuilds the pager and dismisses the dialog passed as extra.
 */
package app.adapters;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.callbacks.MultiCallbackAdapter;

import com.lanbetec.photoeditor.picturelock.Fragments.FileMoveTask;
import com.lanbetec.photoeditor.picturelock.ImageActivity.FavoriteImageListener;
import com.lanbetec.photoeditor.picturelock.ImageActivity.OpenImagePreviewListener;
import com.lanbetec.photoeditor.picturelock.R;
import com.lanbetec.photoeditor.picturelock.RecoverData.RecoverImagePagerAdapter;
import com.lanbetec.photoeditor.picturelock.RecoverData.RecoverImageShowActivity;
import com.lanbetec.photoeditor.picturelock.RecoverData.RecoverResultListener;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.CustomGalleryActivity;
import com.lanbetec.photoeditor.picturelock.photocollage.TemplateGroup;
import com.google.android.gms.internal.measurement.c4_2;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;

import model.FavoriteImageItem;
import model.MediaItem;

import app.admob.AdsManager;

public final class DispatchClickListener implements View.OnClickListener {

    public final Object extra;
    public final int kind;
    public final Object owner;

    public DispatchClickListener(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind){
            case 0:
                MultiCallbackAdapter callbackAdapter = new MultiCallbackAdapter(17, (c4_2) ((MultiTypeAdapter)this.owner).listener);
                CustomGalleryActivity galleryActivity = (CustomGalleryActivity) ((c4_2) ((MultiTypeAdapter)this.owner).listener).u;
                ((RecyclerView)galleryActivity.binding.sizeRadioButton).setVisibility(View.VISIBLE);
                ((RecyclerView)galleryActivity.binding.sortTypeRadioGroup).setVisibility(View.GONE);
                // A kind 1 adapter lists the group's items, so data must be the clicked
                // TemplateGroup and activity must be the gallery host. Both are set before
                // setAdapter so that binding can find them.
                MultiTypeAdapter adapter = new MultiTypeAdapter(1);
                adapter.activity = (CustomGalleryActivity) ((c4_2) ((MultiTypeAdapter)this.owner).listener).t;
                adapter.data = (TemplateGroup)this.extra;
                adapter.listener = callbackAdapter;
                ((RecyclerView)galleryActivity.binding.sizeRadioButton).setAdapter(adapter);
                break;
            case 1:
                // Owner's listener is the favorite callback and extra is the tapped
                // FavoriteImageItem. AdsManager.showInterstitial receives the preview listener
                // along with the callback's activity.
                FavoriteImageListener finishCallback = (FavoriteImageListener)((MultiTypeAdapter)this.owner).listener;
                FavoriteImageItem favoriteItem = (FavoriteImageItem) this.extra;
                OpenImagePreviewListener previewListener = new OpenImagePreviewListener(finishCallback,favoriteItem);
                AdsManager.showInterstitial(finishCallback.activity, previewListener);
                break;
            default:
               RecoverImageShowActivity obj = (RecoverImageShowActivity) this.owner;
               // When the list is null nothing happens, and the dialog is not dismissed either.
               if (obj.mediaList != null) {
                  // An item whose path is null skips the move, but the dialog is still dismissed.
                  if (((MediaItem) obj.mediaList.get(obj.currentPosition)).path != null) {
                     MediaItem item = (MediaItem) obj.mediaList.get(((ViewPager) obj.binding.w).getCurrentItem());
                     if (com.lanbetec.photoeditor.picturelock.RecoverData.RecoverImageShowActivity.repository.exists(item.path)) {
                        // The destination is the parent folder of the item's filePath, while path
                        // is the source being moved.
                        File destinationFolder = new File(item.filePath);
                        String destinationPath = destinationFolder.getParent();

                        Log.e("moveFile", ("sourcefile_" + item.path));
                        Log.e("moveFile", ("destination_file" + destinationPath));

                        // The task and both result handlers receive the same list.
                        ArrayList<String> failedFiles = new ArrayList<>();
                        FileMoveTask fileMoveTask = new FileMoveTask(obj, item.path, destinationPath, failedFiles);
                        // The move runs on the IO scheduler. The listener built with 1 receives
                        // success, and the one built with 0 receives the error.
                        Single.fromCallable(fileMoveTask).subscribeOn(Schedulers.io()).subscribe(new RecoverResultListener(obj, failedFiles,1), new RecoverResultListener(obj, failedFiles,0));
                        // The index is read before removal so that the pager can return to the
                        // same slot afterwards.
                        int currentPos = ((ViewPager) obj.binding.w).getCurrentItem();

                        // The toast and the list removal happen at once, without waiting for the
                        // background move to finish.
                        Toast.makeText(obj, obj.getResources().getString(R.string.text_photo_recover), Toast.LENGTH_SHORT).show();

                        obj.mediaList.remove(((ViewPager) obj.binding.w).getCurrentItem());
                        obj.pagerAdapter.notifyDataSetChanged();

                        if (!obj.mediaList.isEmpty()) {
                           Log.e("===", "Size_" + obj.mediaList.size());
                           // A new adapter over the shortened list is set on the pager, and then
                           // the saved index is restored.
                           obj.pagerAdapter = new RecoverImagePagerAdapter(obj, obj.mediaList);
                           ((ViewPager) obj.binding.w).setAdapter(obj.pagerAdapter);
                           ((ViewPager) obj.binding.w).setCurrentItem(currentPos);
                        } else if (obj.mediaList.isEmpty()) {
                           Log.e("===", "Size_empty" + obj.mediaList.size());
                           // When the last image is gone, the screen is left through
                           // onBackPressed.
                           obj.onBackPressed();
                        }
                        // The index is clamped to the new last item. For example, removing item 4
                        // of 5 leaves 4 items, so 4 becomes 3; an empty list gives -1.
                        if (currentPos >= obj.mediaList.size())
                           currentPos = obj.mediaList.size() - 1;
                        ((ViewPager) obj.binding.w).setCurrentItem(currentPos, true);
                     } else {
                        Toast.makeText(obj, obj.getResources().getString(R.string.text_failed_to_recover), Toast.LENGTH_SHORT).show();
                     }
                     Log.e("===", "DeleteImage" + item.path);
                  }
                  ((Dialog) this.extra).dismiss();
               }
               break;

        }
    }
}
