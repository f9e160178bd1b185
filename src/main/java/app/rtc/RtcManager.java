/*
 * Wraps a single RtcEngine in a process-wide singleton and forwards its callbacks to an
 * RtcEventListener. The engine is created with ApiConstants.baseUrl, which RtmManager.init fills
 * from the app_id resource, so init must run first. joinChannel fetches a token for the userId
 * that RtmManager stored at login, joins the channel named by the order number and records it in
 * ChannelQueue. leaveChannel and destroy clear that record.
 */
package app.rtc;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;

import event.RtcEventListener;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.HashMap;
import java.util.Map;

import listener.JoinChannelListener;

import unnamed.ApiConstants;
import unnamed.ApiService2;
import unnamed.ChannelQueue;
import unnamed.PrefsStore;
import unnamed.TokenCallback;
import unnamed.TokenInfo;

/**
 * RTC SDK管理类 ，统一管理加入、离开频道
 */
public class RtcManager {

    private RtcEngine rtcEngine;
    private static RtcManager instance;



    /**
     * Only the first call, or the first after destroy, uses the context and listener; later calls
     * return the existing manager and ignore both. If engine creation throws, instance stays null.
     */
    public static synchronized RtcManager getInstance(Context context, RtcEventListener listener) throws  Exception {
        if (instance == null) {
          instance=  new  RtcManager( context,  listener);
        }
        return instance;
    }


    private RtcManager(Context context, RtcEventListener listener  ) throws  Exception{

       // Each override calls super, then forwards to the listener when it is not null; elapsed is
       // dropped for first-frame and join events, and the stats are dropped for leave.
       rtcEngine=    RtcEngine.create(context, ApiConstants.baseUrl, new IRtcEngineEventHandler() {

            @Override
            public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
                super.onNetworkQuality(uid, txQuality, rxQuality);
                if (listener != null) {
                    listener.onNetworkQuality(uid, txQuality, rxQuality);
                }
            }

            @Override
            public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
                super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
                if (listener != null) {
                    listener.onFirstRemoteVideoDecoded(uid, width, height);
                }
            }

            @Override
            public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                super.onJoinChannelSuccess(channel, uid, elapsed);
                if (listener != null) {
                    listener.onJoinChannelSuccess(channel, uid);
                }
            }

            @Override
            public void onUserJoined(int uid, int elapsed) {
                super.onUserJoined(uid, elapsed);
                if (listener != null) {
                    listener.onUserJoined(uid, elapsed);
                }
            }

            @Override
            public void onLeaveChannel(RtcStats stats) {
                super.onLeaveChannel(stats);
                if (listener != null) {
                    listener.onLeaveChannel();
                }
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                super.onUserOffline(uid, reason);
                Log.d("TAG","用户离开了>>>"+uid+">>>reason>>>"+reason);
                if (listener != null) {
                    listener.onUserOffline(uid, reason);
                }
            }

        });

    }

    /**
     * 创建渲染SurfaceView
     */
    public SurfaceView createRendererView(Context context) {
        // Uses the static factory, not the instance engine; pass the returned view to
        // setupLocalVideo or setupRemoteVideo.
        return RtcEngine.CreateRendererView(context);
    }



    /**
     * 销毁
     */
    public void destroy() {
        // The channel record is cleared and the SDK engine destroyed before instance is nulled, so
        // the next getInstance builds a new engine.
        ChannelQueue.getInstance().clear();
        RtcEngine.destroy();
        instance = null;
    }

    /**
     * 设置开启视频
     */
    public void setupVideo() {
        if (rtcEngine != null) {
            rtcEngine.enableVideo();
            // Fixed profile of 640x480 at 15 fps in portrait, followed by default beauty options.
            rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
            rtcEngine.setBeautyEffectOptions(true, new BeautyOptions());
        }
    }

    /**
     * 加入频道
     */
    public void joinChannel(String orderNo,JoinChannelListener listener) {
        if (rtcEngine != null) {
            // Set by RtmManager after a successful login; without it the empty string is sent to
            // the server and used as the account.
            String userId = (String) PrefsStore.get("userId", "");
            Map params = new HashMap();
            params.put("userId", userId);
            params.put("orderNo", orderNo);
            // The join happens only once the token arrives in onTokens; onSuccess reports that the
            // join was requested, while actually entering the channel is reported later through
            // onJoinChannelSuccess.
            ApiService2.getInstance().joinVideo(params, new TokenCallback() {
                @Override
                public void onTokens(TokenInfo tokens) {
                    ChannelMediaOptions options = new ChannelMediaOptions();
                    // Joins as a broadcaster, using the order number as channel name and userId as
                    // account.
                    options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
                    options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
                    rtcEngine.joinChannelWithUserAccount(tokens.getRtcToken(), orderNo, userId, options);
                    ChannelQueue.getInstance().add(orderNo);
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (listener != null) {
                        listener.onFailure(errorCode);
                    }
                }
            });
        }
    }

    public void leaveChannel() {
        ChannelQueue.getInstance().clear();
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
    }

    public void muteLocalAudio(boolean isMute) {
        if (rtcEngine != null) {
            rtcEngine.muteLocalAudioStream(isMute);
        }
    }


    /**
     * 设置本地视图
     */
    public void setupLocalVideo(SurfaceView localFrame) {
        if (rtcEngine != null && localFrame != null) {
            rtcEngine.enableVideo();
            // Enabling video again keeps this from depending on setupVideo having run first.
            rtcEngine.setupLocalVideo(new VideoCanvas(localFrame, 1, 0));
        }

    }

    /**
     * 设置远端视图
     */
    public void setupRemoteVideo(SurfaceView localFrame, int uid) {
        if (rtcEngine != null && localFrame != null) {
            // The uid is kept as the view's tag so callers can tell which remote user a view
            // shows.
            localFrame.setTag(uid);
            rtcEngine.setupRemoteVideo(new VideoCanvas(localFrame, 1, uid));
        }

    }


    public void switchCamera() {
        if (rtcEngine != null) {
            rtcEngine.switchCamera();
        }
    }

}
