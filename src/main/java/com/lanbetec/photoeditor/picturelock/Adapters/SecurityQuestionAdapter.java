package com.lanbetec.photoeditor.picturelock.Adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner adapter of the security questions. Position 0 is the "select a question" prompt, and the
 * saved question is stored as its position.
 */
public final class SecurityQuestionAdapter extends ArrayAdapter<String> {

    public SecurityQuestionAdapter(Context context, String[] questions) {
        super(context, android.R.layout.simple_spinner_item, questions);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
