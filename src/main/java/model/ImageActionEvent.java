package model;

import java.util.ArrayList;

/**
 * An action chosen on a screen's selection bar for the grid on pager page {@code page}:
 * action "share", "delete", "copy", "move" or "MediaVault" (copy and move carry the albums to
 * pick from), or, with no action, select all ({@code selectAll} true) or deselect all.
 */
public class ImageActionEvent {
    public final int page;
    public final String action;
    public final ArrayList albums;
    public final boolean selectAll;

    public ImageActionEvent(int page, String action) {
        this(page, action, null);
    }

    public ImageActionEvent(int page, String action, ArrayList albums) {
        this.page = page;
        this.action = action;
        this.albums = albums;
        this.selectAll = false;
    }

    public ImageActionEvent(int page, boolean selectAll) {
        this.page = page;
        this.action = null;
        this.albums = null;
        this.selectAll = selectAll;
    }
}
