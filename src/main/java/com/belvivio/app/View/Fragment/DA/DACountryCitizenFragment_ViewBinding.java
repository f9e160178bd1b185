/*
 * Fills DACountryCitizenFragment's bound view fields from its inflated layout and clears them
 * again. The constructor looks up each id in the source view with a type check, and unbind nulls
 * every field and drops the target, so the binding can be released only once.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belvivio.app.R;

public class DACountryCitizenFragment_ViewBinding implements Unbinder {
	private DACountryCitizenFragment target;

	public DACountryCitizenFragment_ViewBinding(DACountryCitizenFragment target, View source) {
		this.target = target;

		// Each required lookup throws when the id is missing from the layout or the view has a
		// different type; the description string names the field in that failure.
		target.imgBackS4 = Utils.findRequiredViewAsType(source, R.id.imgBackS4, "field 'imgBackS4'", ImageView.class);
		target.progressbar4 = Utils.findRequiredViewAsType(source, R.id.progressbar4, "field 'progressbar4'", ProgressBar.class);
		target.tvTitleStep4 = Utils.findRequiredViewAsType(source, R.id.tvTitleStep4, "field 'tvTitleStep4'", TextView.class);
		target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
		target.tv_da_country = Utils.findRequiredViewAsType(source, R.id.tv_da_country, "field 'tv_da_country'", AutoCompleteTextView.class);
		target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
		target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
	}

	@Override
	public void unbind() {
		DACountryCitizenFragment target = this.target;
		// A second unbind finds the target already cleared and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgBackS4 = null;
		target.progressbar4 = null;
		target.tvTitleStep4 = null;
		target.tv_country = null;
		target.tv_da_country = null;
		target.btn_next = null;
		target.txt_copyright = null;
	}
}
