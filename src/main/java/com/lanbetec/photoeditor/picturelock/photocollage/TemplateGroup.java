/*
 * Groups a title, a folder path and an untyped item list as plain mutable fields.
 */
package com.lanbetec.photoeditor.picturelock.photocollage;

import java.util.ArrayList;

public final class TemplateGroup {

    public String folderPath;
    public String title;
    public ArrayList items;
}
