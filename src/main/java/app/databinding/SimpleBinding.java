package app.databinding;

import android.view.View;

import androidx.databinding.h_2;

/**
 * Base for bindings whose superclass keeps no views, so subclasses can map views after
 * super(view).
 */
public abstract class SimpleBinding extends h_2 {
    public SimpleBinding(View view) {
        super(view);
    }
}
