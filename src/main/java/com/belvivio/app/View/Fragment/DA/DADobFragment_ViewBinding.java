/*
 * Fills DADobFragment's bound fields, including both date text views, by looking up each id in the
 * inflated layout with a type check. unbind sets all of them back to null and forgets the target.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belvivio.app.R;

public class DADobFragment_ViewBinding implements Unbinder {
	private DADobFragment target;

	public DADobFragment_ViewBinding(DADobFragment target, View source) {
		this.target = target;

		// Each required lookup throws when the id is absent from the layout or the view has a
		// different type.
		target.imgBackS5 = Utils.findRequiredViewAsType(source, R.id.imgBackS5, "field 'imgBackS5'", ImageView.class);
		target.progressbar5 = Utils.findRequiredViewAsType(source, R.id.progressbar5, "field 'progressbar5'", ProgressBar.class);
		target.tvTitleStep5 = Utils.findRequiredViewAsType(source, R.id.tvTitleStep5, "field 'tvTitleStep5'", TextView.class);
		target.tv_da_dob = Utils.findRequiredViewAsType(source, R.id.tv_da_dob, "field 'tv_da_dob'", TextView.class);
		target.txt_da_dob = Utils.findRequiredViewAsType(source, R.id.txt_da_dob, "field 'txt_da_dob'", TextView.class);
		target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
		target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
	}

	@Override
	public void unbind() {
		DADobFragment target = this.target;
		// Unbinding twice throws because the target reference is already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgBackS5 = null;
		target.progressbar5 = null;
		target.tvTitleStep5 = null;
		target.tv_da_dob = null;
		target.txt_da_dob = null;
		target.btn_next = null;
		target.txt_copyright = null;
	}
}
