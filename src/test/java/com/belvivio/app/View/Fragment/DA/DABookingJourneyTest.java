package com.belvivio.app.View.Fragment.DA;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.belvivio.app.AppDriver;
import com.belvivio.app.R;

import co.lujun.androidtagview.TagContainerLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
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

    /** The side menu's virtual-clinic label, then the member whose masked NRIC ends so in the chooser, then Select. */
    private void openVirtualClinicFor(String nricEnd) {
        // the menu lists the virtual clinic once the member's features have come in
        app.runUntil(() -> menuLabels().contains("Virtual clinic"));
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

    /** The side menu's labels (the menu is built again as the member's features come in). */
    private List<String> menuLabels() {
        List<String> labels = new ArrayList<>();
        ExpandableListView menu = app.current.findViewById(R.id.expandableListview);
        if (menu != null && menu.getExpandableListAdapter() != null) {
            for (int i = 0; i < menu.getExpandableListAdapter().getGroupCount(); i++) {
                labels.addAll(texts(menu.getExpandableListAdapter().getGroupView(i, false, null, menu)));
            }
        }
        return labels;
    }

    /** The seeded member's spouse, a registered DA patient of the stand-in, at the services screen. */
    private void openServicesAsRegisteredPatient() {
        app.logIn();
        openVirtualClinicFor("456B");
        assertTrue(app.runUntil(() -> app.fragment(DAServicesFragment.class) != null));
    }

    /** Taps the first shown view with this id (rows of a list carry the same ids). */
    private void tapShown(int id) {
        for (View v : views(app.current.getWindow().getDecorView())) {
            if (v.getId() == id && v.isShown()) {
                v.performClick();
                app.run(300);
                return;
            }
        }
        throw new AssertionError("nothing shown with id " + id);
    }

    /** The registered spouse reaches the services; the member himself, no DA patient yet, the registration's first step. */
    @Test
    public void virtualClinicOpensServicesOrRegistration() {
        openServicesAsRegisteredPatient();
        openVirtualClinicFor("345A");
        assertTrue(app.runUntil(() -> app.fragment(DAPreUploadPhotoFragment.class) != null));
    }

    /** The profile shows the stored patient; a changed address is stored and shown again on the next visit. */
    @Test
    public void profileShowsAndUpdatesPatient() {
        openServicesAsRegisteredPatient();
        app.current.findViewById(R.id.bottom_navigation).findViewById(R.id.nav_da_profile).performClick();
        app.run(300);
        app.click(R.id.ln_profile);
        assertTrue(app.runUntil(() -> app.fragment(DAProfileInfoFragment.class) != null));
        app.run(500);
        assertEquals("meiling.lim@acme.example", text(R.id.edit_email));
        assertEquals("21 Marine Parade Road", text(R.id.ed_address_line1));
        app.type(R.id.ed_address_line1, "8 Orchard Turn");
        app.click(R.id.rl_address_save);
        assertTrue(app.runUntil(() -> app.dialog() != null && texts(app.dialog().getWindow().getDecorView()).contains("Profile Updated")));
        app.dialog().dismiss();
        app.click(R.id.img_back_da);
        app.click(R.id.ln_profile);
        app.run(1000);
        assertEquals("8 Orchard Turn", text(R.id.ed_address_line1));
    }

    /** An available GP: the stand-in's disclaimer, then its common symptoms to choose from; a chosen one leads on to the allergies. */
    @Test
    public void symptomsComeFromStandIn() {
        openServicesAsRegisteredPatient();
        app.click(R.id.ln_da_gp);
        app.click(R.id.ln_da_available_gp);
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.btn_ok) != null));
        app.dialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(app.runUntil(() -> app.fragment(DASymptomsFragment.class) != null));
        TagContainerLayout offered = app.current.findViewById(R.id.tagSymptoms);
        assertTrue(app.runUntil(() -> offered.getTags().contains("Fever")));
        assertEquals(7, offered.getTags().size());
        ((TagContainerLayout) app.current.findViewById(R.id.tagSelected)).addTag("Fever");
        app.click(R.id.btn_next);
        assertTrue(app.runUntil(() -> app.fragment(DAAllergiesFragment.class) != null));
    }

    /** A GP by the preferred-provider search: the stand-in's doctors, then the chosen doctor's calendar from its free slots. */
    @Test
    public void providerAndSlot() {
        openServicesAsRegisteredPatient();
        app.click(R.id.ln_da_gp);
        app.click(R.id.ln_da_search_gp);
        assertTrue(app.runUntil(() -> app.shows("Dr Lim Mei Ling")));
        assertTrue(app.shows("Anywhere Medical Centre"));
        tapShown(R.id.rlt_select);
        assertTrue(app.runUntil(() -> app.fragment(DACalendarScheduleFragment.class) != null));
        String month = android.text.format.DateFormat.format("MMM yyyy", java.util.Calendar.getInstance()).toString();
        assertTrue(app.runUntil(() -> app.shows(month)));
    }

    private String text(int id) {
        return ((TextView) app.current.findViewById(id)).getText().toString();
    }

    static List<View> views(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) views.get(i);
                for (int c = 0; c < g.getChildCount(); c++) {
                    views.add(g.getChildAt(c));
                }
            }
        }
        return views;
    }

    static List<String> texts(View root) {
        List<String> t = new ArrayList<>();
        for (View v : views(root)) {
            if (v instanceof TextView) {
                t.add(((TextView) v).getText().toString());
            }
        }
        return t;
    }
}
