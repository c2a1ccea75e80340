/*
 * Rebuilds the album screen's day-grouped list as a task. It refills the activity's pickedItems
 * with a sorted copy of albumContent, then fills items with one title AlbumItem per day followed
 * by that day's images. Both lists belong to the activity and are cleared in place, so anything
 * holding them sees the new content. The adapter refresh is then handed to the UI thread through
 * AlbumRefreshRunnable.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.Callable;

import model.AlbumItem;
import model.MediaItem;

public final class GroupImagesByDateCallable implements Callable {
    public final AlbumImageActivity activity;

    public GroupImagesByDateCallable(AlbumImageActivity albumImageActivity) {
        this.activity = albumImageActivity;
    }

    // Sorts the album's images and puts them under one header item per day.
    @Override // java.util.concurrent.Callable
    public final Object call() {
        AlbumImageActivity albumImageActivity = this.activity;
        ArrayList sortedImages = albumImageActivity.pickedItems;
        sortedImages.clear();
        ArrayList groupedItems = albumImageActivity.items;
        groupedItems.clear();
        Iterator iterator = albumImageActivity.albumContent.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            MediaItem mediaItem = (MediaItem) iterator.next();
            // Every item leaves selection mode unselected, so a regroup also drops any selection
            // in progress.
            mediaItem.selected = false;
            mediaItem.selectionMode = false;
        }
        sortedImages.addAll(albumImageActivity.albumContent);
        // With no images both lists stay empty, no refresh runnable is posted, and TRUE is still
        // returned.
        if (!sortedImages.isEmpty()) {
            Collections.sort(sortedImages, new ImageSortComparator(albumImageActivity));
            groupedItems.clear();
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            // The default locale and time zone decide the text, and so where one day ends. The
            // formatted string serves as both the grouping key and the header title.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE, MMM dd yyyy");
            Iterator imageIterator = sortedImages.iterator();
            while (imageIterator.hasNext()) {
                MediaItem image = (MediaItem) imageIterator.next();
                String dateKey = simpleDateFormat.format(Long.valueOf(image.dateModified));
                ArrayList dayImages;
                // LinkedHashMap keeps keys in first-seen order, so headers follow the sorted
                // order. Images of one day stay together even if the comparator separates them.
                if (linkedHashMap.containsKey(dateKey)) {
                    dayImages = (ArrayList) linkedHashMap.get(dateKey);
                    if (dayImages == null) {
                        dayImages = new ArrayList();
                    }
                } else {
                    dayImages = new ArrayList();
                }
                dayImages.add(image);
                linkedHashMap.put(dateKey, dayImages);
            }
            Set keySet = linkedHashMap.keySet();
            ArrayList dateKeys = new ArrayList(keySet);
            // For example, three images, two on one day and one on another, give five entries:
            // header, image, image, header, image.
            for (int i = 0; i < dateKeys.size(); i++) {
                ArrayList dayGroup = (ArrayList) linkedHashMap.get(dateKeys.get(i));
                if (dayGroup != null && !dayGroup.isEmpty()) {
                    AlbumItem albumItem = new AlbumItem();
                    albumItem.title = (String) dateKeys.get(i);
                    albumItem.items = dayGroup;
                    groupedItems.add(albumItem);
                    groupedItems.addAll(dayGroup);
                }
            }
            albumImageActivity.runOnUiThread(new AlbumRefreshRunnable(albumImageActivity, 0));
        }
        return Boolean.TRUE;
    }
}
