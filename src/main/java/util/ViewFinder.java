package util;

/**
 * views.ViewFinder under the name some callers use.
 */
public final class ViewFinder extends views.ViewFinder {
    private ViewFinder() {
    }
}
