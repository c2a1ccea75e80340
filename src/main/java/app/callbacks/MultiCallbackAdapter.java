package app.callbacks;

import com.lanbetec.photoeditor.picturelock.Fragments.GalleryFragment;

import model.ImageActionEvent;
import subscribers.EventSubscriber;

/**
 * Callback whose kind picks its role; target is the object the role works on. Kind 17: the
 * listener handed to the collage picker's image grid (MultiTypeAdapter kind 1); target is the
 * picker's c4_2 holder. Kind 15: the selection-bar actions (ImageActionEvent) for the selection
 * screen's grid; target is its GalleryFragment.
 */
public final class MultiCallbackAdapter implements EventSubscriber {
    public final int kind;
    public final Object target;

    public MultiCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onEvent(Object event) {
        ((GalleryFragment) this.target).onImageAction((ImageActionEvent) event);
    }
}
