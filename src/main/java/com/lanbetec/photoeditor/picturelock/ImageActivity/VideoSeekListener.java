/*
 * Seeks the static VideoPlayActivity.videoView to the seek bar's progress when the user drags the
 * bar.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.widget.SeekBar;
import android.widget.VideoView;

public final class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
        final VideoView videoView = VideoPlayActivity.videoView;
        // fromUser is false for changes made by code, such as progress updates during playback, so
        // only user drags seek; seekTo takes milliseconds, so the bar's range must be in
        // milliseconds.
        if (videoView != null && b) {
            videoView.seekTo(n);
        }
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
