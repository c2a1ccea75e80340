package androidx.core.provider;

import java.util.Comparator;

import model.AlbumItem;

/**
 * Puts pinned albums ahead of the others and keeps every other order as it is, so after a stable
 * sort the albums keep their sort order inside the pinned and unpinned groups. Kinds 1 and 3 sort
 * the shown album list, kinds 2 and 4 the unfiltered one; all order alike.
 */
public final class b_2 implements Comparator {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Boolean.compare(((AlbumItem) second).pinned, ((AlbumItem) first).pinned);
    }
}
