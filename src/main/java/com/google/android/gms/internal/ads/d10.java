package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.lanbetec.photoeditor.picturelock.R;

import views.ViewFinder;

/**
 * Views of the media view-options dialog (view_options_dialog), shared by the home and the videos
 * screens. Fields keep the short names the screens read: a root, b OK, c cancel, d/e/f filter
 * all/images/videos, h/j/i/g grid of 1/2/3/4 columns, o/m sort by name/date, k the show-labels
 * switch, n/l the order flag true/false. The flag (Gallery_sort_type_photos) true sorts newest or
 * Z first (SortComparator), so n is labelled "Descending" and l "Ascending".
 */
public final class d10 {
    public final CardView a;
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final SwitchCompat k;
    public final TextView l;
    public final TextView m;
    public final TextView n;
    public final TextView o;

    public d10(CardView a, TextView b, TextView c, TextView d, TextView e, TextView f, TextView g, TextView h,
               TextView i, TextView j, SwitchCompat k, TextView l, TextView m, TextView n, TextView o) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }

    /**
     * Inflates the dialog without a parent. A missing view throws NullPointerException naming it.
     */
    public static d10 a(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.view_options_dialog, null, false);
        int[] ids = {R.id.okTextView, R.id.cancelTextView, R.id.filterAllTextView, R.id.filterImagesTextView,
                R.id.filterVideosTextView, R.id.grid4TextView, R.id.grid1TextView, R.id.grid3TextView, R.id.grid2TextView,
                R.id.labelSwitch, R.id.ascendingTextView, R.id.sortDateTextView, R.id.descendingTextView, R.id.sortNameTextView};
        View[] views = new View[ids.length];
        for (int index = 0; index < ids.length; index++) {
            views[index] = ViewFinder.findChildViewById(ids[index], root);
            if (views[index] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[index])));
            }
        }
        return new d10((CardView) root, (TextView) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3],
                (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7], (TextView) views[8],
                (SwitchCompat) views[9], (TextView) views[10], (TextView) views[11], (TextView) views[12], (TextView) views[13]);
    }
}
