package com.lanbetec.photoeditor.picturelock;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ExitDialogBinding;
import app.databinding.GalleryPermissionBinding;
import app.databinding.PermissionGrantBinding;
import app.databinding.RatingDialogBinding;
import app.databinding.StartScreenBinding;
import app.databinding.VideoPlayerBinding;

/**
 * Maps layout resource ids to generated binding classes. Each known layout id resolves through
 * layoutIndexMap to an index from 1 to 6, and that index selects a case in b.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYAPPPERMISSION = 1;
    private static final int LAYOUT_ACTIVITYVIDEOPLAY = 2;
    private static final int LAYOUT_ACTIVITYWELCOME = 3;
    private static final int LAYOUT_EXITDIALOG = 4;
    private static final int LAYOUT_MOVEVERSION11DIALOG = 5;
    private static final int LAYOUT_RATEUSDIALOG = 6;
    /**
     * Capacity 6 matches the six entries below. SparseIntArray.get returns 0 for an absent key, so
     * index 0 means the layout is not handled by this mapper.
     */
    public static final SparseIntArray layoutIndexMap = new SparseIntArray(6);

    static {
        layoutIndexMap.put(R.layout.activity_app_permission, 1);
        layoutIndexMap.put(R.layout.activity_video_play, 2);
        layoutIndexMap.put(R.layout.activity_welcome, 3);
        layoutIndexMap.put(R.layout.exit_dialog, 4);
        layoutIndexMap.put(R.layout.move_version_11_dialog, 5);
        layoutIndexMap.put(R.layout.rate_us_dialog, 6);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The base adapters mapper is the only dependency declared.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding b(int localizedLayoutId, View view) {
        int localizedLayoutId2 = layoutIndexMap.get(localizedLayoutId);
        // An unknown layout id yields 0, so it returns null here instead of throwing.
        if (localizedLayoutId2 <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId2) {
            case 1:
                // The tag must be the layout path with the suffix _0. A view of a known layout
                // with any other tag throws rather than returning null.
                if ("layout/activity_app_permission_0".equals(tag)) {
                    return new PermissionGrantBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_app_permission is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_video_play_0".equals(tag)) {
                    return new VideoPlayerBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_welcome_0".equals(tag)) {
                    return new StartScreenBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
            case 4:
                if ("layout/exit_dialog_0".equals(tag)) {
                    return new ExitDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for exit_dialog is invalid. Received: " + tag);
            case 5:
                if ("layout/move_version_11_dialog_0".equals(tag)) {
                    return new GalleryPermissionBinding(view);
                }
                throw new IllegalArgumentException("The tag for move_version_11_dialog is invalid. Received: " + tag);
            case 6:
                if ("layout/rate_us_dialog_0".equals(tag)) {
                    // Map the child views, then initialise the binding and schedule its first rebind
                    Object[] mapBindings = ViewDataBinding.z(view, 4, RatingDialogBinding.idIndexMap);
                    // Slot 0 holds the root LinearLayout, slot 1 the RatingBar, and slots 2 and 3
                    // the inner LinearLayouts. The 4 passed to z is the array length.
                    LinearLayout linearLayout = (LinearLayout) mapBindings[2];
                    LinearLayout linearLayout2 = (LinearLayout) mapBindings[3];
                    RatingBar ratingBar = (RatingBar) mapBindings[1];
                    RatingDialogBinding ratingDialogBinding = new RatingDialogBinding(view);
                    // Setting -1 marks every flag dirty while B(view) runs. The flags are then
                    // narrowed to 1, which is 1<<0, under the binding's monitor before A() is
                    // called.
                    ratingDialogBinding.mDirtyFlags = -1;
                    ((LinearLayout) mapBindings[0]).setTag(null);
                    ratingDialogBinding.B(view);
                    synchronized (ratingDialogBinding) {
                        ratingDialogBinding.mDirtyFlags = 1<<(0);
                    }
                    ratingDialogBinding.A();
                    return ratingDialogBinding;
                }
                throw new IllegalArgumentException("The tag for rate_us_dialog is invalid. Received: " + tag);
            // This is reached only if layoutIndexMap holds an index with no case above.
            default:
                return null;
        }
    }

    // No layout here binds multiple root views; only the tag is checked
    @Override
    public final ViewDataBinding c(View[] views, int localizedLayoutId) {
        // An empty array returns null before views[0] is read.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId2 = layoutIndexMap.get(localizedLayoutId);
        if (localizedLayoutId2 <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
