package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;

import app.admob.AdsManager;
import app.databinding.PasswordImageBinding;

/**
 * Passcode screen in front of the vault. With a passcode set it checks the typed one and opens
 * the vault ("isOpenPrivate"); without one it takes a new passcode twice, then, the first time,
 * the security question. "resetPass" takes a new passcode after the question was answered.
 * "Imagereturn" is set when a viewer sent the user here to set a passcode before hiding.
 */
public class PasswordImageActivity extends BaseActivity {
    /** Passcode length; the code is checked as soon as this many digits are typed. */
    public static final int PASSCODE_LENGTH = 4;
    /** Screen shown last: 0 the pad, 1 the forgotten-passcode question. */
    public static int inputMode = 0;
    /** Why the security question screen was opened: 1 forgotten passcode, 2 first question. */
    public static int requestMode = 0;

    public PasswordImageBinding binding;
    public AppPreferences appPreferences;
    /** 0 while the new passcode is typed, 1 while it is confirmed. */
    public int passcodeStep = 0;
    public String firstPasscode = "";
    public boolean isOpenPrivate = false;
    public boolean imageReturn = false;
    public boolean resetPass = false;
    /** True when a stored passcode is checked rather than a new one set. */
    public boolean checkMode = false;
    public ActivityResultLauncher<Intent> questionLauncher;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public FirebaseAnalytics firebaseAnalytics;
    public final String screenName = "PasswordImage Activity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PasswordImageBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("PasswordImageActivity", screenName);
        firebaseAnalytics.logEvent("Event_PasswordImageActivity", bundle);

        appPreferences = AppPreferences.getInstance(this);
        isOpenPrivate = getIntent().getBooleanExtra("isOpenPrivate", false);
        imageReturn = getIntent().getBooleanExtra("Imagereturn", false);
        resetPass = getIntent().getBooleanExtra("resetPass", false);
        checkMode = AppPreferences.isPasscodeSet() && !resetPass;
        questionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 2));

        // Pad keys as PasscodeKeypadListener numbers them: 1-3 are 7-9, 5 is 0, 6-10 are 1-5,
        // 11 is 6, 4 is backspace and 0 the forgotten-passcode key.
        int[] digitKinds = {5, 6, 7, 8, 9, 10, 11, 1, 2, 3};
        for (int digit = 0; digit < 10; digit++) {
            binding.digitKeys[digit].setOnClickListener(new PasscodeKeypadListener(this, digitKinds[digit]));
        }
        binding.backspaceKey.setOnClickListener(new PasscodeKeypadListener(this, 4));
        binding.forgotKey.setOnClickListener(new PasscodeKeypadListener(this, 0));
        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PASSCODE_LENGTH) {
                    onPasscodeEntered(s.toString());
                }
            }
        });
        showScreen(0);
    }

    /**
     * 0 shows the pad with the prompt of the current mode; 1 opens the security question to reset
     * a forgotten passcode (only offered while a passcode is checked).
     */
    public void showScreen(int screen) {
        inputMode = screen;
        if (screen == 1) {
            if (checkMode) {
                requestMode = 1;
                questionLauncher.launch(new Intent(this, SecurityQuestionsActivity.class).putExtra("type", 1));
            }
            return;
        }
        binding.forgotKey.setVisibility(checkMode ? View.VISIBLE : View.INVISIBLE);
        binding.passcodeTitle.setText(checkMode ? R.string.text_enter_passcode_string : R.string.text_enter_new_Passcode_string);
        binding.passwordInput.setText("");
    }

    /**
     * Handles a complete passcode: checks it against the stored one, or takes it as the new one
     * and then its confirmation. The prompt runnables are posted so the last digit shows briefly.
     */
    public void onPasscodeEntered(String code) {
        if (checkMode) {
            if (code.equals(AppPreferences.getPasscode())) {
                if (isOpenPrivate) {
                    startActivity(new Intent(this, VaultImageActivity.class));
                }
                finish();
                return;
            }
            Toast.makeText(this, R.string.text_wrong_passcode_string, Toast.LENGTH_SHORT).show();
            handler.postDelayed(new PasscodePromptRunnable(this, 2), 200);
            return;
        }
        if (passcodeStep == 0) {
            firstPasscode = code;
            passcodeStep = 1;
            handler.postDelayed(new PasscodePromptRunnable(this, 0), 200);
            return;
        }
        if (!code.equals(firstPasscode)) {
            Toast.makeText(this, R.string.text_passcode_not_match_string, Toast.LENGTH_SHORT).show();
            handler.postDelayed(new PasscodePromptRunnable(this, 1), 200);
            return;
        }
        AppPreferences.setPasscode(code);
        // The first time, the security question comes next; it marks the passcode as set and
        // opens the vault when asked to. This screen closes when it returns.
        if (!resetPass && !AppPreferences.preferences.getBoolean("security_set", false)) {
            requestMode = 2;
            questionLauncher.launch(new Intent(this, SecurityQuestionsActivity.class).putExtra("isOpenPrivate", isOpenPrivate));
            return;
        }
        AppPreferences.setPasscodeSet(true);
        if (isOpenPrivate) {
            startActivity(new Intent(this, VaultImageActivity.class));
        }
        if (imageReturn) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        AdsManager.showInterstitial(this, new ActivityNavigationHandler(17, this));
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
