package androidx.emoji2.text;

import com.lanbetec.photoeditor.picturelock.ImageActivity.VideoPlayActivity;

/**
 * Deferred task posted on a Handler. Kind 1 refreshes the video player's position label and seek
 * bar, and schedules itself again while the video plays.
 */
public final class m_2 implements Runnable {
    public final int kind;

    public m_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                VideoPlayActivity.updateProgress();
                return;
            default:
                return;
        }
    }
}
