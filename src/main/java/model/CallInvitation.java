package model;

import io.agora.rtm.RemoteInvitation;

/**
 * An incoming call as RtmCallListener hands it on: the invitation's fields copied out, and the
 * invitation itself kept so it can later be accepted or refused.
 */
public class CallInvitation {

    private String callerId;
    private String channelId;
    private String content;
    private String response;
    private int state;
    private RemoteInvitation remoteInvitation;

    public String getCallerId() {
        return callerId;
    }

    public void setCallerId(String callerId) {
        this.callerId = callerId;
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

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public RemoteInvitation getRemoteInvitation() {
        return remoteInvitation;
    }

    public void setRemoteInvitation(RemoteInvitation remoteInvitation) {
        this.remoteInvitation = remoteInvitation;
    }
}
