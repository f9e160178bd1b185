/*
 * Connects a PDFViewFragment to its layout views and later releases them. The constructor fills
 * the six view fields by id, throwing if a view is missing or of the wrong class. unbind nulls the
 * six fields, and it throws if it is called a second time.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.barteksc.pdfviewer.PDFView;
import com.belvivio.app.R;

import butterknife.internal.Utils;

public class PDFViewFragment_ViewBinding implements Unbinder {
  private PDFViewFragment target;

  public PDFViewFragment_ViewBinding(PDFViewFragment target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.imgDownload, "field 'imgDownload'", ImageView.class);
    target.imgCircle = Utils.findRequiredViewAsType(source, R.id.imgCircle, "field 'imgCircle'", ImageView.class);
    // relLayout is the view that onCreateView gives the save click listener, so this id must stay
    // in the layout.
    target.relLayout = Utils.findRequiredViewAsType(source, R.id.relLayout, "field 'relLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PDFViewFragment target = this.target;
    // Reaching this line with a null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.txtName = null;
    target.imgClose = null;
    target.imgDownload = null;
    target.imgCircle = null;
    target.relLayout = null;
  }
}
