/*
 * Gson type token capturing List<String> for the excluded folder JSON.
 */
package com.lanbetec.photoeditor.picturelock.Preferences;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ExcludeFolderListType extends TypeToken<List<String>> {
    public ExcludeFolderListType() {}
}
