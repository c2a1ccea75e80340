/*
 * Handles taps on the video screen through static state of VideoPlayActivity. Modes 0 and 1 do
 * nothing, and mode 2 switches the play button between visible and invisible. Any other mode
 * toggles playback, swaps the button image and records the new state in playbackStarted.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.view.View;

import com.lanbetec.photoeditor.picturelock.R;

public final class VideoPlayToggleListener implements View.OnClickListener {
    public final int mode;


    public VideoPlayToggleListener(int mode) {
        this.mode = mode;
    }

    private final void onTapPrimary(View view) {
    }

    private final void onTapSecondary(View view) {
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
            case 1:
                break;
            case 2:
                // Show or hide the play button overlay
                if (VideoPlayActivity.playButton.getVisibility() == 0) {
                    VideoPlayActivity.playButton.setVisibility(4);
                    break;
                }
                VideoPlayActivity.playButton.setVisibility(0);
                break;

            default:
                // playbackStarted decides the branch and is flipped last, so each tap alternates
                // between pause and start.
                if (VideoPlayActivity.playbackStarted) {
                    VideoPlayActivity.videoView.pause();
                    VideoPlayActivity.playButton.setImageResource(R.drawable.play_video);
                    VideoPlayActivity.playButton.setVisibility(0);
                    VideoPlayActivity.playbackStarted = false;
                } else {
                    VideoPlayActivity.videoView.start();
                    VideoPlayActivity.playButton.setImageResource(R.drawable.vid_paus);
                    VideoPlayActivity.playButton.setVisibility(4);
                    // updateProgress is called only when playback starts.
                    VideoPlayActivity.updateProgress();
                    VideoPlayActivity.playbackStarted = true;
                }
                break;
        }
    }
}
