package utils;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import java.util.List;
import java.util.Objects;

/**
 * Small helpers shared by the app's dialogs and progress texts.
 */
public final class DialogUtils {
    private DialogUtils() {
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
}
