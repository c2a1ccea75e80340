package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbetec.photoeditor.picturelock.R;

import views.ViewFinder;

/**
 * Views of the new-album dialog (create_album_dialog): the folder the album goes in as title, the
 * name field and the create and cancel texts.
 */
public final class DialogBinding {
    public final LinearLayout root;
    public final TextView title;
    public final EditText editText;
    public final TextView confirm;
    public final TextView cancel;

    public DialogBinding(LinearLayout root, TextView title, EditText editText, TextView confirm, TextView cancel) {
        this.root = root;
        this.title = title;
        this.editText = editText;
        this.confirm = confirm;
        this.cancel = cancel;
    }

    /**
     * Inflates the dialog without a parent. A missing view throws NullPointerException naming it.
     */
    public static DialogBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.create_album_dialog, null, false);
        int[] ids = {R.id.titleTextView, R.id.albumNameEditText, R.id.createTextView, R.id.cancelTextView};
        View[] views = new View[ids.length];
        for (int index = 0; index < ids.length; index++) {
            views[index] = ViewFinder.findChildViewById(ids[index], root);
            if (views[index] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[index])));
            }
        }
        return new DialogBinding((LinearLayout) root, (TextView) views[0], (EditText) views[1], (TextView) views[2], (TextView) views[3]);
    }
}
