package com.google.android.gms.internal.measurement;

/**
 * Holder of two objects with a kind and a flag. Kind 13: the collage picker's album-grid listener;
 * t and u are both the CustomGalleryActivity.
 */
public final class c4_2 {
    public final Object t;
    public final Object u;
    public final int kind;
    public final boolean flag;

    public c4_2(Object t, Object u, int kind, boolean flag) {
        this.t = t;
        this.u = u;
        this.kind = kind;
        this.flag = flag;
    }
}
