package com.syvador.compoundlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * RadioLayout is a CompoundLayout that cannot be unchecked by toggle action.
 */
public class RadioLayout extends CompoundLayout {
    public RadioLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
        // Toggling only ever checks; once checked, repeated toggle calls leave it checked.
        if (!isChecked()) {
            super.toggle();
        }
    }
}
