/*
 * Runs one video consultation screen over the RtcManager wrapper. onCreate reads the channel id
 * from the "joinCall" or "checkStatus" JSON extras, wires the buttons and calls joinChannel.
 * joinChannel rebuilds the engine with this screen's event listener, attaches the local preview
 * and joins. The first decoded remote video adds the remote view and starts the call timer. A
 * remote user going offline, or the end button, leaves the channel and finishes. onDestroy then
 * releases the engine and clears the static instance.
 */
package com.belvivio.app.View;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import com.belvivio.app.R;
import com.belvivio.app.Model.DA.DACheckStatusReturnObj;
import com.belvivio.app.Model.DA.DAJoinCallReturnObj;

import app.rtc.RtcManager;
import event.RtcEventListener;
import listener.JoinChannelListener;

/**
 * The Doctor Anywhere video call. It joins the consultation's channel (the "joinCall" session, or
 * the "checkStatus" consultation id when there is none) through RtcManager, shows the local and
 * the remote video, and offers mute, camera switch and end. The call ends when the doctor leaves
 * or the member taps end; MainActivity finishes this screen through instance when a call-ended
 * push arrives.
 */
public class VideoCallActivity extends FontScaleActivity {

    /** The running call screen, or null; set in onCreate and cleared in onDestroy. */
    public static VideoCallActivity instance;

    private RtcManager rtcManager;
    private FrameLayout localContainer;
    private FrameLayout remoteContainer;
    private ImageView ivAudio;
    private Chronometer tvTime;
    private TextView tvStatus;
    private SurfaceView remoteSurface;
    /**
     * Local mute state, starting unmuted; the button flips it and passes the new value to the
     * engine.
     */
    private boolean audioMuted = false;
    /**
     * Stays "" when neither extra supplies an id, and that value is still passed to joinChannel.
     */
    private String channelId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call);
        instance = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        localContainer = findViewById(R.id.local_video_view_container);
        remoteContainer = findViewById(R.id.remote_video_view_container);
        ivAudio = findViewById(R.id.ivAudio);
        tvTime = findViewById(R.id.tvTime);
        tvStatus = findViewById(R.id.tvStatus);
        TextView tvDoctor = findViewById(R.id.tvDoctorName);

        Gson gson = new Gson();
        // Gson returns null for a missing extra, so either object can be null, and each use below
        // checks it.
        DACheckStatusReturnObj checkStatus = gson.fromJson(getIntent().getStringExtra("checkStatus"), DACheckStatusReturnObj.class);
        DAJoinCallReturnObj joinCall = gson.fromJson(getIntent().getStringExtra("joinCall"), DAJoinCallReturnObj.class);
        // A non-empty session id wins; otherwise the consultation id is used as is, even when
        // empty. For example, session "" with consultation "c1" joins "c1".
        if (joinCall != null && joinCall.getSessionId() != null && !joinCall.getSessionId().isEmpty()) {
            channelId = joinCall.getSessionId();
        } else if (checkStatus != null && checkStatus.getConsultationId() != null) {
            channelId = checkStatus.getConsultationId();
        }
        if (checkStatus != null && checkStatus.getProviderInfo() != null) {
            tvDoctor.setText(checkStatus.getProviderInfo().getProviderName());
        }

        findViewById(R.id.ivSwitchCamera).setOnClickListener(v -> {
            if (rtcManager != null) {
                rtcManager.switchCamera();
            }
        });
        // Does nothing when the engine failed to start, so the flag and icon change only together
        // with the engine call.
        ivAudio.setOnClickListener(v -> {
            if (rtcManager != null) {
                audioMuted = !audioMuted;
                ivAudio.setImageResource(audioMuted ? R.drawable.ic_baseline_volume_off_24 : R.drawable.ic_baseline_volume_up_24);
                rtcManager.muteLocalAudio(audioMuted);
            }
        });
        findViewById(R.id.ivEndCall).setOnClickListener(v -> endCall());

        joinChannel();
    }

    private void joinChannel() {
        try {
            // RtcManager keeps its first listener: drop the engine an earlier call screen left
            // (TeleVideoFragment never destroys it), so this screen's listener gets the events
            RtcManager.getInstance(getApplicationContext(), null).destroy();
            // Each callback below switches to the UI thread with runOnUiThread before touching
            // views.
            rtcManager = RtcManager.getInstance(getApplicationContext(), new RtcEventListener() {
                @Override
                public void onJoinChannelSuccess(String channel, int uid) {
                    runOnUiThread(() -> tvStatus.setText("Waiting for the doctor..."));
                }

                @Override
                public void onFirstRemoteVideoDecoded(int uid, int width, int height) {
                    runOnUiThread(() -> showRemote(uid));
                }

                @Override
                public void onUserOffline(int uid, int reason) {
                    // Any remote user leaving ends the call, whatever the reason code.
                    runOnUiThread(() -> endCall());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            tvStatus.setText("Unable to start the video call");
            return;
        }
        // Video is enabled and the local view is bound before joining, so the preview shows while
        // the doctor is awaited.
        rtcManager.setupVideo();
        SurfaceView localSurface = rtcManager.createRendererView(getApplicationContext());
        // Puts the local preview's surface above the remote surface in the shared window.
        localSurface.setZOrderMediaOverlay(true);
        localContainer.addView(localSurface);
        rtcManager.setupLocalVideo(localSurface);
        rtcManager.joinChannel(channelId, new JoinChannelListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code) {
                runOnUiThread(() -> tvStatus.setText("Unable to join the video call (" + code + ")"));
            }
        });
    }

    private void showRemote(int uid) {
        // Only the first remote video gets a view. Later decodes, and any that arrive after
        // onDestroy cleared the engine, are ignored.
        if (remoteSurface != null || rtcManager == null) {
            return;
        }
        remoteSurface = rtcManager.createRendererView(getApplicationContext());
        remoteContainer.addView(remoteSurface);
        rtcManager.setupRemoteVideo(remoteSurface, uid);
        tvStatus.setText("");
        // The timer counts from when the remote video first appears, not from joining.
        tvTime.setBase(SystemClock.elapsedRealtime());
        tvTime.start();
    }

    private void endCall() {
        if (rtcManager != null) {
            rtcManager.leaveChannel();
        }
        tvTime.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rtcManager != null) {
            rtcManager.destroy();
            rtcManager = null;
        }
        // Cleared only if it still points here, so a newer call screen created before this one is
        // destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }
}
