package com.belvivio.app.View.Fragment.DA;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.belvivio.app.AppDriver;
import com.belvivio.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Area F2: the doctor-anywhere consultations of the seeded member's dependant LIM MEI LING, a
 * registered DA patient (stubs/backend/backend-data.json: da.patients, daConsult.consults), from
 * the side menu's Virtual clinic entry and its member chooser to the DA bottom bar's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class DAConsultJourneyTest {
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = AppDriver.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    /** Log in, Virtual clinic, choose the dependant in the member chooser: the DA services screen with its bottom bar. */
    private void openDoctorAnywhere() {
        app.logIn();
        app.openMenu("Virtual clinic");
        Dialog chooser = app.dialog();
        assertNotNull("member chooser", chooser);
        for (View v : views(chooser.getWindow().getDecorView())) {
            if (v instanceof TextView && ((TextView) v).getText().toString().contains("LIM MEI LING")) {
                v.performClick();
            }
        }
        chooser.findViewById(R.id.ProceedBtn).performClick();
        assertTrue("DA services", app.runUntil(() -> app.fragment(DAServicesFragment.class) != null));
        app.run(300);
    }

    private void tab(int id) {
        ((BottomNavigationView) app.current.findViewById(R.id.bottom_navigation)).setSelectedItemId(id);
        app.run(300);
    }

    @Test
    public void historyListsPastConsultationsNewestFirst() {
        openDoctorAnywhere();
        tab(R.id.nav_da_history);
        assertTrue(app.runUntil(() -> app.shows("Dr Lim Hui Min")));
        List<String> texts = app.texts();
        int tan = indexOf(texts, "Dr Tan Wei Ming"), lim = indexOf(texts, "Dr Lim Hui Min");
        assertTrue(texts.toString(), tan >= 0 && tan < lim);
    }

    @Test
    public void upcomingShowsTheBookedAppointment() {
        openDoctorAnywhere();
        tab(R.id.nav_da_appointment);
        assertTrue(app.runUntil(() -> app.shows("Dr Rajan Kumar")));
        assertTrue(app.texts().toString(), app.shows("Anywhere Medical Centre"));
        // the past consultations are not upcoming ones
        assertFalse(app.shows("Dr Tan Wei Ming"));
    }

    @Test
    public void consultationDetailShowsItsPrescriptionAndPayment() {
        openDoctorAnywhere();
        tab(R.id.nav_da_history);
        assertTrue(app.runUntil(() -> app.shows("Dr Tan Wei Ming")));
        app.current.findViewById(R.id.rlt_view_consultation).performClick();
        assertTrue(app.runUntil(() -> app.fragment(DAConsultDetailFragment.class) != null && app.shows("Paracetamol 500mg")));
        app.run(500);
        // 2 x 4.50 + 1 x 8.00, priced by the stand-in from the stored items; the fee paid by the plan
        assertTrue(app.texts().toString(), app.shows("17.0"));
        assertTrue(app.texts().toString(), app.shows("$25.00"));
    }

    @Test
    public void faqShowsTheStoredQuestions() {
        openDoctorAnywhere();
        tab(R.id.nav_da_profile);
        assertTrue(app.runUntil(() -> app.current.findViewById(R.id.ln_da_help_faq) != null));
        app.click(R.id.ln_da_help_faq);
        assertTrue(app.runUntil(() -> app.shows("How is my consultation paid?")));
    }

    private static int indexOf(List<String> texts, String text) {
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    private static List<View> views(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof android.view.ViewGroup) {
                android.view.ViewGroup g = (android.view.ViewGroup) views.get(i);
                for (int c = 0; c < g.getChildCount(); c++) {
                    views.add(g.getChildAt(c));
                }
            }
        }
        return views;
    }
}
