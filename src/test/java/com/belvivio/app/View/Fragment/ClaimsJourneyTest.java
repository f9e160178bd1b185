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


    /** Whether the dialog shown last holds the given text. */
    private boolean dialogShows(String text) {
        android.app.Dialog d = app.dialog();
        return d != null && allViews(d.getWindow().getDecorView()).stream()
                .anyMatch(v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    /** Taps the row of the list dialog shown last that holds the given text. */
    private void pickInDialog(String text) {
        android.widget.ListView list = ((androidx.appcompat.app.AlertDialog) app.dialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            for (View v : allViews(row)) {
                if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
                    View target = v;
                    while (!target.hasOnClickListeners() && target != row) {
                        target = (View) target.getParent();
                    }
                    target.performClick();
                    app.run(300);
                    return;
                }
            }
        }
        throw new AssertionError("no " + text + " in the dialog");
    }

    /** Fills the claim form up to the benefit: the member, the provider, the visit date and the benefit. */
    private void fillClaim(String benefit) {
        app.openMenu("Claim submission");
        ClaimSubmissionFragment form = app.fragment(ClaimSubmissionFragment.class);
        assertNotNull(form);
        app.run(1000);
        app.click(R.id.rl_cl_name);
        pickInDialog("TAN WEI MING");
        app.type(R.id.et_provider_name, "Raffles Place Family Clinic");
        app.click(R.id.rl_incurred_date);
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) app.dialog();
        date.updateDate(2026, 10, 20);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.run(1000);
        app.click(R.id.rl_cl_type);
        pickInDialog(benefit);
        app.run(1000);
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
    public void submittedClaimAppearsInTheHistory() {
        fillClaim("Panel GP visits");
        app.type(R.id.et_invoice_no, "INV-7781");
        app.type(R.id.et_claim_amount, "62.50");
        app.type(R.id.tv_cl_diagnosis, "Gastritis");
        app.click(R.id.btn_submit);
        // no attachment: the form asks first
        ((androidx.appcompat.app.AlertDialog) app.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(String.valueOf(app.texts()), app.runUntil(() -> dialogShows("CLM-9003")));
        ((androidx.appcompat.app.AlertDialog) app.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.run(500);
        app.openMenu("Claim history");
        assertTrue(app.runUntil(() -> app.shows("S8012345A ")));
        tapRow("S8012345A ");
        assertTrue(app.texts().toString(), app.shows("CLM-9003"));
        assertTrue(app.shows("62.50"));
    }

    @Test
    public void claimWithoutTheBenefitsRequiredAnswersIsStopped() {
        fillClaim("Specialist visits");
        app.type(R.id.et_invoice_no, "INV-7782");
        app.type(R.id.et_claim_amount, "120");
        app.type(R.id.tv_cl_diagnosis, "Low back pain");
        app.click(R.id.btn_submit);
        ((androidx.appcompat.app.AlertDialog) app.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.run(300);
        assertTrue(dialogShows("Please ensure all fields"));
    }

    @Test
    public void claimModificationListsThePendingClaims() {
        app.openMenu("Claim modification");
        assertTrue(app.texts().toString(), app.runUntil(() -> app.current.findViewById(R.id.nric_select) != null));
        app.current.findViewById(R.id.nric_select).performClick();
        app.click(R.id.btnSubmitCLM);
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("CLM-0002")));
        assertTrue(app.shows("Novena Heart Centre"));
        assertFalse(app.shows("CLM-0001"));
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
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("7171-001")));
        // a bank typed in that is not on the list: the stand-in refuses, the screen says why
        app.type(R.id.auto_complete_field, "Nobank");
        app.type(R.id.edit_field, "12345678");
        app.click(R.id.action_button);
        app.dialog().findViewById(R.id.btnConfirm).performClick();
        assertTrue(app.runUntil(() -> dialogShows("Please choose a bank from the list")));
    }
}
