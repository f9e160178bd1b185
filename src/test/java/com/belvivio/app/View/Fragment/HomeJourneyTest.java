/*
 * Drives the app through AppDriver under Robolectric from log-in to the home screen, then checks
 * what home offers: the e-card page loaded into a web view, its flip and zoom, the family card
 * picker, the side menu's entries, announcements, notifications, push messages, an expired account
 * and log-out. Each test gets a new driver from AppDriver.start in start and ends it in stop. Most
 * tests begin with logInToHome, which waits for the card's HTML before anything else is checked.
 * The helpers card, tap, dialogShows, shownText, menuHas and alert read or touch the views the
 * driver exposes, so that assertions can poll them through runUntil.
 */
package com.belvivio.app.View.Fragment;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvivio.app.AppDriver;
import com.belvivio.app.Model.ExpandedMenuModel;
import com.belvivio.app.R;
import com.belvivio.app.View.Fragment.FlexEnrollment.FlexEnrollmentFragment;
import com.belvivio.app.View.LoginActivity;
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
import static org.robolectric.Shadows.shadowOf;

/** Area B: the home screen after log-in, its e-card and member switch, the side menu, announcements, notifications and log-out. */
@RunWith(RobolectricTestRunner.class)
public class HomeJourneyTest {
    /**
     * The driver for the running test; tests reach the current activity, its fragments and
     * dialogs, and the text on screen through it.
     */
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = AppDriver.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    /** The text of the e-card page the home screen shows. */
    private String card() {
        HomeFragment home = app.fragment(HomeFragment.class);
        // Answers an empty string when home is not attached or its web view has loaded nothing
        // yet, so callers can poll with contains without a null check; the text is the HTML last
        // handed to loadDataWithBaseURL, read from the Robolectric shadow, not a rendered page.
        if (home == null || shadowOf(home.web_card).getLastLoadDataWithBaseURL() == null) {
            return "";
        }
        return shadowOf(home.web_card).getLastLoadDataWithBaseURL().data;
    }

    private void logInToHome() {
        app.logIn();
        assertTrue(app.current instanceof MainActivity);
        // Waits for the card's "Name: " field rather than for MainActivity alone, because the
        // activity shows before the card data arrives; on a timeout the message lists the screen's
        // texts and any dialog's texts.
        boolean shown = app.runUntil(() -> card().contains("Name: "));
        // what shows instead, should home not come (e.g. an alert)
        assertTrue(app.texts() + " " + (app.dialog() == null ? "" : AppDriver.all(app.dialog().getWindow().getDecorView()).stream()
                .filter(v -> v instanceof android.widget.TextView).map(v -> ((android.widget.TextView) v).getText()).collect(java.util.stream.Collectors.toList())), shown);
    }

    @Test
    public void homeShowsTheMembersECard() {
        logInToHome();
        assertTrue(card().contains("TAN WEI MING"));
        assertTrue(card().contains("Acme Engineering Pte Ltd"));
        assertTrue(card().contains("S8012345A"));
        assertTrue(card().contains("ACME-000123"));
    }

    /** A finger's tap on the view; its gesture detector reports it once the double-tap time has passed. */
    private void tap(View v) {
        long now = android.os.SystemClock.uptimeMillis();
        // Both events share one down time and sit 5 px inside the view; the up comes 50 ms after
        // the down, so it reads as a short tap and not a press or a drag.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        app.run(500);
    }

