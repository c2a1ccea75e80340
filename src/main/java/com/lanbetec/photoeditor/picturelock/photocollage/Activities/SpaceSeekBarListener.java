/*
 * Maps two seek bars on the collage screen to frame spacing: mode 0 drives mColorOffset, and any
 * other mode drives mMarginOffsetIndex. Each change scales the bar's progress into the activity
 * field, pushes both current values to the FramePhotoLayout when one exists, and shows the raw
 * progress in the matching text view.
 */
package com.lanbetec.photoeditor.picturelock.photocollage.Activities;

import android.widget.SeekBar;

import com.lanbetec.photoeditor.picturelock.photocollage.FramePhotoLayout;

public final class SpaceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final PhotoCollageActivity activity;

    public SpaceSeekBarListener(PhotoCollageActivity photoCollageActivity, int i) {
        this.mode = i;
        this.activity = photoCollageActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                PhotoCollageActivity photoCollageActivity = this.activity;
                // Progress is divided by 300, so a progress of 300 gives sMaxColorOffset and 150
                // gives half of it.
                photoCollageActivity.mColorOffset = PhotoCollageActivity.sMaxColorOffset * ((float) seekBar.getProgress()) / 300.0f;
                PhotoCollageActivity photoCollageActivity2 = this.activity;
                FramePhotoLayout framePhotoLayout = photoCollageActivity2.mBinding;
                // The layout may not exist yet; the scaled value is still stored on the activity.
                if (framePhotoLayout != null) {
                    framePhotoLayout.setSpace(photoCollageActivity2.mColorOffset, photoCollageActivity2.mMarginOffsetIndex);
                }
                // Shows the raw progress, not the scaled value.
                photoCollageActivity2.mColorOffsetText.setText("" + progress);
                break;
            default:
                PhotoCollageActivity photoCollageActivity3 = this.activity;
                // Divided by 200 here, so a progress of 200 gives sMaxMarginOffset and 50 gives a
                // quarter of it.
                photoCollageActivity3.mMarginOffsetIndex = PhotoCollageActivity.sMaxMarginOffset * ((float) seekBar.getProgress()) / 200.0f;
                PhotoCollageActivity photoCollageActivity4 = this.activity;
                FramePhotoLayout framePhotoLayout2 = photoCollageActivity4.mBinding;
                if (framePhotoLayout2 != null) {
                    // Both values are always passed together, so moving one bar keeps the other
                    // bar's last value.
                    framePhotoLayout2.setSpace(photoCollageActivity4.mColorOffset, photoCollageActivity4.mMarginOffsetIndex);
                }
                photoCollageActivity4.mMarginOffsetText.setText("" + progress);
                break;
        }
    }

    /**
     * Only progress changes matter; the start and end of a drag do nothing.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
