/*
 * Connects QRCodeScannerFragment's four annotated view fields to views found by ID under a given
 * root view, and sets them back to null on unbind.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.budiyev.android.codescanner.CodeScannerView;
import com.belvivio.app.R;

import butterknife.internal.Utils;

public class QRCodeScannerFragment_ViewBinding implements Unbinder {
    private QRCodeScannerFragment target;

    public QRCodeScannerFragment_ViewBinding(QRCodeScannerFragment target, View source) {
        this.target = target;

        // Each lookup requires a view with that ID and type; the quoted field name identifies the
        // binding in the error raised otherwise.
        target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scannerView'", CodeScannerView.class);
        target.rlt_c_name = Utils.findRequiredViewAsType(source, R.id.rlt_c_name, "field 'rlt_c_name'", RelativeLayout.class);
        target.txt_c_name = Utils.findRequiredViewAsType(source, R.id.txt_c_name, "field 'txt_c_name'", TextView.class);
        target.txt_point_camera = Utils.findRequiredViewAsType(source, R.id.txt_point_camera, "field 'txt_point_camera'", TextView.class);
    }

    @Override
    public void unbind() {
        QRCodeScannerFragment target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scannerView = null;
        target.rlt_c_name = null;
        target.txt_c_name = null;
        target.txt_point_camera = null;
    }
}
