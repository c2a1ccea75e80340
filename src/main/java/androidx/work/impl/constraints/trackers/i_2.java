package androidx.work.impl.constraints.trackers;

import android.view.View;

/**
 * Views of a screen with a banner, two actions and a pager, in constructor order. For
 * activity_image_show: t bannerAdView, u imgdlt, v imgrecover, w viewPagerMain.
 */
public final class i_2 {
    public final View s;
    public final Object t;
    public final Object u;
    public final Object v;
    public final Object w;

    public i_2(View root, Object t, Object u, Object v, Object w) {
        this.s = root;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
    }
}
