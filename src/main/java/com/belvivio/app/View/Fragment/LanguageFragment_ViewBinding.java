/*
 * Binds the fragment's single list view by id for ButterKnife and clears it on unbind; a second
 * unbind throws because target is already null.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivio.app.R;

public class LanguageFragment_ViewBinding implements Unbinder {
    private LanguageFragment target;

    public LanguageFragment_ViewBinding(LanguageFragment target, View source) {
        this.target = target;

        // Fails with an exception when rv_langs is missing from the layout or is not a
        // RecyclerView.
        target.rv_langs = Utils.findRequiredViewAsType(source,
                R.id.rv_langs, "field 'rv_langs'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LanguageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_langs = null;
    }
}
