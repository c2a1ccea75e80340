/*
 * Resets the passcode screen's prompt, with mode choosing how far it goes back.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import com.lanbetec.photoeditor.picturelock.R;

public final class PasscodePromptRunnable implements Runnable {
    public final int mode;
    public final PasswordImageActivity activity;

    public PasscodePromptRunnable(PasswordImageActivity passwordImageActivity, int mode) {
        this.mode = mode;
        this.activity = passwordImageActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                PasswordImageActivity passwordImageActivity = this.activity;
                // Mode 0 moves to the confirm step: the title asks for confirmation and the field
                // is cleared, while passcodeStep is left as it is.
                passwordImageActivity.binding.passcodeTitle.setText(R.string.text_enter_confirm_passcode_string);
                passwordImageActivity.binding.passwordInput.setText("");
                return;
            }
            case 1: {
                PasswordImageActivity passwordImageActivity = this.activity;
                passwordImageActivity.binding.passwordInput.setText("");
                // Mode 1 restarts entry: passcodeStep goes back to 0 and the title asks for a new
                // passcode.
                passwordImageActivity.passcodeStep = 0;
                passwordImageActivity.binding.passcodeTitle.setText(R.string.text_enter_new_Passcode_string);
                return;
            }
            default:
                // Any other mode only clears the typed text and keeps the title and step.
                this.activity.binding.passwordInput.setText("");
                return;
        }
    }
}
