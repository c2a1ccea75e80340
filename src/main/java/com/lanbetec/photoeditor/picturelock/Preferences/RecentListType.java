/*
 * Gson type token capturing List<MediaItem>, so recent items deserialize as MediaItem objects.
 */
package com.lanbetec.photoeditor.picturelock.Preferences;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import model.MediaItem;

class RecentListType extends TypeToken<List<MediaItem>> {
    public RecentListType() {}
}
