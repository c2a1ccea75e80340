/*
 * Lets the user choose a security question from a string array and type an answer. onCreate
 * resolves every required view and builds the binding, throwing with the first missing view's name
 * if any is absent. It then loads the banner, logs analytics and reads the "isOpenPrivate" and
 * "type" extras. When type is 1 and a question is saved under "security_question", the spinner
 * preselects it. The skip card, save layout and arrow get SecurityClickListener(1),
 * OptionClickHandler(2) and SecurityClickListener(0), each given this activity.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

import com.lanbetec.photoeditor.picturelock.Adapters.SecurityQuestionAdapter;
import com.lanbetec.photoeditor.picturelock.Preferences.AppPreferences;
import com.lanbetec.photoeditor.picturelock.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.admob.AdsManager;
import app.databinding.SecurityQuestionBinding;
import views.ViewFinder;

public class SecurityQuestionsActivity extends BaseActivity {

    public SecurityQuestionBinding binding;
    /**
     * From the "type" extra; 0 by default. 1 turns on preselection of the saved question.
     */
    public int securityType = 0;
    public AppPreferences appPreferences;
    /**
     * From the "isOpenPrivate" extra, false by default.
     */
    public boolean isOpenPrivate = false;
    public FirebaseAnalytics firebaseAnalytics;
    public final String screenName = "SecurityQuestions Activity";
    /**
     * The default back behaviour runs only in the interstitial's completion callback.
     */
    @Override
    public final void onBackPressed() {
        AdsManager.showInterstitial(SecurityQuestionsActivity.this,
                () -> {
                    SecurityQuestionsActivity.super.onBackPressed();
                }
            );
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate layout and bind its views
        View view = getLayoutInflater().inflate(R.layout.security_question_activity, null, false);
        // id always holds the view being looked up, so the exception at the end names the first
        // one that was missing.
        int id = R.id.bannerAdView;
        FrameLayout bannerAdView = (FrameLayout) ViewFinder.findChildViewById(R.id.bannerAdView, view);
        if (bannerAdView != null) {
            id = R.id.btnarrow;
            ImageView arrowView = (ImageView) ViewFinder.findChildViewById(R.id.btnarrow, view);
            if (arrowView != null) {
                id = R.id.iv_skip;
                CardView skipView = (CardView) ViewFinder.findChildViewById(R.id.iv_skip, view);
                if (skipView != null) {
                    id = R.id.questionSpinner;
                    Spinner questionSpinner = (Spinner) ViewFinder.findChildViewById(R.id.questionSpinner, view);
                    if (questionSpinner != null) {
                        id = R.id.saveQuestionTextView;
                        LinearLayout saveQuestionLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.saveQuestionTextView,
                                view);
                        if (saveQuestionLayout != null) {
                            id = R.id.securityAnswerEditText;
                            EditText answerEditText = (EditText) ViewFinder.findChildViewById(R.id.securityAnswerEditText,
                                    view);
                            if (answerEditText != null) {
                                LinearLayout rootLayout = (LinearLayout) view;
                                binding = new SecurityQuestionBinding(rootLayout, bannerAdView, arrowView, skipView,
                                        questionSpinner, saveQuestionLayout, answerEditText);
                                setContentView(rootLayout);

                                AdsManager.loadBanner(this, (FrameLayout) binding.bannerAdView);
                                firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                                Bundle bundle = new Bundle();
                                bundle.putString("SecurityQuestionsActivity", screenName);
                                firebaseAnalytics.logEvent("Event_SecurityQuestionsActivity", bundle);

                                // The preselection below reads the static
                                // AppPreferences.preferences field, and it does so only after this
                                // call.
                                appPreferences = AppPreferences.getInstance(this);

                                // Retrieve intent extras if available
                                if (getIntent() != null) {
                                    isOpenPrivate = getIntent().getBooleanExtra("isOpenPrivate", false);
                                    securityType = getIntent().getIntExtra("type", 0);
                                }

                                // Set up the Spinner with security questions
                                String[] securityQuestions = getResources().getStringArray(R.array.security_question_arrays);
                                // Spinner positions follow this array's order. The saved
                                // "security_question" value is a position stored as a string, so
                                // "2" selects the third question. A non-numeric saved value makes
                                // Integer.parseInt throw.
                                SecurityQuestionAdapter arrayAdapter = new SecurityQuestionAdapter(this, securityQuestions);
                                ((Spinner) binding.questionSpinner).setAdapter(arrayAdapter);

                                // Pre-select saved security question if available
                                if (securityType == 1 && !AppPreferences.preferences.getString("security_question", "").isEmpty()) {
                                    ((Spinner) binding.questionSpinner).setSelection(Integer.parseInt(AppPreferences.preferences.getString("security_question", "")));
                                }

                                // Set up click listeners
                                ((CardView) binding.skipView).setOnClickListener(new SecurityClickListener(this, 1));
                                ((LinearLayout) binding.saveLayout).setOnClickListener(new OptionClickHandler(2, this));
                                ((ImageView) binding.arrowView).setOnClickListener(new SecurityClickListener(this, 0));
                                // Reached only when every required view was found; any missing
                                // view falls through to the exception below.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the missing view's id, which goes into
        // the exception message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

}
