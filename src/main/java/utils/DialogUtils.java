package utils;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import java.util.List;
import java.util.Objects;

/**
 * Small helpers shared by the app's dialogs and progress texts. The code reaches them under several
 * names: the DialogUtils of other packages are this class, and the methods below the main three
 * are the same helpers under the names their callers use.
 */
public class DialogUtils {
    protected DialogUtils() {
    }

    /** Puts content into dialog, sets whether it can be cancelled, and returns its window. */
    public static Window setupDialog(Dialog dialog, View content, boolean cancelable) {
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        return window;
    }

    /** Gives window a plain background of color (0 = transparent, so the layout's own shape shows). */
    public static void setWindowBackground(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /** Appends the number of done items and separator, as the start of a "done/total" text. */
    public static void appendCount(List<?> done, StringBuilder builder, String separator) {
        builder.append(done.size());
        builder.append(separator);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static Window setupDialogWindow(Dialog dialog, View content, boolean cancelable) {
        return setupDialog(dialog, content, cancelable);
    }

    public static Window attachContentView(Dialog dialog, View content, boolean cancelable) {
        return setupDialog(dialog, content, cancelable);
    }

    public static Window attachContent(Dialog dialog, View content, boolean cancelable) {
        return setupDialog(dialog, content, cancelable);
    }

    public static Window applyContentView(Dialog dialog, View content, boolean cancelable) {
        return setupDialog(dialog, content, cancelable);
    }

    public static Window applyContent(Dialog dialog, View content, boolean cancelable) {
        return setupDialog(dialog, content, cancelable);
    }

    public static Window setContent(Dialog dialog, View content, boolean cancelable) {
        return setupDialog(dialog, content, cancelable);
    }

    public static Window setDialogContent(Dialog dialog, View content, boolean cancelable) {
        return setupDialog(dialog, content, cancelable);
    }

    public static Window wrapInDialog(Dialog dialog, View content, boolean cancelable) {
        return setupDialog(dialog, content, cancelable);
    }

    public static void setContent(int color, Window window) {
        setWindowBackground(color, window);
    }

    public static void applyWindowBackground(int color, Window window) {
        setWindowBackground(color, window);
    }

    public static void applyBackground(int color, Window window) {
        setWindowBackground(color, window);
    }

    public static void setBackgroundColor(int color, Window window) {
        setWindowBackground(color, window);
    }

    public static void applyWindowStyle(int color, Window window) {
        setWindowBackground(color, window);
    }

    public static void applyWindowFlags(int color, Window window) {
        setWindowBackground(color, window);
    }

    public static void applyStatusBar(int color, Window window) {
        setWindowBackground(color, window);
    }

    public static void appendSize(List<?> done, StringBuilder builder, String separator) {
        appendCount(done, builder, separator);
    }

    public static void appendSizeWithSeparator(List<?> done, StringBuilder builder, String separator) {
        appendCount(done, builder, separator);
    }

    public static String buildFileName(String first, String second, String third) {
        return concat(first, second, third);
    }
}
