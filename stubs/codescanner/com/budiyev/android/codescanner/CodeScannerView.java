/*
 * Stand-in for code-scanner's com.budiyev.android.codescanner.CodeScannerView
 * (com.budiyev.android:code-scanner, not served on Maven Central): the preview area. There is no
 * camera on this host, so it stays an empty dark frame; showFrame hands it the picture a camera
 * would see (e.g. a QR code held up to it), which its CodeScanner decodes.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    public CodeScannerView(Context context) {
        this(context, null);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    CodeScanner scanner;

    /** The camera sees this picture (ARGB pixels, width x height). */
    public void showFrame(int width, int height, int[] argb) {
        if (scanner != null) {
            scanner.decodeFrame(width, height, argb);
        }
    }
}
