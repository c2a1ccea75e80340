package shared;

import android.view.View;

/**
 * Views of the language screen: first is the banner container, second the next button and third
 * the language list.
 */
public final class FolderItemBinding {
    public final View root;
    public final View first;
    public final View second;
    public final View third;
    public final int kind;

    public FolderItemBinding(View root, View first, View second, View third, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
