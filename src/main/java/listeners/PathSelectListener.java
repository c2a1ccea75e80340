package listeners;

/**
 * Receives a folder chosen in a folder or album picker: the destination of a copy or move, or the
 * parent of a new album.
 */
public interface PathSelectListener {
    void onPathSelected(String path);
}
