/*
 * Robolectric journey tests that drive the app's tele-consult screens through an AppDriver, which
 * is started fresh before each test and stopped after it. Two flows are covered: the supervised
 * ART test (dashboard, kit questions, travel form with country, day, time and photos, the doctors'
 * list, confirmation and card payment) and the symptom checker (dashboard, terms, symptom picker,
 * then branching question steps ending at the doctors' list or nearby clinics). Private helpers
 * build each flow in order (artForm, symptomPicker, tick, step, duration, pickPhoto and
 * answerPicker), so the tests only add the branch they check. Screens that load in the background
 * are awaited with runUntil, and run(ms) lets queued UI work finish between taps. Photo and
 * permission pickers are answered by handing results to the activity's shadow, as the system
 * would.
 */
package com.belvivio.app.View.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.belvivio.app.AppDriver;
import com.belvivio.app.R;
import com.belvivio.app.View.Fragment.SymptomsIQ.SymptomsAbdominalPainFragment;
import com.belvivio.app.View.Fragment.SymptomsIQ.SymptomsAndDuration;
import com.belvivio.app.View.Fragment.SymptomsIQ.SymptomsDrugAllergies;
import com.belvivio.app.View.Fragment.SymptomsIQ.SymptomsDurationFragment;
import com.belvivio.app.View.Fragment.SymptomsIQ.SymptomsComplications;
import com.belvivio.app.View.Fragment.SymptomsIQ.SymptomsItch;
import com.belvivio.app.View.Fragment.SymptomsIQ.SymptomsNearbyClinics;
import com.belvivio.app.View.Fragment.SymptomsIQ.SymptomsPainFragment;
import com.belvivio.app.View.Fragment.SymptomsIQ.SymptomsPainRatingScaleFragment;
import com.belvivio.app.View.Fragment.SymptomsIQ.SymptomsSeenDoctor;
import com.belvivio.app.View.Fragment.SymptomsIQ.SymptomsVaccinationDate;
import com.belvivio.app.View.Fragment.SymptomsIQ.TeleSymptomsInteractiveFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.art.ArtFormFragment;
import app.art.ArtSymptomsFragment;
import app.art.UploadFragment;
import app.menu.CalendarAdapter;
import backend.SymptomRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area H: the symptom checker from the tele-consult terms, and the supervised ART test from the dashboard to its saved form. */
@RunWith(RobolectricTestRunner.class)
public class SymptomsJourneyTest {
    /**
     * Set in start before each test; helpers read the live activity through app.current, which a
     * turn replaces, so views are looked up again after one.
     */
    private AppDriver app;

    @Before
    public void start() throws Exception {
        // Only the driver is started; each test reaches its first screen through
        // openTeleDashboard, so no log-in step is needed here.
        app = AppDriver.start();
    }

    @After
    public void stop() {
        // JUnit runs this after failing tests too, so each test's driver is released before the
        // next one starts.
        app.stop();
    }

