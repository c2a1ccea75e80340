/*
 * Maps layout resource ids and root-view tags to generated binding classes for six layouts.
 * getDataBinder turns a layout id into a small index from 1 to 6 through layoutIndexMap. It then
 * checks that the root view's tag names the same layout and builds the matching binding.
 * getLayoutId goes the other way, from tag to layout id, through TAG_LAYOUTS. Both tables are
 * filled in static blocks that run in source order when the class loads, before any method can be
 * called.
 */
package com.lanbetec.photoeditor.picturelock;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ExitDialogBinding;
import app.databinding.GalleryPermissionBinding;
import app.databinding.PermissionGrantBinding;
import app.databinding.RatingDialogBinding;
import app.databinding.StartScreenBinding;
import app.databinding.VideoPlayerBinding;

/**
 * A layout missing from both static tables is invisible to this mapper; adding one takes a put in
 * each table, a new switch case and a tag string that matches exactly.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Values 1 to 6 equal the literals used in the put calls and case labels below, so renumbering
     * a constant alone changes no lookup.
     */
    private static final int LAYOUT_ACTIVITYAPPPERMISSION = 1;
    private static final int LAYOUT_ACTIVITYVIDEOPLAY = 2;
    private static final int LAYOUT_ACTIVITYWELCOME = 3;
    private static final int LAYOUT_EXITDIALOG = 4;
    private static final int LAYOUT_MOVEVERSION11DIALOG = 5;
    private static final int LAYOUT_RATEUSDIALOG = 6;
    /**
     * Keys are layout resource ids and values are the indices 1 to 6; SparseIntArray.get returns 0
     * for a missing key, which the binders treat as unknown.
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
        // Capacity 1 matches the single dependency added, the base-adapters mapper from the data
        // binding library.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int localizedLayoutId) {
        // Example: R.layout.exit_dialog maps to 4 and selects the ExitDialogBinding case, while an
        // id not in the table yields 0 and a null return.
        int localizedLayoutId2 = layoutIndexMap.get(localizedLayoutId);
        if (localizedLayoutId2 <= 0) {
            return null;
        }
        // The tag ties the inflated root to a layout variant, and the _0 suffix in each expected
        // string is the only variant accepted.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId2) {
            case 1:
                // equals is called on the literal, so the tag may be any object; a tag from
                // another layout throws rather than binding the wrong view tree.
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
                    // The binding maps its views and schedules its first rebind itself.
                    return new RatingDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for rate_us_dialog is invalid. Received: " + tag);
            // Unreachable while the map holds only 1 to 6; it returns null for any other index.
            default:
                return null;
        }
    }

    // No layout here binds multiple root views; only the tag is checked
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int localizedLayoutId) {
        // An empty array has no root to inspect, so null comes back before any lookup.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId2 = layoutIndexMap.get(localizedLayoutId);
        // For a known layout, null is returned when the first view carries a tag and an exception
        // is thrown when it has none; views after the first are never read.
        if (localizedLayoutId2 <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String tag) {
        // Each layout above has a single root tagged "layout/<name>_0".
        Integer layoutId = tag == null ? null : TAG_LAYOUTS.get(tag);
        // Example: "layout/exit_dialog_0" returns R.layout.exit_dialog, while null or an unlisted
        // tag returns 0.
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // No layout declares variables, so only the empty id 0 exists.
        return localId == 0 ? "_all" : null;
    }

    /**
     * Keys must match the tag strings tested in getDataBinder exactly; this block runs after the
     * layoutIndexMap block because static initializers execute in textual order.
     */
    private static final HashMap<String, Integer> TAG_LAYOUTS = new HashMap<>();

    static {
        TAG_LAYOUTS.put("layout/activity_app_permission_0", R.layout.activity_app_permission);
        TAG_LAYOUTS.put("layout/activity_video_play_0", R.layout.activity_video_play);
        TAG_LAYOUTS.put("layout/activity_welcome_0", R.layout.activity_welcome);
        TAG_LAYOUTS.put("layout/exit_dialog_0", R.layout.exit_dialog);
        TAG_LAYOUTS.put("layout/move_version_11_dialog_0", R.layout.move_version_11_dialog);
        TAG_LAYOUTS.put("layout/rate_us_dialog_0", R.layout.rate_us_dialog);
    }
}
