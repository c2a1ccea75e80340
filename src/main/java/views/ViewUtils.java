package views;

/**
 * views.ViewFinder under the name some callers use.
 */
public final class ViewUtils extends ViewFinder {
    private ViewUtils() {
    }
}
