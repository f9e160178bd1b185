/*
 * Builds an icon tile that inflates one of two layouts and colors its title, outline, circular
 * background and icon from an AppThemeObj's HOME colors. Theming runs once, in the constructor.
 * After that, setImageBg, setImageFAW and setTitle change only the content. When the theme's
 * primary color is exactly "#650077", no theme colors are applied; setImageFAW then paints a font
 * icon in that primary color unless the alternate layout was chosen.
 */
package com.belvivio.app.Utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;

import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.R;
import com.mikepenz.iconics.IconicsDrawable;

import androidx.appcompat.content.res.AppCompatResources;

public class ThemedIconLayout extends RelativeLayout {

    private ImageView iconView;
    private ImageView backgroundIcon;
    private ImageView outlineIcon;
    private TextView titleView;
    private View   rootView;
    private ImageView faIcon;

    /**
     * True selects themed_icon_layout, false the grid variant; setImageFAW reads it again later.
     */
    private boolean alternateLayout = false;

    /**
     * Stays empty until a theme supplies a primary color; both applyTheme and setImageFAW compare
     * it with "#650077".
     */
    private String primaryColor = "";

    public ThemedIconLayout(Context context, AttributeSet attrs2, boolean alternateLayout, AppThemeObj bT) {
        super(context, attrs2);
        applyTheme(attrs2, context, alternateLayout, bT  );
    }


    private void applyTheme(AttributeSet attrs2, Context context, boolean alternateLayout2, AppThemeObj bT) {

        alternateLayout = alternateLayout2;

        if(alternateLayout) {
            rootView = inflate(getContext(), R.layout.themed_icon_layout, this);
        } else {
            rootView = inflate(getContext(), R.layout.themed_icon_layout_for_grid, this);
        }

        // The views are looked up by the same ids in whichever layout was inflated.
        iconView   =  rootView.findViewById(R.id.image);
        titleView   =  rootView.findViewById(R.id.title);
        outlineIcon =  rootView.findViewById(R.id.outlineIcon);
        backgroundIcon =  rootView.findViewById(R.id.circle_bg);
        faIcon =  rootView.findViewById(R.id.faIcon);

        if(bT != null){
            primaryColor = bT.getPrimaryColor() != null ? bT.getPrimaryColor() : "";
            // the primary color is stored before it is compared with the default theme color
            if(  bT.getHOME_iconTxt() != null  &&
                    !(primaryColor.isEmpty())    &&
                    !(primaryColor.equals("#650077"))
            ){
                String colorv = bT.getHOME_iconTxt();
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so an unparseable theme color makes construction fail.
                titleView.setTextColor(Color.parseColor(colorv )   );
            }
            // primaryColor holds the theme's primary colour here, or "" when the theme has none.
            // So this block is skipped only when the
            // primary colour is exactly "#650077".
            if(!primaryColor.equals("#650077")) {
                if (bT.getHOME_iconOutline() != null &&
                        !(bT.getHOME_iconOutline().isEmpty())) {
                    String colorv = bT.getHOME_iconOutline();
                    if (colorv.equalsIgnoreCase("transparent")) {
                        // The word "transparent" maps to a fully transparent filter instead of
                        // going through parseColor; an empty outline value leaves the outline
                        // untouched.
                        outlineIcon.setColorFilter(0x00000000);
                    } else {
                        outlineIcon.setColorFilter(Color.parseColor(bT.getHOME_iconOutline()));
                    }
                }
                if (    bT.getHOME_iconBG() != null  ) {
                    // Unlike the outline, an empty value here counts as transparent and tints the
                    // existing image clear. Any other value replaces the image with the circle
                    // drawable tinted that color.
                    if (     (bT.getHOME_iconBG().isEmpty()) ||
                            bT.getHOME_iconBG().equalsIgnoreCase("transparent")) {
                        ImageViewCompat.setImageTintList(backgroundIcon, ColorStateList.valueOf(0x00000000));

                    } else {
                        // Wrapping gives a drawable that the DrawableCompat tint call can act on
                        // across API levels.
                        Drawable dr = DrawableCompat.wrap(AppCompatResources.getDrawable(context, R.drawable.circle));
                        int lolor = Color.parseColor(bT.getHOME_iconBG());

                        DrawableCompat.setTint(dr, lolor);
                        backgroundIcon.setImageDrawable(dr);
                    }
                }
                if (    bT.getHOME_icon() != null  ) {
                    if(  (bT.getHOME_icon().isEmpty()) ||
                            bT.getHOME_icon().equalsIgnoreCase("transparent")) {
                        ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(0x00000000));

                    } else {
                        // A set color goes in as a color filter, while the transparent case uses a
                        // tint list, so the two use different mechanisms on the same view.
                        iconView.setColorFilter(Color.parseColor(bT.getHOME_icon()) );
                    }
                }
            }
        }





    }


    public void setImageBg(int resourceId){
        iconView.setImageResource(resourceId);
        invalidate();
    }

    public void setImageFAW(IconicsDrawable bitmap){
        // The font icon view takes the place of the image view; a later setImageBg sets the image
        // on the hidden view without showing it again.
        iconView.setVisibility(View.GONE);
        faIcon.setVisibility(View.VISIBLE);
        // Example: with the grid layout and primary "#650077", the else branch recolors the glyph
        // to that color with SRC_IN. Any other primary, including "", shows the drawable in the
        // colors it was built with.
        if(alternateLayout || !primaryColor.equals("#650077")) {
            faIcon.setImageDrawable(bitmap);
        }else{
            // The filter is set on the caller's drawable itself, so it stays on it wherever else
            // that drawable is used.
            bitmap.setColorFilter(Color.parseColor(primaryColor), PorterDuff.Mode.SRC_IN);
            faIcon.setImageDrawable(bitmap);
        }
        invalidate();
    }

    public void setTitle(String txt){
        titleView.setText(txt);

        invalidate();
    }


}
