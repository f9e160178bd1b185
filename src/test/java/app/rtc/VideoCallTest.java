/*
 * Robolectric tests that run a member's RtmManager and RtcManager against a backend started for
 * each test, with a second client in the doctor's role. Each test first logs the member in, then
 * drives a call or a channel join. It then polls with await, which runs posted main-thread work
 * between checks, until the expected callback has been recorded. Listeners record into lists or
 * AtomicReferences, and the tests assert on those. ChannelQueue is shared process-wide, so it is
 * emptied before every test.
 */
package app.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import event.RtcEventListener;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import listener.CallActionListener;
import listener.CallInvitationListener;
import listener.LoginListener;
import model.CallInvitation;
import model.LoginResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.ChannelQueue;

/**
 * A member's RtmManager/RtcManager and a doctor's client meet in the video-call stand-in; the
 * member's tokens come from the backend stand-in's tele-consult server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoCallTest {

    /**
     * One member id per test, so each test logs in a different user.
     */
    private static final String MEMBER_1 = "3f2a6c1e-0b7d-4e55-9d1a-acme00000001";
    private static final String MEMBER_2 = "3f2a6c1e-0b7d-4e55-9d1a-acme00000004";
    private static final String MEMBER_3 = "7c9e1b44-2f0a-4d6e-8b3c-orch00000001";

    private BackendServer backend;
    private Context context;

    @Before
    public void startBackend() throws Exception {
        // A fresh backend per test, stopped in stopBackend; its url() is what RtmManager.init is
        // given.
        backend = BackendServer.start(0);
        context = RuntimeEnvironment.getApplication();
        // getInstance returns a shared object whose entries would otherwise carry over between
        // tests, and the refusal test depends on exactly what it holds.
        ChannelQueue.getInstance().clear();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of about 10 ms, roughly five seconds; each round first runs the tasks
        // queued on the main looper, where posted callbacks are delivered.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test if the condition is still false after the last round.
        assertTrue(condition.getAsBoolean());
    }

    private RtmManager loggedIn(String userId) throws InterruptedException {
        RtmManager manager = new RtmManager();
        // Passing the backend's URL makes the login's token request go to this test's backend.
        manager.init(context, "CLIENT_IHP", "Bearer x", backend.url());
        AtomicReference<LoginResult> result = new AtomicReference<>();
        manager.loginWithUserId(userId, new LoginListener() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                result.set(loginResult);
            }

            @Override
            public void onFailure(int errorCode, String message) {
            }
        });
        // Login answers asynchronously; onFailure records nothing, so a failed login shows up as a
        // timeout here.
        await(() -> result.get() != null);
        // The result must carry back the same user id and a non-empty token.
        assertEquals(userId, result.get().getUserId());
        assertFalse(result.get().getToken().isEmpty());
        return manager;
    }

    /** The doctor's side: a plain client of the stand-in that rings the member. */
    private static class Doctor implements RtmCallEventListener {
        /**
         * Outgoing-invitation events in order of arrival; the tests look for "accepted" and
         * "refused".
         */
        final List<String> events = new ArrayList<>();
        RtmClient client;

        @Override public void onLocalInvitationReceivedByPeer(LocalInvitation i) { events.add("ringing"); }
        @Override public void onLocalInvitationAccepted(LocalInvitation i, String r) { events.add("accepted"); }
        @Override public void onLocalInvitationRefused(LocalInvitation i, String r) { events.add("refused"); }
        @Override public void onLocalInvitationCanceled(LocalInvitation i) { }
        @Override public void onLocalInvitationFailure(LocalInvitation i, int code) { events.add("failed"); }
        @Override public void onRemoteInvitationReceived(RemoteInvitation i) { }
        @Override public void onRemoteInvitationAccepted(RemoteInvitation i) { }
        @Override public void onRemoteInvitationRefused(RemoteInvitation i) { }
        @Override public void onRemoteInvitationCanceled(RemoteInvitation i) { }
        @Override public void onRemoteInvitationFailure(RemoteInvitation i, int code) { }

        void call(String memberId, String channel) {
            // The invitation is addressed to the member's user id and carries the channel the call
            // is for.
            LocalInvitation invitation = client.getRtmCallManager().createLocalInvitation(memberId);
            invitation.setChannelId(channel);
            // No result callback is given; the outcome is seen only through the listener methods
            // above.
            client.getRtmCallManager().sendLocalInvitation(invitation, null);
        }
    }

    private Doctor doctor(String id) throws Exception {
        Doctor doctor = new Doctor();
        // A separate client for the doctor; its connection-level events are ignored and only call
        // events are recorded.
        doctor.client = RtmClient.createInstance(context, context.getString(com.belvivio.app.R.string.app_id), new RtmClientListener() {
            @Override public void onConnectionStateChanged(int state, int reason) { }
            @Override public void onMessageReceived(RtmMessage message, String peerId) { }
            @Override public void onTokenExpired() { }
            @Override public void onTokenPrivilegeWillExpire() { }
            @Override public void onPeersOnlineStatusChanged(Map<String, Integer> status) { }
        });
        doctor.client.getRtmCallManager().setEventListener(doctor);
        // The second argument is the user id, which the member later sees as the caller id.
        doctor.client.login("rtm-" + id, id, null);
        return doctor;
    }

    private static class Calls implements CallInvitationListener {
        /**
         * Only received invitations are kept; the other events are ignored.
         */
        final List<CallInvitation> received = new ArrayList<>();

        @Override public void onInvitationReceived(CallInvitation invitation) { received.add(invitation); }
        @Override public void onInvitationAccepted(CallInvitation invitation) { }
        @Override public void onInvitationCanceled(CallInvitation invitation) { }
        @Override public void onInvitationFailure(CallInvitation invitation, int errorCode) { }
    }

    @Test
    public void memberReceivesAndAcceptsTheDoctorsCall() throws Exception {
        RtmManager member = loggedIn(MEMBER_1);
        Calls calls = new Calls();
        // The listener is set before the doctor rings, so the invitation can reach calls.received.
        member.setCallListener(calls);
        Doctor doctor = doctor("doctor-1");

        doctor.call(MEMBER_1, "order-42");
        await(() -> calls.received.size() == 1);
        CallInvitation call = calls.received.get(0);
        // The caller id and channel of the doctor's invitation come through unchanged in the
        // wrapped CallInvitation.
        assertEquals("doctor-1", call.getCallerId());
        assertEquals("order-42", call.getChannelId());

        AtomicReference<Boolean> accepted = new AtomicReference<>();
        // Accepting uses the invitation object kept inside the CallInvitation; both sides must
        // then report the acceptance.
        member.acceptCall(call.getRemoteInvitation(), new CallActionListener() {
            @Override public void onSuccess() { accepted.set(true); }
            @Override public void onFailure(int errorCode) { accepted.set(false); }
        });
        await(() -> doctor.events.contains("accepted"));
        // Checked only after the doctor's event arrives; a null here would mean neither outcome
        // was reported.
        assertEquals(Boolean.TRUE, accepted.get());
    }

    @Test
    public void callWhileInAChannelIsRefusedWithoutReachingTheScreens() throws Exception {
        RtmManager member = loggedIn(MEMBER_2);
        Calls calls = new Calls();
        member.setCallListener(calls);
        Doctor doctor = doctor("doctor-2");
        // An entry in ChannelQueue marks the member as already in a channel, and with it present
        // the call is expected to be refused.
        ChannelQueue.getInstance().add("order-1");

        doctor.call(MEMBER_2, "order-2");
        await(() -> doctor.events.contains("refused"));
        // Still empty after the refusal arrived, so the invitation never reached the screen-side
        // listener.
        assertTrue(calls.received.isEmpty());
    }

    @Test
    public void joinedMemberSeesTheDoctorComeAndGo() throws Exception {
        // Only the login itself is needed here; the manager it returns is not kept.
        loggedIn(MEMBER_3);
        List<String> seen = new ArrayList<>();
        // Each event is recorded as a string; the other engine events keep their empty defaults.
        RtcManager rtc = RtcManager.getInstance(context, new RtcEventListener() {
            @Override public void onJoinChannelSuccess(String channel, int uid) { seen.add("joined " + channel); }
            @Override public void onUserJoined(int uid, int elapsed) { seen.add("user joined"); }
            @Override public void onFirstRemoteVideoDecoded(int uid, int width, int height) { seen.add("video " + width + "x" + height); }
            @Override public void onUserOffline(int uid, int reason) { seen.add("user left"); }
        });
        // Video is enabled and a local view attached before the join.
        rtc.setupVideo();
        rtc.setupLocalVideo(rtc.createRendererView(context));
        rtc.joinChannel("order-77", null);
        await(() -> seen.contains("joined order-77"));
        // After the join ChannelQueue holds an entry, the same state that gets a call refused in
        // the test above.
        assertTrue(!ChannelQueue.getInstance().isEmpty());

        // A second engine in the doctor's role joins the same channel under its own account, so
        // the member sees a remote user.
        RtcEngine doctorEngine = RtcEngine.create(context, context.getString(com.belvivio.app.R.string.app_id), new IRtcEngineEventHandler() { });
        doctorEngine.enableVideo();
        doctorEngine.joinChannelWithUserAccount("rtc-doctor", "order-77", "doctor-3", null);
        // Waiting for the video event also gives time for the user-joined event, which is then
        // checked without waiting.
        await(() -> seen.contains("video 640x480"));
        assertTrue(seen.contains("user joined"));

        // The doctor leaving is expected to reach the member as onUserOffline.
        doctorEngine.leaveChannel();
        await(() -> seen.contains("user left"));
        // The member leaves and destroys its engine only after all the checks.
        rtc.leaveChannel();
        rtc.destroy();
    }
}
