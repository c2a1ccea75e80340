package com.lanbetec.photoeditor.picturelock.photocollage;

/**
 * What every template shows in the template strip: its preview path (an asset path after the
 * adapter's prefix) and whether it is the chosen one.
 */
public class ImageTemplate {
    public String path;
    public boolean selected;
    public int selectedIndex;
}
