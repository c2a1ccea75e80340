package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Buttons of the no-internet dialog: 0 (yes) opens the network settings and leaves the dialog up
 * until the connection is back; 1 (no) closes the dialog and the screen.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Activity activity;
    public final int button;

    public DialogButtonClickListener(AlertDialog dialog, Activity activity, int button) {
        this.dialog = dialog;
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        if (button == 0) {
            activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            return;
        }
        dialog.dismiss();
        activity.finish();
    }
}
