package app.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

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

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import unnamed.ChannelQueue;

/**
 * A member's RtmManager/RtcManager and a doctor's client meet in the video-call stand-in: the
 * tokens come from a token server on 127.0.0.1 that answers with the asking user's id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoCallTest {

    private HttpServer tokenServer;
    private Context context;

    @Before
    public void startTokenServer() throws Exception {
        tokenServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        tokenServer.createContext("/", exchange -> {
            String userId = exchange.getRequestURI().getQuery().replaceAll(".*userId=([^&]*).*", "$1");
            byte[] body = ("{\"code\":\"SUC_200\",\"data\":{\"rtmToken\":\"rtm-" + userId
                    + "\",\"rtcToken\":\"rtc-" + userId + "\",\"accountToken\":\"acc-" + userId
                    + "\",\"userId\":\"" + userId + "\",\"userSig\":\"sig\",\"tencentAppId\":7}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        tokenServer.start();
        context = RuntimeEnvironment.getApplication();
        ChannelQueue.getInstance().clear();
    }

    @After
    public void stopTokenServer() {
        tokenServer.stop(0);
    }

    private String url() {
        return "http://127.0.0.1:" + tokenServer.getAddress().getPort();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private RtmManager loggedIn(String userId) throws InterruptedException {
        RtmManager manager = new RtmManager();
        manager.init(context, "member-app", "Bearer x", url());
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
        await(() -> result.get() != null);
        assertEquals("acc-" + userId, result.get().getToken());
        return manager;
    }

    /** The doctor's side: a plain client of the stand-in that rings the member. */
    private static class Doctor implements RtmCallEventListener {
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
            LocalInvitation invitation = client.getRtmCallManager().createLocalInvitation(memberId);
            invitation.setChannelId(channel);
            client.getRtmCallManager().sendLocalInvitation(invitation, null);
        }
    }

    private Doctor doctor(String id) throws Exception {
        Doctor doctor = new Doctor();
        doctor.client = RtmClient.createInstance(context, context.getString(com.belvivio.app.R.string.app_id), new RtmClientListener() {
            @Override public void onConnectionStateChanged(int state, int reason) { }
            @Override public void onMessageReceived(RtmMessage message, String peerId) { }
            @Override public void onTokenExpired() { }
            @Override public void onTokenPrivilegeWillExpire() { }
            @Override public void onPeersOnlineStatusChanged(Map<String, Integer> status) { }
        });
        doctor.client.getRtmCallManager().setEventListener(doctor);
        doctor.client.login("rtm-" + id, id, null);
        return doctor;
    }

    private static class Calls implements CallInvitationListener {
        final List<CallInvitation> received = new ArrayList<>();

        @Override public void onInvitationReceived(CallInvitation invitation) { received.add(invitation); }
        @Override public void onInvitationAccepted(CallInvitation invitation) { }
        @Override public void onInvitationCanceled(CallInvitation invitation) { }
        @Override public void onInvitationFailure(CallInvitation invitation, int errorCode) { }
    }

    @Test
    public void memberReceivesAndAcceptsTheDoctorsCall() throws Exception {
        RtmManager member = loggedIn("member-1");
        Calls calls = new Calls();
        member.setCallListener(calls);
        Doctor doctor = doctor("doctor-1");

        doctor.call("member-1", "order-42");
        await(() -> calls.received.size() == 1);
        CallInvitation call = calls.received.get(0);
        assertEquals("doctor-1", call.getCallerId());
        assertEquals("order-42", call.getChannelId());

        AtomicReference<Boolean> accepted = new AtomicReference<>();
        member.acceptCall(call.getRemoteInvitation(), new CallActionListener() {
            @Override public void onSuccess() { accepted.set(true); }
            @Override public void onFailure(int errorCode) { accepted.set(false); }
        });
        await(() -> doctor.events.contains("accepted"));
        assertEquals(Boolean.TRUE, accepted.get());
    }

    @Test
    public void callWhileInAChannelIsRefusedWithoutReachingTheScreens() throws Exception {
        RtmManager member = loggedIn("member-2");
        Calls calls = new Calls();
        member.setCallListener(calls);
        Doctor doctor = doctor("doctor-2");
        ChannelQueue.getInstance().add("order-1");

        doctor.call("member-2", "order-2");
        await(() -> doctor.events.contains("refused"));
        assertTrue(calls.received.isEmpty());
    }

    @Test
    public void joinedMemberSeesTheDoctorComeAndGo() throws Exception {
        loggedIn("member-3");
        List<String> seen = new ArrayList<>();
        RtcManager rtc = RtcManager.getInstance(context, new RtcEventListener() {
            @Override public void onJoinChannelSuccess(String channel, int uid) { seen.add("joined " + channel); }
            @Override public void onUserJoined(int uid, int elapsed) { seen.add("user joined"); }
            @Override public void onFirstRemoteVideoDecoded(int uid, int width, int height) { seen.add("video " + width + "x" + height); }
            @Override public void onUserOffline(int uid, int reason) { seen.add("user left"); }
        });
        rtc.setupVideo();
        rtc.setupLocalVideo(rtc.createRendererView(context));
        rtc.joinChannel("order-77", null);
        await(() -> seen.contains("joined order-77"));
        assertTrue(!ChannelQueue.getInstance().isEmpty());

        RtcEngine doctorEngine = RtcEngine.create(context, context.getString(com.belvivio.app.R.string.app_id), new IRtcEngineEventHandler() { });
        doctorEngine.enableVideo();
        doctorEngine.joinChannelWithUserAccount("rtc-doctor", "order-77", "doctor-3", null);
        await(() -> seen.contains("video 640x480"));
        assertTrue(seen.contains("user joined"));

        doctorEngine.leaveChannel();
        await(() -> seen.contains("user left"));
        rtc.leaveChannel();
        rtc.destroy();
    }
}
