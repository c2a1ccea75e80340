/*
 * Called with no arguments when the image on a full-screen page is tapped.
 */
package com.lanbetec.photoeditor.picturelock.Adapters;

public interface ImageActionListener {
    void onAction();
}
