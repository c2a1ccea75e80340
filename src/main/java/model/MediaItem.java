package model;

import java.io.Serializable;

/**
 * One photo or video as the grids, albums, viewers and the vault show it. Gson stores lists of
 * these in preferences (recent items), so the field names are the JSON keys.
 */
public class MediaItem implements Serializable {
    /** Absolute path of the file (for a recycle-bin entry: the copy in the bin). */
    public String path;
    /** For a recycle-bin entry: the original path the file was moved from. */
    public String filePath;
    /** File name shown under the thumbnail. */
    public String name;
    /** Name of the folder (MediaStore bucket) the file is in. */
    public String bucket;
    /** Last modification time in milliseconds. */
    public long dateModified;
    /** File size in bytes. */
    public long size;
    /** Video length in milliseconds; 0 for images. */
    public long duration;
    public boolean isVideo;
    public boolean favorite;
    /** Ticked in selection mode. */
    public boolean selected;
    /** The grid is in selection mode, so the item shows its tick box. */
    public boolean selectionMode;
}
