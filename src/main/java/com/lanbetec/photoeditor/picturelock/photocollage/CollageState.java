package com.lanbetec.photoeditor.picturelock.photocollage;

/**
 * Where the collage picker was opened from, so leaving it goes back there: 1 the home media
 * screen, 2 an album (started for a result), 3 the tools screen.
 */
public final class CollageState {
    public static int openMode;

    private CollageState() {
    }
}
