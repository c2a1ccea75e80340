package androidx.databinding;

/**
 * The app's binding component: none of its layouts uses binding adapters that need one.
 */
public interface DataBindingComponent {
}
