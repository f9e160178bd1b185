package com.belvivio.app.View.Fragment.DA;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvivio.app.AppDriver;
import com.belvivio.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DABookingJourneyTest {
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = AppDriver.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    void dump(String tag) {
        StringBuilder fr = new StringBuilder();
        if (app.current instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) app.current).getSupportFragmentManager().getFragments()) {
                fr.append(f.getClass().getSimpleName()).append(f.isHidden() ? "(h) " : " ");
            }
        }
        System.out.println("PROBE " + tag + " frags " + fr + " texts " + app.texts() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Dialog d = app.dialog();
        if (d != null) System.out.println("PROBE " + tag + " dialog " + d + " " + texts(d.getWindow().getDecorView()));
    }

    /** Taps the member with the given masked-NRIC ending in the virtual-clinic chooser and Select. */
    void choose(String nricEnd) {
        app.runUntil(() -> ((android.widget.ExpandableListView) app.current.findViewById(R.id.expandableListview)).getExpandableListAdapter() != null);
        app.openMenu("Virtual clinic");
        app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.gplist) != null);
        dump("chooser");
        Dialog d = app.dialog();
        for (View v : views(d.getWindow().getDecorView())) {
            if (v.getId() == R.id.rdNameNRIC && ((TextView) v).getText().toString().contains(nricEnd)) {
                v.performClick();
            }
        }
        d.findViewById(R.id.ProceedBtn).performClick();
        app.run(3000);
    }

    @Test
    public void probeRegistered() {
        app.logIn();
        dump("home");
        try {
            choose("456B");
            dump("after choose spouse");
            app.current.findViewById(R.id.bottom_navigation).findViewById(R.id.nav_da_profile).performClick();
            app.run(1500);
            dump("profile tab");
            app.click(R.id.ln_profile);
            app.run(2000);
            dump("profile info");
        } catch (Throwable t) {
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void probeNew() {
        app.logIn();
        try {
            choose("345A");
            dump("after choose self");
        } catch (Throwable t) {
            t.printStackTrace(System.out);
        }
    }

    static java.util.List<View> views(View root) {
        java.util.List<View> views = new java.util.ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof android.view.ViewGroup) {
                android.view.ViewGroup g = (android.view.ViewGroup) views.get(i);
                for (int c = 0; c < g.getChildCount(); c++) views.add(g.getChildAt(c));
            }
        }
        return views;
    }

    static java.util.List<String> texts(View root) {
        java.util.List<String> t = new java.util.ArrayList<>();
        for (View v : views(root)) if (v instanceof TextView) t.add(((TextView) v).getText().toString());
        return t;
    }
}
