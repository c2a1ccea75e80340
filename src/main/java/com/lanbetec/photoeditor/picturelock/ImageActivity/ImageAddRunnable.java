/*
 * Posts an AlbumImagesEvent on the shared EventBus. The event holds a one-element list with the
 * image name, the absolute path of the given file, and an empty third list. All three type
 * branches build the same event, so the type value does not change what subscribers receive.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import java.io.File;
import java.util.ArrayList;

import model.AlbumImagesEvent;
import bus.EventBus;

public final class ImageAddRunnable implements Runnable {
    public final int type;
    public final File file;
    public final String imageName;
    public ImageAddRunnable(String str, String str2, File file1 , int i) {
        this.type=i;
        this.imageName = str;
        this.file =file1;
    }
    @Override
    public final void run() {
        // file must not be null, because each branch calls getAbsolutePath on it.
        File file1 = file; String str = imageName;
        switch (type){
            case 0:
                {
                    // Each run builds a new list, so the posted event never shares a list with
                    // another event.
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(str);

                    // getAbsolutePath resolves a relative file against the working directory, so
                    // subscribers get a full path.
                    EventBus.getInstance().post(new AlbumImagesEvent(arrayList, file1.getAbsolutePath(), new ArrayList()));
                    return;
                }
            case 1:
                {
                    ArrayList<String> arrayList2 = new ArrayList<>();
                    arrayList2.add(str);
                    EventBus.getInstance().post(new AlbumImagesEvent(arrayList2, file1.getAbsolutePath(), new ArrayList()));
                    return;
                }
            default:
                {
                    ArrayList<String> arrayList2 = new ArrayList<>();
                    arrayList2.add(str);
                    EventBus.getInstance().post(new AlbumImagesEvent(arrayList2, file1.getAbsolutePath(), new ArrayList()));
                    return;
                }
        }
    }
}
