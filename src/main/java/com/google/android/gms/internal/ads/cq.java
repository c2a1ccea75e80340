package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * Views of a small layout in the order its caller found them; kind tells the layouts apart. Kind
 * 27, the album picker (image_select_album_dialog): t the album list, u the cancel text, v the
 * new-album icon, w the title.
 */
public final class cq {
    public final View s;
    public final View t;
    public final View u;
    public final View v;
    public final View w;
    public final int kind;

    public cq(View root, View t, View u, View v, View w, int kind) {
        this.s = root;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.kind = kind;
    }
}