    @Test
    public void theCardFlipsAndTapToZoomOpensItsFlipDialog() {
        logInToHome();
        HomeFragment home = app.fragment(HomeFragment.class);
        assertTrue(home.rlt_tap_flip.isShown());
        // the flip animators load with home's theme reply, which may come after the card's
        assertTrue(app.runUntil(() -> HomeFragment.getHideBackAnimator(home) != null));
        // The flip itself is checked at once through rlt_card_back, while the alpha check waits
        // 300 ms for the front's fade to end.
        tap(home.rl_card);
        assertTrue(home.rlt_card_back.isShown());
        app.run(300);
        // A delta of zero means the front must be fully hidden, so the fade has to be over within
        // that wait.
        assertEquals(0f, home.rl_card.getAlpha(), 0f);
        // and back: the front shows again
        tap(home.rl_card);
        app.run(300);
        assertFalse(home.rlt_card_back.isShown());
        assertEquals(1f, home.rl_card.getAlpha(), 0f);
        tap(home.tv_tap_zoom);
        // Moves the driver to the activity the zoom tap started.
        app.follow();
        assertTrue(app.current instanceof com.belvivio.app.View.FlipDialogActivity);
        View flip = app.current.findViewById(R.id.img_flip), front = app.current.findViewById(R.id.card_front_layout),
                back = app.current.findViewById(R.id.card_back_layout);
        assertTrue(AppDriver.usable(flip));
        // The screen opens with the front showing (back alpha 0); each pass checks the alphas,
        // flips, and waits 800 ms for the animation, so the checks read front, back, front.
        for (float backShown : new float[] {0, 1, 0}) {
            assertEquals(backShown, back.getAlpha(), 0f);
            assertEquals(1 - backShown, front.getAlpha(), 0f);
            flip.performClick();
            app.run(800);
        }
    }

