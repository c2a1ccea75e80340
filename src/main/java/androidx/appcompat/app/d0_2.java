package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import util.ConnectivityUtils;

/**
 * Receiver of connectivity changes for the no-internet dialog (kind 9): shows the dialog while the
 * device is offline and dismisses it once a network is back.
 */
public final class d0_2 extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public d0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AlertDialog dialog = (AlertDialog) target;
        if (ConnectivityUtils.isNetworkConnected(context)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } else if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
