/*
 * Stand-in for Stripe Android's com.stripe.android.view.CardMultilineWidget: three fields, card
 * number, expiry (MM/YY) and CVC. getCard() gives the entered card, or null while a field is
 * empty or the expiry is not MM/YY.
 */
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.Card;

public class CardMultilineWidget extends LinearLayout {

    private final EditText numberField;
    private final EditText expiryField;
    private final EditText cvcField;

    public CardMultilineWidget(Context context) {
        this(context, null);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        numberField = field(context, "Card number");
        expiryField = field(context, "MM/YY");
        cvcField = field(context, "CVC");
    }

    private EditText field(Context context, String hint) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return field;
    }

    public Card getCard() {
        String number = numberField.getText().toString().trim();
        String expiry = expiryField.getText().toString().trim();
        String cvc = cvcField.getText().toString().trim();
        // This stub checks only for empty fields and the MM/YY shape. Stripe's widget returns null
        // for an invalid number, expiry or CVC, so this Card may still fail validateCard.
        if (number.isEmpty() || cvc.isEmpty() || !expiry.matches("\\d{1,2}/\\d{2,4}")) {
            return null;
        }
        String[] parts = expiry.split("/");
        return new Card(number, Integer.valueOf(parts[0]), Integer.valueOf(parts[1]), cvc);
    }
}
