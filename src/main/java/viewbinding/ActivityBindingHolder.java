package viewbinding;

import android.widget.LinearLayout;

import app.databinding.HomeImageTwoBinding;

/**
 * Binding of home_imagetwo_activity: the root layout and the views of its homeFlatInclude.
 */
public final class ActivityBindingHolder {
    public final LinearLayout root;
    public final HomeImageTwoBinding content;

    public ActivityBindingHolder(LinearLayout root, HomeImageTwoBinding content) {
        this.root = root;
        this.content = content;
    }
}
