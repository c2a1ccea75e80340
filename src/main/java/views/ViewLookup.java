package views;

/**
 * views.ViewFinder under the name some callers use.
 */
public final class ViewLookup extends ViewFinder {
    private ViewLookup() {
    }
}
