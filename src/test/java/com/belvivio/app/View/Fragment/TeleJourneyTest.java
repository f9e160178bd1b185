package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvivio.app.AppDriver;
import com.belvivio.app.R;
import com.belvivio.app.Dialogs.DoctorTeleDialog;
import com.belvivio.app.Dialogs.TeleConfirmDialog;
import com.belvivio.app.Utils.AnimatedExpandableListView;
import com.belvivio.app.View.Fragment.SymptomsIQ.TeleSymptomsInteractiveFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.menu.CalendarAdapter;
import backend.TeleRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Area E1 (issue 15): tele-consult booking, payment and medicine delivery, each from the log-in
 * through the side menu's Telemedicine entry, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TeleJourneyTest {
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = AppDriver.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    // ------------------------------------------------------------------------------------------
    // The way in

    /** Log-in, the side menu's Telemedicine entry, the first member of its picker; the first visit's emergency-contact prompt, proceeded. */
    private TeleProfileFragment firstVisitProfile() {
        app.logIn();
        assertTrue(app.runUntil(() -> ((android.widget.ExpandableListView) app.current.findViewById(R.id.expandableListview)).getExpandableListAdapter() != null));
        VideoCallJourneyTest.pickMember(app);
        assertTrue(app.runUntil(() -> app.dialog() != null && texts(app.dialog().getWindow().getDecorView()).contains("Kindly fill up your Emergency contact details first")));
        ((AlertDialog) app.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.runUntil(() -> top(TeleProfileFragment.class) != null && app.shows("TAN WEI MING")));
        return top(TeleProfileFragment.class);
    }

    /** Fills the emergency contact and nationality, keeps or changes the mobile number, and saves. */
    private void fillAndSave(TeleProfileFragment profile, String mobile) {
        View v = profile.getView();
        ((EditText) v.findViewById(R.id.emergency_name)).setText("Tan Mei Ling");
        ((EditText) v.findViewById(R.id.emergency_rel)).setText("Spouse");
        ((EditText) v.findViewById(R.id.emergency_mobile)).setText("91234567");
        if (mobile != null) {
            ((EditText) v.findViewById(R.id.editMobile)).setText(mobile);
        }
        v.findViewById(R.id.rlt_nationality).performClick();
        app.run(200);
        ListView nationalities = ((AlertDialog) app.dialog()).getListView();
        nationalities.getAdapter().getView(0, null, nationalities).findViewById(R.id.tvCountry).performClick();
        app.run(200);
        // each field filled and the row picked can be reached and read, and so can Save
        for (int id : new int[] {R.id.editMobile, R.id.emergency_name, R.id.emergency_rel, R.id.emergency_mobile, R.id.rlt_nationality, R.id.btn_next}) {
            assertTrue(AppDriver.usable(v.findViewById(id)));
        }
        v.findViewById(R.id.btn_next).performClick();
    }

    /** The first visit's profile saved as it is, then its back button: the tele-consult dashboard. */
    private TeleDashboardFragment dashboard() {
        TeleProfileFragment first = firstVisitProfile();
        fillAndSave(first, null);
        assertTrue(app.runUntil(() -> top(TeleProfileFragment.class) != first));
        assertTrue(AppDriver.usable(top(TeleProfileFragment.class).getView().findViewById(R.id.imgBackPI)));
        top(TeleProfileFragment.class).getView().findViewById(R.id.imgBackPI).performClick();
        assertTrue(app.runUntil(() -> top(TeleDashboardFragment.class) != null && app.shows("Consult a doctor")));
        return top(TeleDashboardFragment.class);
    }

    /** Dashboard, Consult a doctor, the terms accepted, a symptom typed: the doctors of the stand-in. */
    private ExpandableListAdapter doctors() {
        dashboard().getView().findViewById(R.id.ln_consult_doctor).performClick();
        return chooseDoctor();
    }

    private ExpandableListAdapter chooseDoctor() {
        assertTrue(app.runUntil(() -> top(TeleTandCFragment.class) != null && top(TeleTandCFragment.class).isVisible()));
        View terms = top(TeleTandCFragment.class).getView();
        ((CheckBox) terms.findViewById(R.id.cbTandCAccept)).setChecked(true);
        terms.findViewById(R.id.btnTandCProceed).performClick();
        assertTrue(app.runUntil(() -> top(TeleSymptomsInteractiveFragment.class) != null && top(TeleSymptomsInteractiveFragment.class).isVisible()));
        View symptoms = top(TeleSymptomsInteractiveFragment.class).getView();
        ((EditText) symptoms.findViewById(R.id.txt_input_symptoms)).setText("Tiredness");
        symptoms.findViewById(R.id.btn_next).performClick();
        assertTrue(app.runUntil(() -> list() != null && list().getExpandableListAdapter() != null && list().getExpandableListAdapter().getGroupCount() > 0));
        return list().getExpandableListAdapter();
    }

    private AnimatedExpandableListView list() {
        TeleDoctorsFragment doctors = top(TeleDoctorsFragment.class);
        return doctors == null || !doctors.isVisible() ? null : doctors.getView().findViewById(R.id.elv_doctors);
    }

    /** A finger slides the doctors' list up by the height of what stands above it, and lifts after a rest (no fling). */
    private void slideUp() {
        View window = app.current.getWindow().getDecorView();
        int[] at = new int[2];
        list().getLocationInWindow(at);
        float x = at[0] + list().getWidth() / 2f, y = (at[1] + window.getHeight()) / 2f, d = list().getTop() + 48;
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + (i < 10 ? i * 20 : 500), action, x, y - d * Math.min(i, 9) / 9, 0));
        }
        app.run(300);
    }

    /** The list's row at this packed position among those it has laid out. */
    private View laidOut(long packed) {
        return list().getChildAt(list().getFlatListPosition(packed) - list().getFirstVisiblePosition());
    }

    /** The row of the doctor with this name, as the list shows it. */
    private List<String> row(ExpandableListAdapter doctors, String name) {
        for (int g = 0; g < doctors.getGroupCount(); g++) {
            List<String> row = texts(doctors.getGroupView(g, false, null, list()));
            if (row.contains(name)) {
                return row;
            }
        }
        return null;
    }

    /** Whether the doctor's row shows this time as its earliest free slot. */
    private boolean earliest(ExpandableListAdapter doctors, String name, String time) {
        return row(doctors, name).stream().anyMatch(t -> t.matches("Earliest at \\d{2} [A-Z][a-z]{2} " + time));
    }

    /** Books the doctor's first free slot (see select). */
    private TeleConfirmationFragment book(ExpandableListAdapter doctors, String name) {
        TeleConfirmationFragment before = top(TeleConfirmationFragment.class);
        select(doctors, name);
        assertTrue(app.runUntil(() -> top(TeleConfirmationFragment.class) != before && app.shows(name)));
        return top(TeleConfirmationFragment.class);
    }

    /** Selects the doctor's first free slot: the doctor's row opened (see open), then its Select. */
    private void select(ExpandableListAdapter doctors, String name) {
        View select = open(doctors, name).findViewById(R.id.bt_select);
        assertTrue(AppDriver.usable(select));
        select.performClick();
    }

    /** The doctor's row, as the list lays it out, opened: its slot picker (day, time and Select). */
    private View open(ExpandableListAdapter doctors, String name) {
        int g = 0;
        while (!texts(doctors.getGroupView(g, false, null, list())).contains(name)) {
            g++;
        }
        slideUp();
        View row = laidOut(ExpandableListView.getPackedPositionForGroup(g));
        assertTrue(AppDriver.usable(row));
        list().performItemClick(row, list().getPositionForView(row), doctors.getGroupId(g));
        app.run(300);
        long slots = ExpandableListView.getPackedPositionForChild(g, 0);
        if (laidOut(slots) == null) {
            // below the window: the list brings the opened row to its top
            list().setSelectionFromTop(list().getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), 0);
            app.run(300);
        }
        return laidOut(slots);
    }

    // ------------------------------------------------------------------------------------------
    // Small helpers

    /** The fragment of this class added last. */
    private <T extends Fragment> T top(Class<T> type) {
        T found = null;
        for (Fragment f : ((FragmentActivity) app.current).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                found = type.cast(f);
            }
        }
        return found;
    }

    /** Taps the fragment's bound view (its ButterKnife field). */
    private void tap(Fragment f, String field) {
        try {
            java.lang.reflect.Field view = f.getClass().getDeclaredField(field);
            view.setAccessible(true);
            ((View) view.get(f)).performClick();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        app.run(200);
    }

    /** The texts of the visible views under root, attached or not (a list row, a dialog). */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        List<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (v instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) {
                    views.add(((ViewGroup) v).getChildAt(c));
                }
            }
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    private boolean dialogShows(String text) {
        return app.dialog() != null && texts(app.dialog().getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    // ------------------------------------------------------------------------------------------
    // Jobs

    @Test
    public void aFirstVisitAsksForTheEmergencyContactThenOpensTheDashboard() {
        TeleProfileFragment first = firstVisitProfile();
        // the plan's records, as the stand-in answers them
        assertTrue(app.shows("*****345A"));
        assertTrue(app.shows("21 Marine Parade Road #05-12, Singapore 449281"));
        fillAndSave(first, null);
        // the screen comes back with the profile the stand-in stored
        assertTrue(app.runUntil(() -> top(TeleProfileFragment.class) != first));
        assertTrue(texts(top(TeleProfileFragment.class).getView()).containsAll(List.of("Tan Mei Ling", "Spouse", "91234567", "Singaporean", "12-Apr-1980")));
        top(TeleProfileFragment.class).getView().findViewById(R.id.imgBackPI).performClick();
        assertTrue(app.runUntil(() -> top(TeleDashboardFragment.class) != null));
        assertTrue(texts(top(TeleDashboardFragment.class).getView()).containsAll(List.of("Consult a doctor", "Profile", "History")));
        // a new home: its side menu still offers Telemedicine, whose picker opens again
        app.openMenu("Home");
        assertTrue(app.runUntil(() -> app.frontScreen() instanceof HomeFragment));
        app.run(3000);
        app.openMenu("Telemedicine");
        assertTrue(app.dialog().findViewById(R.id.members_list) != null);
    }

    @Test
    public void aNewMobileNumberIsSavedOnlyWithItsOneTimePassword() {
        TeleProfileFragment first = firstVisitProfile();
        fillAndSave(first, "98887777");
        assertTrue(app.runUntil(() -> top(TeleOTPProfileFragment.class) != null && app.shows("+*****777")));
        TeleOTPProfileFragment otp = top(TeleOTPProfileFragment.class);
        // a wrong code: the code's message, and nothing saved
        String code = TeleRoutes.pendingTeleOtp(app.backend, "98887777");
        ((EditText) otp.getView().findViewById(R.id.editInputCode)).setText(code.equals("000000") ? "111111" : "000000");
        tap(otp, "fmSubmitOTP");
        assertTrue(app.runUntil(() -> app.shows("The OTP is invalid. Please try again.")));
        assertTrue(top(TeleProfileFragment.class) == first);
        // the code the SMS brought
        tap(otp, "fmTryAgain");
        ((EditText) otp.getView().findViewById(R.id.editInputCode)).setText(code);
        tap(otp, "fmSubmitOTP");
        assertTrue(app.runUntil(() -> top(TeleProfileFragment.class) != first));
        assertTrue(app.runUntil(() -> texts(top(TeleProfileFragment.class).getView()).containsAll(List.of("98887777", "Tan Mei Ling"))));
    }

    @Test
    public void theDoctorsShowTheirEarliestFreeSlotAndTheirProfile() {
        ExpandableListAdapter doctors = doctors();
        assertEquals(3, doctors.getGroupCount());
        assertTrue(earliest(doctors, "Dr Chen Li Hua", "9:00 AM"));
        assertTrue(earliest(doctors, "Dr Ahmad Faiz", "2:00 PM"));
        assertTrue(earliest(doctors, "Dr Wong Siew Lan", "10:00 AM"));
        // View profile: the stand-in's record of the doctor
        for (int g = 0; g < doctors.getGroupCount(); g++) {
            View group = doctors.getGroupView(g, false, null, list());
            if (texts(group).contains("Dr Ahmad Faiz")) {
                group.findViewById(R.id.tv_viewprofile).performClick();
            }
        }
        assertTrue(app.runUntil(() -> top(DoctorTeleDialog.class) != null && top(DoctorTeleDialog.class).getDialog() != null));
        List<String> profile = texts(top(DoctorTeleDialog.class).getDialog().getWindow().getDecorView());
        // years in practice: since 1998
        String years = String.valueOf(java.time.LocalDate.now(java.time.ZoneId.of("Asia/Singapore")).getYear() - 1998);
        assertTrue(profile.toString(), profile.containsAll(List.of("Dr Ahmad Faiz", "Cardiology", "English", years)));
        // closed, then the list's back arrow: the symptoms again
        View close = top(DoctorTeleDialog.class).getDialog().findViewById(R.id.imgDTClose);
        assertTrue(AppDriver.usable(close));
        close.performClick();
        assertTrue(app.runUntil(() -> top(DoctorTeleDialog.class) == null));
        View back = top(TeleDoctorsFragment.class).getView().findViewById(R.id.imgBackDT);
        assertTrue(AppDriver.usable(back));
        back.performClick();
        assertTrue(app.runUntil(() -> top(TeleSymptomsInteractiveFragment.class) != null && top(TeleSymptomsInteractiveFragment.class).isVisible()));
    }

    @Test
    public void theSymptomsReopenedFromABookingsConfirmationSendTheirTextOnceAfterBackAndNext() {
        // the confirmation's back, "Do you want to go back?" OK, then the list's back: the symptoms again
        tap(book(doctors(), "Dr Chen Li Hua"), "imgBackCF");
        ((AlertDialog) app.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.runUntil(() -> list() != null));
        tap(top(TeleDoctorsFragment.class), "imgBackDT");
        for (int i = 0; i < 2; i++) {
            // the text, Next: the doctors; the first time, their back to the symptoms
            assertTrue(app.runUntil(() -> top(TeleSymptomsInteractiveFragment.class) != null && top(TeleSymptomsInteractiveFragment.class).isVisible()));
            View symptoms = top(TeleSymptomsInteractiveFragment.class).getView();
            ((EditText) symptoms.findViewById(R.id.txt_input_symptoms)).setText("Tingling in both feet at night");
            symptoms.findViewById(R.id.btn_next).performClick();
            assertTrue(app.runUntil(() -> list() != null));
            if (i == 0) {
                tap(top(TeleDoctorsFragment.class), "imgBackDT");
            }
        }
        assertEquals(1, top(TeleDoctorsFragment.class).getArguments().getString("symptomsObj").split("Tingling in both feet", -1).length - 1);
    }

    /** Confirmation, Next, the corporate option, Proceed: the booking's success screen. */
    private void payByBenefit(TeleConfirmationFragment confirmation) {
        assertTrue(AppDriver.usable(confirmation.getView().findViewById(R.id.imgBackCF)));
        assertTrue(AppDriver.usable(confirmation.getView().findViewById(R.id.btnNext)));
        tap(confirmation, "btnNext");
        assertTrue(app.runUntil(() -> top(TelePaymentOptionsFragment.class) != null));
        TelePaymentOptionsFragment options = top(TelePaymentOptionsFragment.class);
        tap(options, "tv_option1");
        // the corporate benefit (capped at $50) covers the whole bill: nothing to pay by card
        assertTrue(texts(options.getView()).contains("$0.00"));
        tap(options, "btn_pay");
        assertTrue(app.runUntil(() -> top(TeleCSuccessfullFragment.class) != null && app.shows("Appointment booked successfully")));
    }

    @Test
    public void aBookingCoveredByTheBenefitIsConfirmedAndItsSlotIsNoLongerOffered() {
        TeleConfirmationFragment confirmation = book(doctors(), "Dr Chen Li Hua");
        // the stand-in's cost: the doctor's fee and 9% GST, on a weekday morning with no surcharge
        assertTrue(texts(confirmation.getView()).containsAll(List.of("$30.00", "$2.70", "$32.70")));
        // the doctor, service and date rows are the booking's details, which a Connect now consultation hides as one
        assertTrue(texts(confirmation.getView().findViewById(R.id.consult_details)).contains("Dr Chen Li Hua"));
        // its service, a teleconsultation; the "Selected schedule" heading stands right over an ART test's schedule, hidden with it here
        assertTrue(texts(confirmation.getView().findViewById(R.id.consult_details)).contains("Teleconsultation"));
        ViewGroup schedule = (ViewGroup) confirmation.getView().findViewById(R.id.txt_selected_schedule).getParent();
        assertTrue(!schedule.isShown() && schedule.indexOfChild(schedule.findViewById(R.id.tv_schedules_date)) == schedule.indexOfChild(schedule.findViewById(R.id.txt_selected_schedule)) + 1);
        // no fee row it shows is left empty
        ViewGroup fees = confirmation.getView().findViewById(R.id.csl_fee_layout);
        for (int i = 0; i < fees.getChildCount(); i++) {
            assertTrue(!(fees.getChildAt(i) instanceof TextView && fees.getChildAt(i).isShown()) || ((TextView) fees.getChildAt(i)).getText().length() > 0);
        }
        payByBenefit(confirmation);
        // back on the doctors' list, the booked 9:00 slot is gone
        tap(top(TeleCSuccessfullFragment.class), "btnBackAP");
        assertTrue(app.runUntil(() -> top(TeleDashboardFragment.class) != null && top(TeleDashboardFragment.class).isVisible()));
        assertTrue(AppDriver.usable(top(TeleDashboardFragment.class).getView().findViewById(R.id.ln_consult_doctor)));
        top(TeleDashboardFragment.class).getView().findViewById(R.id.ln_consult_doctor).performClick();
        assertTrue(earliest(chooseDoctor(), "Dr Chen Li Hua", "9:30 AM"));
    }

    @Test
    public void anUpcomingBookingIsCancelledFromTheHistoryAfterItsConfirmation() {
        payByBenefit(book(doctors(), "Dr Chen Li Hua"));
        tap(top(TeleCSuccessfullFragment.class), "btnBackAP");
        assertTrue(app.runUntil(() -> top(TeleDashboardFragment.class) != null && top(TeleDashboardFragment.class).isVisible()));
        assertTrue(AppDriver.usable(top(TeleDashboardFragment.class).getView().findViewById(R.id.ln_history)));
        top(TeleDashboardFragment.class).getView().findViewById(R.id.ln_history).performClick();
        assertTrue(app.runUntil(() -> top(ConsultationHistoryFragment.class) != null && app.shows("Upcoming")));
        ViewGroup upcoming = top(ConsultationHistoryFragment.class).getView().findViewById(R.id.rv_history);
        // its detail's Reschedule opens the doctors, whose back arrow returns to the detail
        upcoming.getChildAt(0).findViewById(R.id.ln_details).performClick();
        assertTrue(app.runUntil(() -> app.frontScreen() instanceof ConsultationDetailFragment));
        tap(top(ConsultationDetailFragment.class), "btnReschedule");
        assertTrue(app.runUntil(() -> list() != null));
        tap(top(TeleDoctorsFragment.class), "imgBackDT");
        assertTrue(app.runUntil(() -> app.frontScreen() instanceof ConsultationDetailFragment));
        tap(top(ConsultationDetailFragment.class), "imgBackCLTD");
        assertTrue(app.runUntil(() -> app.frontScreen() instanceof ConsultationHistoryFragment));
        upcoming.getChildAt(0).findViewById(R.id.fm_cancel).performClick();
        assertTrue(app.runUntil(() -> top(TeleConfirmDialog.class) != null && top(TeleConfirmDialog.class).getDialog() != null));
        tap(top(TeleConfirmDialog.class), "btnConfirm");
        assertTrue(app.runUntil(() -> top(ConsultationCompleteFragment.class) != null && app.shows("Consultation Cancelled")));
    }

    /** Dr Chen Li Hua's first slot booked and paid by the benefit, then the booking's Reschedule in the history: the doctors' list. */
    private void rescheduleABooking() {
        payByBenefit(book(doctors(), "Dr Chen Li Hua"));
        tap(top(TeleCSuccessfullFragment.class), "btnBackAP");
        assertTrue(app.runUntil(() -> top(TeleDashboardFragment.class) != null && top(TeleDashboardFragment.class).isVisible()));
        top(TeleDashboardFragment.class).getView().findViewById(R.id.ln_history).performClick();
        assertTrue(app.runUntil(() -> top(ConsultationHistoryFragment.class) != null && app.shows("Upcoming")));
        ViewGroup upcoming = top(ConsultationHistoryFragment.class).getView().findViewById(R.id.rv_history);
        upcoming.getChildAt(0).findViewById(R.id.btn_reschedule).performClick();
        assertTrue(app.runUntil(() -> list() != null && list().getExpandableListAdapter() != null && list().getExpandableListAdapter().getGroupCount() > 0));
    }

    @Test
    public void anUpcomingBookingIsMovedToAnotherSlotWithoutItsFeesShownAgain() {
        rescheduleABooking();
        // a doctor with another fee: the app's notice that the fee differs, closed with Cancel
        select(list().getExpandableListAdapter(), "Dr Ahmad Faiz");
        assertTrue(app.runUntil(() -> dialogShows("The consultation fee for the selected slot differs from that of your original booking.")));
        app.dialog().findViewById(R.id.rl_cancel).performClick();
        // and the list back at its top, where the booked doctor is
        list().setSelection(0);
        app.run(200);
        TeleConfirmationFragment confirmation = book(list().getExpandableListAdapter(), "Dr Chen Li Hua");
        // the booking is paid already: the confirmation shows no fee, no GST, no amount
        assertTrue(texts(confirmation.getView()).stream().noneMatch(t -> t.startsWith("GST") || t.startsWith("$")));
        assertTrue(AppDriver.usable(confirmation.getView().findViewById(R.id.btnNext)));
        tap(confirmation, "btnNext");
        assertTrue(app.runUntil(() -> top(TeleCSuccessfullFragment.class).isVisible() && app.shows("Your appointment has been rescheduled!")));
    }

    @Test
    public void aMoveToAnEveningSlotOfAnotherFeeShowsItsSurchargeThenWarnsOfTheRefund() {
        rescheduleABooking();
        // Dr Wong Siew Lan's 8 PM slot, from her day's time list; the fee notice taken with OK
        View slots = open(list().getExpandableListAdapter(), "Dr Wong Siew Lan");
        slots.findViewById(R.id.rl_dateTime).performClick();
        app.run(200);
        AppDriver.all(app.dialog().getWindow().getDecorView()).stream().filter(v -> v instanceof TextView && "20:00".contentEquals(((TextView) v).getText())).findFirst().get().performClick();
        slots.findViewById(R.id.bt_select).performClick();
        assertTrue(app.runUntil(() -> dialogShows("The consultation fee for the selected slot differs from that of your original booking.")));
        app.dialog().findViewById(R.id.rl_select).performClick();
        assertTrue(app.runUntil(() -> top(TeleConfirmationFragment.class) != null && top(TeleConfirmationFragment.class).isVisible() && app.shows("Dr Wong Siew Lan")));
        TeleConfirmationFragment confirmation = top(TeleConfirmationFragment.class);
        // the new fees: the evening's surcharge under its label
        assertEquals(List.of("After office hours surcharge", "$20.00"), texts(confirmation.getView().findViewById(R.id.ln_after_office_hour_consult)));
        // Next: the refund warning, both its buttons worded and usable
        tap(confirmation, "btnNext");
        assertTrue(app.runUntil(() -> dialogShows("Are you sure?")));
        assertTrue(AppDriver.usable(app.dialog().findViewById(R.id.btnContinue)) && AppDriver.usable(app.dialog().findViewById(R.id.btnCancel)));
    }

    @Test
    public void aCardPaymentTheGatewayNeverCompletesShowsItsMessageAndConfirmsNothing() {
        TeleConfirmationFragment confirmation = book(doctors(), "Dr Ahmad Faiz");
        assertTrue(texts(confirmation.getView()).containsAll(List.of("$60.00", "$5.40", "$65.40")));
        tap(confirmation, "btnNext");
        assertTrue(app.runUntil(() -> top(TelePaymentOptionsFragment.class) != null));
        TelePaymentOptionsFragment options = top(TelePaymentOptionsFragment.class);
        tap(options, "tv_option1");
        // the benefit's cap leaves $15.40 to pay by card
        assertTrue(texts(options.getView()).contains("$15.40"));
        // the terms box ticked, the app left for a moment and come back to: Pay still works
        tap(options, "cb_term_cond");
        app.leaveAndComeBack();
        assertTrue(AppDriver.usable(options.getView().findViewById(R.id.btn_pay)) && options.getView().findViewById(R.id.btn_pay).isEnabled());
        tap(options, "btn_pay");
        assertTrue(app.runUntil(() -> top(TeleEasyPay2Fragment.class) != null));
        // the gateway's hosted page returns to the address the session was created with; the order is still unpaid
        top(TeleEasyPay2Fragment.class).onPageFinished(app.backend.checkoutReturnUrl());
        assertTrue(app.runUntil(() -> dialogShows("The payment for this order has not been completed.")));
        app.run(500);
        assertNull(top(TeleCSuccessfullFragment.class));
    }

    @Test
    public void medicinePrescribedInAConsultationIsOrderedForDelivery() throws Exception {
        dashboard().getView().findViewById(R.id.ln_history).performClick();
        assertTrue(app.runUntil(() -> top(ConsultationHistoryFragment.class) != null && app.shows("Pending medication")));
        ViewGroup rows = top(ConsultationHistoryFragment.class).getView().findViewById(R.id.rv_previous_history);
        rows.getChildAt(0).findViewById(R.id.ln_details).performClick();
        assertTrue(app.runUntil(() -> top(ConsultationDetailFragment.class) != null && app.shows("APT-9001")));
        assertTrue(AppDriver.usable(top(ConsultationDetailFragment.class).getView().findViewById(R.id.buyMedicine)));
        top(ConsultationDetailFragment.class).getView().findViewById(R.id.buyMedicine).performClick();
        // the prescription and its cost as the stand-in prices it: 20 x $0.20 + 5 x $0.50, $8 delivery, 9% GST
        assertTrue(app.runUntil(() -> top(TeleSelectMedicalFragment.class) != null && top(TeleSelectMedicalFragment.class).isVisible()));
        List<String> order = texts(top(TeleSelectMedicalFragment.class).getView());
        assertTrue(order.toString(), order.containsAll(List.of("Paracetamol 500mg", "Loratadine 10mg", "$6.50", "$8.00", "$1.31", "$15.81")));
        tap(top(TeleSelectMedicalFragment.class), "fm_next");
        // the delivery windows the stand-in offers, to the profile's address
        assertTrue(app.runUntil(() -> top(TeleMedicalDeliveryFragment.class) != null && app.shows("21 Marine Parade Road #05-12, Singapore 449281")));
        View delivery = top(TeleMedicalDeliveryFragment.class).getView();
        assertTrue(AppDriver.usable(delivery.findViewById(R.id.img_back_dlv)));
        // the screen reads in the order it is filled, Pay at the foot, each control usable
        assertTrue(AppDriver.readDown(delivery, R.id.tv_telDelivery, R.id.txt_delivery_address, R.id.rlt_address, R.id.txt_choose_date, R.id.griviewCalendar, R.id.txt_choose_time, R.id.rl_time_slots, R.id.fm_next));
        assertTrue(AppDriver.usable(delivery.findViewById(R.id.rlt_address)) && AppDriver.usable(delivery.findViewById(R.id.rl_time_slots)));
        // a finger picks, instead of tomorrow's preselected day, the latest of the stand-in's three days that the grid shows
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Singapore"));
        // at a month's end whose grid stops on its last day, the next month's grid holds them
        if (!CalendarAdapter.dayStrings.contains(today.plusDays(2).toString())) fingerTap(delivery.findViewById(R.id.btnNextMonth));
        String day = CalendarAdapter.dayStrings.contains(today.plusDays(3).toString()) ? today.plusDays(3).toString() : today.plusDays(2).toString();
        int cell = CalendarAdapter.dayStrings.indexOf(day);
        assertTrue(cell >= 0);
        android.widget.GridView days = delivery.findViewById(R.id.griviewCalendar);
        fingerTap(days.getChildAt(cell - days.getFirstVisiblePosition()));
        assertTrue(AppDriver.usable(delivery.findViewById(R.id.fm_next)));
        tap(top(TeleMedicalDeliveryFragment.class), "fm_next");
        assertTrue(app.runUntil(() -> top(TeleMPaymentOptionsFragment.class) != null));
        // the corporate benefit, the only way offered; the terms box ticked: Pay is enabled
        View payment = top(TeleMPaymentOptionsFragment.class).getView();
        assertTrue(AppDriver.usable(payment.findViewById(R.id.cb_term_cond)));
        tap(top(TeleMPaymentOptionsFragment.class), "cb_term_cond");
        assertTrue(AppDriver.usable(payment.findViewById(R.id.btn_pay)) && payment.findViewById(R.id.btn_pay).isEnabled());
        tap(top(TeleMPaymentOptionsFragment.class), "btn_pay");
        // the order is placed: the stand-in's delivery code
        assertTrue(app.runUntil(() -> top(TeleMSuccessfullFragment.class) != null && app.texts().stream().anyMatch(t -> t.matches(".*DC\\d{6}.*"))));
        // the order the stand-in holds is for the day picked
        android.content.Context context = app.current;
        Long begin = com.belvivio.app.Rest.RetrofitHelper.getApiRetrofit().create(com.belvivio.app.Rest.ApiService.class)
                .getAppointmentDetails("APT-9001", "CLIENT_IHP", com.belvivio.app.Utils.EncryptedPrefs.getString(context, "LIVEFULLER_KEY"),
                        com.belvivio.app.Utils.EncryptedPrefs.getStringOrDefault(context, "accountToken")).execute().body().getData().getDeliveryInfo().getDeliveryBeginTime();
        assertEquals(day, java.time.Instant.ofEpochMilli(begin).atZone(java.time.ZoneId.of("Asia/Singapore")).toLocalDate().toString());
    }

    @Test
    public void aMedicineOrderAnsweredAfterATurnLeavesThePaymentShowing() {
        medicinePaymentWithTheTermsTicked();
        // Pay, and the phone turned before the order's reply: the payment screen made again stays
        top(TeleMPaymentOptionsFragment.class).getView().findViewById(R.id.btn_pay).performClick();
        app.turn();
        app.run(1000);
        assertTrue(top(TeleMPaymentOptionsFragment.class).isVisible());
    }

    @Test
    public void aMedicineOrderAnsweredWithTheAppAwayShowsItsSuccessOnReturn() {
        medicinePaymentWithTheTermsTicked();
        // Pay, and the Home key before the order's reply: back in the app, the order's success shows
        top(TeleMPaymentOptionsFragment.class).getView().findViewById(R.id.btn_pay).performClick();
        app.leaveAndComeBack(1000);
        assertTrue(app.runUntil(() -> top(TeleMSuccessfullFragment.class) != null && top(TeleMSuccessfullFragment.class).isVisible()));
    }

    /** From the dashboard's history, the consultation's pending medicine, its delivery, up to the payment with the terms ticked. */
    private void medicinePaymentWithTheTermsTicked() {
        dashboard().getView().findViewById(R.id.ln_history).performClick();
        assertTrue(app.runUntil(() -> top(ConsultationHistoryFragment.class) != null && app.shows("Pending medication")));
        ((ViewGroup) top(ConsultationHistoryFragment.class).getView().findViewById(R.id.rv_previous_history)).getChildAt(0).findViewById(R.id.ln_details).performClick();
        assertTrue(app.runUntil(() -> top(ConsultationDetailFragment.class) != null && app.shows("APT-9001")));
        top(ConsultationDetailFragment.class).getView().findViewById(R.id.buyMedicine).performClick();
        assertTrue(app.runUntil(() -> top(TeleSelectMedicalFragment.class) != null && top(TeleSelectMedicalFragment.class).isVisible()));
        tap(top(TeleSelectMedicalFragment.class), "fm_next");
        assertTrue(app.runUntil(() -> top(TeleMedicalDeliveryFragment.class) != null && app.shows("21 Marine Parade Road #05-12, Singapore 449281")));
        tap(top(TeleMedicalDeliveryFragment.class), "fm_next");
        assertTrue(app.runUntil(() -> top(TeleMPaymentOptionsFragment.class) != null));
        tap(top(TeleMPaymentOptionsFragment.class), "cb_term_cond");
    }

    /** A finger's tap at the middle of the view, once its scrolling parents have brought it into the window. */
    private void fingerTap(View v) {
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        app.tapAt(v);
    }
}
