/*
 * Toggles the swipe-refresh spinner in ImageGridFragment's binding. Mode 0 shows it and marks the
 * fragment as loading, mode 1 only shows it, and any other mode hides it.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

public final class RefreshLayoutRunnable implements Runnable {
	public final int mode;
	public final ImageGridFragment fragment;

	public RefreshLayoutRunnable(ImageGridFragment fragment2, int i) {
		this.mode = i;
		this.fragment = fragment2;
	}

	@Override
	public final void run() {
        switch (this.mode) {
            case 0:
                ImageGridFragment fragment = this.fragment;
                fragment.binding.swipeRefreshLayout.setRefreshing(true);
                // Only mode 0 sets loading; no mode here sets it back to false.
                fragment.loading = true;
                return;
            case 1:
                this.fragment.binding.swipeRefreshLayout.setRefreshing(true);
                return;
            default:
                this.fragment.binding.swipeRefreshLayout.setRefreshing(false);
                return;
        }
    }
}
