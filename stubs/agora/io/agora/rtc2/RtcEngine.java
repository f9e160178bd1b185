/*
 * Stand-in for Agora RTC's io.agora.rtc2.RtcEngine (the real SDK needs native libraries the JVM
 * cannot load). Engines of this process meet in in-process channels (ChannelRegistry): joining,
 * leaving, local and remote video views and the event callbacks work; no media is sent.
 * Callbacks are posted to the main looper.
 */
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * Only one engine is tracked: a second create replaces the first, and destroy then affects only
 * the newer one, although the earlier one may still sit in a channel.
 */
public class RtcEngine {

    private static RtcEngine current;

    final String appId;
    final IRtcEngineEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    boolean videoEnabled;
    boolean localAudioMuted;
    boolean beautyEnabled;
    boolean frontCamera = true;
    VideoEncoderConfiguration encoderConfiguration;
    VideoCanvas localCanvas;
    final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();

    String channelId;
    String userAccount;
    int uid;
    long joinedAt;

    private RtcEngine(String appId, IRtcEngineEventHandler handler) {
        this.appId = appId;
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null) {
            throw new IllegalArgumentException("context and appId are required");
        }
        current = new RtcEngine(appId, handler);
        return current;
    }

    /** Destroys the engine made last: it leaves its channel and drops its views. */
    public static synchronized void destroy() {
        if (current != null) {
            current.leaveChannel();
            current.localCanvas = null;
            current.remoteCanvases.clear();
            current = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        encoderConfiguration = config;
        return 0;
    }

    /**
     * The options argument is ignored and only the on/off flag is kept; the SDK applies the levels
     * given in BeautyOptions.
     */
    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        beautyEnabled = enabled;
        return 0;
    }

    /**
     * The token and options are never read, so no token check happens here, unlike the SDK for
     * projects that require tokens.
     */
    public int joinChannelWithUserAccount(String token, String channelName, String userAccount, ChannelMediaOptions options) {
        if (channelName == null || channelName.isEmpty() || userAccount == null) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        if (channelId != null) {
            return Constants.ERR_JOIN_CHANNEL_REJECTED;
        }
        ChannelRegistry.join(this, appId + "/" + channelName, channelName, userAccount);
        return 0;
    }

    public int leaveChannel() {
        if (channelId != null) {
            ChannelRegistry.leave(this, appId + "/" + channelId);
        }
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas.view == null) {
            remoteCanvases.remove(canvas.uid);
        } else {
            remoteCanvases.put(canvas.uid, canvas);
        }
        return 0;
    }

    /**
     * Only a flag is flipped; no camera is opened or switched, as the SDK does.
     */
    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    int elapsed() {
        return (int) (System.currentTimeMillis() - joinedAt);
    }

    void post(Runnable event) {
        if (handler != null) {
            mainHandler.post(event);
        }
    }
}
