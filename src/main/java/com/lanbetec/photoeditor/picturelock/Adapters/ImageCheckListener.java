/*
 * Keeps a DuplicateImageAdapter's selection in step with one row's checkbox. Checking adds the
 * position to selectedPositions and marks it true in selectedMap; unchecking removes it and marks
 * it false. After each change it shows or hides the host activity's icon, when a selection host is
 * set.
 */
package com.lanbetec.photoeditor.picturelock.Adapters;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanbetec.photoeditor.picturelock.ImageActivity.ImagesDuplicateCloseListener;

import java.util.ArrayList;

public final class ImageCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DuplicateImageAdapter owner;
    /**
     * Fixed at construction; the adapter makes a new listener on each bind.
     */
    public final int position;

    public ImageCheckListener(DuplicateImageAdapter adapter, int selectedIndex) {
        this.owner = adapter;
        this.position = selectedIndex;
    }

    @Override
    public final void onCheckedChanged( CompoundButton buttonView, boolean isChecked) {

        int i = position;
        DuplicateImageAdapter adapter = owner;

        if (isChecked) {
            DuplicateImageAdapter duplicateImageAdapter = adapter;
            int i2 = i;
            // A second checked event for the same position does not add it again.
            if (!duplicateImageAdapter.selectedPositions.contains(i2))
                duplicateImageAdapter.selectedPositions.add(i2);
            duplicateImageAdapter.selectedMap.put(i2, true);
        } else {
            DuplicateImageAdapter duplicateImageAdapter = adapter;
            int i4 = i;
            // The cast to Object makes remove take a value, not an index: unchecking position 2 in
            // [5, 2] removes the 2, not the element at index 2.
            duplicateImageAdapter.selectedPositions.remove((Object) i4);
            duplicateImageAdapter.selectedMap.put(i4, false);
        }
        ImagesDuplicateCloseListener listener = adapter.selectionHost;
        if (listener != null) {
            ArrayList<Integer> arrayList = adapter.selectedPositions;

            // The icon is shown only while something is selected, after a check and an uncheck.
            if (arrayList == null || arrayList.isEmpty()) {
                ((AppCompatImageView) listener.activity.binding.u).setVisibility(View.GONE);
            } else {
                ((AppCompatImageView) listener.activity.binding.u).setVisibility(View.VISIBLE);
            }
        }
        Log.e("TAG", "onCheckedChanged: " + adapter.selectedPositions);
    }
}
