package app.future.bridge;

import android.util.Log;

/**
 * String helpers shared by the scan listeners and path builders: join parts, optionally logging
 * the result under a tag.
 */
public final class AppLogger {
    private AppLogger() {
    }

    /** Appends value to sb and logs the text under tag. */
    public static void appendAndLog(Object value, StringBuilder sb, String tag) {
        sb.append(value);
        Log.d(tag, sb.toString());
    }

    /** Logs first + second under tag. */
    public static void concatAndLog(String first, String second, String tag) {
        Log.d(tag, first + second);
    }

    /** Appends the two parts to sb and returns the text. */
    public static String concat(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
