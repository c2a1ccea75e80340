/*
 * Handles taps on a numeric keypad for PasswordImageActivity, where kind fixes which key each
 * instance serves. Kind 0 switches the activity to screen 1, and kind 4 deletes the last
 * character. The other kinds append one digit to the trimmed password text: kinds 1 to 3 type 7 to
 * 9, kind 5 types 0, kinds 6 to 10 type 1 to 5, and any other kind types 6.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.view.View;
import android.widget.EditText;

public final class PasscodeKeypadListener implements View.OnClickListener {
    /**
     * Key identity fixed at construction; values above 10 and below 0 fall to the default and type
     * 6.
     */
    public final int kind;
    public final PasswordImageActivity activity;

    public PasscodeKeypadListener(PasswordImageActivity passwordImageActivity, int i) {
        this.kind = i;
        this.activity = passwordImageActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int mode = PasswordImageActivity.inputMode;
                this.activity.showScreen(1);
                return;
            case 1:
                EditText editText = this.activity.binding.passwordInput;
                // Leading and trailing spaces are trimmed before appending, e.g. " 12" becomes
                // "127".
                editText.setText(editText.getText().toString().trim() + "7");
                return;
            case 2:
                EditText editText2 = this.activity.binding.passwordInput;
                editText2.setText(editText2.getText().toString().trim() + "8");
                return;
            case 3:
                EditText editText3 = this.activity.binding.passwordInput;
                editText3.setText(editText3.getText().toString().trim() + "9");
                return;
            case 4:
                // Backspace: drop the last digit and keep the cursor at the end
                if (this.activity.binding.passwordInput.getText().length() > 0) {
                    EditText editText4 = this.activity.binding.passwordInput;
                    // The length is read from the field itself and no trimming is applied here;
                    // "1234" gives substring(0, 3), which is "123".
                    editText4.setText(editText4.getText().toString().substring(0, this.activity.binding.passwordInput.length() - 1));
                    EditText editText5 = this.activity.binding.passwordInput;
                    editText5.setSelection(editText5.getText().length());
                    return;
                }
                // An empty field ignores backspace, which keeps substring from getting an end
                // index of -1.
                return;
            case 5:
                EditText editText6 = this.activity.binding.passwordInput;
                editText6.setText(editText6.getText().toString().trim() + "0");
                return;
            case 6:
                EditText editText7 = this.activity.binding.passwordInput;
                editText7.setText(editText7.getText().toString().trim() + "1");
                return;
            case 7:
                EditText editText8 = this.activity.binding.passwordInput;
                editText8.setText(editText8.getText().toString().trim() + "2");
                return;
            case 8:
                EditText editText9 = this.activity.binding.passwordInput;
                editText9.setText(editText9.getText().toString().trim() + "3");
                return;
            case 9:
                EditText editText10 = this.activity.binding.passwordInput;
                editText10.setText(editText10.getText().toString().trim() + "4");
                return;
            case 10:
                EditText editText11 = this.activity.binding.passwordInput;
                editText11.setText(editText11.getText().toString().trim() + "5");
                return;
            default:
                EditText editText12 = this.activity.binding.passwordInput;
                editText12.setText(editText12.getText().toString().trim() + "6");
                return;
        }
    }
}
