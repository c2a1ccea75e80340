package androidx.webkit.internal;

import com.lanbetec.photoeditor.picturelock.RecoverData.RecoverActivity;
import com.lanbetec.photoeditor.picturelock.photocollage.Activities.SaveCollageTask;

import app.admob.InterstitialCallback;

/**
 * Interstitial callback whose kind picks what happens after the ad. Kind 18: RecoverActivity is
 * left. Kind 20: the collage editor whose SaveCollageTask has finished is closed.
 */
public final class l_2 implements InterstitialCallback {
    public final int kind;
    public final Object target;

    public l_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFinished() {
        switch (this.kind) {
            case 18:
                ((RecoverActivity) this.target).finish();
                return;
            case 20:
            default:
                ((SaveCollageTask) this.target).activity.finish();
                return;
        }
    }
}
