/*
 * Runnable that the gallery callbacks post to the UI thread, with mode choosing one action on
 * GalleryFragment. Modes 0 and 3 refresh the adapter, 1 and 2 show the refresh spinner, 4 and 6
 * end loading, 5 restarts loading, and any other value hides the spinner.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import androidx.recyclerview.widget.RecyclerView;

public final class UiUpdateTask implements Runnable {
    public final int mode;

    public final GalleryFragment owner;

    public UiUpdateTask(GalleryFragment galleryFragment, int i) {
        this.mode = i;
        this.owner = galleryFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                GalleryFragment this$0 = this.owner;
                RecyclerView.Adapter<?> adapter = this$0.adapter;
                // With no adapter yet there is nothing to notify, so setupRecyclerView builds the
                // grid instead.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    this$0.setupRecyclerView();
                    return;
                }
            case 1:
                GalleryFragment this$02 = this.owner;
                // Needs the fragment's binding to be set, or reading swipeRefreshLayout throws
                // NullPointerException.
                this$02.binding.swipeRefreshLayout.setRefreshing(true);
                return;
            case 2:
                GalleryFragment this$03 = this.owner;
                this$03.binding.swipeRefreshLayout.setRefreshing(true);
                return;
            case 3:
                GalleryFragment this$04 = this.owner;
                RecyclerView.Adapter<?> adapter2 = this$04.adapter;
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                    return;
                } else {
                    this$04.setupRecyclerView();
                    return;
                }
            case 4:
                GalleryFragment this$05 = this.owner;
                this$05.finishLoading();
                return;
            case 5:
                GalleryFragment this$06 = this.owner;
                this$06.restartLoading();
                return;
            case 6:
                GalleryFragment this$07 = this.owner;
                this$07.finishLoading();
                return;
            default:
                GalleryFragment this$08 = this.owner;
                // Stops the spinner directly, without going through finishLoading.
                this$08.binding.swipeRefreshLayout.setRefreshing(false);
                return;
        }
    }
}
