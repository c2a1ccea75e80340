package model;

/**
 * View options were saved: changed is true for the media grid options (columns, labels, filter,
 * sort) and false for the album sort.
 */
public class FolderChangedEvent {
    public final boolean changed;

    public FolderChangedEvent(boolean changed) {
        this.changed = changed;
    }
}
