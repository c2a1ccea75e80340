package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;

import com.lanbetec.photoeditor.picturelock.R;

import views.ViewFinder;

/**
 * Views of one of several small layouts, kept in the order their inflater or caller gives them.
 * The fields hold plain objects; each caller casts them to the view types of its layout.
 */
public final class x_2 {
    public final Object s;
    public final Object t;
    public final Object u;
    public final Object v;
    public final Object w;
    public final Object x_3;
    public final Object y;

    public x_2(View root, Object t, Object u, Object v, Object w, Object x_3, Object y) {
        this.s = root;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x_3 = x_3;
        this.y = y;
    }

    /**
     * The confirm dialog of the recycle bin (layout_dialog_recovered): t the root LinearLayout,
     * u the title, v the description, w the confirm label, x_3 the cancel button and y the
     * confirm button. Its own texts ask to delete for good; the restore dialog replaces them.
     */
    public static x_2 k(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.layout_dialog_recovered, null, false);
        int id = R.id.tv_recover_title;
        View title = ViewFinder.findChildViewById(id, root);
        if (title != null) {
            id = R.id.tv_recover_description;
            View description = ViewFinder.findChildViewById(id, root);
            if (description != null) {
                id = R.id.tv_recover_confirm;
                View confirmLabel = ViewFinder.findChildViewById(id, root);
                if (confirmLabel != null) {
                    id = R.id.ll_recover_cancel;
                    View cancel = ViewFinder.findChildViewById(id, root);
                    if (cancel != null) {
                        id = R.id.ll_recover_confirm;
                        View confirm = ViewFinder.findChildViewById(id, root);
                        if (confirm != null) {
                            return new x_2(root, root, title, description, confirmLabel, cancel, confirm);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * The progress dialog of copy, move, hide and delete (layout_dialog_progress): t the root
     * CardView, u the cancel text, v the ProgressBar, w the "done/total" count, x_3 the name of the
     * file in work and y the title.
     */
    public static x_2 j(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.layout_dialog_progress, null, false);
        int[] ids = {R.id.cancelTextView, R.id.progressBar, R.id.countTextView, R.id.fileNameTextView, R.id.titleTextView};
        View[] views = new View[ids.length];
        for (int index = 0; index < ids.length; index++) {
            views[index] = ViewFinder.findChildViewById(ids[index], root);
            if (views[index] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[index])));
            }
        }
        return new x_2(root, root, views[0], views[1], views[2], views[3], views[4]);
    }
}
