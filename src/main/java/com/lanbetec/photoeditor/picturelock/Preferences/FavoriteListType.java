package com.lanbetec.photoeditor.picturelock.Preferences;

import java.util.List;

class FavoriteListType extends typetoken.TypeReference<List<String>> {
    public FavoriteListType() {}
}
