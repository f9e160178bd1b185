/*
 * Implements ButterKnife's Unbinder for ConsultationHistoryFragment. The constructor finds each
 * bound view in the inflated layout and assigns it to the matching fragment field, and unbind sets
 * those fields back to null. findRequiredViewAsType throws, naming the field, when an id is
 * missing or has the wrong view type, so the layout must contain all eight views.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class ConsultationHistoryFragment_ViewBinding
        implements Unbinder
{
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private ConsultationHistoryFragment target;

    /**
     * Created by ButterKnife.bind in onCreateView, before any bound field is used.
     */
    public ConsultationHistoryFragment_ViewBinding(ConsultationHistoryFragment fragment, View source)
    {
        this.target = fragment;
        fragment.txt_title = ((TextView)Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class));
        fragment.txt_desc = ((TextView)Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txt_desc'", TextView.class));
        fragment.txt_no_record = ((TextView)Utils.findRequiredViewAsType(source, R.id.txt_no_record, "field 'txt_no_record'", TextView.class));
        fragment.txt_previous = ((TextView)Utils.findRequiredViewAsType(source, R.id.txt_previous, "field 'txt_previous'", TextView.class));
        fragment.rv_history = ((androidx.recyclerview.widget.RecyclerView)Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", androidx.recyclerview.widget.RecyclerView.class));
        fragment.rv_previous_history = ((androidx.recyclerview.widget.RecyclerView)Utils.findRequiredViewAsType(source, R.id.rv_previous_history, "field 'rv_previous_history'", androidx.recyclerview.widget.RecyclerView.class));
        fragment.ln_previous = ((LinearLayout)Utils.findRequiredViewAsType(source, R.id.ln_previous, "field 'ln_previous'", LinearLayout.class));
        fragment.imgBackCLTH = ((ImageView)Utils.findRequiredViewAsType(source, R.id.imgBack_CLTH, "field 'imgBackCLTH'", ImageView.class));
    }

    @Override
    public void unbind()
    {
        ConsultationHistoryFragment boundFragment = this.target;
        if (boundFragment != null)
        {
            // Clearing target first makes a second unbind reach the exception below.
            this.target = null;
            boundFragment.txt_title = null;
            boundFragment.txt_desc = null;
            boundFragment.txt_no_record = null;
            boundFragment.txt_previous = null;
            boundFragment.rv_history = null;
            boundFragment.rv_previous_history = null;
            boundFragment.ln_previous = null;
            boundFragment.imgBackCLTH = null;
            return;
        }
        // Calling unbind twice on the same binding is treated as an error.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
