/*
 * Handles the security question screen. Action 0 opens the question spinner. Any other action
 * validates the form, then either stores a first-time question and answer or checks them to reset
 * the passcode. Both paths read and write AppPreferences, and "security_set" decides which path
 * runs.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;

public final class SecurityClickListener implements View.OnClickListener {

    public final int action;
    public final SecurityQuestionsActivity activity;

    public SecurityClickListener(SecurityQuestionsActivity securityQuestionsActivity, int action) {
        this.action = action;
        this.activity = securityQuestionsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((Spinner) activity.binding.questionSpinner).performClick();
                return;
            default:
                SecurityQuestionsActivity securityQuestionsActivity = activity;
                // The answer is lowercased but not trimmed, and the saved answer was lowercased
                // too. So "Blue" matches "BLUE", while " blue" with a leading space does not.
                String answer = ((EditText) securityQuestionsActivity.binding.answerInput).getText().toString().toLowerCase();
                // Spinner position 0 counts as no question chosen.
                if (((Spinner) securityQuestionsActivity.binding.questionSpinner).getSelectedItemPosition() == 0) {
                    Toast.makeText(securityQuestionsActivity, securityQuestionsActivity.getString(R.string.text_please_select_question_string), 0).show();
                    return;
                } else if (TextUtils.isEmpty(answer)) {
                    // An empty answer shows the same select-a-question message as a missing
                    // question.
                    Toast.makeText(securityQuestionsActivity, securityQuestionsActivity.getString(R.string.text_please_select_question_string), 0).show();
                    return;
                } else {
                    ((InputMethodManager) securityQuestionsActivity.getSystemService("input_method")).hideSoftInputFromWindow(((EditText) securityQuestionsActivity.binding.answerInput).getWindowToken(), 0);
                    // On first setup, the question is stored as its spinner position in string
                    // form, the answer is stored lowercased, and the passcode is marked as set.
                    if (!AppPreferences.preferences.getBoolean("security_set", false)) {
                        AppPreferences.setSecuritySet(true);
                        AppPreferences.preferences.edit().putString("security_question", String.valueOf(((Spinner) securityQuestionsActivity.binding.questionSpinner).getSelectedItemPosition())).apply();
                        AppPreferences.preferences.edit().putString("security_ans", answer).apply();
                        AppPreferences.setPasscodeSet(true);
                        if (securityQuestionsActivity.isOpenPrivate) {
                            securityQuestionsActivity.startActivity(new Intent(securityQuestionsActivity, VaultImageActivity.class));
                        }
                        securityQuestionsActivity.setResult(-1);
                        securityQuestionsActivity.finish();
                        return;
                    } else if (((Spinner) securityQuestionsActivity.binding.questionSpinner).getSelectedItemPosition() != Integer.parseInt(AppPreferences.preferences.getString("security_question", ""))) {
                        Toast.makeText(securityQuestionsActivity, (int) R.string.text_msg_security_que_string, 0).show();
                        return;
                    } else if (!AppPreferences.preferences.getString("security_ans", "").equals(answer)) {
                        Toast.makeText(securityQuestionsActivity, (int) R.string.text_msg_security_answer_string, 0).show();
                        return;
                    } else {
                        // On a match, the passcode is cleared and marked unset before
                        // PasswordImageActivity opens with resetPass true.
                        AppPreferences.setPasscodeSet(false);
                        AppPreferences.setPasscode("");
                        securityQuestionsActivity.startActivity(new Intent(securityQuestionsActivity, PasswordImageActivity.class).putExtra("resetPass", true));
                        securityQuestionsActivity.setResult(-1);
                        securityQuestionsActivity.finish();
                        return;
                    }
                }
        }
    }
}
