/*
 * Turns home-screen clicks into actions chosen by mode. Modes 0 to 3 show an interstitial through
 * AdsManager and hand it an ActivityNavigationHandler. Any other mode opens a small popup dialog
 * in the top-right corner. The popup's two text entries are wired to PermissionClickListener, and
 * each listener receives the dialog so it can close it.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lanbetec.photoeditor.picturelock.R;

import app.admob.AdsManager;

public final class HomeAlbumNavClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeAlbumActivity activity;

    public HomeAlbumNavClickListener(HomeAlbumActivity homeAlbumActivity, int mode) {
        this.mode = mode;
        this.activity = homeAlbumActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The handler's code is always one above this listener's mode: mode 0 gives 1, and
                // so on up to mode 3, which gives 4.
                AdsManager.showInterstitial(this.activity, new ActivityNavigationHandler(1, this));
                return;
            case 1:
                AdsManager.showInterstitial(this.activity, new ActivityNavigationHandler(2, this));
                return;
            case 2:
                AdsManager.showInterstitial(this.activity, new ActivityNavigationHandler(3, this));
                return;
            case 3:
                AdsManager.showInterstitial(this.activity, new ActivityNavigationHandler(4, this));
                return;
            default:
                HomeAlbumActivity homeAlbumActivity = this.activity;
                Dialog dialog = new Dialog(homeAlbumActivity);
                dialog.setContentView(R.layout.popup_dialog);
                Window window = dialog.getWindow();
                if (window != null) {
                    // 53 is Gravity.TOP (48) combined with Gravity.RIGHT (5), which places the
                    // popup in the top-right corner.
                    window.setGravity(53);
                }
                // 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, so clearing it leaves the
                // screen behind the popup undimmed.
                dialog.getWindow().clearFlags(2);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Both back and a touch outside the popup close it.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                TextView textView = (TextView) dialog.findViewById(R.id.tv_sortby);
                TextView textView2 = (TextView) dialog.findViewById(R.id.tv_college);
                // The sort entry gets code 0 and the other entry gets code 1; both listeners share
                // the same dialog instance.
                textView.setOnClickListener(new PermissionClickListener(homeAlbumActivity, dialog, 0));
                textView2.setOnClickListener(new PermissionClickListener(homeAlbumActivity, dialog, 1));
                dialog.show();
                return;
        }
    }
}