    @Test
    public void homeLoadLeavesNoSpinnerAndFindsTheMembersBankAccount() {
        logInToHome();
        // Polls every dialog shown so far and passes only once no ProgressDialog is still showing;
        // a spinner that never closes makes runUntil return false. If no showing dialog has
        // txt_ok, get() on the empty result throws.
        assertTrue(app.runUntil(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing())));
        // the log-in greeting's OK looks up the member's bank account, which the stand-in holds
        org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.txt_ok) != null)
                .findFirst().get().findViewById(R.id.txt_ok).performClick();
        // The positive message is awaited first; the negative one is then checked absent at that
        // same moment.
        assertTrue(app.runUntil(() -> dialogShows("We have your bank information on record.")));
        assertFalse(dialogShows("We do not have your bank information yet."));
    }

    private static boolean dialogShows(String text) {
        // Searches the view trees of all showing dialogs for a TextView whose text contains the
        // given text; a substring is enough.
        return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(android.app.Dialog::isShowing)
                .flatMap(d -> AppDriver.all(d.getWindow().getDecorView()).stream())
                .anyMatch(v -> v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text));
    }

    @Test
    public void choosingAFamilyMemberShowsTheirCard() {
        logInToHome();
        // the member and two dependants: the picker is offered
        assertTrue(app.shows("SELECT E-CARD"));
        app.click(R.id.tv_member_list);
        android.app.Dialog picker = app.dialog();
        assertNotNull(picker);
        RecyclerView list = picker.findViewById(R.id.cards_list);
        app.run(300);
        // Three cards: the member and the two dependants.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(AppDriver.usable(picker.findViewById(R.id.cancel_frame)));
        // the phone shows one card at a time: the member scrolls to the next
        list.scrollToPosition(1);
        app.run(200);
        View spouse = list.getLayoutManager().findViewByPosition(1);
        // getLeft and getTop are relative to the RecyclerView, so the point lies 5 px inside the
        // second card in the list's own coordinates, where the dispatched events land.
        float x = spouse.getLeft() + 5, y = spouse.getTop() + 5;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Choosing a card both reloads home's card page and closes the picker.
        assertTrue(app.runUntil(() -> card().contains("LIM MEI LING")));
        assertFalse(picker.isShowing());
    }

    @Test
    public void sideMenuHoldsThePlansEntriesAndOpensFlexEnrolment() {
        logInToHome();
        // the plan's features from the stand-in: telemedicine on, work injury compensation off
        assertTrue(menuHas("Telemedicine"));
        assertTrue(menuHas("GP clinics"));
        assertFalse(menuHas("Work injury compensation"));
        assertTrue(menuHas("Select language"));
        app.openMenu("Flexible benefits enrolment");
        assertNotNull(app.fragment(FlexEnrollmentFragment.class));
    }

    private boolean menuHas(String label) {
        // Only group names are compared, and they must match exactly; an entry nested under a
        // group is not found.
        android.widget.ExpandableListAdapter adapter = ((android.widget.ExpandableListView) app.current.findViewById(R.id.expandableListview)).getExpandableListAdapter();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (label.equals(((ExpandedMenuModel) adapter.getGroup(i)).getMenuName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void announcementsShowNewestFirst() {
        logInToHome();
        // the stand-in answers them in stored order; the 1 Dec one is the newest
        assertTrue(app.runUntil(() -> app.shows("Flu vaccination is covered at panel clinics until 31 Dec.")));
        java.util.List<String> texts = app.texts();
        // indexOf needs an exact match in the screen's texts; a smaller index means the
        // announcement shows higher on the screen.
        assertTrue(texts.indexOf("Teleconsultations now open 24 hours.") >= 0);
        assertTrue(texts.indexOf("Teleconsultations now open 24 hours.") < texts.indexOf("Flu vaccination is covered at panel clinics until 31 Dec."));
        // the list's announcement opens its picture
        app.click(R.id.txt_view_all_announcement);
        assertTrue(app.runUntil(() -> app.frontScreen() instanceof app.preview.NotificationFragment
                && shownText(app.frontScreen().getView(), "Teleconsultations now open") != null));
        // Climbs from the matching text view to the row that holds it, whose click the test
        // performs.
        View row = shownText(app.frontScreen().getView(), "Teleconsultations now open");
        while (row.getId() != R.id.rlt_notification_item) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertTrue(app.runUntil(() -> app.fragment(app.preview.ImagePreviewFragment.class) != null));
        assertNotNull(((android.widget.ImageView) app.fragment(app.preview.ImagePreviewFragment.class).getView().findViewById(R.id.img_preview_image)).getDrawable());
        // the picture's own close button closes it
        View close = app.fragment(app.preview.ImagePreviewFragment.class).getView().findViewById(R.id.btn_close);
        assertTrue(AppDriver.usable(close));
        close.performClick();
        assertTrue(app.runUntil(() -> app.fragment(app.preview.ImagePreviewFragment.class) == null));
    }

    @Test
    public void notificationsShowUnreadBadgeListAndOpenTheirScreen() {
        logInToHome();
        // one of the member's two messages is unread
        assertTrue(app.runUntil(() -> "1".contentEquals(((android.widget.TextView) app.current.findViewById(R.id.status_text)).getText())));
        assertTrue(app.current.findViewById(R.id.card_view2).isShown());
        assertTrue(AppDriver.usable(app.current.findViewById(R.id.rlt_notification)));
        app.click(R.id.rlt_notification);
        assertTrue(app.runUntil(() -> app.shows("Your e-card for 2026 is ready.")));
        assertTrue(app.shows("Your claim CLM-0001 has been paid."));
        // the Announcements tab leaves the notifications out, All brings them back
        View announcements = app.frontScreen().getView().findViewById(R.id.title2);
        // title2 is the Announcements tab and title1 the All tab.
        assertTrue(AppDriver.usable(announcements));
        announcements.performClick();
        assertTrue(app.runUntil(() -> !app.shows("Your e-card for 2026 is ready.")));
        assertTrue(AppDriver.usable(app.frontScreen().getView().findViewById(R.id.title1)));
        app.frontScreen().getView().findViewById(R.id.title1).performClick();
        assertTrue(app.runUntil(() -> app.shows("Your e-card for 2026 is ready.")));
        View row = null;
        // Keeps the last row whose message starts with the text, not the first one.
        for (View v : AppDriver.all(app.current.getWindow().getDecorView())) {
            if (v.getId() == R.id.rlt_notification_item && ((android.widget.TextView) v.findViewById(R.id.txt_notification_msg)).getText().toString().startsWith("Your e-card")) {
                row = v;
            }
        }
        row.performClick();
        assertTrue(app.runUntil(() -> app.fragment(ClaimHistoryFragment.class) != null));
        // the screen after the list shows its title
        assertTrue(app.runUntil(() -> app.current.findViewById(R.id.title_text).isShown() && "Claim history".contentEquals(((android.widget.TextView) app.current.findViewById(R.id.title_text)).getText())));
        // the stand-in now holds it as read: home, loaded again, shows no unread badge
        app.run(500);
        app.openMenu("Home");
        // A fixed wait, not runUntil: the assertion below is negative and would pass at once,
        // before home has reloaded.
        app.run(3000);
        assertFalse(app.current.findViewById(R.id.card_view2).isShown());
    }

    @Test
    public void theScreenOpenedLastIsInFrontAndBackShowsHome() {
        logInToHome();
        assertTrue(app.frontScreen() instanceof HomeFragment);
        app.click(R.id.rlt_notification);
        assertTrue(app.runUntil(() -> app.shows("Your e-card for 2026 is ready.")));
        // the list covers home and takes the taps
        assertTrue(app.frontScreen() instanceof app.preview.NotificationFragment);
        // A clickable view with a background covers home, so taps land on the list and not on home
        // beneath it.
        assertTrue(app.frontScreen().getView().isClickable() && app.frontScreen().getView().getBackground() != null);
        for (View v : AppDriver.all(app.frontScreen().getView())) {
            if (v.getId() == R.id.rlt_notification_item && ((android.widget.TextView) v.findViewById(R.id.txt_notification_msg)).getText().toString().startsWith("Your claim")) {
                v.performClick();
                break;
            }
        }
        assertTrue(app.runUntil(() -> app.frontScreen() instanceof ClaimHistoryFragment));
        // the paid claim's message opens that claim alone: its member's row lists it
        View history = app.frontScreen().getView();
        assertTrue(app.runUntil(() -> shownText(history, "S8012345A TAN WEI MING") != null));
        View row = shownText(history, "S8012345A TAN WEI MING");
        // Climbs to the direct child of the RecyclerView, the item view itself.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        app.run(300);
        // Once the member's row is opened, the first claim number shows and the second does not.
        assertTrue(shownText(history, "CLM-0001") != null && shownText(history, "CLM-0002") == null);
        // Back from claim history returns to home, which must be in front and shown again.
        app.current.onBackPressed();
        assertTrue(app.runUntil(() -> app.frontScreen() instanceof HomeFragment));
        assertTrue(app.frontScreen().getView().isShown());
    }

    /** The shown text view under root whose text holds this text, or null. */
    private static View shownText(View root, String text) {
        // Returns the first match in tree order among shown text views only; hidden views are
        // skipped.
        return AppDriver.all(root).stream().filter(v -> v instanceof android.widget.TextView && v.isShown()
                && ((android.widget.TextView) v).getText().toString().contains(text)).findFirst().orElse(null);
    }

    @Test
    public void aClaimPushOpensClaimHistory() throws Exception {
        logInToHome();
        org.json.JSONObject push = new org.json.JSONObject();
        push.put("from_noti", "yes");
        push.put("type", "claim");
        // A claim push carrying ROCNo opens claim history.
        push.put("ROCNo", "1");
        com.onesignal.OneSignal.notificationReceived(app.current, push);
        assertTrue(app.runUntil(() -> app.fragment(ClaimHistoryFragment.class) != null));
        // The push's ROCNo reaches the fragment as its argument, unchanged.
        assertEquals("1", app.fragment(ClaimHistoryFragment.class).getArguments().getString("ROCNo"));
    }

    @Test
    public void aPushWithoutATypeLeavesHomeAsItWas() throws Exception {
        logInToHome();
        org.json.JSONObject push = new org.json.JSONObject();
        // A payload with a message but no type key.
        push.put("message", "Your e-card is ready");
        com.onesignal.OneSignal.notificationReceived(app.current, push);
        app.run(500);
        // After the wait, home must still be the screen in front.
        assertTrue(app.frontScreen() instanceof HomeFragment);
    }

    @Test
    public void homesTelemedicineTileKeepsItsMemberPickerOnATurn() {
        logInToHome();
        ClinicsJourneyTest.tile(app, "Panel clinics").performClick();
        app.run(300);
        ClinicsJourneyTest.tile(app, "Telemedicine").performClick();
        assertTrue(app.runUntil(() -> app.fragment(com.belvivio.app.Dialogs.TelemedMemberListDialog.class) != null));
        // Turning the phone recreates the activity, so the dialog is looked up again afterwards
        // instead of through a reference kept from before.
        app.turn();
        RecyclerView members = app.fragment(com.belvivio.app.Dialogs.TelemedMemberListDialog.class).getDialog().findViewById(R.id.rvDAMember);
        // The restored picker still lists all three members.
        assertEquals(3, members.getAdapter().getItemCount());
    }

    @Test
    public void anExpiredAccountIsLoggedOutWithTheCodesMessage() {
        // a seeded member whose account has expired: the home page parameters answer MAI_ERR004
        app.logIn(AppDriver.COMPANY, "S6655443E", "Lapsed#2025");
        assertTrue(app.current instanceof MainActivity);
        assertTrue(app.runUntil(() -> alert("account has expired") != null));
        // The alert's positive button ends the session and opens the log-in screen, which follow
        // makes current.
        alert("account has expired").getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.follow();
        assertTrue(app.current instanceof LoginActivity);
        // The log-in flag is stored as the string "false", not removed.
        assertEquals("false", com.belvivio.app.Utils.EncryptedPrefs.getStringOrDefault(app.current, "is_user_logged_in"));
    }

    @Test
    public void aMemberWithoutFamilySeesHerEntitlementAndFlipsHerCard() {
        // a seeded member with one card and no dependants: her member list is one record
        app.logIn(AppDriver.COMPANY, "S5544332F", "Former#2026");
        assertTrue(app.runUntil(() -> card().contains("DEVI D/O SUPPIAH")));
        // her Entitlement lists her, with her GP benefit: 800 entitled, nothing claimed
        app.openMenu("Entitlement");
        // Waits until no dialog shows, so the screen is settled before its member row is tapped.
        assertTrue(app.runUntil(() -> app.fragment(EntitlementFragment.class) != null && app.dialog() == null));
        View screen = app.fragment(EntitlementFragment.class).getView();
        screen.findViewById(R.id.rl_member).performClick();
        ClaimsJourneyTest.pickInDialog(app, "DEVI D/O SUPPIAH");
        // The member must be picked in the dialog before the submit button asks for her benefits.
        screen.findViewById(R.id.btn_btnSubmitBNF).performClick();
        assertTrue(app.runUntil(() -> app.dialog() == null));
        assertTrue(app.texts().toString(), ClaimsJourneyTest.shows(screen, "S5544332F DEVI D/O SUPPIAH")
                && ClaimsJourneyTest.shows(screen, "800.00") && ClaimsJourneyTest.shows(screen, "0.00 | 0.00"));
        // that GP benefit is a category-level one whose reply row carries its summary document
        assertTrue(AppDriver.usable(screen.findViewById(R.id.tv_benefit_sum)) && ClaimsJourneyTest.shows(screen, "Benefit summary"));
        // back home, a tap on her card as soon as it shows flips it
        app.current.onBackPressed();
        assertTrue(app.runUntil(() -> app.frontScreen() instanceof HomeFragment && card().contains("DEVI D/O SUPPIAH")));
        HomeFragment home = app.fragment(HomeFragment.class);
        // Tapped as soon as her card shows, with no wait for anything else to load.
        tap(home.rl_card);
        assertTrue(home.rlt_card_back.isShown());
    }

    /** The alert showing with this text in its message, if any. */
    private static androidx.appcompat.app.AlertDialog alert(String text) {
        // Only an appcompat AlertDialog that is showing and whose message view contains the text
        // counts; null when none does, so the call can be polled.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            android.widget.TextView m = d.findViewById(android.R.id.message);
            if (d.isShowing() && d instanceof androidx.appcompat.app.AlertDialog && m != null && m.getText().toString().contains(text)) {
                return (androidx.appcompat.app.AlertDialog) d;
            }
        }
        return null;
    }

    @Test
    public void logOutClearsTheSessionAndShowsLogIn() {
        logInToHome();
        app.openMenu("Logout");
        android.app.Dialog confirm = app.dialog();
        assertNotNull(confirm);
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.follow();
        assertTrue(app.current instanceof LoginActivity);
        assertEquals("false", com.belvivio.app.Utils.EncryptedPrefs.getStringOrDefault(app.current, "is_user_logged_in"));
        // Log-out also empties the stored mobile users held through RealmManager.
        assertTrue(com.belvivio.app.Utils.RealmManager.getInstance().getMobileUsers().isEmpty());
    }
}
