/*
 * Records album sort choices on HomeAlbumActivity as the user checks radio buttons: mode 0 listens
 * to the sort-key group and any other mode to the order group. It only stores sortAlbumMode or
 * sortAlbumDescending, and nothing here re-sorts the albums.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.widget.RadioGroup;

import com.lanbetec.photoeditor.picturelock.R;

public final class SortRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final HomeAlbumActivity activity;

    public SortRadioListener(HomeAlbumActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        HomeAlbumActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // The key maps to 0 for name, 1 for size and 2 for last modification; an unmatched
                // id leaves sortAlbumMode unchanged.
                if (checkedId == R.id.nameRadioButton) {
                    activity.sortAlbumMode = 0;
                } else if (checkedId == R.id.sizeRadioButton) {
                    activity.sortAlbumMode = 1;
                } else if (checkedId == R.id.lastModificationRadioButton) {
                    activity.sortAlbumMode = 2;
                }
                return;
            default:
                // An unmatched id leaves sortAlbumDescending as it was.
                if (checkedId == R.id.descendingRadioButton) {
                    activity.sortAlbumDescending = true;
                } else if (checkedId == R.id.ascendingRadioButton) {
                    activity.sortAlbumDescending = false;
                }
                return;
        }
    }
}
