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

import static org.junit.Assert.assertEquals;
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
        // the side menu is built once the member list is in
        assertTrue(app.texts() + " " + dialogTexts() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
                app.runUntil(() -> ((android.widget.ExpandableListView) app.current.findViewById(R.id.expandableListview)).getExpandableListAdapter() != null));
    }

    @After
    public void stop() {
        app.stop();
    }

    /** Taps the list row (the RecyclerView's child) that holds a text containing the given text. */
    private void tapRow(String text) {
        for (View v : AppDriver.all(app.current.getWindow().getDecorView())) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
                View row = v;
                while (!(row.getParent() instanceof RecyclerView)) {
                    row = (View) row.getParent();
                }
                if (row.hasOnClickListeners()) {
                    row.performClick();
                } else {
                    // a list that takes its taps from the touches on it
                    RecyclerView list = (RecyclerView) row.getParent();
                    float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
                    long now = android.os.SystemClock.uptimeMillis();
                    list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                    list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
                }
                app.run(300);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + app.texts());
    }


    /** The texts of the dialog shown last, if it is still showing. */
    private java.util.List<String> dialogTexts() {
        android.app.Dialog d = app.dialog();
        return d == null ? java.util.Collections.emptyList() : AppDriver.all(d.getWindow().getDecorView()).stream()
                .filter(v -> v instanceof TextView).map(v -> ((TextView) v).getText().toString()).collect(java.util.stream.Collectors.toList());
    }

    /** Whether the dialog shown last holds the given text. */
    private boolean dialogShows(String text) {
        return dialogTexts().stream().anyMatch(t -> t.contains(text));
    }

    private void pickInDialog(String text) {
        pickInDialog(app, text);
    }

    /** Taps the row of the list dialog shown last that holds the given text. */
    static void pickInDialog(AppDriver app, String text) {
        android.app.Dialog dialog = app.dialog();
        android.widget.ListView list = dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getListView()
                : ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            for (View v : AppDriver.all(row)) {
                if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
                    View target = v;
                    while (!target.hasOnClickListeners() && target != row) {
                        target = (View) target.getParent();
                    }
                    if (target.hasOnClickListeners()) {
                        target.performClick();
                    } else {
                        list.performItemClick(row, i, list.getAdapter().getItemId(i));
                    }
                    app.run(300);
                    return;
                }
            }
        }
        throw new AssertionError("no " + text + " in the dialog");
    }

    /** Opens the claim form and fills in the member, the provider and the visit date. */
    private void openClaimForm() {
        app.openMenu("Claim submission");
        assertNotNull(app.fragment(ClaimSubmissionFragment.class));
        app.run(1000);
        app.click(R.id.rlClaimName);
        pickInDialog("TAN WEI MING");
        app.type(R.id.edit_provider, "Raffles Place Family Clinic");
        app.click(R.id.rlVisitDate);
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) app.dialog();
        // sent unpadded, as 7/9/2026
        date.updateDate(2026, 8, 7);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.run(1000);
    }

    /** Picks the category, then the benefit among those the stand-in offers for it. */
    private void pickBenefit(String category, String benefit) {
        app.click(R.id.rlClaimCategory);
        pickInDialog(category);
        app.run(1000);
        app.click(R.id.rlClaimType);
        pickInDialog(benefit);
        app.run(1000);
    }

    private void typeClaim(String invoice, String amount, String diagnosis) {
        app.type(R.id.edit_receipt_no, invoice);
        app.type(R.id.edit_cl_amount, amount);
        app.type(R.id.tv_cl_diagnosis, diagnosis);
    }

    /** Taps Submit and answers Yes to sending it without attachments. */
    private void submitClaim() {
        app.click(R.id.btnSubmit);
        ((androidx.appcompat.app.AlertDialog) app.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.run(300);
    }

    @Test
    public void entitlementListsBenefitsWithUtilisationAndBalance() {
        app.openMenu("Entitlement");
        // GP: 1,000 entitled, the paid claim of 45 used, 955 left; SP: 180 pending of 2,500
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("955.00")));
        assertTrue(app.shows("1,000.00"));
        assertTrue(app.shows("2,320.00"));
        // last year's: no claim within its period (the screen's own rows; home's summary stays behind)
        View screen = app.fragment(EntitlementFragment.class).getView();
        assertTrue(app.runUntil(() -> shows(screen, "0.00 | 45.00")));
        screen.findViewById(R.id.rl_period).performClick();
        pickInDialog("Last year");
        screen.findViewById(R.id.btn_btnSubmitBNF).performClick();
        assertTrue(app.runUntil(() -> !shows(screen, "0.00 | 45.00") && shows(screen, "1,000.00")));
        // this year's for the spouse, who has claimed nothing
        screen.findViewById(R.id.rl_period).performClick();
        pickInDialog("Current year");
        screen.findViewById(R.id.rl_member).performClick();
        pickInDialog("LIM MEI LING");
        screen.findViewById(R.id.btn_btnSubmitBNF).performClick();
        // the reply is in once the progress dialog is gone
        assertTrue(app.runUntil(() -> app.dialog() == null));
        assertTrue(shows(screen, "S8123456B LIM MEI LING") && shows(screen, "1,000.00"));
        assertFalse(shows(screen, "0.00 | 45.00"));
        // Back takes the member home
        app.current.onBackPressed();
        assertTrue(app.runUntil(() -> app.frontScreen() instanceof HomeFragment));
    }

    @Test
    public void entitlementSubmittedOfflineStaysOnTheScreen() {
        // offline, no member list loads; Submit then has no member to ask for
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.current.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {android.net.ConnectivityManager.TYPE_WIFI, android.net.ConnectivityManager.TYPE_MOBILE}) {
            org.robolectric.Shadows.shadowOf(cm).setNetworkInfo(type, org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, android.net.NetworkInfo.State.DISCONNECTED));
        }
        app.openMenu("Entitlement");
        app.click(R.id.btn_btnSubmitBNF);
        assertTrue(app.frontScreen() instanceof EntitlementFragment && app.dialog() == null);
    }

    /** Whether a shown text under root holds this text. */
    static boolean shows(View root, String text) {
        return AppDriver.all(root).stream().anyMatch(v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text));
    }

    /** Picks this date (month from 0) in the date dialog that the view with this id opens. */
    private void pickDate(int id, int year, int month, int day) {
        app.click(id);
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) app.dialog();
        date.updateDate(year, month, day);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.run(300);
    }

    @Test
    public void claimHistoryListsTheMembersClaimsWithinTheDates() {
        app.openMenu("Claim history");
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("S8012345A TAN WEI MING")));
        tapRow("S8012345A TAN WEI MING");
        assertTrue(app.texts().toString(), app.shows("CLM-0001"));
        assertTrue(app.shows("Raffles Place Family Clinic"));
        assertTrue(app.shows("CLM-0002"));
        // visits from 1 October to 30 November 2026 only
        app.click(R.id.rl_search_by);
        pickInDialog("From date");
        pickDate(R.id.rl_from_date, 2026, 9, 1);
        pickDate(R.id.rl_to_date, 2026, 10, 30);
        app.click(R.id.btnSubmitCL);
        assertTrue(app.texts().toString(), app.runUntil(() -> !app.shows("CLM-0002")));
        tapRow("S8012345A TAN WEI MING");
        assertTrue(app.texts().toString(), app.shows("CLM-0002"));
        assertFalse(app.shows("CLM-0001"));
        // every member's box shows ticked; with the member's own unticked, none of his claims is listed
        RecyclerView members = app.current.findViewById(R.id.rv_member_list);
        assertEquals(3, members.getChildCount());
        for (int i = 0; i < members.getChildCount(); i++) {
            assertTrue(((android.widget.CheckBox) members.getChildAt(i).findViewById(R.id.cb_claim_nric)).isChecked());
        }
        members.getChildAt(0).performClick();
        app.click(R.id.btnSubmitCL);
        assertTrue(app.texts().toString(), app.runUntil(() -> !app.shows("S8012345A TAN WEI MING")));
        // and says so
        assertTrue(app.shows("No record found"));
    }

    @Test
    public void submittedClaimAppearsInTheHistory() throws Exception {
        openClaimForm();
        // the benefit before the rest of the form: it has no questions, so none are required
        pickBenefit("Outpatient", "Panel GP visits");
        typeClaim("INV-7781", "62.50", "Gastritis");
        // a photo of the receipt from the photo picker: the form then submits without asking
        app.click(R.id.btnChooseFile);
        pickInDialog("Image");
        pickPhoto("receipt.png");
        app.click(R.id.btnSubmit);
        assertTrue(app.texts() + " " + dialogTexts(), app.runUntil(() -> dialogShows("Claim successfully submitted. Your claim number is CLM-9004.")));
        ((androidx.appcompat.app.AlertDialog) app.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.run(500);
        app.openMenu("Claim history");
        assertTrue(app.runUntil(() -> app.shows("S8012345A TAN WEI MING")));
        tapRow("S8012345A TAN WEI MING");
        assertTrue(app.texts().toString(), app.shows("CLM-9004"));
        assertTrue(app.shows("62.50"));
    }

    /**
     * The user closes the permission dialogs the app opened on the way, then picks a photo (a 1x1
     * PNG of that name) in the picker the screen started last; the screen then lists it.
     */
    private void pickPhoto(String name) throws java.io.IOException {
        java.io.File photo = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        java.nio.file.Files.write(photo.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(app.current);
        java.util.List<org.robolectric.shadows.ShadowActivity.IntentForResult> started = new java.util.ArrayList<>();
        for (org.robolectric.shadows.ShadowActivity.IntentForResult next; (next = screen.getNextStartedActivityForResult()) != null; ) {
            started.add(0, next);
        }
        for (org.robolectric.shadows.ShadowActivity.IntentForResult asked : started) {
            if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked.intent.getAction())) {
                screen.receiveResult(asked.intent, android.app.Activity.RESULT_CANCELED, null);
            }
        }
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = started.get(started.size() - 1);
        assertFalse(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(picker.intent.getAction()));
        screen.receiveResult(picker.intent, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        app.run(500);
        assertEquals(1, ((RecyclerView) app.current.findViewById(R.id.rv_attachment)).getAdapter().getItemCount());
        // its thumbnail, which opens it
        assertTrue(AppDriver.usable(((RecyclerView) app.current.findViewById(R.id.rv_attachment)).getChildAt(0).findViewById(R.id.img_attach)));
    }

    @Test
    public void claimWithoutTheBenefitsRequiredAnswersIsStopped() {
        openClaimForm();
        typeClaim("INV-7782", "120", "Low back pain");
        // the benefit last, on a form otherwise complete: its questions must still be answered
        pickBenefit("Specialist", "Specialist visits");
        submitClaim();
        assertTrue(dialogShows("Please ensure all fields"));
    }

    /** The amount takes at most two decimals: a third typed digit is undone, keeping the amount. */
    @Test
    public void claimAmountKeepsTwoDecimals() {
        openClaimForm();
        android.widget.EditText amount = app.current.findViewById(R.id.edit_cl_amount);
        app.type(R.id.edit_cl_amount, "12.34");
        amount.append("5");
        assertEquals("12.34", amount.getText().toString());
    }

    /** Claim modification: the member's pending claims. */
    private void openPendingClaims() {
        app.openMenu("Claim modification");
        assertTrue(app.texts().toString(), app.runUntil(() -> app.current.findViewById(R.id.nric_select) != null));
        app.current.findViewById(R.id.nric_select).performClick();
        app.click(R.id.btnSubmitCLM);
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("CLM-0002")));
    }

    /** Taps the view showing exactly the given text (or the nearest tappable view around it) under root. */
    private void tapText(View root, String text) {
        for (View v : AppDriver.all(root)) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) {
                View target = v;
                while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                app.run(300);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    @Test
    public void claimWithTheBenefitsAnswersIsSubmitted() {
        openClaimForm();
        pickBenefit("Specialist", "Specialist visits");
        typeClaim("INV-7783", "150", "Knee pain");
        app.click(R.id.btnMoreInfo);
        com.belvivio.app.Dialogs.QuestionListDynamicFragment questions = app.fragment(com.belvivio.app.Dialogs.QuestionListDynamicFragment.class);
        assertNotNull(questions);
        View form = questions.getView();
        assertTrue(textsIn(form).toString(), textsIn(form).contains("*Were you referred by a GP?"));
        tapText(form, "Yes");
        // the referral's clinic is asked only after a Yes; the declaration is not yet ticked
        assertTrue(textsIn(form).toString(), textsIn(form).contains("*Name of the referring clinic"));
        tapText(form, "No");
        assertFalse(textsIn(form).contains("*Name of the referring clinic"));
        form.findViewById(R.id.btnQOk).performClick();
        app.run(300);
        assertTrue(dialogShows("Kindly agree to our declaration sentence"));
        app.dialog().dismiss();
        for (View v : AppDriver.all(form)) {
            if (v instanceof android.widget.CheckBox && v.isShown()) {
                v.performClick();
            }
        }
        form.findViewById(R.id.btnQOk).performClick();
        app.run(300);
        assertTrue(app.fragment(com.belvivio.app.Dialogs.QuestionListDynamicFragment.class) == null);
        submitClaim();
        assertTrue(app.texts() + " " + dialogTexts(), app.runUntil(() -> dialogShows("Claim successfully submitted")));
    }

    /** The benefit's questions with the phone turned while they show: they come back, and still take the answers. */
    @Test
    public void benefitQuestionsOutliveATurn() {
        openClaimForm();
        pickBenefit("Specialist", "Specialist visits");
        typeClaim("INV-7783", "150", "Knee pain");
        app.click(R.id.btnMoreInfo);
        assertNotNull(app.fragment(com.belvivio.app.Dialogs.QuestionListDynamicFragment.class));
        app.turn();
        assertTrue(app.runUntil(() -> app.fragment(com.belvivio.app.Dialogs.QuestionListDynamicFragment.class) != null));
        View form = app.fragment(com.belvivio.app.Dialogs.QuestionListDynamicFragment.class).getView();
        assertTrue(textsIn(form).toString(), textsIn(form).contains("*Were you referred by a GP?"));
        tapText(form, "Yes");
        assertTrue(textsIn(form).toString(), textsIn(form).contains("*Name of the referring clinic"));
    }

    private static java.util.List<String> textsIn(View root) {
        return AppDriver.all(root).stream().filter(v -> v instanceof TextView && v.isShown()).map(v -> ((TextView) v).getText().toString()).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void claimModificationListsThePendingClaims() {
        openPendingClaims();
        assertTrue(app.shows("Novena Heart Centre"));
        assertFalse(app.shows("CLM-0001"));
        // a claim's details, and the header's back to the list
        tapRow("CLM-0003");
        assertTrue(AppDriver.usable(app.current.findViewById(R.id.toolbar_img_back)));
        app.click(R.id.toolbar_img_back);
        assertTrue(app.runUntil(() -> app.fragment(ClaimDetailsFragment.class) == null && app.shows("Novena Heart Centre")));
        // the spouse has no claim to change: the list says so
        tapText(app.current.getWindow().getDecorView(), "S8123456B");
        tapText(app.current.getWindow().getDecorView(), "Submit");
        assertTrue(app.texts().toString(), app.runUntil(() -> !app.shows("Novena Heart Centre") && app.shows("No record found")));
    }

    @Test
    public void modifiedClaimShowsItsNewAmountInTheHistory() {
        openPendingClaims();
        tapRow("CLM-0003");
        assertNotNull(app.fragment(ClaimDetailsFragment.class));
        assertTrue(app.texts().toString(), app.shows("INV-3307"));
        assertTrue(app.current.findViewById(R.id.edit_cl_amount).isEnabled());
        app.type(R.id.edit_receipt_no, "INV-5521");
        app.type(R.id.edit_cl_amount, "210");
        app.type(R.id.tv_cl_diagnosis, "Chest pain");
        app.click(R.id.btn_submit);
        assertTrue(app.texts() + " " + dialogTexts(), app.runUntil(() -> dialogShows("Your claim has been amended.")));
        ((androidx.appcompat.app.AlertDialog) app.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.run(500);
        app.openMenu("Claim history");
        assertTrue(app.runUntil(() -> app.shows("S8012345A ")));
        tapRow("S8012345A ");
        assertTrue(app.texts().toString(), app.shows("210.00"));
    }

    @Test
    public void documentAddedToAClaimIsUploadedBeforeItsChange() throws Exception {
        openPendingClaims();
        tapRow("CLM-0002");
        assertNotNull(app.fragment(ClaimDetailsFragment.class));
        // the phone's gallery app, which the screen's chooser offers for "Image"
        android.content.pm.ResolveInfo gallery = new android.content.pm.ResolveInfo();
        gallery.activityInfo = new android.content.pm.ActivityInfo();
        gallery.activityInfo.packageName = "com.android.gallery3d";
        gallery.activityInfo.name = "com.android.gallery3d.app.GalleryActivity";
        org.robolectric.Shadows.shadowOf(app.current.getPackageManager()).addResolveInfoForIntent(new android.content.Intent(
                android.content.Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), gallery);
        app.click(R.id.btn_choose_file);
        pickInDialog("Image");
        pickPhoto("referral-letter.png");
        // a pending claim keeps its fields; the stand-in takes the document on it, then the change follows
        assertFalse(app.current.findViewById(R.id.edit_receipt_no).isEnabled());
        app.click(R.id.btn_submit);
        assertTrue(app.texts() + " " + dialogTexts(), app.runUntil(() -> dialogShows("Your claim has been amended.")));
    }

    @Test
    public void healthStatementListsTheEntriesOfTheChosenYear() {
        app.openMenu("Health statement");
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("Eye examination")));
        assertTrue(app.shows("$794.50"));
        assertFalse(app.shows("Dental treatment"));
        app.click(R.id.txt_period);
        pickInDialog("Last year");
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("Dental treatment") && !app.shows("Eye examination")));
    }

    @Test
    public void guaranteeLetterHistoryListsAndFiltersTheLetters() {
        app.openMenu("Letter of guarantee history");
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("Mount Elizabeth Hospital")));
        assertTrue(app.texts().toString(), app.shows("10/06/2026"));
        // each letter's row labels the hospital's name
        assertTrue(app.texts().toString(), app.texts().contains("Hospital"));
        // the filter keeps the member's letters of the chosen status, "All" every one
        filterHistoryByStatus("Rejected");
        assertFalse(app.texts().toString(), app.shows("Mount Elizabeth Hospital"));
        filterHistoryByStatus("All");
        assertTrue(app.texts().toString(), app.shows("Mount Elizabeth Hospital"));
        filterHistoryByStatus("Issued");
        assertTrue(app.texts().toString(), app.shows("Mount Elizabeth Hospital"));
    }

    private void filterHistoryByStatus(String status) {
        app.click(R.id.btn_filter);
        android.app.Dialog filter = app.dialog();
        filter.findViewById(R.id.tv_status).performClick();
        app.run(300);
        pickInDialog(status);
        assertTrue(AppDriver.usable(filter.findViewById(R.id.btn_submit)));
        filter.findViewById(R.id.btn_submit).performClick();
        app.run(300);
    }

    private boolean historyShows(String text) {
        androidx.fragment.app.Fragment history = app.fragment(GuaranteeLetterHistoryFragment.class);
        return history != null && history.getView() != null && AppDriver.all(history.getView()).stream()
                .anyMatch(v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text));
    }

    /** Opens the letter request and fills in the hospital, the diagnosis and the admission date (December 2026). */
    private void fillLetterRequest(String hospital, String diagnosis, int day) {
        app.openMenu("Request letter of guarantee");
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("TAN WEI MING")));
        app.type(R.id.txt_hospital, hospital);
        app.type(R.id.txt_diagnosis, diagnosis);
        app.click(R.id.txt_dov);
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) app.dialog();
        date.updateDate(2026, 11, day);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void requestedGuaranteeLetterAppearsInTheHistory() {
        fillLetterRequest("Farrer Park Hospital", "Knee arthroscopy", 3);
        app.click(R.id.btn_submit);
        // no attachment: the form asks first
        ((androidx.appcompat.app.AlertDialog) app.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.texts() + " " + dialogTexts(), app.runUntil(() -> dialogShows("Request for Letter of Guarantee is submitted")));
        ((androidx.appcompat.app.AlertDialog) app.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // the history opens over the form and lists the new letter
        assertTrue(app.texts().toString(), app.runUntil(() -> historyShows("Farrer Park Hospital")));
        assertTrue(app.texts().toString(), historyShows("03/12/2026"));
    }

    @Test
    public void guaranteeLetterRequestWithAPhotoIsSentWithoutTheNote() throws Exception {
        fillLetterRequest("Mount Alvernia Hospital", "Cataract surgery", 9);
        app.click(R.id.txt_choose_file);
        pickInDialog("Image");
        pickPhoto("referral.png");
        // with an attachment the request goes at once: no note about documents missing
        app.click(R.id.btn_submit);
        assertTrue(app.texts() + " " + dialogTexts(), app.runUntil(() -> dialogShows("Request for Letter of Guarantee is submitted")));
        ((androidx.appcompat.app.AlertDialog) app.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.texts().toString(), app.runUntil(() -> historyShows("Mount Alvernia Hospital")));
        assertTrue(app.texts().toString(), historyShows("09/12/2026"));
    }

    /** The device's WebView: Robolectric's, remembering the last one that was given a page to load. */
    @org.robolectric.annotation.Implements(android.webkit.WebView.class)
    public static class DeviceWebView extends org.robolectric.shadows.ShadowWebView {
        static DeviceWebView last;

        @Override
        @org.robolectric.annotation.Implementation
        protected void loadUrl(String url) {
            super.loadUrl(url);
            last = this;
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = DeviceWebView.class)
    public void openingADocumentHandsTheStandInsPdfToAViewer() throws Exception {
        app.openMenu("Personal info and documents");
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("policy-schedule.pdf")));
        tapRow("policy-schedule.pdf");
        // the app loads the document's address in a WebView; the device's fetches it and hands a PDF on as a download
        String url = DeviceWebView.last.getLastLoadedUrl();
        assertEquals(app.backend.url() + "/documents/S8012345A/policy-schedule.pdf", url);
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType(), page.getContentType().startsWith("application/pdf"));
        DeviceWebView.last.getDownloadListener().onDownloadStart(url, "", page.getHeaderField("Content-Disposition"), "application/pdf", page.getContentLengthLong());
        android.content.Intent viewer = org.robolectric.Shadows.shadowOf(app.current).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(url, viewer.getDataString());
        // back from the viewer, Back takes the member home
        app.current.onBackPressed();
        assertTrue(app.runUntil(() -> app.frontScreen() instanceof HomeFragment));
    }

    @Test
    public void personalDocumentsListTheMembersDetailsAndDocuments() {
        app.openMenu("Personal info and documents");
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("policy-schedule.pdf")));
        assertTrue(app.shows("weiming.tan@acme.example"));
        assertTrue(app.shows("0123456789"));
        assertTrue(app.shows("benefit-summary.pdf"));
        assertFalse(app.texts().toString(), app.shows("No documents found."));
        // the header's back button the screen shows takes the member home
        assertTrue(AppDriver.usable(app.current.findViewById(R.id.img_back)));
        app.click(R.id.img_back);
        assertTrue(app.runUntil(() -> app.frontScreen() instanceof HomeFragment));
        // a screen opened at once keeps its title when the home behind it gets its theme late
        app.openMenu("Entitlement");
        app.run(3000);
        assertTrue(app.current.findViewById(R.id.title_text).isShown() && "Entitlement".contentEquals(((TextView) app.current.findViewById(R.id.title_text)).getText()));
    }

    /** Personal info and documents, then its bank details' edit button. */
    private void openBankDetails() {
        app.openMenu("Personal info and documents");
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("weiming.tan@acme.example")));
        app.click(R.id.img_bank_details_edit);
        assertTrue(app.texts().toString(), app.runUntil(() -> app.fragment(MemberBankInfoFragment.class) != null));
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("7171-001")));
    }

    @Test
    public void bankDetailsOpenedRightAfterComingHomeKeepItsTitle() {
        app.openMenu("Personal info and documents");
        app.click(R.id.img_back);
        assertTrue(app.runUntil(() -> app.frontScreen() instanceof HomeFragment));
        // the home behind gets its theme late: the title stays
        app.openMenu("Bank details");
        app.run(3000);
        assertTrue(app.current.findViewById(R.id.title_text).isShown() && "Bank details".contentEquals(((TextView) app.current.findViewById(R.id.title_text)).getText()));
    }

    @Test
    public void bankDetailsUpdateShowsTheNewBank() {
        openBankDetails();
        // the user types, then taps the bank's suggestion
        android.widget.AutoCompleteTextView bank = app.current.findViewById(R.id.auto_complete_field);
        tapOcbcsSuggestion(bank);
        app.type(R.id.edit_field, "556677889");
        app.click(R.id.action_button);
        app.dialog().findViewById(R.id.btnConfirm).performClick();
        assertTrue(app.texts() + " " + dialogTexts(), app.runUntil(() -> dialogShows("Your details have been saved.")));
        app.dialog().dismiss();
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("OCBC-001") && app.shows("*****7889")));
        // the account on file reads at a line's height, not squeezed out by the form's fields
        TextView account = app.current.findViewById(R.id.form_label7);
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(account.getText() + " " + seen, account.getText().toString().endsWith("7889") && account.getGlobalVisibleRect(seen) && seen.height() >= account.getLineHeight());
    }

    private static void tapOcbcsSuggestion(android.widget.AutoCompleteTextView bank) {
        bank.setText("OCBC");
        android.widget.ListAdapter banks = bank.getAdapter();
        int ocbc = 0;
        while (!String.valueOf(banks.getItem(ocbc)).contains("OCBC")) {
            ocbc++;
        }
        View row = banks.getView(ocbc, null, (android.view.ViewGroup) bank.getParent());
        bank.getOnItemClickListener().onItemClick(null, row, ocbc, ocbc);
    }

    @Test
    public void bankTypedOverAPickedSuggestionIsNotSavedAsThatSuggestion() {
        openBankDetails();
        // the user taps OCBC's suggestion, then types another bank over it
        android.widget.AutoCompleteTextView bank = app.current.findViewById(R.id.auto_complete_field);
        tapOcbcsSuggestion(bank);
        app.type(R.id.auto_complete_field, "Nobank");
        app.type(R.id.edit_field, "556677889");
        app.click(R.id.action_button);
        app.dialog().findViewById(R.id.btnConfirm).performClick();
        assertTrue(app.texts() + " " + dialogTexts(), app.runUntil(() -> dialogShows("Please choose a bank from the list")));
    }

    @Test
    public void bankUpdateWithAnUnlistedBankIsRefused() {
        openBankDetails();
        // a bank typed in that is not on the list: the stand-in refuses, the screen says why
        app.type(R.id.auto_complete_field, "Nobank");
        app.type(R.id.edit_field, "12345678");
        app.click(R.id.action_button);
        app.dialog().findViewById(R.id.btnConfirm).performClick();
        assertTrue(app.runUntil(() -> dialogShows("Please choose a bank from the list")));
    }
}
