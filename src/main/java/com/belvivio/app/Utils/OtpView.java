/*
 * Numeric, single-line EditText that accepts at most OTP_LENGTH characters; these settings come
 * after super, so they replace any given in the layout attributes.
 */
package com.belvivio.app.Utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * One-line field for a 6-digit one-time password.
 */
public class OtpView extends AppCompatEditText {

    public static final int OTP_LENGTH = 6;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(OTP_LENGTH)});
        setSingleLine(true);
    }
}
