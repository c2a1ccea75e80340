/*
 * Defines a template that holds an ordered list of photo slots.
 */
package com.lanbetec.photoeditor.picturelock.photocollage;

import java.util.ArrayList;

public class TemplateItem extends ImageTemplate {

    /**
     * The photo slots (CollageImageItem), in drawing order.
     */
    public final ArrayList imageItems;

    /**
     * Starts unselected at index 0 with an empty slot list.
     */
    public TemplateItem() {
        super();
        this.selected = false;
        this.selectedIndex = 0;
        this.imageItems = new ArrayList<>();
    }
}
