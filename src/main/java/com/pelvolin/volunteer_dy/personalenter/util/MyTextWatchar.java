/*
 * Trims text after each edit: attached as a TextWatcher, it checks the length in afterTextChanged
 * and leaves the other two callbacks empty.
 */
package com.pelvolin.volunteer_dy.personalenter.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Limits an EditText to maxLength characters: longer input is cut back and a toast says so.
 */
public class MyTextWatchar implements TextWatcher {
    private EditText editText;
    private int maxLength;
    private Context context;

    public MyTextWatchar(EditText editText, int maxLength, Context context) {
        this.editText = editText;
        this.maxLength = maxLength;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // E.g. with a maxLength of 10 and a paste that leaves 13 characters, delete(10, 13) keeps
        // the first 10.
        if (s.length() > maxLength) {
            // Deleting re-enters this method once with the length at the limit.
            s.delete(maxLength, s.length());
            // Puts the cursor at the end of the kept text, since the cut may have removed the
            // position where it stood.
            editText.setSelection(s.length());
            Toast.makeText(context, "最多只能输入" + maxLength + "个字", Toast.LENGTH_SHORT).show();
        }
    }
}
