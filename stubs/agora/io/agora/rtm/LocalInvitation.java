/*
 * Stand-in for Agora RTM's io.agora.rtm.LocalInvitation: an invitation this client sends.
 */
package io.agora.rtm;

public class LocalInvitation {
    static final int STATE_IDLE = 0;
    /**
     * No sent-to-remote state (1) exists here, so an invitation goes from idle straight to 2,
     * whereas the SDK defines that state.
     */
    static final int STATE_RECEIVED_BY_REMOTE = 2;
    static final int STATE_ACCEPTED_BY_REMOTE = 3;
    static final int STATE_REFUSED_BY_REMOTE = 4;
    static final int STATE_CANCELED = 5;
    static final int STATE_FAILURE = 6;

    private final String calleeId;
    private String channelId;
    private String content;
    int state = STATE_IDLE;

    LocalInvitation(String calleeId) {
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getState() {
        return state;
    }
}
