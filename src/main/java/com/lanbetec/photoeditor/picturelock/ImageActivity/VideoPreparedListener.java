/*
 * Starts playback once the video is prepared. It hides the spinner, resets the elapsed label,
 * shows the total length as HH:MM:SS, sizes the seek bar to the duration in milliseconds, starts
 * the video and begins progress updates. It works only on static views and fields held by
 * VideoPlayActivity, so those must be assigned before preparation completes.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.View;

import com.lanbetec.photoeditor.picturelock.R;

import java.util.concurrent.TimeUnit;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoPlayActivity.progressBar.setVisibility(View.GONE);
        VideoPlayActivity.cleanupHandler.removeCallbacks(null);
        VideoPlayActivity.currentDurationView.setText("00:00:00");
        // Each part subtracts the whole larger units. For example, 3,725,000 ms gives 1 hour, 62
        // minus 60 is 2 minutes and 3725 minus 3720 is 5 seconds, shown as 01:02:05.
        VideoPlayActivity.totalDurationView.setText(String.format("%02d:%02d:%02d", Long.valueOf(TimeUnit.MILLISECONDS.toHours((long) VideoPlayActivity.videoView.getDuration())), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) VideoPlayActivity.videoView.getDuration()) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours((long) VideoPlayActivity.videoView.getDuration()))), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) VideoPlayActivity.videoView.getDuration()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) VideoPlayActivity.videoView.getDuration())))));
        VideoPlayActivity.seekBar.setProgress(VideoPlayActivity.videoView.getCurrentPosition());
        // Progress and max share the player's millisecond units, so seek positions map directly
        // onto video time.
        VideoPlayActivity.seekBar.setMax(VideoPlayActivity.videoView.getDuration());
        VideoPlayActivity.seekBar.setOnSeekBarChangeListener(new VideoSeekListener());
        VideoPlayActivity.videoView.start();
        // The button shows the pause image but is hidden while playback runs.
        VideoPlayActivity.playButton.setImageResource(R.drawable.vid_paus);
        VideoPlayActivity.playButton.setVisibility(View.INVISIBLE);
        VideoPlayActivity.playbackStarted = true;
        VideoPlayActivity.updateProgress();
        GestureDetector gestureDetector = new GestureDetector(new TapGestureListener());
    }
}
