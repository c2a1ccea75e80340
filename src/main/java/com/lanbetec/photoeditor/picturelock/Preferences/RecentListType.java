package com.lanbetec.photoeditor.picturelock.Preferences;

import java.util.List;

import model.MediaItem;

class RecentListType extends typetoken.TypeReference<List<MediaItem>> {
    public RecentListType() {}
}
