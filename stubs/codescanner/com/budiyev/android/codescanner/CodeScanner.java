/*
 * Stand-in for code-scanner's com.budiyev.android.codescanner.CodeScanner
 * (com.budiyev.android:code-scanner, not served on Maven Central). This host has no camera: the
 * preview starts and stops, and a frame handed to the view (CodeScannerView.showFrame, the camera's
 * picture) is decoded by ZXing as the library does; a decoded code goes to the decode callback, a
 * frame with no code is dropped and the preview goes on.
 */
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class CodeScanner {

    private final CodeScannerView scannerView;
    private DecodeCallback decodeCallback;
    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView view) {
        this.scannerView = view;
        view.scanner = this;
    }

    public void setDecodeCallback(DecodeCallback callback) {
        this.decodeCallback = callback;
    }

    public void startPreview() {
        previewActive = true;
        scannerView.setKeepScreenOn(true);
    }

    public void releaseResources() {
        previewActive = false;
        scannerView.setKeepScreenOn(false);
    }

    /** A camera frame (ARGB pixels) while the preview runs: ZXing decodes it; no code, no callback. */
    void decodeFrame(int width, int height, int[] argb) {
        if (!previewActive || decodeCallback == null) {
            return;
        }
        Result result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, argb))));
        } catch (NotFoundException e) {
            return;
        }
        decodeCallback.onDecoded(result);
    }
}
