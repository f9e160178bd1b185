/*
 * Sets a custom font on every tab title once the tab layout has positioned its children. On each
 * layout pass it walks the tab strip (the layout's first child) and each tab's own children, and
 * applies the light font asset to any AppCompatTextView it finds.
 */
package com.belvivio.app.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.tabs.TabLayout;

public class CustomTab extends TabLayout {
    public CustomTab(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

            // Assumes the first child is a ViewGroup and that each of its children is a tab
            // ViewGroup. The cast fails if either is not.
            ViewGroup vg= (ViewGroup) this.getChildAt(0);
            int tabLen=vg.getChildCount();
            for (int i = 0 ; i < tabLen ; ++i) {
                ViewGroup vgtab = (ViewGroup) vg.getChildAt(i);
                int tabChildLen=vgtab.getChildCount();
                for (int j = 0 ; j < tabChildLen ; ++j) {
                    View tabViewChild = vgtab.getChildAt(j);
                    if (tabViewChild instanceof AppCompatTextView) {
                        // Runs on every layout pass, so the font is applied again each time the
                        // tabs are laid out.
                        Typeface typeface_bold = Typeface.createFromAsset(getContext().getAssets(), "fonts/Montserrat-Light.ttf");

                        ((TextView) tabViewChild).setTypeface(typeface_bold);
                    }
                }
            }
    }
}
