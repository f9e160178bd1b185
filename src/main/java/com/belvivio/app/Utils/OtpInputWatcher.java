package com.belvivio.app.Utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * One watcher per OTP box: a typed digit moves the focus to the next box, clearing a box moves it
 * back to the previous one.
 */
public class OtpInputWatcher implements TextWatcher {

    private final EditText currentField;
    private final EditText[] otpFields;

    public OtpInputWatcher(EditText currentField, EditText[] otpFields) {
        this.currentField = currentField;
        this.otpFields = otpFields;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int index = -1;
        for (int i = 0; i < otpFields.length; i++) {
            if (otpFields[i] == currentField) {
                index = i;
            }
        }
        if (index < 0) {
            return;
        }
        if (s.length() == 1 && index < otpFields.length - 1) {
            otpFields[index + 1].requestFocus();
        } else if (s.length() == 0 && index > 0) {
            otpFields[index - 1].requestFocus();
        }
    }
}
