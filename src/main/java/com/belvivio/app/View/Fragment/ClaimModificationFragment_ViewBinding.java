/*
 * Wires the views of a ClaimModificationFragment layout into the fragment's fields and later
 * clears them. The constructor looks up each view by its resource id under the given root view and
 * stores it on the fragment. unbind nulls every one of those fields and rejects a second call, so
 * each binding is built once and unbound at most once.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivio.app.R;

public class ClaimModificationFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; it is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private ClaimModificationFragment target;

    /**
     * source is the root view searched for every id, normally the fragment's inflated layout.
     */
    public ClaimModificationFragment_ViewBinding(ClaimModificationFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message. A layout lacking any of these thirteen views therefore fails here rather
        // than later through a null field.
        target.nc_claim_modification = (NestedScrollView) Utils.findRequiredViewAsType(source, R.id.nc_claim_modification, "field 'nc_claim_modification'", NestedScrollView.class);
        target.rv_member_list = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_member_list, "field 'rv_member_list'", RecyclerView.class);
        target.btnSubmitCLM = (Button) Utils.findRequiredViewAsType(source, R.id.btnSubmitCLM, "field 'btnSubmitCLM'", Button.class);
        target.rv_claims_list = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_claims_list, "field 'rv_claims_list'", RecyclerView.class);
        target.txt_no_record = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_no_record, "field 'txt_no_record'", TextView.class);
        target.tv_claim_summary = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_claim_summary, "field 'tv_claim_summary'", TextView.class);
        target.tv_claim_col2 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_claim_col2, "field 'tv_claim_col2'", TextView.class);
        target.tv_claim_col3 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_claim_col3, "field 'tv_claim_col3'", TextView.class);
        target.ln_header_1 = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ln_header_1, "field 'ln_header_1'", LinearLayout.class);
        target.ln_button_bg = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ln_button_bg, "field 'ln_button_bg'", LinearLayout.class);
        target.tv_claim_col1 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_claim_col1, "field 'tv_claim_col1'", TextView.class);
        target.ln_copyright = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ln_copyright, "field 'ln_copyright'", LinearLayout.class);
        target.txt_copyright = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Kept in a local so this.target can be cleared before the fragment's own fields are.
        ClaimModificationFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first makes any later unbind hit the exception above.
        this.target = null;
        // Nulling each view drops the fragment's references into the old view tree; these fields
        // must not be used after this point.
        target.nc_claim_modification = null;
        target.rv_member_list = null;
        target.btnSubmitCLM = null;
        target.rv_claims_list = null;
        target.txt_no_record = null;
        target.tv_claim_summary = null;
        target.tv_claim_col2 = null;
        target.tv_claim_col3 = null;
        target.ln_header_1 = null;
        target.ln_button_bg = null;
        target.tv_claim_col1 = null;
        target.ln_copyright = null;
        target.txt_copyright = null;
    }
}
