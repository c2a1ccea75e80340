package app.task;

import android.widget.LinearLayout;

import databinding.HomeFlatBinding;

/**
 * Binding of home_imageone_activity: the root layout and the views of its homeFlatInclude.
 */
public final class ActivityBinding {
    public final LinearLayout root;
    public final HomeFlatBinding content;

    public ActivityBinding(LinearLayout root, HomeFlatBinding content) {
        this.root = root;
        this.content = content;
    }
}
