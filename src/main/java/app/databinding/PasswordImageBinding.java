/*
 * Inflates activity_password_image and checks that every view the passcode pad needs is present
 * before wrapping them. The constructor only stores what inflate() or another caller passes, and
 * it does not check the length of digitKeys.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbetec.photoeditor.picturelock.R;

import views.ViewFinder;

/**
 * Views of activity_password_image: the prompt, the typed passcode and the twelve pad keys.
 */
public final class PasswordImageBinding {
    public final LinearLayout rootView;
    public final TextView passcodeTitle;
    public final EditText passwordInput;
    /** Digit keys, index = digit. */
    public final TextView[] digitKeys;
    public final TextView forgotKey;
    public final TextView backspaceKey;

    public PasswordImageBinding(LinearLayout rootView, TextView passcodeTitle, EditText passwordInput,
            TextView[] digitKeys, TextView forgotKey, TextView backspaceKey) {
        this.rootView = rootView;
        this.passcodeTitle = passcodeTitle;
        this.passwordInput = passwordInput;
        this.digitKeys = digitKeys;
        this.forgotKey = forgotKey;
        this.backspaceKey = backspaceKey;
    }

    /**
     * Inflated with no parent. The first view missing throws a NullPointerException naming it.
     */
    public static PasswordImageBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_password_image, null, false);
        // The order here fixes which key lands at each index of digitKeys, so reordering this
        // array re-maps the pad.
        int[] keyIds = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7,
                R.id.key8, R.id.key9};
        // Holds the id looked up last, so after a break it names the view that was missing.
        int id;
        // Every failed lookup breaks out of this block to the throw below. Only a complete set
        // reaches the return, so the throw runs on no other path.
        missingId:
        {
            id = R.id.passcodeTitle;
            TextView passcodeTitle = ViewFinder.findChildViewById(id, root);
            if (passcodeTitle == null) {
                break missingId;
            }
            id = R.id.passwordInput;
            EditText passwordInput = ViewFinder.findChildViewById(id, root);
            if (passwordInput == null) {
                break missingId;
            }
            TextView[] digitKeys = new TextView[keyIds.length];
            // Example: if key3 is absent, the loop sets id to R.id.key3 at i = 3 and breaks. Keys
            // 4 to 9, keyForgot and keyBackspace are never looked up, and the message names key3.
            for (int i = 0; i < keyIds.length; i++) {
                id = keyIds[i];
                digitKeys[i] = ViewFinder.findChildViewById(id, root);
                if (digitKeys[i] == null) {
                    break missingId;
                }
            }
            id = R.id.keyForgot;
            TextView forgotKey = ViewFinder.findChildViewById(id, root);
            if (forgotKey == null) {
                break missingId;
            }
            id = R.id.keyBackspace;
            TextView backspaceKey = ViewFinder.findChildViewById(id, root);
            if (backspaceKey == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a layout whose root is another type fails here
            // with a ClassCastException.
            return new PasswordImageBinding((LinearLayout) root, passcodeTitle, passwordInput, digitKeys, forgotKey,
                    backspaceKey);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
