/*
 * Records the media view settings chosen in HomeMediaActivity. Each action code writes one of
 * gridOption, isAscending, layoutOption or sortOption on the activity. It then calls the matching
 * update helper to restyle that group's text views, taken from the d10 holder passed in. Each
 * helper gets the same views of its group, in an order that changes with the chosen value. This
 * class only stores the values; applying them to the media list happens elsewhere.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import com.google.android.gms.internal.ads.d10;

/**
 * Click listener for the media view options. Each action stores the chosen
 * value in the activity and highlights the chosen text view:
 *   action 0 and default → grid option
 *   actions 1 and 2      → ascending flag
 *   actions 3 to 5       → layout option
 *   actions 6 to 9       → sort option
 */
public final class MediaFilterClickListener implements android.view.View.OnClickListener {

    /**
     * Codes 0 to 9 pick a case. Any other code, for example 12, runs the lines after the switch
     * and sets gridOption to 0.
     */
    public final int action;

    public final HomeMediaActivity activity;

    /**
     * Holder of the text views passed to the update helpers; fixed for the life of the listener.
     */
    public final d10 views;

    public MediaFilterClickListener(HomeMediaActivity activity, d10 views, int action) {
        this.action = action;
        this.activity = activity;
        this.views = views;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View v) {
        // Every case returns, so only codes without a case reach the lines after the switch.
        switch (this.action) {
            case 0:
                // gridOption is 1 here and 0 in the fallback; the two calls pass the same two
                // views in swapped order.
                this.activity.gridOption = 1;
                this.activity.updateToggleSelection((android.widget.TextView) this.views.m, (android.widget.TextView) this.views.o);
                return;
            case 1:
                // isAscending follows the same pattern: actions 1 and 2 pass the same two views in
                // opposite order.
                this.activity.isAscending = true;
                this.activity.updateToggleSelection((android.widget.TextView) this.views.n, (android.widget.TextView) this.views.l);
                return;
            case 2:
                this.activity.isAscending = false;
                this.activity.updateToggleSelection((android.widget.TextView) this.views.l, (android.widget.TextView) this.views.n);
                return;
            case 3:
                // Actions 3, 4 and 5 set layoutOption to 0, 1 and 2.
                this.activity.layoutOption = 0;
                this.activity.updateLayoutSelection((android.widget.TextView) this.views.d, (android.widget.TextView) this.views.e, (android.widget.TextView) this.views.f);
                return;
            case 4:
                this.activity.layoutOption = 1;
                this.activity.updateLayoutSelection((android.widget.TextView) this.views.e, (android.widget.TextView) this.views.d, (android.widget.TextView) this.views.f);
                return;
            case 5:
                this.activity.layoutOption = 2;
                this.activity.updateLayoutSelection((android.widget.TextView) this.views.f, (android.widget.TextView) this.views.e, (android.widget.TextView) this.views.d);
                return;
            case 6:
                // Actions 6 to 9 set sortOption to 1 through 4; no action here sets it to 0.
                this.activity.sortOption = 1;
                this.activity.updateSortSelection((android.widget.TextView) this.views.h, (android.widget.TextView) this.views.j, (android.widget.TextView) this.views.i, (android.widget.TextView) this.views.g);
                return;
            case 7:
                this.activity.sortOption = 2;
                this.activity.updateSortSelection((android.widget.TextView) this.views.j, (android.widget.TextView) this.views.h, (android.widget.TextView) this.views.i, (android.widget.TextView) this.views.g);
                return;
            case 8:
                this.activity.sortOption = 3;
                this.activity.updateSortSelection((android.widget.TextView) this.views.i, (android.widget.TextView) this.views.j, (android.widget.TextView) this.views.h, (android.widget.TextView) this.views.g);
                return;
            case 9:
                this.activity.sortOption = 4;
                this.activity.updateSortSelection((android.widget.TextView) this.views.g, (android.widget.TextView) this.views.j, (android.widget.TextView) this.views.i, (android.widget.TextView) this.views.h);
                return;
        }
        this.activity.gridOption = 0;
        this.activity.updateToggleSelection((android.widget.TextView) this.views.o, (android.widget.TextView) this.views.m);
    }
}
