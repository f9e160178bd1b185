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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Area F1: the doctor-anywhere entry, profile, symptoms and provider choice, from the log-in on, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DABookingJourneyTest {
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

    /** The side menu's virtual-clinic label, then the member whose masked NRIC ends so in the chooser, then Select. */
    static void openVirtualClinicFor(AppDriver app, String nricEnd) {
        // the menu lists the virtual clinic once the member's features have come in
        for (int i = 0; i < 5 && !app.runUntil(() -> menuLabels(app).contains("Virtual clinic")); i++) {
            // the home screen the app started again after the log-in, if it came after the driver's wait
            app.follow();
        }
        app.openMenu("Virtual clinic");
        assertTrue(waitFor(app, () -> app.dialog() != null && app.dialog().findViewById(R.id.gplist) != null));
        Dialog chooser = app.dialog();
        for (View v : AppDriver.all(chooser.getWindow().getDecorView())) {
            if (v.getId() == R.id.rdNameNRIC && ((TextView) v).getText().toString().endsWith(nricEnd + ")")) {
                v.performClick();
            }
        }
        chooser.findViewById(R.id.ProceedBtn).performClick();
    }

    private void openVirtualClinicFor(String nricEnd) {
        openVirtualClinicFor(app, nricEnd);
    }

    /** runUntil for up to fifty seconds: the first screens of a test run also load the app's classes. */
    static boolean waitFor(AppDriver app, java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 5; i++) {
            if (app.runUntil(condition)) {
                return true;
            }
        }
        return false;
    }

    /** The side menu's labels (the menu is built again as the member's features come in). */
    private static List<String> menuLabels(AppDriver app) {
        List<String> labels = new ArrayList<>();
        ExpandableListView menu = app.current.findViewById(R.id.expandableListview);
        if (menu != null && menu.getExpandableListAdapter() != null) {
            for (int i = 0; i < menu.getExpandableListAdapter().getGroupCount(); i++) {
                labels.addAll(texts(menu.getExpandableListAdapter().getGroupView(i, false, null, menu)));
            }
        }
        return labels;
    }

    /** Log in, then the chosen member's services screen (the member is a registered DA patient). */
    static void openServicesFor(AppDriver app, String nricEnd) {
        logInToVirtualClinic(app, nricEnd);
        assertTrue(waitFor(app, () -> app.fragment(DAServicesFragment.class) != null));
    }

    /** Log in, then the side menu's virtual clinic for the chosen member. */
    private static void logInToVirtualClinic(AppDriver app, String nricEnd) {
        app.logIn();
        // the home screen may take longer than the driver's wait to come up while the test run loads the app's classes
        for (int i = 0; i < 3 && (!(app.current instanceof com.belvivio.app.View.MainActivity) || app.current.isFinishing()); i++) {
            app.follow();
        }
        openVirtualClinicFor(app, nricEnd);
    }

    /** The seeded member himself, no DA patient yet: log in, the virtual clinic, the registration's first step and its Next: the ID photo step. */
    private void openPhotoStep() {
        logInToVirtualClinic(app, "345A");
        assertTrue(waitFor(app, () -> app.fragment(DAPreUploadPhotoFragment.class) != null && shown(app, R.id.btn_next) != null));
        tapShown(R.id.btn_next);
        assertTrue(app.runUntil(() -> app.fragment(DAUploadPhotoFragment.class) != null && shown(app, R.id.rl_upload_photo) != null));
    }

    /**
     * The device decodes a picture opened from a file descriptor; Robolectric's image decoder lacks the form that
     * Android 15 calls (with the file's length), which ImageView.setImageURI reaches for a file Uri, and reads only
     * streams: it gets the file's content as one.
     */
    @org.robolectric.annotation.Implements(android.graphics.ImageDecoder.class)
    public static class DeviceImageDecoder extends org.robolectric.shadows.ShadowImageDecoder {
        @org.robolectric.annotation.Implementation
        protected static android.graphics.ImageDecoder nCreate(java.io.FileDescriptor fd, long length, boolean preferAnimation,
                android.graphics.ImageDecoder.Source src) throws java.io.IOException {
            return org.robolectric.shadows.ShadowImageDecoder.nCreate(new java.io.FileInputStream(fd), new byte[8192], preferAnimation, src);
        }
    }

    /** Taps the photo upload and hands the photo picker's choice, a small picture of this name, back to the app. */
    private void pickPhoto(String name) throws java.io.IOException {
        pickPhoto(android.net.Uri.fromFile(onePixelPicture(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name)));
    }

    private void pickPhoto(android.net.Uri choice) {
        tapShown(R.id.rl_upload_photo);
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = org.robolectric.Shadows.shadowOf(app.current).getNextStartedActivityForResult();
        assertTrue(picker != null);
        org.robolectric.Shadows.shadowOf(app.current).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(choice));
        app.run(300);
    }

    static java.io.File onePixelPicture(java.io.File folder, String name) throws java.io.IOException {
        java.io.File photo = new java.io.File(folder, name);
        java.nio.file.Files.write(photo.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        return photo;
    }

    /** A gallery app's photos, shared as content Uris whose display name carries the album's folder. */
    public static class Gallery extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{android.provider.OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"Camera/" + uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(new java.io.File(getContext().getFilesDir(), uri.getLastPathSegment()), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/png";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Types into the shown field with this id. */
    private void typeShown(int id, String text) {
        ((TextView) shown(app, id)).setText(text);
    }

    /** The user types the start of a country's name and taps it among the suggestions of the stand-in's list. */
    private void chooseCountry(String name) {
        android.widget.AutoCompleteTextView field = (android.widget.AutoCompleteTextView) shown(app, R.id.tv_da_country);
        assertTrue(app.runUntil(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0));
        field.setText(name.substring(0, 3));
        app.run(200);
        android.widget.ListView suggestions = new android.widget.ListView(app.current);
        suggestions.setAdapter(field.getAdapter());
        int row = 0;
        while (!name.equals(((com.belvivio.app.Model.DA.DACountryListReturnObj) suggestions.getItemAtPosition(row)).getFullName())) {
            row++;
        }
        field.getOnItemClickListener().onItemClick(suggestions, null, row, row);
    }

    /**
     * A member with no DA patient yet registers: the ID photo from the picker, his ID and name from the plan, his e-mail,
     * citizenship, birth date, gender, address and phone; the stand-in's one-time password; then the services, the
     * profile reads the stored patient back, and the virtual clinic opens his services from then on.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = DeviceImageDecoder.class)
    public void newMemberRegistersAsPatient() throws Exception {
        idStepWithEmail();
        assertEquals("S8012345A", ((TextView) shown(app, R.id.txt_da_nric)).getText().toString());
        assertEquals("WEI MING", ((TextView) shown(app, R.id.txt_input_last_name)).getText().toString());
        shown(app, R.id.btn_next).performClick();
        // (the Home key while the ID is checked: the next step shows on return)
        app.leaveAndComeBack(1000);
        assertTrue(dialogTexts(app), app.runUntil(() -> app.fragment(DACountryCitizenFragment.class) != null && shown(app, R.id.tv_da_country) != null));
        chooseCountry("Singapore");
        tapShown(R.id.btn_next);
        assertTrue(app.runUntil(() -> app.fragment(DADobFragment.class) != null && shown(app, R.id.txt_da_dob) != null));
        assertEquals("1980-04-12", ((TextView) shown(app, R.id.txt_da_dob)).getText().toString());
        tapShown(R.id.btn_next);
        assertTrue(app.runUntil(() -> app.fragment(DAGenderFragment.class) != null && shown(app, R.id.rc_gender1) != null));
        assertTrue(AppDriver.usable(shown(app, R.id.rc_gender1)) && AppDriver.usable(shown(app, R.id.rc_gender2)));
        genderAddressAndPhoneUpToOneTimePassword();
        // the SMS the stand-in sent to the new patient's number
        String sms = app.backend.pendingOtp(app.fragment(DARegOTPFragment.class).patientId);
        assertTrue(sms != null);
        typeShown(R.id.editInputCode, sms);
        shown(app, R.id.btnSubmitOTP).performClick();
        // (the Home key while the code and the patient are checked: the services show on return)
        app.leaveAndComeBack(1000);
        assertTrue(dialogTexts(app), app.runUntil(() -> app.fragment(DAServicesFragment.class) != null && shown(app, R.id.ln_da_gp) != null));
        app.current.findViewById(R.id.bottom_navigation).findViewById(R.id.nav_da_profile).performClick();
        app.run(300);
        tapShown(R.id.ln_profile);
        assertTrue(app.runUntil(() -> app.fragment(DAProfileInfoFragment.class) != null && shown(app, R.id.edit_email) != null
                && "weiming.tan@acme.example".equals(((TextView) shown(app, R.id.edit_email)).getText().toString())));
        assertEquals("5 Tampines Central 6", ((TextView) shown(app, R.id.ed_address_line1)).getText().toString());
        assertEquals("98761234", ((TextView) shown(app, R.id.edit_phone_number)).getText().toString());
        // a registered patient now: the virtual clinic opens his services
        openVirtualClinicFor("345A");
        assertTrue(app.runUntil(() -> com.belvivio.app.View.MainActivity.currentFragment instanceof DAServicesFragment));
    }

    /** The phone turned while the ID is validated, then while the country list is asked for again: each step comes back and leads on. */
    @Test
    @org.robolectric.annotation.Config(shadows = DeviceImageDecoder.class)
    public void idAndCountryStepsOutliveATurn() throws Exception {
        idStepWithEmail();
        shown(app, R.id.btn_next).performClick();
        app.turn();
        tapShown(R.id.btn_next);
        assertTrue(dialogTexts(app), app.runUntil(() -> app.fragment(DACountryCitizenFragment.class) != null && shown(app, R.id.tv_da_country) != null));
        app.fragment(DACountryCitizenFragment.class).fetchCountries();
        app.turn();
        chooseCountry("Singapore");
        tapShown(R.id.btn_next);
        assertTrue(app.runUntil(() -> app.fragment(DADobFragment.class) != null && shown(app, R.id.txt_da_dob) != null));
    }

    /** A patient the DA service already holds without a citizenship: the registration's citizenship step takes the country chosen. */
    @Test
    @org.robolectric.annotation.Config(shadows = DeviceImageDecoder.class)
    public void patientWithoutCitizenshipChoosesOne() throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(app.backend.url() + "/api.php").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"url\":\"/patient/createPatient\",\"params\":{\"idType\":\"NRIC\",\"idNumber\":\"S8012345A\","
                + "\"firstName\":\"TAN\",\"lastName\":\"WEI MING\"}}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        idStepWithEmail();
        tapShown(R.id.btn_next);
        assertTrue(dialogTexts(app), app.runUntil(() -> app.fragment(DACountryCitizenFragment.class) != null && shown(app, R.id.tv_da_country) != null));
        chooseCountry("Singapore");
        tapShown(R.id.btn_next);
        assertTrue(app.runUntil(() -> app.fragment(DADobFragment.class) != null && shown(app, R.id.txt_da_dob) != null));
    }

    /** A new member's ID photo from the picker, then his e-mail on the identification step. */
    private void idStepWithEmail() throws Exception {
        openPhotoStep();
        tapShown(R.id.rIC);
        pickPhoto("nric.png");
        tapShown(R.id.btn_next);
        assertTrue(app.runUntil(() -> app.fragment(DAIdentificationFragment.class) != null && shown(app, R.id.txt_input_email) != null));
        typeShown(R.id.txt_input_email, "weiming.tan@acme.example");
    }

    /** A new member from the ID photo through citizenship, birth date, gender, address and phone, up to the one-time password step. */
    private void upToOneTimePassword() throws Exception {
        idStepWithEmail();
        tapShown(R.id.btn_next);
        assertTrue(app.runUntil(() -> app.fragment(DACountryCitizenFragment.class) != null && shown(app, R.id.tv_da_country) != null));
        chooseCountry("Singapore");
        tapShown(R.id.btn_next);
        assertTrue(app.runUntil(() -> app.fragment(DADobFragment.class) != null && shown(app, R.id.txt_da_dob) != null));
        tapShown(R.id.btn_next);
        assertTrue(app.runUntil(() -> app.fragment(DAGenderFragment.class) != null && shown(app, R.id.rc_gender1) != null));
        genderAddressAndPhoneUpToOneTimePassword();
    }

    /** From the gender step: male, an address in Singapore and a phone number, up to the one-time password step. */
    private void genderAddressAndPhoneUpToOneTimePassword() {
        tapShown(R.id.rc_gender1);
        tapShown(R.id.btn_next);
        assertTrue(app.runUntil(() -> app.fragment(DAAddressFragment.class) != null && shown(app, R.id.txt_input_add1) != null));
        typeShown(R.id.txt_input_add1, "5 Tampines Central 6");
        typeShown(R.id.txt_input_add2, "#11-02");
        typeShown(R.id.txt_input_city, "Singapore");
        chooseCountry("Singapore");
        typeShown(R.id.txt_postal_code, "529482");
        tapShown(R.id.btnNext);
        assertTrue(app.runUntil(() -> app.fragment(DAPhoneFragment.class) != null && shown(app, R.id.edit_code) != null
                && "65".equals(((TextView) shown(app, R.id.edit_code)).getText().toString())));
        typeShown(R.id.edit_phone_number, "98761234");
        tapShown(R.id.btn_next);
        assertTrue(dialogTexts(app), app.runUntil(() -> app.fragment(DARegOTPFragment.class) != null && shown(app, R.id.btnSubmitOTP) != null));
    }

    /**
     * A new member back from the one-time password step to his phone number, then Next again: his patient, already
     * created, is not created a second time; the password step comes again and the first SMS's code registers him.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = DeviceImageDecoder.class)
    public void phoneStepAgainAfterOneTimePasswordKeepsTheCreatedPatient() throws Exception {
        upToOneTimePassword();
        String sms = app.backend.pendingOtp(app.fragment(DARegOTPFragment.class).patientId);
        tapShown(R.id.imgBack9);
        assertTrue(app.runUntil(() -> app.fragment(DARegOTPFragment.class) == null && shown(app, R.id.edit_phone_number) != null));
        tapShown(R.id.btn_next);
        assertTrue(dialogTexts(app), app.runUntil(() -> app.fragment(DARegOTPFragment.class) != null && shown(app, R.id.btnSubmitOTP) != null));
        typeShown(R.id.editInputCode, sms);
        tapShown(R.id.btnSubmitOTP);
        assertTrue(dialogTexts(app), app.runUntil(() -> app.fragment(DAServicesFragment.class) != null && shown(app, R.id.ln_da_gp) != null));
    }

    /** A new member submits the stand-in's code and goes back at once: the answers that come after leave him on the phone step. */
    @Test
    @org.robolectric.annotation.Config(shadows = DeviceImageDecoder.class)
    public void backRightAfterSubmittingTheOneTimePasswordStaysOnThePhoneStep() throws Exception {
        upToOneTimePassword();
        String patientId = app.fragment(DARegOTPFragment.class).patientId;
        typeShown(R.id.editInputCode, app.backend.pendingOtp(patientId));
        shown(app, R.id.btnSubmitOTP).performClick();
        shown(app, R.id.imgBack9).performClick();
        // the code is used up at the stand-in; its answer and the patient's come to the screen left
        assertTrue(app.runUntil(() -> app.backend.pendingOtp(patientId) == null));
        app.run(1000);
        assertTrue(shown(app, R.id.edit_phone_number) != null && app.fragment(DAServicesFragment.class) == null);
    }

    /** The ID photo step: Next needs a photo; a picked photo is shown, and the delete dialog removes it, so Next needs one again. */
    @Test
    @org.robolectric.annotation.Config(shadows = DeviceImageDecoder.class)
    public void idPhotoIsRequiredAndCanBeDeleted() throws Exception {
        openPhotoStep();
        tapShown(R.id.btn_next);
        assertTrue(app.runUntil(() -> app.dialog() != null && dialogSays(app, "Photo is required")));
        okDialog(app);
        // a gallery's photo, named with its album's folder, is taken under its own name
        org.robolectric.Robolectric.buildContentProvider(Gallery.class).create("gallery.example");
        onePixelPicture(app.current.getFilesDir(), "passport.png");
        pickPhoto(android.net.Uri.parse("content://gallery.example/passport.png"));
        assertTrue(shown(app, R.id.post_image) != null);
        tapShown(R.id.post_delete);
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.btnConfirm) != null));
        app.dialog().findViewById(R.id.btnConfirm).performClick();
        app.run(300);
        assertTrue(shown(app, R.id.post_image) == null);
        tapShown(R.id.btn_next);
        assertTrue(app.runUntil(() -> app.dialog() != null && dialogSays(app, "Photo is required")));
        assertTrue(app.fragment(DAIdentificationFragment.class) == null);
    }

    /** The seeded member's spouse, a registered DA patient of the stand-in, at the services screen. */
    private void openServicesAsRegisteredPatient() {
        openServicesFor(app, "456B");
    }

    /** Taps the first shown view with this id (rows of a list carry the same ids, and hidden screens stay behind). */
    private void tapShown(int id) {
        tapShown(app, id);
    }

    static void tapShown(AppDriver app, int id) {
        for (View v : AppDriver.all(app.current.getWindow().getDecorView())) {
            if (v.getId() == id && v.isShown()) {
                v.performClick();
                app.run(300);
                return;
            }
        }
        throw new AssertionError("nothing shown with id " + id);
    }

    /** The shown view with this id. */
    static View shown(AppDriver app, int id) {
        for (View v : AppDriver.all(app.current.getWindow().getDecorView())) {
            if (v.getId() == id && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** The registered spouse reaches the services; the member himself, no DA patient yet, the registration's first step. */
    @Test
    public void virtualClinicOpensServicesOrRegistration() {
        openServicesAsRegisteredPatient();
        openVirtualClinicFor("345A");
        assertTrue(app.runUntil(() -> app.fragment(DAPreUploadPhotoFragment.class) != null));
    }

    /** A member who chose Malay: the services screen's GP entry reads in Malay. */
    @Test
    public void servicesReadInTheChosenLanguage() {
        openServicesAsRegisteredPatient();
        com.belvivio.app.Utils.EncryptedPrefs.putString(app.current.getApplicationContext(), "LanguagePrefKey", "MAY");
        openVirtualClinicFor("456B");
        assertTrue(app.runUntil(() -> shown(app, R.id.tv_da_gp) != null && "Doktor am (GP)".equals(((TextView) shown(app, R.id.tv_da_gp)).getText().toString())));
    }

    /**
     * The profile shows the stored patient; a changed address in another country, then a changed name in the same visit,
     * are all stored and shown again on the next visit, the address in its own country beside the nationality.
     */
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
        app.type(R.id.edit_address_country, "Malaysia");
        app.click(R.id.rl_address_save);
        assertTrue(app.runUntil(() -> app.dialog() != null && texts(app.dialog().getWindow().getDecorView()).contains("Profile Updated")));
        app.dialog().dismiss();
        app.type(R.id.edit_last_name, "MEILING");
        app.click(R.id.rl_save);
        assertTrue(app.runUntil(() -> app.dialog() != null && texts(app.dialog().getWindow().getDecorView()).contains("Profile Updated")));
        app.dialog().dismiss();
        app.click(R.id.img_back_da);
        app.click(R.id.ln_profile);
        app.run(1000);
        assertEquals("8 Orchard Turn", text(R.id.ed_address_line1));
        assertEquals("MEILING", text(R.id.edit_last_name));
        assertEquals("Singapore", text(R.id.edit_nationality));
        assertEquals("Malaysia", text(R.id.edit_address_country));
        // after the edit the virtual clinic still opens the services, not the registration
        openVirtualClinicFor("456B");
        assertFalse(app.runUntil(() -> app.fragment(DAPreUploadPhotoFragment.class) != null));
        assertTrue(AppDriver.usable(shown(app, R.id.ln_da_gp)));
    }

    /** A new phone number takes a one-time password: a wrong one is refused and the number stays; the right one stores it. */
    @Test
    public void phoneChangeNeedsTheRightOneTimePassword() {
        openServicesAsRegisteredPatient();
        app.current.findViewById(R.id.bottom_navigation).findViewById(R.id.nav_da_profile).performClick();
        app.run(300);
        tapShown(R.id.ln_profile);
        assertTrue(app.runUntil(() -> app.fragment(DAProfileInfoFragment.class) != null && "91234568".equals(text(R.id.edit_phone_number))));
        app.type(R.id.edit_phone_number, "98765432");
        tapShown(R.id.rl_contact_save);
        assertTrue(app.runUntil(() -> app.fragment(DAOTPFragment.class) != null && shown(app, R.id.rl_submit) != null));
        String sent = app.backend.pendingOtp("DAP-2001");
        assertTrue(sent != null);
        typeOtp(sent.substring(0, 5) + (char) ('0' + (sent.charAt(5) - '0' + 1) % 10));
        assertTrue(app.runUntil(() -> app.dialog() != null && texts(app.dialog().getWindow().getDecorView()).contains("Connection Error")));
        app.dialog().dismiss();
        typeOtp(sent);
        assertTrue(app.runUntil(() -> app.dialog() != null && texts(app.dialog().getWindow().getDecorView()).contains("Profile Updated")));
        okDialog(app);
        tapShown(R.id.img_back_da);
        tapShown(R.id.ln_profile);
        assertTrue(app.runUntil(() -> "98765432".equals(text(R.id.edit_phone_number))));
    }

    private void typeOtp(String code) {
        int[] boxes = {R.id.edit_otp1, R.id.edit_otp2, R.id.edit_otp3, R.id.edit_otp4, R.id.edit_otp5, R.id.edit_otp6};
        for (int i = 0; i < 6; i++) {
            ((android.widget.EditText) shown(app, boxes[i])).setText(code.substring(i, i + 1));
        }
        tapShown(R.id.rl_submit);
    }

    /** A registered patient's available GP, its disclaimer accepted: the symptoms screen's common symptoms. */
    private TagContainerLayout openSymptoms() {
        openServicesAsRegisteredPatient();
        app.click(R.id.ln_da_gp);
        app.click(R.id.ln_da_available_gp);
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.btn_ok) != null));
        app.dialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(app.runUntil(() -> app.fragment(DASymptomsFragment.class) != null));
        return app.current.findViewById(R.id.tag_symptoms);
    }

    /** An available GP: the stand-in's disclaimer, then its common symptoms to choose from; a chosen one leads on to the allergies. */
    @Test
    public void symptomsComeFromStandIn() {
        TagContainerLayout offered = openSymptoms();
        assertTrue(app.runUntil(() -> offered.getTags().contains("Fever")));
        assertEquals(7, offered.getTags().size());
        ((TagContainerLayout) app.current.findViewById(R.id.tag_selected)).addTag("Chest pain");
        app.click(R.id.btn_next);
        // an emergency symptom: the stand-in's message first, then on to the allergies
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(android.R.id.message) != null
                && ((TextView) app.dialog().findViewById(android.R.id.message)).getText().toString().contains("\"Chest pain\" may need emergency care")));
        ((androidx.appcompat.app.AlertDialog) app.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.runUntil(() -> app.fragment(DAAllergiesFragment.class) != null));
    }

    /** The phone turned while the disclaimer is on its way: the GP choice comes back, and Available GP shows the disclaimer. */
    @Test
    public void disclaimerRequestOutlivesATurn() {
        openServicesAsRegisteredPatient();
        app.click(R.id.ln_da_gp);
        shown(app, R.id.ln_da_available_gp).performClick();
        app.turn();
        tapShown(R.id.ln_da_available_gp);
        // (a spinner of the screens made again by the turn may show after it: the disclaimer is looked for among the shown dialogs)
        assertTrue(app.runUntil(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.btn_ok) != null)));
    }

    /** Five common symptoms chosen, then the last one chosen taken back: it goes back among the common ones. */
    @Test
    public void aChosenSymptomTakenBackIsOfferedAgain() {
        TagContainerLayout offered = openSymptoms();
        TagContainerLayout chosen = app.current.findViewById(R.id.tag_selected);
        assertTrue(app.runUntil(() -> offered.getTags().size() == 7));
        for (int i = 0; i < 5; i++) {
            offered.getChildAt(0).performClick();
        }
        assertEquals("Headache", chosen.getTagText(4));
        chosen.getChildAt(4).performClick();
        app.run(200);
        assertEquals(4, chosen.getTags().size());
        assertTrue(offered.getTags().toString(), offered.getTags().contains("Headache") && offered.getTags().size() == 3);
    }

    /**
     * From the services screen: the preferred-provider search, the first doctor (Dr Lim Mei Ling), the first day offered
     * and the time slot at this position of the day's ten-minute slots, the disclaimer, a symptom, no allergies and no
     * medication: the payment choice.
     */
    static void toPayment(AppDriver app, int slot) {
        toPayment(app, "Dr Lim Mei Ling", slot);
    }

    /** toPayment with the doctor of this name from the search's list. */
    static void toPayment(AppDriver app, String doctor, int slot) {
        tapShown(app, R.id.ln_da_gp);
        tapShown(app, R.id.ln_da_search_gp);
        assertTrue(app.runUntil(() -> app.shows(doctor)));
        View select = null;
        for (View v : AppDriver.all(app.current.getWindow().getDecorView())) {
            if (v.getId() == R.id.rlt_select && v.isShown()) {
                // the list row that holds this button
                View row = v;
                while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                    row = (View) row.getParent();
                }
                if (texts(row).contains(doctor)) {
                    select = v;
                }
            }
        }
        assertTrue(doctor, select != null);
        select.performClick();
        app.run(300);
        pickSlot(app, slot);
        tapShown(app, R.id.btn_next);
        assertTrue(app.texts().toString(), app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.btnOK) != null));
        app.dialog().findViewById(R.id.btnOK).performClick();
        symptomsToPayment(app);
    }

    /** The symptoms step: a symptom, no allergies and no medication, then the payment choice. */
    static void symptomsToPayment(AppDriver app) {
        // (an earlier round's screens stay behind, hidden: the shown ones count)
        assertTrue(app.runUntil(() -> app.fragment(DASymptomsFragment.class) != null && shown(app, R.id.tag_symptoms) != null
                && ((TagContainerLayout) shown(app, R.id.tag_symptoms)).getTags().contains("Cough")));
        ((TagContainerLayout) shown(app, R.id.tag_selected)).addTag("Cough");
        tapShown(app, R.id.btn_next);
        assertTrue(app.runUntil(() -> app.fragment(DAAllergiesFragment.class) != null && shown(app, R.id.rcA2) != null));
        tapShown(app, R.id.rcA2);
        tapShown(app, R.id.btn_next);
        assertTrue(app.runUntil(() -> app.fragment(DATakeMedicationFragment.class) != null && shown(app, R.id.rc_t2) != null));
        tapShown(app, R.id.rc_t2);
        tapShown(app, R.id.btn_next);
        assertTrue(app.texts().toString(), app.runUntil(() -> app.fragment(DAConsultationFragment.class) != null && shown(app, R.id.btn_payCop) != null));
    }

    /** The calendar: its first day offered, and the time at this position of the day's ten-minute slots slid to the middle. */
    static void pickSlot(AppDriver app, int slot) {
        assertTrue(app.runUntil(() -> shown(app, R.id.rv_da_time) != null && ((androidx.recyclerview.widget.RecyclerView) shown(app, R.id.rv_da_time)).getAdapter() != null
                && ((androidx.recyclerview.widget.RecyclerView) shown(app, R.id.rv_da_time)).getAdapter().getItemCount() > slot));
        androidx.recyclerview.widget.RecyclerView times = (androidx.recyclerview.widget.RecyclerView) shown(app, R.id.rv_da_time);
        // the user slides the times until the wanted one sits in the middle
        times.smoothScrollToPosition(slot);
        app.run(1500);
    }

    /** The payment accepted, the identity step's button books the slot: whether the booked screen came up. */
    static boolean confirmBooking(AppDriver app) {
        assertTrue(app.texts().toString(), app.runUntil(() -> app.fragment(DAVerifyIdentityFragment.class) != null && shown(app, R.id.btnGotIt) != null));
        tapShown(app, R.id.btnGotIt);
        return app.runUntil(() -> app.fragment(DABookedFragment.class) != null && shown(app, R.id.btn_go_back) != null);
    }

    /** toPayment, then the plan's benefit with its co-payment paid by card; then the booking. */
    static boolean bookFirstDoctorAt(AppDriver app, int slot) {
        toPayment(app, slot);
        payByBenefit(app);
        return confirmBooking(app);
    }

    /**
     * The payment by the plan's benefit: its co-payment notice and its terms; the plan's co-payment is then paid by card,
     * which the test lets Stripe accept.
     */
    static void payByBenefit(AppDriver app) {
        assertTrue(AppDriver.usable(shown(app, R.id.btn_payCop)));
        tapShown(app, R.id.btn_payCop);
        assertTrue(app.texts().toString(), app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.btnProceed) != null));
        assertTrue(AppDriver.usable(app.dialog().findViewById(R.id.btnProceed)) && AppDriver.usable(app.dialog().findViewById(R.id.btnCancel)));
        app.dialog().findViewById(R.id.btnProceed).performClick();
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.rl_accept_pay) != null));
        app.dialog().findViewById(R.id.rl_accept_pay).performClick();
        fillCard(app);
        com.stripe.android.Stripe.setPaymentsAccepted(true);
        tapShown(app, R.id.rl_pay);
        assertTrue(dialogTexts(app), app.runUntil(() -> app.dialog() != null && dialogSays(app, "Payment done")));
        okDialog(app);
    }

    /** The card form: e-mail, card, name on card and the first country of the stand-in's list. */
    static void fillCard(AppDriver app) {
        assertTrue(app.runUntil(() -> shown(app, R.id.rl_pay) != null));
        app.run(500);
        ((android.widget.EditText) shown(app, R.id.edit_email)).setText("meiling.lim@acme.example");
        ViewGroup card = (ViewGroup) shown(app, R.id.cardMultilineWidget);
        ((android.widget.EditText) card.getChildAt(0)).setText("4242424242424242");
        ((android.widget.EditText) card.getChildAt(1)).setText("12/30");
        ((android.widget.EditText) card.getChildAt(2)).setText("123");
        ((android.widget.EditText) shown(app, R.id.edit_name_on_card)).setText("LIM MEI LING");
        tapShown(app, R.id.rlt_country_region);
        android.widget.ListView countries = ((androidx.appcompat.app.AlertDialog) app.dialog()).getListView();
        assertTrue(app.runUntil(() -> countries.getAdapter().getCount() > 0));
        countries.getAdapter().getView(0, null, countries).findViewById(R.id.text_view).performClick();
        app.run(200);
    }

    /** What the shown dialog says, for a failure's message. */
    static String dialogTexts(AppDriver app) {
        return app.dialog() == null ? "no dialog" : texts(app.dialog().getWindow().getDecorView()).toString();
    }

    static boolean dialogSays(AppDriver app, String text) {
        return texts(app.dialog().getWindow().getDecorView()).toString().contains(text);
    }

    /** Taps the shown alert's button. */
    static void okDialog(AppDriver app) {
        ((androidx.appcompat.app.AlertDialog) app.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.run(300);
    }

    /** Provider, slot, payment by the plan (its co-payment by card): the stand-in books the slot; the booked screen and the upcoming list show it. */
    @Test
    public void bookingTakesTheSlot() {
        openServicesAsRegisteredPatient();
        // 01:00 (UTC), one of Dr Lim Mei Ling's slots in the stand-in
        assertTrue(app.texts().toString(), bookFirstDoctorAt(app, 6));
        app.run(300);
        assertTrue(app.texts().toString(), app.shows("Dr Lim Mei Ling"));
        assertTrue(app.texts().toString(), app.shows("01:00"));
        assertTrue(AppDriver.usable(shown(app, R.id.btn_go_back)));
        tapShown(R.id.btn_go_back);
        assertTrue(app.runUntil(() -> app.fragment(DAUpAppointmentFragment.class) != null));
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("Dr Lim Mei Ling")));
    }

    /** The same slot booked a second time is refused with the stand-in's message, and no booked screen follows. */
    @Test
    public void takenOrUnofferedSlotIsRefused() {
        openServicesAsRegisteredPatient();
        assertTrue(bookFirstDoctorAt(app, 12));
        tapShown(R.id.btn_go_back);
        ((com.google.android.material.bottomnavigation.BottomNavigationView) app.current.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_da_services);
        app.run(300);
        assertTrue(app.runUntil(() -> app.fragment(DAServicesFragment.class) != null));
        assertTrue(!bookFirstDoctorAt(app, 12));
        assertTrue(app.runUntil(() -> app.dialog() != null && texts(app.dialog().getWindow().getDecorView()).toString().contains("already been booked")));
    }

    private String text(int id) {
        return ((TextView) app.current.findViewById(id)).getText().toString();
    }

    static List<String> texts(View root) {
        List<String> t = new ArrayList<>();
        for (View v : AppDriver.all(root)) {
            if (v instanceof TextView) {
                t.add(((TextView) v).getText().toString());
            }
        }
        return t;
    }
}
