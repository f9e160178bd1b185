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

import static org.junit.Assert.assertEquals;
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

    private java.util.TimeZone zone;

    @Before
    public void start() throws Exception {
        // the calendar's times are the phone's local ones; the stand-in's slots are in UTC
        zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"));
        app = AppDriver.start();
    }

    @After
    public void stop() {
        com.stripe.android.Stripe.setPaymentsAccepted(false);
        app.stop();
        java.util.TimeZone.setDefault(zone);
    }

    /** Log in, Virtual clinic, choose the dependant (NRIC ending 456B) in the member chooser: the DA services screen with its bottom bar. */
    private void openDoctorAnywhere() {
        DABookingJourneyTest.openServicesFor(app, "456B");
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
        // all on one page: no link to a page before or after it
        View history = app.fragment(DAHistoryFragment.class).getView();
        assertFalse(history.findViewById(R.id.tv_previous).isShown() || history.findViewById(R.id.tv_next).isShown());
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

    /** The child TAN JUN HAO, a DA patient with sixteen appointments to come: next shows the sixteenth, on the second page. */
    @Test
    public void upcomingNextShowsTheNextPage() {
        DABookingJourneyTest.openServicesFor(app, "567C");
        app.run(300);
        tab(R.id.nav_da_appointment);
        assertTrue(app.runUntil(() -> app.shows("Dr Rajan Kumar")));
        assertFalse(app.shows("Dr Chua Mei Xin"));
        DABookingJourneyTest.tapShown(app, R.id.tv_next);
        assertTrue(app.runUntil(() -> app.shows("Dr Chua Mei Xin") && !app.shows("Dr Rajan Kumar")));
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
        assertTrue(app.texts().toString(), app.shows("Paracetamol 500mg - 2 box(es)"));
    }

    @Test
    public void faqShowsTheStoredQuestions() {
        openDoctorAnywhere();
        tab(R.id.nav_da_profile);
        assertTrue(app.runUntil(() -> app.current.findViewById(R.id.ln_da_help_faq) != null));
        app.click(R.id.ln_da_help_faq);
        assertTrue(app.runUntil(() -> app.shows("How is my consultation paid?")));
        // a search keeps the questions that speak of its word
        app.type(R.id.edit_search, "refund");
        app.click(R.id.img_search_arrow);
        assertTrue(app.runUntil(() -> app.shows("Can I get a refund?") && !app.shows("How is my consultation paid?")));
    }

    /** A GP available now: the stand-in's open doctor takes the paid consultation; the join screen shows the doctor and opens the video call. */
    @Test
    public void availableGpJoinsTheVideoCall() throws Exception {
        openDoctorAnywhere();
        DABookingJourneyTest.tapShown(app, R.id.ln_da_gp);
        DABookingJourneyTest.tapShown(app, R.id.ln_da_available_gp);
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.btn_ok) != null));
        app.dialog().findViewById(R.id.btn_ok).performClick();
        DABookingJourneyTest.symptomsToPayment(app);
        DABookingJourneyTest.payByBenefit(app);
        assertTrue(app.runUntil(() -> app.fragment(DAVerifyIdentityFragment.class) != null && DABookingJourneyTest.shown(app, R.id.btnGotIt) != null));
        DABookingJourneyTest.tapShown(app, R.id.btnGotIt);
        assertTrue(app.texts().toString(), DABookingJourneyTest.waitFor(app, () -> app.fragment(DAJoinCallFragment.class) != null && app.shows("Dr Lim Mei Ling")));
        assertTrue(app.shows("Anywhere Family Clinic"));
        assertTrue(AppDriver.usable(DABookingJourneyTest.shown(app, R.id.rl_proceed)));
        DABookingJourneyTest.tapShown(app, R.id.rl_proceed);
        // the call screen, started from the join screen's intent, joins the consultation's video session
        app.follow();
        assertTrue(app.current instanceof com.belvivio.app.View.VideoCallActivity);
        assertTrue(app.runUntil(() -> app.shows("Waiting for the doctor...")));
        String session = new com.google.gson.Gson().fromJson(app.current.getIntent().getStringExtra("joinCall"),
                com.belvivio.app.Model.DA.DAJoinCallReturnObj.class).getSessionId();
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        io.agora.rtc2.RtcEngine doctor = io.agora.rtc2.RtcEngine.create(context, context.getString(R.string.app_id), new io.agora.rtc2.IRtcEngineEventHandler() { });
        doctor.enableVideo();
        doctor.joinChannelWithUserAccount("rtc-da-doctor", session, "da-doctor", null);
        android.widget.FrameLayout remote = app.current.findViewById(R.id.remote_video_view_container);
        assertTrue(app.runUntil(() -> remote.getChildCount() == 1));
        // the doctor leaves: the call screen closes
        doctor.leaveChannel();
        assertTrue(app.runUntil(() -> app.current.isFinishing()));
        // the consultation is over: back under the call, the virtual clinic opens the services, not the call again
        app.current = app.screens.get(app.screens.indexOf(app.current) - 1);
        DABookingJourneyTest.openVirtualClinicFor(app, "456B");
        assertTrue(app.runUntil(() -> app.fragment(DAServicesFragment.class) != null && app.fragment(DAServicesFragment.class).isVisible()));
        // the history's newest row is the call: its time read as a date, the doctor with the title
        tab(R.id.nav_da_history);
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("Dr Lim Mei Ling (GP)")));
        String when = ((TextView) DABookingJourneyTest.shown(app, R.id.tv_items_dates)).getText().toString();
        assertTrue(when, when.matches("\\d\\d:\\d\\d[AP]M, \\d\\d [A-Z][a-z]+"));
    }

    /** A card payment: declined by Stripe (the stand-in's default) with its message; once accepted, charged and the slot booked. */
    @Test
    public void cardPaymentDeclinedThenCharged() {
        openDoctorAnywhere();
        DABookingJourneyTest.toPayment(app, 36);
        DABookingJourneyTest.tapShown(app, R.id.btn_payCard);
        DABookingJourneyTest.fillCard(app);
        DABookingJourneyTest.tapShown(app, R.id.rl_pay);
        assertTrue(DABookingJourneyTest.dialogTexts(app), app.runUntil(() -> app.dialog() != null && DABookingJourneyTest.dialogSays(app, "Your card was declined.")));
        DABookingJourneyTest.okDialog(app);
        assertNotNull(app.fragment(DAPayWithStripeFragment.class));
        assertTrue(DABookingJourneyTest.shown(app, R.id.rl_pay) != null);
        com.stripe.android.Stripe.setPaymentsAccepted(true);
        DABookingJourneyTest.tapShown(app, R.id.rl_pay);
        assertTrue(DABookingJourneyTest.dialogTexts(app), app.runUntil(() -> app.dialog() != null && DABookingJourneyTest.dialogSays(app, "Payment done")));
        DABookingJourneyTest.okDialog(app);
        assertTrue(DABookingJourneyTest.confirmBooking(app));
        assertTrue(app.runUntil(() -> app.shows("Dr Lim Mei Ling")));
    }

    /**
     * An appointment booked in the app, rescheduled from the upcoming list with a reason: a slot a booking holds (its own)
     * is refused with the stand-in's message; a free one moves the appointment, and the upcoming list shows its new time.
     */
    @Test
    public void rescheduleRefusesTakenSlotAndMovesToFreeOne() {
        openDoctorAnywhere();
        // another booking of Dr Rajan Kumar's 03:00 (UTC) slot tomorrow, made through the app
        DABookingJourneyTest.toPayment(app, "Dr Rajan Kumar", 18);
        DABookingJourneyTest.payByBenefit(app);
        assertTrue(DABookingJourneyTest.confirmBooking(app));
        DABookingJourneyTest.tapShown(app, R.id.btn_go_back);
        assertTrue(app.runUntil(() -> app.fragment(DAUpAppointmentFragment.class) != null && app.shows("01 June 2099")));
        // the seeded appointment of 1 June 2099 comes first, the one booked in the app second
        int shown = 0;
        for (View v : AppDriver.all(app.current.getWindow().getDecorView())) {
            if (v.getId() == R.id.rlt_reschedule && v.isShown() && ++shown == 2) {
                v.performClick();
                break;
            }
        }
        app.run(300);
        assertTrue(app.runUntil(() -> app.fragment(DARescheduleDetailFragment.class) != null));
        DABookingJourneyTest.tapShown(app, R.id.btnSelect);
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.edit_reason) != null));
        ((android.widget.EditText) app.dialog().findViewById(R.id.edit_reason)).setText("Meeting overran");
        app.dialog().findViewById(R.id.btnConfirm).performClick();
        DABookingJourneyTest.pickSlot(app, 18);
        DABookingJourneyTest.tapShown(app, R.id.btn_next);
        assertTrue(app.runUntil(() -> app.dialog() != null && DABookingJourneyTest.dialogSays(app, "already been booked")));
        DABookingJourneyTest.okDialog(app);
        DABookingJourneyTest.pickSlot(app, 42);
        DABookingJourneyTest.tapShown(app, R.id.btn_next);
        assertTrue(app.runUntil(() -> app.fragment(DABookedFragment.class) != null && app.shows("07:00")));
        tab(R.id.nav_da_appointment);
        assertTrue(app.runUntil(() -> app.fragment(DAUpAppointmentFragment.class) != null && app.shows("07:00AM")));
        assertTrue(app.shows("01 June 2099"));
    }

    /**
     * The push of a finished consultation opens its rating: with no stars it cannot be sent; four stars and
     * a note are taken by the stand-in, and the consultation's details follow.
     */
    @Test
    public void ratingFromNotification() throws Exception {
        openDoctorAnywhere();
        org.json.JSONObject push = new org.json.JSONObject();
        push.put("from_noti", "yes");
        push.put("type", "claim");
        push.put("consultstatus", "CALL_COMPLETED");
        push.put("consultid", "DAC-1001");
        com.onesignal.OneSignal.notificationReceived(app.current, push);
        // MainActivity starts itself with the consultation: the running one, on top, takes it
        assertTrue(app.newIntent());
        assertTrue(app.runUntil(() -> app.fragment(DARatingFragment.class) != null && DABookingJourneyTest.shown(app, R.id.btnSubmitRV) != null));
        assertFalse(DABookingJourneyTest.shown(app, R.id.btnSubmitRV).isEnabled());
        ((android.widget.RatingBar) DABookingJourneyTest.shown(app, R.id.rating_da)).setRating(4);
        ((android.widget.EditText) DABookingJourneyTest.shown(app, R.id.edit_notes)).setText("Clear advice, thank you");
        DABookingJourneyTest.tapShown(app, R.id.btnSubmitRV);
        assertTrue(app.runUntil(() -> app.fragment(DAConsultDetailFragment.class) != null && app.shows("Paracetamol 500mg")));
    }

    /** History, the consultation's detail, Buy: its prescription's items, every one ticked, $17.00 in all. */
    private void buyThePrescription() {
        openDoctorAnywhere();
        tab(R.id.nav_da_history);
        assertTrue(app.runUntil(() -> app.shows("Dr Tan Wei Ming")));
        DABookingJourneyTest.tapShown(app, R.id.rlt_view_consultation);
        assertTrue(app.runUntil(() -> app.fragment(DAConsultDetailFragment.class) != null && DABookingJourneyTest.shown(app, R.id.rlt_prescription_buy) != null));
        DABookingJourneyTest.tapShown(app, R.id.rlt_prescription_buy);
        assertTrue(app.runUntil(() -> app.fragment(DAPrescriptionExplanationFragment.class) != null && app.shows("$17.00")));
    }

    /**
     * Every item starts ticked: a tap on Paracetamol's row ($9.00) unticks it and takes it off the total. Loratadine
     * alone goes straight to the terms, which ask for its $8.00, within the $10.00 left of the visit's cap.
     */
    private void termsForLoratadineAlone() {
        ((View) DABookingJourneyTest.shown(app, R.id.cb_items_title).getParent()).performClick();
        assertEquals("$8.00", ((TextView) DABookingJourneyTest.shown(app, R.id.tv_p_amount)).getText().toString());
        DABookingJourneyTest.tapShown(app, R.id.rl_p_next);
        DABookingJourneyTest.tapShown(app, R.id.tv_tomorrow);
        DABookingJourneyTest.pickSlot(app, 3);
        DABookingJourneyTest.tapShown(app, R.id.rl_next);
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.rl_accept_pay) != null));
        assertTrue(DABookingJourneyTest.dialogTexts(app), DABookingJourneyTest.dialogSays(app, "$8.00") && DABookingJourneyTest.dialogSays(app, "Accept & Pay with Benefits"));
    }

    /**
     * The prescription of a past consultation bought for delivery: its items and price, the delivery to the patient's
     * address at a chosen time, the plan's benefit limit (DAPayBenefitDialog) and terms, the part over the cap by card
     * (declined by Stripe until the test accepts it); the stand-in stores the purchase and the consultation shows it.
     */
    @Test
    public void prescriptionBoughtForDelivery() {
        buyThePrescription();
        termsForLoratadineAlone();
        // paid by the plan alone: no amount, copay or payment row stands empty
        for (int row : new int[] {R.id.rl_amount_pay, R.id.rl_copay, R.id.rl_payment_gateway}) {
            assertFalse(app.dialog().findViewById(row).isShown());
        }
        // closed unpaid
        app.dialog().findViewById(R.id.img_terms_close).performClick();
        // back at the prescription step, every item is ticked again
        DABookingJourneyTest.tapShown(app, R.id.tv_prescription);
        assertTrue(app.runUntil(() -> "$17.00".equals(((TextView) DABookingJourneyTest.shown(app, R.id.tv_p_amount)).getText().toString())));
        assertTrue(AppDriver.usable(DABookingJourneyTest.shown(app, R.id.rl_add_notes)));
        DABookingJourneyTest.tapShown(app, R.id.rl_p_next);
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("21 Marine Parade Road") && app.shows("Pay with Benefit")));
        // the next day's 12:00 PM - 03:00 PM window
        DABookingJourneyTest.tapShown(app, R.id.tv_tomorrow);
        DABookingJourneyTest.pickSlot(app, 3);
        DABookingJourneyTest.tapShown(app, R.id.rl_next);
        // the plan's limits: six visits left (stand-in's benefit), then the terms with the part over the visit's cap
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.btnProceed) != null));
        assertTrue(DABookingJourneyTest.dialogTexts(app), DABookingJourneyTest.dialogSays(app, "Limit on no of visits, $6"));
        app.dialog().findViewById(R.id.btnProceed).performClick();
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.rl_accept_pay) != null));
        assertTrue(DABookingJourneyTest.dialogTexts(app), DABookingJourneyTest.dialogSays(app, "Accept & Pay $7.00"));
        app.dialog().findViewById(R.id.rl_accept_pay).performClick();
        assertTrue(app.runUntil(() -> app.fragment(DAPayPrescriptionFragment.class) != null && app.shows("Pay $7.00") && app.shows("Singapore")));
        android.view.ViewGroup card = (android.view.ViewGroup) DABookingJourneyTest.shown(app, R.id.cardMultilineWidget);
        ((android.widget.EditText) card.getChildAt(0)).setText("4242424242424242");
        ((android.widget.EditText) card.getChildAt(1)).setText("12/30");
        ((android.widget.EditText) card.getChildAt(2)).setText("123");
        DABookingJourneyTest.tapShown(app, R.id.rl_pay);
        assertTrue(DABookingJourneyTest.dialogTexts(app), app.runUntil(() -> app.dialog() != null && DABookingJourneyTest.dialogSays(app, "Your card was declined.")));
        DABookingJourneyTest.okDialog(app);
        com.stripe.android.Stripe.setPaymentsAccepted(true);
        DABookingJourneyTest.tapShown(app, R.id.rl_pay);
        assertTrue(app.texts().toString(), app.runUntil(() -> app.fragment(DAPaymentConfirmedFragment.class) != null && DABookingJourneyTest.shown(app, R.id.btnGoBack) != null));
        // read back: the consultation's prescription is bought, by the card, for delivery
        tab(R.id.nav_da_history);
        assertTrue(app.runUntil(() -> app.shows("Dr Tan Wei Ming")));
        DABookingJourneyTest.tapShown(app, R.id.rlt_view_consultation);
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("Purchased") && app.shows("Ending with: 4242")
                && app.shows("between 12pm - 3pm") && app.shows("21 Marine Parade Road")));
    }

    /** The plan's limits, then the terms, each with the phone turned while it shows: each comes back in front with its figures. */
    @Test
    public void limitsAndTermsOutliveATurn() {
        buyThePrescription();
        DABookingJourneyTest.tapShown(app, R.id.rl_p_next);
        assertTrue(app.runUntil(() -> app.shows("21 Marine Parade Road") && app.shows("Pay with Benefit")));
        DABookingJourneyTest.tapShown(app, R.id.tv_tomorrow);
        DABookingJourneyTest.pickSlot(app, 3);
        DABookingJourneyTest.tapShown(app, R.id.rl_next);
        assertTrue(app.runUntil(() -> inFront(com.belvivio.app.Dialogs.DAPayBenefitDialog.class, "Limit on no of visits, $6")));
        app.turn();
        assertTrue(app.runUntil(() -> inFront(com.belvivio.app.Dialogs.DAPayBenefitDialog.class, "Limit on no of visits, $6")));
        app.fragment(com.belvivio.app.Dialogs.DAPayBenefitDialog.class).getDialog().findViewById(R.id.btnProceed).performClick();
        assertTrue(app.runUntil(() -> inFront(com.belvivio.app.Dialogs.DATncDialog.class, "Accept & Pay $7.00")));
        app.turn();
        assertTrue(app.runUntil(() -> inFront(com.belvivio.app.Dialogs.DATncDialog.class, "Accept & Pay $7.00")));
    }

    /** Whether the dialog of the class shows, with no later one over it, and holds the text. */
    private boolean inFront(Class<? extends androidx.fragment.app.DialogFragment> type, String text) {
        androidx.fragment.app.DialogFragment f = app.fragment(type);
        return f != null && f.getDialog() != null && f.getDialog().isShowing() && (app.dialog() == null || app.dialog() == f.getDialog())
                && DABookingJourneyTest.texts(f.getDialog().getWindow().getDecorView()).toString().contains(text);
    }

    /** Loratadine alone, paid by the plan: the consultation lists it alone as bought, for its $8.0. */
    @Test
    public void prescriptionBoughtInPartShowsWhatWasBought() {
        buyThePrescription();
        termsForLoratadineAlone();
        app.dialog().findViewById(R.id.rl_accept_pay).performClick();
        assertTrue(app.runUntil(() -> app.frontScreen() instanceof DAPaymentConfirmedFragment));
        tab(R.id.nav_da_history);
        assertTrue(app.runUntil(() -> app.shows("Dr Tan Wei Ming")));
        DABookingJourneyTest.tapShown(app, R.id.rlt_view_consultation);
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("Purchased") && app.shows("Loratadine 10mg - 1 box(es)")));
        assertTrue(app.texts().toString(), !app.shows("Paracetamol 500mg") && app.shows("$8.0") && !app.shows("17.0"));
    }

    private static int indexOf(List<String> texts, String text) {
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).contains(text)) {
                return i;
            }
        }
        return -1;
    }
}
