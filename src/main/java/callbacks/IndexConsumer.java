package callbacks;

/**
 * Receives the index of the item whose views must be refreshed (RenameUiRunnable's other mode).
 */
public interface IndexConsumer {
    void accept(int index);
}
