/*
 * Stand-in for Agora RTM's io.agora.rtm.RtmClient (the real SDK needs native libraries the JVM
 * cannot load). Clients of this process log in to an in-process hub (PeerHub) under their user
 * id; peer messages and call invitations go between them. Callbacks are posted to the main
 * looper.
 */
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RtmClient {

    static final int STATE_DISCONNECTED = 1;
    static final int STATE_CONNECTED = 3;
    static final int REASON_LOGIN_SUCCESS = 2;
    static final int REASON_LOGOUT = 6;

    final String appId;
    final RtmClientListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RtmCallManager callManager;
    String userId;
    int logFilter;

    private RtmClient(String appId, RtmClientListener listener) {
        this.appId = appId;
        this.listener = listener;
        this.callManager = new RtmCallManager(this);
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        return new RtmClient(appId, listener);
    }

    public int setLogFilter(int filter) {
        // The filter is only stored; nothing here logs, whereas the SDK sets its log output level.
        logFilter = filter;
        return 0;
    }

    /**
     * Any non-null token is accepted whatever its value, whereas the SDK checks it against Agora's
     * servers when the project uses tokens.
     */
    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (userId == null || userId.trim().isEmpty()) {
            fail(callback, ErrorInfo.LOGIN_ERR_INVALID_ARGUMENT, "invalid user id");
        } else if (token == null) {
            fail(callback, ErrorInfo.LOGIN_ERR_INVALID_TOKEN, "token required");
        } else if (userId.equals(this.userId)) {
            // the same user again (the app's log-in screen and its home both log in): already done
            succeed(callback);
        } else if (this.userId != null) {
            fail(callback, ErrorInfo.LOGIN_ERR_ALREADY_LOGIN, "already logged in");
        } else {
            this.userId = userId;
            PeerHub.online(this);
            post(() -> listener.onConnectionStateChanged(STATE_CONNECTED, REASON_LOGIN_SUCCESS));
            succeed(callback);
        }
    }

    public void logout(ResultCallback<Void> callback) {
        if (userId == null) {
            fail(callback, ErrorInfo.LOGOUT_ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        PeerHub.offline(this);
        userId = null;
        post(() -> listener.onConnectionStateChanged(STATE_DISCONNECTED, REASON_LOGOUT));
        succeed(callback);
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(text);
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        if (userId == null) {
            fail(callback, ErrorInfo.PEER_MESSAGE_ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        RtmClient peer = PeerHub.find(appId, peerId);
        if (peer == null) {
            fail(callback, ErrorInfo.PEER_MESSAGE_ERR_PEER_UNREACHABLE, "peer offline");
            return;
        }
        final String from = userId;
        peer.post(() -> peer.listener.onMessageReceived(new RtmMessage(message.getText()), from));
        succeed(callback);
    }

    void post(Runnable event) {
        mainHandler.post(event);
    }

    <T> void succeed(ResultCallback<T> callback) {
        if (callback != null) {
            post(() -> callback.onSuccess(null));
        }
    }

    void fail(ResultCallback<?> callback, int code, String description) {
        if (callback != null) {
            ErrorInfo error = new ErrorInfo(code, description);
            post(() -> callback.onFailure(error));
        }
    }
}
