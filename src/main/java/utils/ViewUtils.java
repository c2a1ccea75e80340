package utils;

/**
 * views.ViewFinder under the name some callers use.
 */
public final class ViewUtils extends views.ViewFinder {
    private ViewUtils() {
    }
}
