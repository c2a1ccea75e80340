/*
 * Click handler for HomeAllVideosActivity, with the behaviour chosen by type. Type 0 opens a small
 * undimmed popup at the top right that holds a sort-by entry. Types 1 to 3 and the default each
 * call AdsManager.showInterstitial with an ActivityNavigationHandler built from a code and this
 * listener.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.admob.AdsManager;

import com.lanbetec.photoeditor.picturelock.R;

public final class SortPopupClickListener implements View.OnClickListener {

    public final HomeAllVideosActivity activity;
    public final int type;

    public SortPopupClickListener(HomeAllVideosActivity homeAllVideosActivity, int i) {
        this.type=i;
        this.activity = homeAllVideosActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeAllVideosActivity allVideosActivity = activity;
        switch (type){
            case 0:
                Dialog dialog = new Dialog(allVideosActivity);
                dialog.setContentView(R.layout.popup_dialog1);
                Window window = dialog.getWindow();
                if (window != null) {
                    // TOP | RIGHT anchors the popup at the upper-right corner instead of the
                    // screen centre.
                    window.setGravity(Gravity.TOP | Gravity.RIGHT);
                }
                // Clearing FLAG_DIM_BEHIND and setting a transparent background leave the content
                // behind undimmed, so only the layout itself is drawn.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCancelable(true);
                // The popup closes on Back or on a touch outside it.
                dialog.setCanceledOnTouchOutside(true);
                TextView textView = (TextView) dialog.findViewById(R.id.tv_sortby);
                // The sort entry's ActionClickListener is created with type 2 and is given this
                // popup dialog.
                textView.setOnClickListener(new ActionClickListener(allVideosActivity, dialog,2));
                dialog.show();
                break;
            case 1:
                // The handler codes are: type 1 gives 6, 2 gives 7, 3 gives 8, and any other value
                // gives 9. Each handler receives this listener, not the activity.
                ActivityNavigationHandler handler=new ActivityNavigationHandler(6,this);
                AdsManager.showInterstitial(activity,handler);
                break;
            case 2:
                ActivityNavigationHandler handler1=new ActivityNavigationHandler(7,this);
                AdsManager.showInterstitial(activity,handler1);
                break;
            case 3:
                ActivityNavigationHandler handler2=new ActivityNavigationHandler(8,this);
                AdsManager.showInterstitial(activity,handler2);
                break;
            default:
                ActivityNavigationHandler handler3=new ActivityNavigationHandler(9,this);
                AdsManager.showInterstitial(activity,handler3);
                break;
        }
    }
}
