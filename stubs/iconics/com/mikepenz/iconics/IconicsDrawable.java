/*
 * Stand-in for Iconics' com.mikepenz.iconics.IconicsDrawable (com.mikepenz:iconics-core, not served
 * on Maven Central): an icon drawable of a given size and colour. With no glyph font here it
 * draws a placeholder: a filled circle in the icon colour.
 */
package com.mikepenz.iconics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class IconicsDrawable extends Drawable {

    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IIcon icon;
    private int sizePx = -1;

    /** An unknown icon name leaves the drawable without an icon: it then draws nothing. */
    public IconicsDrawable(Context context, String icon) {
        this.context = context;
        paint.setColor(0xFF000000);
        if (icon != null && icon.length() >= 3) {
            ITypeface font = Iconics.findFont(icon.substring(0, 3), context);
            if (font != null) {
                try {
                    this.icon = font.getIcon(icon);
                } catch (IllegalArgumentException ignored) {
                    this.icon = null;
                }
            }
        }
    }

    public IconicsDrawable apply(Function1<? super IconicsDrawable, Unit> block) {
        block.invoke(this);
        return this;
    }

    public IIcon getIcon() {
        return icon;
    }

    public void setSizePx(int px) {
        sizePx = px;
        setBounds(0, 0, px, px);
        invalidateSelf();
    }

    public void setColorInt(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public float density() {
        return context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void draw(Canvas canvas) {
        if (icon == null) {
            return;
        }
        Rect b = getBounds();
        // The library draws the icon's glyph from its font here; this stub fills a circle of half
        // the shorter side, so 24 by 16 bounds give radius 8.
        float radius = Math.min(b.width(), b.height()) / 2f;
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return sizePx;
    }

    @Override
    public int getIntrinsicHeight() {
        return sizePx;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
