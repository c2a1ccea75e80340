package com.lanbetec.photoeditor.picturelock.Preferences;

import java.util.List;

class ExcludeFolderListType extends typetoken.TypeReference<List<String>> {
    public ExcludeFolderListType() {}
}
