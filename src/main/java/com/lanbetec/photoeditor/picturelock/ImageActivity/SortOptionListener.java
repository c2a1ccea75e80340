package com.lanbetec.photoeditor.picturelock.ImageActivity;

import com.lanbetec.photoeditor.picturelock.R;

/**
 * RadioGroup checked change listener for sort options.
 * action 0 → sort field selector (name/size/date), default → descending flag.
 */
public final class SortOptionListener
        implements android.widget.RadioGroup.OnCheckedChangeListener {

    public final int action;

    public final HomeMediaActivity activity;

    public SortOptionListener(HomeMediaActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(
            android.widget.RadioGroup group, int checkedId) {
        // Action 0 handles the field group; any other action handles the order group.
        if (this.action == 0) {
            if (checkedId == R.id.nameRadioButton) {
                // sortField is 0 for name, 1 for size and 2 for last modification. An unknown id
                // leaves it unchanged.
                this.activity.sortField = 0;
            } else if (checkedId == R.id.sizeRadioButton) {
                this.activity.sortField = 1;
            } else if (checkedId == R.id.lastModificationRadioButton) {
                this.activity.sortField = 2;
            } else {
                int code = HomeMediaActivity.CAMERA_PERMISSION_CODE;
                this.activity.getClass();
            }
        } else {
            // Descending sets albumSortDescending to true and ascending sets it to false. Any other id
            // leaves it unchanged.
            if (checkedId == R.id.descendingRadioButton) {
                this.activity.albumSortDescending = true;
            } else if (checkedId == R.id.ascendingRadioButton) {
                this.activity.albumSortDescending = false;
            } else {
                int code = HomeMediaActivity.CAMERA_PERMISSION_CODE;
                this.activity.getClass();
            }
        }
    }
}
