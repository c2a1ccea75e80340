/*
 * Inflates one of three confirmation dialog layouts and keeps its root plus a left and a right
 * button. Each factory looks up the required children in a fixed order. The first missing one
 * aborts with a NullPointerException that names its resource; otherwise the views go to the single
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbetec.photoeditor.picturelock.R;

import util.ViewFinder;

public final class ImageDialogBinding {

    public final LinearLayout rootLayout;

    public final LinearLayout leftButton;

    public final LinearLayout rightButton;

    /**
     * Holds references only; the factories are the path that checks the views exist.
     */
    public ImageDialogBinding(LinearLayout rootView, LinearLayout leftButton, LinearLayout rightButton) {
        this.rootLayout = rootView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public static ImageDialogBinding inflateDiscardDialog(LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no parent layout params and is not attached.
        View root = inflater.inflate(R.layout.image_discard_dialog, null, false);
        int id;
        // A null lookup breaks out of this labeled block past the return, and id still holds the
        // id that failed. The label shares its name with the later String, which Java allows
        // because labels have their own namespace.
        missingId:
        {
            id = R.id.btncontinue;
            LinearLayout leftButton = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.btndiscard;
            LinearLayout rightButton = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (rightButton == null) {
                break missingId;
            }
            id = R.id.txt_title;
            // The title only has to exist; it is not kept in the binding.
            TextView titleText = (TextView) ViewFinder.findChildViewById(id, root);
            if (titleText == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ImageDialogBinding((LinearLayout) root, leftButton, rightButton
            );
        }
        // getResourceName gives the full package:type/entry name, so a missing btncontinue yields
        // a message ending in id/btncontinue.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImageDialogBinding inflateSaveDialog(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.image_save_dialog, null, false);
        int id;
        missingId:
        {
            // Here the discard button is the left one, while the discard dialog puts it on the
            // right.
            id = R.id.btndiscard;
            LinearLayout leftButton = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.btnsave;
            LinearLayout rightButton = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (rightButton == null) {
                break missingId;
            }
            id = R.id.txt_title;
            TextView titleText = (TextView) ViewFinder.findChildViewById(id, root);
            if (titleText == null) {
                break missingId;
            }
            return new ImageDialogBinding((LinearLayout) root, leftButton, rightButton
            );
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImageDialogBinding inflateDeleteDialog(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.image_delete_dialog, null, false);
        int id;
        missingId:
        {
            id = R.id.btn_cancel;
            LinearLayout leftButton = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            LinearLayout rightButton = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (rightButton == null) {
                break missingId;
            }
            // The ad container must be present for the delete dialog but is not stored.
            id = R.id.native_ad_container;
            LinearLayout ad = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (ad == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView titleText = (TextView) ViewFinder.findChildViewById(id, root);
            if (titleText == null) {
                break missingId;
            }
            return new ImageDialogBinding((LinearLayout) root, leftButton, rightButton
            );
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
