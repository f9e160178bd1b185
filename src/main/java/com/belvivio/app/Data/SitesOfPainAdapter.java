package com.belvivio.app.Data;

import android.graphics.Typeface;

import java.util.List;

/**
 * Checkable grid of abdominal pain sites. Rows look and toggle as AbdominalPainAdapter's do; a
 * tapped site is reported as selected or deselected.
 */
public class SitesOfPainAdapter extends AbdominalPainAdapter {

    public SitesOfPainAdapter(List<String> sites, final PainSiteListener listener, Typeface typeface) {
        super(sites, typeface, new OnPainSelectionListener() {
            @Override
            public void onPainSelected(String site) {
                listener.onSiteSelected(site);
            }

            @Override
            public void onPainDeselected(String site) {
                listener.onSiteDeselected(site);
            }
        });
    }

    public interface PainSiteListener {
        void onSiteSelected(String site);

        void onSiteDeselected(String site);
    }
}
