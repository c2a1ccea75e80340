/*
 * Immutable pairing of an int index with an arbitrary object value.
 */
package app.viewbounds;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
