/*
 * Small UI-thread actions on ImageGridFragment, which FragmentCallbacks posts through
 * runOnUiThread. Modes 0 and 1 reload albums. Modes 2 and 3 refresh the adapter, or build the
 * RecyclerView if there is no adapter yet. Mode 4 and any unlisted mode finish loading, and mode 5
 * turns off scroll hiding on the fast-scroll list.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.photoeditor.picturelock.FastScrollRecyclerView.FastScrollRecyclerViewList;

public final class FragmentUiRunnable implements Runnable {
    public final ImageGridFragment fragment;
    public final int mode;

    public FragmentUiRunnable(ImageGridFragment fragment2, int i) {
        this.mode = i;
        this.fragment = fragment2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.fragment.loadAlbums();
                return;
            case 1:
                this.fragment.loadAlbums();
                return;
            case 2:
                ImageGridFragment fragment = this.fragment;
                RecyclerView.Adapter adapter = fragment.adapter;
                // With no adapter there is nothing to notify, so setupRecyclerView is called
                // instead.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                fragment.setupRecyclerView();
                return;
            case 3:
                ImageGridFragment fragment2 = this.fragment;
                RecyclerView.Adapter adapter2 = fragment2.adapter;
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                    return;
                }
                fragment2.setupRecyclerView();
                return;
            case 4:
                this.fragment.finishLoading();
                return;
            case 5:
                ImageGridFragment fragment3 = this.fragment;
                fragment3.getClass();
                // The binding's photoRecyclerView is cast to FastScrollRecyclerViewList; a failed
                // cast or a null binding is printed and then ignored.
                try {
                    ((FastScrollRecyclerViewList) fragment3.binding.photoRecyclerView).setScrollHide(false);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                this.fragment.finishLoading();
                return;
        }
    }
}
