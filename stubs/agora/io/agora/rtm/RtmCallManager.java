/*
 * Stand-in for Agora RTM's io.agora.rtm.RtmCallManager: call invitations between logged-in
 * RtmClient stand-ins of this process. acceptRemoteInvitation takes the caller's id, as the
 * app calls it.
 */
package io.agora.rtm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RtmCallManager {

    private final RtmClient client;
    private RtmCallEventListener eventListener;
    /** Invitations received and not yet answered, by caller id. */
    private final Map<String, RemoteInvitation> pending = new LinkedHashMap<>();

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.eventListener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (client.userId == null) {
            client.fail(callback, ErrorInfo.PEER_MESSAGE_ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        RtmClient callee = PeerHub.find(client.appId, invitation.getCalleeId());
        client.succeed(callback);
        if (callee == null) {
            invitation.state = LocalInvitation.STATE_FAILURE;
            notifyCaller(l -> l.onLocalInvitationFailure(invitation, ErrorInfo.INVITATION_ERR_PEER_OFFLINE));
            return;
        }
        RemoteInvitation remote = new RemoteInvitation(client.userId, invitation, this);
        invitation.state = LocalInvitation.STATE_RECEIVED_BY_REMOTE;
        callee.getRtmCallManager().receive(remote);
        notifyCaller(l -> l.onLocalInvitationReceivedByPeer(invitation));
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        RtmClient callee = PeerHub.find(client.appId, invitation.getCalleeId());
        invitation.state = LocalInvitation.STATE_CANCELED;
        client.succeed(callback);
        notifyCaller(l -> l.onLocalInvitationCanceled(invitation));
        if (callee != null) {
            RtmCallManager calleeCalls = callee.getRtmCallManager();
            RemoteInvitation remote = calleeCalls.pending.remove(client.userId);
            if (remote != null) {
                remote.state = RemoteInvitation.STATE_CANCELED;
                calleeCalls.notifyCaller(l -> l.onRemoteInvitationCanceled(remote));
            }
        }
    }

    public void acceptRemoteInvitation(String callerId, ResultCallback<Void> callback) {
        RemoteInvitation remote = pending.remove(callerId);
        if (remote == null) {
            client.fail(callback, ErrorInfo.INVITATION_ERR_NOT_FOUND, "no invitation from " + callerId);
            return;
        }
        remote.state = RemoteInvitation.STATE_ACCEPTED;
        remote.local.state = LocalInvitation.STATE_ACCEPTED_BY_REMOTE;
        client.succeed(callback);
        notifyCaller(l -> l.onRemoteInvitationAccepted(remote));
        remote.callerCalls.notifyCaller(l -> l.onLocalInvitationAccepted(remote.local, remote.getResponse()));
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        if (pending.remove(invitation.getCallerId()) == null) {
            client.fail(callback, ErrorInfo.INVITATION_ERR_NOT_FOUND, "no invitation from " + invitation.getCallerId());
            return;
        }
        invitation.state = RemoteInvitation.STATE_REFUSED;
        invitation.local.state = LocalInvitation.STATE_REFUSED_BY_REMOTE;
        client.succeed(callback);
        notifyCaller(l -> l.onRemoteInvitationRefused(invitation));
        invitation.callerCalls.notifyCaller(l -> l.onLocalInvitationRefused(invitation.local, invitation.getResponse()));
    }

    /**
     * A pending invitation stays until it is accepted, refused or canceled; nothing here expires
     * it, whereas the SDK fails invitations left unanswered after a timeout.
     */
    private void receive(RemoteInvitation remote) {
        pending.put(remote.getCallerId(), remote);
        notifyCaller(l -> l.onRemoteInvitationReceived(remote));
    }

    private void notifyCaller(java.util.function.Consumer<RtmCallEventListener> event) {
        client.post(() -> {
            if (eventListener != null) {
                event.accept(eventListener);
            }
        });
    }
}
