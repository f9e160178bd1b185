/*
 * A TextView that can take its typeface from a font file in the app's assets. The file is named by
 * an XML attribute of the CustomTextView styleable, and the font is applied once during
 * construction.
 */
package com.belvivio.app.Utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belvivio.app.R;

public class CustomTextView extends TextView {

    public CustomTextView( Context context, AttributeSet attrs ) {
        super( context, attrs );
        applyCustomFont( context, attrs );
    }
    
    private void applyCustomFont( Context context, AttributeSet attrs ) {
        // Only the attributes actually set in XML are visited. getIndexCount and getIndex skip the
        // ones left unset, so without the font attribute the default typeface stays.
        TypedArray attrArray = context.obtainStyledAttributes( attrs, R.styleable.CustomTextView);
        int textStyle = attrArray.getIndexCount();
        for (int attrIndex = 0; attrIndex<textStyle; attrIndex++){
            int attr = attrArray.getIndex(attrIndex);
            switch (attr) {
                // Handles the attribute at index 0 of the CustomTextView styleable. Its string
                // value is used as a path inside the assets folder.
                case 0:
                    Typeface customFont = null;
                    try {
                        String fontName = attrArray.getString(attr);
                        customFont = Typeface.createFromAsset(getResources().getAssets(), fontName);
                        if (customFont != null)
                            setTypeface(customFont);
                    } catch (RuntimeException e) {
                        // font asset missing or unreadable: keep the default typeface
                    }
                    break;
            }
        }
        
    }
}
