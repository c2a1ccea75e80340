/*
 * Gson type token capturing List<String> for the favorites JSON list.
 */
package com.lanbetec.photoeditor.picturelock.Preferences;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class FavoriteListType extends TypeToken<List<String>> {
    public FavoriteListType() {}
}
