package model;

import java.util.ArrayList;

/**
 * Files were deleted; lists drop these paths. status tells the sender: 0 a media grid (which has
 * already removed them itself), 1 the album, viewer and vault screens.
 */
public class DeleteEvent {
    public final int status;
    public final ArrayList<String> paths;

    public DeleteEvent(int status, ArrayList<String> paths) {
        this.status = status;
        this.paths = paths;
    }
}
