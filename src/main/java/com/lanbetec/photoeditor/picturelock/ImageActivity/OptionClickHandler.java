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
                ((com.google.android.material.bottomsheet.h_2) this.target).dismiss();
                return;
            }
            case 1: {
                String[] permissions = ToolsActivity.PERMISSIONS;
                ((com.google.android.material.bottomsheet.h_2) this.target).dismiss();
                return;
            }
            default:
                SecurityQuestionsActivity securityQuestionsActivity = (SecurityQuestionsActivity) this.target;
                String answer = ((EditText) securityQuestionsActivity.binding.etAnswer).getText().toString().toLowerCase();
                if (((Spinner) securityQuestionsActivity.binding.spinnerQuestion).getSelectedItemPosition() == 0) {
                    Toast.makeText(securityQuestionsActivity, securityQuestionsActivity.getString(R.string.text_please_select_question_string), 0).show();
                    return;
                }
                if (TextUtils.isEmpty(answer)) {
                    Toast.makeText(securityQuestionsActivity, securityQuestionsActivity.getString(R.string.text_please_select_question_string), 0).show();
                    return;
                }
                ((InputMethodManager) securityQuestionsActivity.getSystemService("input_method")).hideSoftInputFromWindow(((EditText) securityQuestionsActivity.binding.etAnswer).getWindowToken(), 0);
                securityQuestionsActivity.preferences.getClass();
                if (!AppPreferences.sharedPreferences.getBoolean("security_set", false)) {
                    // First time: store the chosen question and answer
                    securityQuestionsActivity.preferences.getClass();
                    AppPreferences.setSecuritySet(true);
                    AppPreferences appPreferences = securityQuestionsActivity.preferences;
                    String valueOf = String.valueOf(((Spinner) securityQuestionsActivity.binding.spinnerQuestion).getSelectedItemPosition());
                    appPreferences.getClass();
                    AppPreferences.sharedPreferences.edit().putString("security_question", valueOf).apply();
                    securityQuestionsActivity.preferences.getClass();
                    AppPreferences.sharedPreferences.edit().putString("security_ans", answer).apply();
                    securityQuestionsActivity.preferences.getClass();
                    AppPreferences.setPasswordSet(true);
                    if (securityQuestionsActivity.addFile) {
                        securityQuestionsActivity.startActivity(new Intent(securityQuestionsActivity, (Class<?>) VaultImageActivity.class));
                    }
                    securityQuestionsActivity.setResult(-1);
                    securityQuestionsActivity.finish();
                    return;
                }
                if (((Spinner) securityQuestionsActivity.binding.spinnerQuestion).getSelectedItemPosition() == Integer.parseInt("1")) {
                    securityQuestionsActivity.preferences.getClass();
                    if (AppPreferences.sharedPreferences.getString("security_ans", "").equals(answer)) {
                        securityQuestionsActivity.preferences.getClass();
                        AppPreferences.setPasswordSet(false);
                        securityQuestionsActivity.preferences.getClass();
                        AppPreferences.setPassword("");
                        securityQuestionsActivity.startActivity(new Intent(securityQuestionsActivity, (Class<?>) PasswordImageActivity.class).putExtra("resetPass", true));
                        securityQuestionsActivity.setResult(-1);
                        securityQuestionsActivity.finish();
                        return;
                    }
                    Toast.makeText(securityQuestionsActivity, R.string.text_msg_security_answer_string, 0).show();
                    return;
                }
                int selectedItemPosition = ((Spinner) securityQuestionsActivity.binding.spinnerQuestion).getSelectedItemPosition();
                securityQuestionsActivity.preferences.getClass();
                String string = AppPreferences.sharedPreferences.getString("security_question", "");
                int parseInt = Integer.parseInt(string);
                if (selectedItemPosition != parseInt) {
                    id2 = R.string.text_msg_security_que_string;
                } else if (!AppPreferences.sharedPreferences.getString("security_ans", "").equals(answer)) {
                    id2 = R.string.text_msg_security_answer_string;
                } else {
                    securityQuestionsActivity.preferences.getClass();
                    AppPreferences.setPasswordSet(false);
                    securityQuestionsActivity.preferences.getClass();
                    AppPreferences.setPassword("");
                    securityQuestionsActivity.startActivity(new Intent(securityQuestionsActivity, (Class<?>) PasswordImageActivity.class).putExtra("resetPass", true));
                    securityQuestionsActivity.setResult(-1);
                    securityQuestionsActivity.finish();
                    return;
                }
                Toast.makeText(securityQuestionsActivity, id2, 0).show();
                return;
        }
    }
}
