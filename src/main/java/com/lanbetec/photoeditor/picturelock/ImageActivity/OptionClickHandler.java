/*
 * Click handler whose type chooses the action. Types 0 and 1 dismiss a bottom sheet. Any other
 * type treats the target as the security-questions screen. The first time, that screen stores the
 * chosen question and answer. After that, it checks them and, when both match, clears the passcode
 * and opens the passcode screen in reset mode.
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

public final class OptionClickHandler implements View.OnClickListener {
    public final int type;

    /**
     * Its runtime type depends on type: a BottomSheetDialog for 0 and 1, a
     * SecurityQuestionsActivity otherwise.
     */
    public final Object target;

    public OptionClickHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id2;
        switch (this.type) {
            case 0: {
                int cameraPermissionCode = HomeMediaActivity.CAMERA_PERMISSION_CODE;
                ((com.google.android.material.bottomsheet.BottomSheetDialog) this.target).dismiss();
                return;
            }
            case 1: {
                String[] permissions = ToolsActivity.STORAGE_PERMISSIONS;
                ((com.google.android.material.bottomsheet.BottomSheetDialog) this.target).dismiss();
                return;
            }
            default:
                SecurityQuestionsActivity securityQuestionsActivity = (SecurityQuestionsActivity) this.target;
                // Lowercased here and stored lowercased below, so matching ignores case: typing
                // "Blue" at setup and "BLUE" later both give "blue".
                String answer = ((EditText) securityQuestionsActivity.binding.answerInput).getText().toString().toLowerCase();
                // Spinner position 0 counts as no question chosen.
                if (((Spinner) securityQuestionsActivity.binding.questionSpinner).getSelectedItemPosition() == 0) {
                    Toast.makeText(securityQuestionsActivity, securityQuestionsActivity.getString(R.string.text_please_select_question_string), 0).show();
                    return;
                }
                // An empty answer is rejected with the same message as a missing question.
                if (TextUtils.isEmpty(answer)) {
                    Toast.makeText(securityQuestionsActivity, securityQuestionsActivity.getString(R.string.text_please_select_question_string), 0).show();
                    return;
                }
                ((InputMethodManager) securityQuestionsActivity.getSystemService("input_method")).hideSoftInputFromWindow(((EditText) securityQuestionsActivity.binding.answerInput).getWindowToken(), 0);
                securityQuestionsActivity.appPreferences.getClass();
                // First-time setup marks security as set and saves the question index as a string.
                // For example, spinner position 2 is stored as "2". It then saves the answer and
                // marks the passcode as set.
                if (!AppPreferences.preferences.getBoolean("security_set", false)) {
                    // First time: store the chosen question and answer
                    securityQuestionsActivity.appPreferences.getClass();
                    AppPreferences.setSecuritySet(true);
                    AppPreferences appPreferences = securityQuestionsActivity.appPreferences;
                    String valueOf = String.valueOf(((Spinner) securityQuestionsActivity.binding.questionSpinner).getSelectedItemPosition());
                    appPreferences.getClass();
                    AppPreferences.preferences.edit().putString("security_question", valueOf).apply();
                    securityQuestionsActivity.appPreferences.getClass();
                    AppPreferences.preferences.edit().putString("security_ans", answer).apply();
                    securityQuestionsActivity.appPreferences.getClass();
                    AppPreferences.setPasscodeSet(true);
                    // The vault opens only when isOpenPrivate is set. The screen then always
                    // returns -1 (RESULT_OK) and closes.
                    if (securityQuestionsActivity.isOpenPrivate) {
                        securityQuestionsActivity.startActivity(new Intent(securityQuestionsActivity, (Class<?>) VaultImageActivity.class));
                    }
                    securityQuestionsActivity.setResult(-1);
                    securityQuestionsActivity.finish();
                    return;
                }
                // The stored index is parsed back and must equal the current spinner position.
                // Then the stored answer must equal the typed one.
                if (((Spinner) securityQuestionsActivity.binding.questionSpinner).getSelectedItemPosition() == Integer.parseInt(AppPreferences.preferences.getString("security_question", ""))) {
                    securityQuestionsActivity.appPreferences.getClass();
                    if (AppPreferences.preferences.getString("security_ans", "").equals(answer)) {
                        securityQuestionsActivity.appPreferences.getClass();
                        // On a match, the passcode flag and value are cleared before
                        // PasswordImageActivity opens with resetPass true.
                        AppPreferences.setPasscodeSet(false);
                        securityQuestionsActivity.appPreferences.getClass();
                        AppPreferences.setPasscode("");
                        securityQuestionsActivity.startActivity(new Intent(securityQuestionsActivity, (Class<?>) PasswordImageActivity.class).putExtra("resetPass", true));
                        securityQuestionsActivity.setResult(-1);
                        securityQuestionsActivity.finish();
                        return;
                    }
                    Toast.makeText(securityQuestionsActivity, R.string.text_msg_security_answer_string, 0).show();
                    return;
                }
                // Reached only when the question did not match. It repeats that comparison with
                // the same values, so id2 becomes the wrong-question message.
                int selectedItemPosition = ((Spinner) securityQuestionsActivity.binding.questionSpinner).getSelectedItemPosition();
                securityQuestionsActivity.appPreferences.getClass();
                String string = AppPreferences.preferences.getString("security_question", "");
                int parseInt = Integer.parseInt(string);
                if (selectedItemPosition != parseInt) {
                    id2 = R.string.text_msg_security_que_string;
                } else if (!AppPreferences.preferences.getString("security_ans", "").equals(answer)) {
                    id2 = R.string.text_msg_security_answer_string;
                } else {
                    securityQuestionsActivity.appPreferences.getClass();
                    AppPreferences.setPasscodeSet(false);
                    securityQuestionsActivity.appPreferences.getClass();
                    AppPreferences.setPasscode("");
                    securityQuestionsActivity.startActivity(new Intent(securityQuestionsActivity, (Class<?>) PasswordImageActivity.class).putExtra("resetPass", true));
                    securityQuestionsActivity.setResult(-1);
                    securityQuestionsActivity.finish();
                    return;
                }
                // Shows whichever message id2 was set to above.
                Toast.makeText(securityQuestionsActivity, id2, 0).show();
                return;
        }
    }
}
