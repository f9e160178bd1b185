/*
 * Stand-in for Agora RTM's io.agora.rtm.RemoteInvitation: an invitation this client received.
 */
package io.agora.rtm;

public class RemoteInvitation {
    static final int STATE_RECEIVED = 1;
    static final int STATE_ACCEPTED = 3;
    static final int STATE_REFUSED = 4;
    static final int STATE_CANCELED = 5;

    private final String callerId;
    final LocalInvitation local;
    final RtmCallManager callerCalls;
    /**
     * Always empty, because there is no setResponse as the SDK's RemoteInvitation has, so accept
     * and refuse events carry an empty response.
     */
    private String response = "";
    int state = STATE_RECEIVED;

    RemoteInvitation(String callerId, LocalInvitation local, RtmCallManager callerCalls) {
        this.callerId = callerId;
        this.local = local;
        this.callerCalls = callerCalls;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getChannelId() {
        return local.getChannelId();
    }

    public String getContent() {
        return local.getContent();
    }

    public String getResponse() {
        return response;
    }

    public int getState() {
        return state;
    }
}
