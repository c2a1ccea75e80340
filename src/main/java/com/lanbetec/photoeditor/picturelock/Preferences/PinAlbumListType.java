/*
 * Gson type token capturing List<String> for the pinned albums JSON.
 */
package com.lanbetec.photoeditor.picturelock.Preferences;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class PinAlbumListType extends TypeToken<List<String>> {
    public PinAlbumListType() {}
}
