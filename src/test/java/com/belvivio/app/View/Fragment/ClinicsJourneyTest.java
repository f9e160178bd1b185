/*
 * Drives the app under Robolectric through its clinic screens, reached from the side menu and from
 * home: the nearby and all lists, search, the specialty filter, clinic detail with map, call and
 * directions, the work-injury alert and a failed request. Each test gets a fresh AppDriver from
 * start(), which also grants location permission and turns GPS on, and stop() ends it afterwards.
 * Most tests then call logIn(), which sets a last known GPS fix so the nearby lists have a
 * position to sort from. Helpers read list rows by each row's txt_title, wait through the driver's
 * run and runUntil loops, and read dialogs through ShadowDialog. The expected names and counts
 * come from the seeded clinics the driver serves.
 */
package com.belvivio.app.View.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvivio.app.AppDriver;
import com.belvivio.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area D: the side menu's clinic types, search, nearby, map and clinic detail, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClinicsJourneyTest {
    /**
     * Replaced in every start(), so no state carries from one test to the next.
     */
    private AppDriver app;

    @Before
    public void start() throws Exception {
        // Permissions and the GPS provider are set after the driver starts, on the application
        // object, before any test logs in and a screen asks for location.
        app = AppDriver.start();
        // location on and granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Turning the GPS provider on makes an enabled-provider check pass, while the fix itself
        // is set later by standAt.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Logs the seeded member in, the phone standing at Tanjong Pagar. */
    private void logIn() {
        // Order matters: standAt reads app.current, which must already be the logged-in screen for
        // the fix to reach the location service it uses.
        app.logIn();
        standAt(1.2766, 103.8458);
    }

    /** The phone's GPS fix, as the logged-in screen's location service reports it. */
    private void standAt(double lat, double lng) {
        // Uses the current activity's location service, so a later screen change still sees the
        // same shadowed fix only if it shares that service.
        LocationManager lm = (LocationManager) app.current.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        // Stamps the fix with the present time rather than leaving it at zero.
        here.setTime(System.currentTimeMillis());
        // A screen that asks for the last known GPS location gets exactly these coordinates.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @After
    public void stop() {
        app.stop();
    }

    /** The titles of a list's rows as shown. */
    private List<String> rows(int listId) {
        RecyclerView list = app.current.findViewById(listId);
        List<String> titles = new ArrayList<>();
        // A hidden list yields an empty result, and only rows the RecyclerView has laid out as
        // children are read, not every item of its adapter.
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            // Each row must hold a TextView with id txt_title, or the cast or getText call fails.
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_title)).getText().toString());
        }
        return titles;
    }

    private List<String> awaitRows(int listId) {
        // The boolean from runUntil is ignored here, so an empty list can be returned and the
        // caller's assertion reports it; the extra 300 ms lets later rows bind after the first
        // appears.
        app.runUntil(() -> !rows(listId).isEmpty());
        app.run(300);
        return rows(listId);
    }

    private void tapRow(int listId, int index) {
        RecyclerView list = app.current.findViewById(listId);
        View row = list.getChildAt(index);
        // getLeft and getTop are relative to the list, which is the view receiving the events, so
        // this is the row's centre in the list's own coordinates; a row at top 120 with height 80
        // gives y = 160.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart reads as a tap to the row's click
        // handling; 500 ms then lets the screen it opens come up.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.run(500);
    }

    private static boolean contains(List<String> texts, String part) {
        // Substring match, case-sensitive, so callers pass the exact upper-case clinic name.
        return texts.stream().anyMatch(t -> t.contains(part));
    }

    @Test
    public void gpClinicsNearbyAreTheMembersGpsNearestFirst() {
        logIn();
        app.openMenu("GP clinics");
        List<String> rows = awaitRows(R.id.rv_nearby);
        // Only two GP clinics are expected nearby, the one at the fix first, and a zero distance
        // to it shows as 0.00KM.
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("TANJONG PAGAR 24-HOUR CLINIC"));
        assertTrue(rows.get(1), rows.get(1).contains("RAFFLES PLACE FAMILY CLINIC"));
        assertTrue(app.texts().toString(), app.shows("0.00KM away from you"));
        assertFalse(app.shows("CHINATOWN TCM CENTRE"));
        // a search by name, typed in small letters
        EditText search = app.current.findViewById(R.id.edit_search_box);
        // The query is in small letters while the clinic name is in capitals, so the search is
        // expected to match regardless of case.
        search.setText("raffles");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Unlike awaitRows, this wait is asserted, so the test fails if the list never narrows to
        // one row.
        assertTrue(app.runUntil(() -> rows(R.id.rv_nearby).size() == 1));
        assertTrue(rows(R.id.rv_nearby).get(0).contains("RAFFLES PLACE FAMILY CLINIC"));
    }

    /**
     * Uses this test's driver; the static form lets other test classes find home tiles too.
     */
    private View tile(String title) {
        return tile(app, title);
    }

    /** Home's shown tile with this title. */
    static View tile(AppDriver app, String title) {
        // Walks every view under HomeFragment's root and returns the first shown ThemedIconLayout
        // whose title child equals the text, or null when none matches; it fails if HomeFragment
        // is not yet attached.
        for (View v : AppDriver.all(app.fragment(HomeFragment.class).getView())) {
            if (v instanceof com.belvivio.app.Utils.ThemedIconLayout && v.isShown() && title.contentEquals(((TextView) v.findViewById(R.id.title)).getText())) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void homesClinicTileOpensTheGpListAndBackShowsHomeWhoseChatOpensInFront() {
        logIn();
        // The && order keeps tile from running before HomeFragment exists, since tile dereferences
        // that fragment's view.
        assertTrue(app.runUntil(() -> app.fragment(HomeFragment.class) != null && tile("Panel clinics") != null));
        assertTrue(AppDriver.usable(tile("Panel clinics")));
        // Tapping Panel clinics is expected to show the GP tile on home within 300 ms.
        tile("Panel clinics").performClick();
        app.run(300);
        assertTrue(AppDriver.usable(tile("GP")));
        tile("GP").performClick();
        // Waits for both the fragment and its nearby list, since awaitRows looks the list up on
        // the current activity.
        assertTrue(app.runUntil(() -> app.fragment(AllClinicsFragment.class) != null && app.current.findViewById(R.id.rv_nearby) != null));
        assertTrue(awaitRows(R.id.rv_nearby).get(0).contains("TANJONG PAGAR 24-HOUR CLINIC"));
        assertTrue(AppDriver.usable(app.current.findViewById(R.id.backButton)));
        app.click(R.id.backButton);
        assertTrue(app.runUntil(() -> app.frontScreen() instanceof HomeFragment));
        // home's chat opens in front of home
        app.fragment(HomeFragment.class).getView().findViewById(R.id.btn_chatbot).performClick();
        assertTrue(app.runUntil(() -> app.frontScreen() instanceof ChatbotFragment));
    }

    @Test
    public void homesSearchBoxSearchesByItsKeyboardsSearchKeyAndByItsPicture() {
        logIn();
        assertTrue(app.runUntil(() -> app.fragment(HomeFragment.class) != null && app.current.findViewById(R.id.edit_home_search).isShown()));
        EditText box = app.current.findViewById(R.id.edit_home_search);
        box.setText("raffles");
        assertTrue(AppDriver.usable(box));
        // the keyboard's action key: the action the box asks for, or a new line in a box of many lines
        EditorInfo asked = new EditorInfo();
        android.view.inputmethod.InputConnection keyboard = box.onCreateInputConnection(asked);
        if ((asked.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            keyboard.commitText("\n", 1);
        } else {
            // The mask strips the flag bits, leaving only the action value such as a search
            // action, which is what the box's listener receives.
            keyboard.performEditorAction(asked.imeOptions & EditorInfo.IME_MASK_ACTION);
        }
        // The search is expected to leave home and land on the list's all tab, with one row for
        // the query.
        assertTrue(app.runUntil(() -> app.frontScreen() instanceof AllClinicsFragment && rows(R.id.rv_all).size() == 1));
        assertTrue(rows(R.id.rv_all).get(0).contains("RAFFLES PLACE FAMILY CLINIC"));
        app.click(R.id.backButton);
        assertTrue(app.runUntil(() -> app.frontScreen() instanceof HomeFragment));
        // home's new box: a finger on its search picture, which is a finger's size
        box = app.current.findViewById(R.id.edit_home_search);
        box.setText("chinatown");
        // Index 2 of getCompoundDrawables is the right-hand (end) drawable; the test fails if the
        // box has none.
        android.graphics.Rect picture = box.getCompoundDrawables()[2].getBounds();
        // 48 dp in pixels; at a density of 2 that is 96 px, and the picture must be at least that
        // wide and tall.
        float finger = 48 * box.getResources().getDisplayMetrics().density;
        assertTrue(picture.width() >= finger && picture.height() >= finger);
        int[] at = new int[2];
        box.getLocationInWindow(at);
        // The right drawable sits just inside the right padding, so its centre is the box's width
        // minus that padding minus half the picture; a 600 px box with 16 px padding and a 96 px
        // picture gives 536 px from the box's left edge.
        app.tapAt(at[0] + box.getWidth() - box.getPaddingRight() - picture.width() / 2f, at[1] + box.getHeight() / 2f);
        assertTrue(app.runUntil(() -> app.frontScreen() instanceof AllClinicsFragment && rows(R.id.rv_all).size() == 1));
        assertTrue(rows(R.id.rv_all).get(0).contains("CHINATOWN TCM CENTRE"));
    }

    @Test
    public void tcmListsTheTcmClinics() {
        logIn();
        // Panel clinics opened first: the list still shows its back and its title
        app.openMenu("Panel clinics");
        // The TCM list must still be reached from the menu after Panel clinics, and show one
        // clinic.
        app.openMenu("TCM");
        List<String> rows = awaitRows(R.id.rv_nearby);
        assertEquals(rows.toString(), 1, rows.size());
        assertTrue(rows.get(0).contains("CHINATOWN TCM CENTRE"));
        // Both the back button and the title must be visible, not merely present.
        assertTrue(AppDriver.usable(app.current.findViewById(R.id.backButton)) && app.current.findViewById(R.id.title_text).isShown());
    }

    @Test
    public void allTabListsTheTypeAndSearchNarrowsIt() {
        logIn();
        app.openMenu("GP clinics");
        awaitRows(R.id.rv_nearby);
        // The all tab lists every clinic of the type, whatever the distance.
        app.click(R.id.tab_all);
        List<String> rows = awaitRows(R.id.rv_all);
        assertEquals(rows.toString(), 2, rows.size());
        assertTrue(contains(rows, "RAFFLES PLACE FAMILY CLINIC") && contains(rows, "TANJONG PAGAR 24-HOUR CLINIC"));

        EditText search = app.current.findViewById(R.id.edit_search_box);
        // A query of digits rather than a name, expected to match only the Tanjong Pagar clinic.
        search.setText("0788");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // This wait's result is not checked; the assertion below reports a list that never
        // narrowed.
        app.runUntil(() -> rows(R.id.rv_all).size() == 1);
        rows = rows(R.id.rv_all);
        assertEquals(rows.toString(), 1, rows.size());
        assertTrue(rows.get(0).contains("TANJONG PAGAR 24-HOUR CLINIC"));
    }

    @Test
    public void specialistsAreNarrowedBySpecialty() {
        logIn();
        app.openMenu("Specialist");
        // Before any specialty is picked, two specialist clinics are expected nearby.
        assertEquals(2, awaitRows(R.id.rv_nearby).size());
        // nearby, the chosen specialty is looked for in the clinics' doctors
        pickSpecialty("Cardiology");
        assertTrue(app.runUntil(() -> rows(R.id.rv_nearby).size() == 1));
        assertTrue(rows(R.id.rv_nearby).get(0).contains("NOVENA HEART CENTRE"));
        // After the tab switch the label reads Specialty again and the list shows both clinics, so
        // the nearby pick is expected not to narrow the all tab.
        app.click(R.id.tab_all);
        List<String> rows = awaitRows(R.id.rv_all);
        assertEquals(rows.toString(), 2, rows.size());
        assertEquals("Specialty", ((TextView) app.current.findViewById(R.id.tv_specialty)).getText().toString());
        pickSpecialty("Orthopaedic Surgery");
        app.runUntil(() -> rows(R.id.rv_all).size() == 1);
        rows = rows(R.id.rv_all);
        assertEquals(rows.toString(), 1, rows.size());
        assertTrue(rows.get(0).contains("ORCHARD ORTHOPAEDIC CLINIC"));
        assertEquals("Orthopaedic Surgery", ((TextView) app.current.findViewById(R.id.tv_specialty)).getText().toString());
    }

    /** Taps this specialty in the specialty dialog. */
    private void pickSpecialty(String name) {
        // Tapping the specialty row is expected to open a dialog, which the driver returns.
        app.click(R.id.rlSpecialty);
        Dialog specialties = app.dialog();
        assertNotNull(specialties);
        View choice = null;
        // Scans every view of the dialog's window and keeps the last TextView whose text equals
        // the name exactly.
        for (View v : AppDriver.all(specialties.getWindow().getDecorView())) {
            if (v instanceof TextView && name.contentEquals(((TextView) v).getText())) {
                choice = v;
            }
        }
        // On failure the message lists every text in the dialog, showing which names were offered.
        assertNotNull(textsUnder(specialties.getWindow().getDecorView()).toString(), choice);
        // Nothing runs after the click; callers wait for the narrowed list with runUntil.
        choice.performClick();
    }

    @Test
    public void clinicDetailShowsTheClinicOnTheMapWithCallAndDirections() {
        logIn();
        app.openMenu("GP clinics");
        awaitRows(R.id.rv_nearby);
        // Index 1 is the second laid-out row, the Raffles clinic given the nearest-first order.
        tapRow(R.id.rv_nearby, 1);
        assertTrue(app.runUntil(() -> app.fragment(ClinicDetailFragment.class) != null && app.fragment(ClinicDetailFragment.class).isVisible()));
        // An extra 500 ms lets the detail fields and the map fill before they are read.
        app.run(500);
        assertEquals("RAFFLES PLACE FAMILY CLINIC", ((TextView) app.current.findViewById(R.id.txt_cl_name)).getText().toString());
        assertTrue(((TextView) app.current.findViewById(R.id.txt_cl_address)).getText().toString().contains("1 RAFFLES PLACE #02-10"));
        assertTrue(((TextView) app.current.findViewById(R.id.txt_cl_hotline)).getText().toString().contains("6123 4567"));
        // the map's marker, its info window showing the clinic
        View map = app.fragment(ClinicDetailFragment.class).getView().findViewById(R.id.map);
        // The marker's info window is expected as a TextView under the map view carrying the
        // clinic's name.
        assertTrue(app.texts().toString(), textsUnder(map).contains("RAFFLES PLACE FAMILY CLINIC"));

        app.current.findViewById(R.id.fm_call).performClick();
        // getNextStartedActivity hands back each started intent once, so the next call sees only
        // the following one.
        Intent call = shadowOf(app.current).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // Spaces are stripped because the shown hotline has a space between its two groups of
        // digits.
        assertTrue(call.getDataString(), call.getDataString().replace(" ", "").contains("61234567"));
        // the hotline itself dials with Singapore's code, once
        app.current.findViewById(R.id.txt_cl_hotline).performClick();
        call = shadowOf(app.current).getNextStartedActivity();
        // With spaces and their %20 encoding removed, the number must carry the +65 prefix exactly
        // once.
        assertEquals("tel:+6561234567", call.getDataString().replace(" ", "").replace("%20", ""));
        app.current.findViewById(R.id.fm_dir).performClick();
        Intent directions = shadowOf(app.current).getNextStartedActivity();
        // The coordinates must appear with four decimals, exactly as written here.
        assertEquals("google.navigation:q=1.2840,103.8510", directions.getDataString());
    }

    private static List<String> textsUnder(View root) {
        // Collects the text of every TextView under the root, subclasses such as buttons and edit
        // boxes included.
        List<String> out = new ArrayList<>();
        for (View v : AppDriver.all(root)) {
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    @Test
    public void wicaAlertOpensTheNearbyWicaClinics() {
        // a member of the seeded company whose plan covers work injuries, at Bangsar
        app.logIn("ORCH02", "880512145678", "Kampung@55");
        // Moves the fix after this member's login, so the nearby list sorts from this position
        // instead.
        standAt(3.1310, 101.6710);
        // Opening this menu entry is expected to show an alert before any list, with the insurer
        // message.
        app.openMenu("Work injury compensation");
        Dialog alert = app.dialog();
        assertNotNull(alert);
        assertTrue(alertShows("Work injury claims are handled by your employer's insurer."));
        clickPositive(alert);
        List<String> rows = awaitRows(R.id.rv_nearby);
        assertEquals(rows.toString(), 1, rows.size());
        assertTrue(rows.get(0).contains("KLINIK KESIHATAN BANGSAR"));
    }

    private void clickPositive(Dialog alert) {
        // Checks the AndroidX dialog type first; any other dialog is cast to the framework
        // AlertDialog, and a different type fails the cast.
        if (alert instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) alert).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) alert).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // 500 ms lets the list screen start after the alert closes.
        app.run(500);
    }

    @Test
    public void aTypeWithoutClinicsShowsTheNoRecordText() {
        logIn();
        app.openMenu("Dental");
        // An empty type shows the no-record text and no rows.
        assertTrue(app.runUntil(() -> app.shows("No clinics found")));
        assertTrue(rows(R.id.rv_nearby).isEmpty());
    }

    /** Panel clinics' search, over every type the member's plan opens: a specialist and the TCM centre by name. */
    @Test
    public void panelClinicsSearchFindsEachTypeOfThePlan() {
        logIn();
        app.openMenu("Panel clinics");
        // The search box and its submit button live on PanelFragment, so the test waits for both
        // before typing.
        assertTrue(app.runUntil(() -> app.fragment(PanelFragment.class) != null && app.current.findViewById(R.id.txt_search_box) != null));
        app.type(R.id.txt_search_box, "novena");
        app.click(R.id.btnSubmitSP);
        List<String> rows = awaitRows(R.id.rv_all);
        assertEquals(rows.toString(), 1, rows.size());
        assertTrue(rows.get(0).contains("NOVENA HEART CENTRE"));
        // The results screen has its own search box, which is expected to search across the plan's
        // types too.
        EditText search = app.current.findViewById(R.id.edit_search_box);
        search.setText("chinatown tcm");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(app.runUntil(() -> rows(R.id.rv_all).size() == 1 && rows(R.id.rv_all).get(0).contains("CHINATOWN TCM CENTRE")));
    }

    @Test
    public void aFailedRequestShowsItsMessage() {
        logIn();
        app.openMenu("GP clinics");
        awaitRows(R.id.rv_nearby);
        // With the backend stopped, the all tab's request fails and its message appears in an
        // alert.
        app.backend.stop();
        app.click(R.id.tab_all);
        assertTrue(app.runUntil(() -> alertShows("Something Wrong!! Please Check Your Form")));
    }

    private boolean alertShows(String text) {
        // Only the latest dialog is read, and one that has closed counts as not showing, so
        // runUntil keeps waiting.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return false;
        }
        return textsUnder(d.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }
}
