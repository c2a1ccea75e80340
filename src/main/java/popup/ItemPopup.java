package popup;

import android.widget.PopupWindow;

import java.util.ArrayList;

/**
 * The sticker popup of the collage editor: its entries (PopupItem) and the window showing them.
 */
public final class ItemPopup {
    public final ArrayList items = new ArrayList();
    public PopupWindow popupWindow;
}
