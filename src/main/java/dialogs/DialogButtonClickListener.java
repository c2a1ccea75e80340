package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import util.ConnectivityUtils;

/**
 * Buttons of the no-internet dialog: 0 (yes, "Retry") closes the dialog once a network is back and
 * leaves it up otherwise; 1 (no, "Close") closes the dialog and the screen.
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
            if (ConnectivityUtils.isNetworkConnected(activity)) {
                dialog.dismiss();
            }
            return;
        }
        dialog.dismiss();
        activity.finish();
    }
}
