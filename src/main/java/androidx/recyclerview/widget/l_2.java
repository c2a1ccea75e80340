package androidx.recyclerview.widget;

/**
 * Scroll listener the media lists attach to their RecyclerView: kind 1 the album list
 * (AlbumFragment), 2 the photo grid (ImageGridFragment), 3 the selection grid (GalleryFragment),
 * 4 one album's grid (AlbumImageActivity); owner is that screen. Nothing in the code tells what a
 * scroll should change on these screens, so it reacts to none; the callers only attach it.
 */
public final class l_2 extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object owner;

    public l_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
