/*
 * Groups the views of the security question screen so the screen's code reads them as fields.
 * There is no inflate method here, so the views must already be looked up before the constructor
 * is called, and it only stores the seven references it is given.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

/**
 * Views of security_question_activity, as SecurityQuestionsActivity looks them up.
 */
public final class SecurityQuestionBinding {
    public final LinearLayout rootView;
    public final FrameLayout bannerAdView;
    /** btnarrow: opens the question list. */
    public final ImageView arrowView;
    /** iv_skip card. */
    public final CardView skipView;
    /**
     * This class sets no adapter or selection on the spinner.
     */
    public final Spinner questionSpinner;
    /** saveQuestionTextView. */
    public final LinearLayout saveLayout;
    /** securityAnswerEditText. */
    public final EditText answerInput;

    /**
     * No argument is checked, so a null passed in stays null in its field.
     */
    public SecurityQuestionBinding(LinearLayout rootView, FrameLayout bannerAdView, ImageView arrowView,
            CardView skipView, Spinner questionSpinner, LinearLayout saveLayout, EditText answerInput) {
        this.rootView = rootView;
        this.bannerAdView = bannerAdView;
        this.arrowView = arrowView;
        this.skipView = skipView;
        this.questionSpinner = questionSpinner;
        this.saveLayout = saveLayout;
        this.answerInput = answerInput;
    }
}
