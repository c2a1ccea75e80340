package model;

/**
 * One row of the favourites table as the favourites grid shows it: the file's path and name.
 */
public final class FavoriteImageItem {
    public String filePath;
    public String fileName;
}
