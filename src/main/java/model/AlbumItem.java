package model;

import java.util.ArrayList;

/**
 * A folder of media as the album list shows it; also used as a date header row (title plus the
 * items of that day) in the album and vault grids.
 */
public class AlbumItem {
    /** Folder name. */
    public String name;
    /** Absolute path of the folder. */
    public String path;
    /** Header text when the item stands for a day. */
    public String title;
    public ArrayList<MediaItem> items = new ArrayList<>();
    /** Pinned albums are listed first. */
    public boolean pinned;
    /** Last modification time of the folder in milliseconds. */
    public long dateModified;
}
