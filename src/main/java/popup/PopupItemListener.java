package popup;

/**
 * Told which popup entry was tapped and which action it stands for.
 */
public interface PopupItemListener {
    void onPopupItemClick(int position, int action);
}
