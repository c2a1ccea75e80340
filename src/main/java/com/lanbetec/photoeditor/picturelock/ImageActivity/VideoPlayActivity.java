/*
 * Plays one video passed by intent on a screen whose views, handlers and state are held in static
 * fields, which static methods such as startPlayback use without an instance. onCreate builds the
 * data binding, logs an analytics event, loads a banner, finds the views and reads the video path
 * and title. It starts playback only if ShowImageActivity.adLoaded is set, then clears that flag.
 * startPlayback needs onCreate to have filled instance and the views, and updateProgress mirrors
 * the playback position on the seek bar and clock. Back stops playback and shows an interstitial,
 * and onDestroy drops the static references this instance owns.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.text.m_2;

import app.admob.AdsManager;
import app.databinding.FrameLayoutBinding;

import com.lanbetec.photoeditor.picturelock.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.TimeUnit;

public class VideoPlayActivity extends BaseActivity implements View.OnClickListener  {

    public static FrameLayoutBinding binding;
    /**
     * Static, so every instance shares it; onDestroy removes the pending progressRunnable from it.
     */
    public static final Handler progressHandler = new Handler();
    public static final Handler cleanupHandler = new Handler();
    public static VideoView videoView;
    public static ProgressBar progressBar;
    public static TextView titleView;
    public static ImageView backButton;
    public static SeekBar seekBar;
    public static TextView currentDurationView;
    public static TextView totalDurationView;
    public static ImageView playButton;
    public static String videoPath;
    public static String fileName;
    public static VideoPlayActivity instance;
    /**
     * Latest callback posted by updateProgress, kept so onDestroy can cancel it.
     */
    public static m_2 progressRunnable;
    public static boolean playbackStarted = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ViewGroup contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        int childCount = contentView.getChildCount();
        DataBinderMapper mapper = new DataBinderMapperImpl();
        ViewDataBinding viewBinding;
        // A single content child is bound directly; several are collected into an array for the
        // mapper's multi-root overload.
        if (childCount == 1) {
            viewBinding = mapper.getDataBinder(null, contentView.getChildAt(childCount - 1), R.layout.activity_video_play);
        } else {
            View[] children = new View[childCount];
            for (int index = 0; index < childCount; index++) {
                children[index] = contentView.getChildAt(index);
            }
            viewBinding = mapper.getDataBinder(null, children, R.layout.activity_video_play);
        }
        binding = (FrameLayoutBinding) viewBinding;

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundleAnalytics = new Bundle();
        bundleAnalytics.putString("VideoViewActivity", "VideoView Activity");
        firebaseAnalytics.logEvent("Event_VideoViewActivity", bundleAnalytics);

        // Needs binding set just above, since the banner goes into its frameLayout.
        AdsManager.loadBanner(this, binding.frameLayout);

        // instance must be set before startPlayback runs, as the MediaController is built from it.
        instance = this;
        videoView = findViewById(R.id.videoView);
        progressBar = findViewById(R.id.progressBar);
        titleView = findViewById(R.id.tvTitle);
        backButton = findViewById(R.id.imgBack);
        seekBar = findViewById(R.id.seekBar);
        currentDurationView = findViewById(R.id.tvCurrentDuration);
        totalDurationView = findViewById(R.id.tvTotalDuration);
        playButton = findViewById(R.id.playbtn);

        try {
            videoPath = getIntent().getStringExtra("VideoClick");
            fileName = getIntent().getStringExtra("filename");
            getIntent().getIntExtra("pos", 0);

            Log.e("===", "fileName_" + fileName);

            if (fileName != null) {
                titleView.setText(fileName);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        backButton.setOnClickListener(this);

        // When the flag is false nothing starts here; playback then depends on a later call to the
        // static startPlayback.
        if (ShowImageActivity.adLoaded){

            Log.e("AdmobInter", "   Video    true");

            startPlayback();

            ShowImageActivity.adLoaded = false;
        } else {
            Log.e("AdmobInter", "   Video    false");
        }
    }

    public static void startPlayback() {

        Log.e("===", "GlryPlayVideo_" + videoPath);
        // With no path the view gets no source, but the listeners below are still attached.
        if (videoPath != null) {
            progressBar.setVisibility(View.VISIBLE);
            Uri videoUri = Uri.parse(videoPath);
            videoView.setVideoURI(videoUri);
            MediaController mediaController = new MediaController(instance);
            mediaController.setAnchorView(videoView);
            mediaController.setMediaPlayer(videoView);
            // The view is given no MediaController, so taps reach the VideoPlayToggleListener set
            // below.
            videoView.setMediaController(null);

        }
        videoView.setOnPreparedListener(new VideoPreparedListener());
        videoView.setOnCompletionListener(new VideoCompletionListener());
        videoView.setOnClickListener(new VideoPlayToggleListener(2));
        playButton.setOnClickListener(new VideoPlayToggleListener(3));
    }

    public static void updateProgress() {
        seekBar.setProgress(videoView.getCurrentPosition());
        // Formats the position in milliseconds as hours, minutes within the hour and seconds
        // within the minute: 3,725,000 ms gives 01:02:05.
        String timeFormatted = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(videoView.getCurrentPosition()),
                TimeUnit.MILLISECONDS.toMinutes(videoView.getCurrentPosition()) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(videoView.getCurrentPosition())),
                TimeUnit.MILLISECONDS.toSeconds(videoView.getCurrentPosition()) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(videoView.getCurrentPosition())));

        currentDurationView.setText(timeFormatted);
        // A new m_2(1) is posted 10 ms later only while the video plays, so nothing is scheduled
        // once it pauses or ends.
        if (videoView.isPlaying()){
            progressRunnable = new m_2(1);
            progressHandler.postDelayed(progressRunnable, 10);
        }    }


    @Override
    public final void onBackPressed() {
        // Playback is stopped before the interstitial is shown; super.onBackPressed is not called
        // here.
        if (VideoPlayActivity.videoView != null) {
            VideoPlayActivity.videoView.pause();
            VideoPlayActivity.videoView.stopPlayback();
        }
        AdsManager.showInterstitial(this, new ActivityActionCallback(
                this, 1
        ));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The static view is paused and cleared when it was still playing at destroy time.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            videoView = null;
        }
        // Removes only the last callback stored in progressRunnable.
        progressHandler.removeCallbacks(progressRunnable);
        cleanupHandler.removeCallbacks(null);
        // A newer instance may already own the static fields, so only this instance's references
        // are released.
        if (instance == this) {
            instance = null;
            binding = null;
            videoView = null;
            progressBar = null;
            titleView = null;
            backButton = null;
            seekBar = null;
            currentDurationView = null;
            totalDurationView = null;
            playButton = null;
        }
    }

}
