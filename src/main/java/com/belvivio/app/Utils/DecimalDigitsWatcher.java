package com.belvivio.app.Utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Keeps an amount field to at most iDigitsBeforeZero digits before the point and
 * iDigitsAfterZero after it: an edit that breaks the limit is undone.
 */
public class DecimalDigitsWatcher implements TextWatcher {

    private final EditText editText;
    private final Pattern pattern;
    private String previous = "";

    public DecimalDigitsWatcher(EditText editText, int iDigitsBeforeZero, int iDigitsAfterZero) {
        this.editText = editText;
        this.pattern = Pattern.compile("[0-9]{0," + iDigitsBeforeZero + "}(\\.[0-9]{0," + iDigitsAfterZero + "})?");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previous = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!pattern.matcher(s.toString()).matches()) {
            // setText re-enters this watcher with the old text, which matches
            String old = previous;
            editText.setText(old);
            editText.setSelection(old.length());
        }
    }
}
