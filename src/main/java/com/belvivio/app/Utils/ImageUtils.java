/*
 * Reads an image from a content Uri in two passes: a bounds-only pass gives its size, and
 * sampleSize turns that size and the target box into a power-of-two subsample for the real decode.
 * scaleBitmap is a separate step for the caller to apply. srcRect picks the part of the source to
 * draw, a centred slice for CROP, and dstRect picks the output size, the box shrunk on one side
 * for FIT. The source is drawn filtered into a new ARGB_8888 bitmap, and the other public methods
 * forward unchanged to these two.
 */
package com.belvivio.app.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap decoding and scaling for attachments. Decoding subsamples by a power of two so the
 * bitmap stays at or above the requested size; scaling then fits (whole image inside) or crops
 * (box filled, edges cut) to that size.
 */
public abstract class ImageUtils {

    public enum ResizeMode {
        FIT,
        CROP
    }

    /**
     * Null when the Uri cannot be read or holds no image.
     */
    public static Bitmap decodeBitmap(Uri uri, int dstWidth, int dstHeight, ResizeMode mode, Context context) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The bounds pass only sets outWidth and outHeight, but it consumes the stream, so a
            // second stream is opened for the pixel decode.
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // Left true, the second decode would again return no bitmap.
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight, dstWidth, dstHeight, mode);
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap decodeScaledBitmap(Uri uri, int dstWidth, int dstHeight, ResizeMode mode, Context context) {
        return decodeBitmap(uri, dstWidth, dstHeight, mode, context);
    }

    public static Bitmap loadScaledBitmap(Uri uri, int dstWidth, int dstHeight, ResizeMode mode, Context context) {
        return decodeBitmap(uri, dstWidth, dstHeight, mode, context);
    }

    public static Bitmap decodeFile(Uri uri, int dstWidth, int dstHeight, ResizeMode mode, Context context) {
        return decodeBitmap(uri, dstWidth, dstHeight, mode, context);
    }

    public static Bitmap scaleBitmap(Bitmap unscaledBitmap, int dstWidth, int dstHeight, ResizeMode mode) {
        Rect srcRect = srcRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(), dstWidth, dstHeight, mode);
        Rect dstRect = dstRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(), dstWidth, dstHeight, mode);
        // The output takes dstRect's size, so FIT can return a bitmap smaller than the box on one
        // side.
        Bitmap scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.drawBitmap(unscaledBitmap, srcRect, dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaledBitmap;
    }

    public static Bitmap createScaledBitmap(Bitmap unscaledBitmap, int dstWidth, int dstHeight, ResizeMode mode) {
        return scaleBitmap(unscaledBitmap, dstWidth, dstHeight, mode);
    }

    static int sampleSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ResizeMode mode) {
        int sample = 1;
        // A failed bounds pass leaves non-positive sizes, and the image is then decoded at full
        // size.
        if (srcWidth <= 0 || srcHeight <= 0) {
            return sample;
        }
        float srcAspect = (float) srcWidth / srcHeight;
        float dstAspect = (float) dstWidth / dstHeight;
        // FIT is bound by the side that overshoots most, CROP by the one that overshoots least
        boolean byWidth = (mode == ResizeMode.FIT) == (srcAspect > dstAspect);
        int src = byWidth ? srcWidth : srcHeight;
        int dst = byWidth ? dstWidth : dstHeight;
        // Doubles while one more halving still leaves the governing side at or above the target.
        // For a 4000x3000 source into 1000x1000, FIT follows the width: 2000 and 1000 pass, 500
        // fails, so 4. CROP follows the height: 1500 passes, 750 fails, so 2.
        while (src / (sample * 2) >= dst) {
            sample *= 2;
        }
        return sample;
    }

    static Rect srcRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ResizeMode mode) {
        if (mode == ResizeMode.CROP) {
            float srcAspect = (float) srcWidth / srcHeight;
            float dstAspect = (float) dstWidth / dstHeight;
            // Wider than the box: keep the full height and a centred slice of matching width.
            // 2000x1500 into 1000x1000 gives width 1500 and left 250, so Rect(250, 0, 1750, 1500).
            if (srcAspect > dstAspect) {
                int width = (int) (srcHeight * dstAspect);
                int left = (srcWidth - width) / 2;
                return new Rect(left, 0, left + width, srcHeight);
            }
            int height = (int) (srcWidth / dstAspect);
            int top = (srcHeight - height) / 2;
            return new Rect(0, top, srcWidth, top + height);
        }
        return new Rect(0, 0, srcWidth, srcHeight);
    }

    static Rect dstRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ResizeMode mode) {
        if (mode == ResizeMode.FIT) {
            float srcAspect = (float) srcWidth / srcHeight;
            float dstAspect = (float) dstWidth / dstHeight;
            if (srcAspect > dstAspect) {
                // Wider than the box: full box width and a height from the source ratio, so
                // 2000x1500 into 1000x1000 gives 1000x750. Math.max keeps a very thin image at
                // least one pixel high for createBitmap.
                return new Rect(0, 0, dstWidth, Math.max(1, (int) (dstWidth / srcAspect)));
            }
            return new Rect(0, 0, Math.max(1, (int) (dstHeight * srcAspect)), dstHeight);
        }
        return new Rect(0, 0, dstWidth, dstHeight);
    }
}
