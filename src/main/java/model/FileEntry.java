package model;

/** One row of the folder picker; isParent marks the ".." row that goes one level up. */
public class FileEntry {
    public String path;
    public boolean isParent;
}
