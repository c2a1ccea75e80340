package com.lanbetec.photoeditor.picturelock.Adapters;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanbetec.photoeditor.picturelock.ImageActivity.ImagesDuplicateCloseListener;

import java.util.ArrayList;

/**
 * Keeps the adapter's selection list and map in step with one row's checkbox.
 */
public final class ImageCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DuplicateImageAdapter owner;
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
            // No duplicate check is made here. A second checked event for the same position adds
            // it again.
            duplicateImageAdapter.selectedPositions.add(i2);
            duplicateImageAdapter.selectedMap.put(i2, true);
            ImagesDuplicateCloseListener listener = duplicateImageAdapter.selectionHost;
            if (listener != null) {
                ArrayList<Integer> arrayList = duplicateImageAdapter.selectedPositions;

                // The icon is shown only while something is selected. It is updated only when a
                // box is checked, not when one is unchecked.
                if (arrayList == null || arrayList.isEmpty()) {
                    ((AppCompatImageView) listener.activity.binding.u).setVisibility(View.GONE);
                } else {
                    ((AppCompatImageView) listener.activity.binding.u).setVisibility(View.VISIBLE);
                }
            }
        } else {
            DuplicateImageAdapter duplicateImageAdapter = adapter;
            int i4 = i;
            // The cast to Object calls remove(Object), which removes the value i4 rather than the
            // element at index i4.
            duplicateImageAdapter.selectedPositions.remove((Object) i4);
            duplicateImageAdapter.selectedMap.put(i4, false);
        }
        Log.e("TAG", "onCheckedChanged: " + adapter.selectedPositions);
    }
}
