package app.callbacks;

/**
 * Callback whose kind picks its role; target is the object the role works on. Kind 17: the
 * listener handed to the collage picker's image grid (MultiTypeAdapter kind 1); target is the
 * picker's c4_2 holder.
 */
public final class MultiCallbackAdapter {
    public final int kind;
    public final Object target;

    public MultiCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
