package actionmode;

/**
 * Host of a media grid that shows the selection state: the grid calls updateSelection whenever
 * the selection changes or is cleared.
 */
public interface ActionModeCallback {
    /**
     * @param showToolbar   show the normal toolbar (no selection)
     * @param showSelectBar show the selection bar
     * @param count         number of selected items
     * @param size          total size of the selected items in bytes
     */
    void updateSelection(boolean showToolbar, boolean showSelectBar, int count, long size);
}
