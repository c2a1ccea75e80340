package holders;

/**
 * Holds an activity's view binding. The kind is fixed at construction; value is set afterwards
 * and readers cast it back to the binding type they expect.
 */
public final class BindingHolder {
    public final int kind;
    public Object value;

    public BindingHolder(int kind) {
        this.kind = kind;
    }
}
