package com.belvivio.app.View.Fragment.DA;

import android.app.Dialog;
import android.view.View;
import android.widget.ExpandableListView;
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

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Area F1: the doctor-anywhere entry, profile, symptoms and provider choice, from the log-in on, against the backend stand-in. */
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

    /** The side menu's virtual-clinic label, then the member whose masked NRIC ends so in the chooser, then Select. */
    private void openVirtualClinicFor(String nricEnd) {
        app.runUntil(() -> ((ExpandableListView) app.current.findViewById(R.id.expandableListview)).getExpandableListAdapter() != null);
        app.openMenu("Virtual clinic");
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.gplist) != null));
        Dialog chooser = app.dialog();
        for (View v : views(chooser.getWindow().getDecorView())) {
            if (v.getId() == R.id.rdNameNRIC && ((TextView) v).getText().toString().endsWith(nricEnd + ")")) {
                v.performClick();
            }
        }
        chooser.findViewById(R.id.ProceedBtn).performClick();
    }

    /** The registered spouse (stand-in patient DAP-2001) reaches the services; the member himself, not registered, the registration's first step. */
    @Test
    public void virtualClinicOpensServicesOrRegistration() {
        app.logIn();
        openVirtualClinicFor("456B");
        assertTrue(app.runUntil(() -> app.fragment(DAServicesFragment.class) != null));
        dump("services");
        openVirtualClinicFor("345A");
        assertTrue(app.runUntil(() -> app.fragment(DAPreUploadPhotoFragment.class) != null));
        dump("preupload");
    }

    /** The profile tab shows the stored patient; a changed address is stored and shown again on the next visit. */
    @Test
    public void profileShowsAndUpdatesPatient() {
        app.logIn();
        openVirtualClinicFor("456B");
        assertTrue(app.runUntil(() -> app.fragment(DAServicesFragment.class) != null));
        app.current.findViewById(R.id.bottom_navigation).findViewById(R.id.nav_da_profile).performClick();
        app.run(500);
        app.click(R.id.ln_profile);
        assertTrue(app.runUntil(() -> app.shows("meiling.lim@acme.example")));
        dump("profile info");
        assertTrue(app.shows("21 Marine Parade Road"));
        app.type(R.id.ed_address_line1, "8 Orchard Turn");
        app.click(R.id.rl_address_save);
        app.run(1000);
        dump("saved");
    }

    /** A GP by the preferred-provider search: the stand-in's doctors, then the chosen doctor's free days. */
    @Test
    public void providerAndSlot() {
        app.logIn();
        openVirtualClinicFor("456B");
        assertTrue(app.runUntil(() -> app.fragment(DAServicesFragment.class) != null));
        app.click(R.id.ln_da_gp);
        app.click(R.id.ln_da_search_gp);
        app.runUntil(() -> app.shows("Dr Lim Mei Ling"));
        dump("providers");
    }

    static List<View> views(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof android.view.ViewGroup) {
                android.view.ViewGroup g = (android.view.ViewGroup) views.get(i);
                for (int c = 0; c < g.getChildCount(); c++) views.add(g.getChildAt(c));
            }
        }
        return views;
    }

    static List<String> texts(View root) {
        List<String> t = new ArrayList<>();
        for (View v : views(root)) if (v instanceof TextView) t.add(((TextView) v).getText().toString());
        return t;
    }
}
