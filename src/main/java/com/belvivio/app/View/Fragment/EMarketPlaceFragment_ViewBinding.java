/*
 * Implements ButterKnife's Unbinder for EMarketPlaceFragment. The constructor assigns the WebView
 * and progress bar from the inflated layout, throwing if either id is missing or has the wrong
 * type, and unbind sets both fields back to null.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class EMarketPlaceFragment_ViewBinding
        implements Unbinder
{
    private EMarketPlaceFragment target;

    public EMarketPlaceFragment_ViewBinding(EMarketPlaceFragment fragment, View source)
    {
        this.target = fragment;
        fragment.wv_marketplace = ((WebView)Utils.findRequiredViewAsType(source, R.id.wv_marketplace, "field 'wv_marketplace'", WebView.class));
        fragment.progressBar = ((ProgressBar)Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class));
    }

    @Override
    public void unbind()
    {
        EMarketPlaceFragment boundFragment = this.target;
        if (boundFragment != null)
        {
            // Clearing target first makes a second unbind throw the exception below.
            this.target = null;
            boundFragment.wv_marketplace = null;
            boundFragment.progressBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
