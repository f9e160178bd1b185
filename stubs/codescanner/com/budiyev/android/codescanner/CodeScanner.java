/*
 * Stand-in for code-scanner's com.budiyev.android.codescanner.CodeScanner
 * (com.budiyev.android:code-scanner, not served on Maven Central). This host has no camera: the
 * preview starts and stops, and no frame ever reaches the decode callback.
 */
package com.budiyev.android.codescanner;

import android.content.Context;

public class CodeScanner {

    private final CodeScannerView scannerView;
    private DecodeCallback decodeCallback;
    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView view) {
        this.scannerView = view;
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
}
