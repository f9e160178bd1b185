package com.belvivio.app.View.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.belvivio.app.AppDriver;
import com.belvivio.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import unnamed.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Area E2: a doctor's call reaching the member, the video call it opens, and the consultation
 * history, from the log-in through the side menu's Telemedicine entry.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallJourneyTest {
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = AppDriver.start();
    }

    @After
    public void stop() {
        // the app's process ends with the test: its screen stops, and the on-demand waiting room's
        // queue polling (a timer thread, which would go on into the next test) with it
        try {
            if (app.current != null && !app.current.isDestroyed()) {
                org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnStop(app.current);
            }
        } finally {
            app.stop();
        }
    }

    /**
     * Log-in, the side menu's Telemedicine entry, the first member of its picker: the tele-consult
     * dashboard. On the member's first visit the app asks for an emergency contact first: the
     * member fills it in on the profile screen it opens, then picks the member again.
     */
    static TeleDashboardFragment openTeleDashboard(AppDriver app) {
        app.logIn();
        // the log-in's reply may come after the driver's wait while the run is loading the app's classes
        for (int i = 0; i < 3 && (!(app.current instanceof com.belvivio.app.View.MainActivity) || app.current.isFinishing()); i++) {
            app.follow();
        }
        // the side menu is built once home has the member's cards
        assertTrue(app.runUntil(() -> ((android.widget.ExpandableListView) app.current.findViewById(R.id.expandableListview)).getExpandableListAdapter() != null));
        pickMember(app);
        assertTrue(app.runUntil(() -> app.dialog() != null && DialogTexts.of(app.dialog()).contains("Kindly fill up your Emergency contact details first")));
        ((AlertDialog) app.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.runUntil(() -> app.fragment(TeleProfileFragment.class) != null && app.fragment(TeleProfileFragment.class).getView() != null));
        View profile = app.fragment(TeleProfileFragment.class).getView();
        ((EditText) profile.findViewById(R.id.emergency_name)).setText("Tan Mei Ling");
        ((EditText) profile.findViewById(R.id.emergency_rel)).setText("Spouse");
        ((EditText) profile.findViewById(R.id.emergency_mobile)).setText("91234567");
        profile.findViewById(R.id.rlt_nationality).performClick();
        app.run(200);
        ListView countries = ((AlertDialog) app.dialog()).getListView();
        countries.getAdapter().getView(0, null, countries).findViewById(R.id.tvCountry).performClick();
        app.run(200);
        profile.findViewById(R.id.btn_next).performClick();
        assertTrue(app.runUntil(() -> app.dialog() == null));
        pickMember(app);
        assertTrue(app.runUntil(() -> app.fragment(TeleDashboardFragment.class) != null && app.fragment(TeleDashboardFragment.class).isVisible()));
        return app.fragment(TeleDashboardFragment.class);
    }

    static void pickMember(AppDriver app) {
        app.openMenu("Telemedicine");
        Dialog picker = app.dialog();
        RecyclerView members = picker.findViewById(R.id.members_list);
        members.measure(0, 0);
        members.layout(0, 0, 1000, 2000);
        members.getChildAt(0).findViewById(R.id.rdNameNRIC).performClick();
        picker.findViewById(R.id.btn_select).performClick();
    }

    /** A doctor on the Agora stand-in: rings a member on a consultation's channel. */
    private static class Doctor implements RtmCallEventListener {
        final List<String> events = new ArrayList<>();
        final RtmClient client;
        LocalInvitation invitation;

        Doctor(String id) throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            client = RtmClient.createInstance(context, context.getString(R.string.app_id), new RtmClientListener() {
                @Override public void onConnectionStateChanged(int state, int reason) { }
                @Override public void onMessageReceived(RtmMessage message, String peerId) { }
                @Override public void onTokenExpired() { }
                @Override public void onTokenPrivilegeWillExpire() { }
                @Override public void onPeersOnlineStatusChanged(Map<String, Integer> status) { }
            });
            client.getRtmCallManager().setEventListener(this);
            client.login("rtm-" + id, id, null);
        }

        void call(String memberId, String channel) {
            invitation = client.getRtmCallManager().createLocalInvitation(memberId);
            invitation.setChannelId(channel);
            client.getRtmCallManager().sendLocalInvitation(invitation, null);
        }

        @Override public void onLocalInvitationReceivedByPeer(LocalInvitation i) { events.add("ringing"); }
        @Override public void onLocalInvitationAccepted(LocalInvitation i, String r) { events.add("accepted"); }
        @Override public void onLocalInvitationRefused(LocalInvitation i, String r) { events.add("refused"); }
        @Override public void onLocalInvitationCanceled(LocalInvitation i) { events.add("canceled"); }
        @Override public void onLocalInvitationFailure(LocalInvitation i, int code) { events.add("failed"); }
        @Override public void onRemoteInvitationReceived(RemoteInvitation i) { }
        @Override public void onRemoteInvitationAccepted(RemoteInvitation i) { }
        @Override public void onRemoteInvitationRefused(RemoteInvitation i) { }
        @Override public void onRemoteInvitationCanceled(RemoteInvitation i) { }
        @Override public void onRemoteInvitationFailure(RemoteInvitation i, int code) { }
    }

    /** The doctor rings the member on the consultation's channel; the receive-call screen comes up. */
    private Doctor ring(String doctorId) throws Exception {
        openTeleDashboard(app);
        return call(doctorId, "APT-9001");
    }

    /** The doctor rings the member, already in Telemedicine, on the consultation's channel; the receive-call screen comes up. */
    private Doctor call(String doctorId, String channel) throws Exception {
        String member = (String) PrefsStore.get("userId", "");
        assertTrue("the member's call service logged in", !member.isEmpty());
        Doctor doctor = new Doctor(doctorId);
        doctor.call(member, channel);
        // the call service brings MainActivity up again with the call: it is on top, so onNewIntent
        assertTrue(app.newIntent());
        assertTrue(app.runUntil(() -> app.fragment(TeleReceiveCallFragment.class) != null && app.shows("Doctor is Calling...")));
        assertTrue(doctor.events.contains("ringing"));
        return doctor;
    }

    @Test
    public void memberAnswersTheDoctorsCallAndTheVideoCallRunsToItsEnd() throws Exception {
        Doctor doctor = ring("doctor-1");
        app.current.findViewById(R.id.btnConnect).performClick();
        assertTrue(app.runUntil(() -> app.fragment(TeleVideoFragment.class) != null));
        assertTrue(doctor.events.contains("accepted"));

        TeleVideoFragment call = app.fragment(TeleVideoFragment.class);
        FrameLayout local = call.getView().findViewById(R.id.local_video_view_container);
        FrameLayout remote = call.getView().findViewById(R.id.remote_video_view_container);
        assertEquals(1, local.getChildCount());
        assertTrue(AppDriver.usable(call.getView().findViewById(R.id.ivAudio)));

        // the doctor joins the consultation's channel: the member sees the doctor's video
        Context context = RuntimeEnvironment.getApplication();
        RtcEngine doctorEngine = RtcEngine.create(context, context.getString(R.string.app_id), new IRtcEngineEventHandler() { });
        doctorEngine.enableVideo();
        doctorEngine.joinChannelWithUserAccount("rtc-doctor-1", "APT-9001", "doctor-1", null);
        assertTrue(app.runUntil(() -> remote.getChildCount() == 1));

        // the doctor leaves: the call ends on the completed-consultation screen
        doctorEngine.leaveChannel();
        assertTrue(app.runUntil(() -> app.fragment(ConsultationCompleteFragment.class) != null));
        assertTrue(app.runUntil(() -> app.shows("Consultation completed")));
        // its button opens the consultation just held, as the stand-in stores it
        assertTrue(AppDriver.usable(app.fragment(ConsultationCompleteFragment.class).getView().findViewById(R.id.rlt_view_consultation)));
        app.fragment(ConsultationCompleteFragment.class).getView().findViewById(R.id.rlt_view_consultation).performClick();
        // (the Home key before its replies: the consultation shows on return)
        app.leaveAndComeBack(1000);
        assertTrue(app.runUntil(() -> app.fragment(ConsultationDetailFragment.class) != null && app.shows("Acute nasopharyngitis (common cold)")));
    }

    @Test
    public void anInvitationTheDoctorGivesUpOnCannotBeAnswered() throws Exception {
        Doctor doctor = ring("doctor-2");
        // no answer: the doctor's side stops ringing
        doctor.client.getRtmCallManager().cancelLocalInvitation(doctor.invitation, null);
        app.run(300);
        app.current.findViewById(R.id.btnConnect).performClick();
        app.run(300);
        Dialog alert = app.dialog();
        assertNotNull(alert);
        assertTrue(DialogTexts.of(alert).contains("Call failed, unknown error"));
        assertTrue(!doctor.events.contains("accepted"));
    }

    @Test
    public void historyListsTheMembersConsultationsAndOpensOne() {
        TeleDashboardFragment dashboard = openTeleDashboard(app);
        dashboard.getView().findViewById(R.id.ln_history).performClick();
        assertTrue(app.runUntil(() -> app.fragment(ConsultationHistoryFragment.class) != null && app.shows("Dr Chen Li Hua")));
        assertTrue(app.shows("TAN WEI MING"));

        View row = app.fragment(ConsultationHistoryFragment.class).getView().findViewById(R.id.rv_previous_history);
        ((ViewGroup) row).getChildAt(0).findViewById(R.id.ln_details).performClick();
        assertTrue(app.runUntil(() -> app.fragment(ConsultationDetailFragment.class) != null && app.shows("APT-9001")));
        assertTrue(app.shows("Acute nasopharyngitis (common cold)"));
        assertTrue(app.shows("$32.70"));
        // the begin time (epoch milliseconds from the server) as a date
        assertTrue(app.texts().stream().anyMatch(t -> t.matches("[A-Z][a-z]{2} \\d{2} , 2026")));
    }

    @Test
    public void aFailedHistoryRequestShowsTheNoServerMessage() {
        TeleDashboardFragment dashboard = openTeleDashboard(app);
        app.backend.stop();
        dashboard.getView().findViewById(R.id.ln_history).performClick();
        assertTrue(app.runUntil(() -> app.dialog() != null
                && DialogTexts.of(app.dialog()).contains("Unable to reach the server. Please try again later.")));
        assertTrue(app.fragment(ConsultationHistoryFragment.class) == null);
    }

    @Test
    public void aMemberWithAnOnDemandConsultationWaitingSeesTheWaitingRoom() throws Exception {
        openTeleDashboard(app);
        // the member books the on-duty doctor now, as TelePaymentOptionsFragment sends it
        Context context = RuntimeEnvironment.getApplication();
        com.belvivio.app.Model.AppointmentReturnObj booked = com.belvivio.app.Rest.RetrofitHelper.getAppointmentRetrofit()
                .create(com.belvivio.app.Rest.ApiService.class)
                .submitAppointment(new com.belvivio.app.Model.AppointmentObj("", "", "GP", "3", ""), "CLIENT_SAMPLE",
                        com.belvivio.app.Utils.EncryptedPrefs.getString(context, "LIVEFULLER_KEY"),
                        com.belvivio.app.Utils.EncryptedPrefs.getStringOrDefault(context, "accountToken"))
                .execute().body();
        assertEquals("SUC_200", booked.getCode());
        // opening Telemedicine again: the waiting room, first in the queue
        pickMember(app);
        assertTrue(app.runUntil(() -> app.fragment(app.soldafen.ui.WaitingRoomFragment.class) != null && app.shows("You are next in the queue")));
        android.widget.TextView position = app.fragment(app.soldafen.ui.WaitingRoomFragment.class).getView().findViewById(R.id.queueNumberText);
        assertEquals("1", position.getText().toString());
        assertTrue(app.fragment(TeleDashboardFragment.class) == null || !app.fragment(TeleDashboardFragment.class).isVisible());
        // the doctor calls on it, the member answers, the doctor ends the call: no consultation waits any more
        call("doctor-1", booked.getData().getAppointmentId());
        app.current.findViewById(R.id.btnConnect).performClick();
        assertTrue(app.runUntil(() -> app.fragment(TeleVideoFragment.class) != null));
        RtcEngine doctorEngine = RtcEngine.create(context, context.getString(R.string.app_id), new IRtcEngineEventHandler() { });
        doctorEngine.enableVideo();
        doctorEngine.joinChannelWithUserAccount("rtc-doctor-1", booked.getData().getAppointmentId(), "doctor-1", null);
        FrameLayout remote = app.fragment(TeleVideoFragment.class).getView().findViewById(R.id.remote_video_view_container);
        assertTrue(app.runUntil(() -> remote.getChildCount() == 1));
        doctorEngine.leaveChannel();
        assertTrue(app.runUntil(() -> app.fragment(ConsultationCompleteFragment.class) != null));
        pickMember(app);
        assertTrue(app.runUntil(() -> app.fragment(TeleDashboardFragment.class) != null && app.fragment(TeleDashboardFragment.class).isVisible()));
    }

    @Test
    public void aCallComingSoonPushOpensTheWaitingRoomWhereTheDoctorsCallComesIn() throws Exception {
        openTeleDashboard(app);
        // the tele-consult service's push for the seeded member (its uuid): the doctor calls within five minutes
        com.onesignal.OneSignal.notificationReceived(RuntimeEnvironment.getApplication(), new org.json.JSONObject()
                .put("from_noti", "yes").put("type", "telemed").put("event", "callComingSoon")
                .put("memberUUID", "3f2a6c1e-0b7d-4e55-9d1a-acme00000001").put("appointmentId", "APT-9001")
                .put("title", "Your doctor is ready").put("content", "The doctor will call you shortly.")
                .put("deadline", String.valueOf(System.currentTimeMillis() + 300_000)));
        assertTrue(app.runUntil(() -> app.fragment(TeleWaitingRoomFragment.class) != null && app.shows("Your teleconsultation will begin shortly.")));
        assertTrue(app.shows("Waiting room"));
        android.widget.TextView countdown = app.fragment(TeleWaitingRoomFragment.class).getView().findViewById(R.id.txt_cdt);
        assertTrue(app.runUntil(() -> countdown.getText().toString().startsWith("09:5")));
        // the doctor calls: the receive-call screen takes the waiting room's place
        call("doctor-3", "APT-9001");
    }

    @Test
    public void aCallComingSoonPushRightAfterComingHomeKeepsTheWaitingRoomsTitle() throws Exception {
        // the dashboard's back arrow: a new home, and at once the push, while that home still waits for its theme
        openTeleDashboard(app).getView().findViewById(R.id.imgBackDB).performClick();
        com.onesignal.OneSignal.notificationReceived(RuntimeEnvironment.getApplication(), new org.json.JSONObject()
                .put("from_noti", "yes").put("type", "telemed").put("event", "callComingSoon")
                .put("memberUUID", "3f2a6c1e-0b7d-4e55-9d1a-acme00000001").put("appointmentId", "APT-9001")
                .put("deadline", String.valueOf(System.currentTimeMillis() + 300_000)));
        assertTrue(app.runUntil(() -> app.fragment(TeleWaitingRoomFragment.class) != null && app.shows("Your teleconsultation will begin shortly.")));
        app.run(3000);
        android.widget.TextView title = app.current.findViewById(R.id.title_text);
        assertTrue(title.isShown() && "Waiting room".contentEquals(title.getText()));
    }

    /** The texts of a dialog's views. */
    static final class DialogTexts {
        static List<String> of(Dialog dialog) {
            List<String> texts = new ArrayList<>();
            List<View> views = new ArrayList<>();
            views.add(dialog.getWindow().getDecorView());
            for (int i = 0; i < views.size(); i++) {
                View v = views.get(i);
                if (v instanceof ViewGroup) {
                    for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) {
                        views.add(((ViewGroup) v).getChildAt(c));
                    }
                } else if (v instanceof android.widget.TextView && v.isShown()) {
                    texts.add(((android.widget.TextView) v).getText().toString());
                }
            }
            return texts;
        }
    }
}
