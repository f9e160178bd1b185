/*
 * Connects an AllClinicsFragment to the views inside an already inflated layout. The constructor
 * looks up each view by resource id under the given root, checks its class and stores it in the
 * fragment field of the same name, and unbind later clears those same fields. The constructor must
 * run first, and unbind may run only once. Because the fields are written directly from here, the
 * fragment must not declare them private.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

/**
 * Held by the caller as an Unbinder so it can release the bindings later through unbind.
 */
public class AllClinicsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled; unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private AllClinicsFragment target;

    /**
     * Every lookup is required: the ButterKnife helper throws if an id is missing under source or
     * the view found is not of the stated class. The quoted field text only feeds that error
     * message.
     */
    public AllClinicsFragment_ViewBinding(AllClinicsFragment target, View source) {
        this.target = target;

        target.fl_near_by = Utils.findRequiredViewAsType(source, R.id.fl_near_by, "field 'fl_near_by'", RelativeLayout.class);
        target.layoutPullUp = Utils.findRequiredViewAsType(source, R.id.layoutPullUp, "field 'layoutPullUp'", LinearLayout.class);
        target.tab_all = Utils.findRequiredViewAsType(source, R.id.tab_all, "field 'tab_all'", TextView.class);
        target.tab_nearby = Utils.findRequiredViewAsType(source, R.id.tab_nearby, "field 'tab_nearby'", TextView.class);
        // The two list areas are bound as parallel sets of the same five classes (container,
        // RecyclerView, TextView, Button, ProgressBar), one set per area.
        target.rl_list_nearby = Utils.findRequiredViewAsType(source, R.id.rl_list_nearby, "field 'rl_list_nearby'", RelativeLayout.class);
        target.rv_nearby = Utils.findRequiredViewAsType(source, R.id.rv_nearby, "field 'rv_nearby'", RecyclerView.class);
        target.txt_empty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txt_empty'", TextView.class);
        target.btn_more = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btn_more'", Button.class);
        target.nearbyProgress = Utils.findRequiredViewAsType(source, R.id.nearbyProgress, "field 'nearbyProgress'", ProgressBar.class);
        target.rl_list_all = Utils.findRequiredViewAsType(source, R.id.rl_list_all, "field 'rl_list_all'", RelativeLayout.class);
        target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
        target.txt_all_empty = Utils.findRequiredViewAsType(source, R.id.txt_all_empty, "field 'txt_all_empty'", TextView.class);
        target.btn_all_more = Utils.findRequiredViewAsType(source, R.id.btn_all_more, "field 'btn_all_more'", Button.class);
        target.allProgress = Utils.findRequiredViewAsType(source, R.id.allProgress, "field 'allProgress'", ProgressBar.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.edit_search_box = Utils.findRequiredViewAsType(source, R.id.edit_search_box, "field 'edit_search_box'", AppCompatEditText.class);
        target.ln_copyright = Utils.findRequiredViewAsType(source, R.id.ln_copyright, "field 'ln_copyright'", LinearLayout.class);
        target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);
        target.rlSpecialty = Utils.findRequiredViewAsType(source, R.id.rlSpecialty, "field 'rlSpecialty'", RelativeLayout.class);
        target.tv_specialty = Utils.findRequiredViewAsType(source, R.id.tv_specialty, "field 'tv_specialty'", TextView.class);
        target.rlt_sub_specialty = Utils.findRequiredViewAsType(source, R.id.rlt_sub_specialty, "field 'rlt_sub_specialty'", RelativeLayout.class);
        target.tv_sub_specialty = Utils.findRequiredViewAsType(source, R.id.tv_sub_specialty, "field 'tv_sub_specialty'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the field to a local, so the clearing below still reaches the fragment after
        // this.target is wiped.
        AllClinicsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeat call fails the check above instead of touching
        // the fragment again.
        this.target = null;

        // Nulls each field set in the constructor so the fragment drops these view references; a
        // lookup added above needs a matching line here.
        target.fl_near_by = null;
        target.layoutPullUp = null;
        target.tab_all = null;
        target.tab_nearby = null;
        target.rl_list_nearby = null;
        target.rv_nearby = null;
        target.txt_empty = null;
        target.btn_more = null;
        target.nearbyProgress = null;
        target.rl_list_all = null;
        target.rv_all = null;
        target.txt_all_empty = null;
        target.btn_all_more = null;
        target.allProgress = null;
        target.scrollView = null;
        target.edit_search_box = null;
        target.ln_copyright = null;
        target.txt_copyright = null;
        target.rlSpecialty = null;
        target.tv_specialty = null;
        target.rlt_sub_specialty = null;
        target.tv_sub_specialty = null;
    }
}
