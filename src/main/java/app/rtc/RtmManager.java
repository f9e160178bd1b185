/*
 * Holds a single RtmClient behind a lazily created singleton and links RTM login to the app's
 * token server. init must be called first: it checks its four arguments, initializes PrefsStore,
 * writes the app id into ApiConstants.baseUrl (also read by RtcManager) and configures ApiService2
 * before creating the client. loginWithUserId gets tokens from ApiService2 and logs into RTM with
 * them, saving userId and token to PrefsStore; logout clears PrefsStore. Methods that use the
 * client skip their work when it was never created.
 */
package app.rtc;

import listener.CallActionListener;
import listener.CallInvitationListener;
import listener.LoginListener;
import listener.SyncCallback;

import android.content.Context;

import io.agora.rtm.RemoteInvitation;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.ErrorCodeMapper;
import model.LoginResult;

import com.belvivio.app.R;

import unnamed.ApiConstants;
import unnamed.ApiService2;
import unnamed.AppLog;
import unnamed.PrefsStore;
import unnamed.RtmCallListener;
import unnamed.TokenCallback;
import unnamed.TokenInfo;

/**
 * RTM  SDK管理类 , 统一管理登录，注销
 */
public class RtmManager {
    private RtmClient rtmClient;
    private static RtmManager instance;
    private Context context;

    /**
     * Fed only connection-state and token-expired events by the client listener in init; the other
     * three events are dropped.
     */
    private List<RtmClientListener> listeners =new ArrayList<>();


    /**
     * 初始化RTM
     */
    public void init(Context _context, String clientId,String authorization, String Url) {
        // Each required argument is checked before anything is changed, so a null argument leaves
        // earlier settings intact.
        if (_context == null) {
            throw new NullPointerException("parameter context Can not be empty");
        }
        if (clientId == null) {
            throw new NullPointerException("parameter clientType Can not be empty");
        }
        if(authorization==null){
            throw new NullPointerException("parameter authorization Can not be empty");
        }
        if(Url==null){
            throw new NullPointerException("parameter domain Can not be empty");
        }
        // Both storage and this.context get the application context, so the passed context itself
        // is not kept.
        PrefsStore.init(this.context = _context.getApplicationContext());
        ApiConstants.baseUrl = this.context.getString(R.string.app_id);

        ApiService2.getInstance().setHost(Url);
        ApiService2.getInstance().setClientType(clientId);
        ApiService2.getInstance().setAuthorization(authorization);




        try {
            // If creation throws, the exception is only printed and rtmClient stays null or keeps
            // an earlier client; the RTM login step, logout and call methods then return without
            // calling their listeners.
            rtmClient = RtmClient.createInstance(_context.getApplicationContext(), ApiConstants.baseUrl, new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(int state, int reason) {
                    for(RtmClientListener listener :listeners){
                        listener.onConnectionStateChanged(state,reason);
                    }
                }

                @Override
                public void onTokenExpired() {
                    for(RtmClientListener listener :listeners){
                        listener.onTokenExpired();
                    }
                }

                @Override
                public void onPeersOnlineStatusChanged(Map map) {

                }

                @Override
                public void onTokenPrivilegeWillExpire() {

                }

                @Override
                public void onMessageReceived(RtmMessage rtmMessage, String peerId) {

                }
            });
            rtmClient.setLogFilter(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 获取单例
     *
     * @return RtmManager 实例
     */
    public static RtmManager getInstance() {
        // The instance has no client until init runs.
        if (instance == null) {
            synchronized (RtmManager.class) {
                if (instance == null) {
                    instance = new RtmManager();
                }
            }
        }
        return instance;
    }

    /**
     * 登陆
     *
     * @param userId   用户ID
     */
    public void loginWithUserId(String userId, LoginListener listener) {
        Map params = new HashMap();
        params.put("userId", userId);

        // The server supplies the RTM user: login uses tokens.getUserId(), which may differ from
        // the userId sent. A null TokenInfo ends the flow without calling the listener.
        ApiService2.getInstance().login(params, new TokenCallback() {
            @Override
            public void onTokens(TokenInfo tokens) {
                if (tokens!=null) {
                    loginWithUser(tokens.getUserId(), tokens, listener);
                }
            }

            @Override
            public void onError(int errorCode) {
                if (listener != null) {
                    listener.onFailure(errorCode, "Token failure");
                }
            }
        });
    }
    /**
     * 登陆
     *
     * @param userId   用户ID
     */
    private void loginWithUser(String userId, TokenInfo tokens, LoginListener listener) {
        // Without a client the listener is never notified.
        if (rtmClient != null) {
            rtmClient.login(tokens.getRtmToken(), userId, new ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    AppLog.debug(userId + ": login success");
                    // RtcManager.joinChannel reads the "userId" entry to request its channel
                    // token.
                    PrefsStore.put("userId", userId);
                    PrefsStore.put("token", tokens.getRtmToken());
                    if (listener != null) {
                        // The result is built entirely from the token response, not from the RTM
                        // login reply.
                        listener.onSuccess(new LoginResult(tokens.getAccountToken(), tokens.getUserId(), tokens.getUserSig(), tokens.getTencentAppId()));
                    }
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    if (listener != null ) {
                        // ErrorCodeMapper turns the SDK error into the app's code, and the SDK
                        // description becomes the message.
                        listener.onFailure(ErrorCodeMapper.toErrorCode(errorInfo), errorInfo.getErrorDescription());
                    }
                }
            });
        }
    }

    /**
     * 退出登录
     */
    public void logout(SyncCallback callback) {
        if (rtmClient != null) {
             // Stored data is cleared before the logout request, so it is gone even if logout then
             // fails.
             PrefsStore.clear();
            rtmClient.logout(new ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    if (callback != null) {
                        // Only the numeric SDK error code is passed on, without the description.
                        callback.onFailure(errorInfo.getErrorCode());
                    }
                }
            });
        }
    }

    /**
     * 设置呼叫监听
     */
    public void setCallListener(CallInvitationListener listener) {
        if (rtmClient != null && rtmClient.getRtmCallManager() != null) {
            // Each call installs a new RtmCallListener that wraps the call manager and the given
            // listener.
            rtmClient.getRtmCallManager().setEventListener(new RtmCallListener(rtmClient.getRtmCallManager(), listener));
        }

    }

    /**
     * 接受呼叫
     */
    public void acceptCall(RemoteInvitation invitation, CallActionListener listener) {
        if (rtmClient != null && rtmClient.getRtmCallManager() != null) {
            // Only the caller id is taken from the invitation; a null invitation throws
            // NullPointerException.
            rtmClient.getRtmCallManager().acceptRemoteInvitation(invitation.getCallerId(), new ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    if (listener != null) {
                        listener.onFailure(errorInfo.getErrorCode());
                    }
                }
            });
        }

    }
}
