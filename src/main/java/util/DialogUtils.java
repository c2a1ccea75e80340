package util;

/**
 * utils.DialogUtils under the name some callers use.
 */
public final class DialogUtils extends utils.DialogUtils {
    private DialogUtils() {
    }
}
