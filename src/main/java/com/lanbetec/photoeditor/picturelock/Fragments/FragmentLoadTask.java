/*
 * Units of loading work for ImageGridFragment, run as Callables, each returning true. Mode 0
 * rebuilds allMediaItems from scratch by loading images and then videos. Mode 1 filters
 * allMediaItems into filteredMediaItems by sortOrder and then regroups. Any other mode only
 * regroups. Mode 1 reads the allMediaItems list that mode 0 fills, so it sees only what mode 0 has
 * loaded so far.
 */
package com.lanbetec.photoeditor.picturelock.Fragments;

import model.MediaItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

public final class FragmentLoadTask implements Callable {
	public final int mode;
	public final ImageGridFragment fragment;

	public FragmentLoadTask(ImageGridFragment fragment2, int i) {
		this.mode = i;
		this.fragment = fragment2;
	}

	@Override
	public final Object call() {
        switch (this.mode) {
            case 0:
                ImageGridFragment fragment = this.fragment;
                // Clearing first keeps repeated runs from stacking duplicate entries.
                fragment.allMediaItems.clear();
                // If loadImages throws, loadVideos never runs. Exceptions are swallowed and true
                // is returned either way, so the caller gets the same value for a failed load as
                // for a successful one.
                try {
                    fragment.loadImages();
                    fragment.loadVideos();
                    return true;
                } catch (Exception e) {
                    return true;
                }
            case 1:
                ImageGridFragment fragment2 = this.fragment;
                ArrayList<MediaItem> arrayList = fragment2.filteredMediaItems;
                try {
                    arrayList.clear();
                    // Both lists are emptied before they are refilled, so no entries from an
                    // earlier filter remain.
                    fragment2.displayItems.clear();
                    // sortOrder works as a media filter: 1 keeps non-video items, 2 keeps videos,
                    // and 0 or any other value keeps everything. For example, with 3 photos and 2
                    // videos, 1 yields 3 items and 2 yields 2.
                    int i = fragment2.sortOrder;
                    ArrayList<MediaItem> allMediaItems = fragment2.allMediaItems;
                    if (i == 0) {
                        arrayList.addAll(allMediaItems);
                    } else if (i == 1) {
                        Iterator<MediaItem> it = allMediaItems.iterator();
                        while (it.hasNext()) {
                            MediaItem item = it.next();
                            if (!item.isVideo) {
                                arrayList.add(item);
                            }
                        }
                    } else if (i == 2) {
                        Iterator<MediaItem> it2 = allMediaItems.iterator();
                        while (it2.hasNext()) {
                            MediaItem item2 = it2.next();
                            if (item2.isVideo) {
                                arrayList.add(item2);
                            }
                        }
                    } else {
                        arrayList.addAll(allMediaItems);
                    }
                    fragment2.groupByDate();
                    return true;
                } catch (Exception e2) {
                    return true;
                }
            default:
                // Regroups the current lists without reloading or filtering them again.
                this.fragment.groupByDate();
                return true;
        }
    }
}
