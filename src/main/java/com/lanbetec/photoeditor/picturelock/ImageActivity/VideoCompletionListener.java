/*
 * When playback reaches the end, sets the play icon on VideoPlayActivity's static play button,
 * makes the button visible, and clears the static playbackStarted flag.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.media.MediaPlayer;
import android.view.View;

import com.lanbetec.photoeditor.picturelock.R;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VideoPlayActivity.playButton.setImageResource(R.drawable.play_video);
        VideoPlayActivity.playButton.setVisibility(View.VISIBLE);
        VideoPlayActivity.playbackStarted = false;
    }
}