    /** Dashboard, Supervised ART, the ART questions answered from the stand-in's lists: the travel form. */
    private View artForm() {
        // Returns the travel form with destination, day and time filled but no photos, so each
        // caller decides whether the save should pass or be refused.
        TeleDashboardFragment dashboard = VideoCallJourneyTest.openTeleDashboard(app);
        dashboard.getView().findViewById(R.id.ln_supervised_art).performClick();
        assertTrue(app.runUntil(() -> app.fragment(ArtSymptomsFragment.class) != null && app.fragment(ArtSymptomsFragment.class).isVisible()));
        View questions = app.fragment(ArtSymptomsFragment.class).getView();
        Spinner brand = questions.findViewById(R.id.first_spinner);
        Spinner reason = questions.findViewById(R.id.second_spinner);
        // The spinners fill in the background; a count above one is needed because position 1 is
        // selected next, and selecting on an empty adapter would not change anything.
        assertTrue(app.runUntil(() -> brand.getCount() > 1 && reason.getCount() > 1));
        assertTrue(brand.getItemAtPosition(1).toString().contains("Abbott Panbio"));
        // Position 1 is used for both spinners, and the reopen test checks that both come back at
        // position 1.
        brand.setSelection(1);
        reason.setSelection(1);
        ((android.widget.EditText) questions.findViewById(R.id.input_field)).setText("LOT-2611");
        // Gives the selections and the typed batch number time to reach the layout before its
        // order is checked.
        app.run(200);
        // the questions read in the order they are filled, each label over its control, Next last; each can be used, and so can the back
        assertTrue(AppDriver.readDown(questions, R.id.spinner_label2, R.id.first_spinner, R.id.spinner_label3, R.id.second_spinner, R.id.spinner_label1, R.id.input_field, R.id.submit_button));
        // leading_icon is the back control; it is checked together with the inputs so a screen
        // without a usable way back also fails.
        for (int id : new int[] {R.id.leading_icon, R.id.first_spinner, R.id.second_spinner, R.id.input_field, R.id.submit_button}) {
            assertTrue(AppDriver.usable(questions.findViewById(id)));
        }
        // Next on the questions opens the travel form; the wait below requires it to be visible,
        // not only added.
        questions.findViewById(R.id.submit_button).performClick();
        assertTrue(app.runUntil(() -> app.fragment(ArtFormFragment.class) != null && app.fragment(ArtFormFragment.class).isVisible()));

        // destination, then a day of the calendar and a time
        View form = app.fragment(ArtFormFragment.class).getView();
        // a finger on the destination field opens the country list, whose pick fills it
        app.tapAt(form.findViewById(R.id.bind_search_input));
        // The tap must open the country dialog and leave the field unfocused, so no keyboard
        // editing takes the place of the list.
        assertTrue(app.dialog() != null && !form.findViewById(R.id.bind_search_input).isFocused());
        // Searches every view in the dialog for a titleText reading Malaysia; findFirst().get()
        // throws if no such row exists, which fails the test.
        AppDriver.all(app.dialog().getWindow().getDecorView()).stream().filter(v -> v.getId() == R.id.titleText && "Malaysia".contentEquals(((android.widget.TextView) v).getText())).findFirst().get().performClick();
        assertEquals("Malaysia", ((android.widget.EditText) form.findViewById(R.id.bind_search_input)).getText().toString());
        // After the pick, the destination row and field must still be usable so the member can
        // change the country.
        assertTrue(AppDriver.usable(form.findViewById(R.id.bind_layout_five)) && AppDriver.usable(form.findViewById(R.id.bind_search_input)));
        assertTrue(AppDriver.usable(form.findViewById(R.id.bind_card_view)));
        // The card opens the calendar panel whose grid is read below; run(100) lets it lay out.
        form.findViewById(R.id.bind_card_view).performClick();
        app.run(100);
        // the month: seven days a row
        GridView days = form.findViewById(R.id.grid_grid_view);
        // Seven columns, one per weekday; the calendar test below relies on this when it reads
        // cell 7 as the second row.
        assertEquals(7, days.getNumColumns());
        assertTrue(AppDriver.usable(form.findViewById(R.id.grid_right_button)));
        CalendarAdapter calendar = (CalendarAdapter) days.getAdapter();
        // the month's last day that can be picked
        int day = calendar.getCount() - 1;
        // Walks back from the grid's last cell until one can be picked; for example, if cells 41
        // and 40 cannot be picked and 39 can, day ends at 39.
        while (!calendar.isSelectable(day)) {
            day--;
        }
        // Only the position matters to the grid's item listener, so a null view is passed.
        days.performItemClick(null, day, 0);
        assertTrue(AppDriver.usable(form.findViewById(R.id.bind_title_view)));
        form.findViewById(R.id.bind_title_view).performClick();
        // The schedule row opens a time picker; the cast fails the test if any other dialog opens
        // instead.
        TimePickerDialog time = (TimePickerDialog) app.dialog();
        // Accepting the preset time is enough; the exact time is not checked.
        time.getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.usable(form.findViewById(R.id.bind_add_button)));
        // Add closes the panel, and the day shown afterwards must be the one tapped.
        form.findViewById(R.id.bind_add_button).performClick();
        app.run(200);
        // the panel closes on the day picked
        assertTrue(app.shows(new java.text.SimpleDateFormat("EEE dd MMM yyyy", java.util.Locale.US).format(calendar.getItem(day))));
        // The same form view is returned, so callers keep working on the fragment that holds the
        // chosen day and time.
        return form;
    }

    /** The photo picker hands back one photo, as the system's picker would, through the activity's result. */
    private void pickPhoto(View form, int button, String name) throws Exception {
        // A hidden or disabled button fails here, rather than the click doing nothing and the
        // picker assertion failing later.
        assertTrue(AppDriver.usable(form.findViewById(button)));
        form.findViewById(button).performClick();
        // The click must have started an activity for a result, which answerPicker takes and
        // answers.
        answerPicker(name);
    }

    /** The system's picker, started for a result, hands back one photo of the given name. */
    private void answerPicker(String name) throws Exception {
        // Takes the earliest unanswered start-for-result request; if the click started none, the
        // assertion below fails.
        ShadowActivity.IntentForResult asked = shadowOf(app.current).getNextStartedActivityForResult();
        assertNotNull(asked);
        File photo = new File(app.current.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The file holds a decodable 40 x 30 JPEG, followed by 64 extra bytes written after
            // it.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.write(new byte[64]);
        }
        // The result is sent back with the same intent that was started, so the app's result
        // callback matches it to its own request.
        shadowOf(app.current).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Lets the app read the file and add the photo's name to the screen before anything is
        // checked.
        app.run(300);
    }

    @Test
    public void artFormWithItsPhotosIsSavedAndLeadsToTheDoctors() throws Exception {
        View form = artForm();
        // The two pick buttons fill the two required photos; the refused-save test below leaves
        // both out.
        pickPhoto(form, R.id.bind_layout_four, "itinerary.jpg");
        pickPhoto(form, R.id.bind_caption_view, "passport.jpg");
        assertTrue(app.shows("itinerary.jpg") && app.shows("passport.jpg"));
        // each photo's remove
        assertEquals(2, AppDriver.all(form).stream().filter(v -> v.getId() == R.id.iv_close && AppDriver.usable(v)).count());
        assertTrue(AppDriver.usable(form.findViewById(R.id.bind_save_button)));
        // With both photos the save passes validation and hands over to the doctors' list.
        form.findViewById(R.id.bind_save_button).performClick();
        // saved: the form hands over to the doctors' list, which the stand-in fills
        assertTrue(app.runUntil(() -> app.fragment(TeleDoctorsFragment.class) != null && app.shows("Dr Chen Li Hua")));
        // the supervisor's first free slot: an ART test's confirmation, its service, and its schedule right under its heading
        android.widget.ExpandableListView doctors = app.fragment(TeleDoctorsFragment.class).getView().findViewById(R.id.elv_doctors);
        // Clicking group 0 expands the first doctor, so the view at position 1 afterwards is that
        // doctor's first free slot.
        doctors.performItemClick(doctors.getChildAt(0), 0, 0);
        app.run(300);
        // The slot's select button opens the booking confirmation for that slot.
        doctors.getChildAt(1).findViewById(R.id.bt_select).performClick();
        assertTrue(app.runUntil(() -> app.fragment(TeleConfirmationFragment.class) != null && app.fragment(TeleConfirmationFragment.class).isVisible()));
        View confirmation = app.fragment(TeleConfirmationFragment.class).getView();
        assertEquals("Supervised ART", ((android.widget.TextView) confirmation.findViewById(R.id.txt_service)).getText().toString());
        ViewGroup schedule = (ViewGroup) confirmation.findViewById(R.id.txt_selected_schedule).getParent();
        // The schedule's date view must sit directly after its heading in the same parent, and
        // that parent must be on screen.
        assertTrue(schedule.isShown() && schedule.indexOfChild(schedule.findViewById(R.id.tv_schedules_date)) == schedule.indexOfChild(schedule.findViewById(R.id.txt_selected_schedule)) + 1);
        // The confirmation's date-and-time text must equal the schedule's date, a space, and its
        // time, so both places show one slot.
        assertEquals(((android.widget.TextView) confirmation.findViewById(R.id.txt_date_time)).getText().toString(), ((android.widget.TextView) schedule.findViewById(R.id.tv_schedules_date)).getText() + " " + ((android.widget.TextView) schedule.findViewById(R.id.tv_time_schedule)).getText());
        // the test's fee and GST, paid in full by card at the gateway: booked
        confirmation.findViewById(R.id.btnNext).performClick();
        // Next on the confirmation leads to the payment options, awaited until the card-payment
        // amount is shown.
        assertTrue(app.runUntil(() -> app.fragment(TelePaymentOptionsFragment.class) != null && app.shows("Pay $32.70 with debit or credit card")));
        app.fragment(TelePaymentOptionsFragment.class).getView().findViewById(R.id.btn_pay).performClick();
        assertTrue(app.runUntil(() -> app.fragment(TeleEasyPay2Fragment.class) != null));
        // Marks the checkout as paid on the backend before the return page is reported.
        app.backend.payCheckout();
        // Calls the page-finished handler directly with the gateway's return address, as the
        // WebView would on reaching it after payment.
        app.fragment(TeleEasyPay2Fragment.class).onPageFinished(app.backend.checkoutReturnUrl());
        assertTrue(app.runUntil(() -> app.shows("Appointment booked successfully")));
    }

    /** Saved, then back from the doctors' list: the ART questions again, with the kit, reason and batch number given. */
    @Test
    public void artQuestionsReopenedFromTheDoctorsShowTheAnswersGiven() throws Exception {
        // Same path as the booking test up to the save, then back instead of picking a slot.
        View form = artForm();
        pickPhoto(form, R.id.bind_layout_four, "itinerary.jpg");
        pickPhoto(form, R.id.bind_caption_view, "passport.jpg");
        form.findViewById(R.id.bind_save_button).performClick();
        assertTrue(app.runUntil(() -> app.fragment(TeleDoctorsFragment.class) != null && app.shows("Dr Chen Li Hua")));
        // The doctors' back control returns to the ART questions, not to the travel form.
        app.fragment(TeleDoctorsFragment.class).getView().findViewById(R.id.imgBackDT).performClick();
        assertTrue(app.runUntil(() -> app.frontScreen() instanceof ArtSymptomsFragment));
        View questions = app.frontScreen().getView();
        Spinner brand = questions.findViewById(R.id.first_spinner);
        Spinner reason = questions.findViewById(R.id.second_spinner);
        // runUntil, because the spinners fill again in the background and only then can their
        // restored selections be read; the texts on screen are the failure message.
        assertTrue(app.texts().toString(), app.runUntil(() -> brand.getSelectedItemPosition() == 1 && reason.getSelectedItemPosition() == 1));
        // The typed batch number must come back exactly as it was entered in artForm.
        assertEquals("LOT-2611", ((android.widget.EditText) questions.findViewById(R.id.input_field)).getText().toString());
    }

    @Test
    public void artFormWithoutItsPhotosIsRefused() {
        View form = artForm();
        // No photos were picked, so the save must be refused.
        form.findViewById(R.id.bind_save_button).performClick();
        app.run(200);
        Dialog alert = app.dialog();
        assertNotNull(alert);
        // The refusal is an alert whose texts include the required-fields message.
        assertTrue(VideoCallJourneyTest.DialogTexts.of(alert).contains("Please fill up all the required fields."));
        Fragment doctors = app.fragment(TeleDoctorsFragment.class);
        // The doctors' list may never be created, or may exist but be hidden; either way the save
        // did not go on.
        assertTrue(doctors == null || !doctors.isVisible());
    }

    /** The departure calendar browsed ahead a year, month by month: each month's grid runs to its last day. */
    @Test
    public void artFormCalendarShowsEachMonthToItsLastDay() {
        View form = artForm();
        // Opens the calendar panel on a fresh form; artForm closed it after the pick.
        form.findViewById(R.id.bind_card_view).performClick();
        app.run(100);
        GridView days = form.findViewById(R.id.grid_grid_view);
        for (int month = 0; month < 12; month++) {
            // Moves ahead first, so twelve checked months are the ones after the month artForm
            // showed.
            form.findViewById(R.id.grid_right_button).performClick();
            app.run(100);
            CalendarAdapter calendar = (CalendarAdapter) days.getAdapter();
            java.util.Calendar shown = java.util.Calendar.getInstance();
            // With seven columns the first day of a month is at most cell 6, so cell 7 is always a
            // day of the month being shown.
            shown.setTime((java.util.Date) calendar.getItem(7));
            java.util.Calendar afterGrid = java.util.Calendar.getInstance();
            afterGrid.setTime((java.util.Date) calendar.getItem(calendar.getCount() - 1));
            // One day after the last cell must fall in another month: if the shown month ends on
            // day 30 and the grid's last cell is day 30, adding one gives the next month's first
            // day; a grid ending on day 29 gives day 30 and fails.
            afterGrid.add(java.util.Calendar.DAY_OF_MONTH, 1);
            // The failure message is the month being shown, written in US English month and year
            // form.
            assertTrue(new java.text.SimpleDateFormat("MMM yyyy", java.util.Locale.US).format(shown.getTime()),
                    afterGrid.get(java.util.Calendar.MONTH) != shown.get(java.util.Calendar.MONTH));
        }
    }

    /** Dashboard, Consult a doctor, the terms accepted: the symptom picker. */
    private View symptomPicker() {
        TeleDashboardFragment dashboard = VideoCallJourneyTest.openTeleDashboard(app);
        dashboard.getView().findViewById(R.id.ln_consult_doctor).performClick();
        // Lets the terms screen appear before its checkbox and Proceed are looked up in the
        // activity.
        app.run(300);
        ((android.widget.CheckBox) app.current.findViewById(R.id.cbTandCAccept)).setChecked(true);
        // Proceed only after the terms are accepted; the picker must then be visible, not merely
        // added.
        app.current.findViewById(R.id.btnTandCProceed).performClick();
        assertTrue(app.runUntil(() -> app.fragment(TeleSymptomsInteractiveFragment.class) != null && app.fragment(TeleSymptomsInteractiveFragment.class).isVisible()));
        // Each test starting from the picker also requires its back control to be usable.
        assertTrue(AppDriver.usable(app.fragment(TeleSymptomsInteractiveFragment.class).getView().findViewById(R.id.img_back)));
        return app.fragment(TeleSymptomsInteractiveFragment.class).getView();
    }

    /** Ticks the symptom chip with the given label. */
    private void tick(View picker, String label) {
        // Waits first so symptom lists loaded in the background are on screen before they are
        // searched.
        app.run(200);
        for (View v : AppDriver.all(picker)) {
            // Symptom labels use txt_item in most lists and rd_itches in others; both are matched
            // by their exact text.
            if ((v.getId() == R.id.txt_item || v.getId() == R.id.rd_itches) && label.contentEquals(((android.widget.TextView) v).getText())) {
                View row = v;
                // Climbs from the label to the row that is a direct child of the RecyclerView,
                // since the tap is handled by the whole row.
                while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                    row = (View) row.getParent();
                }
                row.performClick();
                app.run(200);
                // Stops at the first match, so a label shown twice ticks only its first row.
                return;
            }
        }
        // No row had the label; the message lists every text on screen to show what was there.
        throw new AssertionError("no symptom " + label + " in " + app.texts());
    }

    @Test
    public void chestPainLeadsToTheNearbyPanelClinics() {
        View picker = symptomPicker();
        // the title in the window as the picker opens, over the question, the symptoms and the free text; Cancel and Next at the foot, usable
        assertTrue(picker.findViewById(R.id.tv_symptoms_title).getGlobalVisibleRect(new android.graphics.Rect()));
        assertTrue(AppDriver.readDown(picker, R.id.tv_symptoms_title, R.id.tv_question_2, R.id.rc_top_symptoms, R.id.textinputlayout_symptoms, R.id.btn_cancel, R.id.btn_next));
        assertTrue(AppDriver.usable(picker.findViewById(R.id.btn_cancel)) && AppDriver.usable(picker.findViewById(R.id.btn_next)));
        // Chest pain skips the question steps and goes straight to the nearby panel clinics.
        tick(picker, "Chest pain");
        picker.findViewById(R.id.btn_next).performClick();
        // the stand-in's panel clinics, nearest first from the screen's default location
        assertTrue(app.runUntil(() -> app.fragment(SymptomsNearbyClinics.class) != null && app.shows("RAFFLES PLACE FAMILY CLINIC")));
        assertTrue(app.shows("TANJONG PAGAR 24-HOUR CLINIC"));
        // "See all" opens the full clinic list
        View seeAll = app.fragment(SymptomsNearbyClinics.class).getView().findViewById(R.id.btn_next);
        assertTrue(AppDriver.usable(seeAll) && app.shows("See all"));
        seeAll.performClick();
        assertTrue(app.runUntil(() -> app.fragment(AllClinicsFragment.class) != null && app.fragment(AllClinicsFragment.class).isVisible()));
    }

    /** The picker with these chips ticked, Next, and the screening's confirmation proceeded. */
    private void screeningConfirmed(String... chips) {
        // Each chip is ticked in the order given, so a test can tick a chronic symptom before the
        // screening.
        View picker = symptomPicker();
        for (String chip : chips) {
            tick(picker, chip);
        }
        picker.findViewById(R.id.btn_next).performClick();
        // Waits for the dialog's confirm button itself, since a dialog may exist before its layout
        // is in place.
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.btnConfirm) != null));
        app.dialog().findViewById(R.id.btnConfirm).performClick();
    }

    @Test
    public void aHealthScreeningReviewListsTheScreeningDoctors() {
        // A screening alone goes to the doctors who offer that service.
        screeningConfirmed("Basic health screening");
        // the stand-in's doctors who offer the BHS service
        assertTrue(app.runUntil(() -> app.fragment(TeleDoctorsFragment.class) != null && app.shows("Dr Farah Iskandar")));
        // A doctor without the screening service must be left out of the list.
        assertFalse(app.shows("Dr Chen Li Hua"));
    }

    @Test
    public void aScreeningPickedAfterAChronicSymptomListsTheScreeningDoctors() {
        screeningConfirmed("High blood pressure", "Basic health screening");
        // (the Home key while the service code is asked for: the doctors show on return)
        app.leaveAndComeBack(1000);
        assertTrue(app.runUntil(() -> app.fragment(TeleDoctorsFragment.class) != null && app.shows("Dr Farah Iskandar")));
    }

    @Test
    public void aScreeningsServiceCodeAnsweredAfterATurnLeavesThePickerShowing() {
        screeningConfirmed("Basic health screening");
        // the phone turned before the service codes come back: the picker made again stays
        app.turn();
        // Gives the late reply time to arrive before the picker is checked.
        app.run(1000);
        assertTrue(app.fragment(TeleSymptomsInteractiveFragment.class).isVisible());
    }

    @Test
    public void freeTextWithAScreeningConfirmedAtTheSecondNextReachesTheDoctorsOnce() {
        View picker = symptomPicker();
        tick(picker, "Basic health screening");
        ((android.widget.EditText) picker.findViewById(R.id.txt_input_symptoms)).setText("due this month");
        // Next, the screening's confirmation cancelled; Next again, and proceeded
        picker.findViewById(R.id.btn_next).performClick();
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.btnDialogCancel) != null));
        app.dialog().findViewById(R.id.btnDialogCancel).performClick();
        app.run(200);
        picker.findViewById(R.id.btn_next).performClick();
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.btnConfirm) != null));
        app.dialog().findViewById(R.id.btnConfirm).performClick();
        assertTrue(app.runUntil(() -> app.fragment(TeleDoctorsFragment.class) != null && app.shows("Dr Farah Iskandar")));
        // split with limit -1 keeps trailing empty parts, so the part count minus one is the
        // number of matches: text ending in the phrase once splits into 2 parts, giving 1; without
        // -1 the trailing empty part is dropped and it would count 0.
        assertEquals(1, app.fragment(TeleDoctorsFragment.class).getArguments().getString("symptomsObj").split("due this month", -1).length - 1);
    }

    @Test
    public void fluAsksForDrugAllergiesThenShowsTheDoctors() {
        View picker = symptomPicker();
        ((android.widget.EditText) picker.findViewById(R.id.txt_input_symptoms)).setText("dry cough at night");
        // Free text alone, with no chip ticked, leads to the drug-allergy step.
        picker.findViewById(R.id.btn_next).performClick();
        assertTrue(app.runUntil(() -> app.fragment(SymptomsDrugAllergies.class) != null && app.fragment(SymptomsDrugAllergies.class).isVisible()));
        View allergies = app.fragment(SymptomsDrugAllergies.class).getView();
        assertTrue(AppDriver.usable(allergies.findViewById(R.id.img_back)));
        // Back to the picker, then Flu and the free text again: the doctor gets the free text once
        allergies.findViewById(R.id.img_back).performClick();
        assertTrue(app.runUntil(() -> app.fragment(TeleSymptomsInteractiveFragment.class) != null && app.fragment(TeleSymptomsInteractiveFragment.class).isVisible()));
        picker = app.fragment(TeleSymptomsInteractiveFragment.class).getView();
        tick(picker, "Flu");
        ((android.widget.EditText) picker.findViewById(R.id.txt_input_symptoms)).setText("dry cough at night");
        picker.findViewById(R.id.btn_next).performClick();
        assertTrue(app.runUntil(() -> app.fragment(SymptomsDrugAllergies.class) != null && app.fragment(SymptomsDrugAllergies.class).isVisible()));
        allergies = app.fragment(SymptomsDrugAllergies.class).getView();
        ((android.widget.EditText) allergies.findViewById(R.id.txt_drug_allergies)).setText("Penicillin");
        // Next saves the allergy and then opens the doctors' list.
        allergies.findViewById(R.id.btn_next).performClick();
        // the allergy is saved to the member's tele profile, then the stand-in's doctors are listed
        assertTrue(app.runUntil(() -> app.fragment(TeleDoctorsFragment.class) != null && app.shows("Dr Chen Li Hua")));
        // the profile the doctors get is the stand-in's, read again after the save
        assertTrue(app.fragment(TeleDoctorsFragment.class).getArguments().getString("userData").contains("Penicillin"));
        assertEquals(1, app.fragment(TeleDoctorsFragment.class).getArguments().getString("symptomsObj").split("dry cough at night", -1).length - 1);
    }

    @Test
    public void freeTextTypedAgainAfterTheDoctorsBackReachesThemOnce() {
        View picker = symptomPicker();
        // Two passes of the same text: the first goes back from the doctors, the second stays, and
        // the text must not be added to the list twice.
        for (int i = 0; i < 2; i++) {
            // the text, Next: straight to the doctors; the first time, their back to the picker
            ((android.widget.EditText) picker.findViewById(R.id.txt_input_symptoms)).setText("Numb fingertips on my right hand");
            picker.findViewById(R.id.btn_next).performClick();
            assertTrue(app.runUntil(() -> app.fragment(TeleDoctorsFragment.class) != null && app.fragment(TeleDoctorsFragment.class).isVisible()));
            if (i == 0) {
                app.fragment(TeleDoctorsFragment.class).getView().findViewById(R.id.imgBackDT).performClick();
                assertTrue(app.runUntil(() -> app.fragment(TeleSymptomsInteractiveFragment.class).isVisible()));
            }
        }
        // Counts occurrences with split and limit -1, as in the screening test above.
        assertEquals(1, app.fragment(TeleDoctorsFragment.class).getArguments().getString("symptomsObj").split("Numb fingertips", -1).length - 1);
    }

    @Test
    public void aSymptomStepLeftEmptyIsNotLeft() {
        View picker = symptomPicker();
        // Next with nothing ticked and no text must leave the picker in place.
        picker.findViewById(R.id.btn_next).performClick();
        app.run(500);
        assertTrue(app.fragment(TeleSymptomsInteractiveFragment.class).isVisible());
        // Neither the doctors nor the first question step may have opened.
        assertTrue(app.fragment(TeleDoctorsFragment.class) == null && app.fragment(SymptomsAbdominalPainFragment.class) == null);

        // abdominal pain asks for its sites; Next without one stays, a site leads on to the duration
        tick(picker, "Abdominal pain");
        picker.findViewById(R.id.btn_next).performClick();
        assertTrue(app.runUntil(() -> app.fragment(SymptomsAbdominalPainFragment.class) != null && app.fragment(SymptomsAbdominalPainFragment.class).isVisible()));
        View sites = app.fragment(SymptomsAbdominalPainFragment.class).getView();
        // Next without a site must not go on to the duration step.
        sites.findViewById(R.id.next_btn).performClick();
        app.run(500);
        assertTrue(app.fragment(SymptomsDurationFragment.class) == null);
        // A site row is labelled A, and ticking it lets Next move on.
        tick(sites, "A");
        sites.findViewById(R.id.next_btn).performClick();
        assertTrue(app.runUntil(() -> app.fragment(SymptomsDurationFragment.class) != null && app.fragment(SymptomsDurationFragment.class).isVisible()));

        // on through the rating to the accompanying symptoms: each answer goes to the doctor under its own step's question
        duration(3);
        View rating = step(SymptomsPainRatingScaleFragment.class);
        ((android.widget.SeekBar) rating.findViewById(R.id.seekbar_pain)).setProgress(4);
        rating.findViewById(R.id.btn_next).performClick();
        View symptoms = step(SymptomsAndDuration.class);
        tick(symptoms, "Nausea");
        symptoms.findViewById(R.id.next_btn).performClick();
        step(SymptomsSeenDoctor.class);
        // The questions and answers arrays are paired by index: the answer at position i replies
        // to question i.
        java.util.List<String> questions = java.util.Arrays.asList(app.fragment(SymptomsSeenDoctor.class).getArguments().getStringArray("questions"));
        String[] answers = app.fragment(SymptomsSeenDoctor.class).getArguments().getStringArray("answers");
        // lastIndexOf takes the last entry if the duration question is asked more than once.
        assertTrue(answers[questions.lastIndexOf("How long have you had these symptoms?")].startsWith("2-4"));
        // Nausea must sit at the same index as the question shown on the accompanying-symptoms
        // step, so it is filed under that step's question.
        assertTrue(app.texts().toString(), java.util.Arrays.asList(answers).indexOf("Nausea") == questions.indexOf(((android.widget.TextView) symptoms.findViewById(R.id.tv_start_date)).getText().toString()));
    }

    /** The visible step of the given type, once it is up. */
    private <T extends Fragment> View step(Class<T> type) {
        // The failure message names the step type and lists the texts on screen.
        assertTrue(type.getSimpleName() + " in " + app.texts(),
                app.runUntil(() -> app.fragment(type) != null && app.fragment(type).isVisible()));
        // Returns the view of the instance that was found visible.
        return app.fragment(type).getView();
    }

    /** The duration step: its list of durations, the option at the given row picked, then Next. */
    private void duration(int option) {
        View duration = step(SymptomsDurationFragment.class);
        // rv_experience opens the list of durations; it must be usable before it is clicked.
        assertTrue(AppDriver.usable(duration.findViewById(R.id.rv_experience)));
        duration.findViewById(R.id.rv_experience).performClick();
        app.run(200);
        // The durations open in a list dialog; the cast fails if another kind of dialog opens.
        android.widget.ListView options = ((AlertDialog) app.dialog()).getListView();
        // Makes a fresh row view for the option's position and clicks its text, because the rows
        // handle the tap themselves instead of the list's item click.
        options.getAdapter().getView(option, null, options).findViewById(R.id.txt_language).performClick();
        app.run(200);
        // Next on the duration step moves to the next question step.
        duration.findViewById(R.id.btn_next).performClick();
    }

    @Test
    public void painGoesThroughItsRatingAndTheDoctorQuestionToTheDoctors() {
        View picker = symptomPicker();
        tick(picker, "Pain");
        picker.findViewById(R.id.btn_next).performClick();
        View pain = step(SymptomsPainFragment.class);
        // Headache is one of the pain kinds on the pain step; it leads to duration row 2.
        tick(pain, "Headache");
        pain.findViewById(R.id.btn_next).performClick();
        duration(2);
        View rating = step(SymptomsPainRatingScaleFragment.class);
        ((android.widget.SeekBar) rating.findViewById(R.id.seekbar_pain)).setProgress(4);
        // Progress 4 must show this caption on the scale.
        assertTrue(app.shows("Hurts Little More"));
        rating.findViewById(R.id.btn_next).performClick();
        // Answering No to having seen a doctor leads to the drug-allergy step.
        tick(step(SymptomsSeenDoctor.class), "No");
        View allergies = step(SymptomsDrugAllergies.class);
        ((android.widget.EditText) allergies.findViewById(R.id.txt_drug_allergies)).setText("None");
        allergies.findViewById(R.id.btn_next).performClick();
        assertTrue(app.runUntil(() -> app.fragment(TeleDoctorsFragment.class) != null && app.shows("Dr Chen Li Hua")));
    }

    @Test
    public void anItchWithAComplicationEndsAtTheNearbyClinics() {
        View picker = symptomPicker();
        tick(picker, "Itch or rash");
        picker.findViewById(R.id.btn_next).performClick();
        View itch = step(SymptomsItch.class);
        assertTrue(AppDriver.usable(itch.findViewById(R.id.img_back)));
        tick(itch, "Limbs");
        itch.findViewById(R.id.btn_next).performClick();
        // Row 0 of the durations, then the complications step.
        duration(0);
        View complications = step(SymptomsComplications.class);
        assertTrue(AppDriver.usable(complications.findViewById(R.id.img_back)));
        // A complication sends the flow to the nearby clinics instead of the doctors.
        tick(complications, "Giddiness");
        complications.findViewById(R.id.btn_next).performClick();
        assertTrue(app.runUntil(() -> app.fragment(SymptomsNearbyClinics.class) != null && app.shows("RAFFLES PLACE FAMILY CLINIC")));
    }

    @Test
    public void vaccinationSupportTakesTheDateFromItsPickerOnToDrugAllergies() {
        View picker = symptomPicker();
        tick(picker, "Vaccination support");
        picker.findViewById(R.id.btn_next).performClick();
        View date = step(SymptomsVaccinationDate.class);
        // no date yet: Next stays on the step
        date.findViewById(R.id.btn_next).performClick();
        app.run(300);
        assertTrue(app.fragment(SymptomsDrugAllergies.class) == null);
        assertTrue(AppDriver.usable(date.findViewById(R.id.rv_experience)));
        date.findViewById(R.id.rv_experience).performClick();
        DatePickerDialog calendar = (DatePickerDialog) app.dialog();
        // no day after today can be picked
        assertTrue(calendar.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        // DatePickerDialog counts months from zero, so month 2 shows as 03 in the day/month/year
        // text checked below.
        calendar.updateDate(2021, 2, 5);
        calendar.getButton(Dialog.BUTTON_POSITIVE).performClick();
        app.run(200);
        assertTrue(app.shows("05/03/2021"));
        date.findViewById(R.id.btn_next).performClick();
        step(SymptomsDrugAllergies.class);
    }

    @Test
    public void aPhotoUploadedForAConsultationIsStoredWithIt() throws Exception {
        TeleDashboardFragment dashboard = VideoCallJourneyTest.openTeleDashboard(app);
        // the system's permission prompt that home raised is answered (Don't allow), as on a phone:
        // until then the screens' results wait behind it
        ShadowActivity.IntentForResult prompt = shadowOf(app.current).getNextStartedActivityForResult();
        // The first request started for a result must be the system permission prompt that the
        // home screen raised.
        assertTrue("android.content.pm.action.REQUEST_PERMISSIONS".equals(prompt.intent.getAction()));
        String[] permissions = prompt.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] denied = new int[permissions.length];
        java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        // Answered the way the RequestMultiplePermissions contract reads it: the names and a
        // denied result for each; consuming this request also makes the next one answerPicker
        // takes the photo picker.
        shadowOf(app.current).receiveResult(prompt.intent, Activity.RESULT_OK, new Intent()
                .putExtra(androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)
                .putExtra(androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, denied));
        // The history entry opens the past consultations, awaited until the expected doctor's name
        // is shown.
        dashboard.getView().findViewById(R.id.ln_history).performClick();
        assertTrue(app.runUntil(() -> app.fragment(ConsultationHistoryFragment.class) != null && app.shows("Dr Chen Li Hua")));
        View rows = app.fragment(ConsultationHistoryFragment.class).getView().findViewById(R.id.rv_previous_history);
        ((android.view.ViewGroup) rows).getChildAt(0).findViewById(R.id.ln_details).performClick();
        assertTrue(app.runUntil(() -> app.fragment(ConsultationDetailFragment.class) != null && app.shows("APT-9001")));
        assertTrue(AppDriver.usable(app.fragment(ConsultationDetailFragment.class).getView().findViewById(R.id.card_imageupload)));
        // The image-upload card opens the upload screen.
        app.fragment(ConsultationDetailFragment.class).getView().findViewById(R.id.card_imageupload).performClick();
        View upload = step(UploadFragment.class);
        // Upload, then "Choose from Library" in its picker dialog
        assertTrue(AppDriver.usable(upload.findViewById(R.id.caption_text)));
        // caption_text serves as the Upload button that opens the source dialog.
        upload.findViewById(R.id.caption_text).performClick();
        app.run(200);
        ((androidx.appcompat.app.AlertDialog) app.dialog()).getListView().performItemClick(null, 0, 0);
        // The library choice started the photo picker, which is answered with a named file.
        answerPicker("art-result.jpg");
        assertTrue(app.shows("art-result.jpg"));
        // Save: the stand-in keeps the file with the consultation, and the screen closes on its success
        assertTrue(AppDriver.usable(upload.findViewById(R.id.title_text)));
        // title_text is the Save control; on success the upload screen is removed and the details
        // are visible again.
        upload.findViewById(R.id.title_text).performClick();
        assertTrue(app.runUntil(() -> app.fragment(UploadFragment.class) == null && app.fragment(ConsultationDetailFragment.class).isVisible()));
        // The backend must hold the file under the consultation's id, not only show its name on
        // screen.
        assertTrue(SymptomRoutes.uploadedFiles(app.backend, "APT-9001").contains("art-result.jpg"));
    }
}
