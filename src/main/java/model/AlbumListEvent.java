package model;

import java.util.ArrayList;

/** Files that are gone (deleted, moved or hidden): lists drop the items with these paths. */
public class AlbumListEvent {
    public final ArrayList<String> paths;

    public AlbumListEvent(ArrayList<String> paths) {
        this.paths = paths;
    }
}
