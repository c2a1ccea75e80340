/*
 * Maps a checked slide-duration radio button to a slideDuration value on the host slideshow
 * activity. Nine button ids map to 3000, 5000, 10000, 15000, 20000, 30000, 60000, 120000 and
 * 180000. An if/else chain matches the checked id, and an id that matches none of them leaves
 * slideDuration unchanged.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.widget.RadioGroup;

import com.lanbetec.photoeditor.picturelock.R;

public final class SlideDurationChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    /**
     * Typed as BaseActivity and cast to the mode's type inside onCheckedChanged.
     */
    public final BaseActivity activity;


    public SlideDurationChangeListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The group argument is unused; only checkedId decides the value, and the -1 that a cleared
     * RadioGroup reports matches no button.
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        BaseActivity host = this.activity;
        // The cast happens inside each matching branch, so a wrong host type fails only when a
        // known id is checked, and an unmatched id never casts.
        switch (mode) {
            // Mode 0 writes PrivateImageShowActivity.slideDuration. Any other mode writes the same
            // values into ShowImageActivity.slideDuration, so the host must be of that type or
            // the cast throws.
            case 0:
                // Example: checking dura2MinuteRadioButton in mode 0 sets
                // PrivateImageShowActivity.slideDuration to 120000.
                if (checkedId == R.id.threeSecRadioButton) {
                    ((PrivateImageShowActivity) host).slideDuration = 3000;
                } else if (checkedId == R.id.fiveSecRadioButton) {
                    ((PrivateImageShowActivity) host).slideDuration = 5000;
                } else if (checkedId == R.id.dura10SecRadioButton) {
                    ((PrivateImageShowActivity) host).slideDuration = 10000;
                } else if (checkedId == R.id.dura15SecRadioButton) {
                    ((PrivateImageShowActivity) host).slideDuration = 15000;
                } else if (checkedId == R.id.dura20SecRadioButton) {
                    ((PrivateImageShowActivity) host).slideDuration = 20000;
                } else if (checkedId == R.id.dura30SecRadioButton) {
                    ((PrivateImageShowActivity) host).slideDuration = 30000;
                } else if (checkedId == R.id.dura1MinuteRadioButton) {
                    ((PrivateImageShowActivity) host).slideDuration = 60000;
                } else if (checkedId == R.id.dura2MinuteRadioButton) {
                    ((PrivateImageShowActivity) host).slideDuration = 120000;
                } else if (checkedId == R.id.dura3MinuteRadioButton) {
                    ((PrivateImageShowActivity) host).slideDuration = 180000;
                }
                // Only the field is written; nothing here restarts a running slideshow.
                break;
            default:
                // Uses the same nine ids and values as mode 0, written to
                // ShowImageActivity.slideDuration; for example, fiveSecRadioButton gives 5000.
                if (checkedId == R.id.threeSecRadioButton) {
                    ((ShowImageActivity) host).slideDuration = 3000;
                } else if (checkedId == R.id.fiveSecRadioButton) {
                    ((ShowImageActivity) host).slideDuration = 5000;
                } else if (checkedId == R.id.dura10SecRadioButton) {
                    ((ShowImageActivity) host).slideDuration = 10000;
                } else if (checkedId == R.id.dura15SecRadioButton) {
                    ((ShowImageActivity) host).slideDuration = 15000;
                } else if (checkedId == R.id.dura20SecRadioButton) {
                    ((ShowImageActivity) host).slideDuration = 20000;
                } else if (checkedId == R.id.dura30SecRadioButton) {
                    ((ShowImageActivity) host).slideDuration = 30000;
                } else if (checkedId == R.id.dura1MinuteRadioButton) {
                    ((ShowImageActivity) host).slideDuration = 60000;
                } else if (checkedId == R.id.dura2MinuteRadioButton) {
                    ((ShowImageActivity) host).slideDuration = 120000;
                } else if (checkedId == R.id.dura3MinuteRadioButton) {
                    ((ShowImageActivity) host).slideDuration = 180000;
                }
                break;
        }
    }
}
