/*
 * Click handler for the activity's view-setting options, with one instance per option view, each
 * fixed to its option by mode. A click writes one setting field on HomeAllVideosActivity
 * (columnCount, isAscending, filterType or sortOrder). It then passes that group's views to the
 * matching style method in an order that depends on mode. The views come from the d10 holder given
 * at construction.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.ads.d10;

// Applies the option picked by mode and highlights it among the other options of its group.
public final class TabToggleClickListener implements View.OnClickListener {
    /**
     * Mode numbers are not the stored values. Modes 3 to 5 store filterType 0 to 2, modes 6 to 9
     * store sortOrder 1 to 4, and mode 0 stores columnCount 1 while any unlisted mode stores 0.
     */
    public final int mode;
    public final HomeAllVideosActivity activity;
    /**
     * Holder whose fields are read as TextViews; the same instance serves every mode.
     */
    public final d10 views;

    public TabToggleClickListener(HomeAllVideosActivity homeAllVideosActivity, d10 views, int mode) {
        this.mode = mode;
        this.activity = homeAllVideosActivity;
        this.views = views;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                HomeAllVideosActivity homeAllVideosActivity = this.activity;
                // Mode 0 and the default form one pair, passing m and o in opposite orders.
                homeAllVideosActivity.columnCount = 1;
                d10 views = this.views;
                homeAllVideosActivity.updateTwoOptionStyles((TextView) views.m, (TextView) views.o);
                return;
            }
            case 1: {
                HomeAllVideosActivity homeAllVideosActivity = this.activity;
                // Modes 1 and 2 set isAscending to true and false and pass n and l, swapped
                // between them.
                homeAllVideosActivity.isAscending = true;
                d10 views = this.views;
                homeAllVideosActivity.updateTwoOptionStyles((TextView) views.n, (TextView) views.l);
                return;
            }
            case 2: {
                HomeAllVideosActivity homeAllVideosActivity = this.activity;
                homeAllVideosActivity.isAscending = false;
                d10 views = this.views;
                homeAllVideosActivity.updateTwoOptionStyles((TextView) views.l, (TextView) views.n);
                return;
            }
            case 3: {
                HomeAllVideosActivity homeAllVideosActivity = this.activity;
                // Three-way group in which each mode puts a different view first. For example,
                // mode 4 stores 1 and passes e, then d and f.
                homeAllVideosActivity.filterType = 0;
                d10 views = this.views;
                homeAllVideosActivity.updateThreeOptionStyles((TextView) views.d, (TextView) views.e, (TextView) views.f);
                return;
            }
            case 4: {
                HomeAllVideosActivity homeAllVideosActivity = this.activity;
                homeAllVideosActivity.filterType = 1;
                d10 views = this.views;
                homeAllVideosActivity.updateThreeOptionStyles((TextView) views.e, (TextView) views.d, (TextView) views.f);
                return;
            }
            case 5: {
                HomeAllVideosActivity homeAllVideosActivity = this.activity;
                homeAllVideosActivity.filterType = 2;
                d10 views = this.views;
                homeAllVideosActivity.updateThreeOptionStyles((TextView) views.f, (TextView) views.e, (TextView) views.d);
                return;
            }
            case 6: {
                HomeAllVideosActivity homeAllVideosActivity = this.activity;
                // Four-way group over g, h, i and j. For example, mode 7 stores sortOrder 2 and
                // passes j first, then h, i and g.
                homeAllVideosActivity.sortOrder = 1;
                d10 views = this.views;
                homeAllVideosActivity.updateFourOptionStyles((TextView) views.h, (TextView) views.j, (TextView) views.i, (TextView) views.g);
                return;
            }
            case 7: {
                HomeAllVideosActivity homeAllVideosActivity = this.activity;
                homeAllVideosActivity.sortOrder = 2;
                d10 views = this.views;
                homeAllVideosActivity.updateFourOptionStyles((TextView) views.j, (TextView) views.h, (TextView) views.i, (TextView) views.g);
                return;
            }
            case 8: {
                HomeAllVideosActivity homeAllVideosActivity = this.activity;
                homeAllVideosActivity.sortOrder = 3;
                d10 views = this.views;
                homeAllVideosActivity.updateFourOptionStyles((TextView) views.i, (TextView) views.j, (TextView) views.h, (TextView) views.g);
                return;
            }
            case 9: {
                HomeAllVideosActivity homeAllVideosActivity = this.activity;
                homeAllVideosActivity.sortOrder = 4;
                d10 views = this.views;
                homeAllVideosActivity.updateFourOptionStyles((TextView) views.g, (TextView) views.j, (TextView) views.i, (TextView) views.h);
                return;
            }
            default: {
                HomeAllVideosActivity homeAllVideosActivity = this.activity;
                // Any mode outside 0 to 9 lands here and sets columnCount to 0.
                homeAllVideosActivity.columnCount = 0;
                d10 views = this.views;
                homeAllVideosActivity.updateTwoOptionStyles((TextView) views.o, (TextView) views.m);
                return;
            }
        }
    }
}
