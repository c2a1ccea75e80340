package popup;

/**
 * One entry of the sticker popup in the collage editor.
 */
public final class PopupItem {
    public final String title;

    public PopupItem(String title) {
        this.title = title;
    }
}
