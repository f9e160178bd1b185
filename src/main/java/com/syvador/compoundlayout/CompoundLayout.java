/*
 * A FrameLayout that acts as one checkable unit: it keeps its own checked flag, flips it on every
 * click and exposes it as the state_checked drawable state, so selector drawables on it and on its
 * children can follow it.
 */
package com.syvador.compoundlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * A layout that is checked or unchecked as a whole, like a CompoundButton. A click toggles it.
 */
public class CompoundLayout extends FrameLayout implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean checked;

    public CompoundLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means a click listener already sees the new checked
        // value.
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            // Only a real change rebuilds the drawable state, which runs onCreateDrawableState
            // again.
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // The one extra slot leaves room for mergeDrawableStates to add state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
