package viewutil;

/**
 * views.ViewFinder under the name some callers use.
 */
public final class ViewLookup extends views.ViewFinder {
    private ViewLookup() {
    }
}
