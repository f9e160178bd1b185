package com.belvivio.app.Utils;

import io.agora.rtm.RemoteInvitation;

/**
 * The one incoming video call of the app: the invitation being rung, whether the call is live, and
 * who to tell when the call is accepted or the session ends.
 */
public class CallSession {

    private static CallSession instance;

    private RemoteInvitation currentCall;
    private boolean callActive;
    private SimpleCallback acceptedListener;
    private SimpleCallback completionCallback;

    private CallSession() {
    }

    public static synchronized CallSession getInstance() {
        if (instance == null) {
            instance = new CallSession();
        }
        return instance;
    }

    public RemoteInvitation getCurrentCall() {
        return currentCall;
    }

    /**
     * Set by whoever receives the invitation, before the receive-call screen opens.
     */
    public void setCurrentCall(RemoteInvitation currentCall) {
        this.currentCall = currentCall;
    }

    /**
     * Going live tells the accepted listener; leaving a live call ends the session: the current call
     * is dropped and the completion callback runs.
     */
    public void setCallActive(boolean callActive) {
        boolean wasActive = this.callActive;
        this.callActive = callActive;
        if (callActive && !wasActive && acceptedListener != null) {
            acceptedListener.onComplete();
        } else if (!callActive && wasActive) {
            currentCall = null;
            if (completionCallback != null) {
                completionCallback.onComplete();
            }
        }
    }

    public void setAcceptedListener(SimpleCallback acceptedListener) {
        this.acceptedListener = acceptedListener;
    }

    public void setCompletionCallback(SimpleCallback completionCallback) {
        this.completionCallback = completionCallback;
    }
}
