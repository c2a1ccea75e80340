/*
 * Mutable holder pairing a file path with its modification time.
 */
package com.lanbetec.photoeditor.picturelock.ImageUtils;

public final class MediaFileInfo {

    public long dateModified;

    public String path;
}
