package tasks;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import app.admob.InterstitialCallback;

/**
 * Starts a prepared intent once the interstitial is done; kind picks what goes with it. Kind 16:
 * the collage editor, which gets the slot paths as "imagePaths".
 */
public final class IntentLaunchTask implements InterstitialCallback {
    public final Activity activity;
    public final Intent intent;
    public final ArrayList<String> paths;
    public final int kind;
    public final boolean flag;

    public IntentLaunchTask(Activity activity, Intent intent, ArrayList<String> paths, int kind, boolean flag) {
        this.activity = activity;
        this.intent = intent;
        this.paths = paths;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onFinished() {
        switch (this.kind) {
            case 16:
            default:
                this.intent.putStringArrayListExtra("imagePaths", this.paths);
                this.activity.startActivity(this.intent);
                return;
        }
    }
}
