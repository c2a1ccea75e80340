package com.lanbetec.photoeditor.picturelock.Adapters;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The mode decides how target is cast. A mode and target that do not match throw
 * ClassCastException on click.
 */
public final class SwitchClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public SwitchClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * 0 - FullScreenImagePagerAdapter
     * 1 - date picker mode toggle
     * 2 - clear text field
     * 3 - end icon click handler
     * default - password visibility toggle
     */
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                FullScreenImagePagerAdapter adapter = (FullScreenImagePagerAdapter) target;
                adapter.listener.onAction();
            }
            case 1 -> {
                com.google.android.material.datepicker.u_2 picker = (com.google.android.material.datepicker.u_2) target;
                picker.d1.setEnabled(picker.X().s());
                picker.b1.toggle();
                // Flips 1 to 0 and 0 to 1; any other value becomes 1.
                picker.Q0 = picker.Q0 == 1 ? 0 : 1;
                picker.b0(picker.b1);
                picker.a0();
            }
            case 2 -> {
                com.google.android.material.textfield.c_2 clearTextLayout = (com.google.android.material.textfield.c_2) target;
                EditText editText = clearTextLayout.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // The Editable is cleared in place, so the same text object stays attached
                        // to the field.
                        text.clear();
                    }
                    clearTextLayout.q();
                }
            }
            case 3 -> {
                com.google.android.material.textfield.h_2 endIconLayout = (com.google.android.material.textfield.h_2) target;
                endIconLayout.u();
            }
            default -> {
                com.google.android.material.textfield.q_2 passwordLayout = (com.google.android.material.textfield.q_2) target;
                TextView editText = passwordLayout.f;
                if (editText != null) {
                    // The caret position is saved before the transformation method is swapped and
                    // restored afterwards, so the caret does not move.
                    int selectionEnd = editText.getSelectionEnd();
                    TextView editText2 = passwordLayout.f;
                    if (editText2 != null && editText2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordLayout.f.setTransformationMethod(null);
                    } else {
                        passwordLayout.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // A negative value means there was no selection, so nothing is restored.
                    if (selectionEnd >= 0) {
                        passwordLayout.f.setSelection(selectionEnd);
                    }
                    passwordLayout.q();
                }
            }
        }
    }
}
