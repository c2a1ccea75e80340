/*
 * Records choices from the radio groups of an album sort dialog in fields of HomeAllVideosActivity
 * without saving them. One instance is attached to each group: mode 0 for the sort field group and
 * any other mode for the direction group. The fields stay as set until DialogClickListener mode 3
 * reads them.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.widget.RadioGroup;

import com.lanbetec.photoeditor.picturelock.R;

public final class SortChangeListener implements RadioGroup.OnCheckedChangeListener {
    // 0 picks the sort field, any other value picks the sort direction
    public final int mode;
    /**
     * The activity whose sortAlbumMode or sortAlbumDescending field this listener writes.
     */
    public final HomeAllVideosActivity activity;

    public SortChangeListener(HomeAllVideosActivity homeAllVideosActivity, final int mode) {
        this.mode = mode;
        this.activity = homeAllVideosActivity;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        final HomeAllVideosActivity homeAllVideosActivity = this.activity;
        switch (mode) {
            default: {
                // Descending sets sortAlbumDescending to true and ascending sets it to false.
                // DialogClickListener later saves this flag under "Gallery_sort_type_album".
                if (checkedId == R.id.descendingRadioButton) {
                    homeAllVideosActivity.sortAlbumDescending = true;
                    return;
                }
                if (checkedId == R.id.ascendingRadioButton) {
                    homeAllVideosActivity.sortAlbumDescending = false;
                    return;
                }
                // Any other id changes neither field.
                final boolean assertionsOff = HomeAllVideosActivity.$assertionsOff;
                homeAllVideosActivity.getClass();
                return;
            }
            case 0: {
                // The ids map to 0 for name, 1 for size and 2 for last modification.
                if (checkedId == R.id.nameRadioButton) {
                    homeAllVideosActivity.sortAlbumMode = 0;
                    return;
                }
                if (checkedId == R.id.sizeRadioButton) {
                    homeAllVideosActivity.sortAlbumMode = 1;
                    return;
                }
                if (checkedId == R.id.lastModificationRadioButton) {
                    homeAllVideosActivity.sortAlbumMode = 2;
                    return;
                }
                // Any other id leaves sortAlbumMode unchanged.
                final boolean assertionsOff = HomeAllVideosActivity.$assertionsOff;
                homeAllVideosActivity.getClass();
                return;
            }
        }
    }
}
