package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id below a binding's root, for the hand-written bindings. The code reaches it
 * under several class and method names; the classes named ViewLookup and ViewUtils, and the
 * ViewFinder of other packages, are this class under those names.
 */
public class ViewFinder {
    protected ViewFinder() {
    }

    /**
     * Looks in each direct child of root (and its subtree) in order and returns the first match, or
     * null when root is not a ViewGroup or nothing has the id. The root itself is not matched.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    public static <T extends View> T findChild(int id, View root) {
        return findChildViewById(id, root);
    }

    public static <T extends View> T findChildView(int id, View root) {
        return findChildViewById(id, root);
    }

    public static <T extends View> T findView(int id, View root) {
        return findChildViewById(id, root);
    }
}
