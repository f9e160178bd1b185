/*
 * Connects the OTP fragment's widgets to the views in its inflated layout, and later releases
 * them. The constructor looks up twelve views by id in the source view and stores each one in a
 * field of the fragment. unbind clears those same fields and the stored target. After that the
 * fragment's fields stay null until a new binding is created.
 */
package com.belvivio.app.View.Fragment.DA;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class DAOTPFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind. A null value means the bindings are already
     * cleared, and a second unbind call throws.
     */
    private DAOTPFragment target;

    public DAOTPFragment_ViewBinding(DAOTPFragment target, View source) {
        this.target = target;

        // Every lookup is required. If an id is missing from source, or its view has a different
        // class, the ButterKnife helper throws and names the field given in the quoted
        // description. The layout must therefore contain all twelve views.
        target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
        target.imgBackDa = Utils.findRequiredViewAsType(source, R.id.imgBackDa, "field 'imgBackDa'", ImageView.class);
        // The six OTP input boxes each get their own field, bound in order from 1 to 6.
        target.edit_otp1 = Utils.findRequiredViewAsType(source, R.id.edit_otp1, "field 'edit_otp1'", EditText.class);
        target.edit_otp2 = Utils.findRequiredViewAsType(source, R.id.edit_otp2, "field 'edit_otp2'", EditText.class);
        target.edit_otp3 = Utils.findRequiredViewAsType(source, R.id.edit_otp3, "field 'edit_otp3'", EditText.class);
        target.edit_otp4 = Utils.findRequiredViewAsType(source, R.id.edit_otp4, "field 'edit_otp4'", EditText.class);
        target.edit_otp5 = Utils.findRequiredViewAsType(source, R.id.edit_otp5, "field 'edit_otp5'", EditText.class);
        target.edit_otp6 = Utils.findRequiredViewAsType(source, R.id.edit_otp6, "field 'edit_otp6'", EditText.class);
        target.ln_otp_field = Utils.findRequiredViewAsType(source, R.id.ln_otp_field, "field 'ln_otp_field'", LinearLayout.class);
        target.rlt_otp = Utils.findRequiredViewAsType(source, R.id.rlt_otp, "field 'rlt_otp'", RelativeLayout.class);
        target.tv_resend_otp = Utils.findRequiredViewAsType(source, R.id.tv_resend_otp, "field 'tv_resend_otp'", TextView.class);
        target.rl_submit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DAOTPFragment target = this.target;
        // The reference is copied into a local so the binding's own field can be cleared before
        // the fragment's fields. The binding then no longer holds the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the view hierarchy, so the views
        // can be collected while the fragment itself lives on.
        target.txt_copyright = null;
        target.imgBackDa = null;
        target.edit_otp1 = null;
        target.edit_otp2 = null;
        target.edit_otp3 = null;
        target.edit_otp4 = null;
        target.edit_otp5 = null;
        target.edit_otp6 = null;
        target.ln_otp_field = null;
        target.rlt_otp = null;
        target.tv_resend_otp = null;
        target.rl_submit = null;
    }
}
