package com.lanbetec.photoeditor.picturelock.Preferences;

import java.util.List;

class PinAlbumListType extends typetoken.TypeReference<List<String>> {
    public PinAlbumListType() {}
}
