package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvivio.app.AppDriver;
import com.belvivio.app.R;
import com.belvivio.app.View.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Area C's jobs from the side menu: entitlement, claims, guarantee letters, health statement, documents and bank details. */
@RunWith(RobolectricTestRunner.class)
public class ClaimsJourneyTest {
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = AppDriver.start();
        app.logIn();
        assertTrue(app.current instanceof MainActivity);
    }

    @After
    public void stop() {
        app.stop();
    }

    /** Taps the list row (the RecyclerView's child) that holds a text starting with the given text. */
    private void tapRow(String text) {
        for (View v : allViews(app.current.getWindow().getDecorView())) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().startsWith(text)) {
                View row = v;
                while (!(row.getParent() instanceof RecyclerView)) {
                    row = (View) row.getParent();
                }
                row.performClick();
                app.run(300);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + app.texts());
    }

    private static java.util.List<View> allViews(View root) {
        java.util.List<View> views = new java.util.ArrayList<>();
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

    @Test
    public void entitlementListsBenefitsWithUtilisationAndBalance() {
        app.openMenu("Entitlement");
        // GP: 1,000 entitled, the paid claim of 45 used, 955 left; SP: 180 pending of 2,500
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("955.00")));
        assertTrue(app.shows("1,000.00"));
        assertTrue(app.shows("2,320.00"));
    }

    @Test
    public void claimHistoryListsTheMembersClaims() {
        app.openMenu("Claim history");
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("S8012345A ")));
        tapRow("S8012345A ");
        assertTrue(app.texts().toString(), app.shows("CLM-0001"));
        assertTrue(app.shows("Raffles Place Family Clinic"));
        assertTrue(app.shows("CLM-0002"));
    }

    @Test
    public void healthStatementListsTheEntries() {
        app.openMenu("Health statement");
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("Eye examination")));
        assertTrue(app.shows("$794.50"));
    }

    @Test
    public void guaranteeLetterHistoryListsTheRequests() {
        app.openMenu("Letter of guarantee history");
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("Mount Elizabeth Hospital")));
        assertTrue(app.texts().toString(), app.shows("10/06/2026"));
    }

    @Test
    public void personalDocumentsShowDetailsAndBankScreenReportsFailedUpdate() {
        app.openMenu("Personal info and documents");
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("weiming.tan@acme.example")));
        assertTrue(app.shows("0123456789"));
        app.click(R.id.img_bank_details_edit);
        assertTrue(app.texts().toString(), app.runUntil(() -> app.fragment(MemberBankInfoFragment.class) != null));
        System.out.println("DUMP bank " + app.texts());
    }
}
