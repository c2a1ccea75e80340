package model;

import java.util.ArrayList;

/**
 * Files were added to a folder (copied, moved, created): filePaths are the new files in
 * folderPath, removedPaths the files they replace (the sources of a move), possibly empty.
 */
public class AlbumImagesEvent {
    public final ArrayList<String> filePaths;
    public final String folderPath;
    public final ArrayList<String> removedPaths;

    public AlbumImagesEvent(ArrayList filePaths, String folderPath, ArrayList removedPaths) {
        this.filePaths = filePaths;
        this.folderPath = folderPath;
        this.removedPaths = removedPaths;
    }
}
